/*
 * Shows the user's elevator-control keys as a refreshable list and lets them call a lift over
 * Bluetooth. onCreate registers a Bluetooth state receiver, builds the views, reads cached
 * door-key groups and per-group default floors through loadCache, then loadData turns them into
 * TikongModel rows and marks the rows whose devices appear in WanglongController's scan list.
 * Pull-to-refresh, Bluetooth turning off, controller callbacks with code 1 and returning from
 * TikongSettingDefaultActivity all clear mData and rerun loadData, because loadData only appends.
 * Tapping a row opens the default-floor settings for that group, and the adapter's openDoor
 * callback sends the call through WanglongController.
 */
package com.taltevo.android.vendor.modual.accesscontrol.tikong;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongDevice;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.adapter.TikongAdapter;
import com.taltevo.android.vendor.module.aclink.main.tikong.controller.WanglongController;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.model.DefaultModel;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.model.TikongModel;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.aclink.rest.aclink.DoorAccessDeviceDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TikongActivity extends BaseFragmentActivity {

    /**
     * Cached door-key groups from loadCache; null means nothing is cached, and loadData then shows
     * the empty scene.
     */
    private DoorAccessGroupResp mDoorAccessGroupResp;
    /**
     * Per-group default floors. They are read only when groups are cached, so a later loadCache
     * that finds no groups leaves the previous value in place.
     */
    private DefaultModel mTikongCache;
    private ListView mListView;

    /**
     * Request code for TikongSettingDefaultActivity; onActivityResult reloads on it whatever the
     * result code is.
     */
    private static final int REQUEST_CODE = 0x01;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, TikongActivity.class);
        context.startActivity(intent);
    }

    private UiSceneView mUiSceneView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FrameLayout mTopLayout;
    private LinearLayout mlayoutTips;

    private TikongAdapter mTikongKeyAdapter;
    /**
     * The same list instance is handed to the adapter, so rows are cleared and appended in place
     * and the adapter is notified, never replaced.
     */
    private ArrayList<TikongModel> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tikong);

        // Paired with unregisterReceiver in onDestroy; the receiver touches mlayoutTips, which
        // initView sets right after this call.
        registerReceiver(btStateBroadcastReceiver, new IntentFilter(
                BluetoothAdapter.ACTION_STATE_CHANGED));

        initView();
        // Order matters: loadCache fills the two fields loadData reads, and the controller
        // listener is registered only after the first list build.
        loadCache();
        loadData(mDoorAccessGroupResp, mTikongCache);
        dataNotify();
    }

    private void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mlayoutTips = (LinearLayout) findViewById(R.id.layout_tips);
        mListView = (ListView) findViewById(R.id.listView);
        mData = new ArrayList<>();
        mTikongKeyAdapter = new TikongAdapter(this,mData, new TikongAdapter.OnHandleDeviceListener() {
            @Override
            public void openDoor(String userKey, String kcode, String keyVerifyCode, String aesIV, byte[] userKeyData) {
                // The progress indicator is hidden after 5000 ms even if the controller never
                // calls back; an earlier callback hides it first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                    }
                }, 5000);
                showProgress("正在呼梯...");
                // Each outcome is reported by toast; the error code, device and state string
                // passed to onSuccess are not used here.
                WanglongController.instance().openDoor(userKey, kcode, keyVerifyCode, aesIV, userKeyData, new WanglongController.WLListener() {
                    @Override
                    public void onSuccess(int errorCode, WanglongDevice makerId, String miniprogramState) {
                        hideProgress();
                        ToastManager.showToastShort(TikongActivity.this, "呼梯成功");
                    }

                    @Override
                    public void onFailed(String msg) {
                        hideProgress();
                        ToastManager.showToastShort(TikongActivity.this, "呼梯失败.." + msg);
                    }
                });
            }
        });
        mListView.setAdapter(mTikongKeyAdapter);

        // The current Bluetooth state decides whether the tip is shown.
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter counts as disabled and shows the tip; later changes
        // come from btStateBroadcastReceiver.
        if (btAdapter != null && btAdapter.isEnabled()) {
            mlayoutTips.setVisibility(View.GONE);
        } else {
            mlayoutTips.setVisibility(View.VISIBLE);
        }

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's model is passed as a JSON string, so the settings screen works on a
                // copy, and its changes reach this list only through the cache reload in
                // onActivityResult.
                String tikongModel = GsonHelper.toJson(mData.get(position));
                TikongSettingDefaultActivity.actionActivityForResult(TikongActivity.this,tikongModel,REQUEST_CODE);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                refreshData();
            }
        });

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        // The scene view wraps the refresh layout and is added to top_layout; loadData switches it
        // between EMPTY and LOADING_SUCCESS, with retry disabled.
        mUiSceneView = new UiSceneView(this, mSwipeRefreshLayout);
        mUiSceneView.setEmptyMsg("暂无可用钥匙");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setEmptyImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setRetryOnFailEnable(false);
        mTopLayout.addView(mUiSceneView.getView());
    }

    /**
     * Clears the controller's scanned-device list in place, so rebuilt rows are not marked near
     * until devices are scanned again; the groups are rebuilt from the fields already loaded,
     * without rereading the cache.
     */
    private void refreshData() {
        List<WanglongDevice> tikongDevices = WanglongController.instance().getScanTikongDevices();
        if (tikongDevices!=null&&tikongDevices.size()>0){
            tikongDevices.clear();
        }
        mData.clear();
        loadData(mDoorAccessGroupResp,mTikongCache);
    }

    /**
     * Registers one controller listener; only errorCode 1 rebuilds the list so near marks follow
     * the latest scan, and other codes and failures are ignored.
     */
    private void dataNotify() {
        WanglongController.instance().registerListtener(new WanglongController.WLListener() {
            @Override
            public void onSuccess(int errorCode, WanglongDevice makerId, String miniprogramState) {

                if (errorCode == 1) {
                    // mData is cleared first, so each such callback rebuilds the rows.
                    mData.clear();
                    loadData(mDoorAccessGroupResp, mTikongCache);
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Default floors are read only when door-key groups exist, because rows are built from groups
     * alone.
     */
    private void loadCache() {
        mDoorAccessGroupResp = CacheDoorKey.loadCacheWanglongDoorkey1(this);
        if (mDoorAccessGroupResp!=null){
            mTikongCache = CacheDoorKey.loadTikongSetting(this);
        }
    }

    /**
     * 加载梯控信息
     */
    private void loadData(DoorAccessGroupResp doorAccessGroupResp, DefaultModel cache) {
        // Appends one row per group whose first device has type 13, so callers must clear mData
        // first. Example: groups whose first devices are typed 13, something else, and 13 give two
        // rows; a group with a null or empty device list is skipped.
        if (doorAccessGroupResp != null) {
            List<DoorAccessGroupDTO> groups = doorAccessGroupResp.getGroups();
            if (groups != null && groups.size()>0){

                for (int i = 0; i < groups.size(); i++) {
                    DoorAccessGroupDTO dto = groups.get(i);
                    List<DoorAccessDeviceDTO> devices = dto.getDevices();
                    if (devices!=null&&devices.size()>0){
                        if (devices.get(0).getDeviceType().byteValue()==(byte)13) {
                            TikongModel tikongModel = new TikongModel();
                            tikongModel.setDto(groups.get(i));
                            //从缓存中取出该分组的默认楼层
                            if (cache != null && cache.getList()!=null && cache.getList().size()>0){
                                for (int j = 0; j < cache.getList().size(); j++) {
                                    // If the cache lists this group more than once, the last
                                    // matching entry's floor wins.
                                    if (dto.getId() == cache.getList().get(j).getGroupId()) {
                                        tikongModel.setDefaultFloor(cache.getList().get(j).getFloorDTO());
                                    }
                                }
                            }
                            // A row is near when any device of its group shares a devUnique with a
                            // scanned device; with several matches, the last scanned match becomes
                            // nearDevice.
                            List<WanglongDevice> devs = WanglongController.instance().getScanTikongDevices();
                            //遍历蓝牙设备列表
                            if (devs != null && devs.size()>0) {
                                for (int k = 0; k < devs.size(); k++) {
                                    WanglongDevice device = devs.get(k);
                                    for (DoorAccessDeviceDTO deviceDTO : devices) {
                                        if (deviceDTO.getDevUnique().equals(device.getDevUnique())) {
                                            tikongModel.setNear(true);
                                            tikongModel.setNearDevice(device);
                                        }
                                    }
                                }
                            }
                            mData.add(tikongModel);
                        }
                    }
                }
                // Sorted by TikongModel's own ordering before the adapter is notified; an empty
                // result shows the EMPTY scene.
                Collections.sort(mData);
                mTikongKeyAdapter.notifyDataSetChanged();
                if (mTikongKeyAdapter.getCount() == 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }
            }
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }

        // Reached on every path, so the pull-to-refresh spinner stops whether or not any rows were
        // built.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, which falls to the default case and changes nothing;
            // only STATE_ON and STATE_OFF act.
            int state = intent.
                    getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (state) {
                case BluetoothAdapter.STATE_ON:
                    mlayoutTips.setVisibility(View.GONE);
                    break;
                case BluetoothAdapter.STATE_OFF:
                    mlayoutTips.setVisibility(View.VISIBLE);
                    // Turning Bluetooth off also refreshes, which clears the scan list so no row
                    // stays marked near.
                    refreshData();
                    break;
                default:

                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(btStateBroadcastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads both caches, because the settings screen writes default floors through
        // CacheDoorKey, and then rebuilds; resultCode is not checked, so backing out also reloads.
        if (requestCode == REQUEST_CODE) {
            loadCache();
            mData.clear();
            loadData(mDoorAccessGroupResp,mTikongCache);
        }
    }
}
