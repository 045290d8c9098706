/*
 * Shows a checkbox list of organizations built from address records. onCreate shows a loading
 * state, registers for cache changes on the ADDRESS URI, then fires one REST request. On success
 * the response replaces the address cache, and the active organizations read back from it go to
 * updateMultiList. A later change to the ADDRESS cache reloads the list the same way, until
 * onDestroy unregisters. Selection matches items by id, and tapping the search bar hands both
 * lists as JSON to the search activity.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.multicheck.BaseSelectedFormDialog;
import com.taltevo.android.oa.multicheck.UserOrganizationSelectedFormDialog;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.UserOrganizationListMultiSelectAdapter;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListAddressUsersResponse;
import com.taltevo.rest.user.ListUserAddressRestResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class UserOrganizationFormMultiSelectListActivity extends BaseFormMultiSelectListActivity<AddressModel, AddressModel> implements ChangeNotifier.ContentListener, RestCallback {

    /**
     * Tag set on the address request so the REST callbacks can tell its responses from those of
     * other requests.
     */
    public static final int REST_ID_LIST_ADDRESS = 1;

    public UiProgress uiProgress;
    public ChangeNotifier changeNotifier;

    /**
     * Both lists travel as JSON strings under "key_multi_list" and "key_selected_list", the same
     * keys the search activity's launcher uses. The multi list is put only when non-null, while
     * the selected list is serialized in every case.
     */
    public static Intent newIntent(Context context, String displayName, List<AddressModel> multiList, List<AddressModel> selectedList) {
        Intent intent = new Intent(context, UserOrganizationFormMultiSelectListActivity.class);
        intent.putExtra("displayName", displayName);
        if (multiList != null) {
            intent.putExtra("key_multi_list", GsonHelper.toJson(multiList));
        }
        intent.putExtra("key_selected_list", GsonHelper.toJson(selectedList));
        return intent;
    }
    @Override
    public BaseListMultiSelectAdapter<AddressModel, AddressModel> createAdapter(Context context, List<AddressModel> multiList, List<AddressModel> selectedList) {
        return new UserOrganizationListMultiSelectAdapter(context, multiList, selectedList);
    }

    @Override
    public BaseSelectedFormDialog<AddressModel> createSelectedFormDialog(Context context, List<AddressModel> selectedList) {
        return new UserOrganizationSelectedFormDialog(context, selectedList);
    }

    @Override
    public void selectedListAddData(List<AddressModel> selectedList, AddressModel newSelectedData) {
        selectedList.add(newSelectedData);
    }

    /**
     * List.remove(Object) matches by equals, not by the id comparison used in
     * selectedListContains.
     */
    @Override
    public void selectedListRemoveData(List<AddressModel> selectedList, AddressModel newSelectedData) {
        selectedList.remove(newSelectedData);
    }

    /**
     * Returns the element already stored in the selected list, not newData, so callers get the
     * instance that is actually held. Example: selected holds ids 3 and 7, newData has id 7, so
     * the stored id-7 item is returned. A null list or null newData yields null.
     */
    @Override
    public AddressModel selectedListContains(List<AddressModel> selectedList, AddressModel newData) {
        if (selectedList != null && newData != null) {
            for (AddressModel selectedData : selectedList) {
                if (selectedData != null && selectedData.getId() == newData.getId()) {
                    return selectedData;
                }
            }
        }
        return null;
    }

    @Override
    public void onAdapterDataChanged(BaseListMultiSelectAdapter<AddressModel, AddressModel> adapter) {
        // The adapter's count picks the state: loaded rows, or an empty state with a fixed message
        // when no organization is available.
        if (adapter.getCount() != 0) {
            uiProgress.loadingSuccess();
        } else {
            uiProgress.loadingSuccessButEmpty("当前无公司可选择");
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Notifications for other URIs are ignored; only address changes trigger a reload from the
        // cache.
        if (CacheProvider.CacheUri.ADDRESS.equals(uri)) {
            List<AddressModel> addressModels = AddressCache.getActiveOrganization(this);
            updateMultiList(addressModels);
        }
    }

    @Override
    public void onSearchBarClick(List<AddressModel> multiList, List<AddressModel> selectedList) {
        // Starts the search screen with request code 0, passing the current lists as JSON.
        UserOrganizationFormMultiSelectSearchListActivity.actionActivityForResult(this, GsonHelper.toJson(multiList), GsonHelper.toJson(selectedList), 0);
    }

    @Override
    public List<AddressModel> parseSelectedList(String json) {
        // Unchecked cast of the GsonHelper result; the TypeToken gives Gson the generic element
        // type so items come back as AddressModel.
        return (List<AddressModel>) GsonHelper.fromJson(json, new TypeToken<List<AddressModel>>() {}.getType());
    }

    @Override
    public List<AddressModel> parseMultiList(String json) {
        return (List<AddressModel>) GsonHelper.fromJson(json, new TypeToken<List<AddressModel>>() {}.getType());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // uiProgress must exist before the notifier is registered and the request is sent, because
        // both callback paths touch it.
        super.onCreate(savedInstanceState);

        uiProgress = new UiProgress(this, null);
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), null);
        uiProgress.loading();

        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.ADDRESS, this).register();
        listUserAddresses();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops cache callbacks from reaching this activity after it is destroyed.
        changeNotifier.unregister();
    }

    private void listUserAddresses() {
        // The command is sent with no fields set; the request id and callback route the result
        // back to onRestError or onRestComplete.
        ListAddressUsersCommand command = new ListAddressUsersCommand();
        RestRequestBase request = new ListUserAddressRequest(this, command);
        request.setId(REST_ID_LIST_ADDRESS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_ID_LIST_ADDRESS) {
            // Only the address request switches the screen to the API error state.
            uiProgress.apiError();
        }

        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_ID_LIST_ADDRESS) {
            ListAddressUsersResponse addresses = ((ListUserAddressRestResponse) response).getResponse();
            // A null body leaves the cache untouched, yet the list is still reloaded from the
            // cache below, so previously cached organizations are shown.
            if (addresses != null) {
                AddressCache.deleteOldThenInsertNew(this, addresses.getDtos());
            }
            List<AddressModel> addressModels = AddressCache.getActiveOrganization(this);
            updateMultiList(addressModels);
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }
}
