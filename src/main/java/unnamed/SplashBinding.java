/*
 * Holds the three splash-screen views that get animated. A concrete subclass finds them in the
 * inflated layout and passes them to the protected constructor, which stores them unchanged after
 * handing localFieldCount to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Views of the splash screen (activity_splash) that SplashActivity animates. */
public abstract class SplashBinding extends ViewDataBinding {

    public final ImageView fadeView;
    public final TextView pushDownView;
    public final TextView slideInView;

    protected SplashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView fadeView,
            TextView pushDownView,
            TextView slideInView) {
        super(bindingComponent, root, localFieldCount);
        this.fadeView = fadeView;
        this.pushDownView = pushDownView;
        this.slideInView = slideInView;
    }
}
