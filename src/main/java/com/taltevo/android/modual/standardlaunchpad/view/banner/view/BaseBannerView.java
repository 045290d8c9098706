/*
 * Holds the state every banner carousel shares: the activity, an inflater built from it, the
 * banner configuration, a title view controller and a banner list. Subclasses build their view in
 * getView and fill it in bindData.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerView {
    protected Activity mActivity;
    protected LayoutInflater mInflater;
    protected Banners mConfig;
    protected LaunchPadTitleViewController mLaunchPadTitleViewController;
    /**
     * Starts as an empty list, never null; the default style refills this same list in place,
     * while the gallery style replaces the reference.
     */
    protected List<BannerDTO> mBanners = new ArrayList<>();

    public BaseBannerView(Activity activity, Banners config, LaunchPadTitleViewController layoutManager) {
        this.mActivity = activity;
        // Without an activity no inflater is created, so mInflater stays null and a subclass's
        // getView cannot inflate.
        if (null != mActivity) {
            mInflater = LayoutInflater.from(mActivity);
        }
        this.mConfig = config;
        this.mLaunchPadTitleViewController = layoutManager;
    }

    public abstract View getView();
    public abstract void bindData(List<BannerDTO> banners);
}
