/*
 * Shares the phone's current Wi-Fi network and a typed password with an access-control door device
 * over Bluetooth LE. onCreate reads the launch extras, builds the views and fetches the
 * organisation's local servers into a picker. onResume shows either the setup form or a Wi-Fi
 * prompt, and registers for BLE broadcasts. Confirm posts the SSID, password, door id and chosen
 * server to the backend, Base64-decodes the encrypted reply and sends it as command 11 through
 * CmdHelper. Later BLE events drive packet writes and response parsing, which end in
 * cmdReadResult; connection and key state is shared through static fields of AccessConstants and
 * CmdHelper.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.bt.common.BleGattService;
import com.taltevo.android.plugin.bt.helper.BleConstants;
import com.taltevo.android.plugin.bt.helper.BleHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.PickerView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessConstants;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListLocalServerByOrgRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.WifiMgmtRequest;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CmdHelper;
import com.taltevo.android.vendor.module.aclink.main.common.util.PrintUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.AclinkMgmtCommand;
import com.taltevo.aclink.rest.aclink.AclinkServerDTO;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.ListLocalServerByOrgCommand;
import com.taltevo.aclink.rest.aclink.ListLocalServerByOrgResponse;
import com.taltevo.aclink.rest.aclink.ListLocalServerByOrgRestResponse;

import java.util.ArrayList;
import java.util.List;

public class WifiSettingActivity extends BaseFragmentActivity implements CmdHelper.CmdReadResultListener{
    private final String TAG = WifiSettingActivity.class.getSimpleName();

    private static final String KEY_DEVICE_ADDRESS = "key_device_address";
    private static final String DEVICE_NAME = "device_name";
    private static final String DOOR_ID = "door_id";
    private static final String OWNER_TYPE = "owner_type";
    private static final String OWNER_ID = "owner_id";

    private String mDeviceAddress;
    private String mDeviceName;
    private long mDoorId;
    private byte mOwnerType;
    private long mOwnerId;
    private String encryptedData;
    private WifiInfo wifiInfo;
    private WifiManager mWifi;
    private View viewUnable;
    private View settingView;
    private ImageView imgWifi;

    private Button settingWifiBtn;
    private TextView showWifiName;
    private ImageView wifiStrengthIv;
    private TextView showTips;
    private EditText inputPwd;
    private TextView tvServer;
    private RelativeLayout layoutServer;
    private PickerView mPickerView;
    private ImageView imgServerArrow;

    private long startSettingTime;
    private long endSettingTime;

    /**
     * Servers returned by loadServers; picker position i (i >= 1) maps to mListServer.get(i - 1),
     * because position 0 is taken by the base server.
     */
    private List<AclinkServerDTO> mListServer;//门禁服务器列表
    /**
     * Id sent with the Wi-Fi command; it stays 0 until a listed server is picked, and going back
     * to position 0 resets it to 0.
     */
    private long mChooseServerid;
    /**
     * Labels shown in the picker: the base server host first, then each listed server's IP
     * address.
     */
    private ArrayList<String> mPickerList = new ArrayList<>();//服务器列表
    private String server;

    /**
     * Handles the BLE plugin's broadcasts; it only gets them between onResume and onPause, when it
     * is registered.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String action = intent.getAction();
            if ("com.taltevo.android.plugin.bt.not_supported".equals(action)) {
                ToastManager.showToastShort(WifiSettingActivity.this,"您的手机不支持Ble");
            } else if ("com.taltevo.android.plugin.bt.no_bt_adapter".equals(action)) {
                ToastManager.showToastShort(WifiSettingActivity.this,"您的手机没有蓝牙模块");
            } else if ("com.taltevo.android.plugin.bt.gatt_connected".equals(action)) {
                ELog.i("device...", "Device connected...");
                AccessConstants.isConnectDevice = true;
                AccessConstants.aesRandomKey = null;
            }

            //发现service开启
            else if ("com.taltevo.android.plugin.bt.service_discovered".equals(action)) {
                ELog.i("device...", "Device serviceDiscovered...");
                if(mDeviceAddress!=null) {
                    List<BleGattService> services = BleHelper.getInstance().getServices(mDeviceAddress);
                    if (services != null) {
                        for (int i = 0; i < services.size(); i++) {
                            if (services.get(i).getUuid().toString().equalsIgnoreCase("8D96A006-0001-64C2-0001-9ACC4838521C")) {
                                if (mDeviceAddress != null) {
                                    BleHelper.getInstance().listenIndicationChange(mDeviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C", "8D96B002-0001-64C2-0001-9ACC4838521C");
                                } else {
                                    Toast.makeText(WifiSettingActivity.this, "listenIndicationChange.....MAC地址为空", Toast.LENGTH_SHORT).show();
                                }

                                ELog.i("device...", "Device serviceDiscovered..." + AccessConstants.curCmd);
                                // Only a pending command 11 is restarted here, with null data, and
                                // this activity is set to receive its result.
                                switch (AccessConstants.curCmd) {
                                    case 11:
                                        if (AccessConstants.curCmd == 11) {
                                            CmdHelper.getInstance().sendCmd(mDeviceAddress, 11, (byte) 0, null);
                                            CmdHelper.getInstance().setCmdReadResultListener(WifiSettingActivity.this);
                                        }
                                        break;
                                }
                                break;
                            }
                        }
                    }
                }
            }
            //断开连接
            else if ("com.taltevo.android.plugin.bt.gatt_disconnected".equals(action)) {
                CmdHelper.openDoorIsWorking = false;
                AccessConstants.isConnectDevice = false;
                hideProgress();
            }
            //特征值读
            else if ("com.taltevo.android.plugin.bt.characteristic_read".equals(action) || "com.taltevo.android.plugin.bt.characteristic_changed".equals(action)) {
                byte[] value = bundle.getByteArray("VALUE");
                PrintUtil.printArray("read..rr...", value);
                CmdHelper.getInstance().readCmd(CmdHelper.getInstance().parseMsg(value));
            }
            //特征值写
            else if ("com.taltevo.android.plugin.bt.characteristic_write".equals(action)) {
                if(AccessConstants.aesRandomKey == null|| (AccessConstants.curCmd!=3&&
                        AccessConstants.curCmd!=4
                        &&AccessConstants.curCmd!=5
                        &&AccessConstants.curCmd!=6)) {
                    //写数据 开始蓝牙业务
                    if (CmdHelper.writeData == null||CmdHelper.nextWritePackageIndex>=CmdHelper.writeData.length) {
                        return;
                    }
                    try {
                        BleHelper.getInstance().writeData(CmdHelper.writeData[CmdHelper.nextWritePackageIndex], mDeviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C", "8D96B001-0001-64C2-0001-9ACC4838521C");
                        CmdHelper.nextWritePackageIndex++;
                    } catch (Exception e) {
                        AccessConstants.isConnectDevice = false;
                        AccessConstants.aesRandomKey = null;
                        CmdHelper.getInstance().sendCmd(mDeviceAddress, AccessConstants.curCmd, (byte) 0, null);
                    }
                }
            }
        }
    };

    /**
     * Starts the screen without owner extras, so parseArguments falls back to owner type 0 and
     * owner id 0 for the server lookup. The context must be an Activity because of the cast used
     * for the transition.
     */
    public static void actionActivity(Context context, String deviceAddress, String deviceName, long doorId) {
        Intent intent = new Intent(context, WifiSettingActivity.class);
        intent.putExtra(KEY_DEVICE_ADDRESS, deviceAddress);
        intent.putExtra(DEVICE_NAME, deviceName);
        intent.putExtra(DOOR_ID,doorId);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * Same as the overload above, but also passes the owner type and id used to list local
     * servers.
     */
    public static void actionActivity(Context context, String deviceAddress, String deviceName, long doorId,byte ownerType,long ownerId) {
        Intent intent = new Intent(context, WifiSettingActivity.class);
        intent.putExtra(KEY_DEVICE_ADDRESS, deviceAddress);
        intent.putExtra(DEVICE_NAME, deviceName);
        intent.putExtra(DOOR_ID,doorId);
        intent.putExtra(OWNER_TYPE, ownerType);
        intent.putExtra(OWNER_ID, ownerId);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_wifisetting);
        // The WifiManager is fetched before onResume runs, because onResume uses it to check and
        // read the current connection.
        mWifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        parseArguments();
        initView();
        // Starts the server request during onCreate; the picker stays empty until it completes.
        loadServers();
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
        imgServerArrow = (ImageView)findViewById(R.id.img_server_arrow);
        layoutServer = (RelativeLayout)findViewById(R.id.layout_server);

        settingWifiBtn.setOnClickListener(mMildClickListener);
        findViewById(R.id.btn_confirm).setOnClickListener(mMildClickListener);

        // The Wi-Fi image is half the screen width, with a 0.77 aspect ratio. On a 1080-pixel-wide
        // screen this gives 540 by 415 pixels, and the button is 720 by 140.
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width / 2,(int)(0.77 * width / 2.0));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        imgWifi.setLayoutParams(lp);

        lp = new RelativeLayout.LayoutParams(2 * width / 3, 140);
        lp.topMargin = 40;
        lp.addRule(RelativeLayout.BELOW, R.id.tv_msg);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        settingWifiBtn.setLayoutParams(lp);
        layoutServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickerview();
            }
        });
        server  = StaticUtils.getServerBase();
        if(server!=null){
            if(server.contains("https")){
                server = server.replace("https://","");
            }else if(server.contains("http")){
                server = server.replace("http://","");
            }
            tvServer.setText(server);
        }
    }

    /**
     * A missing extra leaves the address and name null and the ids at 0. A null address later
     * stops loadWifiData and skips the disconnect in onDestroy.
     */
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mDeviceAddress = bundle.getString(KEY_DEVICE_ADDRESS);
            mDeviceName = bundle.getString(DEVICE_NAME);
            mDoorId = bundle.getLong(DOOR_ID,0);
            mOwnerType = bundle.getByte(OWNER_TYPE,(byte)0);
            mOwnerId = bundle.getLong(OWNER_ID,0);
        }
    }

    /**
     * Fetches the local servers for the owner and fills the picker list. The progress dialog
     * opened here is closed by either callback.
     */
    private void loadServers() {
        showProgress("加载中...");
        ListLocalServerByOrgCommand cmd = new ListLocalServerByOrgCommand();
        Log.i("xxxsssddd111...", mOwnerType + "...."+mOwnerId);
        cmd.setOwnerId(mOwnerId);
        cmd.setOwnerType(mOwnerType);
        ListLocalServerByOrgRequest request = new ListLocalServerByOrgRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                hideProgress();
                if (request == null || response == null) {
                    hideProgress();
                    return false;
                }
                if(response!=null){
                    ListLocalServerByOrgResponse r = ((ListLocalServerByOrgRestResponse)response).getResponse();
                    if(r!=null){
                        mListServer = r.getListServer();
                        // A non-empty list enables the server picker and shows its arrow.
                        // Otherwise only the base server is offered and the callback returns
                        // early.
                        if(mListServer!=null&&mListServer.size()>0){
                            imgServerArrow.setVisibility(View.VISIBLE);
                            layoutServer.setClickable(true);
                        }else{
                            imgServerArrow.setVisibility(View.GONE);
                            if(server!=null){
                                mPickerList.add(0, server);
                            }
                            return true;
                        }

                        // Rebuilds the list so each call leaves the base server at position 0,
                        // followed by each server's IP address in list order.
                        mPickerList.clear();
                        for(int i = 0;i<mListServer.size();i++){
                            mPickerList.add(mListServer.get(i).getIpAddress());
                        }
                        if(server!=null){
                            mPickerList.add(0, server);
                        }
                    }
                }
                return true;


            }
            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        executeRequest(request.call());
    }



    /**
     * Click handler for the two buttons of the setup form.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_settingWifi) {
                // Turns Wi-Fi on and opens the system Wi-Fi settings. When the user comes back,
                // onResume checks the connection again.
                mWifi.setWifiEnabled(true);
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
            else if(v.getId() == R.id.btn_confirm){
                final String pwd = inputPwd.getText().toString().trim();
                if (Utils.isNullString(pwd))
                    ToastManager.showToastShort(WifiSettingActivity.this, "wifi密码不能为空");
                else{
                    // wifiInfo is only set in onResume while Wi-Fi is connected, so the confirm
                    // button needs a connection found on resume.
                    if(wifiInfo == null){
                        ToastManager.showToastShort(WifiSettingActivity.this, "wifi获取错误");
                    }else{
                        startSettingTime = System.currentTimeMillis();
                        showProgress("正在进行设置...");
                        // Clears the shared key and connection flag before a new exchange starts,
                        // so a fresh handshake is forced.
                        AccessConstants.aesRandomKey = null;
                        AccessConstants.isConnectDevice = false;
                        // The SSID is sent exactly as getSSID returns it. Only the label in
                        // onResume has its quotes removed.
                        String wifiName = wifiInfo.getSSID();
                        loadWifiData(mDeviceAddress,wifiName,pwd,mDoorId);
                    }
                }
            }
        }
    };

    /**
     * Asks the backend for the encrypted Wi-Fi payload for this door and server, then hands it to
     * the device as command 11. It sends nothing when any argument is null.
     */
    private void loadWifiData(final String deviceAddress,String wifiSSID,String wifiPwd, long doorId){
        if(deviceAddress!=null&&wifiSSID!=null&&wifiPwd!=null){
            AclinkMgmtCommand cmd = new AclinkMgmtCommand();
            cmd.setDoorId(doorId);
            cmd.setWifiPwd(wifiPwd);
            cmd.setWifiSsid(wifiSSID);
            cmd.setServerId(mChooseServerid);
            WifiMgmtRequest request = new WifiMgmtRequest(this, cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    if (request == null || response == null) {
                        hideProgress();
                        return false;
                    }
                    // The dialog stays open after the server replies and is closed later by
                    // cmdReadResult or by a disconnect.
                    showProgress("服务器返回成功,开始设置...");
                    if(response!=null){
                        DoorMessage dm = ((ActivingRestResponse)response).getResponse();
                        if(dm!=null){
                            AclinkMessage msg = dm.getBody();
                            if(msg!=null){
                                String encryptedData = msg.getEncrypted();
                                // Kept in a field so that cmdReadResult can send the same payload
                                // again when the device asks for a retry.
                                WifiSettingActivity.this.encryptedData = encryptedData;
                                if(encryptedData!=null){
                                    // The backend returns Base64 text; the decoded bytes go to the
                                    // device as the body of command 11, and this activity then
                                    // receives the result.
                                    CmdHelper.getInstance().sendCmd(deviceAddress,11,(byte)0, Base64.decode(encryptedData,Base64.DEFAULT));
                                    CmdHelper.getInstance().setCmdReadResultListener(WifiSettingActivity.this);
                                }
                            }
                        }
                    }
                    return true;
                }
                @Override
                public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                    hideProgress();
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

                }
            });
            executeRequest(request.call());
        }else{
            ELog.i(TAG,"loadWifiData参数不能为null");
        }
    }

    /**
     * Returns true only when the active network exists and is of the Wi-Fi type, so a network that
     * is switched on but not connected counts as false.
     */
    private boolean isWifiConnected() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                return true;
        }
        return false;
    }

    @Override
    public void cmdReadResult(int backResult, int errorCode, byte cmd, byte index, Object data) {
        // A non-zero backResult ends the setup, and the progress dialog is closed.
        if(backResult!=0){
            hideProgress();
            ToastManager.showToastShort(this,"设置失败");
            return ;
        }
        // Only replies to command 11 are handled here. Error code 0 ends the setup with a success
        // toast, error code 16 sends the saved payload again without closing the dialog, and any
        // other code ends with a failure toast.
        if(cmd == 11){
            switch(errorCode){
                case 0:
                    hideProgress();
                    ToastManager.showToastShort(this,"设置成功");
                    break;
                case 16:
                    if(encryptedData!=null){
                        CmdHelper.getInstance().sendCmd(mDeviceAddress,11,(byte)0, Base64.decode(encryptedData,Base64.DEFAULT));
                        CmdHelper.getInstance().setCmdReadResultListener(WifiSettingActivity.this);
                    }
                    break;
                default:
                    hideProgress();
                    ToastManager.showToastShort(this,"设置失败");
                    break;
            }

        }
    }

    /**
     * Does nothing until loadServers has added at least one entry. The picker is built once and
     * attached to the content view, while its data and listener are set again on each call.
     */
    private void showPickerview() {
        if(mPickerList ==null||mPickerList.size()<=0)
            return ;
        if (mPickerView == null) {
            mPickerView = new PickerView(this);
            View view = mPickerView.getView();
            ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).addView(view);
            mPickerView.setCancelButtonVisibility(true);
            mPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }
        mPickerView.setDataList(mPickerList);
        mPickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {

            @Override
            public void onClick(int index) {
                // Position 0 selects the base server, and any other position selects the listed
                // server at the position minus 1. For example, with base S and servers [A, B],
                // picking 2 selects B's id and IP address.
                if(index==0){
                    mChooseServerid = 0;
                    tvServer.setText(server);
                }else{
                    if((index-1)>=0){
                        mChooseServerid = mListServer.get(index-1).getId();
                        tvServer.setText(mListServer.get(index-1).getIpAddress());
                    }
                }
            }

        });
        mPickerView.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without enabled and connected Wi-Fi, the form is hidden and the prompt to open settings
        // is shown instead.
        if (!mWifi.isWifiEnabled() || !isWifiConnected()) {
            viewUnable.setVisibility(View.VISIBLE);
            settingView.setVisibility(View.GONE);

        } else {
            viewUnable.setVisibility(View.GONE);
            settingView.setVisibility(View.VISIBLE);
            wifiInfo = mWifi.getConnectionInfo();
            String wifiName = wifiInfo.getSSID();
            int rssi = wifiInfo.getRssi();
            if(wifiName!=null){
                if(wifiName.contains("\"")){
                    wifiName = wifiName.replace("\"","");
                }
                showWifiName.setText(wifiName);
            }
            ELog.i(TAG,"wifi强度...  "+rssi);
            // Signal strength is split into three bands: -50 dBm or more, -80 up to -50, and below
            // -80. For example, an RSSI of -65 shows the middle icon.
            if (rssi >= -50)
                wifiStrengthIv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wifi_xxl_ico));
            else if (rssi < -50 && rssi >= -80)
                wifiStrengthIv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wifi_xl_ico));
            else if (rssi < -80)
                wifiStrengthIv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wifi_l_ico));
            showTips.setText("把WIFI "+  (wifiName==null?" ":wifiName) + "密码分享给门禁"+(mDeviceName==null?" ":mDeviceName));
        }
        // Registered on every resume and removed on every pause, so registrations stay paired. BLE
        // events that arrive while the screen is paused are not handled.
        registerReceiver(broadcastReceiver, BleConstants.getIntentFilter());
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen marks the device as disconnected and closes its BLE link, but only
        // when an address was given.
        if(mDeviceAddress!=null) {
            AccessConstants.isConnectDevice = false;
            BleHelper.getInstance().disconnectBleDevice(mDeviceAddress);
        }
    }
}
