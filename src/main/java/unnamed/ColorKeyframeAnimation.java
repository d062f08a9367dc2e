/*
 * Interpolates between gradient-color keyframes and writes each result into one reused
 * GradientColor instead of creating a new one for each frame.
 */
package unnamed;

import java.util.List;

public class ColorKeyframeAnimation extends KeyframeAnimation<GradientColor> {

    public final GradientColor gradientColor;

    public ColorKeyframeAnimation(List<Keyframe<GradientColor>> list) {
        super(list);
        int size = 0;
        // The list must not be empty. The result's size comes from the first keyframe's start
        // value, and a null start value gives zero stops.
        GradientColor startValue = list.get(0).startValue;
        if (startValue != null) {
            size = startValue.getSize();
        }
        this.gradientColor = new GradientColor(new float[size], new int[size]);
    }

    @Override
    public GradientColor getValue(Keyframe<GradientColor> keyframe, float progress) {
        // Every call returns the same mutable instance, so a caller that keeps it will see it
        // change on the next call.
        this.gradientColor.lerp(keyframe.startValue, keyframe.endValue, progress);
        return this.gradientColor;
    }
}
