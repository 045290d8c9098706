/*
 * Shows and edits the admin details of one Bluetooth door device. On create it reads the BleDevice
 * from the intent, puts a UiProgress loading overlay on the content and asks the server for the
 * door's admin info by the device MAC. The reply fills the name, address and description views and
 * saves the local key, door id, server DTO and a JSON copy for later clicks. Clicks open
 * sub-screens or open the door through AclinkController, whose callbacks come back to this
 * activity. The UiProgress error button either reloads or offers reactivation, chosen by
 * mLoadFailed.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.AclinkServerDTO;
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.GetAclinkMsgCmdRequest;
import com.taltevo.aclink.rest.aclink.GetDoorAccessAdminInfoRequest;
import com.taltevo.aclink.rest.aclink.GetDoorAccessAdminInfoRestResponse;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByIdCommand;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessCommand;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessRequest;
import com.taltevo.android.aclink.proto.AclinkProtos;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.WifiConfig;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * APP激活门禁-门禁详情
 * */
public class AclinkMsgActivity extends BaseFragmentActivity implements View.OnClickListener, AclinkController.AclinkControlCallback, UiProgress.Callback {
    public static final String TAG = AclinkMsgActivity.class.getSimpleName();

    public static final String EXTRA_DEVICE = "device";

    /**
     * Parcelable device from the intent; its MAC is the hardware id for the load request and it is
     * passed on to every sub-screen.
     */
    public BleDevice mDevice;
    /**
     * Last door-access record from the server, or null before loading or when the server returned
     * none; the location click depends on it.
     */
    public DoorAccessDTO mDoorAccessDTO;

    public TextView mLayoutShowDetails;
    public TextView mTvOpen;
    public TextView mTvActie;
    public TextView mLayoutWifiSetting;
    public LinearLayout mLayoutName;
    public TextView mTvName;
    public LinearLayout mLayoutLocation;
    public TextView mTvAddress;
    public LinearLayout mLayoutDesc;
    public TextView mTvDescription;
    public TextView mLayoutServer;
    public TextView mLayoutVersion;

    public BottomDialog mCheckDialog;

    /**
     * Dialog item id that starts reactivation; it is also passed as the mode to
     * AclinkActiveActivity1.
     */
    public static final int INDEX_AGAIN = 1;
    /**
     * Request codes for AclinkModifyActivity, told apart in onActivityResult; the name code has
     * the same value as INDEX_AGAIN but is used separately.
     */
    public static final int REQUEST_MODIFY_NAME = 1;
    public static final int REQUEST_MODIFY_DESC = 2;

    public int mFinishCount = 0 ;
    /**
     * SSID of the door's Wi-Fi gateway, set by a WifiConfig event or parsed from device info, and
     * handed to the Wi-Fi screen.
     */
    public String mOldSsid;
    /**
     * Server host (no scheme, no path) parsed from the device's WebSocket URL and handed to the
     * server screen.
     */
    public String mOldServer;
    /**
     * Local AES key from the door record; while it is null the open-door click only shows a toast.
     */
    public String mKey;
    /**
     * Stays 0 until a door record loads, so the Wi-Fi click is refused until then.
     */
    public long mDoorId;
    public AclinkServerDTO mAclinkServerDto;
    /**
     * JSON form of the loaded record, passed to the details screen; null means no details yet.
     */
    public String mDetailsData;

    public UiProgress mUiProgress;
    /**
     * True only when the last load failed (null response or REST error); false when the server
     * answered without a record.
     */
    private boolean mLoadFailed;

    /**
     * Starts this screen with the device placed under EXTRA_DEVICE, which parseArguments reads
     * back.
     */
    public static void actionActivity(Context context, BleDevice bleDevice) {
        Intent intent = new Intent(context, AclinkMsgActivity.class);
        intent.putExtra(EXTRA_DEVICE, bleDevice);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_msg);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        // parseArguments must run before loadData, which reads mDevice's MAC; initView must run
        // before it too, because the callback writes to the views and mUiProgress.
        parseArguments();
        initView();
        loadData();
    }

    /**
     * Keeps the SSID chosen on another screen so a later Wi-Fi setup click starts from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiConfigEvent(WifiConfig event) {
        if (event != null) {
            mOldSsid = event.getWifiSsid();
        }
    }

    /**
     * Closes this screen once a reactivation reports success, since the old door record is then
     * gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveResultEvent(ActiveResultEvent event) {
        if (event != null && event.isSuccess()) {
            finish();
        }
    }

    /**
     * Builds the reactivation dialog once and reuses it. Its single item, id 1, opens
     * AclinkActiveActivity1 in INDEX_AGAIN mode. The message warns that the current door object
     * will be deleted and all its authorizations voided.
     */
    private void activeCheck() {
        if(mCheckDialog == null){
            List<BottomDialogItem> itemList = new ArrayList<BottomDialogItem>(1);
            itemList.add(new BottomDialogItem(1, "重新激活", 1));
            mCheckDialog = new BottomDialog(this, itemList, item -> {
                switch ((int) item.id){
                    // cancel item
                    case 65536:
                        return;
                    case INDEX_AGAIN:
                        AclinkActiveActivity1.actionActivity(AclinkMsgActivity.this,mDevice,INDEX_AGAIN);
                        break;
                }
            });
            mCheckDialog.setMessage("重新激活后原有门禁对象将被删除，已配置门禁的授权将全部失效，确定操作？");
        }
        mCheckDialog.show();
    }

    private void parseArguments() {
        mDevice = getIntent().getParcelableExtra(EXTRA_DEVICE);
    }

    private void initView() {

        mUiProgress = new UiProgress(this, this);
        // Overlays the loading, error and success states on the window content around
        // R.id.content_container.
        mUiProgress.attach((ViewGroup) findViewById(android.R.id.content), findViewById(R.id.content_container));
        mUiProgress.loading();

        mLayoutShowDetails = (TextView) findViewById(R.id.layout_show_details);
        mTvOpen = (TextView) findViewById(R.id.tv_bt_open);
        mTvActie = (TextView) findViewById(R.id.tv_bt_active);
        mLayoutWifiSetting = (TextView) findViewById(R.id.layout_wifi_setting);
        mLayoutName = (LinearLayout) findViewById(R.id.layout_name);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mLayoutLocation = (LinearLayout) findViewById(R.id.layout_location);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mLayoutDesc = (LinearLayout) findViewById(R.id.layout_desc);
        mTvDescription = (TextView) findViewById(R.id.tv_description);
        mLayoutServer = (TextView) findViewById(R.id.layout_server);
        mLayoutVersion = (TextView) findViewById(R.id.layout_version);

        mLayoutShowDetails.setOnClickListener(this);
        mTvOpen.setOnClickListener(this);
        mTvActie.setOnClickListener(this);
        mLayoutWifiSetting.setOnClickListener(this);
        mLayoutName.setOnClickListener(this);
        mTvName.setOnClickListener(this);
        mLayoutLocation.setOnClickListener(this);
        mTvAddress.setOnClickListener(this);
        mLayoutDesc.setOnClickListener(this);
        mTvDescription.setOnClickListener(this);
        mLayoutServer.setOnClickListener(this);
        mLayoutVersion.setOnClickListener(this);

    }

    private void loadData() {
        mFinishCount = 0;
        mLoadFailed = false;
        GetDoorAccessByIdCommand getDoorByIdCommand = new GetDoorAccessByIdCommand();
        getDoorByIdCommand.setHardwareId(mDevice.getMac());
        RestRequestBase request = new GetDoorAccessAdminInfoRequest(this, getDoorByIdCommand);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase restResponse) {
                // A null response counts as a load failure, so the error button will retry rather
                // than reactivate.
                if (restResponse == null) {
                    showLoadFailed();
                    return false;
                }
                GetDoorAccessAdminInfoRestResponse response = (GetDoorAccessAdminInfoRestResponse) restResponse;
                mDoorAccessDTO = response.getResponse();
                if(mDoorAccessDTO!= null){
                    String name = mDoorAccessDTO.getDisplayName();
                    String address = mDoorAccessDTO.getAddress();
                    String description = mDoorAccessDTO.getDescription();
                    mKey = mDoorAccessDTO.getLocalAesKey();

                    // COMMUNITY's code is the fallback owner type when the record has none; the
                    // value is stored in Stash under "ac_owner_type".
                    Byte value = AclinkValueOwnerType.COMMUNITY.getCode();

                    Stash.put("ac_owner_type", mDoorAccessDTO.getOwnerType() != null ? mDoorAccessDTO.getOwnerType().intValue() : value.intValue());

                    mDetailsData = GsonHelper.toJson(mDoorAccessDTO);
                    mDoorId = mDoorAccessDTO.getId();
                    mTvName.setText(name);
                    // Empty address or description is shown as "无" (none), so the modify screen
                    // later receives that text as its starting value.
                    mTvAddress.setText(Utils.isNullString(address) ? "无" : address);
                    mTvDescription.setText(Utils.isNullString(description) ? "无" : description);

                    mAclinkServerDto = mDoorAccessDTO.getServer();
                    mUiProgress.loadingSuccess();
                } else {
                    mUiProgress.error(R.drawable.uikit_blankpage_only_inside_icon,"抱歉，您没有足够的权限","重新激活");
                }

                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {

            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                showLoadFailed();
                return false;
            }
        });
        executeRequest(request.call());
    }

    private void showLoadFailed() {
        mLoadFailed = true;
        mUiProgress.error(R.drawable.uikit_blankpage_only_inside_icon, "加载失败", "重试");
    }

    /**
     * Only for devices reporting isNew: fetches a server message and, when it carries an encrypted
     * body, passes it with this activity as callback to AclinkController.getMsg.
     */
    private void obtainAclinkMsg() {

        if (mDevice.isNew()) {
            RestRequestBase request = new GetAclinkMsgCmdRequest(this);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase restResponse) {
                    // A missing request or response ends quietly with no message to the user.
                    if(restRequest == null || restResponse == null){
                        return false;
                    }

                    ActivingRestResponse response = (ActivingRestResponse) restResponse;
                    DoorMessage doorMessage = response.getResponse();
                    if(doorMessage != null){
                        AclinkMessage aclinkMessage = doorMessage.getBody();
                        if(aclinkMessage != null){
                            String encrypted = aclinkMessage.getEncrypted();
                            if(encrypted != null){
                                AclinkController.instance().getMsg(mDevice, encrypted, AclinkMsgActivity.this);
                            }
                        }
                    }
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {

                }

                @Override
                public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {

                    return false;
                }
            });

            executeRequest(request.call());
        }
    }

    /**
     * Sends new coordinates and address for the door and shows a blocking progress dialog, which
     * the completion callback hides.
     */
    private void updateLoaction(long doorId, double longitude, double latitude, String address) {
        showProgress("正在更新...");
        UpdateDoorAccessCommand updateDoorAccessCommand = new UpdateDoorAccessCommand();
        updateDoorAccessCommand.setId(doorId);
        updateDoorAccessCommand.setLongitude(longitude);
        updateDoorAccessCommand.setLatitude(latitude);
        updateDoorAccessCommand.setAddress(address);
        RestRequestBase request = new UpdateDoorAccessRequest(this, updateDoorAccessCommand);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase restResponse) {
                hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {

            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {

                return false;
            }
        });
        executeRequest(request.call());
    }


    @Override
    public void todoAfterEmpty() {
    }

    /**
     * Shared handler for both error screens: after a load failure it shows loading again and
     * repeats loadData; otherwise it opens reactivation.
     */
    @Override
    public void todoAfterError() {
        if (mLoadFailed) {
            mUiProgress.loading();
            loadData();
            return;
        }
        activeCheck();
    }

    @Override
    public void todoAfterNetworkBlocked() {
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.layout_show_details){
            if(mDetailsData != null){
                AclinkDetailsMsgActivity1.actionActivity(this, mDevice, mDetailsData);
            } else{
                ToastManager.showToastShort(this, "暂无详情");
            }

        } else if(v.getId() == R.id.tv_bt_open){
            // Opening needs the door's local key; the progress dialog stays until an
            // AclinkController callback hides it.
            if(mKey != null){
                showProgress("正在开门...");
                AclinkController.instance().openDoor(mDevice, mKey, this);
            }else{
                ToastManager.show(this, "无门禁钥匙");
            }
        } else if(v.getId() == R.id.tv_bt_active){
            activeCheck();
        } else if(v.getId() == R.id.layout_wifi_setting){
            if(mDoorId != 0){
                AclinkWifiActivity.actionActivity(this, mDevice, mOldSsid, mDoorId);
            } else{
                ToastManager.showToastShort(this, "门禁信息不能为空");
            }
        } else if(v.getId() == R.id.layout_name || v.getId() == R.id.tv_name){
            // The current displayed text, trimmed, seeds the editor; the result comes back through
            // onActivityResult.
            AclinkModifyActivity.actionActivityForResult(this, mDevice, mDoorId, REQUEST_MODIFY_NAME, mTvName.getText().toString().trim(), REQUEST_MODIFY_NAME);
        } else if(v.getId() == R.id.layout_location || v.getId() == R.id.tv_address){
            if(mDoorAccessDTO != null){
                String address = Utils.isNullString(mDoorAccessDTO.getAddress())?"":mDoorAccessDTO.getAddress();
                // A missing latitude or longitude is sent to the locate screen as 0.
                double lat = mDoorAccessDTO.getLatitude() == null?0:mDoorAccessDTO.getLatitude();
                double lng = mDoorAccessDTO.getLongitude() == null?0:mDoorAccessDTO.getLongitude();
                LocateAddressActivity.actionActivity(this, LocateAddressActivity.buildBundle(address, lat, lng), true);
            } else {
                ToastManager.showToastShort(this, "暂无门禁位置信息");
            }
        } else if(v.getId() == R.id.layout_desc || v.getId() == R.id.tv_description){
            AclinkModifyActivity.actionActivityForResult(this, mDevice, mDoorId, REQUEST_MODIFY_DESC, mTvDescription.getText().toString().trim(), REQUEST_MODIFY_DESC);
        } else if(v.getId() == R.id.layout_server){
            // A server id of 0 is passed when the record has no server DTO.
            long serverId = mAclinkServerDto != null?mAclinkServerDto.getId():0;
            AclinkServerActivity.actionActivity(this, mDevice, mDoorId, mOldServer,serverId);
        } else if(v.getId() == R.id.layout_version){
            AclinkUpgradeActivity.actionActivity(this,mDevice,mDoorId,mDevice.getVersion(),"3.0.0.0");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and results without data; a null "content" extra leaves the
        // text unchanged.
        if(resultCode == Activity.RESULT_OK && data != null){
            String result = data.getStringExtra("content");
            if(requestCode == REQUEST_MODIFY_NAME){
                if(result != null){
                    mTvName.setText(result);
                }

            } else if(requestCode == REQUEST_MODIFY_DESC){
                if(result != null){
                    mTvDescription.setText(result);
                }
            }
        }
    }

    @Override
    public void onConnectFail() {
        // Ends the open-door progress dialog that was started in onClick.
        hideProgress();
        ToastManager.show(this, "蓝牙连接失败！");
    }

    @Override
    public void onConnectSuccess(BleDevice device, int step){
    }

    @Override
    public void onDisConnected(boolean success, BleDevice device, int step) {
        hideProgress();
    }

    @Override
    public void aclinkControl(BleDevice device, byte action, int errCode, String result) {
        // The progress dialog is hidden first for every action code and outcome.
        hideProgress();
        // Codes are compared as they stand: action 0x08 with errCode 0, or actions 0x02 to 0x05
        // with errCode 1, show the success toast and play the open-door sound once.
        if(action == 0x08 && errCode == 0){
            ToastManager.showToastShort(this, "开门成功！");
            MediaPlayer mediaPlayer  = MediaPlayer.create(this, R.raw.zl_opendoor);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        } else if((action == 0x02 || action == 0x03 || action == 0x04 || action == 0x05 || action == 0x05) && errCode == 1){
            ToastManager.showToastShort(this, "开门成功！");
            MediaPlayer mediaPlayer  = MediaPlayer.create(this, R.raw.zl_opendoor);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        } else if(action == 0x0f && errCode == 1){
            if (null != result) {
                try {
                    AclinkProtos.AclinkMessage aclinkMessage = AclinkProtos.AclinkMessage.parseFrom(Base64.decode(result, Base64.NO_WRAP));
                    AclinkProtos.DeviceInfo deviceInfo = aclinkMessage.getDeviceInfo();
                    String wsServerUrl = new String(deviceInfo.getWsServerUrl().toByteArray());
                    String ssid = new String(deviceInfo.getWifiGatewaySsid().toByteArray());
                    mOldSsid = ssid;

                    if(!Utils.isNullString(wsServerUrl)){
                        if (wsServerUrl.contains("ws")) {
                            if(wsServerUrl.contains("wss")){
                                wsServerUrl = wsServerUrl.replace("wss://", "");
                            } else{
                                wsServerUrl = wsServerUrl.replace("ws://", "");
                            }
                        }
                        int i = wsServerUrl.indexOf("/");

                        mOldServer = i != -1 ? wsServerUrl.substring(0, i) : wsServerUrl;
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }
        }
    }
}
