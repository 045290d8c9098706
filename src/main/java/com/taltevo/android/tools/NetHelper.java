/*
 * Keeps a cached connected flag for the active network and tells registered listeners when a call
 * to updateState finds that the flag has flipped. The flag is read once in the constructor and
 * after that only by updateState; isConnected returns the cached value without asking the system.
 * Listeners live in two lists, one held strongly and one through weak references, and are notified
 * in that order. Static helpers ask ConnectivityManager and WifiManager directly for the current
 * network kind, the Wi-Fi name and the access-point address.
 */
package com.taltevo.android.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 网络状态：updateState()重新读取状态，状态改变时通知监听者
 */
public class NetHelper {

    public interface NetStateListener {
        void onStateChange(boolean isConnected);
    }

    /**
     * Only the application context is kept, so the helper does not hold on to an activity passed
     * in.
     */
    private final Context mContext;
    private boolean mConnected;
    private final List<NetStateListener> mListeners = new ArrayList<>();
    /**
     * A reference whose listener was collected stays here until removeWeakListener runs;
     * updateState just skips it.
     */
    private final List<WeakReference<NetStateListener>> mWeakListeners = new ArrayList<>();

    public NetHelper(Context context) {
        mContext = context.getApplicationContext();
        mConnected = isNetworkConnected(mContext);
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void updateState() {
        boolean connected = isNetworkConnected(mContext);
        // Listeners hear only changes: two updates that both read connected notify nothing the
        // second time.
        if (connected != mConnected) {
            mConnected = connected;
            // Looping over copies lets a listener add or remove listeners from inside its callback
            // without a ConcurrentModificationException.
            for (NetStateListener listener : new ArrayList<>(mListeners)) {
                listener.onStateChange(connected);
            }
            for (WeakReference<NetStateListener> reference : new ArrayList<>(mWeakListeners)) {
                NetStateListener listener = reference.get();
                if (listener != null) {
                    listener.onStateChange(connected);
                }
            }
        }
    }

    public void addListener(NetStateListener listener) {
        mListeners.add(listener);
    }

    public void addWeakListener(NetStateListener listener) {
        mWeakListeners.add(new WeakReference<>(listener));
    }

    public void removeWeakListener(NetStateListener listener) {
        Iterator<WeakReference<NetStateListener>> iterator = mWeakListeners.iterator();
        while (iterator.hasNext()) {
            NetStateListener item = iterator.next().get();
            // The same pass also drops every reference whose listener was collected, and each
            // entry holding this listener by identity if it was added more than once.
            if (item == null || item == listener) {
                iterator.remove();
            }
        }
    }

    /**
     * WIFI、GSM，无网络时为unknown
     */
    public String getCurrentNetworkType() {
        NetworkInfo info = activeNetwork(mContext);
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "GSM";
            }
        }
        // A connected network of any type other than Wi-Fi or mobile also gives "unknown".
        return "unknown";
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static WifiInfo wifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /**
     * 当前WLAN的名称(去掉引号)，未连接WLAN时为null
     */
    public static String getCurrentWifiSSID(Context context) {
        // Wi-Fi info is read only while the active network is Wi-Fi, so the same check gates both
        // the name and the access-point address.
        WifiInfo info = isWifiConnected(context) ? wifiInfo(context) : null;
        // Every double quote is removed, so a name reported in quotes as "Home" comes back as
        // Home.
        return info == null || info.getSSID() == null ? null : info.getSSID().replace("\"", "");
    }

    /**
     * 当前WLAN接入点的MAC地址，未连接WLAN时为null
     */
    public static String getCurrentWifiMacAddress(Context context) {
        WifiInfo info = isWifiConnected(context) ? wifiInfo(context) : null;
        return info == null ? null : info.getBSSID();
    }
}
