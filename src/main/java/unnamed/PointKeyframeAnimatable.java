/*
 * Wraps a list of point keyframes for Lottie and picks the animation that plays them. It uses a
 * plain point animation when the first keyframe is static and a path-following animation
 * otherwise.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PointKeyframeAnimatable implements AnimatableValue<PointF, PointF> {
    public final List<Keyframe<PointF>> keyframes;

    public PointKeyframeAnimatable(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }

    @Override public boolean isStatic() {
        // Static only with exactly one keyframe that is itself static; an empty list gives false.
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Only the first keyframe decides, so the list must hold at least one keyframe.
        if (keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation(keyframes);
        } else {
            return new PathKeyframeAnimation(keyframes);
        }
    }
}
