/*
 * Holds just an avatar string for one member listed in GroupDTO.topMembers.
 */
package com.taltevo.rest.group;

/**
 * Group chat member.
 */
public class GroupChatMember {
    public String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
