/*
 * Turns FCM data messages into system notifications and saves refreshed tokens. onMessageReceived
 * copies payload keys into instance fields, posts a Picasso image load to the main thread, and
 * blocks its calling thread on a latch until the Target shows the notification, with the bitmap or
 * without an image. showNotification reads those shared fields to pick the tap action: the splash
 * screen with the payload as extras, a browsable view of redirect_url, or the dashboard, depending
 * on type and which ids are set. The pending intent and the notification each get a random
 * seven-digit number, so a new notification usually does not replace an earlier one. onNewToken
 * stores the token and passes it with the device's ANDROID_ID to AppUtils.
 */
package com.solririo.nameart.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.MessageUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The payload fields below are shared state: onMessageReceived overwrites them for each
     * message, and showNotification reads them later on the main thread.
     */
    public String title = "", body = "";
    public String activityCode = "";
    public String subcategoryId = "";
    public String categoryId = "";
    public String headerText = "";
    public String imageUrl = "";
    public String redirectUrl = "";
    public String redirectStatus = "";
    public String productId = "";
    public String couponCode = "";
    public String tmpId = "";
    public String notificationType = "";
    /**
     * Set to this service on each message; getContext hands it to Picasso, and showNotification
     * uses it to load the icon.
     */
    public Context context;
    public Bitmap notificationImage;
    public AppPreferences preferences;
    /**
     * imageUrl with null replaced by "", so the split in showNotification never sees null.
     */
    public String imagePath = "";
    /** Picasso holds its Target weakly: kept here, so the notification still posts when the image arrives. */
    public Target target;

    /**
     * Blocks the calling thread until the notification for this message has been posted. A missing
     * payload key leaves its field null, and the null checks in showNotification handle that.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        context = MyFirebaseMessagingService.this;
        preferences = new AppPreferences(context);

        if (remoteMessage.getData() != null) {
            body = (String) remoteMessage.getData().get("body");
            title = (String) remoteMessage.getData().get("title");
            activityCode = (String) remoteMessage.getData().get("activity_code");
            String activityName = (String) remoteMessage.getData().get("activity_name");
            subcategoryId = (String) remoteMessage.getData().get("subcategory_id");
            categoryId = (String) remoteMessage.getData().get("category_id");
            headerText = (String) remoteMessage.getData().get("header_text");
            imageUrl = (String) remoteMessage.getData().get("image");
            redirectUrl = (String) remoteMessage.getData().get("redirect_url");
            redirectStatus = (String) remoteMessage.getData().get("redirect_status");
            tmpId = (String) remoteMessage.getData().get("tmp_id");
            notificationType = (String) remoteMessage.getData().get("type");

            // Assigned when the key is present. Otherwise the field is reset to "".
            productId = "";
            couponCode = "";
            if (remoteMessage.getData().get("product_id") != null) {
                productId = (String) remoteMessage.getData().get("product_id");
            }

            if (remoteMessage.getData().get("coupon_code") != null) {
                couponCode = (String) remoteMessage.getData().get("coupon_code");
            }
            // Example: imageUrl null gives "", which showNotification splits into one empty
            // segment and passes as an empty "image" extra.
            imagePath = imageUrl != null ? imageUrl : "";

            MessageUtils.log("TAG-D", "onData : Refreshed token: " + remoteMessage.getData());
            MessageUtils.log("TAG-D", "onData : Type: " + notificationType);
            // Body and title may carry HTML. toString keeps only the text, so "<b>Sale</b> today"
            // becomes "Sale today".
            Spanned bodyText = toSpanned(body);
            Spanned titleText = toSpanned(title);

            // Count of one: exactly one Target callback runs per message and releases the waiting
            // thread.
            final CountDownLatch shown = new CountDownLatch(1);
            target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    notificationImage = bitmap;

                    // showNotification catches its own exceptions, so countDown is still reached
                    // if building the notification fails.
                    showNotification(titleText.toString(), bodyText.toString(), notificationImage);
                    shown.countDown();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    notificationImage = null;
                    showNotification(titleText.toString(), bodyText.toString(), notificationImage);
                    shown.countDown();
                }
            };

            // Picasso requires into() on the main thread, so the load is posted there rather than
            // run on the FCM thread.
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new Runnable() {
                @Override
                public void run() {
                    String url = getImageUrl(MyFirebaseMessagingService.this);
                    // A blank or missing URL skips loading and goes straight to the failure path,
                    // so a text-only notification is still shown.
                    if (url == null || url.trim().length() == 0) {
                        target.onBitmapFailed(null);
                        return;
                    }
                    Picasso.with(getContext(MyFirebaseMessagingService.this))
                            .load(url).into(target);
                }
            });
            // FCM calls this off the main thread: waiting there keeps the next message from
            // overwriting the fields before the posted load has read them.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    shown.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; the method then returns without waiting for the
                    // notification.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Uses the application instance for preferences and the content resolver. The new token is
     * saved first, then passed with the ANDROID_ID to updateFcmToken and then
     * unregisterDeviceToken, in that order.
     */
    @Override
    public void onNewToken(String token) {
        preferences = new AppPreferences(AppController.getInstance());
        MessageUtils.log("TAG", "onNewToken : Refreshed token: " + token);
        preferences.setFirebaseToken(token);
        MessageUtils.log("TAG", "onNewToken : Pref Refreshed token: " + token);
        String uid = Settings.Secure.getString(AppController.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        AppUtils.updateFcmToken(uid, token);
        AppUtils.unregisterDeviceToken(uid, token);
    }

    /**
     * Builds len random digits and parses them, so leading zeros drop out. Example: "0042137"
     * gives 42137, so len 7 yields 0 to 9,999,999. len 0 makes parseInt("") throw, and more than
     * 10 digits can exceed the int range and throw as well.
     */
    public int generateRandomNumber(int len) {
        String NUMBER = "1234567890";

        char[] nchars = NUMBER.toCharArray();
        StringBuilder sb1 = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < len; i++) {
            char c = nchars[random.nextInt(nchars.length)];
            sb1.append(c);
        }
        String output = sb1.toString();
        return Integer.parseInt(output);
    }

    /**
     * Null becomes an empty span. API 24 and above use the legacy HTML mode, and older releases
     * use the single-argument form.
     */
    public Spanned toSpanned(String s1) {
        if (s1 == null) {
            return new SpannableString("");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(s1, Html.FROM_HTML_MODE_LEGACY);
            } else
                return Html.fromHtml(s1);
        }
    }

    /**
     * Static accessors read the given service's fields for the Runnable posted in
     * onMessageReceived.
     */
    public static String getImageUrl(MyFirebaseMessagingService myFirebaseMessagingService) {
        return myFirebaseMessagingService.imageUrl;
    }

    public static Context getContext(MyFirebaseMessagingService myFirebaseMessagingService) {
        return myFirebaseMessagingService.context;
    }

    /**
     * All errors are caught and printed, so a failure means no notification rather than a crash.
     * The choice of intent depends on the fields set by onMessageReceived.
     */
    public final void showNotification(String title, String textContent, Bitmap img) {
        try {
            Intent intent = null;
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Type 2 opens the splash screen only when a category is given; types 1 and 3 always do
            if (notificationType != null && !notificationType.equals("") && notificationType.equals("2")) {
                if ((categoryId != null && !categoryId.equals("")) || (subcategoryId != null && !subcategoryId.equals(""))) {
                    // Keeps the last path segment. Example: "img/promo/a.png" gives "a.png", and
                    // "img/b/" gives "b" because split drops trailing empty strings.
                    String[] url = imagePath.split("/");
                    String imageFileName = url[url.length - 1];
                    String tmpIdMessage = "sendNotification: Tmp_id : " + tmpId;

                    intent = new Intent(getApplicationContext(), SplashActivity.class);
                    // Concatenating with "" turns a null field into the text "null" rather than a
                    // null extra.
                    intent.putExtra("catId", "" + categoryId);
                    intent.putExtra("activity_code", "" + activityCode);
                    intent.putExtra("product_name", headerText);
                    intent.putExtra("product_sub_cid", "" + subcategoryId);
                    intent.putExtra("Status", "2");
                    intent.putExtra("product_id", "" + productId);
                    intent.putExtra("coupon_code", "" + couponCode);
                    intent.putExtra("from", "notification");
                    intent.putExtra("redirect_url", redirectUrl);
                    intent.putExtra("redirect_status", redirectStatus);
                    intent.putExtra("title", title);
                    intent.putExtra("message", textContent);
                    intent.putExtra("image", imageFileName);
                    intent.putExtra("tmp_id",tmpId);
                    intent.putExtra("notification_type", notificationType);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK lets the activity start from the notification outside any current
                    // task; CLEAR_TOP removes activities above an existing splash instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
                } else if (redirectUrl != null && !redirectUrl.equals("") || (redirectStatus != null && !redirectStatus.equals("") && redirectStatus.equals("2") && redirectUrl != null)) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.putExtra("from", "notification");
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(redirectUrl));
                } else {
                    intent = new Intent(getApplicationContext(), DashboardActivity.class);
                    intent.putExtra("from", "notification");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            }else if (notificationType != null && !notificationType.equals("") && (notificationType.equals("1") || notificationType.equals("3"))) {
                String[] url = imagePath.split("/");
                String imageFileName = url[url.length - 1];
                String tmpIdMessage = "sendNotification: Tmp_id : " + tmpId;

                intent = new Intent(getApplicationContext(), SplashActivity.class);
                intent.putExtra("catId", "" + categoryId);
                intent.putExtra("activity_code", "" + activityCode);
                intent.putExtra("product_name", headerText);
                intent.putExtra("product_sub_cid", "" + subcategoryId);
                intent.putExtra("Status", "2");
                intent.putExtra("product_id", "" + productId);
                intent.putExtra("coupon_code", "" + couponCode);
                intent.putExtra("from", "notification");
                intent.putExtra("redirect_url", redirectUrl);
                intent.putExtra("redirect_status", redirectStatus);
                intent.putExtra("title", title);
                intent.putExtra("message", textContent);
                intent.putExtra("image", imageFileName);
                intent.putExtra("tmp_id",tmpId);
                intent.putExtra("notification_type", notificationType);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
            } else {
                // Covers any other type, including null or "", with the same rule as type 2:
                // redirect link if present, dashboard otherwise.
                if (redirectUrl != null && !redirectUrl.equals("") || (redirectStatus != null && !redirectStatus.equals("") && redirectStatus.equals("2") && redirectUrl != null)) {
                    MessageUtils.log("TAG-D", "onData : 1Type: "+notificationType);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.putExtra("from", "notification");
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(redirectUrl));
                } else {
                    MessageUtils.log("TAG-D", "onData : 2Type: "+notificationType);
                    intent = new Intent(getApplicationContext(), DashboardActivity.class);
                    intent.putExtra("from", "notification");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            }

            // A random request code keeps pending intents that differ only in extras from matching
            // an existing one, and CANCEL_CURRENT replaces any that still match. FLAG_IMMUTABLE is
            // required from API 31.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), generateRandomNumber(7), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The builder and the channel below share id "101", so on API 26 and above the
            // notification posts to that channel.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "101");
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(pendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = "101";
                // High importance allows heads-up display. The description is set from the current
                // message body.
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.setDescription(textContent);
                notificationChannel.enableLights(true);
                notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                notificationChannel.enableVibration(true);

                try {
                    notificationManager.createNotificationChannel(notificationChannel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Loaded through the context saved in onMessageReceived and used as the large icon in
            // both styles.
            Bitmap bitmapIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_icon);

            // With a bitmap, BigPictureStyle shows the image. setDefaults(-1) is DEFAULT_ALL
            // (sound, vibration, lights), and priority 0 is the default priority.
            if (img != null) {
                notificationBuilder.setSmallIcon(R.drawable.ic_start_noti);
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSound(sound);
                notificationBuilder.setContentText(textContent);
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setDefaults(-1);
                notificationBuilder.setLargeIcon(bitmapIcon);
                notificationBuilder.setPriority(0);
                NotificationCompat.BigPictureStyle imageStyle = new NotificationCompat.BigPictureStyle();
                imageStyle.bigPicture(img);
                notificationBuilder.setStyle(imageStyle);
                notificationBuilder.build();
            } else {
                // Without a bitmap, BigTextStyle lets a long body expand instead of being cut to
                // one line.
                notificationBuilder.setSmallIcon(R.drawable.ic_start_noti);
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setLargeIcon(bitmapIcon);
                NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
                textStyle.bigText(textContent);
                notificationBuilder.setStyle(textStyle);
                notificationBuilder.setContentText(textContent);
            }

            // A separate random id, so each message usually appears as its own notification
            // instead of replacing the last one.
            notificationManager.notify(generateRandomNumber(7), notificationBuilder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
