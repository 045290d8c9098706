/*
 * Shares the phone's current Wi-Fi network and a typed password with a Bluetooth door device, and
 * lets the user pick which server the device should report to. onCreate reads the launch extras,
 * binds the views and asks the REST service for the owner's local servers, which fill a picker
 * headed by the app's own server base. onResume shows the connected SSID and signal icon and keeps
 * the WifiInfo that the confirm button needs. Confirm sends SSID, password, door id and the chosen
 * server id to the server; its encrypted reply goes to AclinkController.setWifi, which reports
 * back through aclinkControl.
 */
package com.taltevo.android.vendor.module.aclink.main.old;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.AclinkMgmtCommand;
import com.taltevo.aclink.rest.aclink.AclinkServerDTO;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.ListLocalServerByOrgCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListLocalServerByOrgRequest;
import com.taltevo.aclink.rest.aclink.ListLocalServerByOrgResponse;
import com.taltevo.aclink.rest.aclink.ListLocalServerByOrgRestResponse;
import com.taltevo.android.vendor.modual.accesscontrol.rest.WifiMgmtRequest;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.PickerView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessConstants;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the AclinkControlCallback methods, only aclinkControl has a body, so the toast it shows is
 * the only feedback once the Bluetooth step starts.
 */
public class WifiSettingActivity extends BaseFragmentActivity implements AclinkController.AclinkControlCallback {
    public final String TAG = WifiSettingActivity.class.getSimpleName();
    public WifiManager mWifi;

    /**
     * Intent extra keys shared by both actionActivity overloads and parseArguments; the keys must
     * match on both sides or the fields stay at their zero defaults.
     */
    public static final String EXTRA_DEVICE = "device"; //蓝牙设备
    public static final String DOOR_ID = "door_id"; //门禁ID
    public static final String OWNER_TYPE = "owner_type";
    public static final String OWNER_ID = "owner_id";

    public ImageView imgWifi;
    public ImageView wifiStrengthIv;
    public TextView showWifiName;
    public Button settingWifiBtn;
    public TextView showTips;
    public View settingView;
    public View viewUnable;
    public EditText inputPwd;
    public RelativeLayout layoutServer;
    public TextView tvServer;
    public ImageView imgServerArrow;
    public BleDevice mDevice;
    /**
     * Server id sent in the Wi-Fi command: 0 selects the default server (picker position 0),
     * otherwise it is the id of the chosen entry in mListServer.
     */
    public long mChooseServerid;
    public long mDoorId;
    public long mOwnerId;
    public byte mOwnerType;

    /**
     * Set only in onResume while Wi-Fi is connected; the confirm button refuses to send while it
     * is still null.
     */
    public WifiInfo wifiInfo;
    public long startSettingTime;
    public long endSettingTime;
    /**
     * App server base with its scheme removed, shown in tvServer and inserted as the first picker
     * entry.
     */
    public String server;
    /**
     * Last encrypted payload the server returned for the Bluetooth Wi-Fi command.
     */
    public String encryptedData;

    public List<AclinkServerDTO> mListServer;
    /**
     * Picker labels: the default server first (when known), then each local server's IP address in
     * mListServer order.
     */
    public ArrayList<String> mPickerList = new ArrayList<>();
    public PickerView mPickerView;

    /**
     * The context must be an Activity, because it is cast to apply the open transition. Without
     * owner extras, parseArguments reads owner type and id as 0 for loadServers.
     */
    public static void actionActivity(Context context, BleDevice device, long doorId) {
        Intent intent = new Intent(context, WifiSettingActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(DOOR_ID, doorId);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.aclink_activity_open_enter, R.anim.aclink_activity_open_exit);
    }

    /**
     * Same as the overload above, but also passes the owner type and id that loadServers uses to
     * list local servers.
     */
    public static void actionActivity(Context context, BleDevice device, long doorId, byte ownerType, long ownerId) {
        Intent intent = new Intent(context, WifiSettingActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(DOOR_ID, doorId);

        intent.putExtra(OWNER_TYPE, ownerType);
        intent.putExtra(OWNER_ID, ownerId);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.aclink_activity_open_enter, R.anim.aclink_activity_open_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_accesscontrol_wifisetting);
        ImmersionBar.with(this).supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();
        mWifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // Order matters: loadServers reads the owner fields set by parseArguments, and its
        // callback prepends the server string that initView computes.
        parseArguments();
        initView();
        loadServers();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, including coming back from the system Wi-Fi settings
        // opened by btn_settingWifi, so the shown network stays current.
        if (mWifi.isWifiEnabled() && isWifiConnected()) {
            //wifi已连接
            viewUnable.setVisibility(View.GONE);
            settingView.setVisibility(View.VISIBLE);
            wifiInfo = mWifi.getConnectionInfo();
            String ssid = wifiInfo.getSSID();
            int rssi = wifiInfo.getRssi();
            if (ssid != null) {
                // WifiManager wraps UTF-8 SSIDs in double quotes; they are stripped for display
                // only, while the confirm handler sends the raw getSSID value.
                if (ssid.contains("\"")) {
                    ssid = ssid.replace("\"", "");
                }
                showWifiName.setText(ssid);
            }
            ELog.i(TAG, "wifi强度...  " + rssi);
            // Signal icon bands: -45 dBm gives the largest icon, -65 the middle one, and -85 the
            // smallest.
            if (rssi >= -50) {
                wifiStrengthIv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wifi_xxl_ico));
            } else if (rssi < -50 && rssi >= -80) {
                wifiStrengthIv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wifi_xl_ico));
            } else if (rssi < -80) {
                wifiStrengthIv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wifi_l_ico));
            }
            // mDevice must have been supplied by the launcher, since its name is read here without
            // a null check on the device itself.
            showTips.setText("把WIFI " + (ssid == null ? " " : ssid) + "密码分享给门禁" + (mDevice.getName() != null ? mDevice.getName() : " "));
        } else {
            //wifi未连接
            viewUnable.setVisibility(View.VISIBLE);
            settingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void aclinkControl(BleDevice device, byte command, int errCode, String respData) {
        // New devices answer the Wi-Fi command (12) with status 1 on success, old devices (11) with
        // status 0; other replies, such as an old device's key handshake, are not the result.
        // respData is not checked.
        hideProgress();
        if (device.isNew() ? command != 12 : command != 11) {
            return;
        }
        if (device.isNew() ? errCode != 1 : errCode != 0) {
            ToastManager.showToastShort(WifiSettingActivity.this, "设置失败");
            return;
        }
        ToastManager.showToastShort(WifiSettingActivity.this, "设置成功");
    }

    /**
     * True only when the active network is Wi-Fi. A phone joined to Wi-Fi but routing through
     * mobile data returns false, as does one with no active network or no connectivity service.
     */
    private boolean isWifiConnected() {
        boolean wifiState = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo wifiNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (wifiNetworkInfo != null) {
                wifiState = (wifiNetworkInfo.getType() == (ConnectivityManager.TYPE_WIFI)) ? true : false;
            }
        }
        return wifiState;
    }

    private void initView() {
        viewUnable = findViewById(R.id.view_unenable);
        settingView = findViewById(R.id.settingView);
        imgWifi = (ImageView) findViewById(R.id.img_wifi);
        settingWifiBtn = (Button) findViewById(R.id.btn_settingWifi);
        showWifiName = (TextView) findViewById(R.id.tv_wifiname);
        wifiStrengthIv = (ImageView) findViewById(R.id.img_wifistrength);
        showTips = (TextView) findViewById(R.id.showTips);
        inputPwd = (EditText) findViewById(R.id.et_passwd);
        tvServer = (TextView) findViewById(R.id.tv_server);
        imgServerArrow = (ImageView) findViewById(R.id.img_server_arrow);
        layoutServer = (RelativeLayout) findViewById(R.id.layout_server);
        settingWifiBtn.setOnClickListener(mMildClickListener);
        findViewById(R.id.btn_confirm).setOnClickListener(mMildClickListener);


        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        // Image is half the screen wide with a 0.77 aspect ratio: on a 1080 px wide screen it is
        // 540 by 415 px, the height truncated from 415.8.
        RelativeLayout.LayoutParams imgWifiParams = new RelativeLayout.LayoutParams(displayWidth / 2, (int)((double)displayWidth * 0.77 / 2.0));
        imgWifiParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        imgWifi.setLayoutParams(imgWifiParams);

        // Button takes two thirds of the width, 720 px on a 1080 px screen; its 140 px height and
        // 40 px top margin are raw pixels, not density-scaled.
        RelativeLayout.LayoutParams settingWifiBtnParams = new RelativeLayout.LayoutParams(displayWidth * 2/3, 140);
        settingWifiBtnParams.topMargin = 40;
        settingWifiBtnParams.addRule(RelativeLayout.BELOW, R.id.tv_msg);
        settingWifiBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        settingWifiBtn.setLayoutParams(settingWifiBtnParams);

        layoutServer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showPickerview();
            }
        });

        server = StaticUtils.getServerBase();
        if(server != null){
            if(server.contains("https")){
                server = server.replace("https://", "");
            }else if(server.contains("http")){
                server = server.replace("http://", "");
            }
            tvServer.setText(server);
        }
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_settingWifi) {
                // Wi-Fi is switched on before opening system settings; once the user joins a
                // network and comes back, onResume shows it.
                mWifi.setWifiEnabled(true);
                Intent wifiSettings = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiSettings);
            } else if (v.getId() == R.id.btn_confirm) {
                String password = inputPwd.getText().toString().trim();
                // The password is trimmed first, so input made only of spaces counts as empty.
                if (Utils.isNullString(password)) {
                    ToastManager.showToastShort(WifiSettingActivity.this, "wifi密码不能为空");
                } else {
                    if(wifiInfo == null){
                        ToastManager.showToastShort(WifiSettingActivity.this, "wifi获取错误");
                    }else{
                        startSettingTime = System.currentTimeMillis();
                        showProgress("正在进行设置...");
                        // These two static session fields are reset on every confirm, before the
                        // REST request goes out and before setWifi can run.
                        AccessConstants.aesRandomKey = null;
                        AccessConstants.isConnectDevice = false;
                        String ssid = wifiInfo.getSSID();
                        loadWifiData(mDevice.getMac(), ssid, password, mDoorId);
                    }
                }

            }
        }
    };

    /**
     * Asks the server to wrap the Wi-Fi credentials for the door, then hands the encrypted result
     * to the Bluetooth controller. A null MAC, SSID or password only logs and returns, leaving the
     * progress dialog that the confirm handler opened.
     */
    private void loadWifiData(String mac, String wifi, String password, long doorId) {
        if (mac == null || wifi == null || password == null) {
            ELog.i(TAG, "loadWifiData参数不能为null");
            return;
        }

        AclinkMgmtCommand cmd = new AclinkMgmtCommand();
        cmd.setDoorId(doorId);
        cmd.setWifiPwd(password);
        cmd.setWifiSsid(wifi);
        // 0 unless a local server was picked in showPickerview.
        cmd.setServerId(mChooseServerid);
        WifiMgmtRequest request = new WifiMgmtRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // A missing request or response ends the attempt quietly: the dialog is hidden and
                // no toast is shown.
                if(request == null || response == null){
                    hideProgress();
                    return false;
                }

                // The dialog stays up through the Bluetooth step; aclinkControl hides it once the
                // device answers.
                showProgress("服务器返回成功,开始设置...");
                // The cast assumes WifiMgmtRequest always yields an ActivingRestResponse.
                final ActivingRestResponse activingRestResponse = (ActivingRestResponse) response;
                DoorMessage dto = activingRestResponse.getResponse();
                if(dto != null){
                    AclinkMessage aclinkMessage = dto.getBody();
                    if(aclinkMessage != null){
                        String encrypted = aclinkMessage.getEncrypted();
                        encryptedData = encrypted;
                        // Without an encrypted payload no Bluetooth command is sent and the
                        // progress dialog is hidden.
                        if(encrypted != null){
                            AclinkController.instance().setWifi(mDevice, encrypted, WifiSettingActivity.this);
                            return true;
                        }
                    }
                }
                hideProgress();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String s) {
                hideProgress();
                return false;
            }
            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        // The request runs asynchronously; its callbacks arrive after loadWifiData has returned.
        executeRequest(request.call());
    }

    /**
     * Fetches the local servers for the owner given in the launch extras and builds the picker
     * list from them.
     */
    private void loadServers(){
        showProgress("加载中...");
        ListLocalServerByOrgCommand cmd = new ListLocalServerByOrgCommand();

        String ss = (int)mOwnerType + "...." + mOwnerId;
        cmd.setOwnerId(mOwnerId);
        cmd.setOwnerType(mOwnerType);
        ListLocalServerByOrgRequest request = new ListLocalServerByOrgRequest(WifiSettingActivity.this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                hideProgress();
                if(request == null || response == null){
                    hideProgress();
                    return false;
                }
                ListLocalServerByOrgRestResponse localServerResponse = (ListLocalServerByOrgRestResponse)response;
                ListLocalServerByOrgResponse dto = localServerResponse.getResponse();
                if(dto != null){
                    mListServer = dto.getListServer();
                    // Example: default base S and servers A and B give the list [S, A, B], so
                    // picker position 2 maps to mListServer index 1, server B.
                    if(mListServer != null && mListServer.size() > 0){
                        imgServerArrow.setVisibility(View.VISIBLE);
                        layoutServer.setClickable(true);
                        // The list is cleared only in this branch before being refilled; the
                        // empty-result branch below adds S without clearing.
                        mPickerList.clear();
                        for(int i = 0; i < mListServer.size(); i++){
                            mPickerList.add(mListServer.get(i).getIpAddress());
                        }
                        if(server != null){
                            mPickerList.add(0, server);
                        }
                    }else{
                        // With no local servers the arrow is hidden, but the picker can still
                        // offer the default entry.
                        imgServerArrow.setVisibility(View.GONE);
                        if(server != null){
                            mPickerList.add(0, server);
                        }
                    }
                }
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String s) {
                hideProgress();
                return false;
            }
        });
        executeRequest(request.call());
    }

    private void parseArguments(){
        // With no extras at all, every field keeps its default, and mDevice stays null.
        Bundle b = getIntent().getExtras();
        if(b != null){
            mDevice = getIntent().getParcelableExtra(EXTRA_DEVICE);
            mDoorId = b.getLong(DOOR_ID);
            mOwnerType = b.getByte(OWNER_TYPE);
            mOwnerId = b.getLong(OWNER_ID);
        }
    }

    /**
     * Does nothing until the list has at least one entry. The PickerView is created and attached
     * to the content view once, then reused, getting a fresh list and selection listener on each
     * open.
     */
    private void showPickerview(){
        if(mPickerList != null && mPickerList.size() > 0){
            if(mPickerView == null){
                mPickerView = new PickerView(this);
                View contentView = mPickerView.getView();
                ((ViewGroup)this.getWindow().getDecorView().findViewById(android.R.id.content)).addView(contentView);
                mPickerView.setCancelButtonVisibility(true);
                mPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
            }
            mPickerView.setDataList(mPickerList);
            mPickerView.setOnPositiveClickListener((position) -> {
                // Position 0 resets the id to 0 and restores the default server text.
                if(position == 0){
                    mChooseServerid = 0;
                    tvServer.setText(server);
                }else {
                    // the first entry is the default server, the rest map onto mListServer
                    position = position - 1;
                    if(position >= 0){
                        mChooseServerid = mListServer.get(position).getId();
                        tvServer.setText(mListServer.get(position).getIpAddress());
                    }
                }
            });
            mPickerView.show();
        }
    }

    /**
     * Connection events are not handled on this screen; the outcome of the Wi-Fi step arrives only
     * through aclinkControl.
     */
    @Override
    public void onConnectSuccess(BleDevice bleDevice, int codeType) {

    }

    @Override
    public void onConnectFail() {

    }

    @Override
    public void onDisConnected(boolean isActive, BleDevice device, int code) {

    }
}
