/*
 * Maps each REST command class to the endpoint path, method code, response class and cache flag it
 * uses, and turns a command object into a dispatched GsonRequest. The map is filled only by the
 * private addItem overloads, which are called only from the static block, so every registration
 * must go there before any lookup. executeCommand looks up the command's runtime class and builds
 * a RestRequestBase from the stored config. It then calls that request, applies the cache flag to
 * the returned request and hands it to RestRequestManager under the given tag.
 */
package com.taltevo.android.rest;

import android.content.Context;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetGroupMemberSnapshotCommand;
import com.taltevo.rest.group.GetGroupMemberSnapshotRestResponse;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.organization.pm.FindFamilyBillAndPaysByFamilyIdAndTimeCommand;
import com.taltevo.rest.organization.pm.FindFamilyBillAndPaysByFamilyIdAndTimeRestResponse;
import com.taltevo.rest.organization.pm.GetFamilyStatisticCommand;
import com.taltevo.rest.organization.pm.GetFamilyStatisticRestResponse;
import com.taltevo.rest.organization.pm.ListFamilyBillsAndPaysByFamilyIdCommand;
import com.taltevo.rest.organization.pm.ListFamilyBillsAndPaysByFamilyIdRestResponse;
import com.taltevo.rest.ui.user.GetContactInfoByUserIdCommand;
import com.taltevo.rest.ui.user.UserGetContactInfoByUserIdRestResponse;
import com.taltevo.rest.user.FetchPastToRecentMessageCommand;
import com.taltevo.rest.user.FetchPastToRecentMessagesRestResponse;
import com.taltevo.rest.user.GetMessageSessionInfoCommand;
import com.taltevo.rest.user.GetMessageSessionInfoRestResponse;
import com.taltevo.rest.user.GetUserSnapshotInfoCommand;
import com.taltevo.user.rest.user.GetUserSnapshotInfoRestResponse;

import java.util.HashMap;

public class RestConfigs {

    //
    // 接口默认返回不缓存数据，仅缓存业务数据。
    // 若要缓存接口数据，请addItem的时候, responseShouldCache属性设为true
    //
    private static HashMap<Class, RestConfig> sMap = new HashMap<>();

    static {
        // Entries added with the four-argument form get method code 1, while those that pass 0 use
        // the other code. Registering the same command class twice would overwrite the earlier
        // entry, because put replaces the value.
        addItem("/user/fetchPastToRecentMessages", FetchPastToRecentMessageCommand.class, FetchPastToRecentMessagesRestResponse.class);
        addItem(0, "/user/getUserSnapshotInfo", GetUserSnapshotInfoCommand.class, GetUserSnapshotInfoRestResponse.class);
        addItem(0, "/group/get", GetGroupCommand.class, GetRestResponse.class);
        addItem(0, "/group/getGroupMemberSnapshot", GetGroupMemberSnapshotCommand.class, GetGroupMemberSnapshotRestResponse.class);
        addItem("/pm/findFamilyBillAndPaysByFamilyIdAndTime", FindFamilyBillAndPaysByFamilyIdAndTimeCommand.class, FindFamilyBillAndPaysByFamilyIdAndTimeRestResponse.class);
        addItem("/pm/listFamilyBillsAndPaysByFamilyId", ListFamilyBillsAndPaysByFamilyIdCommand.class, ListFamilyBillsAndPaysByFamilyIdRestResponse.class);
        addItem("/pm/getFamilyStatistic", GetFamilyStatisticCommand.class, GetFamilyStatisticRestResponse.class);
        // Passing false here gives the same result as the four-argument overload, which leaves
        // responseShouldCache at the boolean default.
        addItem(0, "/user/getMessageSessionInfo", GetMessageSessionInfoCommand.class, GetMessageSessionInfoRestResponse.class, false);
        addItem(0, "/ui/user/getContactInfoByUserId", GetContactInfoByUserIdCommand.class, UserGetContactInfoByUserIdRestResponse.class, false);
    }

    /**
     * 执行一个带回调的命令。返回一个GsonRequest对象。
     * RestCallback.onRestFinished()中参数restRequestBase，多数情况，就是当前创建的这个GsonRequest对象。
     * 需要对restRequestBase对象做一些修改，来定制一个特殊属性的回调。
     */
    public static GsonRequest executeCommand(Context context, Object command, RestCallback restCallback) {
        // Uses request id 0 and passes the callback itself as the tag, so all requests started
        // through this overload with one callback share a tag.
        return executeCommand(context, command, restCallback, 0, restCallback);
    }

    /**
     * 执行一个带回调的命令。返回一个GsonRequest对象。
     * RestCallback.onRestFinished()中参数restRequestBase，多数情况，就是当前创建的这个GsonRequest对象。
     * 需要对restRequestBase对象做一些修改，来定制一个特殊属性的回调。
     *
     * @param tag 用于停止请求。同一列表下的请求id，tag通常相同。在列表退出时，停止当前列表下的所有请求。
     */
    public static GsonRequest executeCommand(Context context, Object command, RestCallback restCallback, int requestId, Object tag) {
        GsonRequest ret = null;
        // When the user is not logged in, nothing is built or queued, and null is returned without
        // a log line.
        if (LocalPreferences.isLoggedIn(context)) {
            // The lookup uses the exact runtime class, so a subclass of a registered command finds
            // no config.
            RestConfig config = sMap.get(command.getClass());
            if (config == null) {
                // An unknown command is only logged, and the method then returns null, so callers
                // must handle a null result.
                ELog.w("RestConfigs", "executeCommand can't find config of " + command.getClass());
            } else {
                RestRequestBase request = new RestRequestBase(context, command);
                request.setMethod(config.method);
                request.setApi(config.url);
                request.setResponseClazz(config.response);
                request.setRestCallback(restCallback);
                request.setId(requestId);

                // call() produces the GsonRequest, and the cache flag is applied only when a
                // request came back. Example: a GetGroupCommand yields method 0, path /group/get,
                // response class GetRestResponse and shouldCache false.
                ret = request.call();
                if (ret != null) {
                    ret.setShouldCache(config.responseShouldCache);
                }
                RestRequestManager.addRequest(ret, tag);
            }
        }
        return ret;
    }

    private static void addItem(String url, Class commandClazz, Class<? extends RestResponseBase> responseClazz) {
        // method 1 is POST
        addItem(1, url, commandClazz, responseClazz);
    }

    /**
     * Stores a config with responseShouldCache left false.
     */
    private static void addItem(int method, String url, Class commandClazz, Class<? extends RestResponseBase> responseClazz) {
        RestConfig config = new RestConfig();
        config.method = method;
        config.response = responseClazz;
        config.url = url;
        sMap.put(commandClazz, config);
    }

    private static void addItem(int method, String url, Class commandClazz, Class<? extends RestResponseBase> responseClazz, boolean responseShouldCache) {
        RestConfig config = new RestConfig();
        config.method = method;
        config.response = responseClazz;
        config.url = url;
        config.responseShouldCache = responseShouldCache;
        sMap.put(commandClazz, config);
    }

    /**
     * Holds one endpoint's settings. addItem fills it before putting it in the map, and
     * executeCommand only reads it.
     */
    private static class RestConfig {
        String url;
        int method;
        Class<? extends RestResponseBase> response;
        boolean responseShouldCache;
    }
}
