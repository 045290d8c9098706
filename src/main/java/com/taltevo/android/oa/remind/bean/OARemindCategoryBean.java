/*
 * Holds one reminder category as plain mutable state: its id, name, colour, default order, the
 * members it is shared with and a short text for that sharing. Each field is read and written
 * through a getter and setter pair with no checks.
 */
package com.taltevo.android.oa.remind.bean;

import com.taltevo.rest.remind.ShareMemberDTO;
import java.util.List;

/**
 * 提醒分类
 */
public class OARemindCategoryBean {
    private Long id;
    private String name;
    private String colour;
    /**
     * Boxed, so it reads back null until set; unboxing it into an int without a null check would
     * throw.
     */
    private Integer defaultOrder;
    /**
     * The setter keeps the caller's list reference itself, so later changes to that list show
     * through the getter.
     */
    private List<ShareMemberDTO> shareToMembers;
    private String shareShortDisplay;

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

}
