/*
 * Drives a firmware upgrade of a Bluetooth access-control device through a fixed sequence of
 * server calls, a file download, a device command and a DFU service run. loadUpgradeMsg asks the
 * server for upgrade data. onRestComplete stores the download URL, version and decoded command
 * bytes, then starts a background thread that downloads the hex file while mHandler relays
 * progress to the single shared UpgradeDialog. When the download ends, the command bytes go to the
 * device through CmdHelper. upgradeVerify sends a reply string to the server, and a "0" answer
 * leads to startUpgrade launching DfuBaseService. The service reports back through
 * mDfuUpdateReceiver, which only hears it between registerReceiver and unregisterReceiver, and
 * failures are retried a bounded number of times.
 */
package com.taltevo.android.vendor.modual.accesscontrol.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Base64;
import android.widget.Toast;

import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.bt.upgrade.DfuBaseService;
import com.taltevo.android.sdk.widget.dialog.UpgradeDialog;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessConstants;
import com.taltevo.android.vendor.modual.accesscontrol.rest.AclinkUpgradeAuthRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.AclinkUpgradeVerifyRequest;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CmdHelper;
import com.android.volley.VolleyLog;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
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

/**
 * Acts as the RestCallback for both of its own server requests, so every response is told apart by
 * the id set on the request.
 */
public class UpgradeController implements RestCallback {

    /**
     * Set on the requests in loadUpgradeMsg and upgradeVerify and matched in onRestComplete and
     * onRestError.
     */
    private final int REQUEST_UPGRADE_AUTH = 1;
    private final int REQUEST_UPGRADE_VERIFY = 2;

    private Context mContext;
    private UpgradeDialog upgradeDialog;
    private String mCurVersion;
    private String mDeviceAddress;
    /**
     * mHasUpdatedCount counts DFU starts since the last successful verify, which resets it to 0;
     * no start is made once it reaches mUpgradeMaxTryCount.
     */
    private int mUpgradeMaxTryCount = 3;
    private int mHasUpdatedCount = 0;
    /**
     * mHexUrl, mCurVersion and mUpgradeCmdData are filled from the auth response and read later by
     * the download thread and the DOWN_OVER handler.
     */
    private String mHexUrl = "";
    private String mSavePath = "";
    /**
     * Set only when external storage is mounted; otherwise it keeps its earlier value and the
     * download thread reports DOWN_NOSDCARD.
     */
    private String mHexFilePath = "";
    /**
     * Renamed to mHexFilePath only after the stream ends, so an existing hex file always comes
     * from a finished download.
     */
    private String mTmpFilePath = ""; // 下载未完成时，保存的文件
    /**
     * Written by the download thread and read by mHandler when it handles DOWN_UPDATE.
     */
    private int mProgress;
    private long mDoorAccess;
    /**
     * Message codes posted by the download thread and handled in mHandler.
     */
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private static final int DOWN_NOSDCARD = 0;
    private static final int DOWN_FAILED = 3;

    /**
     * The download loop keeps reading only while this is false.
     */
    private boolean mInterceptFlag;
    /**
     * Stays null when the auth response carries no message; sendUpgradeCmd then logs and sends
     * nothing.
     */
    private byte[] mUpgradeCmdData;
    private CmdHelper.CmdReadResultListener cmdReadResultListener;

    /**
     * The listener is handed to CmdHelper each time a command is sent, so the device's reply goes
     * to the caller rather than to this class.
     */
    public UpgradeController(Context context, CmdHelper.CmdReadResultListener cmdListener) {
        this.mContext = context;
        this.cmdReadResultListener = cmdListener;
    }

    /**
     * Must be called before loadUpgradeMsg and startUpgrade. doorAccess is unboxed here, so a null
     * Long throws a NullPointerException.
     */
    public void setAddress(String deviceAddress, Long doorAccess) {
        this.mDeviceAddress = deviceAddress;
        this.mDoorAccess = doorAccess;
    }

    /**
     * The dialog is built once and reused, so its confirm listener always restarts the whole flow
     * through loadUpgradeMsg. showBtn goes straight to setBtnHidden; the retry prompts pass true.
     */
    private void showUpgradeDialog(Context context, String msg, boolean showBtn) {
        if (upgradeDialog == null) {
            upgradeDialog = new UpgradeDialog(context, msg, new UpgradeDialog.OnConfirmClickedListener() {
                @Override
                public void onConfirmClicked() {
                    loadUpgradeMsg();
                }

                @Override
                public void onCancelClicked() {

                }
            });
        }

        upgradeDialog.setContent(msg);
        upgradeDialog.setBtnHidden(showBtn);
        upgradeDialog.show();
    }

    /**
     * Returns without sending when no address is set or no command bytes were decoded.
     */
    public void sendUpgradeCmd(byte[] upgradeCmdData) {
        if (mDeviceAddress == null || upgradeCmdData == null) {
            ELog.i(VolleyLog.TAG, "sendUpgradeCmd()...........参数为null");
            return;
        }
        CmdHelper.getInstance().sendCmd(mDeviceAddress,13, (byte) 0, upgradeCmdData);
        CmdHelper.getInstance().setCmdReadResultListener(cmdReadResultListener);
    }

    public byte[] upgradeCmdData() {
        return mUpgradeCmdData;
    }

    /**
     * Also called by the delayed retry runnables. The intent carries both the plain path and a
     * FileProviderUtil URI for the same file.
     */
    public void startUpgrade() {

        if (mDeviceAddress == null || mHexFilePath == null) {
            Toast.makeText(mContext, "没有找到这个文件", Toast.LENGTH_SHORT).show();
            return;
        }

        final Intent serviceIntent = new Intent(mContext, DfuBaseService.class);
        serviceIntent.putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, mDeviceAddress);   // 设备地址
        serviceIntent.putExtra(DfuBaseService.EXTRA_DEVICE_NAME, "Aclink");            // 设备名称
        serviceIntent.putExtra(DfuBaseService.EXTRA_FILE_MIME_TYPE, DfuBaseService.MIME_TYPE_OCTET_STREAM);
        serviceIntent.putExtra(DfuBaseService.EXTRA_FILE_TYPE, 4);

        serviceIntent.putExtra(DfuBaseService.EXTRA_FILE_PATH, mHexFilePath);
        serviceIntent.putExtra(DfuBaseService.EXTRA_FILE_URI, FileProviderUtil.fromFile(mContext, new File(mHexFilePath)));
        mContext.startService(serviceIntent);
    }

    // 注册固件升级广播
    public void registerReceiver(Context context) {
        if (context == null) {
            return;
        }
        LocalBroadcastManager
                .getInstance(context)
                .registerReceiver(
                        mDfuUpdateReceiver,
                        makeDfuUpdateIntentFilter());
    }

    public void unregisterReceiver(Context context) {
        if(context == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mDfuUpdateReceiver);
    }

    /**
     * BROADCAST_LOG is registered too, but the receiver ignores it.
     */
    private IntentFilter makeDfuUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DfuBaseService.BROADCAST_PROGRESS);
        intentFilter.addAction(DfuBaseService.BROADCAST_ERROR);
        intentFilter.addAction(DfuBaseService.BROADCAST_LOG);
        return intentFilter;
    }

    private final BroadcastReceiver mDfuUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            final String action = intent.getAction();

            // EXTRA_DATA is either a percentage or a negative status code; updateProgressBar tells
            // them apart. The part counts are read but not used there.
            if (DfuBaseService.BROADCAST_PROGRESS.equals(action)) {
                final int progress = intent.getIntExtra(DfuBaseService.EXTRA_DATA, 0);
                int part = intent.getIntExtra(DfuBaseService.EXTRA_PART_CURRENT, 1);
                int totalParts = intent.getIntExtra(DfuBaseService.EXTRA_PARTS_TOTAL, 1);
                updateProgressBar(progress, part, totalParts, false);
            } else if (DfuBaseService.BROADCAST_ERROR.equals(action)) {
                // The error code goes through the same switch with isError set, so any value that
                // is not a listed status reaches the retry branch.
                int errorCode = intent.getIntExtra(DfuBaseService.EXTRA_DATA, 0);
                updateProgressBar(errorCode, 0, 0, true);
            }
        }
    };

    /**
     * new Handler() binds to the looper of the thread that builds the controller, so dialog
     * updates sent from the download thread run on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    // loadUpgradeMsg shows the dialog before any download starts, so it is not
                    // null here.
                    upgradeDialog.setProgress(mProgress);
                    break;
                case DOWN_OVER:
                    upgradeDialog.setProgress(100);
                    // The flow pauses here until the device answers the command through the
                    // listener given to CmdHelper.
                    showUpgradeDialog(mContext, "升级包下载完成，发送升级指令", false);
                    // 连接设备，发送升级指令
                    sendUpgradeCmd(mUpgradeCmdData);
                    break;
                case DOWN_NOSDCARD:
                    // The toast appears only if the dialog was still showing.
                    if (upgradeDialog != null && upgradeDialog.isShowing()) {
                        upgradeDialog.dismiss();
                        Toast.makeText(mContext, "无法下载安装文件，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case DOWN_FAILED:
                    showUpgradeDialog(mContext, "升级包下载失败，是否重试", true);
                    break;
                default: break;
            }
        }
    };

    /** 下载hex文件 */
    private Runnable mdownHexRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Names include the version, so a version that was already downloaded is reused
                // instead of fetched again.
                String fileName = "aclink_package_" + mCurVersion + ".hex";
                String tmpFileName = "aclink_package_" + mCurVersion + ".tmp";
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    mSavePath = Environment.getExternalStorageDirectory().getPath() + "/taltevo/aclink/";
                    File file = new File(mSavePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    mHexFilePath = mSavePath + fileName;
                    mTmpFilePath = mSavePath + tmpFileName;
                }
                // A failed mount check leaves the path unset, which is reported as missing
                // storage.
                if (mHexFilePath == null || mHexFilePath == "") {
                    mHandler.sendEmptyMessage(DOWN_NOSDCARD);
                } else {
                    File saveFile = new File(mHexFilePath);
                    // An existing hex file skips the network and posts DOWN_OVER at once.
                    if (!saveFile.exists()) {
                        File tmpFile = new File(mTmpFilePath);
                        FileOutputStream fos = new FileOutputStream(tmpFile);

                        URL url = new URL(mHexUrl);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        // HttpURLConnection returns -1 here when the server sends no length.
                        int length = conn.getContentLength();
                        InputStream is = conn.getInputStream();

                        int count = 0;
                        byte buf[] = new byte[1024];

                        int numread;
                        DecimalFormat df = new DecimalFormat("0.00");


                        // Each pass reads, updates the progress and writes. At end of stream, read
                        // returns -1, and the temp file is renamed; DOWN_OVER is posted only if
                        // the rename succeeds.
                        do {
                            numread = is.read(buf);
                            count += numread;

                            // For example, count 51200 of length 102400 gives 0.5 × 100 = 50
                            // percent.
                            int percent = (int) (((float) count / length) * 100);

                            mProgress = percent;

                            mHandler.sendEmptyMessage(DOWN_UPDATE);
                            if (numread <= 0) {
                                if (tmpFile.renameTo(saveFile)) {
                                    mHandler.sendEmptyMessage(DOWN_OVER);
                                }
                                break;
                            }
                            fos.write(buf, 0, numread);
                        } while (!mInterceptFlag);

                        // The streams are closed only after the loop exits normally; an exception
                        // skips these lines.
                        fos.close();
                        is.close();
                    } else {
                        mHandler.sendEmptyMessage(DOWN_OVER);
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWN_FAILED);
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWN_FAILED);
            }


        }
    };

    /**
     * 请求升级信息
     */
    public void loadUpgradeMsg() {
        // Clears the shared AccessConstants key and connection flag before each new request.
        AccessConstants.aesRandomKey = null;
        AccessConstants.isConnectDevice = false;
        showUpgradeDialog(mContext, "请求更新指令...", false);

        // The command carries only the door id; the reply is handled under REQUEST_UPGRADE_AUTH in
        // onRestComplete.
        AclinkUpgradeCommand cmd = new AclinkUpgradeCommand();
        cmd.setId(mDoorAccess);
        AclinkUpgradeAuthRequest request = new AclinkUpgradeAuthRequest(mContext, cmd);
        request.setId(REQUEST_UPGRADE_AUTH);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 发送蓝牙更新指令验证
     */
    public void upgradeVerify(String msg) {
        // msg is forwarded as the command message; onRestComplete treats a "0" reply as success.
        showUpgradeDialog(mContext, "指令返回校验...", false);

        AclinkUpgradeCommand cmd = new AclinkUpgradeCommand();
        cmd.setId(mDoorAccess);
        cmd.setMessage(msg);
        AclinkUpgradeVerifyRequest request = new AclinkUpgradeVerifyRequest(mContext, cmd);
        request.setId(REQUEST_UPGRADE_VERIFY);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 更新进度条
     */
    private void updateProgressBar(int progress, int part, int totalParts, boolean isError) {
        // Negative values are status codes and set dialog text; -6 dismisses the dialog and toasts
        // success.
        switch (progress) {
            case -1:    // 连接中
                upgradeDialog.setContent("连接中...");
                break;
            case -2:    // 开始上传
                upgradeDialog.setContent("开始上传...");
                break;
            case -3:
                upgradeDialog.setContent("开始加载数据...");
                break;
            case -4:
                upgradeDialog.setContent("开始验证...");
                break;
            case -5:
                break;
            case -6:
                upgradeDialog.setContent("升级成功");
                upgradeDialog.dismiss();
                ToastManager.showToastShort(mContext, "升级成功");
                break;
            case -7:
                upgradeDialog.setContent("Aborted");
                break;
            default:
                // Each error schedules a start after 3000 ms, and the runnable counts it. With a
                // max of 3, verify resets to 0 and the first start makes 1; errors at 1 and 2
                // restart and make 2 and 3; the error at 3 starts nothing and shows the prompt, so
                // three runs happen in total.
                if(isError) {   // 升级失败，3s后重新升级，最多重试mUpgradeMaxTryCount次
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mHasUpdatedCount < mUpgradeMaxTryCount) {
                                startUpgrade();
                                mHasUpdatedCount += 1;
                            }
                        }
                    }, 3000);
                    // Checked right away, before the delayed runnable can change the count.
                    if(mHasUpdatedCount == mUpgradeMaxTryCount) {
                        showUpgradeDialog(mContext, "升级失败，是否重试", true);
                    }
                } else {    // 正常进度
                    // Only non-negative progress without an error lands here, as a percentage.
                    upgradeDialog.setProgress(progress);
                    upgradeDialog.setContent("连接成功，正在升级....");
                }
                break;
        }
    }


    //----------------------------- 请求后台升级指令 -----------------------------
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The id set when the request was built chooses the branch.
        int id = request.getId();
        switch (id) {
            case REQUEST_UPGRADE_AUTH:
                if (request != null && response != null) {
                    if (response != null) {
                        // A null upgradeMsg leaves the dialog as it is and still returns true.
                        AclinkUpgradeResponse upgradeMsg = ((UpgrateAuthRestResponse)response).getResponse();
                        if (upgradeMsg != null) {
                            mHexUrl = upgradeMsg.getDownloadUrl();
                            mCurVersion = upgradeMsg.getVersion();
                            String base64Data = upgradeMsg.getMessage();
                            if (base64Data != null) {
                                // Decoded bytes are kept for the DOWN_OVER step, which sends them
                                // to the device.
                                mUpgradeCmdData = Base64.decode(base64Data, Base64.DEFAULT);
                            }

                            // 开始下载hex文件
                            new Thread(mdownHexRunnable).start();

                            showUpgradeDialog(mContext, "开始下载远程包", false);
                        }
                    }
                } else {
                    return false;
                }

                break;
            case REQUEST_UPGRADE_VERIFY:
                if (request != null && response != null) {
                    if (response != null) {
                        String respDatas = ((StringRestResponse)response).getResponse();
                        if (respDatas != null) {
                            // The count is reset so the retry budget starts fresh for this
                            // verified upgrade, and the first start runs after 3000 ms.
                            if (respDatas.equalsIgnoreCase("0")) {
                                // 验证成功，3s后开始升级
                                upgradeDialog.setProgress(0);
                                mHasUpdatedCount = 0;
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mHasUpdatedCount < mUpgradeMaxTryCount) {
                                            startUpgrade();
                                            mHasUpdatedCount += 1;
                                        }
                                    }
                                }, 3000);
                            } else {
                                // The dialog text is set and then dismissed, so the visible result
                                // is the toast.
                                showUpgradeDialog(mContext, "服务器验证失败", false);
                                upgradeDialog.dismiss();
                                ToastManager.showToastShort(mContext, "服务器验证失败");
                            }
                        }
                    }
                } else {
                    return false;
                }

                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Both request ids close the dialog. The retry prompt appears only when the count has
        // reached the max, so an earlier server error just closes it.
        switch (request.getId()) {
            case REQUEST_UPGRADE_AUTH:
            case REQUEST_UPGRADE_VERIFY:
                upgradeDialog.dismiss();
                if(mHasUpdatedCount == mUpgradeMaxTryCount) {
                    showUpgradeDialog(mContext, "服务器请求失败，是否重试", true);
                }
                break;
        }

        return false;
    }

    /**
     * Request state changes are not used.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }
}
