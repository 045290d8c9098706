/*
 * Holds the data for previewing an activity. Every field is public and also has a getter and
 * setter, so callers may use either route and both touch the same state. The constructor seeds
 * attachments with an empty ArrayList, so a fresh instance has an attachment list rather than
 * null. Every other field starts as null. No method validates, copies or derives anything, so any
 * agreement between related fields, such as the start and end times, depends on whoever fills the
 * object.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.forum.AttachmentDTO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class GetPreviewInfoResponse {
    /**
     * activityIds and communityIds are single strings, not collections, and nothing here parses or
     * checks their content.
     */
    public String activityIds;
    public String activityTime;
    /**
     * allDayFlag and status are boxed Byte values that start as null; unboxing an unset one into a
     * primitive byte throws NullPointerException.
     */
    public Byte allDayFlag;
    public List<AttachmentDTO> attachments;
    public Long categoryId;
    public String communityIds;
    public String contentType;
    public Long createId;
    /**
     * The Timestamp fields hold the objects they were given, and Timestamp is mutable, so calling
     * setTime on one after storing it also changes what this response returns.
     */
    public Timestamp createTime;
    public String createUser;
    public String description;
    public Timestamp endTime;
    public Long id;
    /**
     * latitude and longitude are separate nullable Double fields with no range check, so one can
     * be set without the other.
     */
    public Double latitude;
    public String location;
    public Double longitude;
    public Integer namespaceId;
    public Long postId;
    public String posterUri;
    public String posterUrl;
    public String previewPeople;
    public Timestamp previewTime;
    public Long previewUid;
    public String remark;
    /**
     * signupCount and signupFee are strings rather than numbers, so any arithmetic on them needs
     * the caller to parse them first.
     */
    public String signupCount;
    public Timestamp signupEndTime;
    public String signupFee;
    public Timestamp startTime;
    public Byte status;
    public String subject;
    public String tag;


    /**
     * Because the list starts empty, callers can add attachments through getAttachments straight
     * away without a null check.
     */
    public GetPreviewInfoResponse() {
        this.attachments = new ArrayList<AttachmentDTO>();
    }

    public String getActivityIds() {
        return activityIds;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public Byte getAllDayFlag() {
        return allDayFlag;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this response.
     */
    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCommunityIds() {
        return communityIds;
    }

    public String getContentType() {
        return contentType;
    }

    public Long getCreateId() {
        return createId;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDescription() {
        return description;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPostId() {
        return postId;
    }

    public String getPosterUri() {
        return posterUri;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getPreviewPeople() {
        return previewPeople;
    }

    /**
     * previewTime, previewUid and previewPeople are independent fields; setting one does not fill
     * or clear the others.
     */
    public Timestamp getPreviewTime() {
        return previewTime;
    }

    public Long getPreviewUid() {
        return previewUid;
    }

    public String getRemark() {
        return remark;
    }

    public String getSignupCount() {
        return signupCount;
    }

    public Timestamp getSignupEndTime() {
        return signupEndTime;
    }

    public String getSignupFee() {
        return signupFee;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getTag() {
        return tag;
    }

    public void setActivityIds(String activityIds) {
        this.activityIds = activityIds;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setAllDayFlag(Byte allDayFlag) {
        this.allDayFlag = allDayFlag;
    }

    /**
     * Replaces the list reference outright, so the caller's list stays shared with this object.
     * Passing null removes the empty list the constructor created, and later getAttachments calls
     * return null.
     */
    public void setAttachments(List<AttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityIds(String communityIds) {
        this.communityIds = communityIds;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCreateId(Long createId) {
        this.createId = createId;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * No check ties endTime to startTime or signupEndTime, so an end before the start is stored
     * unchanged.
     */
    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setPosterUri(String posterUri) {
        this.posterUri = posterUri;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setPreviewPeople(String previewPeople) {
        this.previewPeople = previewPeople;
    }

    public void setPreviewTime(Timestamp previewTime) {
        this.previewTime = previewTime;
    }

    public void setPreviewUid(Long previewUid) {
        this.previewUid = previewUid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignupCount(String signupCount) {
        this.signupCount = signupCount;
    }

    public void setSignupEndTime(Timestamp signupEndTime) {
        this.signupEndTime = signupEndTime;
    }

    public void setSignupFee(String signupFee) {
        this.signupFee = signupFee;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
