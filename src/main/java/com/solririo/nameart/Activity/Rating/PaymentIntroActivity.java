/*
 * Shows a secure-payment web page inside the privacy-policy layout, with its own title text. The
 * progress bar stays visible until the page finishes loading. Load errors are shown to the user as
 * a message, and the back button calls onBackPressed.
 */
package com.solririo.nameart.Activity.Rating;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solririo.nameart.R;

import unnamed.MessageUtils;
import unnamed.PrivacyPolicyBinding;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;

public class PaymentIntroActivity extends AppCompatActivity {

    public PrivacyPolicyBinding binding;

    private void onBackClick(View v)
    {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding =
                DataBindingUtil.setContentView(this,
                        R.layout.activity_privacy_policy);

        binding.titleText.setText("Secure Payment Detail");

        binding.backButton.setOnClickListener(v -> onBackClick(v));

        // JavaScript is enabled for the loaded page.
        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.progressBar.setVisibility(View.VISIBLE);

        final Activity activity = this;
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            // Shows the error description for the activity through MessageUtils; this overload
            // takes the error as plain values.
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                MessageUtils.showMessage(activity, description);
            }

            // Used on API 23 and above. It unpacks the request and error into code, description
            // and URL, then calls the four-argument overload, so both callback forms show the same
            // message.
            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to deprecated method
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(),
                        req.getUrl().toString());
            }
        });

        // The progress bar made visible above is hidden in onPageFinished.
        binding.webView.loadUrl("https://shop.example/secure-online-payment");

    }
}
