/*
 * Contact screen that shows the phone number and email stored in AppPreferences and turns taps
 * into intents. The phone row or call icon opens the dialer, the email row opens a mail chooser,
 * and the WhatsApp icon opens a chat with a prefilled message. One onClick method handles back,
 * phone and email, while WhatsApp has its own SafeClickListener. Each WhatsApp attempt is reported
 * to AnalyticsEvents, whether it succeeded, found no handler or threw.
 */
package com.solririo.nameart.Activity.Others;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.solririo.nameart.R;

import java.net.URLEncoder;

import unnamed.ActivityContactBinding;
import unnamed.AnalyticsEvents;
import unnamed.AppPreferences;
import unnamed.MessageUtils;
import unnamed.SafeClickListener;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;

public class ContactUS extends AppCompatActivity implements View.OnClickListener {

    public ActivityContactBinding binding;

    /**
     * Supplies the number and email both for the labels and for the dial and mail intents.
     */
    public AppPreferences contactInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityContactBinding) DataBindingUtil.setContentView(this, R.layout.activity_contact);

        contactInfo = new AppPreferences(getApplicationContext());

        binding.imBack.setOnClickListener(this);
        binding.llPhone.setOnClickListener(this);
        binding.llEmail.setOnClickListener(this);
        binding.imgCall.setOnClickListener(this);

        binding.tvContactNo.setText(contactInfo.getContactNo());
        binding.tvEmail.setText(contactInfo.getContactEmail());


        binding.imgWhatsapp.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {

                try {
                    PackageManager packageManager = getPackageManager();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // The WhatsApp number and message are fixed literals, not read from
                    // AppPreferences like the dial and email actions.
                    String phone = "910000000000";
                    String whatsAppBody = "Hi, Examplestore..! Kya aap muje help karenge? Muje Product ki jaankari chahiye..!";
                    // The message is URL-encoded as UTF-8 so spaces and punctuation survive in the
                    // query string. encode declares UnsupportedEncodingException, which the catch
                    // below absorbs.
                    String url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + URLEncoder.encode(whatsAppBody, "UTF-8");
                    // With the package pinned, resolveActivity finds a handler only when that app
                    // is installed; otherwise the else branch shows the error toast.
                    i.setPackage("com.whatsapp");
                    i.setData(Uri.parse(url));
                    if (i.resolveActivity(packageManager) != null) {
                        startActivity(i);
                    } else {
                        MessageUtils.showToast(ContactUS.this, "Whatsapp Error !!!");
                    }

                    AnalyticsEvents.logWhatsAppOpen(ContactUS.this, "Open_Dashboard");

                } catch (Exception e) {
                    // Any exception thrown above ends here and is reported with the not-installed
                    // message, whatever its actual cause.
                    MessageUtils.showToast(ContactUS.this, "Whatsapp not installed !");
                    AnalyticsEvents.logWhatsAppOpen(ContactUS.this, "Whatsapp not installed !");

                }
            }
        });

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.im_back) {
            onBackPressed();
        } else if (id == R.id.imgCall || view == binding.llPhone) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + contactInfo.getContactNo()));
            startActivity(intent);
        } else if (view == binding.llEmail) {
            // ACTION_SENDTO with a mailto URI restricts the chooser to apps that handle email
            // addresses.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + contactInfo.getContactEmail()));
            startActivity(Intent.createChooser(intent, "Send email"));
        }

    }
}
