package com.solririo.nameart.Activity.Others;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solririo.nameart.Activity.Wallet.ActivityWalletMain;
import com.solririo.nameart.R;

import unnamed.ActivityScannerBinding;
import unnamed.ApiResponse;
import unnamed.ApiService;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.LoadingDialog;
import unnamed.MessageUtils;
import unnamed.RetrofitClient;
import unnamed.g05;
import unnamed.ht;
import unnamed.i05;
import unnamed.jt;
import unnamed.qm3;
import unnamed.ro3;
import androidx.databinding.DataBindingUtil;
import unnamed.u0;
import unnamed.v0;
import unnamed.w05;

/**
 * Scans a code, posts it with the user id to the configured endpoint, and shows a success or
 * failure dialog with the server's message.
 */
public class ScannerActivity extends v0 {

    public ht barcodeScanner;
    public AppPreferences userSession;
    public u0 resultDialog;
    public ActivityScannerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityScannerBinding) DataBindingUtil.setContentView(this,R.layout.scanner_view);
        userSession = new AppPreferences(getApplicationContext());

        barcodeScanner = new ht(this, binding.scannerView);

        barcodeScanner.a0(new jt() {
            @Override
            public void a(ro3 result) {
                // submitScan shows dialogs, so it is posted to the UI thread whichever thread the
                // result arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submitScan(result.f());
                    }
                });
            }
        });

        binding.scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barcodeScanner.d0();
            }
        });
    }

    public void submitScan(String scanResult) {

        // Each scan gets its own loading dialog. Every exit path below dismisses it, guarded by
        // isShowing so that an already closed dialog is left alone.
        LoadingDialog dialog = new LoadingDialog();
        dialog.show(this, "");

        // The request body carries two fields: users_id from the stored session and scan_result as
        // the raw scanned text.
        qm3 params = new qm3();
        params.u("users_id", userSession.getUsersId());
        params.u("scan_result", scanResult);

        try {
            RetrofitClient.getClient(AppUtils.getConfigUrl(this, "qr-scaner"))
                    .b(ApiService.class)
                    .postData(AppUtils.getConfigValue(this, "qr-scaner"), params)
                    .V(new i05<ApiResponse>() {
                        @Override
                        public void a(g05<ApiResponse> call, w05<ApiResponse> response) {
                            // A null body throws inside the try. The loading dialog is then
                            // dismissed and no result dialog is shown.
                            try {
                                ApiResponse apiResponse = response.a();
                                if(apiResponse.getSuccess()) {
                                    if(dialog.isShowing())
                                        dialog.dismiss();
                                    showResultDialog(apiResponse.getMessage(), true);
                                }
                                else {
                                    if(dialog.isShowing())
                                        dialog.dismiss();
                                    showResultDialog(apiResponse.getMessage(), false);
                                    MessageUtils.logMessage("Tag-"+this.getClass().getSimpleName() , "!success : AddToCartWishList : " + apiResponse.getMessage());
                                }

                            }catch (Exception e){
                                if(dialog.isShowing())
                                    dialog.dismiss();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void b(g05<ApiResponse> call, Throwable t) {
                            if(dialog.isShowing())
                                dialog.dismiss();
                            t.printStackTrace();
                        }
                    });
        }catch (Exception e){
            if(dialog.isShowing())
                dialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new dialog and overwrites resultDialog. The buttons and the back-key
     * handler go through getResultDialog, so they close the most recent one.
     */
    public void showResultDialog(String msg , boolean isUpdated){

        View customView = LayoutInflater.from(this).inflate(R.layout.dailog_scanner, null, false);

        u0.a b = new u0.a(this, R.style.MinWidth);
        resultDialog = b.a();
        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        resultDialog.g(customView);

        // Each side is 90% of the screen, truncated by the cast. For example, 1080x2340 px gives
        // 972x2106.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.90);

        resultDialog.getWindow().setLayout(width,height);

        resultDialog.setCancelable(true);

        LinearLayout llSuccess = customView.findViewById(R.id.llSuccess);
        LinearLayout llFail = customView.findViewById(R.id.llFail);
        TextView tvGoToWallet = customView.findViewById(R.id.tvGoToWallet);
        TextView tvOk = customView.findViewById(R.id.tvOk);
        TextView tvFail = customView.findViewById(R.id.tvFail);

        if(isUpdated){
            MessageUtils.logMessage("Tag-"+this.getClass().getSimpleName(),"Update Type -->"+isUpdated);
            llSuccess.setVisibility(View.VISIBLE);
            llFail.setVisibility(View.GONE);

        }else{
            MessageUtils.logMessage("Tag-"+this.getClass().getSimpleName(),"Update Type -->"+isUpdated);
            llFail.setVisibility(View.VISIBLE);
            llSuccess.setVisibility(View.GONE);
            // Only on failure does this listener return true for every key. Back dismisses the
            // dialog, and all other keys are consumed.
            resultDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getResultDialog(ScannerActivity.this).dismiss();
                    }
                    return true;
                }
            });
        }

        TextView txt = customView.findViewById(R.id.txt);
        // The message is rendered as HTML, so markup sent by the server shows as formatting rather
        // than as text.
        txt.setText(Html.fromHtml(msg));

        tvGoToWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three buttons make the same three scanner calls in the same order before
                // closing the dialog.
                barcodeScanner.g0();
                barcodeScanner.U();
                barcodeScanner.d0();
                getResultDialog(ScannerActivity.this).dismiss();
                // The scanner is finished after opening the wallet, so back from the wallet does
                // not return here.
                startActivity(new Intent(ScannerActivity.this, ActivityWalletMain.class));
                finish();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                barcodeScanner.g0();
                barcodeScanner.U();
                barcodeScanner.d0();
                getResultDialog(ScannerActivity.this).dismiss();
            }
        });

        tvFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                barcodeScanner.g0();
                barcodeScanner.U();
                barcodeScanner.d0();
                getResultDialog(ScannerActivity.this).dismiss();
            }
        });

        resultDialog.show();
    }

    @Override
    public void onPause() {
        // U runs before super.onPause and d0 after super.onResume, so both scanner calls fall
        // inside the activity's resumed period.
        barcodeScanner.U();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        barcodeScanner.d0();
    }

    /**
     * Static accessor used by the anonymous listeners to reach the current result dialog.
     */
    public static u0 getResultDialog(ScannerActivity activity) {
        return activity.resultDialog;
    }
}
