/*
 * Lets an admin pick a Wi-Fi network for an access-control device reached over Bluetooth and push
 * the network's credentials to that device. On create it reads the device, door id and current
 * SSID from the launch intent, asks for coarse location, and then fills the list from the system's
 * last scan results. Tapping a row asks for a password and sends a management request whose kind
 * depends on BleDevice.isNew(). onRestComplete hands the encrypted payload from the reply to
 * AclinkController.setWifi. aclinkControl then reports the device's answer, shows the chosen SSID
 * and posts a WifiConfig event, which onWifiConfigEvent in this activity also receives.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.AclinkMgmtCommand;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.GetWifiMgmtRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.WifiMgmtRequest;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.WifiAdapter;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.WifiConfig;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AclinkWifiActivity extends BaseFragmentActivity implements View.OnClickListener,
        AclinkController.AclinkControlCallback, RestCallback {

    public static final String TAG = AclinkWifiActivity.class.getSimpleName();

    /**
     * Keys shared by actionActivity, which writes the extras, and parseArguments, which reads them
     * back.
     */
    public static final String EXTRA_DEVICE = "device";
    public static final String EXTRA_DOOR_ID = "door_id";
    public static final String EXTRA_SSID = "ssid";

    public TextView mCurWifi;
    public TextView mTvCustom;

    public NoScrollListView mListView;
    public WifiAdapter mWifiAdpater;

    public WifiManager mWifi;
    /**
     * Backs WifiAdapter and is indexed by row position in the item-click handler; getWifiList
     * refills this same instance rather than replacing it, so the adapter keeps seeing it.
     */
    public ArrayList<ScanResult> mData = new ArrayList<>();

    /**
     * Matched in onRequestPermissionsResult to tell this request apart.
     */
    public static final int PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION = 1;

    public String mSsid;
    public BleDevice mDevice;
    /**
     * Stays 0 when the launch intent carries no door id extra.
     */
    public long mDoorId;
    /**
     * Set when a row's password dialog is confirmed, and read again in aclinkControl, after the
     * device answers, to show and broadcast the result.
     */
    public String mChooseSsid;
    public String mInputPwd;

    /**
     * Set as the request id and switched on in onRestComplete to tell which request finished; both
     * ids take the same path there.
     */
    public final static int REQUEST_NEW_WIFI_CMD = 1;
    public final static int REQUEST_OLD_WIFI_CMD = 2;

    /**
     * parseArguments reads the device back with getParcelableExtra, so BleDevice goes through the
     * intent as a Parcelable.
     */
    public static void actionActivity(Context context, BleDevice device, String ssid, long doorId) {
        Intent intent = new Intent(context, AclinkWifiActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_SSID, ssid);
        intent.putExtra(EXTRA_DOOR_ID, doorId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_wifi);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        // EventBus throws if the same subscriber registers twice, so the check guards a repeated
        // onCreate; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: getWifiList, reached from registerPermission, needs mSsid from
        // parseArguments and the views and adapter built in initView.
        parseArguments();
        initView();
        registerPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化窗口信息
     */
    private void initView() {
        mCurWifi = (TextView) findViewById(R.id.tv_cur_wifi);
        mTvCustom = (TextView) findViewById(R.id.tv_user_defined);
        mListView = (NoScrollListView) findViewById(R.id.listview);
        mWifiAdpater = new WifiAdapter(this, mData);
        mListView.setAdapter(mWifiAdpater);
        mTvCustom.setOnClickListener(this);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes mData, the same list the adapter shows.
            mChooseSsid = mData.get(position).SSID;
            new ZlInputDialog(this)
                    .setTitle("请输入WIFI密码")
                    .setHint("请输入")
                    .setNegativeButton(R.string.button_cancel, null)
                    .setPositiveButton(R.string.button_confirm, (dialog, which) -> {
                        // The trimmed text is sent as is, so an empty password is passed on too;
                        // new devices go through GetWifiMgmtRequest, older ones through
                        // WifiMgmtRequest.
                        mInputPwd = dialog.getContent().trim();
                        if (mDevice.isNew()) {
                            loadWifiData(mDoorId, mChooseSsid, mInputPwd);
                        } else {
                            loadOldAclinkWifiData(mDoorId, mChooseSsid, mInputPwd);
                        }
                    })
                    .show();
        });
        // Replaces the activity listener set above, so a click on the custom entry opens
        // UserDefinedWifiActivity with the same device and door id.
        mTvCustom.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                UserDefinedWifiActivity.actionActivity(AclinkWifiActivity.this, mDevice, mDoorId);
            }
        });
    }

    /**
     * Request for older devices: the server id is fixed at 0 and the request is tagged
     * REQUEST_OLD_WIFI_CMD. A null name or password only logs and shows no progress.
     */
    private void loadOldAclinkWifiData(long doorId, String wifiName,String pwd) {
        if (wifiName != null && pwd != null) {
            showProgress("获取指令...");
            AclinkMgmtCommand cmd = new AclinkMgmtCommand();
            cmd.setDoorId(doorId);
            cmd.setWifiPwd(pwd);
            cmd.setWifiSsid(wifiName);
            cmd.setServerId(0L);
            WifiMgmtRequest setStatusRequest = new WifiMgmtRequest(this, cmd);
            setStatusRequest.setId(REQUEST_OLD_WIFI_CMD);
            setStatusRequest.setRestCallback(this);
            executeRequest(setStatusRequest.call());
        } else {
            ELog.i(TAG, "loadOldAclinkWifiData参数不能为null");
        }
    }

    /**
     * 获取设置门禁wifi指令
     */
    private void loadWifiData(long doorId, String wifiName,String pwd) {
        showProgress("设置中...");
        AclinkMgmtCommand cmd = new AclinkMgmtCommand();
        cmd.setDoorId(doorId);
        cmd.setWifiPwd(pwd);
        cmd.setWifiSsid(wifiName);

        GetWifiMgmtRequest setStatusRequest = new GetWifiMgmtRequest(this, cmd);
        setStatusRequest.setId(REQUEST_NEW_WIFI_CMD);
        setStatusRequest.setRestCallback(this);
        executeRequest(setStatusRequest.call());
    }

    /**
     * 解析传过来的数据
     */
    private void parseArguments() {
        Intent extras = getIntent();
        // The device extra is required, because the item-click handler and aclinkControl call
        // isNew() on it without a null check.
        mDevice = extras.getParcelableExtra(EXTRA_DEVICE);
        mDoorId = extras.getLongExtra(EXTRA_DOOR_ID, 0L);
        mSsid = extras.getStringExtra(EXTRA_SSID);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Both request kinds end here, and the response is cast to ActivingRestResponse, so each
        // request must return that type.
        int id = request.getId();
        switch (id) {
            case REQUEST_NEW_WIFI_CMD:
            case REQUEST_OLD_WIFI_CMD:
                if (response == null) {
                    hideProgress();
                    return false;
                }
                // Only the progress text changes here; the spinner stays visible through the
                // Bluetooth write until aclinkControl, onConnectFail or onDisConnected hides it.
                showProgress("指令返回成功,开始设置...");
                DoorMessage doorMessage = ((ActivingRestResponse)response).getResponse();
                // The payload goes to the device only when the door message, its body and the
                // encrypted string are all present; if any of them is missing, control falls
                // through to the toast below.
                if (doorMessage != null) { //下发
                    AclinkMessage body = doorMessage.getBody();
                    if (body != null) {
                        String wifiInfoString = body.getEncrypted();
                        if (wifiInfoString != null) {
                            AclinkController.instance().setWifi(mDevice, wifiInfoString, this);
                            return true;
                        }
                    }
                }
                ToastManager.showToastShort(this, "设置指令为空");
                hideProgress();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 判断是否有定位权限
     */
    private void registerPermission() {
        // Before API 23 the permission is granted at install, so the list loads at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION);
            } else {
                getWifiList();
            }
        } else {
            getWifiList();
        }
    }

    /**
     * 声明权限之后的回调函数
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION: {
                // grantResults is not checked, so the list is built whether the user granted or
                // denied the permission.
                getWifiList();
                break;
            }
        }
    }

    /**
     * 连接门禁成功
     *
     * @param device
     */
    @Override
    public void onConnectSuccess(BleDevice device, int i) {
    }

    /**
     * 连接门禁失败
     */
    @Override
    public void onConnectFail() {
        ToastManager.show(this, "门禁连接失败");
        hideProgress();
    }

    /**
     * 断开门禁
     *
     * @param force
     * @param device
     * @param i
     */
    @Override
    public void onDisConnected(boolean force, BleDevice device, int i) {
        hideProgress();
    }

    /***************************** 门禁相关回调 **********************************/
    @Override
    public void aclinkControl(BleDevice device, byte cmd, int i1, String data){
        String message = cmd+">...."+i1+"...."+data;
        hideProgress();
        // New devices answer command 12 and use status 1 for success. Older devices answer command
        // 11 and use status 0 for success. Other commands only hide the progress. For example, an
        // older device returning cmd 11 and status 0 shows mChooseSsid and posts WifiConfig(ssid,
        // pwd), while status 3 shows 设置失败...3.
        if(device.isNew()){
            if(cmd == 12){ //配置WIFI
                if(i1 == 1){
                    mCurWifi.setText(mChooseSsid);
                    // Delivered to every WifiConfig subscriber, including onWifiConfigEvent in
                    // this activity.
                    EventBus.getDefault().post(new WifiConfig(mChooseSsid,mInputPwd));
                    ToastManager.show(this, "设置成功");
                }
                else{
                    ToastManager.show(this, "设置失败..." + i1);
                }
            }
        }else{
            if(cmd == 11){
                if(i1 == 0){
                    mCurWifi.setText(mChooseSsid);
                    EventBus.getDefault().post(new WifiConfig(mChooseSsid,mInputPwd));
                    ToastManager.show(this, "设置成功");
                }
                else{
                    ToastManager.show(this, "设置失败..." + i1);
                }
            }
        }
    }

    /**
     * 获取周围的WIFI列表
     */
    public void getWifiList() {
        //如果wifi设备存在就获取它的名称
        if (mSsid != null) {
            mCurWifi.setText(mSsid);
        }
        // Looks the service up through the application context, not the activity.
        mWifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = mWifi.getConnectionInfo();  //获取WifiInfo //当前连接的wifi
        String currentSSId = wifiInfo.getSSID();
        // WifiInfo.getSSID() wraps UTF-8 names in double quotes, while ScanResult.SSID does not,
        // so the quotes are stripped before the name goes to the adapter.
        if(currentSSId != null && currentSSId .contains("\"")){
            currentSSId=currentSSId.replace("\"","");
        }
        mWifiAdpater.setCurWifi(currentSSId);

        // Reads the results the system already holds; no new scan is started here.
        List<ScanResult> retList = mWifi.getScanResults();  //搜索当前wifi周围的wifi列表
        List<ScanResult> wifiList = new ArrayList<>();
        if (retList != null && retList.size() > 0) {
            HashMap<String,Integer> filterParams = new HashMap<String, Integer>();
            int index=-1;
            for (ScanResult result : retList) {
                index++;
                // 过滤空值
                if(result.SSID.isEmpty()){
                    continue;
                }
                //去重
                String currenFileterParametr=result.SSID+" "+result.capabilities;
                if(!filterParams.containsKey(currenFileterParametr)){
                    filterParams.put(currenFileterParametr,index);
                    wifiList.add(result);
                }

            }
        }

        // Second pass over the de-duplicated list: keeps one entry per SSID, the strongest by
        // level, and moves the network whose SSID equals wifiInfo.getSSID() to the end, or drops
        // it when an SSID extra was passed.
        wifiList = filterScanResult(wifiList,wifiInfo);

        // Refills the list instance the adapter holds, then tells it to redraw.
        mData.clear();
        mData.addAll(wifiList);
        mWifiAdpater.notifyDataSetChanged();
    }

    /**
     *  //过滤掉原先的wifi设备和重复的wifi
     * @param wifiList
     * @param wifiInfo
     * @return
     */
    public List<ScanResult> filterScanResult(List<ScanResult> wifiList,WifiInfo wifiInfo){
        // LinkedHashMap keeps each SSID at the place it first appeared, even when a stronger entry
        // replaces it. Scans A(-70), B(-60), A(-50) give [A(-50), B].
        LinkedHashMap <String,ScanResult> map = new LinkedHashMap(wifiList.size());
        ScanResult currentItem=null;
        for (ScanResult source : wifiList) {
            if (mSsid != null && wifiInfo.getSSID().equals(source.SSID)) {
                continue;
            }

            // With no SSID extra, the entry matching the connected network is set aside instead.
            // If several entries match, the last one seen is kept, whatever its level.
            if(wifiInfo != null && wifiInfo.getSSID() != null && wifiInfo.getSSID().equals(source.SSID)){
                currentItem = source;
                continue;
            }

            if(map.containsKey(source.SSID)){
                ScanResult filterScanResult = map.get(source.SSID);
                if(source.level > filterScanResult.level){   //信号强度
                    map.put(source.SSID, source);
                }

            } else{
                if(!Utils.isNullString(source.SSID)){
                    map.put(source.SSID, source);
                }
            }
        }

        // Rewrites the caller's list in place and returns that same list.
        wifiList.clear();
        wifiList.addAll(map.values());
        if(currentItem != null){
            //放到结尾
            wifiList.add(wifiList.size(),currentItem);
        }
        return wifiList;
    }

    /**
     * Delivered on the main thread so the TextView can be updated; an event whose SSID is null
     * leaves the text unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiConfigEvent(WifiConfig act) {
        if (act != null && act.getWifiSsid() != null) {
            mCurWifi.setText(act.getWifiSsid());
        }
    }
}
