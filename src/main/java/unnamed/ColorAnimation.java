/*
 * Holds gradient-color keyframes and, when asked for an animation, returns a
 * ColorKeyframeAnimation built from those same keyframes.
 */
package unnamed;

import java.util.List;

public class ColorAnimation extends BaseKeyframeAnimation<GradientColor, GradientColor> {
    public ColorAnimation(List<Keyframe<GradientColor>> list) {
        super(list);
    }

    @Override
    public Animation2<GradientColor, GradientColor> createAnimation() {
        return new ColorKeyframeAnimation(keyframes);
    }
}
