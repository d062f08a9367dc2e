package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit clients, one per base URL, reading and writing JSON through Gson. The default
 * base URL is the string resource base_url; callers that reach an endpoint of the config pass that
 * endpoint's domain. Replies reach their callbacks on the main thread.
 */
public class RetrofitClient {

    private static final Map<String, Retrofit> clients = new HashMap<>();

    /** The client for the default base URL. */
    public static Retrofit getInstance() {
        return getClient();
    }

    public static Retrofit getClient() {
        return getClient(AppController.getInstance().getString(R.string.base_url));
    }

    public static synchronized Retrofit getClient(String baseUrl) {
        Retrofit retrofit = clients.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            clients.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
