/*
 * Builds the AppContext that is sent with home-screen requests, based on the stored launchpad
 * type. It reads the organization id from WorkbenchHelper and the community id from
 * CommunityHelper, then can render the non-null ids as a query string.
 */
package com.taltevo.android.app;

import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.rest.launchpadbase.AppContext;

/**
 * 当前所在的首页（工作台或园区首页）与它的上下文：请求首页数据时带给服务器。
 * 首页类型 0 为工作台，以当前公司为上下文；其余为园区首页，以当前园区（与公司）为上下文。
 */
public class ContextHelper {

    public static final int LAUNCHPAD_TYPE_WORKBENCH = 0;

    /**
     * This starts at 1, so until setCurrentLaunchpadType is called the context includes the
     * community id.
     */
    private static int sCurrentLaunchpadType = 1;

    public static void setCurrentLaunchpadType(int launchpadType) {
        sCurrentLaunchpadType = launchpadType;
    }

    public static int getCurrentLaunchpadType() {
        return sCurrentLaunchpadType;
    }

    /** 标准版（标准域空间）的应用。 */
    public static boolean isStandardApp() {
        return NamespaceHelper.isStandard();
    }

    /** 当前首页的上下文。 */
    public static AppContext getAppContext() {
        return getAppContext(sCurrentLaunchpadType);
    }

    public static AppContext getAppContext(int launchpadType) {
        AppContext appContext = new AppContext();
        Long organizationId = WorkbenchHelper.getOrgId();
        // A null, zero or negative org id is sent as null; for example, getOrgId() returning 0
        // leaves organizationId unset.
        appContext.setOrganizationId(organizationId != null && organizationId > 0 ? organizationId : null);
        if (launchpadType != LAUNCHPAD_TYPE_WORKBENCH) {
            appContext.setCommunityId(CommunityHelper.getCommunityId());
        }
        return appContext;
    }

    /** 当前首页的上下文作为网址参数，如 "communityId=1&organizationId=2"；都没有时为空串。 */
    public static String getAppContextUrlParams() {
        AppContext appContext = getAppContext();
        StringBuilder params = new StringBuilder();
        append(params, "communityId", appContext.getCommunityId());
        append(params, "organizationId", appContext.getOrganizationId());
        append(params, "familyId", appContext.getFamilyId());
        return params.toString();
    }

    private static void append(StringBuilder params, String key, Long value) {
        if (value != null) {
            // The separator goes only between pairs, and null values are skipped. Community 5 with
            // org 7 gives "communityId=5&organizationId=7", while org 7 alone gives
            // "organizationId=7".
            if (params.length() > 0) {
                params.append('&');
            }
            params.append(key).append('=').append(value);
        }
    }
}
