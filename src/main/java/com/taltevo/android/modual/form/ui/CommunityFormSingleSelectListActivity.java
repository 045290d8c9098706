/*
 * Single choice of CommunityModel items, with the option list and the selection carried in intents
 * as Gson JSON. If the caller gives no option list, onCreate fills the list from CommunityCache,
 * ordered by pinyin, once the base class has built the adapter. The nested search screen receives
 * the same list and pick as JSON and keeps the items whose name contains the keyword. Its pick
 * comes back through the base onActivityResult and is returned to the caller under
 * KEY_SELECTED_OPTION.
 */
package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.modual.form.adapter.CommunityListSingleSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单的项目单选列表：没有给出选项时列出缓存中的全部项目（按拼音）；搜索栏按名称过滤
 */
public class CommunityFormSingleSelectListActivity extends BaseFormSingleSelectListActivity<CommunityModel> {

    public static Intent newIntent(Context context, String displayName, List<CommunityModel> options, CommunityModel selectedOption) {
        Intent intent = new Intent(context, CommunityFormSingleSelectListActivity.class);
        intent.putExtra("displayName", displayName);
        // Leaving options out when they are null makes onCreate fall back to every community in
        // the cache.
        if (options != null) {
            intent.putExtra(KEY_OPTIONS, GsonHelper.toJson(options));
        }
        // Unlike options, the selection is always written, so parseSelectedOption always finds the
        // key.
        intent.putExtra(KEY_SELECTED_OPTION, GsonHelper.toJson(selectedOption));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already built the adapter, so updateOptions can set its list. options
        // is null here when no options extra was given or it parsed to null.
        if (options == null) {
            updateOptions(CommunityCache.getAllOrderByPinyin(this));
        }
    }

    @Override
    public List<CommunityModel> parseOptionList(String stringOptionList) {
        return GsonHelper.fromJson(stringOptionList, new TypeToken<List<CommunityModel>>(){}.getType());
    }

    @Override
    public BaseListSingleSelectAdapter<CommunityModel> createAdapter(Context context, List<CommunityModel> options, CommunityModel selected) {
        return new CommunityListSingleSelectAdapter(context, options, selected);
    }

    @Override
    public void onSearchBarClick(List<CommunityModel> options, CommunityModel selected) {
        // Request code 0 is not checked by the base onActivityResult, which accepts any OK result.
        CommunitySearchListActivity.actionActivityForResult(this, options, selected, 0);
    }

    @Override
    public CommunityModel parseSelectedOption(Intent data, String dataKey) {
        // Both sides use GsonHelper under the same key, so the selection round-trips as JSON
        // between the list, the search screen and the caller.
        return GsonHelper.fromJson(data.getStringExtra(dataKey), CommunityModel.class);
    }

    @Override
    public void setReturnSelectedData(Intent data, CommunityModel selectedModel) {
        data.putExtra(KEY_SELECTED_OPTION, GsonHelper.toJson(selectedModel));
    }

    /**
     * 项目的搜索页：名称包含关键字的项目
     */
    public static class CommunitySearchListActivity extends BaseFormSingleSelectSearchListActivity<CommunityModel> {

        /**
         * Sends the list screen's current options, which include the cached communities once
         * onCreate has filled them.
         */
        public static void actionActivityForResult(CommunityFormSingleSelectListActivity activity, List<CommunityModel> options, CommunityModel selected, int requestCode) {
            Intent intent = new Intent(activity, CommunitySearchListActivity.class);
            intent.putExtra(KEY_OPTIONS, GsonHelper.toJson(options));
            intent.putExtra(KEY_SELECTED_OPTION, GsonHelper.toJson(selected));
            activity.startActivityForResult(intent, requestCode);
        }

        @Override
        public List<CommunityModel> parseOptionList(String stringOptionList) {
            return GsonHelper.fromJson(stringOptionList, new TypeToken<List<CommunityModel>>(){}.getType());
        }

        @Override
        public List<CommunityModel> search(List<CommunityModel> options, String text) {
            List<CommunityModel> result = new ArrayList<>();
            // A null option list is treated as empty, so the result is an empty list and never
            // null.
            if (options != null) {
                for (CommunityModel option : options) {
                    // Items with no name never match, and contains is case-sensitive, so the
                    // keyword "Park" keeps "East Park" but not "east park".
                    if (option != null && option.getName() != null && option.getName().contains(text)) {
                        result.add(option);
                    }
                }
            }
            return result;
        }

        @Override
        public BaseListSingleSelectAdapter<CommunityModel> createAdapter(Context context, List<CommunityModel> options, CommunityModel selected) {
            return new CommunityListSingleSelectAdapter(context, options, selected);
        }

        @Override
        public CommunityModel parseSelectedOption(Intent data, String dataKey) {
            return GsonHelper.fromJson(data.getStringExtra(dataKey), CommunityModel.class);
        }

        @Override
        public void setReturnSelectedData(Intent data, CommunityModel selectedModel) {
            data.putExtra(KEY_SELECTED_OPTION, GsonHelper.toJson(selectedModel));
        }
    }
}
