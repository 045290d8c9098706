package com.taltevo.android.scene;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.ui.user.SceneType;

/**
 * 当前场景：由当前园区、公司与家庭组成，请求时以场景令牌带给服务器。
 */
public class SceneHelper {

    /** 当前首页上下文的场景令牌。 */
    public static String getToken() {
        AppContext appContext = ContextHelper.getAppContext();
        return getToken(appContext.getCommunityId(), appContext.getOrganizationId(), appContext.getFamilyId());
    }

    /** 由园区、公司、家庭组成的场景令牌，如 "1_2_0"；没有的一项为 0。 */
    public static String getToken(Long communityId, Long organizationId, Long familyId) {
        return valueOf(communityId) + "_" + valueOf(organizationId) + "_" + valueOf(familyId);
    }

    /** 当前场景的类型：有当前公司时为企业场景，否则为默认场景。 */
    public static String getSceneType() {
        return WorkbenchHelper.getOrgId() > 0 ? SceneType.ENTERPRISE.getCode() : SceneType.DEFAULT.getCode();
    }

    private static long valueOf(Long id) {
        return id == null ? 0 : id;
    }
}
