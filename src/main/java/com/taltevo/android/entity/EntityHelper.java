/*
 * Works out which entity the user is in now: the current organization when WorkbenchHelper reports
 * a positive org id, otherwise the current community. getEntityType and getEntityContent both
 * decide through getEntityContextId, so the type string and the JSON content always agree on which
 * entity is meant.
 */
package com.taltevo.android.entity;

import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * 当前所在的实体：有当前公司时为公司，否则为当前园区。
 */
public class EntityHelper {

    public static final String ENTITY_TYPE_ORGANIZATION = "organization";
    public static final String ENTITY_TYPE_COMMUNITY = "community";

    /** 当前公司的 id，没有当前公司时为 null。 */
    public static Long getEntityContextId() {
        long organizationId = WorkbenchHelper.getOrgId();
        // An id of 0 or below counts as no organization, so 0 gives null rather than a boxed 0.
        return organizationId > 0 ? organizationId : null;
    }

    public static String getEntityType() {
        return getEntityContextId() != null ? ENTITY_TYPE_ORGANIZATION : ENTITY_TYPE_COMMUNITY;
    }

    /** 当前实体的内容(json)：公司或园区；都没有时为空串。 */
    public static String getEntityContent() {
        if (getEntityContextId() != null) {
            AddressModel organization = WorkbenchHelper.getCurrent();
            return GsonHelper.toJson(organization);
        }
        CommunityModel community = CommunityHelper.getCurrent();
        // With no organization and no current community the content is the empty string, not null.
        return community == null ? "" : GsonHelper.toJson(community);
    }
}
