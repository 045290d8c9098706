/*
 * Launchpad fragment that shows the current community name as its title and builds its launchpad
 * from a layout id passed in the "layoutId" argument. initData reads that id and the current
 * community from CommunityHelper, and the title and layout-helper setup read the fields it sets.
 * EventBus registration lasts from onCreate to onDestroy, so ConfigLaunchPadRefreshEvent can
 * enable or disable pull-to-refresh for a matching layout id. A title tap opens
 * CommunitySwitchActivity with request code 0, and a successful result stores the chosen
 * community. onCommunityChanged reloads the launchpad when the community id has changed, and
 * onContentDirty refreshes the title from CommunityCache.
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandardCommunityLaunchpadFragment extends BaseToolbarAnimationLaunchpadFragment {

    /**
     * Stays null when the fragment has no arguments; in that case refresh events are ignored and
     * null is passed to the layout helper.
     */
    private Long mLayoutId;
    private CommunityModel mCurrentCommunity;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigLaunchPadRefreshEvent(ConfigLaunchPadRefreshEvent event) {
        // Long values are compared through longValue(), because != on two Long objects would
        // compare references. A null swipe layout means the view does not exist yet, so the event
        // is dropped.
        if (null == event || null == event.layoutId || null == mLayoutId
                || event.layoutId.longValue() != mLayoutId.longValue() || null == mSwipeRefreshLayout) {
            return;
        }

        // The widget and the inherited mRefreshEnable flag are updated together so they stay in
        // step.
        mSwipeRefreshLayout.setEnabled(event.refreshEnable);
        mRefreshEnable = event.refreshEnable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the registration spans the
        // whole fragment instance, including view recreation.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mScrollalbeToolbar.getMenu().findItem(R.id.menu_alert).setVisible(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //选择了不同的小区的话，设置当前小区
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    CommunityModel model = (CommunityModel) data.getSerializableExtra("community");
                    CommunityHelper.setCurrent(model);
                }
                break;

            default:
                // Request codes this fragment did not start are passed on to the base class.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if(null != bundle) {
            // Bundle.getLong returns 0 when the key is missing, so an argument bundle without
            // "layoutId" gives an id of 0 rather than null.
            mLayoutId = bundle.getLong("layoutId");
        }
        mCurrentCommunity = CommunityHelper.getCurrent();
    }

    @Override
    protected int getLaunchpadType() {
        // The launchpad type 1 is passed to the layout helper in initLaunchPadLayoutViewHelper.
        return 1;
    }

    @Override
    protected void initTitle() {
        if (null != mTvTitle && null != mCurrentCommunity) {
            mTvTitle.setText(mCurrentCommunity.getName());
        }
    }

    @Override
    protected void onClickTitle() {
        CommunitySwitchActivity.actionActivityForResult(this, 0);
    }

    @Override
    protected void initLaunchPadLayoutViewHelper(StandardLaunchPadLayoutViewHelper launchPadLayoutViewHelper, ObservableNestedScrollView rootScrollView) {
        if (null != launchPadLayoutViewHelper) {
            launchPadLayoutViewHelper.init(getActivity(), rootScrollView, getLaunchpadType(), mLayoutId, mRequestHandler, this);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        super.onContentDirty(uri);
        // The cache lookup needs an id, so without a current community the title is left
        // unchanged.
        if (mCurrentCommunity == null || mCurrentCommunity.getId() == null)
            return;
        // Reload the current community from the cache and refresh the title
        CommunityModel communityModel = CommunityCache.getCommunityModelById(getContext(),mCurrentCommunity.getId());
        if (communityModel != null) {
            mCurrentCommunity = communityModel;
            // A fresh cached copy is written back to CommunityHelper so that other readers see the
            // same data that is shown in the title.
            CommunityHelper.setCurrent(mCurrentCommunity);
            mTvTitle.setText(mCurrentCommunity.getName());
        }
    }

    @Override
    public void onCommunityChanged() {
        // The work is posted to mHandler, so it runs later on that handler's thread rather than
        // inside the caller.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // When there is no current community the new id stays 0. For example, if the
                // previous community had id 5 and none is now set, 0 != 5 and the layout is
                // reloaded.
                long newCommunityId = 0;
                CommunityModel model = CommunityHelper.getCurrent();
                if (null != model && null != model.getId()) {
                    newCommunityId = model.getId();
                }

                if (null != mCurrentCommunity
                        && newCommunityId != mCurrentCommunity.getId()
                        && null != mLaunchPadLayoutViewHelper) {
                    mLaunchPadLayoutViewHelper.update();
                }

                mCurrentCommunity = CommunityHelper.getCurrent();
                // The title width is reset to WRAP_CONTENT before the text is set, so the title
                // resizes to fit the new name.
                Toolbar.LayoutParams layoutparams = (Toolbar.LayoutParams) mTvTitle.getLayoutParams();
                layoutparams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mTvTitle.setLayoutParams(layoutparams);
                mTvTitle.setText(null == mCurrentCommunity ? "" : mCurrentCommunity.getName());
            }
        });

    }

    @Override
    public void onAddressChanged() {

    }

}
