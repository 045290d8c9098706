/*
 * Carries one remind category: its id, name and colour string, a default order number, the members
 * it is shared with and a short share display string. Each field is public with plain accessors,
 * and toString renders the category via StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Data of a remind category.
 */
public class RemindCategoryDTO {
    public Long id;
    public String name;
    public String colour;
    /**
     * defaultOrder is a boxed Integer, so a category may carry null; this class applies no
     * ordering.
     */
    public Integer defaultOrder;
    public List<ShareMemberDTO> shareToMembers;
    /**
     * shareShortDisplay is a String separate from shareToMembers and is not derived from the list
     * here; setting one leaves the other unchanged.
     */
    public String shareShortDisplay;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public List<ShareMemberDTO> getShareToMembers() {
        return shareToMembers;
    }

    public void setShareToMembers(List<ShareMemberDTO> shareToMembers) {
        this.shareToMembers = shareToMembers;
    }

    public String getShareShortDisplay() {
        return shareShortDisplay;
    }

    public void setShareShortDisplay(String shareShortDisplay) {
        this.shareShortDisplay = shareShortDisplay;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
