/*
 * Single choice among plain text options. The option list travels as a Gson JSON array, while the
 * current pick and the returned pick travel as plain string extras. The base list screen shows the
 * options and returns the tapped text. The search bar opens the nested search screen, which lists
 * the options containing the keyword and returns its pick through the base onActivityResult.
 */
package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.modual.form.adapter.ListSingleSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单文字选项的单选列表；搜索栏就地按文字过滤选项
 */
public class FormSingleSelectListActivity extends BaseFormSingleSelectListActivity<String> {

    public static Intent newIntent(Context context, String displayName, List<String> options, String selectedOption) {
        Intent intent = new Intent(context, FormSingleSelectListActivity.class);
        intent.putExtra("displayName", displayName);
        // With no options extra the list stays empty, since, unlike the community screen, this
        // class adds no fallback source.
        if (options != null) {
            intent.putExtra(KEY_OPTIONS, GsonHelper.toJson(options));
        }
        // The selection is stored as plain text, which matches parseSelectedOption reading it back
        // with getStringExtra.
        intent.putExtra(KEY_SELECTED_OPTION, selectedOption);
        return intent;
    }

    @Override
    public List<String> parseOptionList(String stringOptionList) {
        return GsonHelper.fromJson(stringOptionList, new TypeToken<List<String>>(){}.getType());
    }

    @Override
    public BaseListSingleSelectAdapter<String> createAdapter(Context context, List<String> options, String selected) {
        return new ListSingleSelectAdapter(context, options, selected);
    }

    @Override
    public void onSearchBarClick(List<String> options, String selected) {
        // The base onActivityResult ignores the request code, so 0 is enough to get the pick back.
        FormSingleSelectSearchListActivity.actionActivityForResult(this, options, selected, 0);
    }

    @Override
    public String parseSelectedOption(Intent data, String dataKey) {
        // Returns null when the extra is absent.
        return data.getStringExtra(dataKey);
    }

    @Override
    public void setReturnSelectedData(Intent data, String selectedModel) {
        // The key matches the caller's read and the base onActivityResult's parseSelectedOption.
        data.putExtra(KEY_SELECTED_OPTION, selectedModel);
    }

    /**
     * 文字选项的搜索页：包含关键字的选项
     */
    public static class FormSingleSelectSearchListActivity extends BaseFormSingleSelectSearchListActivity<String> {

        public static void actionActivityForResult(FormSingleSelectListActivity activity, List<String> options, String selected, int requestCode) {
            Intent intent = new Intent(activity, FormSingleSelectSearchListActivity.class);
            // Options are JSON while the selection is plain text, which matches the two parse
            // methods below.
            intent.putExtra(KEY_OPTIONS, GsonHelper.toJson(options));
            intent.putExtra(KEY_SELECTED_OPTION, selected);
            activity.startActivityForResult(intent, requestCode);
        }

        @Override
        public List<String> parseOptionList(String stringOptionList) {
            return GsonHelper.fromJson(stringOptionList, new TypeToken<List<String>>(){}.getType());
        }

        @Override
        public List<String> search(List<String> options, String text) {
            List<String> result = new ArrayList<>();
            // A null option list yields an empty result and never null.
            if (options != null) {
                for (String option : options) {
                    // The match is a case-sensitive substring test, so "Blue" keeps "Dark Blue"
                    // but not "blue", and null options are skipped.
                    if (option != null && option.contains(text)) {
                        result.add(option);
                    }
                }
            }
            return result;
        }

        @Override
        public BaseListSingleSelectAdapter<String> createAdapter(Context context, List<String> options, String selected) {
            return new ListSingleSelectAdapter(context, options, selected);
        }

        @Override
        public String parseSelectedOption(Intent data, String dataKey) {
            return data.getStringExtra(dataKey);
        }

        @Override
        public void setReturnSelectedData(Intent data, String selectedModel) {
            data.putExtra(KEY_SELECTED_OPTION, selectedModel);
        }
    }
}
