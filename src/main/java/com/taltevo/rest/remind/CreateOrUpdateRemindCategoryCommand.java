/*
 * Carries a remind category's owner id, id, name and colour string, plus the members to share it
 * with. Fields stay null until set, and toString renders the command via
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Request of the create or update remind category call.
 */
public class CreateOrUpdateRemindCategoryCommand {
    public Long ownerId;
    public String name;
    /**
     * The id is a boxed Long, so a command can leave it null; this class does not decide what null
     * means.
     */
    public Long id;
    public String colour;
    /**
     * The share list holds ShareMemberDTO entries, the same type RemindCategoryDTO carries in its
     * own shareToMembers.
     */
    public List<ShareMemberDTO> shareToMembers;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public List<ShareMemberDTO> getShareToMembers() {
        return shareToMembers;
    }

    public void setShareToMembers(List<ShareMemberDTO> shareToMembers) {
        this.shareToMembers = shareToMembers;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
