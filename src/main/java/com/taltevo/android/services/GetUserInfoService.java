/*
 * Runs two background fetches in a worker service, chosen by an integer action extra: one loads
 * system info for this device and stores it, the other loads the post-startup user configuration
 * for a logged-in user and merges its smart card handlers with the cached copy before saving.
 * startService puts the action into an intent and starts it, and onHandleIntent dispatches on it.
 * Each handler queues a Gson request through executeRequest and blocks on a RequestFuture for up
 * to 30 minutes. Results are stored only when the error code is 200, and exceptions are printed
 * and dropped.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;

import com.taltevo.android.card.CardPreferences;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ServiceConnectionManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushPreferences;
import com.taltevo.android.rest.user.GetUserConfigAfterStartupRequest;
import com.taltevo.android.rest.user.GetUserSystemInfoRequest;
import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.user.GetUserConfigAfterStartupCommand;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.GetUserConfigAfterStartupRestResponse;
import com.taltevo.rest.user.SmartCardHandler;
import com.taltevo.rest.user.SystemInfoCommand;
import com.taltevo.rest.user.SystemInfoRestResponse;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.collections4.CollectionUtils;

public class GetUserInfoService extends IntentServiceBase {
    /**
     * Action codes carried in the intent extra; onHandleIntent ignores any other value.
     */
    public static final int ACTION_GET_SYSTEM_INFO = 0x01;
    public static final int ACTION_GET_USER_CONFIG = 0x02;

    private static final String KEY_ACTION = "key_action";

    public static void startService(Context context, int action) {
        if (null == context) {
            ELog.e("!!!", "null == context");
        }
        Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.get_user_info");
        intent.putExtra(KEY_ACTION, action);
        // The started intent is whatever createExplicitFromImplicitIntent returns for the action
        // string built above.
        intent = ServiceConnectionManager.createExplicitFromImplicitIntent(context, intent);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A missing extra yields 0, which matches no case, so the intent does nothing.
        int action = intent.getIntExtra(KEY_ACTION, 0);
        switch (action) {
            case ACTION_GET_SYSTEM_INFO:
                handleGetSystemInfo();
                break;
            case ACTION_GET_USER_CONFIG:
                handleGetUserConfig();
                break;
            default:
                break;
        }
    }

    private void handleGetSystemInfo() {
        // The future is passed as both the success and the error listener, so get returns the
        // parsed response or throws ExecutionException carrying the request error.
        RequestFuture<SystemInfoRestResponse> future = RequestFuture.newFuture();
        SystemInfoCommand cmd = new SystemInfoCommand();
        cmd.setDeviceIdentifier(LocalPreferences.getDeviceID(getBaseContext()));
        cmd.setNamespaceId(999918);
        cmd.setPusherIdentify(PushPreferences.getPushIdentify());

        GetUserSystemInfoRequest request = new GetUserSystemInfoRequest(getBaseContext(), cmd);
        executeRequest(new GsonRequest<SystemInfoRestResponse>(request, future, future));
        try {
            // Blocks the worker thread; IntentService handles intents one at a time, so a queued
            // second action waits until this returns or 30 minutes pass.
            SystemInfoRestResponse response = future.get(30, TimeUnit.MINUTES);
            if(response != null && response.getErrorCode() == 200){
                LocalPreferences.saveUserSystemInfo(getBaseContext(), response.getResponse());
                LocalPreferences.saveAccessPoints(getBaseContext(), response.getResponse().getAccessPoints());
                //往LocalPreferences中存储content_server
                LocalPreferences.saveString(getBaseContext(), "pref_key_content_server",response.getResponse().getContentServer());

                //往Preferences中存储content_server
                Preferences.saveString(getBaseContext(), "pref_key_content_server",response.getResponse().getContentServer());
            }
        } catch (InterruptedException e) {
            // On any of these failures nothing is saved and no retry is made.
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }
    private void handleGetUserConfig() {
        boolean isLogon = LocalPreferences.isLoggedIn(getBaseContext());
        // When not logged in, nothing is requested or saved.
        if(isLogon){
            RequestFuture<GetUserConfigAfterStartupRestResponse> future = RequestFuture.newFuture();
            GetUserConfigAfterStartupCommand cmd = new GetUserConfigAfterStartupCommand();

            GetUserConfigAfterStartupRequest request = new GetUserConfigAfterStartupRequest(getBaseContext(), cmd);
            executeRequest(new GsonRequest<GetUserConfigAfterStartupRestResponse>(request, future, future));
            try {
                GetUserConfigAfterStartupRestResponse response = future.get(30, TimeUnit.MINUTES);
                if(response != null && response.getErrorCode() == 200){
                    GetUserConfigAfterStartupResponse userConfigResponse =response.getResponse();
                    // Cached config read before saving, so the order of cached handlers can be
                    // kept.
                    GetUserConfigAfterStartupResponse humanizationResponse = CardPreferences.getUserConfig(this.getBaseContext());
                    // 如果缓存数据与新数据都有智能卡 handler，需要进行合并操作
                    if(null == humanizationResponse || null == humanizationResponse.getSmartCardInfo() || CollectionUtils.isEmpty(humanizationResponse.getSmartCardInfo().getStandaloneHandlers())){
                        //原来数据为空
                    }else if(null == userConfigResponse || null == userConfigResponse.getSmartCardInfo() || CollectionUtils.isEmpty(userConfigResponse.getSmartCardInfo().getStandaloneHandlers())) {
                        //新数据为空
                    }else {
                        //新老数据都不为空
                        List<SmartCardHandler> localHandlers = humanizationResponse.getSmartCardInfo().getStandaloneHandlers();
                        List<SmartCardHandler> newHandlers = userConfigResponse.getSmartCardInfo().getStandaloneHandlers();

                        //smartCard缓存数据中，如果有handler，在最新的Userconfig data 中找不到，需要移除
                        for(Iterator<SmartCardHandler> iterator = localHandlers.iterator(); iterator.hasNext();) {
                            SmartCardHandler h = iterator.next();
                            boolean isExist = false;
                            for(SmartCardHandler newSmartCardHandler:newHandlers){
                                if(newSmartCardHandler.getAppOriginId() != null && newSmartCardHandler.getModuleId() != null&&
                                        newSmartCardHandler.getAppOriginId().equals(h.getAppOriginId()) && newSmartCardHandler.getModuleId().equals(h.getModuleId())){
                                    isExist = true;
                                    break;
                                }
                            }
                            if(!isExist){
                                iterator.remove();
                            }
                        }
                        //用新返回的数据填充到缓存当中
                        for(int i = 0; i < localHandlers.size(); i++){
                            SmartCardHandler h1 = localHandlers.get(i);
                            for(Iterator<SmartCardHandler> iterator1 = newHandlers.iterator();iterator1.hasNext();){
                                SmartCardHandler newSmartCardHandler = iterator1.next();
                                if(newSmartCardHandler.getAppOriginId() != null && newSmartCardHandler.getModuleId() != null&&
                                        newSmartCardHandler.getAppOriginId().equals(h1.getAppOriginId()) && newSmartCardHandler.getModuleId().equals(h1.getModuleId())){
                                    localHandlers.set(i, newSmartCardHandler);
                                    iterator1.remove();
                                    break;
                                }
                            }
                        }
                        // New handlers with no cached counterpart go at the end, so the example
                        // ends as [A',C',D]: cached order kept, new entries appended.
                        localHandlers.addAll(newHandlers);
                        userConfigResponse.getSmartCardInfo().setStandaloneHandlers(localHandlers);
                    }
                    // Saved on every 200 response, whether or not a merge ran.
                    CardPreferences.saveUserConfig(this.getBaseContext(), userConfigResponse);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        }

    }
}
