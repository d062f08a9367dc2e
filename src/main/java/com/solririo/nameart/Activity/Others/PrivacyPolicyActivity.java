/*
 * Displays a web page whose heading and address come from the Title and URL intent extras, with
 * JavaScript enabled and a progress bar shown until loading finishes. Load errors appear as
 * toasts. The newer error callback converts its request and error objects and forwards them to the
 * older overload, so both paths produce the same message.
 */
package com.solririo.nameart.Activity.Others;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solririo.nameart.R;

import unnamed.ActivityPrivacyPolicyBinding;
import unnamed.MessageUtils;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicyActivity extends AppCompatActivity {

    public ActivityPrivacyPolicyBinding binding;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityPrivacyPolicyBinding) DataBindingUtil.setContentView(this,R.layout.activity_privacy_policy);

        binding.tvTitle.setText(getIntent().getStringExtra("Title"));

        binding.imBack.setOnClickListener(view -> {
            onBackClicked(view);
        });

        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);

        // The bar is made visible before the client is set so that it covers the first load; only
        // onPageFinished hides it again.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // An error does not hide the progress bar; the bar goes away only when
                // onPageFinished runs.
                MessageUtils.showToast((Activity) PrivacyPolicyActivity.this, description);
            }

            // WebResourceRequest and WebResourceError exist from API 23. This overload is also
            // called for subresources, so a failing image or script can raise a toast as well.
            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        });

        // The client is set before this call so that its callbacks observe this load.
        webView.loadUrl(getIntent().getStringExtra("URL"));

    }
}
