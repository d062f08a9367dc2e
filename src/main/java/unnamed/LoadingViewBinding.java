/*
 * Holds references to three image views, a Lottie animation view and a frame layout as public
 * final fields. The fields are assigned once when a data-binding subclass constructs the binding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingViewBinding extends ViewDataBinding {
    public final android.widget.ImageView foegresd;
    public final com.airbnb.lottie.LottieAnimationView lottieAnimationView;
    public final android.widget.ImageView saddottyer;
    public final android.widget.ImageView saddddottyer;
    public final android.widget.FrameLayout view;

    public LoadingViewBinding(Object bindingComponent, View root, int localFieldCount,
                              android.widget.ImageView foegresd,
                              com.airbnb.lottie.LottieAnimationView lottieAnimationView,
                              android.widget.ImageView saddottyer,
                              android.widget.FrameLayout fiigsmv,
                              android.widget.ImageView saddddottyer,
                              android.widget.FrameLayout view) {
        // ViewDataBinding is set up with the binding component, root view and observable local
        // field count before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.foegresd = foegresd;
        this.lottieAnimationView = lottieAnimationView;
        this.saddottyer = saddottyer;
        this.saddddottyer = saddddottyer;
        this.view = view;
    }
}
