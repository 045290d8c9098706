/*
 * Keeps the selected project's user info and a separate fallback community id in a private
 * SharedPreferences file, and notifies registered listeners when the selected project changes.
 * setCurrent serializes the model to JSON under one key, and getCurrent parses it back on each
 * call, so the stored JSON is the only persistent copy of the state. The fallback id is stored as
 * a long under another key, with 0 meaning unset. A project change is detected by comparing the
 * stored project id with the new one before listeners are called.
 */
package com.taltevo.android.vendor.custom.rongjiang.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoDTO;

import java.util.Objects;
import java.util.WeakHashMap;

public class RongJiangUserInfoHelper {
    public static final String SANDBOX = "shared_rongjiang";
    public static final String KEY = "current_rongjiang";
    public static final String KEY_ERONGJIANG = "current_erongjiang";
    /**
     * WeakHashMap holds its keys weakly, so a listener that is no longer referenced elsewhere
     * drops out on its own; the Void values carry nothing.
     */
    public static WeakHashMap<OnRongJiangChangedListener, Void> mOnRongJiangChangedListener = new WeakHashMap<>();
    public static void addOnCommunityChangedListener(OnRongJiangChangedListener listener) {
        if (mOnRongJiangChangedListener != null) {
            mOnRongJiangChangedListener.put(listener, null);
        }
    }

    public static void removeOnCommunityChangedListener(OnRongJiangChangedListener listener) {
        if (mOnRongJiangChangedListener != null) {
            mOnRongJiangChangedListener.remove(listener);
        }
    }
    /**
     * 通知项目切换
     */
    public static void notifyAddressChanged() {
        if (mOnRongJiangChangedListener == null
                || mOnRongJiangChangedListener.isEmpty()) {

            return;
        }

        // Iteration holds the CommunityHelper class lock, so it runs one at a time with other code
        // that synchronizes on that class.
        synchronized (CommunityHelper.class) {
            for (OnRongJiangChangedListener listener : mOnRongJiangChangedListener
                    .keySet()) {
                listener.onRongJiangChanged();
            }
        }

    }

    /**
     * 获取当前项目id
     */
    public static Long getCommunityId() {
        RongJiangUserInfoModel model = getCurrent();
        // Null when nothing is stored or when the stored record has no project id.
        return model == null ? null : model.getProjectId();
    }

    /**
     * Returns true and notifies listeners only when a record appears, disappears, or changes its
     * project id. For example, replacing project 5 with project 5 under another auth type returns
     * false and notifies no one.
     */
    public static boolean setCurrent(RongJiangUserInfoModel current) {
        boolean isChanged = false;
        // Read before the write so that the comparison below sees the old value.
        RongJiangUserInfoModel prev = getCurrent();
        final SharedPreferences preferences = ModuleApplication.getContext()
                .getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (current == null) {
            // getCurrent treats an empty string as no record.
            editor.putString(KEY, "");
        } else {
            // The display name is recomputed from authType on every save, and an unknown code
            // falls back to PARK's text through fromCode; this modifies the caller's object.
            current.setAuthTypeName("");
            if (current.getAuthType() != null)
                current.setAuthTypeName(RongjiangAuthType.fromCode(current.getAuthType()).getText());
            editor.putString(KEY, GsonHelper.toJson(current));
        }
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // getCurrent call right after this sees the new value.
        editor.apply();
        if ((prev != null && current == null) || (prev == null && current != null)
                || (prev != null && current != null && !Objects.equals(prev.getProjectId(), current
                .getProjectId()))) {
            isChanged = true;
            // 通知项目切换通知
            notifyAddressChanged();
        }
        return isChanged;
    }

    /**
     * Copies the five DTO fields into a new model and saves it through the model overload, which
     * also fills authTypeName.
     */
    public static boolean setCurrent(DingzhiRongjiangGetUserAuthInfoDTO info) {
        RongJiangUserInfoModel current = new RongJiangUserInfoModel();
        current.setUserName(info.getUserName());
        current.setAuthType(info.getAuthType());
        current.setProjectId(info.getProjectId());
        current.setProjectName(info.getProjectName());
        current.setProjectAliasName(info.getProjectAliasName());
        return setCurrent(current);
    }

    public static void setERongJiangCommunityId(Long ERongJiangCommunityId) {
        final SharedPreferences preferences = ModuleApplication.getContext()
                .getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Null is stored as 0, the same value the getter returns when nothing was saved.
        if (ERongJiangCommunityId == null) {
            editor.putLong(KEY_ERONGJIANG,0);
        } else {
            editor.putLong(KEY_ERONGJIANG,ERongJiangCommunityId);
        }
        editor.apply();
    }

    public static Long getERongJiangCommunityId() {
        final SharedPreferences preferences = ModuleApplication.getContext()
                .getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return preferences.getLong(KEY_ERONGJIANG,0);
    }

    /**
     * Only the id is set, and it is 0 when no fallback id was saved.
     */
    public static CommunityModel getERongJiangModel() {
        Long EERongJiangCommunityId = getERongJiangCommunityId();
        CommunityModel communityModel = new CommunityModel();
        communityModel.setId(EERongJiangCommunityId);
        return communityModel;
    }

    public static RongJiangUserInfoModel getCurrent() {
        final SharedPreferences preferences = ModuleApplication.getContext()
                .getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        // Parsed from the stored JSON on each call; a missing or empty value gives null.
        String json = preferences.getString(KEY, "");
        if (Utils.isEmpty(json)) {
            return null;
        }
        RongJiangUserInfoModel current = GsonHelper.fromJson(json, RongJiangUserInfoModel.class);
        return current;
    }

    /**
     * Implemented by code that must react when setCurrent switches the selected project.
     */
    public interface OnRongJiangChangedListener {
        public void onRongJiangChanged();
    }
}
