/*
 * Static helpers for club screens: null-tolerant predicates read a GroupDTO's creator uid, member
 * role, join policy, tourist post policy, member status and approval status, and per-type
 * accessors read and write the shared static fields of ClubConstant. Each getter and setter
 * switches on the ClubType to pick the NORMAL or GUILD field, so the two kinds of club keep
 * separate titles, flags and joined counts for the life of the process. setCreateFlag and
 * setJoinedCount also post EventBus events after writing. recycle puts most of that state back to
 * false and zero.
 */
package com.taltevo.android.group.utils;

import android.content.Context;

import com.taltevo.android.group.JoinGuildClubRequestActivity;
import com.taltevo.android.group.JoinNormaClubRequestActivity;
import com.taltevo.android.group.common.ClubConstant;
import com.taltevo.android.group.event.ClubLaunchpadShowEvent;
import com.taltevo.android.group.event.UpdateClubParamsEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.approval.ApprovalStatus;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupJoinPolicy;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.TouristPostPolicyFlag;

import org.greenrobot.eventbus.EventBus;

public class ClubHelper {

    /**
     * True only when the group and its creator uid are present and the uid equals the one
     * LocalPreferences holds for this context; a null group or uid gives false instead of failing.
     */
    public static boolean isMySelfCreator(Context context, GroupDTO group){
        if(group != null && group.getCreatorUid() != null && group.getCreatorUid() == LocalPreferences.getUid(context)){
            return true;
        }
        return false;
    }

    // member role 4: creator
    public static boolean isCreator(GroupDTO group){
        // The null check on the role keeps the comparison with 4L from unboxing null and throwing;
        // any other role returns false.
        if(group != null && group.getMemberRole() != null && group.getMemberRole() == 4L){
            return true;
        }
        return false;
    }

    // member role 5: admin
    public static boolean isAdmin(GroupDTO group){
        // Same null-guarded pattern as isCreator but for role 5 only, so a creator is not counted
        // as admin here.
        if(group != null && group.getMemberRole() != null && group.getMemberRole() == 5L){
            return true;
        }
        return false;
    }

    // member role 7: ordinary member
    public static boolean isUser(GroupDTO group){
        if(group != null && group.getMemberRole() != null && group.getMemberRole() == 7L){
            return true;
        }
        return false;
    }

    /**
     * Compares the join policy with NEED_APPROVE's code; a missing policy counts as not needing
     * approval.
     */
    public static boolean isNeedVerify(GroupDTO group){
        if(group != null && group.getJoinPolicy() != null && group.getJoinPolicy() == GroupJoinPolicy.NEED_APPROVE.getCode()){
            return true;
        }
        return false;
    }

    /**
     * True only for the INTERACT tourist post policy; any other or missing policy returns false.
     */
    public static boolean isPublicTourist(GroupDTO group){
        if(group != null && group.getTouristPostPolicy() != null && group.getTouristPostPolicy() == TouristPostPolicyFlag.INTERACT.getCode()){
            return true;
        }
        return false;
    }

    /**
     * Joined means the member status equals ACTIVE's code; any other or missing status is not
     * joined.
     */
    public static boolean isJoined(GroupDTO group){
        if(group != null && group.getMemberStatus() != null && group.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode()){
            return true;
        }
        return false;
    }

    /**
     * Reads the approval status; isAgree below tests the same field against AGREEMENT.
     */
    public static boolean isWaitForAudit(GroupDTO group){
        if(group != null && group.getApprovalStatus() != null && group.getApprovalStatus() == ApprovalStatus.WAITING_FOR_APPROVING.getCode()){
            return true;
        }
        return false;
    }

    public static boolean isAgree(GroupDTO group){
        if(group != null && group.getApprovalStatus() != null && group.getApprovalStatus() == ApprovalStatus.AGREEMENT.getCode()){
            return true;
        }
        return false;
    }

    /**
     * Starts from the club title, so any type other than GUILD gets it; a null type throws
     * NullPointerException at the switch, as with every switch on ClubType in this class.
     */
    public static String getTitle(ClubType type){
        String title = ClubConstant.clubTitle;
        switch (type){
            case NORMAL:
                title = ClubConstant.clubTitle;
                break;
            case GUILD:
                title = ClubConstant.guildTitle;
                break;
        }
        return title;
    }

    /**
     * Writes the shared title field for the type, so later getTitle calls anywhere in the process
     * see it; other types are ignored and no event is posted.
     */
    public static void setTilt(ClubType type, String title){
        switch (type){
            case NORMAL:
                ClubConstant.clubTitle = title;
                break;
            case GUILD:
                ClubConstant.guildTitle = title;
                break;
        }
    }

    public static boolean getMemberPostFlag(ClubType type){
        boolean flag = ClubConstant.clubMemberPostFlag;
        switch (type){
            case NORMAL:
                flag = ClubConstant.clubMemberPostFlag;
                break;
            case GUILD:
                flag = ClubConstant.guildMemberPostFlag;
                break;
        }
        return flag;
    }

    public static void setMemberPostFlag(ClubType type, boolean flag){
        switch (type){
            case NORMAL:
                ClubConstant.clubMemberPostFlag = flag;
                break;
            case GUILD:
                ClubConstant.guildMemberPostFlag = flag;
                break;
        }
    }

    public static boolean getAdminBroadcastFlag(ClubType type){
        boolean flag = ClubConstant.clubAdminBroadcastFlag;
        switch (type){
            case NORMAL:
                flag = ClubConstant.clubAdminBroadcastFlag;
                break;
            case GUILD:
                flag = ClubConstant.guildAdminBroadcastFlag;
                break;
        }
        return flag;
    }

    public static void setAdminBroadcastFlag(ClubType type, boolean flag){
        switch (type){
            case NORMAL:
                ClubConstant.clubAdminBroadcastFlag = flag;
                break;
            case GUILD:
                ClubConstant.guildAdminBroadcastFlag = flag;
                break;
        }
    }

    public static boolean getCreateFlag(ClubType type){
        boolean flag = ClubConstant.clubCreateFlag;
        switch (type){
            case NORMAL:
                flag = ClubConstant.clubCreateFlag;
                break;
            case GUILD:
                flag = ClubConstant.guildCreateFlag;
                break;
        }
        return flag;
    }

    /**
     * Of the flag setters only this one posts UpdateClubParamsEvent, after the write so
     * subscribers read the new value; it posts even when the type matched no case.
     */
    public static void setCreateFlag(ClubType type, boolean flag){
        switch (type){
            case NORMAL:
                ClubConstant.clubCreateFlag = flag;
                break;
            case GUILD:
                ClubConstant.guildCreateFlag = flag;
                break;
        }
        EventBus.getDefault().post(new UpdateClubParamsEvent());
    }

    public static boolean getCreateVerifyFlag(ClubType type){
        boolean flag = ClubConstant.clubCreateVerifyFlag;
        switch (type){
            case NORMAL:
                flag = ClubConstant.clubCreateVerifyFlag;
                break;
            case GUILD:
                flag = ClubConstant.guildCreateVerifyFlag;
                break;
        }
        return flag;
    }

    public static void setCreateVerifyFlag(ClubType type, boolean flag){
        switch (type){
            case NORMAL:
                ClubConstant.clubCreateVerifyFlag = flag;
                break;
            case GUILD:
                ClubConstant.guildCreateVerifyFlag = flag;
                break;
        }
    }

    /**
     * Returns a fixed literal per type, the guild one only for GUILD; these are not read from
     * ClubConstant, so setTilt does not change them.
     */
    public static String getPostListTitle(ClubType type){
        String title = "帖子";
        switch (type){
            case NORMAL:
                title = "帖子";
                break;
            case GUILD:
                title = "行业资讯";
                break;
        }
        return title;
    }

    public static String getMemberUnit(ClubType type){
        String title = "人";
        switch (type){
            case NORMAL:
                title = "人";
                break;
            case GUILD:
                title = "家企业";
                break;
        }
        return title;
    }

    public static int getJoinedCount(ClubType type){
        int count = ClubConstant.joinedClubCount;
        switch (type){
            case NORMAL:
                count = ClubConstant.joinedClubCount;
                break;
            case GUILD:
                count = ClubConstant.joinedGuildCount;
                break;
        }
        return count;
    }

    /**
     * Negative counts are clamped to zero first, so the stored value is never below zero; for
     * example -3 is stored as 0 and posts ClubLaunchpadShowEvent with true, while 2 is stored and
     * posts it with false.
     */
    public static void setJoinedCount(ClubType type, int count){
        count = count > 0? count:0;
        switch (type){
            case NORMAL:
                ClubConstant.joinedClubCount = count;
                break;
            case GUILD:
                ClubConstant.joinedGuildCount = count;
                break;
        }
        // After the clamp count <= 0 only matches zero; an event is posted on every call, even
        // when the count is unchanged.
        if(count <= 0){
            EventBus.getDefault().post(new ClubLaunchpadShowEvent(type, true));
        }else{
            EventBus.getDefault().post(new ClubLaunchpadShowEvent(type, false));
        }
    }

    /**
     * Only GUILD opens the guild join screen; NORMAL and any other type fall to the default and
     * open the normal one, both with the same group id.
     */
    public static void actionJoinClubRequestActivity(Context context, ClubType type, Long groupId){
        switch (type){
            case GUILD:
                JoinGuildClubRequestActivity.actionActivity(context, groupId);
                break;
            default:
                JoinNormaClubRequestActivity.actionActivity(context, groupId);
                break;
        }
    }

    /**
     * CLUB is the default, so every type except GUILD maps to the CLUB forum module.
     */
    public static ForumModuleType getClubForumModuleType(ClubType type){
        ForumModuleType forumModuleType = ForumModuleType.CLUB;
        switch (type){
            case GUILD:
                forumModuleType = ForumModuleType.GUILD;
                break;
        }
        return forumModuleType;
    }

    /**
     * Resets both types' member post, admin broadcast and create flags and both joined counts;
     * titles and create-verify flags keep their values, and unlike setCreateFlag and
     * setJoinedCount no event is posted.
     */
    public static void recycle(){
        ClubConstant.clubMemberPostFlag = false;
        ClubConstant.guildMemberPostFlag = false;
        ClubConstant.clubAdminBroadcastFlag = false;
        ClubConstant.guildAdminBroadcastFlag = false;
        ClubConstant.clubCreateFlag = false;
        ClubConstant.guildCreateFlag = false;

        ClubConstant.joinedClubCount = 0;
        ClubConstant.joinedGuildCount = 0;
    }

}
