/*
 * Lets an administrator enter a Wi-Fi name and password for a Bluetooth door device and send them
 * to it in two stages. Tapping the commit menu item checks both fields and caches them through
 * AclinkConfigCache. It then sends a REST request, and mDevice.isNew() picks which kind.
 * onRestComplete takes the encrypted command from the server reply and passes it with mDevice to
 * AclinkController.setWifi. The outcome comes back through the AclinkControlCallback methods.
 * aclinkControl checks the device's result code and, on success, posts the entered WifiConfig on
 * EventBus.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.AclinkMgmtCommand;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.GetWifiMgmtRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.WifiMgmtRequest;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common.AclinkConfigCache;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.WifiConfig;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class UserDefinedWifiActivity extends BaseFragmentActivity implements AclinkController.AclinkControlCallback, RestCallback {

    /**
     * Extra keys written by actionActivity and read back by parseArguments.
     */
    public static final String EXTRA_DOOR_ID = "door_id";
    public static final String EXTRA_DEVICE = "device";

    /**
     * Ids set on each outgoing request and checked in onRestComplete and onRestError, so those
     * callbacks act only on this screen's two request kinds.
     */
    public static final int REQUEST_NEW_WIFI_CMD = 1;
    public static final int REQUEST_OLD_WIFI_CMD = 2;

    public static final String TAG = UserDefinedWifiActivity.class.getSimpleName();

    /**
     * Device to write to; isNew() picks both the REST request type and how aclinkControl reads the
     * result.
     */
    public BleDevice mDevice;
    public long mDoorId;

    public EditText mEtName;
    public EditText mEtPwd;

    /**
     * Entry point that packs the door id and device as extras for parseArguments to read in
     * onCreate.
     */
    public static void actionActivity(Context context, BleDevice device, long doorId){
        Intent intent = new Intent(context, UserDefinedWifiActivity.class);
        intent.putExtra(EXTRA_DOOR_ID, doorId);
        intent.putExtra(EXTRA_DEVICE, device);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_user_defined_wifi);
        ImmersionBar.with(this).supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        // parseArguments fills mDevice and mDoorId before the commit path needs them, and initView
        // must run before initData because initData writes into the EditTexts that initView looks
        // up.
        parseArguments();
        initView();
        initData();
        // The isRegistered guard avoids a second register call, which EventBus rejects with an
        // exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        return true;
    }

    private void initData() {
        // Prefills the form with the config cached on the last commit; a null config or blank
        // fields leave the inputs as laid out.
        WifiConfig config = AclinkConfigCache.loadWifiConfig(this);
        if(config != null){
            String name = config.getWifiSsid();
            String pwd  = config.getWifiPwd();
            if(!Utils.isNullString(name)){
                mEtName.setText(name);
            }
            if(!Utils.isNullString(pwd)){
                mEtPwd.setText(pwd);
            }
        }
    }

    private void initView() {
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtPwd = (EditText) findViewById(R.id.et_pwd);
    }

    private void parseArguments(){
        Intent intent = getIntent();
        // A missing door id defaults to 0.
        mDoorId = intent.getLongExtra(EXTRA_DOOR_ID, 0);
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
    }

    @Override
    public void onConnectSuccess(BleDevice device, int state) {

    }

    @Override
    public void onConnectFail() {
        // A failed Bluetooth connection ends the flow, so the progress dialog is hidden along with
        // the toast.
        ToastManager.show(this, "门禁连接失败");
        hideProgress();
    }

    @Override
    public void onDisConnected(boolean connectState, BleDevice device, int disconnectState) {
        hideProgress();
    }

    @Override
    public void aclinkControl(BleDevice device, byte cmd, int code, String data) {
        data = cmd+">...."+code+"...."+data;
        hideProgress();
        // New devices count command 12 with code 1 as success, older ones command 0x0b with code
        // 0; any other code shows a failure toast with the code appended. Other commands only hide
        // progress.
        if(device.isNew()){
            if(cmd == 12){
                if (code == 1) {
                    // The posted config is read from the fields again at result time, so edits
                    // made while the write was pending are what subscribers receive.
                    String name = mEtName.getText().toString().trim();
                    String pwd = mEtPwd.getText().toString().trim();
                    EventBus.getDefault().post(new WifiConfig(name, pwd));
                    ToastManager.show(this, "设置成功");
                }else {
                    ToastManager.show(this, "设置失败..."+code);
                }
            }
        }else {
            if(cmd == 0x0b){
                if (code == 0) {
                    String name = mEtName.getText().toString().trim();
                    String pwd = mEtPwd.getText().toString().trim();
                    EventBus.getDefault().post(new WifiConfig(name, pwd));
                    ToastManager.show(this, "设置成功");
                }else {
                    ToastManager.show(this, "设置失败..."+code);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(@NonNull MenuItem item) {
        // Both fields are trimmed; a blank name or password shows a toast and consumes the tap
        // without caching or sending anything.
        if(item.getItemId() == R.id.action_commit){
            String name = mEtName.getText().toString().trim();
            String pwd = mEtPwd.getText().toString().trim();
            if(Utils.isNullString(name)){
                ToastManager.showToastShort(this, "请输入网络名称");
                return true;
            }else if(Utils.isNullString(pwd)){
                ToastManager.showToastShort(this, "请输入网络密码");
                return true;
            }else {
                // Caching comes before the request, so the values are prefilled next time even if
                // the write later fails.
                AclinkConfigCache.cacheWifiConfig(this, new WifiConfig(name, pwd));
                if(mDevice.isNew()){
                    loadWifiData(mDoorId, name, pwd);
                }else {
                    loadOldAclinkWifiData(mDoorId, name, pwd);
                }
            }
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * 老版本wifi写入
     * @param doorId
     * @param name
     * @param pwd
     */
    private void loadOldAclinkWifiData(long doorId, String name, String pwd) {
        if(name != null && pwd != null){
            AclinkMgmtCommand command = new AclinkMgmtCommand();
            command.setDoorId(doorId);
            command.setWifiPwd(pwd);
            command.setWifiSsid(name);
            // Unlike loadWifiData, the old path sets server id 0 and uses WifiMgmtRequest. It
            // shows no progress of its own until onRestComplete does.
            command.setServerId(0L);
            WifiMgmtRequest request = new WifiMgmtRequest(this, command);
            request.setId(REQUEST_OLD_WIFI_CMD);
            request.setRestCallback(this);
            executeRequest(request.call());
        }else {
            ELog.i(TAG, "loadOldAclinkWifiData参数不能为null");
        }
    }

    private void loadWifiData(long doorId, String name, String pwd){
        // Progress shown here is hidden in onRestComplete, onRestError or in the Bluetooth callbacks.
        showProgress("设置中...");
        AclinkMgmtCommand command = new AclinkMgmtCommand();
        command.setDoorId(doorId);
        command.setWifiPwd(pwd);
        command.setWifiSsid(name);
        GetWifiMgmtRequest request = new GetWifiMgmtRequest(this, command);
        // Tags the request so onRestComplete and onRestError recognise it as this screen's
        // new-device request.
        request.setId(REQUEST_NEW_WIFI_CMD);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        if(id == REQUEST_NEW_WIFI_CMD || id == REQUEST_OLD_WIFI_CMD){
            // A null response ends the flow: progress is hidden and false is returned.
            if(response == null){
                hideProgress();
                return false;
            }
            showProgress("指令返回成功,开始设置...");
            // Both request kinds are cast to ActivingRestResponse. The command is read from
            // getResponse().getBody().getEncrypted(), and a null at any step falls through to the
            // empty-command toast.
            ActivingRestResponse restResponse = (ActivingRestResponse) response;
            DoorMessage doorMessage = restResponse.getResponse();
            if(doorMessage != null){
                AclinkMessage aclinkMessage = doorMessage.getBody();
                if(aclinkMessage != null){
                    String esmartCmd = aclinkMessage.getEncrypted();
                    if (esmartCmd != null){
                        // Returning true marks the reply as handled; progress stays up until a
                        // Bluetooth callback hides it.
                        AclinkController.instance().setWifi(mDevice, esmartCmd, this);
                        return true;
                    }
                }
            }
            ToastManager.showToastShort(this, "设置指令为空");
            hideProgress();
        }
        // Replies to requests with other ids are left unhandled.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
        int id = request.getId();
        // Any error on either Wi-Fi request ends the flow by hiding progress; the error code and
        // message are not shown.
        if(id == REQUEST_NEW_WIFI_CMD || id == REQUEST_OLD_WIFI_CMD){
            hideProgress();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
