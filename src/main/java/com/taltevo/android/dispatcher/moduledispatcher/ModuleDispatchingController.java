/*
 * Routes a module's jump URL to a handler chosen by the URL's clientHandlerType query parameter.
 * forward() first rejects empty URLs and modules whose access type the current user does not meet.
 * It then builds a handler through getHandlerByType() and lets it handle the URL, and it can open
 * a 404 page when nothing does. Native, inside-URL and offline-package handlers get an extra query
 * from getExtraQuery(), built from the current launchpad context, while outside URLs get none.
 */
package com.taltevo.android.dispatcher.moduledispatcher;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.dispatcher.moduledispatcher.handler.BaseHandler;
import com.taltevo.android.dispatcher.moduledispatcher.handler.InsideUrlHandler;
import com.taltevo.android.dispatcher.moduledispatcher.handler.NativeClientHandler;
import com.taltevo.android.dispatcher.moduledispatcher.handler.OfflinePackageHandler;
import com.taltevo.android.dispatcher.moduledispatcher.handler.OutSideUrlHandler;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.router.RouterErrorActivity;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.portal.ClientHandlerType;
import com.taltevo.rest.user.AddressUserType;

public class ModuleDispatchingController {

    /**
     * 根据处理类型选出对应处理器
     *
     * @param context           上下文
     * @param clientHandlerType 应用处理类型
     * @param jumpUrl           跳转链接
     * @return 处理器
     */
    private static BaseHandler getHandlerByType(Context context, ClientHandlerType clientHandlerType, String jumpUrl) {
        // Stays null for any handler type without a case below, and forward() treats that as
        // unhandled.
        BaseHandler handler = null;

        String extraQuery = getExtraQuery();

        switch (clientHandlerType) {
            // 内部跳转
            case NATIVE:
                handler = new NativeClientHandler(context, jumpUrl, extraQuery);
                break;
            // 内部链接
            case INSIDE_URL:
                handler = new InsideUrlHandler(context, jumpUrl, extraQuery);
                break;
            // 外部链接，不附加额外参数
            case OUTSIDE_URL:
                handler = new OutSideUrlHandler(context, jumpUrl, null);
                break;
            // 离线包
            case OFFLINE_PACKAGE:
                handler = new OfflinePackageHandler(context, jumpUrl, extraQuery);
                break;
        }

        return handler;
    }

    public static boolean forward(Context context, Byte moduleType, String jumpUrl) {
        // Convenience overload that shows the 404 page when nothing handles the URL.
        return forward(context, moduleType, jumpUrl, true);
    }

    /**
     * 进行相应路由分发,能处理就拦截，不能处理就放行(返回 false)
     *
     * @param context 上下文
     * @param jumpUrl 跳转链接
     * @return 是否拦截
     */
    public static boolean forward(Context context, Byte moduleType, String jumpUrl,
                                  boolean errorActivity) {
        // Never set to true, so every unhandled path returns false and the only true result comes
        // from a handler.
        boolean forward = false;

        if (Utils.isNullString(jumpUrl)) {
            return forward;
        }

        Uri uri = Uri.parse(jumpUrl);

        // A failed access check returns false without showing the error page.
        if (!checkAccessPermission(context, moduleType)) {
            return forward;
        }

        // 查询请求参数
        String queryParam = "clientHandlerType";
        String tmp = uri.getQueryParameter(queryParam);
        // Defaults to 0 when the parameter is missing, not a number or out of byte range, since
        // Byte.valueOf throws NumberFormatException in each case; e.g. "clientHandlerType=abc"
        // falls back to code 0.
        Byte clientHandlerType = (byte) 0;
        try {
            clientHandlerType = Byte.valueOf(tmp);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (clientHandlerType == null) {
            return forward;
        }

        // An unknown code gives null, which skips to the error-page branch.
        ClientHandlerType type = ClientHandlerType.fromCode(clientHandlerType);

        if (type != null) {
            BaseHandler handler = getHandlerByType(context, type, jumpUrl);

            if (handler != null && handler.handle()) {
                return true;
            }
        }

        // Reached when the type is unknown, no handler exists or the handler declines.
        if (errorActivity) {
            RouterErrorActivity.actionActivity(context, "404");
        }

        return forward;
    }

    /**
     * Builds a query of scope ids by launchpad type. Type 0 adds the workbench organization id
     * when it is non-zero, and type 1 adds the community id when present. Any other type adds a
     * family or organization id from the current address, then the community id. E.g. a family
     * address with id 7 and community 3 gives "familyId=7&communityId=3"; an empty string means no
     * scope is known.
     */
    public static String getExtraQuery() {
        int launchpadType = ContextHelper.getCurrentLaunchpadType();
        StringBuilder extraQuery = new StringBuilder();

        switch (launchpadType) {
            case 0:
                if (WorkbenchHelper.getOrgId() != 0) {
                    extraQuery.append("organizationId=").append(WorkbenchHelper.getOrgId());
                }
                break;
            case 1:
                if (CommunityHelper.getCommunityId() != null) {
                    extraQuery.append("communityId=").append(CommunityHelper.getCommunityId());
                }
                break;
            default:
                AddressModel addressModel = AddressHelper.getCurrent();
                if (addressModel != null) {
                    AddressUserType addressUserType = AddressUserType.fromCode(addressModel.getType());

                    switch (addressUserType) {
                        case FAMILY:
                            extraQuery.append("familyId=").append(addressModel.getId());
                            break;
                        case ORGANIZATION:
                            extraQuery.append("organizationId=").append(addressModel.getId());
                            break;
                    }
                }

                if (CommunityHelper.getCommunityId() != null) {
                    // The separator is added only when an address id was written first, so the
                    // string never starts with "&".
                    extraQuery.append(extraQuery.length() == 0 ? "" : "&").append("communityId=")
                            .append(CommunityHelper.getCommunityId());
                }
                break;
        }
        return extraQuery.toString();
    }

    /**
     * Returns true when no access type is given or its code is unknown. LOGON requires the AUTH
     * check, and AUTH also requires SERVICE; when SERVICE fails it starts DataSync before
     * refusing.
     */
    private static boolean checkAccessPermission(Context context, Byte pAccess) {
        if (null == pAccess) {
            return true;
        }

        AccessControlType accessControlType = AccessControlType.fromCode(pAccess);

        if (null == accessControlType) {
            return true;
        }

        switch (accessControlType) {
            case LOGON:
                if (!AccessController.verify(context, Access.AUTH)) {
                    return false;
                }
                break;
            case AUTH:
                if (!AccessController.verify(context, Access.AUTH)) {
                    return false;
                }
                if (!AccessController.verify(context, Access.SERVICE)) {
                    DataSync.startService(TaltevoApp.getContext(), 2);
                    return false;
                }
                break;
            default:
                break;
        }

        return true;
    }
}
