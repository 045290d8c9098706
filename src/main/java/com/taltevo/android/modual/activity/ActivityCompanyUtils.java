/*
 * Builds the company list for choosing an activity's owner: organization-type companies from the
 * address cache, followed by user-added custom companies kept as a JSON array in local
 * preferences. Adding a company first searches the combined list by name. It writes to preferences
 * only when no name matches, so the stored list grows by at most one entry per call.
 */
package com.taltevo.android.modual.activity;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.activity.entity.ActivityCompanyEntity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.AddressUserType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityCompanyUtils {
    /**
     * Preference key under which the custom companies are saved as one JSON array;
     * getCustomCompanyList reads it and addCustomCompany rewrites it in full.
     */
    private static final String PREF_KEY_ACTIVITY_CUSTOM_COMPANY = "pref_key_activity_custom_company";

    /**
     * 获取本地保存的自定义企业
     * @param context
     * @return
     */
    public static ArrayList<ActivityCompanyEntity> getCustomCompanyList(Context context) {
        ArrayList<ActivityCompanyEntity> tempList = new ArrayList<>();
        //取本地自定义企业
        String str = LocalPreferences.getString(context, PREF_KEY_ACTIVITY_CUSTOM_COMPANY, "");
        // When nothing has been saved or the parse gives null, the method still returns an empty
        // list, never null.
        ArrayList<ActivityCompanyEntity> arrayList = GsonHelper.fromJson(str, new TypeToken<ArrayList<ActivityCompanyEntity>>(){}.getType());
        if(arrayList != null) {
            tempList.addAll(arrayList);
        }
        return tempList;
    }

    /**
     * 获取选择活动所属企业列表
     * @param context
     * @return
     */
    public static ArrayList<ActivityCompanyEntity> getActivityCompanyList(Context context) {
        ArrayList<ActivityCompanyEntity> companyEntities = new ArrayList<>();
        //取企业
        List<AddressModel> addressModelList = AddressCache.getAddressByType(context, AddressUserType.ORGANIZATION);
        if(addressModelList != null) {
            for(AddressModel addressModel : addressModelList) {
                companyEntities.add(new ActivityCompanyEntity(addressModel.getId(), addressModel.getName()));
            }
        }
        //取本地自定义企业
        companyEntities.addAll(getCustomCompanyList(context));
        return companyEntities;
    }

    /**
     * 获取默认企业
     * @return
     */
    public static ActivityCompanyEntity getDefaultCompany() {
        return null;
    }

    /**
     * 添加自定义企业
     * @param context
     * @param company
     * @return
     */
    public static long addCustomCompany(Context context, ActivityCompanyEntity company) {
        if (company != null) {
            ArrayList<ActivityCompanyEntity> companyEntities = getActivityCompanyList(context);
            for (ActivityCompanyEntity entity : companyEntities) {
                // The match is by exact name, and entries with an empty name are skipped; a
                // company already present returns its existing id and nothing is saved.
                if (entity != null && !TextUtils.isEmpty(entity.getName()) && entity.getName().equals(company.getName())) {
                    return entity.getId();
                }
            }
            //列表里没有此企业，加到本地
            ArrayList<ActivityCompanyEntity> tempList = getCustomCompanyList(context);
            tempList.add(company);
            // The whole custom list, old entries plus the new one, is reserialized and overwrites
            // the previous value.
            LocalPreferences.saveString(context, PREF_KEY_ACTIVITY_CUSTOM_COMPANY, GsonHelper.toJson(tempList));
            return company.getId();
        }
        return 0;
    }
}
