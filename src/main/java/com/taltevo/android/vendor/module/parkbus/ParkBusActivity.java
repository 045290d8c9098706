/*
 * Shows the user's bus access QR codes in a swipeable gallery that ParkBusLayoutController builds
 * and drives, and shares its mData list with that controller. On create it builds the layout,
 * attaches a UiProgress overlay and fills the list from the local cache. Each resume starts a
 * network load and restarts the controller's refresh timer, and each pause stops that timer.
 * Request results come back through the OnParkBusRequestResult callbacks, which switch the overlay
 * between loading, loaded, empty and error states.
 */
package com.taltevo.android.vendor.module.parkbus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrkeyCache;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.volley.vendor.RestRequestBase;

import java.util.ArrayList;

public class ParkBusActivity extends BaseFragmentActivity implements ParkBusLayoutController.OnParkBusRequestResult {

    public FrameLayout mContainer;
    public RelativeLayout mContainerLayout;
    public UiProgress mProgress;
    /**
     * The same list instance is passed to the controller, so the cache load here and the
     * controller's parseData both fill it in place; reassigning this field would leave the two
     * looking at different lists.
     */
    public ArrayList<QrKey> mData = new ArrayList<>();

    public ParkBusLayoutController mLayoutController;

    /**
     * The context is cast to Activity to apply the open animations, so calling this with any other
     * context type throws ClassCastException after the activity has already been started.
     */
    public static void actionActivity(Context context, String title){
        Intent intent = new Intent(context, ParkBusActivity.class);
        intent.putExtra("displayName", title);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.aclink_activity_open_enter, R.anim.aclink_activity_open_exit);
    }

    private void initProgress() {
        // Only the empty-state retry reloads data; the error and network-blocked callbacks do
        // nothing.
        mProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                loadData();
            }

            @Override
            public void todoAfterError() {

            }

            @Override
            public void todoAfterNetworkBlocked() {

            }
        });
        // Must run after initView, because both containers are looked up there.
        mProgress.attach(mContainer, mContainerLayout);
    }

    private void initView(){
        mContainer = findViewById(R.id.container);
        mContainerLayout = findViewById(R.id.layout_container);
        // The controller keeps a reference to mData rather than a copy of its contents.
        mLayoutController = new ParkBusLayoutController(this, mData);
        mLayoutController.setOnRequestResult(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // layout() creates the controller's gallery, so it has to run before loadCache or any
        // other call that reaches mGallery.
        mContainerLayout.addView(mLayoutController.layout(), params);
    }

    private void loadCache() {
        // 读取保存的接口数据
        QrkeyCache cache = CacheAccessControl.loadParkbusQrkey(this);
        // Only a cache with at least one key replaces the list; a missing or empty cache leaves
        // mData empty, so the first loadData shows the loading overlay.
        if (cache != null && cache.getDataList() != null && cache.getDataList().size() > 0) {
            mData.clear();
            mData.addAll(cache.getDataList());
            mLayoutController.setIntroUrl(cache.getIntroUrl());
            mLayoutController.notifySetDataChanged();
        }
    }

    public void loadData() {
        // The spinner appears only when nothing is on screen yet; after a cache hit of, say, 3
        // keys the request runs without it.
        if (mData.size() == 0) {
            mProgress.loading();
        }
        // Passing true marks the request as an initial load, and only such loads are reported back
        // to onRestComplete here.
        mLayoutController.loadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_parkbus);
        if (!TextUtils.isEmpty(mActionBarTitle))
            setTitle(mActionBarTitle);
        // The order matters: views first, then the overlay that attaches to them, then the cache
        // that fills the gallery.
        initView();
        initProgress();
        loadCache();
    }


    @Override
    public void onPause() {
        super.onPause();
        mLayoutController.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first one right after onCreate.
        loadData();
        mLayoutController.onResume();
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void onRestComplete(ArrayList<QrKey> data) {
        // data is null when the response had no body; otherwise it is the shared mData list, so a
        // reply with no usable keys still counts as non-empty when cached keys are already in the
        // list.
        if (data == null || data.isEmpty()) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,
                    "对不起，您没有相关Bus的二维码",
                    "刷新页面");
        } else {
            mProgress.loadingSuccess();
        }
    }

    @Override
    public void onRestError(int errorCode, String requestType) {
        // With codes already shown, a failed request leaves them on screen and shows no error
        // overlay.
        if (mData.size() == 0) {
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon,
                    "数据获取失败，请刷新试试",
                    "刷新页面");
        }
    }
}
