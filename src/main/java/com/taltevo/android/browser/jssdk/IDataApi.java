/*
 * Connects page JavaScript to a barcode scanner. Calls to execute are matched by their "method"
 * argument to one call on the ScannerInerface instance. Decoded results arrive separately as a
 * system broadcast, which is turned into JSON. The receiver is registered when the object is built
 * and removed in onRecycle. It forwards each result only to the JsContext last stored by listener.
 * Pages must call listener first to receive scans, and commands sent through execute never answer
 * the caller.
 */
package com.taltevo.android.browser.jssdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.idata.ScannerInerface;

public class IDataApi extends ApiWrapper {
    private static final String TAG = "IDataApi";

    /**
     * Command names accepted in the "method" argument. All but lightSet are compared ignoring
     * case, so "SCAN_START" also selects scan_start.
     */
    private static final String ShowUI = "ShowUI";
    private static final String open = "open";
    private static final String close = "close";
    private static final String scan_start = "scan_start";
    private static final String scan_stop = "scan_stop";
    private static final String lockScanKey = "lockScanKey";
    private static final String unlockScanKey = "unlockScanKey";
    private static final String setCharSetMode = "setCharSetMode";
    private static final String setOutputMode = "setOutputMode";
    private static final String enablePlayBeep = "enablePlayBeep";
    private static final String enableFailurePlayBeep = "enableFailurePlayBeep";
    private static final String enablePlayVibrate = "enablePlayVibrate";
    private static final String enablePower = "enablePower";
    private static final String enableAddKeyValue = "enableAddKeyValue";
    private static final String enablShowNoticeIcon = "enablShowNoticeIcon";
    private static final String enablShowAPPIcon = "enablShowAPPIcon";
    private static final String addPrefix = "addPrefix";
    private static final String addSuffix = "addSuffix";
    private static final String interceptTrimleft = "interceptTrimleft";
    private static final String interceptTrimright = "interceptTrimright";
    private static final String lightSet = "lightSet";
    private static final String timeOutSet = "timeOutSet";
    private static final String filterCharacter = "filterCharacter";
    private static final String continceScan = "continceScan";
    private static final String intervalSet = "intervalSet";
    private static final String SetErrorBroadCast = "SetErrorBroadCast";
    private static final String scanKeySet = "scanKeySet";
    private static final String resultScan = "resultScan";

    /**
     * Set only by listener and read on each broadcast. It stays null until listener runs, and a
     * later listener call replaces the earlier context, so one page callback at a time receives
     * scans.
     */
    private JsContext jsContext;
    /**
     * Fetched once in the constructor, so every branch of execute can use it without a null check.
     */
    private ScannerInerface scanner;
    /**
     * Turns each SCANRESULT broadcast into a JSON object with the keys value, length and
     * decodetime.
     */
    private BroadcastReceiver mIDataBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getStringExtra yields null when the extra is absent, and the two int reads default
            // to 0, so the JSON is still built from a broadcast with missing extras.
            String value = intent.getStringExtra("value");
            int length = intent.getIntExtra("length", 0);
            int decodetime = intent.getIntExtra("decodetime", 0);
            ELog.d(2, TAG, "intent : " + intent.getExtras());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("value", value);
            jsonObject.put("length", length);
            jsonObject.put("decodetime", decodetime);
            // Results that arrive before listener has been called are not queued; the only trace
            // of them is the log line below.
            if (null != jsContext){
                jsContext.success(jsonObject, false);
            }
            ELog.d(2, TAG, "JsContext : " + jsContext + "; jsonObject : " + jsonObject);
        }
    };

    public IDataApi(FeatureProxy featureProxy) {
        super(featureProxy);
        scanner = ScannerInerface.getInstance(getContext());
        // Only the SCANRESULT action is matched, so results delivered any other way never reach
        // the receiver.
        IntentFilter filter = new IntentFilter(
                "android.intent.action.SCANRESULT");
        // Registered once per instance; this must stay paired with the unregister in onRecycle.
        getContext().registerReceiver(mIDataBroadcastReceiver, filter);
    }

    @Override
    protected void onRecycle() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on the constructor's registration having happened exactly
        // once. onRecycle does not clear the stored jsContext.
        getContext().unregisterReceiver(mIDataBroadcastReceiver);
        super.onRecycle();
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void execute(JsContext jsContext) {
        // Each branch reads only the keys it needs: mode, enable, value, text, num or keycode. A
        // missing key yields whatever default optInt, optBoolean or optString gives.
        JSONObject arg = jsContext.getArg();
        String method = arg.optString("method");
        // When Utils.isNullString reports the method as unset, nothing runs, not even the log line
        // at the end. Unknown names fall through every branch and are only logged.
        if (!Utils.isNullString(method)){
            if(ShowUI.equalsIgnoreCase(method)){//用来打开程序界面，app启动后默认是隐藏的，在桌面上看不到。执行ShowUI后才在桌面上显示。
                scanner.ShowUI();
            }else if(open.equalsIgnoreCase(method)){//用来打开扫描头，在app初始化的时候调用一次
                scanner.open();
            }else if(close.equalsIgnoreCase(method)){//关闭扫描头
                scanner.close();
            }else if(scan_start.equalsIgnoreCase(method)){//开始扫描
                scanner.scan_start();
            }else if(scan_stop.equalsIgnoreCase(method)){//停止扫描
                scanner.scan_stop();
            }else if(lockScanKey.equalsIgnoreCase(method)){//用在触发按钮扫描时，锁定触发扫描按钮，对于自动扫描无用
                scanner.lockScanKey();
            }else if(unlockScanKey.equalsIgnoreCase(method)){//用在触发按钮扫描时,解除触发扫描按钮，对于自动扫描无用
                scanner.unlockScanKey();
            }else if(setCharSetMode.equalsIgnoreCase(method)){//设置Linux字符集
                scanner.setCharSetMode(arg.optInt("mode")); //0:IDATA_UTF-8,1:IDATA_GBK
                ELog.d(2, TAG, "mode : " + arg.optInt("mode"));
            }else if(setOutputMode.equalsIgnoreCase(method)){//设置输出模式,0:AS_WEDGE,1:AS_KEYBOARD,2:AS_BROADCAST
                scanner.setOutputMode(arg.optInt("mode"));
                ELog.d(2, TAG, "mode : " + arg.optInt("mode"));
            }else if(enablePlayBeep.equalsIgnoreCase(method)){//启用/禁用扫描成功后的蜂鸣声
                scanner.enablePlayBeep(arg.optBoolean("enable"));
                ELog.d(2, TAG, "enable : " + arg.optBoolean("enable"));
            }else if(enableFailurePlayBeep.equalsIgnoreCase(method)){//启用/禁用扫描失败后的蜂鸣声
                scanner.enableFailurePlayBeep(arg.optBoolean("enable"));
                ELog.d(2, TAG, "enable : " + arg.optBoolean("enable"));
            }else if(enablePlayVibrate.equalsIgnoreCase(method)){//启用/禁用扫描成功后震动
                scanner.enablePlayVibrate(arg.optBoolean("enable"));
                ELog.d(2, TAG, "enable : " + arg.optBoolean("enable"));
            }else if(enablePower.equalsIgnoreCase(method)){//启用/禁用手机在熄屏情况下扫描
                scanner.enablePower(arg.optBoolean("enable"));
                ELog.d(2, TAG, "enable : " + arg.optBoolean("enable"));
            }else if(enableAddKeyValue.equalsIgnoreCase(method)){
                scanner.enableAddKeyValue(arg.optInt("value"));
                ELog.d(2, TAG, "value : " + arg.optInt("value"));
            }else if(enablShowNoticeIcon.equalsIgnoreCase(method)){//启用/禁用通知栏中显示程序的提示图标
                scanner.enablShowNoticeIcon(arg.optBoolean("enable"));
                ELog.d(2, TAG, "enable : " + arg.optBoolean("enable"));
            }else if(enablShowAPPIcon.equalsIgnoreCase(method)){
                scanner.enablShowAPPIcon(arg.optBoolean("enable"));
                ELog.d(2, TAG, "enable : " + arg.optBoolean("enable"));
            }else if(addPrefix.equalsIgnoreCase(method)){//设置扫描出的数据前加上自定义前缀
                scanner.addPrefix(arg.optString("text"));
                ELog.d(2, TAG, "text : " + arg.optString("text"));
            }else if(addSuffix.equalsIgnoreCase(method)){//设置扫描出的数据后加上自定义后缀
                scanner.addSuffix(arg.optString("text"));
                ELog.d(2, TAG, "text : " + arg.optString("text"));
            }else if(interceptTrimleft.equalsIgnoreCase(method)){//去掉扫描出的字符串左边指定长度的字符
                scanner.interceptTrimleft(arg.optInt("num"));
                ELog.d(2, TAG, "num : " + arg.optInt("num"));
            }else if(interceptTrimright.equalsIgnoreCase(method)){//可以截取掉右边的尾巴
                scanner.interceptTrimright(arg.optInt("num"));
                ELog.d(2, TAG, "num : " + arg.optInt("num"));
            }else if(lightSet.equals(method)){//扫描灯设置
                scanner.lightSet(arg.optBoolean("enable"));
                ELog.d(2, TAG, "enable : " + arg.optBoolean("enable"));
            }else if(timeOutSet.equalsIgnoreCase(method)){//设置扫描时间
                // Reads the same "value" key that enableAddKeyValue and intervalSet read.
                scanner.timeOutSet(arg.optInt("value"));
                ELog.d(2, TAG, "value : " + arg.optInt("value"));
            }else if(filterCharacter.equalsIgnoreCase(method)){//过滤扫描出的数据中的某些字符，多个用；分号隔开，如：A;3;D
                scanner.filterCharacter(arg.optString("text"));
                ELog.d(2, TAG, "text : " + arg.optString("text"));
            }else if(continceScan.equalsIgnoreCase(method)){//启用/禁用连续扫描
                scanner.continceScan(arg.optBoolean("enable"));
                ELog.d(2, TAG, "enable : " + arg.optBoolean("enable"));
            }else if(intervalSet.equalsIgnoreCase(method)){//设置两次扫描间隔
                scanner.intervalSet(arg.optInt("value"));
                ELog.d(2, TAG, "value : " + arg.optInt("value"));
            }else if(SetErrorBroadCast.equalsIgnoreCase(method)){//是否返回扫描失败的字符串
                scanner.SetErrorBroadCast(arg.optBoolean("enable"));
                ELog.d(2, TAG, "enable : " + arg.optBoolean("enable"));
            }else if(resultScan.equalsIgnoreCase(method)){//可以在无扫描界面/自动触发扫描的情况下，手动调用该函数以触发一个扫描
                // Like every command here, this sends nothing back to the caller, so a page sees
                // its outcome only through the context stored by listener.
                scanner.resultScan();
            }else if(scanKeySet.equalsIgnoreCase(method)){//重新设置键值
                // Both ints are read independently. A call without keycode still passes its value,
                // with keycode taken from optInt's default.
                scanner.scanKeySet(arg.optInt("keycode"), arg.optInt("value"));
                ELog.d(2, TAG, "keycode : " + arg.optInt("keycode"));
                ELog.d(2, TAG, "value : " + arg.optInt("value"));
            }
            // Runs after whichever branch matched, including none, so this is the only record of
            // an unrecognised command.
            ELog.d(2, TAG, method);
        }
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void listener(JsContext jsContext){
        // Keeps the caller's context instead of answering it. Every later scan result is delivered
        // through it until another listener call replaces it.
        this.jsContext = jsContext;
    }
}
