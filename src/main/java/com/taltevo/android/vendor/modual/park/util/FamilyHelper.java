/*
 * Keeps the current family as JSON in its own private SharedPreferences file, following the same
 * pattern as OrganizationHelper but with a separate file name and key. setCurrent writes or blanks
 * the stored string, getCurrent parses it on every call, and both getters read through getCurrent.
 * A missing family yields null for both the id and the name.
 */
package com.taltevo.android.vendor.modual.park.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.family.GroupMembersAndFamilyInfoDTO;

public class FamilyHelper {

    public static final String KEY = "current_family";
    public static final String SANDBOX = "shared_family";

    /**
     * @return current family
     */
    public static GroupMembersAndFamilyInfoDTO getCurrent() {
        SharedPreferences sharedPreferences = ModuleApplication.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(KEY, "");
        return Utils.isNullString(json) ? null : GsonHelper.fromJson(json, GroupMembersAndFamilyInfoDTO.class);
    }

    /**
     * @param mCurrent family
     */
    public static void setCurrent(GroupMembersAndFamilyInfoDTO mCurrent) {
        SharedPreferences sharedPreferences = ModuleApplication.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (null == mCurrent) {

            // Blanking the value instead of removing the key keeps stored state the same as the
            // empty-string default that getCurrent reads.
            editor.putString(KEY, "");
        } else {
            String json = GsonHelper.toJson(mCurrent);
            editor.putString(KEY, json);
        }
        editor.apply();
    }

    public static Long getFamilyId() {
        GroupMembersAndFamilyInfoDTO family = getCurrent();
        // This returns null rather than 0L when nothing is stored, so callers must handle null.
        return null == family ? null : family.getFamilyId();
    }
    public static String getName() {
        GroupMembersAndFamilyInfoDTO mCurrent = getCurrent();
        if (null == mCurrent) {
            return null;
        } else {
            // Falls back from the family name to the display name and then to an empty string;
            // null comes back only when no family is stored.
            if (Utils.isNullString(mCurrent.getFamilyName())) {
                return Utils.isNullString(mCurrent.getFamilyDisplayName()) ? "" : mCurrent.getFamilyDisplayName();
            } else {
                return mCurrent.getFamilyName();
            }
        }
    }
}
