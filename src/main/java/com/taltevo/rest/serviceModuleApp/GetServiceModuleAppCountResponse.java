/*
 * Holds three separately set app counts: community, OA and platform. Each is a boxed Integer, so a
 * count that was never set stays null rather than reading as zero. Callers must check each count
 * for null before doing arithmetic with it. toString hands the whole object to
 * StringHelper.toJsonString, as every class here does.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

/**
 * @Catalog 关于产品规划
 * @Description 获取不同类型应用的数量
 * <ul>
 * <li>communityAppCount: 园区应用数量</li>
 * <li>oaAppCount: OA应用数量</li>
 * <li>platformAppCount: 平台应用数量</li>
 * </ul>
 */
public class GetServiceModuleAppCountResponse {

    //1. 园区应用统计
    public Integer communityAppCount;
    //2. OA统计
    public Integer oaAppCount;
    //3. 平台服务
    public Integer platformAppCount;

    public Integer getCommunityAppCount() {
        return communityAppCount;
    }

    public Integer getOaAppCount() {
        return oaAppCount;
    }

    public Integer getPlatformAppCount() {
        return platformAppCount;
    }

    public void setCommunityAppCount(Integer communityAppCount) {
        this.communityAppCount = communityAppCount;
    }

    public void setOaAppCount(Integer oaAppCount) {
        this.oaAppCount = oaAppCount;
    }

    public void setPlatformAppCount(Integer platformAppCount) {
        this.platformAppCount = platformAppCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
