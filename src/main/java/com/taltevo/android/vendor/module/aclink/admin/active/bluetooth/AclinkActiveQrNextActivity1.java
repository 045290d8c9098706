/*
 * Runs the QR step of activating a door-access reader. The activation command arrives as JSON in
 * the launch intent and is sent to the server. The server returns an encrypted payload, which is
 * drawn as a QR code for the reader to scan. On "next", Bluetooth support, state and permission
 * are checked, then a BLE scan collects devices whose name equals the command's name. One match
 * posts its MAC to the server and opens the success screen, several open the compare screen, and
 * none shows a dialog. Responses are routed by request id (42 for the QR, 43 for the result). The
 * door id and extra string from the first response feed the later steps.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.GetActivingQrRequest;
import com.taltevo.aclink.rest.aclink.GetActivingQrRestResponse;
import com.taltevo.rest.aclink.PostQrActiveResultCommand;
import com.taltevo.aclink.rest.aclink.PostQrActiveResultRequest;
import com.taltevo.aclink.rest.aclink.PostQrActiveResultRestResponse;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class AclinkActiveQrNextActivity1 extends BaseFragmentActivity implements RestCallback {

    public static final String TAG = AclinkActiveQrNextActivity1.class.getSimpleName();
    /**
     * Raw JSON from the "data" extra; kept unparsed so it can be forwarded to the compare screen.
     */
    public String data;
    public String modelData;
    public DoorAccessActivingV2Command cmd;
    public ImageView mIvTips;
    public TextView mTvTips;
    public TextView mBtnActive;
    /**
     * Encrypted payload from the QR response, and the exact text encoded into the QR image.
     */
    public String mActiveData;
    public AlertDialog mAlertDialog;
    public String mALID;
    /**
     * Request code passed with the system enable-Bluetooth intent.
     */
    public static final int REQUEST_ENABLE_BT = 1;
    /**
     * Matching devices found during the current scan; cleared at the start of each scan.
     */
    public ArrayList<BleDevice> mBleDevices = new ArrayList<>();
    /**
     * Door id from the QR response; stays 0 until that response arrives with a non-null message.
     */
    public long mDoorId;
    /**
     * Set only when exactly one device matched; case 43 later reads its name for the success
     * screen.
     */
    public BleDevice mBleDevice;

    /**
     * Launch helper; the "data" and "model" keys must match the ones read in onCreate.
     */
    public static void actionActivity(Context context, String data, String modelData) {
        Intent intent = new Intent(context, AclinkActiveQrNextActivity1.class);
        intent.putExtra("data", data);
        intent.putExtra("model", modelData);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_active_next);
        //解决状态栏颜色
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        Intent intent = getIntent();
        data = intent.getStringExtra("data");
        modelData = intent.getStringExtra("model");
        // Parsed before getActivingQr because the QR request is built from this command.
        cmd = GsonHelper.fromJson(data, DoorAccessActivingV2Command.class);

        // Sent before the views are looked up; displayQrImage checks the ImageView for null before
        // using it.
        getActivingQr();

        mIvTips = findViewById(R.id.iv_tips);
        mTvTips = findViewById(R.id.tv_tips);
        mBtnActive = findViewById(R.id.btn_active);

        mTvTips.setText("请使用待激活门禁读头反扫以下二维码，扫描完毕后，下一步将会通过蓝牙连接该门禁并关联到后台");
        mBtnActive.setText("下一步");

        mBtnActive.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                scan();
            }
        });
    }

    /**
     * Back press opens the confirmation dialog instead of leaving at once.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if(itemId == android.R.id.home){
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog is built on first use and reused, so repeated back presses share one instance.
     */
    private void exit(){
        if(null == mAlertDialog){
            mAlertDialog = new AlertDialog.Builder(this)
                    .setMessage("确认退出扫码激活流程？")
                    .setPositiveButton("确认", (dialog, which) -> finish())
                    .setNegativeButton("取消", null)
                    .create();
        }
        mAlertDialog.show();
    }

    /**
     * Here "context" is the text to encode, not an Android Context. Empty text clears the image.
     * Any encoder exception is logged and swallowed, leaving the previous image in place.
     */
    private void displayQrImage(String context, ImageView img) {
        if (img != null) {
            try {
                if(!TextUtils.isEmpty(context)) {
                    int dimension = 800;
                    Bitmap bitmap = Encoder.createQRCodeBitmap(context, dimension, 10, false, null,  0, false);
                    if (bitmap != null) {
                        img.setImageBitmap(bitmap);
                    }
                } else {
                    img.setImageBitmap(null);
                }
            } catch (Exception e) {
                ELog.i(TAG, "displayQrImage.." + e.toString());
            }
        }
    }

    /**
     * Id 42 is what onRestComplete switches on to treat the reply as the QR response.
     */
    private void getActivingQr() {
        GetActivingQrRequest request = new GetActivingQrRequest(this, cmd);
        request.setId(42);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case 42:
                hideProgress();
                GetActivingQrRestResponse restResponse = (GetActivingQrRestResponse)response;
                DoorMessage doorMessage = restResponse.getResponse();

                // A null door message leaves mDoorId, mALID and the QR image unchanged. A null
                // body still records the door id and extra but draws no QR.
                if (null != doorMessage) {
                    mDoorId = doorMessage.getDoorId();
                    mALID = doorMessage.getExtra();
                    Timber.d(mALID);
                    AclinkMessage aclinkMessage = doorMessage.getBody();
                    if (null != aclinkMessage) {
                        mActiveData = aclinkMessage.getEncrypted();
                        displayQrImage(mActiveData, mIvTips);
                    }
                }

                return true;
            case 43:
                PostQrActiveResultRestResponse postQrActiveResultRestResponse = (PostQrActiveResultRestResponse)response;
                postQrActiveResultRestResponse.getResponse();
                // Opens the success screen with the matched name; this screen stays open until an
                // ActiveResultEvent with success arrives.
                AclinkActiveSuccessActivity.actionActivity(this, mBleDevice.getName());

                return true;
        }
        // Any other request id is left unhandled.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    /**
     * The checks run in order: BLE support, Bluetooth on, then permission. The first failure shows
     * a toast or dialog and returns without scanning, so the user must tap "next" again.
     */
    private void scan() {
        AclinkController.instance().checkBluetoothStatus(AclinkActiveQrNextActivity1.this, (hasBle, bleEnabled, hasPermission) -> {
            if (!hasBle) {
                ToastManager.showToastShort(this, "不支持BLE");
                return;
            }

            if (!bleEnabled) {
                new AlertDialog.Builder(this)
                        .setTitle("蓝牙未开启")
                        .setMessage("您需要打开蓝牙来关联已配置门禁")
                        .setPositiveButton("我知道了", (dialogInterface, i) -> {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            // Asks the system to turn Bluetooth on.
                            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                        })
                        .create()
                        .show();
                return;
            }

            if (!hasPermission) {
                new AlertDialog.Builder(AclinkActiveQrNextActivity1.this)
                        .setTitle("提示")
                        .setMessage("使用蓝牙门禁需要在设置中开启本应用的定位权限")
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            // Requests location permission, which the dialog text says is needed
                            // for Bluetooth door access.
                            PermissionUtils.requestPermissions(AclinkActiveQrNextActivity1.this, PermissionUtils.PERMISSION_LOCATION, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION);
                        })
                        .create().show();

                return;
            }

            // Cleared so devices from an earlier scan are not counted again.
            mBleDevices.clear();
            AclinkController.instance().scan(new AclinkController.ScanCallback() {

            @Override
            public void scanResult(BleDevice mBleDevice) {
                // A device is kept only if AclinkUtil accepts it, its name is non-empty, and its
                // name equals cmd.getName(). For example, if two accepted devices both carry the
                // command's name, both are added and scanStop opens the compare screen.
                if (AclinkUtil.isAclink(mBleDevice) && !TextUtils.isEmpty(mBleDevice.getName())) {
                    if (mBleDevice.getName().equals(cmd.getName())) {
                        String descr = mBleDevice.getMac() + "...." + mBleDevice.getName();
                        mBleDevices.add(mBleDevice);
                    }
                }
            }

            @Override
            public void scanStart() {
                showProgress("加载中");
            }

            @Override
            public void scanStop() {
                hideProgress();
                // Decided once the scan stops. One device posts its MAC directly. Two or more are
                // handed to the compare screen. Zero shows a "door not found" dialog.
                if (CollectionUtils.isNotEmpty(mBleDevices)) {
                    if (mBleDevices.size() == 1) {
                        mBleDevice = mBleDevices.get(0);
                        postQrActiveResult(mBleDevice.getMac());
                    } else {
                        // The compare screen receives every candidate plus the door id, mALID and
                        // the raw command and model strings it needs to continue activation.
                        AclinkActiveCompareActivity.actionActivity(AclinkActiveQrNextActivity1.this, mBleDevices, mDoorId, mALID, data, modelData);
                    }
                } else {
                    new AlertDialog.Builder(AclinkActiveQrNextActivity1.this)
                            .setTitle("找不到门禁")
                            .setMessage("请确认门禁在当前手机蓝牙信号可覆盖范围，且读头已扫二维码。")
                            .setPositiveButton("我知道了", null)
                            .create().show();
                }
            }
            });
        });
    }

    /**
     * Id 43 routes the reply to the success branch of onRestComplete. The time field is the
     * phone's clock in milliseconds.
     */
    private void postQrActiveResult(String mac) {
        PostQrActiveResultCommand command = new PostQrActiveResultCommand();
        command.setDoorId(mDoorId);
        command.setHardwareId(mac);
        command.setTime(System.currentTimeMillis());
        PostQrActiveResultRequest request = new PostQrActiveResultRequest(this, command);
        request.setId(43);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Runs on the main thread. When a success event is delivered, such as the one posted by the
     * success screen's continue button, this screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveResultEvent(ActiveResultEvent event) {
        if (event != null && event.isSuccess()) {
            finish();
        }
    }
}
