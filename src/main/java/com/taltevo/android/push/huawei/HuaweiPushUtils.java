/*
 * Wraps the HMSAgent helper for Huawei push. isPushEnable decides whether the channel applies.
 * init must run first. connect is called from an activity's onCreate and requests a push token
 * once HMS reports the connection result. The handler passed to getToken does nothing with its
 * result.
 */
package com.taltevo.android.push.huawei;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.OSUtils;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.TokenResult;

public class HuaweiPushUtils {

    public static boolean isPushEnable() {
        int id = 0;
        try {
            ApplicationInfo appInfo = TaltevoApp.getContext().getPackageManager().getApplicationInfo(TaltevoApp.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // The app id comes from manifest meta-data. If it is missing or of the wrong type, or
            // if metaData is null, id stays 0.
            id = appInfo.metaData.getInt("com.huawei.hms.client.appid", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All three must hold: a non-zero app id, an EMUI system, and OSUtils.getApiLevel() of at
        // least 9. For example, id 100 on EMUI with level 8 returns false.
        return id != 0 && OSUtils.isEMUI() && OSUtils.getApiLevel() >= 9;
    }

    /**
     * note ： 本函数以及后面对HMS的所有接口调用，都必须要求在同一个进程中进行
     */
    public static void init(Application application, Activity activity){
        HMSAgent.init(application, activity);
    }

    /**
     * activity context， onCreate里面调用
     */
    public static void connect(Activity context){

        HMSAgent.connect(context, new ConnectHandler() {
            // getToken runs whatever rst reports, so a token is requested after every connect
            // attempt.
            @Override
            public void onConnect(int rst) {

                //连接完成后获取token
                HuaweiPushUtils.getToken();
            }
        });
    }

    //获取ｔｏｋｅｎ
    private static void getToken() {
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode, TokenResult tr) {
            }
        });
    }

    //获取push开关状态
    private void getPushStatus(){
        HMSAgent.Push.getPushState();
    }

    //展示华为push的条款
    private void showAgreement() {
        HMSAgent.Push.queryAgreement();
    }
}
