/*
 * Maps each community type code from NamespaceCommunityType to two strategy classes, one for
 * registration and one for ordinary auth. AuthController looks a constant up with fromCode and
 * builds the chosen class by reflection, so every class listed here needs a public constructor
 * taking an Activity and a String.
 */
package com.taltevo.android.modual.auth;

import com.taltevo.android.modual.auth.strategy.CommunityCommercialAuth;
import com.taltevo.android.modual.auth.strategy.CommunityCommercialRegistAuth;
import com.taltevo.android.modual.auth.strategy.CommunityMixAuth;
import com.taltevo.android.modual.auth.strategy.CommunityMixReigstAuth;
import com.taltevo.android.modual.auth.strategy.CommunityResidentialAuth;
import com.taltevo.android.modual.auth.strategy.CommunityResidentialRegistAuth;
import com.taltevo.rest.namespace.NamespaceCommunityType;

public enum Auth {
    COMMUNITY_RESIDENTIAL(NamespaceCommunityType.COMMUNITY_RESIDENTIAL.getCode(), CommunityResidentialRegistAuth.class, CommunityResidentialAuth.class),
    COMMUNITY_COMMERCIAL(NamespaceCommunityType.COMMUNITY_COMMERCIAL.getCode(), CommunityCommercialRegistAuth.class, CommunityCommercialAuth.class),
    COMMUNITY_MIX(NamespaceCommunityType.COMMUNITY_MIX.getCode(), CommunityMixReigstAuth.class, CommunityMixAuth.class);

    private String code;
    /**
     * Both class fields are only instantiated by AuthController, never here.
     */
    private Class<? extends AuthStrategyBase> registAuthImpl;
    private Class<? extends AuthStrategyBase> authImpl;

    Auth(String code, Class<? extends AuthStrategyBase> registAuthImpl, Class<? extends AuthStrategyBase> authImpl) {
        this.code = code;
        this.registAuthImpl = registAuthImpl;
        this.authImpl = authImpl;
    }

    public static Auth fromCode(String code) {
        // A linear scan over the three constants; an unknown code, or null, matches nothing
        // because equals(null) is false, so callers get null and must handle it.
        for (Auth auth : Auth.values()) {
            if (auth != null && auth.getCode().equals(code)) {
                return auth;
            }
        }
        return null;
    }

    //社区类型
    public String getCode() {
        return this.code;
    }

    //社区类型对应的认证逻辑
    public Class<? extends AuthStrategyBase> getAuthImpl() {
        return this.authImpl;
    }

    //社区类型对应的注册逻辑
    public Class<? extends AuthStrategyBase> getRegistAuthImpl() {
        return this.registAuthImpl;
    }
}
