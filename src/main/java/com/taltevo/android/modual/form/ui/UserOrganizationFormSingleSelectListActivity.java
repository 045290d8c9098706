/*
 * Shows a single-choice list of organizations for a form field: the screen starts in a loading
 * state and asks the server for the user's addresses. When that request completes, the returned
 * DTOs replace the cached addresses, and the active organizations are re-read from the cache and
 * passed to updateOptions. A content observer on the address cache URI repeats that re-read
 * whenever the cache changes. The base class reports adapter changes through onAdapterDataChanged,
 * which switches the progress view to loaded or empty. Options and the selection move between this
 * screen and the search screen as Gson JSON strings.
 */
package com.taltevo.android.modual.form.ui;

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
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.modual.form.adapter.UserOrganizationListSingleSelectAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListAddressUsersResponse;
import com.taltevo.rest.user.ListUserAddressRestResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 单选公司列表，数据来自用户地址缓存中的有效组织
 */
public class UserOrganizationFormSingleSelectListActivity extends BaseFormSingleSelectListActivity <AddressModel>
                                                implements ChangeNotifier.ContentListener, RestCallback {

    /**
     * Builds the launch intent; the "options" extra is written only for a non-null list, while
     * "selectedOption" is always put, so readers must handle a missing options extra.
     */
    public static Intent newIntent(Context context, String displayName, List<AddressModel> options, AddressModel selectedOption){
        Intent intent = new Intent(context, UserOrganizationFormSingleSelectListActivity.class);
        intent.putExtra("displayName", displayName);
        if (options != null){
            intent.putExtra("options", GsonHelper.toJson(options));
        }
        intent.putExtra("selectedOption", GsonHelper.toJson(selectedOption));
        return intent;
    }

    /**
     * Id stamped on the address request so onRestComplete and onRestError can tell its callbacks
     * apart from any other request.
     */
    public static final int REST_ID_LIST_ADDRESS = 1;

    public UiProgress uiProgress;
    public ChangeNotifier changeNotifier;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The progress view is attached to layout_container right after super.onCreate, so the
        // base class must have set a layout containing that id by then.
        uiProgress = new UiProgress(this, null);
        uiProgress.attach((ViewGroup)findViewById(R.id.layout_container), null);
        uiProgress.loading();

        // register() returns the notifier itself, so the stored instance is the registered one;
        // onDestroy unregisters it so cache changes stop calling back into a destroyed activity.
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.ADDRESS, this).register();
        listUserAddresses();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        changeNotifier.unregister();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Only the address cache URI triggers a reload; notifications for other URIs are ignored.
        if (CacheProvider.CacheUri.ADDRESS.equals(uri)) {
            List<AddressModel> options = AddressCache.getActiveOrganization(this);
            updateOptions(options);
        }
    }

    @Override
    public void onAdapterDataChanged(BaseListSingleSelectAdapter<AddressModel> adapter) {
        // An empty adapter keeps the screen out of the loading state but shows an empty message
        // ("no company available to choose").
        if(adapter.getCount() != 0){
            uiProgress.loadingSuccess();
        }else{
            uiProgress.loadingSuccessButEmpty("当前无公司可选择");
        }
    }

    private void listUserAddresses() {
        // The id and callback are set before call() so the response is routed back to this
        // activity under REST_ID_LIST_ADDRESS.
        ListUserAddressRequest request = new ListUserAddressRequest(this, new ListAddressUsersCommand());
        request.setId(REST_ID_LIST_ADDRESS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {}

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_ID_LIST_ADDRESS){
            ListUserAddressRestResponse restResponse = (ListUserAddressRestResponse) response;
            ListAddressUsersResponse resp = restResponse.getResponse();
            // A null response body skips the cache replacement, but the list is still rebuilt from
            // whatever the cache already holds.
            if (resp != null){
                AddressCache.deleteOldThenInsertNew(UserOrganizationFormSingleSelectListActivity.this, resp.getDtos());
            }
            List<AddressModel> options = AddressCache.getActiveOrganization(this);
            updateOptions(options);
        }
        // Returns true for every request, including ones with other ids.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Only the address request switches the progress view to its API error state; the method
        // returns false for every request.
        if(request.getId() == REST_ID_LIST_ADDRESS){
            uiProgress.apiError();
       }
        return false;
    }

    @Override
    public List<AddressModel> parseOptionList(String stringOptionList) {
        // The anonymous TypeToken subclass keeps the List<AddressModel> element type, which
        // erasure would otherwise lose, so Gson builds AddressModel items.
        Type type = new TypeToken<List<AddressModel>>(){}.getType();
        return GsonHelper.fromJson(stringOptionList, type);
    }

    @Override
    public BaseListSingleSelectAdapter<AddressModel> createAdapter(Context context, List<AddressModel> options, AddressModel selected) {
        return new UserOrganizationListSingleSelectAdapter(context, options, selected);
    }

    @Override
    public void onSearchBarClick(List<AddressModel> options, AddressModel selected) {
        // Hands the current options and selection to the search screen with request code 0.
        UserOrganizationFormSingleSelectSearchListActivity.actionActivityForResult(UserOrganizationFormSingleSelectListActivity.this, options, selected, 0);
    }

    @Override
    public AddressModel parseSelectedOption(Intent data, String dataKey) {
        // Reads the JSON string stored under dataKey and turns it back into an AddressModel.
        return GsonHelper.fromJson(data.getStringExtra(dataKey), AddressModel.class);
    }

    @Override
    public void setReturnSelectedData(Intent data, AddressModel selectedModel) {
        // Uses the same "selectedOption" key that newIntent writes, so callers read the result the
        // way they passed it in.
        data.putExtra("selectedOption", GsonHelper.toJson(selectedModel));
    }
}
