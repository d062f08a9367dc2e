/*
 * Scans a code with the camera, posts the decoded text together with the stored user id to a
 * remote endpoint, and shows the result in a large custom dialog. The decode callback hands the
 * text to submitScan on the UI thread. submitScan shows a loading dialog, sends the request and
 * passes the reply to showResultDialog. The dialog's buttons reset the camera preview, and the
 * wallet button also opens the wallet screen and closes this one. onResume starts the preview and
 * onPause releases the camera.
 */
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
import retrofit2.Call;
import com.budiyev.android.codescanner.CodeScanner;
import retrofit2.Callback;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.gson.JsonObject;
import com.google.zxing.Result;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Response;

public class ScannerActivity extends AppCompatActivity {

    /**
     * Created in onCreate and then used by onPause, onResume and every dialog button, so it must
     * exist before any of them run.
     */
    public CodeScanner barcodeScanner;
    public AppPreferences userSession;
    /**
     * Holds the latest result dialog. Each showResultDialog call replaces it, and the buttons
     * dismiss whichever dialog it points to at the moment they are tapped.
     */
    public AlertDialog resultDialog;
    public ActivityScannerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityScannerBinding) DataBindingUtil.setContentView(this,R.layout.scanner_view);
        userSession = new AppPreferences(getApplicationContext());

        barcodeScanner = new CodeScanner(this, binding.scannerView);

        barcodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(Result result) {
                // submitScan shows dialogs, so the decoded text is handed over through
                // runOnUiThread instead of being handled wherever the callback runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submitScan(result.getText());
                    }
                });
            }
        });

        binding.scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the camera view starts the preview again, which lets the user scan
                // another code.
                barcodeScanner.startPreview();
            }
        });
    }

    public void submitScan(String scanResult) {

        // The same loading dialog is closed on each outcome below: success, server-side failure,
        // an exception while reading the reply, a network failure, and an error while building the
        // call.
        LoadingDialog dialog = new LoadingDialog();
        dialog.show(this, "");

        JsonObject params = new JsonObject();
        // For a scan of "ABC123" the body is {"users_id": <stored id>, "scan_result": "ABC123"}.
        params.addProperty("users_id", userSession.getUsersId());
        params.addProperty("scan_result", scanResult);

        try {
            // As on the other screens, one config key gives both the base URL and the value passed
            // to postScanResult.
            RetrofitClient.getClient(AppUtils.getConfigUrl(this, "qr-scaner"))
                    .create(ApiService.class)
                    .postScanResult(AppUtils.getConfigValue(this, "qr-scaner"), params)
                    .enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                            // A null body throws inside the try. The loading dialog is then
                            // dismissed and a failure dialog with the HTTP status message is shown.
                            try {
                                ApiResponse apiResponse = response.body();
                                // The success flag only chooses between the success and failure
                                // layouts; the server message is shown either way.
                                if(apiResponse.getSuccess()) {
                                    if(dialog.isShowing())
                                        dialog.dismiss();
                                    showResultDialog(apiResponse.getMessage(), true);
                                }
                                else {
                                    if(dialog.isShowing())
                                        dialog.dismiss();
                                    showResultDialog(apiResponse.getMessage(), false);
                                    MessageUtils.log("Tag-"+this.getClass().getSimpleName() , "!success : AddToCartWishList : " + apiResponse.getMessage());
                                }

                            }catch (Exception e){
                                if(dialog.isShowing())
                                    dialog.dismiss();
                                e.printStackTrace();
                                showResultDialog(response.message(), false);
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable t) {
                            if(dialog.isShowing())
                                dialog.dismiss();
                            t.printStackTrace();
                            // Some Throwables carry no message, so toString is used instead to
                            // show at least the exception's class.
                            showResultDialog(t.getMessage() != null ? t.getMessage() : t.toString(), false);
                        }
                    });
        }catch (Exception e){
            if(dialog.isShowing())
                dialog.dismiss();
            e.printStackTrace();
        }
    }

    public void showResultDialog(String msg , boolean isUpdated){

        View customView = LayoutInflater.from(this).inflate(R.layout.dailog_scanner, null, false);

        AlertDialog.Builder b = new AlertDialog.Builder(this, R.style.MinWidth);
        resultDialog = b.create();
        // A colour value of 0 is fully transparent, so the layout's own background shows instead
        // of the default dialog frame.
        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        resultDialog.setView(customView);

        // The dialog takes 90 percent of the screen in each direction, truncated by the int cast.
        // On a 1080 x 2340 display that is 972 x 2106 pixels.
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
            MessageUtils.log("Tag-"+this.getClass().getSimpleName(),"Update Type -->"+isUpdated);
            llSuccess.setVisibility(View.VISIBLE);
            llFail.setVisibility(View.GONE);

        }else{
            MessageUtils.log("Tag-"+this.getClass().getSimpleName(),"Update Type -->"+isUpdated);
            llFail.setVisibility(View.VISIBLE);
            llSuccess.setVisibility(View.GONE);
            // On failure, this key listener returns true for every key, so all keys are consumed
            // and only Back does anything, which is to dismiss the dialog.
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
        // The message is parsed as HTML, so tags in the server text are rendered rather than shown
        // as raw text.
        txt.setText(Html.fromHtml(msg));

        tvGoToWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the three buttons stops the preview, releases the camera and starts the
                // preview again, so the camera is ready for the next scan once the dialog closes.
                barcodeScanner.stopPreview();
                barcodeScanner.releaseResources();
                barcodeScanner.startPreview();
                getResultDialog(ScannerActivity.this).dismiss();
                startActivity(new Intent(ScannerActivity.this, ActivityWalletMain.class));
                // Because of finish, Back from the wallet screen does not return to the scanner.
                finish();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                barcodeScanner.stopPreview();
                barcodeScanner.releaseResources();
                barcodeScanner.startPreview();
                getResultDialog(ScannerActivity.this).dismiss();
            }
        });

        tvFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                barcodeScanner.stopPreview();
                barcodeScanner.releaseResources();
                barcodeScanner.startPreview();
                getResultDialog(ScannerActivity.this).dismiss();
            }
        });

        resultDialog.show();
    }

    @Override
    public void onPause() {
        // The camera is released before super.onPause, and onResume starts the preview again when
        // the screen comes back.
        barcodeScanner.releaseResources();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        barcodeScanner.startPreview();
    }

    /**
     * The dialog listeners use this to reach the current resultDialog field, not the dialog that
     * existed when they were created.
     */
    public static AlertDialog getResultDialog(ScannerActivity activity) {
        return activity.resultDialog;
    }
}
