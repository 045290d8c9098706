package com.taltevo.android.modual.auth;

import android.content.Context;

import com.taltevo.android.R;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.rest.namespace.NamespaceCommunityType;

public class AuthUtils {
    /**
     * Returns the enterprise-auth label for commercial communities and the family-info label
     * otherwise; a missing or unknown stored type counts as mixed.
     */
    public static String getAuthTypeName(Context context){
        String name = context.getString(R.string.menu_family_info);
        String namespaceCommunityTyp = SharedPreferenceManager.getString(context, "key_namespace_community_type", NamespaceCommunityType.COMMUNITY_MIX.getCode());
        NamespaceCommunityType type = NamespaceCommunityType.fromCode(namespaceCommunityTyp);
        if (type == null) {
            type = NamespaceCommunityType.COMMUNITY_MIX;
        }

        switch (type) {
            case COMMUNITY_COMMERCIAL:
                name = context.getString(R.string.menu_enterprise_auth);
                break;
            case COMMUNITY_RESIDENTIAL:
            case COMMUNITY_MIX:
            default:
                name = context.getString(R.string.menu_family_info);
                break;
        }
        return name;
    }
}
