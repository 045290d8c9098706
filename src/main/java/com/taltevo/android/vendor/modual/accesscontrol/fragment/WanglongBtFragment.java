/*
 * Lists nearby Bluetooth door and elevator devices the user may operate, and sends open or call
 * commands to them. The cached DoorAccessGroupResp is loaded first. loadData then matches its
 * devices against the devices WanglongController has scanned and adds the matches, with names and
 * keyU, to dataList, which WanglongBtAdapter displays. A controller listener re-runs that match on
 * certain events, and swipe-to-refresh clears the lists and re-runs it. A broadcast receiver and
 * the enable-Bluetooth activity result switch between the device list and the "Bluetooth off"
 * view. The receiver is registered in onViewCreated and released in onDestroyView, which also
 * destroys the controller.
 */
package com.taltevo.android.vendor.modual.accesscontrol.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.accesscontrol.adapter.WanglongBtAdapter;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongDevice;
import com.taltevo.android.vendor.module.aclink.main.tikong.controller.WanglongController;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.aclink.rest.aclink.DoorAccessDeviceDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupResp;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class WanglongBtFragment extends BaseFragment {

    private final String TAG = WanglongBtFragment.class.getSimpleName();
    /**
     * Request code for the system enable-Bluetooth prompt, checked again in onActivityResult.
     */
    private final int REQUEST_ENABLE_BT = 1;

    private ListView listView;
    private WanglongBtAdapter btAdapter;
    /**
     * Backing list of the adapter. loadData only appends to it, and swipe-to-refresh clears it.
     */
    private ArrayList<WanglongDevice> dataList;

    private LinearLayout tipsLayout;

    /**
     * Set from the cache in loadCache. It is the only source loadData is ever given in this class.
     */
    private DoorAccessGroupResp mDoorAccessGroupResp;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private LinearLayout unableView;
    private Button settingBtBtn;

    public static WanglongBtFragment newInstance() {
        return new WanglongBtFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_accesscontrol_wanglong_bt, container, false);
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // isEnabled() reports whether the adapter is on now. The receiver below updates the
        // views when the state actually changes. getDefaultAdapter() returns null on devices
        // without Bluetooth.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            unableView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.VISIBLE);
        } else {
            unableView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.INVISIBLE);
        }

        // Registered here and unregistered in onDestroyView, so each view has one registration.
        getContext().registerReceiver(btStateBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        loadCache();
        // The cache must be loaded first, or loadData gets null and only stops the refresh
        // indicator.
        loadData(mDoorAccessGroupResp);
        dataNotify();
        checkSystemVersion();
    }

    private void initViews(View contentView) {
        tipsLayout = (LinearLayout) contentView.findViewById(R.id.layout_tips);
        unableView = (LinearLayout) contentView.findViewById(R.id.view_unenable);
        settingBtBtn = (Button) contentView.findViewById(R.id.btn_settingBt);
        settingBtBtn.setOnClickListener(mMildClickListener);
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        listView = (ListView) contentView.findViewById(R.id.listView);
        dataList = new ArrayList<>();
        // cmdType "1" means open the door. Any other value is an elevator call, which changes only
        // the progress text and the toasts.
        btAdapter = new WanglongBtAdapter(getContext(), dataList, new WanglongBtAdapter.OnHandleDeviceListener() {
            @Override
            public void openDoor(final String devUnique, final String keyU, final String keyV,
                                 final String cmdType, final byte[] timestamp) {
                // Hides the progress after 5000 ms as a fallback, even if the controller never
                // calls back. Either callback hides it sooner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                    }
                }, 5000);
                if (cmdType.equals("1")) {
                    showProgress("正在开门...");
                } else {
                    showProgress("正在呼梯...");
                }
                // Both outcomes hide the progress first, then show a short toast. A failure toast
                // adds the controller's message.
                WanglongController.instance().openDoor(devUnique, keyU, keyV, cmdType, timestamp, new WanglongController.WLListener() {
                    @Override
                    public void onSuccess(int wlType, WanglongDevice device, String msg) {
                        hideProgress();
                        if (cmdType.equals("1")) {
                            ToastManager.showToastShort(getContext(), "开门成功");
                        } else {
                            ToastManager.showToastShort(getContext(), "呼梯成功");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        hideProgress();
                        if (cmdType.equals("1")) {
                            ToastManager.showToastShort(getContext(), "开门失败.." + msg);
                        } else {
                            ToastManager.showToastShort(getContext(), "呼梯失败.." + msg);
                        }
                    }
                });
            }
        });
        // The empty header and footer add spacing rows around the list. They come before
        // setAdapter, as older ListView versions require.
        listView.addHeaderView(new ViewStub(getContext()));
        listView.addFooterView(new ViewStub(getContext()));
        listView.setAdapter(btAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the shown list and the list returned by getScanAcDevices before
                // rebuilding from the cached response.
                dataList.clear();
                List<WanglongDevice> list = WanglongController.instance().getScanAcDevices();
                if (list != null && list.size() > 0) {
                    list.clear();
                }
                loadData(mDoorAccessGroupResp);
            }
        });

        // Runs during initViews, before onViewCreated sets visibility, so it checks the visibility
        // the tips layout is inflated with.
        hideTips();
    }

    private void checkSystemVersion() {
        // Below API 18 (Android 4.3), only a warning dialog appears. Its OK button just dismisses
        // it, and setup carries on regardless.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            new androidx.appcompat.app.AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("对不起，您的系统版本太低，本功能需要Android4.3及以上版本才能使用")
                    .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onViewCreated. The controller is destroyed along with the
        // view.
        getContext().unregisterReceiver(btStateBroadcastReceiver);
        WanglongController.instance().destroy();
    }

    public void showTipsDialog(String tip) {

        // A null message falls back to the same text as the title.
        if (tip == null) {
            tip = "提示";
        }

        new androidx.appcompat.app.AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage(tip)
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming re-runs the device match against the cached response.
                        loadData(mDoorAccessGroupResp);
                    }
                }).create().show();
    }

    private void hideTips() {
        // After 3 seconds the tips slide up by their own height over 300 ms and then become
        // invisible. The height is read when the delayed task runs, after layout.
        if (tipsLayout.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(tipsLayout, "y", 0, -tipsLayout.getHeight());
                    animator.setDuration(300);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            tipsLayout.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();
                }
            }, 3000);
        }
    }

    private void dataNotify() {
        // Registers a listener whose success callback rebuilds the list whenever wlType is 2.
        // Failures are ignored.
        WanglongController.instance().registerListtener(new WanglongController.WLListener() {
            @Override
            public void onSuccess(int wlType, WanglongDevice device, String msg) {
                if (wlType == 2) {
                    loadData(mDoorAccessGroupResp);
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // load data
    ///////////////////////////////////////////////////////////////////////////
    private void loadCache() {
        // May return null. loadData then leaves dataList unchanged.
        mDoorAccessGroupResp = CacheDoorKey.loadCacheWanglongDoorkey1(getContext());
    }

    /**
     * Runs a triple loop over groups, the scanned devices, and each group's devices. A scanned
     * device is shown when a group device has type byte 0x0F and the same devUnique. It then takes
     * that device's name and the group's keyU. For example, one group with 3 devices and 2 scanned
     * devices makes 6 comparisons.
     */
    private void loadData(DoorAccessGroupResp doorAccessGroupResp) {
        if (doorAccessGroupResp != null) {
            List<DoorAccessGroupDTO> doorAccessGroupDTOList = doorAccessGroupResp.getGroups();
            if (doorAccessGroupDTOList != null && doorAccessGroupDTOList.size() > 0) {
                for (int i = 0; i < doorAccessGroupDTOList.size(); i++) {
                    DoorAccessGroupDTO doorAccessGroupDTO = doorAccessGroupDTOList.get(i);
                    List<DoorAccessDeviceDTO> devicesDTOList = doorAccessGroupDTO.getDevices();
                    if (devicesDTOList != null && devicesDTOList.size() > 0) {
                        List<WanglongDevice> scanDeviceList = WanglongController.instance().getScanAcDevices();
                        if (scanDeviceList != null && scanDeviceList.size() > 0) {
                            for (int j = 0; j < scanDeviceList.size(); j++) {
                                WanglongDevice wldevice = scanDeviceList.get(j);
                                for (int k = 0; k < devicesDTOList.size(); k++) {
                                    DoorAccessDeviceDTO doorAccessDeviceDTO = devicesDTOList.get(k);
                                    // getDeviceType() and getDevUnique() are dereferenced without
                                    // null checks, so every group device needs both values.
                                    if (doorAccessDeviceDTO.getDeviceType().byteValue() == (byte) 0x0F &&
                                            doorAccessDeviceDTO.getDevUnique().equals(wldevice.getDevUnique())) {
                                        wldevice.setDeviceName(doorAccessDeviceDTO.getDeviceName());
                                        wldevice.setDevUnique(doorAccessDeviceDTO.getDevUnique());
                                        wldevice.setKeyU(doorAccessGroupDTO.getKeyU());
                                        // Duplicate check uses WanglongDevice.equals, so repeated
                                        // runs don't add the same device twice. A device matched
                                        // by several groups keeps the last group's keyU.
                                        if (!dataList.contains(wldevice)) {
                                            dataList.add(wldevice);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Only called when the response has at least one group. The refresh indicator
                // below is always stopped, even with no response.
                btAdapter.notifyDataSetChanged();
            }
        }
        mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted enable prompt (RESULT_OK) switches views here. The state broadcast also
        // reports STATE_ON.
        if (REQUEST_ENABLE_BT == requestCode && Activity.RESULT_OK == resultCode) {
            unableView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.VISIBLE);
        }
    }

    private BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, which matches neither case. The turning-on and
            // turning-off states are also ignored, so the views change only when Bluetooth is
            // fully on or fully off.
            switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                case BluetoothAdapter.STATE_ON:
                    unableView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    tipsLayout.setVisibility(View.VISIBLE);
                    break;
                case BluetoothAdapter.STATE_OFF:
                    unableView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    tipsLayout.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_settingBt:
                    // Opens the system prompt to turn Bluetooth on. The answer arrives in
                    // onActivityResult under REQUEST_ENABLE_BT.
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                    break;
            }
        }
    };
}
