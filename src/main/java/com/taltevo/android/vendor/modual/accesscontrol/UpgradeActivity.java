/*
 * Drives a firmware upgrade of a BLE access-control device. It asks the server for an upgrade
 * authorization, downloads the firmware hex on a background thread, sends command 13 to the device
 * over BLE, forwards the device's reply to the server for verification, and on approval starts
 * DfuBaseService to write the file. Control moves between REST callbacks, the download Runnable
 * posting to mHandler, BLE broadcasts that feed CmdHelper, and cmdReadResult, which dispatches on
 * the device's reason code. State shared across these steps lives in instance fields and in static
 * fields of AccessConstants and CmdHelper, and a single UpgradeDialog is reused for every status
 * message.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.bt.common.BleGattService;
import com.taltevo.android.plugin.bt.helper.BleConstants;
import com.taltevo.android.plugin.bt.helper.BleHelper;
import com.taltevo.android.plugin.bt.upgrade.DfuBaseService;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.UpgradeDialog;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessConstants;
import com.taltevo.android.vendor.modual.accesscontrol.rest.AclinkUpgradeAuthRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.AclinkUpgradeVerifyRequest;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CmdHelper;
import com.taltevo.android.vendor.module.aclink.main.common.util.PrintUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.aclink.AclinkUpgradeCommand;
import com.taltevo.aclink.rest.aclink.AclinkUpgradeResponse;
import com.taltevo.aclink.rest.aclink.UpgrateAuthRestResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.List;

public class UpgradeActivity extends BaseFragmentActivity implements CmdHelper.CmdReadResultListener, RestCallback {

    /**
     * Request ids let onRestComplete tell the authorization reply apart from the verification
     * reply, since both share this activity as their callback.
     */
    private final int REQUEST_UPGRADE_AUTH = 1;
    private final int REQUEST_UPGRADE_VERIFY = 2;
    private UpgradeDialog upgradeDialog;
    /**
     * Overwritten in onCreate with the intent extra, so this initial value only applies before
     * onCreate runs.
     */
    private String deviceAddress = "CC:3F:2A:88:2B:44";
    /**
     * Door id sent in both server requests; it is 0 if the launching intent had no extra.
     */
    private long doorAccess;
    /**
     * Base64-decoded command from the authorization reply. It is sent to the device after the
     * download finishes and again when the device reports reason 16. It stays null if the reply
     * had no message.
     */
    private byte[] upgradeCmdData;
    /**
     * What mHandler should do; posted from the download thread.
     */
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private static final int DOWN_NOSDCARD = 0;
    /**
     * Version from the authorization reply, used only to name the downloaded files.
     */
    private String curVersion;
    private String hexUrl = "";
    private String savePath = "";
    /**
     * Stays empty until the download thread finds mounted external storage; upgrade() and the
     * DOWN_NOSDCARD check both depend on it.
     */
    private String hexFilePath = "";
    private String tmpFilePath = "";
    private String hexFileSize;
    private String tmpFileSize;
    /**
     * Written by the download thread and read on the main thread when DOWN_UPDATE arrives.
     */
    private int progress;
    private boolean interceptFlag; // 是否取消下载

    /**
     * Caps how many times the DFU service is started after one successful verification;
     * hasUpdatedCount is reset to 0 on each verification.
     */
    private int upgradeMaxTryCount = 3;
    private int hasUpdatedCount = 0;

    private static final String TAG = "UpgradeActivity";
    private static final String KEY_DEVICE_ADDRESS = "key_device_address";
    private static final String DOOR_ACCESS = "door_access";
    /**
     * The context is cast to Activity for the transition animation, so callers must pass an
     * Activity.
     */
    public static void actionActivity(Context context, String deviceAddress, long doorAccess) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        intent.putExtra(KEY_DEVICE_ADDRESS, deviceAddress);
        intent.putExtra(DOOR_ACCESS, doorAccess);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_upgrade);

        deviceAddress = getIntent().getStringExtra(KEY_DEVICE_ADDRESS);
        doorAccess = getIntent().getLongExtra(DOOR_ACCESS, 0);

        initView();

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Both receivers are registered here and dropped in onPause, so DFU progress and BLE
        // events that arrive while the activity is paused are not handled.
        LocalBroadcastManager.getInstance(this).registerReceiver(mDfuUpdateReceiver, makeDfuUpdateIntentFilter());
        registerReceiver(broadcastReceiver, BleConstants.getIntentFilter());
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDfuUpdateReceiver);
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * BROADCAST_LOG is subscribed to but mDfuUpdateReceiver ignores it; only progress and error
     * actions reach updateProgressBar.
     */
    private static IntentFilter makeDfuUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DfuBaseService.BROADCAST_PROGRESS);
        intentFilter.addAction(DfuBaseService.BROADCAST_ERROR);
        intentFilter.addAction(DfuBaseService.BROADCAST_LOG);
        return intentFilter;
    }

    private void initView() {

        // 发送请求及参数
        findViewById(R.id.sendBtn).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // 获取请求指令
                loadUpgradeMsg(doorAccess);
            }
        });

        findViewById(R.id.action_upload).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (upgradeDialog != null){
                    upgradeDialog.setBtnHidden(true);
                }

            }
        });

        // Whichever code creates upgradeDialog first fixes its listeners. If it is created here,
        // confirm does nothing, because showUpgradeDialog attaches its retry listener only when
        // the field is still null.
        findViewById(R.id.textviewProgress).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

                if (upgradeDialog == null){
                    upgradeDialog = new UpgradeDialog(UpgradeActivity.this, "content", new UpgradeDialog.OnConfirmClickedListener() {
                        @Override

                        public void onConfirmClicked() {

                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                    upgradeDialog.setBtnHidden(false);
                }

                if (upgradeDialog != null){
                    if (upgradeDialog.isShowing()){
                        upgradeDialog.dismiss();
                    }else{
                        upgradeDialog.show();
                    }
                }


            }
        });

    }

    /**
     * Sends command 13 with sub-code 0 and the server-issued payload, then registers this activity
     * so the device's answer arrives in cmdReadResult. Nothing is sent without a device address.
     */
    public void sendUpgradeCmd(byte[] upgradeData){
        if (deviceAddress != null){
            CmdHelper.getInstance().sendCmd(deviceAddress, 13, (byte)0, upgradeData);
            CmdHelper.getInstance().setCmdReadResultListener(this);
        }else{
            ELog.i(TAG,"active()...........参数为null");
        }
    }

    // 启动DFU服务写入固件
    public void upgrade() {

        // hexFilePath is set only by the download thread, so this must run after a download or
        // after an existing hex file was found.
        if (deviceAddress != null && hexFilePath != null){
            final Intent mServiceIntent = new Intent(this, DfuBaseService.class);
            mServiceIntent.putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, deviceAddress);
            mServiceIntent.putExtra(DfuBaseService.EXTRA_DEVICE_NAME, "aclink");
            mServiceIntent.putExtra(DfuBaseService.EXTRA_FILE_MIME_TYPE, "application/octet-stream");
            mServiceIntent.putExtra(DfuBaseService.EXTRA_FILE_TYPE, DfuBaseService.TYPE_APPLICATION);
            mServiceIntent.putExtra(DfuBaseService.EXTRA_FILE_PATH, hexFilePath);
            // Passes both a raw path and a FileProvider URI for the same file to the service.
            mServiceIntent.putExtra(DfuBaseService.EXTRA_FILE_URI, FileProviderUtil.fromFile(this, new File(hexFilePath)));
            startService(mServiceIntent);

        }else{
            Toast.makeText(this,"没有找到这个文件", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Progress is either one of the DfuBaseService state constants or, in the default branch, a
     * percentage or error code. partCurrent and partsTotal are received but not used.
     */
    private void updateProgressBar(int progress, int partCurrent, int partsTotal, boolean error) {
        switch (progress) {
            case DfuBaseService.PROGRESS_CONNECTING:
                upgradeDialog.setContent("连接中...");
                break;
            case DfuBaseService.PROGRESS_STARTING:
                upgradeDialog.setContent("开始上传...");
                break;
            case DfuBaseService.PROGRESS_ENABLING_DFU_MODE:
                upgradeDialog.setContent("开始加载数据...");
                break;
            case DfuBaseService.PROGRESS_VALIDATING:
                upgradeDialog.setContent("开始验证...");
                break;
            case DfuBaseService.PROGRESS_DISCONNECTING:
                break;
            case DfuBaseService.PROGRESS_COMPLETED:
                upgradeDialog.setContent("升级成功");
                upgradeDialog.dismiss();
                ToastManager.showToastShort(this, "升级成功");

                break;
            case DfuBaseService.PROGRESS_ABORTED:
                upgradeDialog.setContent("Aborted");

                break;
            default:
                // Retry trace: verification starts attempt 1 and sets the count to 1. An error
                // schedules attempt 2 (count 2), then another error schedules attempt 3 (count 3).
                // A third error schedules a run that does nothing, and because 3 equals the
                // maximum it shows the retry prompt.
                if (error) {
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        public void run() {
                            if (hasUpdatedCount < upgradeMaxTryCount){

                                upgrade();
                                hasUpdatedCount++;
                            }
                        }
                    }, 3000);
                    // This check runs right away, before the delayed run, so the prompt appears
                    // only on the error that follows the last started attempt.
                    if (hasUpdatedCount == upgradeMaxTryCount){
                        showUpgradeDialog(this,"升级失败，是否重试",true);
                    }
                } else {
                    // A non-error default value is treated as a percentage for the dialog's bar.
                    upgradeDialog.setProgress(progress);
                    upgradeDialog.setContent("连接成功，正在升级....");
                }
                break;
        }
    }

    /**
     * Converts DFU service broadcasts into updateProgressBar calls. On an error the error code
     * travels in the progress argument, and the error flag sends it to the default branch.
     */
    private final BroadcastReceiver mDfuUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (DfuBaseService.BROADCAST_PROGRESS.equals(action)) {
                final int progress = intent.getIntExtra(DfuBaseService.EXTRA_DATA, 0);
                final int part = intent.getIntExtra(DfuBaseService.EXTRA_PART_CURRENT, 1);
                final int totalParts = intent.getIntExtra(DfuBaseService.EXTRA_PARTS_TOTAL, 1);
                updateProgressBar(progress, part, totalParts, false);
            } else if (DfuBaseService.BROADCAST_ERROR.equals(action)) {
                final int error = intent.getIntExtra(DfuBaseService.EXTRA_DATA, 0);
                updateProgressBar(error, 0, 0, true);
            }
        }
    };


    // 请求升级
    private void loadUpgradeMsg(Long doorId) {
        // Clearing the shared BLE session flags forces a fresh connection and key exchange before
        // any device command of this attempt.
        AccessConstants.aesRandomKey = null;
        AccessConstants.isConnectDevice = false;
        showUpgradeDialog(this,"请求更新指令...",false);
        AclinkUpgradeCommand cmd = new AclinkUpgradeCommand();
        cmd.setId(doorId);
        AclinkUpgradeAuthRequest request = new AclinkUpgradeAuthRequest(this,cmd);
        request.setId(REQUEST_UPGRADE_AUTH);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Sends the device's reply string back to the server under REQUEST_UPGRADE_VERIFY; the outcome
     * is handled in onRestComplete.
     */
    private void upgradeVerify(Long doorId, String cmd){
        showUpgradeDialog(this,"指令返回校验...",false);
        AclinkUpgradeCommand aclinkUpgradeCommand = new AclinkUpgradeCommand();
        aclinkUpgradeCommand.setId(doorId);
        aclinkUpgradeCommand.setMessage(cmd);
        AclinkUpgradeVerifyRequest mAclinkUpgradeVerifyRequest = new AclinkUpgradeVerifyRequest(this,aclinkUpgradeCommand);
        mAclinkUpgradeVerifyRequest.setId(REQUEST_UPGRADE_VERIFY);
        mAclinkUpgradeVerifyRequest.setRestCallback(this);
        executeRequest(mAclinkUpgradeVerifyRequest.call());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the BLE link and the shared connected flag so the next screen starts without a
        // session.
        if (deviceAddress != null){
            AccessConstants.isConnectDevice = false;
            BleHelper.getInstance().disconnectBleDevice(deviceAddress);
        }

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REQUEST_UPGRADE_AUTH:
                if(request == null || response == null){
                    hideProgress();
                    return false;
                }
                UpgrateAuthRestResponse upgrateAuthResponse = (UpgrateAuthRestResponse) response;
                if(upgrateAuthResponse != null){
                    AclinkUpgradeResponse aclinkUpgradeResponse = upgrateAuthResponse.getResponse();
                    if(aclinkUpgradeResponse != null){
                        hexUrl = aclinkUpgradeResponse.getDownloadUrl();
                        curVersion = aclinkUpgradeResponse.getVersion();
                        String infoUrl = aclinkUpgradeResponse.getInfoUrl();
                        String message = aclinkUpgradeResponse.getMessage();
                        if (message != null){
                            // Flag 0 is Base64.DEFAULT. The decoded bytes are kept for
                            // sendUpgradeCmd once the download completes.
                            upgradeCmdData = Base64.decode(message,0);
                        }
                        // The download must run off the main thread; its result reaches this
                        // activity through mHandler messages.
                        new Thread(mdownHexRunnable).start();// 下载文件
                        showUpgradeDialog(this,"开始下载远程包",false);

                    }
                }
                break;
            case REQUEST_UPGRADE_VERIFY:
                if(request == null || response == null){
                    hideProgress();
                    return false;
                }
                StringRestResponse mStringRestResponse = (StringRestResponse) response;
                if(mStringRestResponse != null) {
                    String result = mStringRestResponse.getResponse();
                    if(result != null){
                        // A response of "0" means the server accepted the device's reply. The
                        // retry count is reset and the first DFU attempt starts after 3 seconds.
                        if (result.equalsIgnoreCase("0")){
                            upgradeDialog.setProgress(0);
                            hasUpdatedCount = 0;
                            Handler h = new Handler();
                            h.postDelayed(new Runnable() {
                                public void run() {
                                    if (hasUpdatedCount < upgradeMaxTryCount){

                                        upgrade();
                                        hasUpdatedCount++;
                                    }
                                }
                            }, 3000);
                        }else{
                            // Any other value ends the flow: the dialog is shown with the failure
                            // text and then dismissed at once, leaving only the toast.
                            showUpgradeDialog(this,"服务器验证失败",false);
                            upgradeDialog.dismiss();
                            ToastManager.showToastShort(this, "服务器验证失败");
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // 请求出错
        upgradeDialog.dismiss();
        if (hasUpdatedCount == upgradeMaxTryCount){
            showUpgradeDialog(this,"服务器请求失败，是否重试",true);
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    // 回调结果校验
    @Override
    public synchronized void cmdReadResult(int result, int reason, byte code, byte subCode, Object data) {
        if(result == 0){
            switch (code){
                case 13:
                    switch (reason){
                        case 0://	第一次升级返回，客户端联系服务器校验
                            upgradeVerify(doorAccess,(String)data);
                            break;
                        case 16://	进入升级模式，准备开始升级
                            sendUpgradeCmd(upgradeCmdData);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // 弹出升级框
    private void showUpgradeDialog(Context context, String msg, boolean hideBtn) {
        if (upgradeDialog == null) {
            upgradeDialog = new UpgradeDialog(context, msg, new UpgradeDialog.OnConfirmClickedListener() {
                @Override
                public void onConfirmClicked() {
                    // 升级重试
                    loadUpgradeMsg(doorAccess);
                }

                @Override
                public void onCancelClicked() {

                }
            });
        }

        upgradeDialog.setContent(msg);
        upgradeDialog.setBtnHidden(hideBtn);
        upgradeDialog.show();
    }



    /**
     * Built during construction on the main thread, so its messages are handled on the UI thread.
     * That lets the download thread drive the dialog safely from its loop.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg){

            switch (msg.what){
                case DOWN_UPDATE:
                    upgradeDialog.setProgress(progress);
                    break;

                // Download finished: the upgrade command goes to the device, whose reason-0 reply
                // then triggers server verification.
                case DOWN_OVER:
                    upgradeDialog.setProgress(100);
                    showUpgradeDialog(UpgradeActivity.this, "升级包下载完成，发送升级指令",false);
                    sendUpgradeCmd(upgradeCmdData);
                    break;
                case DOWN_NOSDCARD:
                    // The SD card toast appears only when the dialog was still showing.
                    if (upgradeDialog != null && upgradeDialog.isShowing()) {
                        upgradeDialog.dismiss();
                        Toast.makeText(UpgradeActivity.this,"无法下载安装文件，请检查SD卡是否挂载",Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        };
    };

    private void onDownloadFailed() {
        // Posted through mHandler because this is called from the download thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (upgradeDialog != null && upgradeDialog.isShowing()) {
                    upgradeDialog.dismiss();
                }
                Toast.makeText(UpgradeActivity.this, "升级包下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //下载更新文件
    private Runnable mdownHexRunnable = new Runnable(){

        @Override
        public void run() {
            try {
                String hexFileName = "aclink_package_"+curVersion+".hex";
                String tmpFileName = "aclink_package_"+curVersion+".tmp";

                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    savePath = Environment.getExternalStorageDirectory().getPath()+"/taltevo/aclink/";
                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    hexFilePath = savePath + hexFileName;
                    tmpFilePath = savePath + tmpFileName;
                }

                // Until the mounted-storage branch has set the path this check fails, and
                // DOWN_NOSDCARD is sent.
                if (hexFilePath != null && hexFilePath != ""){
                    //没下载完成再校验加下载
                    File hexFileobject = new File(hexFilePath);
                    if (!hexFileobject.exists()){
                        URL url = new URL(hexUrl);
                        File tmpFileobject = new File(tmpFilePath);
                        FileOutputStream fos = new FileOutputStream(tmpFileobject);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        // Content length from the server drives the percentage. For example,
                        // 1572864 bytes formats as 1.50MB.
                        int length = conn.getContentLength();
                        InputStream is = conn.getInputStream();
                        DecimalFormat df = new DecimalFormat("0.00");// 文件大小格式化
                        hexFileSize = df.format((float) length / 1024 / 1024) + "MB";

                        int count = 0;
                        byte[] buf = new byte[1024];

                        // 下载文件
                        do {
                            // read returns -1 at end of stream, which the numread check below
                            // treats as completion.
                            int numread = is.read(buf);
                            count += numread;
                            // 当前进度
                            tmpFileSize = df.format((float) count / 1024 / 1024) + "MB";
                            // For example, 512000 of 1024000 bytes gives progress 50.
                            progress = (int) (((float) count / length) * 100);
                            // 更新进度
                            mHandler.sendEmptyMessage(DOWN_UPDATE);
                            // DOWN_OVER is sent only if the rename succeeds; on a failed rename
                            // the flow stops with the .tmp file left behind.
                            if (numread <= 0) {
                                // 下载完成
                                if(tmpFileobject.renameTo(hexFileobject)){
                                    // 通知下载完成
                                    mHandler.sendEmptyMessage(DOWN_OVER);
                                }
                                break;
                            }
                            fos.write(buf, 0, numread);
                        } while (!interceptFlag);// 取消标志置位时停止下载

                        fos.close();
                        is.close();
                    }else{
                        // The hex file already exists, so the device command goes out at once.
                        mHandler.sendEmptyMessage(DOWN_OVER);
                    }

                }else{
                    mHandler.sendEmptyMessage(DOWN_NOSDCARD);
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                onDownloadFailed();
            } catch (IOException e) {
                e.printStackTrace();
                onDownloadFailed();
            }
        }
    };

    /**
     * Handles broadcasts from the BLE plugin: connection state, service discovery, and
     * characteristic reads, writes and changes. Its work depends on the static session state in
     * AccessConstants and CmdHelper.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String action = intent.getAction();

            // A new GATT connection invalidates any earlier session key.
            if ("com.taltevo.android.plugin.bt.gatt_connected".equals(action)) {
                AccessConstants.isConnectDevice = true;
                AccessConstants.aesRandomKey = null;

            } else if ("com.taltevo.android.plugin.bt.service_discovered".equals(action)) {
                // Searches the discovered services for the access-control service. When found, it
                // enables indications on one characteristic, and if command 13 is current it opens
                // the upgrade exchange with an empty payload. If no match is found it shows a
                // toast.
                List<BleGattService> gattServicesList = BleHelper.getInstance().getServices(deviceAddress);
                if (gattServicesList != null){
                    for (int i =0;i<gattServicesList.size();i++){
                        if(gattServicesList.get(i).getUuid().toString().equalsIgnoreCase("8D96A006-0001-64C2-0001-9ACC4838521C")){
                            if (deviceAddress != null){

                                BleHelper.getInstance().listenIndicationChange(deviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C", "8D96B002-0001-64C2-0001-9ACC4838521C");

                                if (AccessConstants.curCmd == 13){
                                    CmdHelper.getInstance().sendCmd(deviceAddress,13,(byte)0,null);
                                    CmdHelper.getInstance().setCmdReadResultListener(UpgradeActivity.this);
                                }
                            }
                            // Returning here skips the "no usable service" toast, which is reached
                            // only when the list is null or has no match.
                            return;
                        }
                    }
                }
                Toast.makeText(UpgradeActivity.this, "未找到可用服务", Toast.LENGTH_SHORT).show();
            } else if ("com.taltevo.android.plugin.bt.gatt_disconnected".equals(action)) {
                AccessConstants.isConnectDevice = false;

            } else if ("com.taltevo.android.plugin.bt.characteristic_read".equals(action)
                    || "com.taltevo.android.plugin.bt.characteristic_changed".equals(action)){
                // Incoming characteristic bytes are parsed by CmdHelper; this activity registered
                // itself as its result listener when it sent command 13.
                byte[] partData = bundle.getByteArray("VALUE");
                PrintUtil.printArray("read..rr...", partData);
                CmdHelper.getInstance().readCmd(CmdHelper.getInstance().parseMsg(partData));

            } else if ("com.taltevo.android.plugin.bt.characteristic_write".equals(action)){
                // Each write-complete broadcast sends the next queued packet and advances the
                // shared index, so a multi-packet command goes out one packet per acknowledged
                // write.
                if (CmdHelper.writeData != null && CmdHelper.nextWritePackageIndex < CmdHelper.writeData.length){
                    try{
                        byte[] part = CmdHelper.writeData[CmdHelper.nextWritePackageIndex];
                        BleHelper.getInstance().writeData(part,deviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C", "8D96B001-0001-64C2-0001-9ACC4838521C");
                        CmdHelper.nextWritePackageIndex++;
                    }catch (Exception e){
                        // If a packet write throws, the session is reset and the current command
                        // is sent again from the start.
                        AccessConstants.isConnectDevice = false;
                        AccessConstants.aesRandomKey = null;
                        CmdHelper.getInstance().sendCmd(deviceAddress,AccessConstants.curCmd,(byte) 0,null);// 重新发送当前指令
                    }
                }
            } else if ("com.taltevo.android.plugin.bt.characteristic_changed".equals(action)) {


            }

        }
    };

}
