/*
 * Drives activation in stages that must run in order. onCreate sends the activating request built
 * from the intent's command, and the server's reply supplies the door id and encrypted payload and
 * enables the button. The button hands that payload to AclinkController for the BLE write. The
 * controller's callback then triggers the actived request, whose completion opens the success
 * page. mDoorId and mActiveData carry state between these stages.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.ActivingV2RestResponse;
import com.taltevo.aclink.rest.aclink.DoorAccessActiveV2Request;
import com.taltevo.aclink.rest.aclink.DoorAccessActivedCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Request;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Second step of Bluetooth activation. It registers the door in the "data" extra with the server,
 * writes the server's encrypted activation to the device over BLE, and on the device's success
 * reports the activation back.
 */
public class AclinkActiveBtNextActivity extends BaseFragmentActivity implements RestCallback,
        AclinkController.AclinkControlCallback {

    /**
     * Request ids let onRestComplete tell the two server calls apart; both requests report back to
     * this activity.
     */
    private static final int REQUEST_ACTIVINGV2 = 1;
    private static final int REQUEST_ACTIVEDV2 = 2;

    public BleDevice mBleDevice;
    public DoorAccessActivingV2Command cmd;
    public TextView mBtnActive;
    /**
     * Filled from the activating response; they stay at 0 and null until it arrives, which is why
     * the button starts disabled.
     */
    public long mDoorId;
    public String mActiveData;

    /**
     * data must be the JSON of a DoorAccessActivingV2Command.
     */
    public static void actionActivity(Context context, BleDevice bleDevice, String data) {
        Intent intent = new Intent(context, AclinkActiveBtNextActivity.class);
        intent.putExtra("ble_device", bleDevice);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_active_next);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        mBleDevice = getIntent().getParcelableExtra("ble_device");
        // cmd is sent as-is in the activating request and read again for the success page's name.
        cmd = GsonHelper.fromJson(getIntent().getStringExtra("data"), DoorAccessActivingV2Command.class);

        ImageView ivTips = findViewById(R.id.iv_tips);
        ivTips.setImageResource(R.drawable.entrance_guard_management_activation_diagram_img);
        TextView tvTips = findViewById(R.id.tv_tips);
        tvTips.setText("请长按门禁硬件设备上的激活按钮3秒以上，直至指示灯闪烁");
        mBtnActive = findViewById(R.id.btn_active);
        mBtnActive.setText("开始激活");
        // The button waits for the server's activation data.
        mBtnActive.setEnabled(false);
        // Progress shown on tap is hidden on a device failure status, a disconnect or a failed
        // connect; on success it is replaced by the upload message.
        mBtnActive.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showProgress("开始激活");
                AclinkController.instance().active(mBleDevice, mActiveData, AclinkActiveBtNextActivity.this);
            }
        });

        // The activating request starts at once; onRestComplete enables the button when its
        // encrypted payload arrives.
        showProgress("加载中...");
        DoorAccessActivingV2Request request = new DoorAccessActivingV2Request(this, cmd);
        request.setId(REQUEST_ACTIVINGV2);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Reports the finished activation: the door id from the first response, the device MAC as
     * hardware id and the current time in milliseconds.
     */
    private void activeV2() {
        showProgress("开始上传激活记录...");
        DoorAccessActivedCommand command = new DoorAccessActivedCommand();
        command.setDoorId(mDoorId);
        command.setHardwareId(mBleDevice.getMac());
        command.setTime(System.currentTimeMillis());
        DoorAccessActiveV2Request request = new DoorAccessActiveV2Request(this, command);
        request.setId(REQUEST_ACTIVEDV2);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Progress is hidden for every reply before dispatch, whichever request it answers.
        hideProgress();
        switch (request.getId()) {
            case REQUEST_ACTIVINGV2: {
                // The response is cast to the activating type; a null response, message or body
                // leaves the button disabled, so no write can start without a payload.
                DoorMessage message = response == null ? null : ((ActivingV2RestResponse) response).getResponse();
                if (null != message) {
                    mDoorId = message.getDoorId();
                    AclinkMessage body = message.getBody();
                    if (null != body) {
                        mActiveData = body.getEncrypted();
                        mBtnActive.setEnabled(true);
                    }
                }
                return true;
            }
            // Any completed upload counts as success here: the success page gets the command's
            // display name and this screen closes.
            case REQUEST_ACTIVEDV2:
                AclinkActiveSuccessActivity.actionActivity(this, cmd.getDisplayName());
                finish();
                return true;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Errors only clear the progress and return false, leaving the button as it was; a failed
        // activating request keeps it disabled.
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public void aclinkControl(BleDevice device, byte cmdId, int status, String data) {
        // Command 1 is the activation; status 1 is the device's success.
        if (cmdId == 1) {
            // Other command ids are ignored; a failure shows the device's status in the toast, so
            // status 3 gives "激活失败..3".
            if (status == 1) {
                activeV2();
            } else {
                hideProgress();
                ToastManager.showToastShort(this, "激活失败.." + status);
            }
        }
    }

    @Override
    public void onConnectSuccess(BleDevice device, int status) {
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, int status) {
        // Any disconnect, deliberate or not, only hides the progress; the button stays enabled, so
        // activation can be retried with the same payload.
        hideProgress();
    }

    @Override
    public void onConnectFail() {
        hideProgress();
        ToastManager.showToastShort(this, "连接失败，重新激活");
    }
}
