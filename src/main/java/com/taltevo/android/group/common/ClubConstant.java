/*
 * Gathers shared constants and process-wide state for the club and guild screens: string keys,
 * integer request identifiers, role and menu label arrays, feature flags, display titles and
 * joined counts. The mutable static fields are shared by every caller in the process. They start
 * as false or 0 until some code assigns them. clubTitle is read from app resources when the class
 * is first initialized.
 */
package com.taltevo.android.group.common;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;

public final class ClubConstant {
    /**
     * Each key string is different from the others, so values stored under them in one key-value
     * container do not clash.
     */
    public static final String KEY_TITLE = "displayName";
    public static final String KEY_IS_GUILD = "isGuild";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_INDEX = "key_index";
    public static final String DATA_EXTRA_NAME = "data";
    public static final String GROUP_ID_EXTRA_NAME = "group_id";
    public static final String MEMBER_ROLE_EXTRA_NAME = "member_role";
    public static final String IS_TRANSFER_EXTRA_NAME = "is_transfer";

    public static final String BROADCAST_TOKEN_EXTRA_NAME = "broadcastToken";
    public static final String SENDABLE_EXTRA_NAME = "sendable";

    /**
     * Request identifiers run consecutively from 100 to 120 with no repeats, so any two can be
     * told apart by value.
     */
    public static final int LIST_PUBLIC_GROUPS_REQUEST_ID = 100;
    public static final int LIST_USER_GROUP_POST_REQUEST_ID = 101;
    public static final int GET_REQUEST_ID = 102;
    public static final int LIST_BROADCASTS_REQUEST_ID = 103;
    public static final int LEAVE_REQUEST_ID = 104;
    public static final int CANCEL_GROUP_REQUEST_ID = 105;
    public static final int GET_GROUP_PARAMETERS_REQUEST_ID = 106;
    public static final int REQUEST_TO_JOIN_REQUEST_ID = 107;
    public static final int UPDATE_REQUEST_ID = 108;
    public static final int DELETE_BY_ID_REQUEST_ID = 109;
    public static final int QUIT_AND_TRANSFER_PRIVILEGE_REQUEST_ID = 110;
    public static final int REVOKE_GROUP_MEMBER_REQUEST_ID = 111;
    public static final int REVOKE_ADMIN_ROLE_REQUEST_ID = 112;
    public static final int INVITE_TO_BE_ADMIN_REQUEST_ID = 113;
    public static final int LIST_MEMBERS_IN_STATUS_REQUEST_ID = 114;
    public static final int TRANSFER_CREATOR_PRIVILEGE_REQUEST_ID = 115;
    public static final int LIST_GROUP_BY_NAMESPACE_ID_REQUEST_ID = 116;
    public static final int CREATE_BROADCAST_REQUEST_ID = 117;
    public static final int GET_REMAIN_BROADCAST_COUNT_REQUEST_ID = 118;

    public static final int REST_LOAD_POSTS=119;
    public static final int REST_LIST_FORUM_SERVICE_TYPES=120;

    /**
     * Label arrays in display order. GROUPS lists creator, admin and member, and ADMIN_USER_GROUPS
     * leaves out creator. The item arrays share the view-homepage and remove-user entries, with
     * CREATOR_ADMIN_ITEMS and CREATOR_USER_ITEMS adding revoke-admin or set-admin first.
     */
    public static final String[] GROUPS = {"创建者", "管理员", "成员"};
    public static final String[] ADMIN_USER_GROUPS = {"管理员", "成员"};
    public static final String[] CREATOR_ADMIN_ITEMS = {"取消管理员", "查看主页", "移除用户"};
    public static final String[] CREATOR_USER_ITEMS = {"设置管理员", "查看主页", "移除用户"};
    public static final String[] ADMIN_USER_ITEM = {"查看主页", "移除用户"};

    /**
     * Feature flags kept separately for clubs and guilds; each defaults to false until assigned.
     */
    public static boolean clubCreateFlag;
    public static boolean clubCreateVerifyFlag;
    public static boolean clubAdminBroadcastFlag;
    public static boolean clubMemberPostFlag;
    public static boolean guildCreateFlag;
    public static boolean guildCreateVerifyFlag;
    public static boolean guildAdminBroadcastFlag;
    public static boolean guildMemberPostFlag;

    /**
     * Class initialization runs on first use of any field that is not a compile-time constant, and
     * it reads this string through TaltevoApp.getContext(), so that context must already exist.
     * The literal constants above can be used without triggering it.
     */
    public static String clubTitle = TaltevoApp.getContext().getString(R.string.combo_club);
    public static String guildTitle = "行业协会";

    /**
     * Plain static counters starting at 0; they keep their values for the life of the process
     * until reassigned.
     */
    public static int joinedClubCount = 0;
    public static int joinedGuildCount = 0;

    /**
     * 社区频道 - 进入类型 图标(动态)
     */
    public static final int ENTER_TYPE_ICON = 1;

    /**
     * 社区频道 - 进入类型 Fragment(动态)
     */
    public static final int ENTER_TYPE_FRAGMENT = 2;

}
