/*
 * Shows the user's bus QR keys in a gallery and keeps the loading, empty and error overlay in step
 * with the key requests. onCreate builds a ParkbusLayoutController over the list mData, which both
 * classes share, and fills that list from the local cache. onResume then starts a server request
 * and the controller's refresh timer. The controller calls back through OnParkbusRequestResult.
 * Those callbacks switch mProgress to success, empty or error, and the error overlay appears only
 * when no keys are on screen, so cached keys stay visible.
 */
package com.taltevo.android.vendor.modual.parkbus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrkeyCache;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.volley.vendor.RestRequestBase;

import java.util.ArrayList;

public class ParkbusActivity extends BaseFragmentActivity implements UiSceneView.OnUiSceneRetryListener, ParkbusLayoutController.OnParkbusRequestResult {
    private Progress mProgress;

    private ArrayList<QrKey> mData;
    private ParkbusLayoutController mLayoutController;

    private FrameLayout mContainer;

    private RelativeLayout mContainerLayout;

    private static final String EXTRA_TITLE = "title";

    /**
     * The context must be an Activity because it is cast to one for the transition animation. The
     * title is stored under the "displayName" extra.
     */
    public static void actionActivity(Context context, String title) {
        Intent intent = new Intent(context, ParkbusActivity.class);
        intent.putExtra("displayName", title);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initView creates the views and the controller, initProgress attaches
        // to those views, and loadCache needs the controller to exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parkbus);
        if (mActionBarTitle != null){
            setTitle(mActionBarTitle);
        }
        initView();
        initProgress();
        loadCache();
    }

    private void initView(){
        mContainer = (FrameLayout) findViewById(R.id.container);
        mContainerLayout = (RelativeLayout) findViewById(R.id.layout_container);
        // This list instance is handed to the controller, which replaces its contents in place, so
        // the size checks below see what the server returned.
        mData = new ArrayList<>();
        mLayoutController = new ParkbusLayoutController(this, mData);
        mLayoutController.setOnRequestResult(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mContainerLayout.addView(mLayoutController.layout(), layoutParams);
    }

    private void initProgress() {
        // Retrying after an error or an empty result sends the request again; the network-blocked
        // case does nothing.
        mProgress = new Progress(this, new Progress.Callback() {
            @Override
            public void todoAfterError() {
                loadData();
            }

            @Override
            public void todoAfterNetworkBlocked() {
            }

            @Override
            public void todoAfterEmpty() {
                loadData();
            }
        });
        mProgress.attach(mContainer, mContainerLayout);
    }

    private void loadCache(){
        QrkeyCache qrkeyCache = CacheDoorKey.loadParkbusQrkey(this);
        // Only a non-empty cache is applied, so the gallery shows the last known keys before the
        // network answers.
        if (qrkeyCache != null && qrkeyCache.getDataList() != null && qrkeyCache.getDataList().size() > 0) {
            mData.clear();
            mData.addAll(qrkeyCache.getDataList());
            mLayoutController.setIntroUrl(qrkeyCache.getIntroUrl());
            mLayoutController.notifySetDataChanged();
        }
    }

    public void loadData() {
        // The loading overlay appears only when nothing is displayed, so a refresh over cached
        // keys stays silent. Passing true makes the controller forward the result to
        // onRestComplete here.
        if (mData.size() == 0) {
            mProgress.loading();
        }
        mLayoutController.loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fetch starts on every resume, and then the controller starts its periodic QR refresh.
        loadData();
        mLayoutController.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLayoutController.onPause();
    }

    @Override
    public void onRestComplete(ArrayList<QrKey> data) {
        // Here data is the controller's shared list. An empty list shows the empty page with a
        // retry button, while a null list (no response body) or a non-empty one counts as success.
        if (data != null && data.size() == 0) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "对不起，您没有相关Bus的二维码", "刷新页面");
        } else {
            mProgress.loadingSuccess();
        }
    }

    @Override
    public void onRestError(int errorCode, String msg) {
        // Errors from background refreshes also arrive here; they are shown only while the list is
        // empty.
        if (mData.size() == 0) {
            mProgress.error(R.drawable.uikit_blankpage_empty_icon, "数据获取失败，请刷新试试", "刷新页面");
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    @Override
    public void onUiSceneRetry() {
        loadData();
    }
}
