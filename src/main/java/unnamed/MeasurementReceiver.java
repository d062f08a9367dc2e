package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public class MeasurementReceiver extends BroadcastReceiver
{

    public MeasurementReceiver(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public static MeasurementReceiver getInstance(Context context)
    {
        if(instance != null)
            return instance;
        instance = new MeasurementReceiver(context);
        instance.register();
        return instance;
    }

    public final void unregister()
    {
        BroadcastManager.b(context).e(this);
    }

    public final void register()
    {
        BroadcastManager.b(context).c(this, new IntentFilter("com.parse.bolts.measurement_event"));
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
        AppEventLogger eventLogger = new AppEventLogger(context1);
        String s = intent.getStringExtra("event_name");
        s = (new StringBuilder("")).append(s).toString();
        Bundle bundle = intent.getBundleExtra("event_args");
        Bundle bundle1 = new Bundle();

        for(String key : bundle.keySet())
            bundle1.putString(key.replaceAll("", "-").replaceAll("", "").replaceAll("", ""), (String) bundle.get(key));

        eventLogger.f(s, bundle1);
    }

    public static MeasurementReceiver instance = null;
    public Context context;

}
