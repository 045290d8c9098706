/*
 * Tests whether a member, or the current user's membership in a group, carries role 4; a null
 * object or null role gives false rather than throwing.
 */
package com.taltevo.android.group.utils;

import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberDTO;

public class GroupUtils {
    // member role 4 is treated as admin here
    public static boolean isAdmin(GroupMemberDTO groupMember) {
        return (groupMember != null && groupMember.getMemberRole() != null && groupMember.getMemberRole() == 4L);
    }

    public static boolean isAdmin(GroupDTO groupDTO) {
        return (groupDTO != null && groupDTO.getMemberRole() != null && groupDTO.getMemberRole() == 4L);
    }
}
