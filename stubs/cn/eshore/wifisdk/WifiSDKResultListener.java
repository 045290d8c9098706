package cn.eshore.wifisdk;

/** eshore WifiSDK (not served): the result of a wifi SDK call. */
public interface WifiSDKResultListener {
    void onResult(boolean isOk, String result);
}
