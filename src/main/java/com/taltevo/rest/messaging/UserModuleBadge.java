/*
 * Associates a user id with a list of ModuleBadge entries and an update time. The list is stored
 * by reference in both constructors and in its setter, so later changes to the caller's list show
 * up here. toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

import java.util.List;

public class UserModuleBadge {
    public Long userId;
    public List<ModuleBadge> badgeList;
    
    public Long updateTime;
    
    public UserModuleBadge() {
    }
    public List<ModuleBadge> getBadgeList() {
        return badgeList;
    }
    public Long getUpdateTime() {
        return updateTime;
    }
    public void setBadgeList(List<ModuleBadge> badgeList) {
        this.badgeList = badgeList;
    }
    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
    
    public Long getUserId() {
        return userId;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
    /**
     * Leaves userId and updateTime null.
     */
    public UserModuleBadge(List<ModuleBadge> badgeList) {
        this.badgeList = badgeList;
    }
    public UserModuleBadge(Long userId, List<ModuleBadge> badgeList, Long updateTime) {
        this.userId = userId;
        this.badgeList = badgeList;
        this.updateTime = updateTime;
    }
}
