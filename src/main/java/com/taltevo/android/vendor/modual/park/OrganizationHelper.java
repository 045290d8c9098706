/*
 * Keeps the user's current organization as a JSON string in a private SharedPreferences file and
 * offers read-only accessors over it. setCurrent serializes the DTO with GsonHelper, and
 * getCurrent reads and parses it again on every call, so each accessor below re-parses the stored
 * JSON instead of caching it. All accessors treat a missing organization the same way: ids come
 * back as 0L, names and member status as null, and the scene type as tourist.
 */
package com.taltevo.android.vendor.modual.park;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.rentalv2.SceneType;

public class OrganizationHelper {

    public static final String KEY = "current_organization";
    public static final String SANDBOX = "shared_organization";

    /**
     * @return mCurrent organization
     */
    public static OrganizationDTO getCurrent() {
        // ModuleApplication.getContext() must already be set up before any call here; the key
        // reads as an empty string when nothing was ever stored.
        SharedPreferences sharedPreferences = ModuleApplication.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(KEY, "");
        return Utils.isNullString(json) ? null : GsonHelper.fromJson(json, OrganizationDTO.class);
    }

    /**
     * @param mCurrent organization
     */
    public static void setCurrent(OrganizationDTO mCurrent) {
        SharedPreferences sharedPreferences = ModuleApplication.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (null == mCurrent) {

            // Clearing writes an empty string instead of removing the key, so getCurrent sees the
            // same value as it does when nothing was ever stored.
            editor.putString(KEY, "");
        } else {
            String json = GsonHelper.toJson(mCurrent);
            editor.putString(KEY, json);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getCurrent call right after this already sees the new value.
        editor.apply();
    }

    public static Long getOrganizationId() {
        OrganizationDTO organization = getCurrent();
        // The 0L default applies only when no organization is stored; a stored DTO whose id is
        // null still returns null.
        return null == organization ? 0L : organization.getId();
    }


    public static Long getCommunityId() {
        OrganizationDTO organization = getCurrent();
        return null == organization ? 0L : organization.getCommunityId();
    }

    public static Long getAddressId() {
        OrganizationDTO organization = getCurrent();
        return null == organization ? 0L : organization.getAddressId();
    }

    public static String getName() {
        OrganizationDTO mCurrent = getCurrent();
        if (null == mCurrent) {
            return null;
        } else {
            // The name takes priority over the display name. For example, an empty name with
            // display name "North Park" gives "North Park", and both empty gives "".
            if (Utils.isNullString(mCurrent.getName())) {
                return Utils.isNullString(mCurrent.getDisplayName()) ? "" : mCurrent.getDisplayName();
            } else {
                return mCurrent.getName();
            }
        }
    }

    public static String getContactName() {
        OrganizationDTO mCurrent = getCurrent();
        if (null == mCurrent) {
            return null;
        } else {
             return Utils.isNullString(mCurrent.getContact()) ? "" : mCurrent.getContact();
        }
    }

    public static Byte getMemberStatus() {
        OrganizationDTO organizationDTO = getCurrent();
        return null == organizationDTO ? null : organizationDTO.getMemberStatus();
    }

    public static String getSceneType(Activity activity) {
        OrganizationDTO organizationDTO = getCurrent();
        // 未认证
        if (!RentalUtils.isAuth(activity)) {
            return SceneType.PARK_TOURIST.getCode();
        }
        // 已认证
        if (organizationDTO == null) {
            return SceneType.PARK_TOURIST.getCode();
        }
        // This check comes before the comparison below because comparing a null flag with 1 would
        // unbox it and throw.
        if (organizationDTO.getProjectManageFlag() == null) {
            return SceneType.PARK_TOURIST.getCode();
        }
        // A flag of 1 maps to the admin scene, and any other value, such as 0, maps to the
        // enterprise scene.
        return organizationDTO.getProjectManageFlag() == 1 ? SceneType.PM_ADMIN.getCode() : SceneType.ENTERPRISE.getCode();
    }
}
