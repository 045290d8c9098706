/*
 * Holds the shared state of a launch pad navigator. The constructor stores the activity, layout
 * id, launchpad type, item group and data listener, then parses the group's instance config into a
 * Navigator and settles the column count. Subclasses build their view in getView and fill it in
 * bindData. onDestory drops the activity reference, so nothing that needs mContext may run after
 * it.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Navigator;

import java.util.List;

public abstract class BaseNavigatorView {

    protected Activity mContext;
    protected int DEFAULT_COLOMN_COUNT = 4;
    protected int mColumnCount = DEFAULT_COLOMN_COUNT;
    protected Navigator mConfig;
    protected LayoutInflater mInflater;
    protected String mInstanceConfig;
    protected Long mLayoutId;
    protected int mLaunchpadType;
    protected ItemGroupDTO mItemGroup;
    protected OnDataListener mOnDataListener;

    public BaseNavigatorView(Activity context, int launchpadType, Long layoutId, ItemGroupDTO itemGroup, OnDataListener onDataListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mLayoutId = layoutId;
        this.mLaunchpadType = launchpadType;
        this.mItemGroup = itemGroup;
        this.mOnDataListener = onDataListener;
        try {
            if (mItemGroup != null && mItemGroup.getInstanceConfig() != null) {
                // The instance config is converted to a Navigator by a round trip through JSON,
                // and the JSON text stays in mInstanceConfig.
                mInstanceConfig = GsonHelper.toJson(mItemGroup.getInstanceConfig());
                mConfig = GsonHelper.fromJson(mInstanceConfig, Navigator.class);

            }

            if (mItemGroup != null && mItemGroup.getColumnCount() != null) {
                mColumnCount = mItemGroup.getColumnCount();
                // A zero or negative column count falls back to 4, and a null one leaves the
                // default untouched.
                if (mColumnCount <= 0) {
                    mColumnCount = DEFAULT_COLOMN_COUNT;
                }
            }
        } catch (Exception e) {
            // A failure is only logged, leaving mConfig null if parsing failed and the column
            // count at the default.
            e.printStackTrace();
        }
    }

    public void onDestory() {
        this.mContext = null;
    }

    public abstract View getView(LinearLayout bgLayout, ViewGroup parentView);

    public abstract void bindData(List<LaunchPadApp> apps);


}
