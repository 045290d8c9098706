/*
 * Holds process-wide static values: device identifiers, manifest metadata, screen metrics, the
 * server base URL and the session id. init fills them from the system, the manifest and shared
 * preferences, and sets the logging switches. It has to run before getters such as getUrl,
 * dpToPixel or setSessionId that read those fields. The build-type checks compare fixed literal
 * strings, so those literals settle which branch each check takes. Other methods build derived
 * strings from these values: version text, device id, request URL and user agent.
 */
package com.taltevo.android.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.CacheUtil;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.common.ActivityListStyleFlag;
import com.taltevo.rest.user.SystemInfoResponse;
import com.taltevo.rest.version.VersionDTO;

import java.lang.reflect.Method;

public final class StaticUtils {
    public static byte authPopupConfig = 0;
    
    /**
     * Default list style until setActivityDefaultListStyle is given a non-null value.
     */
    private static byte activityDefaultListStyle = ActivityListStyleFlag.ZUOLIN_COMMON.getCode();

    private static String appIdWechat;
    private static String appSecret;
    private static String sessionId;
    /**
     * Zero until init runs, so dpToPixel returns 0 before then.
     */
    private static float sPixelDensity;
    private static int displayWidth;// 屏幕宽度
    private static int displayHeight;// 屏幕高度
    private static int trackPid;
    private static String channel;
    private static String imei;
    private static String serailID;// 序列号
    private static String macAddress;// mac
    private static String serverBase;
    private static String imsi;

    private static final String TAG = StaticUtils.class.getSimpleName();
    private static boolean isDebuggable = false;
    public static void init(Context context) {
        try {
            // 构建类型固定为 release
            if ("release" != null
                    && "release".equalsIgnoreCase("debug")) {
                StaticUtils.isDebuggable = true;
            }

            // android.os.SystemProperties is reached through reflection. The default "unknown" is
            // returned when ro.serialno is unset.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            serailID = (String) (get.invoke(c, "ro.serialno", "unknown" ));
            // All steps in this try share one catch. A failure in any of them leaves every field
            // assigned after it, such as the manifest values, at its earlier value.
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            macAddress = wifiInfo.getMacAddress();

            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Keys come from the application's manifest meta-data. getInt returns 0 for a missing
            // TALTEVO_PID, and getString returns null for a missing string key.
            trackPid = appInfo.metaData.getInt("TALTEVO_PID");
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
            appIdWechat = appInfo.metaData.getString("APP_ID_WECHAT");
            appSecret = appInfo.metaData.getString("APP_SECRET");
        
            // Called here only to fill the cached imei; its return value is not used.
            getIMEI();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Screen metrics and everything below run even when the try block above failed.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager mWm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mWm.getDefaultDisplay().getMetrics(dm);

        sPixelDensity = dm.density;
        displayWidth = dm.widthPixels;
        displayHeight = dm.heightPixels;

        serverBase = getDefaultServerBase();

        // The override stored under key_developer_server_base, which setServerBase writes, is read
        // only in a debuggable build.
        if (isDebuggable) {
            String server = SharedPreferenceManager.getString(context,
                    "key_developer_server_base", serverBase);
            serverBase = server;
        }

        sessionId = SharedPreferenceManager.getSessionId(context);
        // Normalised to "" so that setSessionId can call equals on it without a null check.
        if (null == sessionId)
            sessionId = "";

        if (isDebuggable()) {
            ELog.setLoggable(true);
            ELog.setNetworkLoggable(true);
            ELog.setDebugInfoLoggable(true);
            ELog.setPushServerLoggable(false);
            ELog.setWebSocketLoggable(false);
            ELog.setWriteLogToSDCard(true);
            VolleyTrigger.setCheckoutLogToSDCard(true);
        } else {
            ELog.setLoggable(false);
            ELog.setNetworkLoggable(false);
            ELog.setDebugInfoLoggable(false);
            ELog.setPushServerLoggable(false);
            ELog.setWebSocketLoggable(false);
            ELog.setWriteLogToSDCard(false);
            VolleyTrigger.setCheckoutLogToSDCard(false);
        }
    }

    /**
     * 支付服务根域名
     */
    public static String getPayServerBase() {
        // With the literal "release", the third branch returns its fixed address and the last line
        // is not reached.
        if ("release".equalsIgnoreCase("debug")) {
            return TaltevoApp.getBuildConfigs().zlPayTest;
    
        } else if ("release".equalsIgnoreCase("beta")) {
            return TaltevoApp.getBuildConfigs().zlPayBeta;
    
        } else if ("release".equalsIgnoreCase("release")) {
            return "https://pay.example/EDS_PAY";

        }
        return TaltevoApp.getBuildConfigs().zlPay;
    }

    
    public static String getDefaultServerBase(){

        // Same literal comparison as getPayServerBase, so the release branch supplies the default
        // address that init stores in serverBase.
        if ("release".equalsIgnoreCase("debug")) {
            return TaltevoApp.getBuildConfigs().testServer;

        } else if ("release".equalsIgnoreCase("beta")) {
            if (!Utils.isNullString("")) {
                return "";
            } else {
                return TaltevoApp.getBuildConfigs().betaServer;
            }

        } else if ("release".equalsIgnoreCase("release")) {
            return "https://server.example";
        }
        return TaltevoApp.getBuildConfigs().server;
    
    }
    
    public static boolean isDebuggable() {
        return isDebuggable;
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName() {
        return "5.12.1";
    }

    /**
     * 获取软件包名称
     */
    public static String getPackageName() {
        return "com.taltevo.android.fcvcpark";
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode() {
        return 2019010711;
    }

    /**
     * 软件版本
     */
    public static String getVersion() {
        // Joins the three parts with dots. With 5, 12 and 1 from the getters this gives "5.12.1",
        // the same text getVersionName returns.
        String version = getMajor() + "." + getMinor() + "."
                + getRevision();
        return version;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getIMEI() {
        // imei为空时才重新获取
        if (Utils.isNullString(imei)) {
            try {
                imei = ((TelephonyManager) TaltevoApp.getContext()
                        .getSystemService(Context.TELEPHONY_SERVICE))
                        .getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Normalised to "" so callers such as getUserAgent can trim and concatenate it without a
        // null check. An empty value also makes the next call try the device id again.
        if(imei == null){
            imei = "";
        }

        return imei;
    }

    public static String getImsi() {
        // Same caching as getIMEI: the value is fetched again only while the cached one is empty,
        // and a failure leaves it "".
        if (Utils.isNullString(imsi)) {
            try {
                imsi = ((TelephonyManager) TaltevoApp.getContext()
                        .getSystemService(Context.TELEPHONY_SERVICE))
                        .getSubscriberId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(imsi == null){
            imsi = "";
        }

        return imsi;
    }

    public static String getSerailID() {
        return serailID;
    }

    public static String getMacAddress() {
        return macAddress;
    }

    public static int getMajor() {
        return Integer.parseInt("5");
    }

    public static int getRevision() {
        return Integer.parseInt("1");
    }

    public static int getMinor() {
        return Integer.parseInt("12");
    }

    public static int dpToPixel(int dp) {
        // Rounds to the nearest pixel. At density 2.0, 15 dp gives 30. At 1.5, 15 dp gives 22.5,
        // which rounds to 23.
        return Math.round(sPixelDensity * dp);
    }

    public static String getServerBase() {
        return serverBase;
    }

    public static String getUrl(String resource) {
        // Exactly one slash ends up between base and resource. Base "srv" with "/api/x" gives
        // "srv/api/x", and base "srv/" with "api/x" gives the same. Requires init first, since a
        // null serverBase makes the StringBuilder constructor throw.
        StringBuilder builder = new StringBuilder(serverBase);
        if (!serverBase.endsWith("/")) {
            builder.append("/");
        }
        if (resource.startsWith("/")) {
            builder.append(resource.substring(1));
        } else {
            builder.append(resource);
        }
        return builder.toString();
    }

    public static void setServerBase(String base) {
        // Persists only on a change, under the same key init reads back in a debuggable build. A
        // null base throws here.
        if (!base.equals(StaticUtils.serverBase)) {
            SharedPreferenceManager
                    .saveString(TaltevoApp.getContext(),
                            "key_developer_server_base", base);
        }

        StaticUtils.serverBase = base;

        // Preferences is reinitialized on every call, even when the base is unchanged.
        Preferences.initialize(TaltevoApp.getContext(), StaticUtils.serverBase , TaltevoApp.getBuildConfigs().prefix , CacheUtil.generateCacheDir(TaltevoApp.getContext()));
    
    }

    public static int getTrackPid() {
        return trackPid;
    }

    public static int getDisplayWidth() {
        return displayWidth;
    }

    public static int getDisplayHeight() {
        return displayHeight;
    }

    public static String getAppIdWechat() {
        return appIdWechat;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    // 会话id，为null时保存为""
    public static void setSessionId(String id) {
        if (null == id)
            id = "";
        // Requires init to have run, because sessionId is null until then and equals would throw.
        // After init, the stored value is written only when it actually changes.
        if (!StaticUtils.sessionId.equals(id)) {
            StaticUtils.sessionId = id;
            SharedPreferenceManager.saveSessionId(
                    TaltevoApp.getContext(), id);
        }
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getDeviceID(Context context) {
        // Result is "ns:999918:" followed by the string from genarateDeviceId, so at most 110
        // characters follow the prefix.
        StringBuilder deviceId = new StringBuilder();
        deviceId.append("ns:");
        deviceId.append(999918);
        deviceId.append(":");
        deviceId.append(genarateDeviceId(context));
        return deviceId.toString();
    }
    
    @SuppressWarnings("unused")
    private static String compatDeviceID(Context context) {
        StringBuilder deviceId = originalDeviceId(context);
        int length = deviceId.toString().length();
        return length > 128 ? deviceId.toString().substring(length - 128, length) : deviceId.toString();
    }
    
    /** 生成deviceId，超过110个字符时只保留末尾部分 */
    private static String genarateDeviceId(Context context) {
        // Cuts from the front, so the end of the string, where the deviceId field sits, is kept.
        // For example, a 150-character string becomes substring(40, 150).
        StringBuilder deviceId = originalDeviceId(context);
        int length = deviceId.toString().length();
        return length > 110 ? deviceId.toString().substring(length - 110, length) : deviceId.toString();
    }

    private static StringBuilder originalDeviceId(Context context) {
        StringBuilder deviceId = new StringBuilder();
        // Fields are joined as comma-separated key:value pairs in a fixed order: manufacturer,
        // brand, model, serial, deviceId.
        deviceId.append("manufacturer:");
        deviceId.append(Build.MANUFACTURER);
        deviceId.append(",brand:");
        deviceId.append(Build.BRAND);
        deviceId.append(",model:");
        deviceId.append(Build.MODEL);
        deviceId.append(",serial:");
        deviceId.append(Build.SERIAL);

        try {
            
            deviceId.append(",deviceId:");
            // getIMEI catches its own exceptions and never returns null, so the field ends with
            // the IMEI or with nothing.
            deviceId.append(StaticUtils.getIMEI());
        } catch (SecurityException e) {
        }
        return deviceId;
    }
    
    /**
     * 判断给定版本是否高于当前版本
     * 
     * @param to
     */
    public static boolean hasUpgradle(VersionDTO to) {
        // Compares major, then minor, then revision, and stops at the first part that differs.
        // Against the current 5.12.1, the versions 6.0.0, 5.13.0 and 5.12.2 give true, while
        // 5.12.1, 5.11.9 and a null argument give false.
        boolean result = false;

        if (null != to) {
            int major = StaticUtils.getMajor();
            int minor = StaticUtils.getMinor();
            int revision = StaticUtils.getRevision();

            if (to.getMajor() > major) {
                // 大版本比当前版本高，说明要升级大版本
                result = true;
            } else if (to.getMajor() == major && to.getMinor() > minor) {
                result = true;
            } else if (to.getMajor() == major && to.getMinor() == minor && to.getRevision() > revision) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Produces "Android_DemoApp/<version> ns/999918 <network type>/<IMEI> env/taltevo".
     */
    public static String getUserAgent() {
        StringBuilder builder = new StringBuilder();
        // Each part is trimmed, so only the single spaces appended here separate the fields.
        builder.append("Android_DemoApp".trim());
        builder.append("/");
        builder.append(getVersion().trim());
        builder.append(" ");
        builder.append("ns/");
        builder.append(999918);
        builder.append(" ");
        builder.append(new NetHelper(TaltevoApp.getContext())
                .getCurrentNetworkType().trim());
        builder.append("/");
        builder.append(getIMEI().trim());
        builder.append(" env/taltevo");

        return builder.toString();
    }

    public static byte getActivityDefaultListStyle() {
        return activityDefaultListStyle;
    }

    public static void setActivityDefaultListStyle(Byte activityListStype) {
        // A null argument is ignored and the current style is kept; otherwise the Byte is unboxed
        // on assignment.
        if (null != activityListStype)
            StaticUtils.activityDefaultListStyle = activityListStype;
    }

    public static long currentPaymentPlatform() {
        // Returns 0 when no stored system info exists or when it has no payment platform.
        SystemInfoResponse systemInfoResponse = LocalPreferences.getUserSystemInfo(TaltevoApp.getContext());
        if (null != systemInfoResponse && null != systemInfoResponse.getPaymentPlatform()) {
            return systemInfoResponse.getPaymentPlatform().longValue();
        }
        return 0l;
    }
}
