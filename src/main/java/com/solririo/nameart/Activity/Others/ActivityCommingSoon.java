/*
 * Lists coming-soon banner images in a single-column grid. The list is filled first from the
 * shared AppState cache, and the banners are fetched from the network only when that cache is
 * empty. A successful reply replaces the cache and also appends to the adapter's list, so a later
 * visit to the screen reuses it without another request. The back icon and system back both leave
 * the screen.
 */
package com.solririo.nameart.Activity.Others;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solririo.nameart.R;

import java.util.ArrayList;

import unnamed.ActivityCommingSoonBinding;
import unnamed.ApiService;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.ComingSoonAdapter;
import unnamed.ComingSoonResponse;
import unnamed.MessageUtils;
import unnamed.RemoteImage;
import unnamed.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Response;

public class ActivityCommingSoon extends AppCompatActivity implements View.OnClickListener {

    public ActivityCommingSoonBinding binding;
    /**
     * This is the adapter's backing list. The same instance is handed to ComingSoonAdapter, so
     * appending to it and then calling notifyDataSetChanged redraws the grid.
     */
    public ArrayList<RemoteImage> comingSoonList;
    public ComingSoonAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityCommingSoonBinding) DataBindingUtil.setContentView(this, R.layout.activity_coomingsoon);
        new AppPreferences(getApplicationContext());

        comingSoonList = new ArrayList<>();

        // The cached items are copied into a separate list, so when the network callback replaces
        // AppState.comingSoonList, the adapter's list is not affected.
        comingSoonList.addAll(AppState.comingSoonList);
        adapter = new ComingSoonAdapter(this, comingSoonList);

        // A span count of 1 makes the grid behave as a plain vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setAdapter(adapter);


        // A request is made only when nothing was cached; a cache filled by an earlier load is
        // shown as it is.
        if (comingSoonList.size() == 0) {
            loadComingSoon();
        }

        binding.imBack.setOnClickListener(this);
    }

    public void loadComingSoon() {

        // One config key supplies both the base URL for the Retrofit client and the value passed
        // to getBanner.
        RetrofitClient.getClient(AppUtils.getConfigUrl(this,"coming-soon-banner-prntshopping"))
                .create(ApiService.class)
                .getBanner(AppUtils.getConfigValue(this,"coming-soon-banner-prntshopping"))
                .enqueue(new Callback<ComingSoonResponse>() {
                    @Override
                    public void onResponse(Call<ComingSoonResponse> call, Response<ComingSoonResponse> response) {
                        // A null body or data makes the calls below throw. The catch only prints
                        // the trace, so the grid stays empty and no message is shown.
                        try {
                            ComingSoonResponse comingSoonResponse = response.body();
                            if (comingSoonResponse.getSuccess()) {
                                // The cache gets a new list instead of being appended to, so it
                                // holds only this reply's items.
                                AppState.comingSoonList = new ArrayList<>();
                                AppState.comingSoonList.addAll(comingSoonResponse.getData().getComingSoon());
                                comingSoonList.addAll(comingSoonResponse.getData().getComingSoon());
                                adapter.notifyDataSetChanged();
                            } else {
                                MessageUtils.showMessage(ActivityCommingSoon.this, comingSoonResponse.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(Call<ComingSoonResponse> call, Throwable t) {
                        // A network failure is only printed, and the user is left with an empty
                        // grid.
                        t.printStackTrace();
                    }
                });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.im_back){
            onBackPressed();

        }
    }
}
