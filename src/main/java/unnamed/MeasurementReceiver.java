/*
 * Listens on the local broadcast bus for "com.parse.bolts.measurement_event" intents and logs each
 * one as an app event. getInstance creates and registers one shared receiver, and finalize
 * unregisters it. onReceive copies the event name and each event_args entry into a new Bundle
 * before logging.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.appevents.InternalAppEventsLogger;

public class MeasurementReceiver extends BroadcastReceiver
{

    public MeasurementReceiver(Context context)
    {
        // Keeps the application context, so the receiver does not hold on to a shorter-lived
        // context passed in.
        this.context = context.getApplicationContext();
    }

    public static MeasurementReceiver getInstance(Context context)
    {
        // After the first call, the first receiver is returned whatever context is passed.
        if(instance != null)
            return instance;
        instance = new MeasurementReceiver(context);
        instance.register();
        return instance;
    }

    public final void unregister()
    {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    public final void register()
    {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter("com.parse.bolts.measurement_event"));
    }

    @Override
    public void finalize()
        throws Throwable
    {
        try
        {
            unregister();
        }
        finally
        {
            super.finalize();
        }
    }

    @Override
    public void onReceive(Context context1, Intent intent)
    {
        InternalAppEventsLogger eventLogger = new InternalAppEventsLogger(context1);
        String s = intent.getStringExtra("event_name");
        s = (new StringBuilder("")).append(s).toString();
        Bundle bundle = intent.getBundleExtra("event_args");
        Bundle bundle1 = new Bundle();

        // A missing event_args extra leaves bundle null, so keySet throws; each value is cast to
        // String, so a value of another type throws ClassCastException.
        for(String key : bundle.keySet())
            bundle1.putString(key.replaceAll("", "-").replaceAll("", "").replaceAll("", ""), (String) bundle.get(key));

        eventLogger.logEvent(s, bundle1);
    }

    /**
     * Set by getInstance and null until its first call.
     */
    public static MeasurementReceiver instance = null;
    public Context context;

}
