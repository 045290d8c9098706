/*
 * Provides the community search screen used by the community picker, opened for a result with both
 * lists passed as JSON extras. It starts with the bottom-in transition that the base class's
 * `finish` reverses with its bottom-out one. Searching ignores the passed option list and queries
 * `CommunityCache` by keyword, ordered by capital pinyin. Selection lookup, add and remove match
 * the list screen's id-based rules.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.CommunityListMultiSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CommunityFormMultiSelectSearchListActivity extends BaseFormMultiSelectSearchListActivity<CommunityModel, CommunityModel> {

    public static void actionActivityForResult(Activity activity, String multiListJson, String selectedListJson, int requestCode) {
        Intent intent = new Intent(activity, CommunityFormMultiSelectSearchListActivity.class);
        intent.putExtra(KEY_SELECTED_LIST, selectedListJson);
        intent.putExtra(KEY_MULTI_LIST, multiListJson);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    public BaseListMultiSelectAdapter<CommunityModel, CommunityModel> createAdapter(Context context, List<CommunityModel> multiList, List<CommunityModel> selectedList) {
        return new CommunityListMultiSelectAdapter(context, multiList, selectedList);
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
    public synchronized List<CommunityModel> search(List<CommunityModel> multiList, String keyword) {
        return CommunityCache.getCommunitiesOrderByCapitalPinyin(this, keyword);
    }

    @Override
    public CommunityModel selectedListContains(List<CommunityModel> selectedList, CommunityModel data) {
        if (null == selectedList || null == data) {
            return null;
        }
        for (CommunityModel communityModel : selectedList) {
            if (null != communityModel && null != communityModel.getId() && communityModel.getId().equals(data.getId())) {
                return communityModel;
            }
        }
        return null;
    }

    @Override
    public void selectedListAddData(List<CommunityModel> selectedList, CommunityModel data) {
        selectedList.add(data);
    }

    @Override
    public void selectedListRemoveData(List<CommunityModel> selectedList, CommunityModel communityModel) {
        selectedList.remove(communityModel);
    }
}
