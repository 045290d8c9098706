/*
 * Search screen for organizations, opened for a result by the list screen with the full and
 * selected lists as JSON. Each search ignores the passed list and queries AddressCache for
 * organizations matching the keyword, using the cache's capital-pinyin ordering. Parsing, adapter
 * creation and id-based selection mirror the list screen, so selections behave the same in both.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.UserOrganizationListMultiSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class UserOrganizationFormMultiSelectSearchListActivity extends BaseFormMultiSelectSearchListActivity<AddressModel, AddressModel> {

    /**
     * The extras use the keys the list screen's intent uses. The transition is overridden right
     * after starting the activity so it slides in from the bottom.
     */
    public static void actionActivityForResult(Activity activity, String multiJson, String selectedJson, int requestCode) {
        Intent i = new Intent(activity, UserOrganizationFormMultiSelectSearchListActivity.class);
        i.putExtra("key_selected_list", selectedJson);
        i.putExtra("key_multi_list", multiJson);
        activity.startActivityForResult(i, requestCode);
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    public synchronized List<AddressModel> search(List<AddressModel> origins, String keyword) {
        List<AddressModel> newOrigins = AddressCache.getOrganizationOrderByCapitalPinyin(this, keyword);
        return newOrigins;
    }

    @Override
    public List<AddressModel> parseSelectedList(String json) {
        return (List<AddressModel>) GsonHelper.fromJson(json, new TypeToken<List<AddressModel>>() {}.getType());
    }

    @Override
    public List<AddressModel> parseMultiList(String json) {
        return (List<AddressModel>) GsonHelper.fromJson(json, new TypeToken<List<AddressModel>>() {}.getType());
    }

    @Override
    public BaseListMultiSelectAdapter<AddressModel, AddressModel> createAdapter(Context context, List<AddressModel> multiList, List<AddressModel> selectedList) {
        return new UserOrganizationListMultiSelectAdapter(context, multiList, selectedList);
    }

    @Override
    public void selectedListAddData(List<AddressModel> selectedList, AddressModel newSelectedData) {
        selectedList.add(newSelectedData);
    }

    @Override
    public void selectedListRemoveData(List<AddressModel> selectedList, AddressModel newSelectedData) {
        selectedList.remove(newSelectedData);
    }

    /**
     * Returns the stored element whose id equals newData's id, or null when either argument is
     * null or nothing matches.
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
}
