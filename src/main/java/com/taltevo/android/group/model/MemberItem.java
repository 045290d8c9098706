/*
 * A list row that pairs display text with a member record and a row kind taken from the three kind
 * constants.
 */
package com.taltevo.android.group.model;

import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupMemberDTO;

public class MemberItem {
    public static final int  GROUP = 0;
    public static final int  CHILD_NORMAL = 1;
    public static final int  CHILD_GUILD = 2;

    public String text;
    public int type;
    public GroupMemberDTO groupMemberDTO;

    /**
     * Maps GUILD to CHILD_GUILD and every other club type to CHILD_NORMAL; a null clubType throws,
     * as switching on a null enum does.
     */
    public static int getMemberType(ClubType clubType){
        int type = CHILD_NORMAL;
        switch (clubType){
            case GUILD:
                type = MemberItem.CHILD_GUILD;
                break;
            default:
                break;
        }
        return type;
    }
}
