package com.taltevo.rest.activity;

import java.math.BigDecimal;

/**
 * Data of a activity.
 */
public class ActivityDTO {
    public Long activityId;
    public Long postId;
    public String content;
    public Integer enrollUserCount;
    public Integer checkinUserCount;
    public String posterUrl;
    public Integer userActivityStatus;
    public Byte processStatus;
    public String subject;
    public String startTime;
    public String stopTime;
    public String location;
    public Byte userPayFlag;
    public Byte chargeFlag;
    public BigDecimal chargePrice;
    public Byte checkinFlag;
    public Byte confirmFlag;
    public String maxQuantity;
    public String signupEndTime;
    public Long systemTime;
    public String achievementType;
    public String achievementRichtextUrl;
    public String achievement;
    public Integer unPayUserCount;
    public Integer unCheckinUserCount;
    public Integer payUserCount;
    public Long forumId;
    public Long categoryId;
    public Byte wechatSignup;
    public Byte status;
    public String guest;
    public String tag;
    public Byte favoriteFlag;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getEnrollUserCount() {
        return enrollUserCount;
    }

    public void setEnrollUserCount(Integer enrollUserCount) {
        this.enrollUserCount = enrollUserCount;
    }

    public Integer getCheckinUserCount() {
        return checkinUserCount;
    }

    public void setCheckinUserCount(Integer checkinUserCount) {
        this.checkinUserCount = checkinUserCount;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public Integer getUserActivityStatus() {
        return userActivityStatus;
    }

    public void setUserActivityStatus(Integer userActivityStatus) {
        this.userActivityStatus = userActivityStatus;
    }

    public Byte getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(Byte processStatus) {
        this.processStatus = processStatus;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Byte getUserPayFlag() {
        return userPayFlag;
    }

    public void setUserPayFlag(Byte userPayFlag) {
        this.userPayFlag = userPayFlag;
    }

    public Byte getChargeFlag() {
        return chargeFlag;
    }

    public void setChargeFlag(Byte chargeFlag) {
        this.chargeFlag = chargeFlag;
    }

    public BigDecimal getChargePrice() {
        return chargePrice;
    }

    public void setChargePrice(BigDecimal chargePrice) {
        this.chargePrice = chargePrice;
    }

    public Byte getCheckinFlag() {
        return checkinFlag;
    }

    public void setCheckinFlag(Byte checkinFlag) {
        this.checkinFlag = checkinFlag;
    }

    public Byte getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(Byte confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public String getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(String maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public String getSignupEndTime() {
        return signupEndTime;
    }

    public void setSignupEndTime(String signupEndTime) {
        this.signupEndTime = signupEndTime;
    }

    public Long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(Long systemTime) {
        this.systemTime = systemTime;
    }

    public String getAchievementType() {
        return achievementType;
    }

    public void setAchievementType(String achievementType) {
        this.achievementType = achievementType;
    }

    public String getAchievementRichtextUrl() {
        return achievementRichtextUrl;
    }

    public void setAchievementRichtextUrl(String achievementRichtextUrl) {
        this.achievementRichtextUrl = achievementRichtextUrl;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public Integer getUnPayUserCount() {
        return unPayUserCount;
    }

    public void setUnPayUserCount(Integer unPayUserCount) {
        this.unPayUserCount = unPayUserCount;
    }

    public Integer getUnCheckinUserCount() {
        return unCheckinUserCount;
    }

    public void setUnCheckinUserCount(Integer unCheckinUserCount) {
        this.unCheckinUserCount = unCheckinUserCount;
    }

    public Integer getPayUserCount() {
        return payUserCount;
    }

    public void setPayUserCount(Integer payUserCount) {
        this.payUserCount = payUserCount;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Byte getWechatSignup() {
        return wechatSignup;
    }

    public void setWechatSignup(Byte wechatSignup) {
        this.wechatSignup = wechatSignup;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getGuest() {
        return guest;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Byte getFavoriteFlag() {
        return favoriteFlag;
    }

    public void setFavoriteFlag(Byte favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }
}
