/*
 * Lists cached key groups whose first device reports type 13. It marks a group as near when one of
 * its devices matches a Bluetooth-scanned device, and lets the user trigger an open through
 * WanglongController. Data comes from CacheAccessControl: loadCache reads the groups and saved
 * default floors, and loadData appends one TikongModel per qualifying group to mData, sorts it and
 * sets the UiProgress state. The list is rebuilt after the settings screen returns, on pull to
 * refresh, when Bluetooth turns off and when the controller reports type 1. Each rebuild clears
 * mData first because loadData only appends. The Bluetooth receiver and the controller listener
 * are added in onCreate and removed in onDestroy.
 */
package com.taltevo.android.vendor.module.aclink.main.tikong;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.aclink.rest.aclink.DoorAccessDeviceDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupResp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongDevice;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.tikong.adapter.TikongAdapter;
import com.taltevo.android.vendor.module.aclink.main.tikong.controller.WanglongController;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.DefaultModel;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.model.TikongModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TikongActivity extends BaseFragmentActivity {

    /**
     * Request code for the settings screen; any result with this code triggers a reload in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 1;
    public ArrayList<TikongModel> mData;
    public TikongAdapter mTikongKeyAdapter;
    public ListView mListView;
    public DoorAccessGroupResp mDoorAccessGroupResp;
    public DefaultModel mTikongCache;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public FrameLayout mTopLayout;
    public UiProgress mUiProgress;
    public LinearLayout mlayoutTips;
    public WanglongController.WLListener mWLListener;


    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, TikongActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_tikong);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(btStateBroadcastReceiver,new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        initView();
        // loadCache must run before loadData, because loadData reads the mDoorAccessGroupResp and
        // mTikongCache that loadCache fills.
        loadCache();
        loadData(mDoorAccessGroupResp,mTikongCache);
        dataNotify();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so coming back from the settings screen reloads even when
        // nothing was saved.
        if (requestCode == REQUEST_CODE){
            loadCache();
            // mData is cleared because loadData appends instead of replacing.
            mData.clear();
            loadData(mDoorAccessGroupResp,mTikongCache);
        }
    }

    private void dataNotify() {
        // Type 1 rebuilds the list, marking devices as near; the listener is removed in onDestroy.
        mWLListener = new WanglongController.WLListener() {
            @Override
            public void onSuccess(int type, WanglongDevice device, String key) {
                if (type == 1) {
                    mData.clear();
                    loadData(mDoorAccessGroupResp, mTikongCache);
                }
            }

            @Override
            public void onFailed(String errmsg) {
            }
        };
        // The listener is registered after the first loadData, so only later type 1 reports cause
        // a rebuild.
        WanglongController.instance().registerListtener(mWLListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(btStateBroadcastReceiver);
        // Removes the listener registered in dataNotify so the controller stops calling into this
        // activity.
        WanglongController.instance().unRegisterListener(mWLListener);
    }

    private void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mlayoutTips = (LinearLayout) findViewById(R.id.layout_tips);

        mListView = (ListView) findViewById(R.id.listView);
        mData = new ArrayList<>();
        mTikongKeyAdapter = new TikongAdapter(this, mData, (devId, devName, devMac, devKey, ver) -> {
              // Queues hideProgress for 5000 ms later, so the progress view closes even if neither
              // callback arrives. It also runs after a callback has already hidden it.
              new Handler().postDelayed(this::hideProgress,5000);
              showProgress("正在呼梯...");
            // Each argument comes from the adapter's callback for the tapped row, and the outcome
            // is shown as a short toast.
            WanglongController.instance().openDoor(devId,devName,devMac,devKey,ver, new WanglongController.WLListener() {
                @Override
                public void onSuccess(int status, WanglongDevice device, String msg) {
                    hideProgress();
                    ToastManager.showToastShort(TikongActivity.this, "呼梯成功");
                }

                @Override
                public void onFailed(String errmsg) {
                    hideProgress();
                    ToastManager.showToastShort(TikongActivity.this, "呼梯失败.." + errmsg);
                }
            });
        });
        mListView.setAdapter(mTikongKeyAdapter);

        // getDefaultAdapter returns null on devices without Bluetooth, and that case is handled
        // the same as Bluetooth being off.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The current Bluetooth state decides whether the tip is shown.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()){
            mlayoutTips.setVisibility(View.GONE);
        }else {
            mlayoutTips.setVisibility(View.VISIBLE);
        }
        // 添加监听器
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped model is passed as JSON to the settings screen, and its result comes
                // back through onActivityResult.
                String jsonString = GsonHelper.toJson(mData.get(position));
                TikongSettingDefaultActivity.actionActivityForResult(TikongActivity.this, jsonString,REQUEST_CODE);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(()-> {
            refreshData();
        });

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        // All three callbacks are empty, so the empty, error and network-blocked states trigger no
        // follow-up action.
        mUiProgress = new UiProgress(this, new UiProgress.Callback(){

            @Override
            public void todoAfterEmpty() {

            }

            @Override
            public void todoAfterError() {

            }

            @Override
            public void todoAfterNetworkBlocked() {

            }
        });
        mUiProgress.attach(mTopLayout,mSwipeRefreshLayout);
        // The loading state stays until loadData switches it to success or empty.
        mUiProgress.loading();
    }

    private void loadCache() {
        // Default-floor settings are read only when cached groups exist. Otherwise mTikongCache
        // keeps its previous value, which is null on the first load.
        mDoorAccessGroupResp = CacheAccessControl.loadCacheWanglongDoorkey1(this);
        if (mDoorAccessGroupResp != null) {
            mTikongCache = CacheAccessControl.loadTikongSetting(this);
        }

    }

    private void loadData(DoorAccessGroupResp resp, DefaultModel cache) {
        if (resp != null) {
            List<DoorAccessGroupDTO> groups = resp.getGroups();
            // An empty group list shows the empty state, and the refresh spinner stops.
            if (groups != null && groups.size() > 0) {
                for (int i = 0; i < groups.size(); i++) {
                    DoorAccessGroupDTO doorAccessGroupDTO = groups.get(i);
                    List<DoorAccessDeviceDTO> devices = doorAccessGroupDTO.getDevices();
                    // Only the first device's type decides whether a group is kept; the loops
                    // below still check every device in the group for nearness.
                    if(devices!=null && devices.size() > 0 && devices.get(0).getDeviceType()==13){// 备注只取梯控的数据
                        TikongModel model = new TikongModel();
                        model.setDto(groups.get(i));

                        if (cache !=null && cache.getList()!=null && cache.getList().size()>0) {
                            for (int j = 0; j < cache.getList().size(); j++) {
                                // Cached defaults are matched by group id, and if several entries
                                // share an id the last one wins.
                                if (doorAccessGroupDTO.getId() == (cache.getList().get(j).getGroupId())) {
                                    model.setDefaultFloor(cache.getList().get(j).getFloorDTO());
                                }
                            }
                        }

                        // A group is near when any of its devices has the same devUnique as a
                        // scanned device. With several matches, the last scanned match becomes
                        // nearDevice.
                        List <WanglongDevice> tikongDevices = WanglongController.instance().getScanTikongDevices();
                        if (tikongDevices !=null && tikongDevices.size()>0){
                            for (int j = 0; j < tikongDevices.size(); j++) {
                                WanglongDevice device = tikongDevices.get(j);
                                for (DoorAccessDeviceDTO groupDevice : devices) {
                                    if (groupDevice.getDevUnique().equals(device.getDevUnique())){
                                        model.setNear(true);
                                        model.setNearDevice(device);
                                    }
                                }

                            }
                        }
                        mData.add(model);
                    }
                }
                // The order comes from TikongModel's comparison and is applied after all groups
                // have been added.
                Collections.sort(mData);

                mTikongKeyAdapter.notifyDataSetChanged();

                // Groups can exist while none of them qualifies, so the empty state is chosen from
                // the filtered count.
                if (mTikongKeyAdapter.getCount() == 0) {
                    mUiProgress.loadingSuccessButEmpty("暂无可用钥匙");
                } else {
                    mUiProgress.loadingSuccess();
                }
            } else {
                mUiProgress.loadingSuccessButEmpty("暂无可用钥匙");
            }
        } else {
            mUiProgress.loadingSuccessButEmpty("暂无可用钥匙");
        }
        // Every path ends here, so a pull to refresh always stops its spinner.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    // 清空扫描到的设备并重新加载数据
    private void refreshData() {
        List<WanglongDevice> tikongDevices = WanglongController.instance().getScanTikongDevices();
        if (tikongDevices !=null && tikongDevices.size()>0){
            // The scan results are discarded before the rebuild so that stale nearby devices are
            // not reused.
            tikongDevices.clear();
        }
        mData.clear();
        loadData(mDoorAccessGroupResp, mTikongCache);
    }

    public BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives 0, which matches neither case; the turning-on and turning-off
            // states are ignored as well.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    mlayoutTips.setVisibility(View.VISIBLE);
                    // The list is rebuilt when Bluetooth goes off, while turning it on only hides
                    // the tip.
                    refreshData();
                    break;

                case BluetoothAdapter.STATE_ON:
                    mlayoutTips.setVisibility(View.GONE);

                    break;
            }
        }
    };

}
