/*
 * Base for one server-configured tab. The pager sets the config JSON and the name, and each
 * subclass names its fragment class. The arguments bundle and the fragment are built from these,
 * and getFragment creates the page by reflection and attaches getArguments.
 */
package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 服务端配置的一个首页Tab（IndexDTO）：按其类型与配置（configJson）给出Tab的页。
 */
public abstract class BaseCombo {
    public static final String KEY_DISPLAY_NAME = "displayName";
    public static final String KEY_PARAM = "param";
    public static final String KEY_INDEX = "key_index";

    protected String mData;
    protected String mName;

    /**
     * Tab的配置（configJson）
     */
    public void setData(String data) {
        mData = data;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * Subclasses can return false to hide a tab, and the pager skips hidden tabs.
     */
    public boolean isVisible() {
        return true;
    }

    public abstract String getFragmentClassName();

    /**
     * 页的参数：Tab名、配置，并标明是首页的页
     */
    public Bundle getArguments() {
        // A new bundle is made on each call, so callers can add keys without affecting one
        // another.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DISPLAY_NAME, mName);
        bundle.putString(KEY_PARAM, mData);
        bundle.putBoolean(KEY_INDEX, true);
        return bundle;
    }

    public Fragment getFragment() {
        try {
            // The named class needs a public no-argument constructor.
            Fragment fragment = (Fragment) Class.forName(getFragmentClassName()).newInstance();
            fragment.setArguments(getArguments());
            return fragment;
        } catch (Exception e) {
            // Any failure, such as a missing class or a class that is not a Fragment, is rethrown
            // unchecked with the class name.
            throw new IllegalStateException("Cannot create " + getFragmentClassName(), e);
        }
    }
}
