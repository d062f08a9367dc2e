/*
 * Shows a list of saved addresses in a RecyclerView and, when a row's status marks it as selected,
 * writes that address and its payment flags into AppPreferences while binding. Each row's radio
 * button and body report the selection to the AppState.OnAddressActionListener. The edit button
 * fills AppState's static selection fields and opens ActivityNewAddress. The delete button calls
 * deleteAddress, which posts the id to a configured endpoint and removes the row on success.
 * refreshData swaps in a new list, and the click handlers read from whichever list the adapter
 * holds when they fire.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solririo.nameart.Activity.UserProfile.ActivityNewAddress;
import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    public Activity activity;
    /**
     * Preferences store that receives the selected address's details and the cod/prepaid flags
     * whenever a selected row is bound.
     */
    public AppPreferences sssn;
    /**
     * Backing list, replaced by refreshData and shortened by a successful delete; the delete
     * button only deletes while it holds more than one entry.
     */
    public ArrayList<AddressItem> addresses;
    public OnAddressClickListener clickListener;
    /**
     * Told the position and id of an address whenever a row is tapped, and told index 0 after a
     * successful delete.
     */
    public AppState.OnAddressActionListener selectionListener;

    //Constructor
    public AddressAdapter(Activity activity, ArrayList<AddressItem> addresses, AppState.OnAddressActionListener listener) {
        this.addresses = addresses;
        this.activity = activity;
        this.selectionListener = listener;
        sssn=new AppPreferences(activity.getApplicationContext());
    }

    public void setClickListener(OnAddressClickListener clickListener) {
        this.clickListener = clickListener;
    }

    //Define the ViewHolder
    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public AddressRowBinding binding;

        public AddressViewHolder(AddressRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        AddressRowBinding listItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.row_adp_address_layout, parent, false);
        AppState.styleView(listItemBinding.getRoot());
        return new AddressViewHolder(listItemBinding);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, final int position) {
        AddressRowBinding binding = holder.binding;
        AddressItem addressItem = addresses.get(position);

        binding.nameText.setText(addressItem.getFirstName());
        // Builds a three-line block: house number and first address line, then city and pincode,
        // then state.
        binding.addressText.setText(addressItem.getHouseNo()+", "+addressItem.getAddress1()+"\n"+addressItem.getCity()+" - "+addressItem.getPincode()+" \n"+addressItem.getState());
        // Only a non-empty number gets the "+91 " prefix; an empty one clears any text left over
        // from a recycled row.
        if (!addressItem.getMobileNumber().isEmpty()){
            binding.mobileText.setText("+91 "+addressItem.getMobileNumber());}
        else {
            binding.mobileText.setText("");
        }

        // Status "0" means not selected, so the row can be deleted; any other non-null value marks
        // the selected address, which hides its delete button and copies its details into sssn.
        // Example: statuses ["0","1"] leave the second row checked and its data saved.
        if (addressItem.getStatus() != null) {
            if (addressItem.getStatus().equals("0")) {
                binding.selectRadio.setChecked(false);
                binding.deleteButton.setVisibility(View.VISIBLE);
            } else {
                binding.selectRadio.setChecked(true);
                binding.deleteButton.setVisibility(View.INVISIBLE);

                //save address in localvar
                sssn.setSelectedAddress(true);
                // Single-line form of the same fields, comma separated and ending with a period.
                sssn.setFullAddress(addressItem.getHouseNo()+", "+addressItem.getAddress1()+", "+addressItem.getCity()+" - "+addressItem.getPincode()+", "+addressItem.getState()+".");
                sssn.setAddMobile(""+addressItem.getMobileNumber());
                sssn.setLastName(""+addressItem.getFirstName());

                sssn.setAddress1(addressItem.getAddress1());
                sssn.setHouseNumber(addressItem.getHouseNo());
                sssn.setAddCity(addressItem.getCity());
                sssn.setAddPincode(addressItem.getPincode());
                sssn.setAddState(addressItem.getState());

                // Collect the payment options stored for this address
                sssn.setCod(false);
                sssn.setPrepaid(false);
                if(addressItem.getIthinkAddress()!= null && !addressItem.getIthinkAddress().equals("")){
                    ArrayList<JSONObject> jsonObjectArrayList=new ArrayList<>();
                    try {
                        JSONObject jsonObject = new JSONObject(addressItem.getIthinkAddress());
                        // The config is an object keyed by pincode whose value is itself a JSON
                        // string. The key comes from sssn.getAddPincode(), which is called after
                        // setAddPincode for this address above. A pincode missing from the config
                        // throws and drops to the catch, leaving both flags false.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.getString(sssn.getAddPincode()));
                        JSONObject conditions;
                        // Copies each entry into its own one-key object; the second loop then
                        // reads the values back from jsonObject1 by those keys.
                        Iterator<String> keys = jsonObject1.keys();
                        while (keys.hasNext()) {
                            conditions= new JSONObject();
                            String key = keys.next();

                            Object val=null;
                            try {
                                 val=jsonObject1.get(key);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            conditions.put(key,val);
                            jsonObjectArrayList.add(conditions);
                        }
                        for (int i=0;i<jsonObjectArrayList.size();i++){
                            Iterator<String> ks = jsonObjectArrayList.get(i).keys();
                            while (ks.hasNext()) {
                                String ky = ks.next();
                                String config = jsonObject1.get(ky).toString();
                                // Only values whose text contains "cod" are parsed as PaymentMode.
                                // Flags are only ever set to true here, so across several entries
                                // the result is their union: {"cod":"Y","prepaid":"N"} followed by
                                // {"cod":"N","prepaid":"Y"} ends with both true.
                                if (config.contains("cod")) {
                                    PaymentMode paymentMode = new Gson().fromJson(config, PaymentMode.class);
                                    if (paymentMode.getCod().equals("Y") && paymentMode.getPrepaid().equals("Y")) {
                                        sssn.setCod(true);
                                        sssn.setPrepaid(true);
                                    } else if (paymentMode.getCod().equals("Y")) {
                                        sssn.setCod(true);
                                    } else if (paymentMode.getPrepaid().equals("Y")) {
                                        sssn.setPrepaid(true);
                                    }
                                }
                            }
                        }
                    } catch (final Exception e) {
                        String merror= "Could not parse malformed JSON: " + e.getMessage();
                    }
                }
            }
        }

        // The radio button and the whole row report the same selection; the adapter only reports
        // it here, and the checked state is set from each item's status when rows are bound.
        binding.selectRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressItem addressItem = addresses.get(position);
                selectionListener.onAddressSelected(position, addressItem.getId());
            }
        });

        binding.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressItem addressItem = addresses.get(position);
                selectionListener.onAddressSelected(position, addressItem.getId());
            }
        });
        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickListener is notified first, and the shared AppState fields are filled
                // before startActivity, along with the "status" value "2" and the "id" and "pos"
                // extras.
                clickListener.onAddressClick(view, position);
                AddressItem addressItem = addresses.get(position);

                Intent intent = new Intent(activity, ActivityNewAddress.class);
                intent.putExtra("status","2");
                intent.putExtra("id",""+addressItem.getId());
                intent.putExtra("pos",position);

                AppState.selectedAddressId = ""+addressItem.getId();
                AppState.selectedAddress=addressItem;

                activity.startActivity(intent);
            }
        });

        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressItem addressItem = addresses.get(position);
                // With a single address left, the delete is refused and a message is shown, so
                // this button never empties the list.
                if (addresses.size() > 1){
                    deleteAddress(addressItem.getId(), position);
                }else {
                   MessageUtils.showMessage(activity, "Do not Delete");
                }
            }
        });

    }

    //Refresh the addressList
    public void refreshData(ArrayList<AddressItem> addressList) {
        // Replaces the list reference rather than copying into it, then redraws every row; the
        // loop only logs each name and status.
        this.addresses = addressList;
        this.notifyDataSetChanged();
        MessageUtils.log("TAG-Address", "refreshData:");
        for (int i = 0; i < addressList.size(); i++) {
            MessageUtils.log("TAG-Address", "refreshData:" + addressList.get(i).getFirstName() + ": Staus :" + addressList.get(i).getStatus());
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows while no list is set.
        if (addresses != null)
            return addresses.size();
        else
            return 0;
    }

    /**
     * Shows a loading dialog, then sends the address id and the device's ANDROID_ID to the
     * endpoint configured under "prntshopping-address-delete". The dialog is dismissed on every
     * outcome, including setup errors caught by the outer catch.
     */
    public void deleteAddress(String Id, int pos) {

        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(activity, "");

        try {
            // Both the base URL and the value passed to service.deleteAddress come from AppUtils
            // under the same config key.
            ApiService service = RetrofitClient.getClient(AppUtils.getConfigUrl(activity, "prntshopping-address-delete")).create(ApiService.class);
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("id", Id);
            requestParams.addProperty("device_token", "" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            Call<ApiResponse> apiCall = service.deleteAddress(AppUtils.getConfigValue(activity, "prntshopping-address-delete"), requestParams);
            apiCall.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> apiCall, Response<ApiResponse> apiResponse3) {
                    try {
                        ApiResponse apiResponse = apiResponse3.body();
                        // A null body throws here, and the catch dismisses the dialog and shows a
                        // message.
                        if (apiResponse.getSuccess()) {

                            // Removes the row, then reselects index 0; the delete button only
                            // calls this with at least two addresses, so one remains. Example:
                            // deleting position 1 of three selects the former first address.
                            addresses.remove(pos);
                            selectionListener.onAddressSelected(0, addresses.get(0).getId());
                            AddressAdapter.this.notifyDataSetChanged();

                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } else {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            MessageUtils.showMessage(activity, apiResponse.getMessage());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        MessageUtils.showMessage(activity, "Address could not be deleted");
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ApiResponse> apiCall, Throwable throwable) {
                    // A network failure only dismisses the dialog; no message is shown.
                    throwable.printStackTrace();
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

}
