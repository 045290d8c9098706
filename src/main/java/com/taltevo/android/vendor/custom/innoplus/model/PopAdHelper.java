/*
 * Persists, separately for each community, the IDs of the current poster and splash ads plus the
 * splash countdown as a JSON string in a private SharedPreferences file, and reads them back as a
 * PopAdModel.
 */
package com.taltevo.android.vendor.custom.innoplus.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * <p>
 *     存储弹窗广告ID
 * </p>
 */
public class PopAdHelper {
    public static final String SANDBOX = "shared_pop_ad";

    public static final String PREF_POP_AD_ID = "pref_pop_ad_id";

    public static PopAdModel getCurrent() {
        SharedPreferences sp = ModuleApplication.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        // The key carries the community id, so community 12 reads "pref_pop_ad_id_12" and
        // switching community switches records.
        String popIdBean = sp.getString(PREF_POP_AD_ID+"_"+CommunityHelper.getCommunityId(), "");
        if (!Utils.isNullString(popIdBean)) {
            return GsonHelper.fromJson(popIdBean, PopAdModel.class);
        }
        // When nothing has been stored yet, callers get a default PopAdModel rather than null.
        return new PopAdModel();
    }

    public static void setCurrent(long posterId, long splashId, int splashCountdown) {
        PopAdModel popAdIdBean = new PopAdModel(posterId, splashId, splashCountdown);
        SharedPreferences sp = ModuleApplication.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREF_POP_AD_ID+"_"+CommunityHelper.getCommunityId(), GsonHelper.toJson(popAdIdBean));
        // apply writes to disk asynchronously, while the in-memory value is visible to getCurrent
        // at once.
        editor.apply();
    }
}
