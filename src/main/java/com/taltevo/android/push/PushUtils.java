/*
 * Opens the screen that a push message's extra map points to. The map is accepted only when
 * "meta-object-type" equals the message-router code. Its "meta-object" JSON is then parsed and
 * tried first through ModuleDispatchingController and then through Router by URL. The
 * DeviceMessage overload delegates to the map version. launchAppAndOpenMessageRouter instead
 * restarts the app at LogonActivity and carries the extras along as JSON.
 */
package com.taltevo.android.push;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.DeviceMessage;
import com.taltevo.rest.messaging.MetaObjectType;
import com.taltevo.rest.messaging.RouterMetaObject;

import java.util.Map;

public class PushUtils {

    /**
     * 根据消息内容打开对应
     */
    public static boolean openMessageRouter(final Context context, Map<String, String> rawData){
        boolean result = false;

        // A null context, or a null or empty map, returns false without parsing.
        if(context != null && rawData != null && rawData.size()!=0){

            try{
                String msgMetaObjectType = rawData.get("meta-object-type");
                if(!Utils.isNullString(msgMetaObjectType)
                        && msgMetaObjectType.equals(MetaObjectType.MESSAGE_ROUTER.getCode())){

                    // 消息 MetaObject holder
                    RouterMetaObject msgRouter = GsonHelper.fromJson(rawData.get("meta-object"),
                            RouterMetaObject.class);

                    // 1.通过统一路由跳转
                    if(!Utils.isNullString(msgRouter.getRouter())){
                        // If forward reports failure, the old URL route is tried next.
                        result = ModuleDispatchingController.forward(context, null, msgRouter.getRouter(), false);
                        if(result){
                            ELog.e(PushUtils.class.getSimpleName(), "统一路由跳转："+msgRouter.getRouter());
                            return true;
                        }
                    }

                    // 2.通过旧的路由跳转
                    if(!Utils.isNullString(msgRouter.getUrl())){
                        // This path reports true without checking what Router.open did.
                        Router.open(context, msgRouter.getUrl());
                        ELog.e(PushUtils.class.getSimpleName(), "普通路由跳转："+msgRouter.getUrl());
                        result = true;
                        return true;
                    }
                }
            }catch (Exception e){
                // Any parse or dispatch exception ends as false.
                e.printStackTrace();
                result = false;
            }
        }

        // False when the type does not match, or when neither a router nor a URL is set.
        return result;
    }

    /**
     * 根据消息内容打开对应
     */
    public static void openMessageRouter(Context context, DeviceMessage message){
        if(context != null && message != null){
            openMessageRouter(context, message.getExtra());
        }
    }

    /**
     * 打开应用，并根据消息内容打开对应的Activity
     */
    public static void launchAppAndOpenMessageRouter(Context context, DeviceMessage message){
        if(context != null && message != null){
            Intent intent = new Intent(context, LogonActivity.class);
            // NEW_TASK lets a non-activity context start the activity. CLEAR_TASK discards the
            // existing task so the login flow starts fresh.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The extras go as one JSON string under "message_meta" for the launched activity to
            // route later.
            intent.putExtra("message_meta", GsonHelper.toJson(message.getExtra()));
            context.startActivity(intent);
        }
    }

}
