/*
 * Provides the community picker for a multi-select form. It feeds
 * `BaseFormMultiSelectListActivity` from the community cache and opens the community search screen
 * from the search bar. `onCreate` shows a loading state, registers for community cache changes and
 * requests the full community list. Both a completed request and a dirty cache URI reload the
 * cache sorted by pinyin and pass it to `updateMultiList`. Adapter data changes then move the
 * loading view to success or to an empty message. Selection is matched by community id.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.multicheck.BaseSelectedFormDialog;
import com.taltevo.android.oa.multicheck.CommunitySelectedFormDialog;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.CommunityListMultiSelectAdapter;
import com.taltevo.android.rest.community.ListAllCommunitiesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CommunityFormMultiSelectListActivity extends BaseFormMultiSelectListActivity<CommunityModel, CommunityModel>
        implements RestCallback, ChangeNotifier.ContentListener {

    public static final int REST_ID_LIST_COMMUNITY = 1;

    public ChangeNotifier changeNotifier;

    public UiProgress uiProgress;

    /**
     * The extra keys are the literal values of `KEY_MULTI_LIST` and `KEY_SELECTED_LIST` from the
     * search base class. The option list is written only when non-null, while the selection is
     * always written.
     */
    public static Intent newIntent(Context context, String displayName, List<CommunityModel> multiList, List<CommunityModel> selectedList) {
        Intent intent = new Intent(context, CommunityFormMultiSelectListActivity.class);
        intent.putExtra("displayName", displayName);
        if (null != multiList) {
            intent.putExtra("key_multi_list", GsonHelper.toJson(multiList));
        }
        intent.putExtra("key_selected_list", GsonHelper.toJson(selectedList));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiProgress = new UiProgress(this, null);
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), null);
        uiProgress.loading();
        // Registration happens before the request, so a cache update written while the request is
        // in flight also triggers a reload through `onContentDirty`.
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.COMMUNITY, this).register();
        requestData();
    }

    private void requestData() {
        RestRequestBase request = new ListAllCommunitiesRequest(this);
        request.setRestCallback(this);
        request.setId(REST_ID_LIST_COMMUNITY);
        executeRequest(request.call());
    }

    @Override
    public List<CommunityModel> parseMultiList(String json) {
        return GsonHelper.fromJson(json, new TypeToken<List<CommunityModel>>(){}.getType());
    }

    @Override
    public List<CommunityModel> parseSelectedList(String json) {
        return GsonHelper.fromJson(json, new TypeToken<List<CommunityModel>>(){}.getType());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        changeNotifier.unregister();
    }

    @Override
    public BaseListMultiSelectAdapter<CommunityModel, CommunityModel> createAdapter(Context context, List<CommunityModel> multiList, List<CommunityModel> selectedList) {
        return new CommunityListMultiSelectAdapter(context, multiList, selectedList);
    }

    @Override
    public void onSearchBarClick(List<CommunityModel> multiList, List<CommunityModel> selectedList) {
        // Hands both current lists to the search screen as JSON with request code 0. The search
        // screen returns the updated selection under "list".
        CommunityFormMultiSelectSearchListActivity.actionActivityForResult(this, GsonHelper.toJson(multiList), GsonHelper.toJson(selectedList), 0);
    }

    @Override
    public BaseSelectedFormDialog<CommunityModel> createSelectedFormDialog(Context context, List<CommunityModel> list) {
        return new CommunitySelectedFormDialog(context, list);
    }

    @Override
    public void onAdapterDataChanged(BaseListMultiSelectAdapter<CommunityModel, CommunityModel> adapter) {
        // The empty-versus-success decision uses the adapter's row count, so it reflects whatever
        // list was last set, including a cache reload that returned nothing.
        if (adapter.getCount() != 0) {
            uiProgress.loadingSuccess();
        } else {
            uiProgress.loadingSuccessButEmpty("当前无项目可选择");
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_ID_LIST_COMMUNITY) {
            // The response body itself is not read. The list is taken from `CommunityCache`,
            // ordered by pinyin, so this path and `onContentDirty` show the same data.
            List<CommunityModel> list = CommunityCache.getAllOrderByPinyin(this);
            updateMultiList(list);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorMessage) {
        if (request.getId() == REST_ID_LIST_COMMUNITY) {
            // A failure of the community request switches the loading view to its API-error state;
            // other request ids are ignored.
            uiProgress.apiError();
        }
        return false;
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (CacheProvider.CacheUri.COMMUNITY.equals(uri)) {
            List<CommunityModel> list = CommunityCache.getAllOrderByPinyin(this);
            updateMultiList(list);
        }
    }

    @Override
    public CommunityModel selectedListContains(List<CommunityModel> selectedList, CommunityModel data) {
        // Returns the stored element rather than `data`. `selectedListRemoveData` can then remove
        // that exact instance even when `data` is a different object with the same id. Entries
        // with a null id never match.
        if (null == selectedList || null == data) {
            return null;
        }
        for (CommunityModel model : selectedList) {
            if (null != model && null != model.getId() && model.getId().equals(data.getId())) {
                return model;
            }
        }
        return null;
    }

    @Override
    public void selectedListAddData(List<CommunityModel> selectedList, CommunityModel data) {
        // Appends without checking for an existing entry with the same id.
        selectedList.add(data);
    }

    @Override
    public void selectedListRemoveData(List<CommunityModel> selectedList, CommunityModel communityModel) {
        selectedList.remove(communityModel);
    }
}
