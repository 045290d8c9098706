/*
 * Stores the workbench's current organization as JSON in private shared preferences and parses it
 * again on every read. An empty string stands for no organization. setCurrent writes the new
 * value, compares it with the old one by id, and calls the registered listeners only when it
 * changed. The getters derive the id, name and status from getCurrent, with 0 or "" when there is
 * none.
 */
package com.taltevo.android.modual.workbench;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.Set;
import java.util.WeakHashMap;

/**
 * 工作台的当前公司，与 AddressHelper 的当前地址分开保存
 */
public class WorkbenchHelper {

    private static final String SANDBOX = "shared_workbench";
    private static final String KEY = "current_organization";

    /**
     * Weak keys drop a listener once nothing else refers to it; the values are unused.
     */
    private static WeakHashMap<OnOrganizationChangedListener, Void> mOnOrganizationChangedListener = new WeakHashMap<>();

    public static AddressModel getCurrent() {
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(KEY, "");
        return Utils.isEmpty(json) ? null : GsonHelper.fromJson(json, AddressModel.class);
    }

    public static boolean setCurrent(AddressModel organization) {
        AddressModel prev = getCurrent();
        SharedPreferences.Editor editor = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        // No organization is stored as an empty string, which getCurrent reads back as null.
        editor.putString(KEY, organization == null ? "" : GsonHelper.toJson(organization));
        // apply updates the in-memory preferences at once, so a getCurrent right after this
        // already sees the new value.
        editor.apply();

        // Example: none to id 5 is a change, id 5 to id 7 is a change, id 5 to id 5 is not, and
        // none to none is not.
        boolean isChanged = (prev == null) != (organization == null)
                || (prev != null && !prev.getId().equals(organization.getId()));
        if (isChanged) {
            notifyOrganizationChanged();
        }
        return isChanged;
    }

    /**
     * @return 当前公司的 id，没有当前公司时为 0
     */
    public static Long getOrgId() {
        AddressModel organization = getCurrent();
        // Gives 0 when there is no organization or it has no id.
        return organization == null || organization.getId() == null ? 0L : organization.getId();
    }

    public static String getCompanyName() {
        AddressModel organization = getCurrent();
        return organization == null ? "" : organization.getDisplayName();
    }

    public static int getMemberStatus() {
        AddressModel organization = getCurrent();
        return organization == null ? 0 : organization.getStatus();
    }

    public interface OnOrganizationChangedListener {
        void onOrganizationChanged();
    }

    public static void addOrganizationListener(OnOrganizationChangedListener listener) {
        // Adding the same listener twice keeps one entry, so it is called once.
        mOnOrganizationChangedListener.put(listener, null);
    }

    public static void removeOrganizationListener(OnOrganizationChangedListener listener) {
        mOnOrganizationChangedListener.remove(listener);
    }

    private static void notifyOrganizationChanged() {
        synchronized (WorkbenchHelper.class) {
            Set<OnOrganizationChangedListener> listeners = mOnOrganizationChangedListener.keySet();
            for (OnOrganizationChangedListener listener : listeners) {
                listener.onOrganizationChanged();
            }
        }
    }
}
