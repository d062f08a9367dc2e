package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_privacy_policy.xml as the code reads it: a web page under a title bar with a back button.
 */
public abstract class PrivacyPolicyBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView backButton;
    public final WebView webView;
    public final ProgressBar progressBar;

    protected PrivacyPolicyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, ImageView backButton, WebView webView, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.backButton = backButton;
        this.webView = webView;
        this.progressBar = progressBar;
    }
}
