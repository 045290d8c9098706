/*
 * Helpers that read the stored namespace community type: one picks the menu label for it, the
 * other opens the matching auth form.
 */
package com.taltevo.android.modual.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.modual.address.AddressEditorActivity;
import com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseAuthAccFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.admin.user_auth.AuthFormType;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.namespace.NamespaceCommunityType;

public class AuthUtils {
    public static String getAuthTypeName(Context context){
        String name = context.getString(R.string.menu_family_info);
        // The stored code defaults to COMMUNITY_MIX when unset, and an unrecognised code falls
        // back to it too, which keeps null out of the switch below, as switching on a null enum
        // throws.
        String namespaceCommunityTyp = SharedPreferenceManager.getString(context, "key_namespace_community_type", NamespaceCommunityType.COMMUNITY_MIX.getCode());
        NamespaceCommunityType type = NamespaceCommunityType.fromCode(namespaceCommunityTyp);
        if (type == null) {
            type = NamespaceCommunityType.COMMUNITY_MIX;
        }

        // Only COMMUNITY_COMMERCIAL gets the enterprise auth label; residential, mix and any other
        // type show the family info label.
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

    /**
     * Opens the auth form of the given type: the application form for the enterprise passed as JSON
     * under "key_enterprise_dto", the family address claim, or the auth of the community type.
     */
    public static void auth(Activity activity, AuthFormType type, Bundle bundle) {
        if (type == AuthFormType.ORGANIZATION) {
            // An ORGANIZATION request with no bundle or no usable DTO does not return here and
            // falls through to the community-type auth at the end, as do types other than
            // ORGANIZATION and FAMILY.
            EnterpriseDTO dto = bundle == null ? null : GsonHelper.fromJson(bundle.getString("key_enterprise_dto"), EnterpriseDTO.class);
            if (dto != null) {
                EnterpriseAuthAccFragment.actionActivity(activity, dto.getId(), dto.getName());
                return;
            }
        } else if (type == AuthFormType.FAMILY) {
            AddressEditorActivity.claim(activity);
            return;
        }
        // Whether auth was started is discarded here.
        AuthController.auth(activity, SharedPreferenceManager.getString(activity, "key_namespace_community_type", NamespaceCommunityType.COMMUNITY_MIX.getCode()));
    }
}
