/*
 * Maps a group's discriminator code to a default avatar drawable and to a category label, each
 * with a generic fallback for null groups and unrecognized codes.
 */
package com.taltevo.android.message.group;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;

public class GroupChatUtils {

    /**
     * Returns the corporation icon for ENTERPRISE, the family icon for FAMILY, and the plain group
     * icon for any other case, including null input or a code fromCode does not recognize.
     */
    public static int getGroupChatDefaultAvatarResId(GroupDTO groupDTO) {
        int resId = R.drawable.message_group_avatar_icon;

        if (groupDTO != null) {
            GroupDiscriminator groupDiscriminator = GroupDiscriminator.fromCode(groupDTO.getDiscriminator());
            if (groupDiscriminator != null) {
                switch (groupDiscriminator) {
                    case ENTERPRISE:
                        resId = R.drawable.message_group_corporation_avatar_icon;
                        break;

                    case FAMILY:
                        resId = R.drawable.message_group_family_avatar_icon;
                        break;
                }
            }
        }

        return resId;
    }

    /**
     * Labels are read from string resources through the application context, so they follow the
     * app's current locale.
     */
    public static String getGroupCategory(GroupDTO groupDTO) {
        String categoryName = "";
        if (groupDTO != null) {
            GroupDiscriminator groupDiscriminator = GroupDiscriminator.fromCode(groupDTO.getDiscriminator());
            if (groupDiscriminator != null) {
                switch (groupDiscriminator) {
                    case ENTERPRISE:
                        categoryName = TaltevoApp.getContext().getString(R.string.groupchat_tag_company);
                        break;

                    case FAMILY:
                        categoryName = TaltevoApp.getContext().getString(R.string.groupchat_tag_family);
                        break;
                }
            }
        }

        // Null groups, unrecognized discriminators and any other enum value all end here with the
        // normal-group label.
        if (Utils.isNullString(categoryName)) {
            categoryName = TaltevoApp.getContext().getString(R.string.groupchat_tag_normal);
        }

        return categoryName;
    }

}
