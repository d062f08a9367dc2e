/*
 * Opens the address from the SocialUrl extra in an in-app WebView with JavaScript and automatic
 * image loading turned on. A loading dialog is shown until a page finishes loading. If the intent
 * has no extras, the activity backs out at once. The dialog lives in a field that the inner client
 * creates and dismisses, and the two static methods read or replace that field from outside the
 * instance.
 */
package com.solririo.nameart.Activity.Others;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solririo.nameart.R;

import unnamed.ActivityWebSocialPageBinding;
import unnamed.LoadingDialog;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;

public class ActivityWebSocialPage extends AppCompatActivity {

    public ActivityWebSocialPageBinding binding;
    public String url = "";

    public LoadingDialog progressDialog;

    public static LoadingDialog getProgressDialog(ActivityWebSocialPage page) {
        return page.progressDialog;
    }

    public static LoadingDialog setProgressDialog(ActivityWebSocialPage page, LoadingDialog dialog) {
        page.progressDialog = dialog;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityWebSocialPageBinding) DataBindingUtil.setContentView(this, R.layout.activity_web_social_page);

        setupWebView();
    }

    public final void setupWebView() {

        if (getIntent().getExtras() != null) {

            // If the extras lack the SocialUrl key, getString returns null and that null is what
            // gets loaded.
            url = getIntent().getExtras().getString("SocialUrl");

            binding.webView.getSettings().setLoadsImagesAutomatically(true);
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            binding.webView.loadUrl(url);
            // The client is attached right after loadUrl, and constructing it is what puts the
            // loading dialog on screen.
            binding.webView.setWebViewClient(new WebPageClient());
        }
        else {
            onBackPressed();
        }
    }

    public class WebPageClient extends WebViewClient {

        /**
         * Each new client creates and shows its own dialog and overwrites the field, so only the
         * latest dialog can be dismissed later.
         */
        public WebPageClient() {
            progressDialog = new LoadingDialog();
            progressDialog.show(ActivityWebSocialPage.this, "");
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished fires again for every later page. The isShowing check stops those
            // later calls from dismissing a dialog that is already closed.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }

        /**
         * Every link is loaded in this same WebView and true is returned, so navigation stays
         * inside the activity.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
