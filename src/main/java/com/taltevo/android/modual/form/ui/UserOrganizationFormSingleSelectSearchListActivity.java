/*
 * Search screen for the organization picker, started for a result from the list screen with
 * options and the current selection as JSON extras. Each search queries the address cache for
 * organizations matching the text, ordered by capitalised pinyin. The chosen organization goes
 * back to the caller as JSON under "selectedOption".
 */
package com.taltevo.android.modual.form.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.modual.form.adapter.UserOrganizationListSingleSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class UserOrganizationFormSingleSelectSearchListActivity extends BaseFormSingleSelectSearchListActivity<AddressModel> {

    /**
     * The caller receives the chosen organization in onActivityResult under the given requestCode.
     */
    public static void actionActivityForResult(Activity activity, List<AddressModel> options, AddressModel selectedOption, int requestCode){
        Intent intent = new Intent(activity, UserOrganizationFormSingleSelectSearchListActivity.class);
        intent.putExtra("options", GsonHelper.toJson(options));
        intent.putExtra("selectedOption", GsonHelper.toJson(selectedOption));
        activity.startActivityForResult(intent, requestCode);
        // Replaces the default transition: the new screen slides in from the bottom while the
        // current one plays its open-exit animation.
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    public List<AddressModel> parseOptionList(String stringOptionList) {
        Type type = new TypeToken<List<AddressModel>>(){}.getType();
        return GsonHelper.fromJson(stringOptionList, type);
    }

    @Override
    public synchronized List<AddressModel> search(List<AddressModel> options, String text) {
        List<AddressModel> addressModelList = AddressCache.getOrganizationOrderByCapitalPinyin(this, text);
        return addressModelList;
    }

    @Override
    public BaseListSingleSelectAdapter<AddressModel> createAdapter(Context context, List<AddressModel> options, AddressModel selected) {
        // Uses the same adapter type as the list screen, so search rows look and select the same
        // way.
        return new UserOrganizationListSingleSelectAdapter(context, options, selected);
    }

    @Override
    public AddressModel parseSelectedOption(Intent data, String dataKey) {
        return GsonHelper.fromJson(data.getStringExtra(dataKey), AddressModel.class);
    }

    @Override
    public void setReturnSelectedData(Intent data, AddressModel selectedModel) {
        // Matches the key the list screen reads in parseSelectedOption.
        data.putExtra("selectedOption", GsonHelper.toJson(selectedModel));
    }
}
