/*
 * Shows a door's current server and, on tap, moves the door to a new server in three steps. First
 * it posts the door id and new server id to a REST endpoint. The encrypted setting in the reply
 * goes to the device over Bluetooth through AclinkController, with this activity as the callback.
 * When the device reports success it returns an AES key, which is posted back in a second REST
 * request. One progress indicator spans the whole chain: each step updates its text, and it is
 * hidden on any failure, disconnect or final reply.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.AclinkUrlSettingCommand;
import com.taltevo.aclink.rest.aclink.AclinkUrlSettingRequest;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessCommand;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessRequest;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

public class AclinkServerActivity extends BaseFragmentActivity implements AclinkController.AclinkControlCallback {

    /**
     * These keys are written by actionActivity and read back by parseArguments, so both must use
     * the same names.
     */
    public static final String EXTRA_DEVICE = "device";
    public static final String EXTRA_DOOR_ID = "door_id";
    public static final String EXTRA_OLD_SERVER = "old_server";
    public static final String EXTRA_NEW_SERVER = "new_server";

    public LinearLayout mLayoutServer;
    public TextView mTvServer;
    public TextView mTvUpdate;

    public BleDevice mDevice;
    public long mDoorId;
    /**
     * Id of the target server; it is 0 when the launching intent carried no value for it.
     */
    public long mNewServerId;
    public String mOldServer;


    /**
     * Each argument is stored under its EXTRA key, and the BleDevice travels as a Parcelable
     * extra. The activity cannot start without going through an intent built like this, because
     * parseArguments reads these keys directly.
     */
    public static void actionActivity(Context context, BleDevice bleDevice, long doorId, String oldServer, long newServer) {
        Intent intent = new Intent(context, AclinkServerActivity.class);
        intent.putExtra(EXTRA_DEVICE, bleDevice);
        intent.putExtra(EXTRA_DOOR_ID, doorId);
        intent.putExtra(EXTRA_OLD_SERVER, oldServer);
        intent.putExtra(EXTRA_NEW_SERVER, newServer);
        context.startActivity(intent);
    }

    private void initView() {
        mLayoutServer = (LinearLayout)findViewById(R.id.layout_server);
        mTvServer = (TextView)findViewById(R.id.tv_server);
        mTvUpdate = (TextView) findViewById(R.id.tv_bt_update);

        // A missing old server shows a fixed placeholder text instead of an empty label.
        if (mOldServer != null) {
            mTvServer.setText(mOldServer);
        } else {
            mTvServer.setText("无");
        }

        mTvUpdate.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The ids are read from the fields when the click happens, so they hold whatever
                // parseArguments stored.
                loadCmdData(mDoorId, mNewServerId);
            }
        });
    }

    /**
     * Asks the server for the encrypted URL-setting payload. On success the payload is handed to
     * the device, and the rest of the flow continues in aclinkControl.
     */
    private void loadCmdData(long doorId, long serverId) {
        showProgress("开始配置...");

        AclinkUrlSettingCommand cmd = new AclinkUrlSettingCommand();
        cmd.setDoorId(doorId);
        cmd.setServerId(serverId);
        AclinkUrlSettingRequest request = new AclinkUrlSettingRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // A null request or response ends the flow here and closes the progress indicator.
                if (request == null || response == null) {
                    hideProgress();
                    return false;
                }
                showProgress("指令返回成功,开始设置...");
                ActivingRestResponse restResponse = ((ActivingRestResponse)response);
                DoorMessage message = restResponse.getResponse();
                if (message != null) {
                    AclinkMessage aclinkMessage = message.getBody();
                    if (aclinkMessage != null) {
                        String encrypted = aclinkMessage.getEncrypted();
                        if (encrypted != null) {
                            // Returning true leaves the progress indicator showing. The Bluetooth
                            // result arrives later through aclinkControl, which either advances
                            // the flow or hides the indicator.
                            AclinkController.instance().setUrl(mDevice, encrypted, AclinkServerActivity.this);
                            return true;
                        }
                    }
                }
                // Reached when the response, its body or its encrypted field is null; nothing is
                // sent to the device.
                ToastManager.showToastShort(AclinkServerActivity.this, "设置指令为空");
                hideProgress();
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String description) {
                hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        executeRequest(request.call());
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
        // A missing door id becomes 0; nothing here checks for that before the request is sent.
        mDoorId = intent.getLongExtra(EXTRA_DOOR_ID, 0);
        mOldServer = intent.getStringExtra(EXTRA_OLD_SERVER);
        mNewServerId = intent.getLongExtra(EXTRA_NEW_SERVER, 0);
    }

    /**
     * 同步AES Key
     */
    private void updateAes(long DoorId, String aesKey) {
        // With no key there is nothing to upload, so no request is made.
        if (aesKey == null) {
            return;
        }
        UpdateDoorAccessCommand cmd = new UpdateDoorAccessCommand();
        cmd.setId(DoorId);
        cmd.setEncryptedAesKey(aesKey);
        UpdateDoorAccessRequest request = new UpdateDoorAccessRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Hidden first so that both the null case and the success case close the indicator
                // opened in aclinkControl.
                hideProgress();
                if (request == null || response == null) {
                    return false;
                }
                ToastManager.show(AclinkServerActivity.this, "同步成功!");
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String description) {
                hideProgress();
                ToastManager.show(AclinkServerActivity.this, "同步失败!");
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        executeRequest(request.call());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_server);

        ImmersionBar.with(this).supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();

        // This must run before initView, which reads mOldServer and sets up the click handler that
        // uses mDoorId and mNewServerId.
        parseArguments();
        initView();
    }



    /** AclinkControlCallback */

    @Override
    public void onConnectSuccess(BleDevice device, int state) {
    }

    @Override
    public void onConnectFail() {
        hideProgress();
        ToastManager.show(this, "门禁连接失败");
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, int status) {
        // Any disconnect, whether requested or not, ends the waiting state, because no device
        // result can arrive after it.
        hideProgress();
    }

    @Override
    public void aclinkControl(BleDevice device, byte cmd, int status, String aesKey) {

        // Status values other than 1 are shown to the user. For example, a status of 3 produces
        // the failure text followed by 3.
        String retStr = cmd + ">...." + status + "...." + aesKey;

        // 11: URL setting command
        if (cmd == 11) {
            // Status 1 means the device accepted the setting. Only then is the returned AES key
            // posted back to the server for this door.
            if (status == 1) {
                showProgress("设置成功,回传AesKey...");
                if (aesKey != null) {
                    updateAes(mDoorId, aesKey);
                }
            } else {
                hideProgress();
                ToastManager.show(this, "设置失败..." + status);
            }
        }
    }

}
