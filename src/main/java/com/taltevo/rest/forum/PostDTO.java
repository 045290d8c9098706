/*
 * Carries one post's data as a plain mutable bean. Every field is public and has a matching getter
 * and setter that only read or assign it, so field access and accessor access reach the same
 * storage. Nothing is validated, defaulted or derived. Every field is a boxed type or a reference
 * and stays null until something sets it. The two list fields hold whatever list the caller passes
 * in, so the bean and the caller share that list, and later changes made through either one are
 * seen by both.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.comment.CommentDTO;

import java.sql.Timestamp;
import java.util.List;

/**
 * Data of a post.
 */
public class PostDTO {
    /**
     * Boxed Long, so a post with no id yet holds null; unboxing it into a primitive, as in long x
     * = getId(), throws NullPointerException.
     */
    public Long id;
    /**
     * Same Long type as id and null until set; nothing in this class links it to any other post's
     * id.
     */
    public Long parentPostId;
    public Long forumId;
    public String forumName;
    public Long communityId;
    public Long creatorUid;
    public String creatorNickName;
    public String creatorAvatar;
    public String creatorAvatarUrl;
    /**
     * Boxed Byte, so it can be null as well as a number; a test such as creatorAdminFlag == 1
     * unboxes it and throws NullPointerException when the field is null.
     */
    public Byte creatorAdminFlag;
    public String creatorTag;
    public String targetTag;
    public Long contentCategory;
    public Long actionCategory;
    /**
     * Nothing here ties this to visibleRegionId, so a caller can set one without the other.
     */
    public Byte visibleRegionType;
    public Long visibleRegionId;
    /**
     * Boxed Double, so an unset coordinate is null rather than 0.0, which would be a real point;
     * check for null before doing arithmetic with longitude or latitude.
     */
    public Double longitude;
    public Double latitude;
    public String subject;
    public String content;
    public Long embeddedAppId;
    public Long embeddedId;
    /**
     * Kept as an unparsed String; this class neither checks nor reads the JSON inside it.
     */
    public String embeddedJson;
    public Byte isForwarded;
    /**
     * The counters are boxed Longs with no default, so an unset count reads as null, not 0; code
     * that adds to one, such as likeCount + 1, must handle null first.
     */
    public Long childCount;
    public Long forwardCount;
    public Long likeCount;
    public Long dislikeCount;
    /**
     * PostLikeFlag.fromCode accepts this Byte and returns NONE for 0, LIKE for 1, and null for any
     * other value or for null.
     */
    public Byte likeFlag;
    public String shareUrl;
    public Long viewCount;
    /**
     * java.sql.Timestamp is mutable, and the getter hands out this same object, so a caller that
     * calls setTime on the result also changes the bean.
     */
    public Timestamp updateTime;
    public Timestamp createTime;
    /**
     * Holds the caller's list by reference, because the setter makes no copy.
     */
    public List<AttachmentDTO> attachments;
    public Byte assignedFlag;
    public Byte favoriteFlag;
    public Long floorNumber;
    public Byte privateFlag;
    public Byte mediaDisplayFlag;
    public String tag;
    public Byte interactFlag;
    public Byte showCreatorOrgFlag;
    public String currentOrgName;
    public Byte stickFlag;
    /**
     * Held as an opaque String; this class never inspects or checks it.
     */
    public String ownerToken;
    public Long forumEntryId;
    public String coverUrl;
    public String contentAbstract;
    /**
     * Shared by reference in the same way as attachments.
     */
    public List<CommentDTO> commentDtos;
    public String contentUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentPostId() {
        return parentPostId;
    }

    public void setParentPostId(Long parentPostId) {
        this.parentPostId = parentPostId;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }

    public String getCreatorAvatar() {
        return creatorAvatar;
    }

    public void setCreatorAvatar(String creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
    }

    public String getCreatorAvatarUrl() {
        return creatorAvatarUrl;
    }

    public void setCreatorAvatarUrl(String creatorAvatarUrl) {
        this.creatorAvatarUrl = creatorAvatarUrl;
    }

    public Byte getCreatorAdminFlag() {
        return creatorAdminFlag;
    }

    public void setCreatorAdminFlag(Byte creatorAdminFlag) {
        this.creatorAdminFlag = creatorAdminFlag;
    }

    public String getCreatorTag() {
        return creatorTag;
    }

    public void setCreatorTag(String creatorTag) {
        this.creatorTag = creatorTag;
    }

    public String getTargetTag() {
        return targetTag;
    }

    public void setTargetTag(String targetTag) {
        this.targetTag = targetTag;
    }

    public Long getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(Long contentCategory) {
        this.contentCategory = contentCategory;
    }

    public Long getActionCategory() {
        return actionCategory;
    }

    public void setActionCategory(Long actionCategory) {
        this.actionCategory = actionCategory;
    }

    public Byte getVisibleRegionType() {
        return visibleRegionType;
    }

    public void setVisibleRegionType(Byte visibleRegionType) {
        this.visibleRegionType = visibleRegionType;
    }

    public Long getVisibleRegionId() {
        return visibleRegionId;
    }

    public void setVisibleRegionId(Long visibleRegionId) {
        this.visibleRegionId = visibleRegionId;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getEmbeddedAppId() {
        return embeddedAppId;
    }

    public void setEmbeddedAppId(Long embeddedAppId) {
        this.embeddedAppId = embeddedAppId;
    }

    public Long getEmbeddedId() {
        return embeddedId;
    }

    public void setEmbeddedId(Long embeddedId) {
        this.embeddedId = embeddedId;
    }

    public String getEmbeddedJson() {
        return embeddedJson;
    }

    public void setEmbeddedJson(String embeddedJson) {
        this.embeddedJson = embeddedJson;
    }

    public Byte getIsForwarded() {
        return isForwarded;
    }

    public void setIsForwarded(Byte isForwarded) {
        this.isForwarded = isForwarded;
    }

    public Long getChildCount() {
        return childCount;
    }

    public void setChildCount(Long childCount) {
        this.childCount = childCount;
    }

    public Long getForwardCount() {
        return forwardCount;
    }

    public void setForwardCount(Long forwardCount) {
        this.forwardCount = forwardCount;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    /**
     * No check against negative or null values; a count of -1 is stored as given.
     */
    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public Long getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(Long dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public Byte getLikeFlag() {
        return likeFlag;
    }

    /**
     * Accepts any Byte and does not restrict it to the PostLikeFlag codes, so a value such as 5 is
     * stored, and fromCode later returns null for it.
     */
    public void setLikeFlag(Byte likeFlag) {
        this.likeFlag = likeFlag;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Timestamp object itself, so changing that object afterwards also changes
     * createTime here.
     */
    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored list itself, which may be null, so callers that loop over it need a null
     * check, and any add or remove they make changes this post's data.
     */
    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    /**
     * Stores the given reference unchanged; passing null clears the list, and later edits to the
     * caller's list show up here.
     */
    public void setAttachments(List<AttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public Byte getAssignedFlag() {
        return assignedFlag;
    }

    public void setAssignedFlag(Byte assignedFlag) {
        this.assignedFlag = assignedFlag;
    }

    public Byte getFavoriteFlag() {
        return favoriteFlag;
    }

    public void setFavoriteFlag(Byte favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public Long getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(Long floorNumber) {
        this.floorNumber = floorNumber;
    }

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public Byte getMediaDisplayFlag() {
        return mediaDisplayFlag;
    }

    public void setMediaDisplayFlag(Byte mediaDisplayFlag) {
        this.mediaDisplayFlag = mediaDisplayFlag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Byte getInteractFlag() {
        return interactFlag;
    }

    public void setInteractFlag(Byte interactFlag) {
        this.interactFlag = interactFlag;
    }

    public Byte getShowCreatorOrgFlag() {
        return showCreatorOrgFlag;
    }

    public void setShowCreatorOrgFlag(Byte showCreatorOrgFlag) {
        this.showCreatorOrgFlag = showCreatorOrgFlag;
    }

    public String getCurrentOrgName() {
        return currentOrgName;
    }

    public void setCurrentOrgName(String currentOrgName) {
        this.currentOrgName = currentOrgName;
    }

    public Byte getStickFlag() {
        return stickFlag;
    }

    public void setStickFlag(Byte stickFlag) {
        this.stickFlag = stickFlag;
    }

    public String getOwnerToken() {
        return ownerToken;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public Long getForumEntryId() {
        return forumEntryId;
    }

    public void setForumEntryId(Long forumEntryId) {
        this.forumEntryId = forumEntryId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getContentAbstract() {
        return contentAbstract;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    /**
     * Returns the stored list itself, which may be null; changes made to it alter this post's
     * data.
     */
    public List<CommentDTO> getCommentDtos() {
        return commentDtos;
    }

    /**
     * Stores the caller's list reference without copying it; null is accepted.
     */
    public void setCommentDtos(List<CommentDTO> commentDtos) {
        this.commentDtos = commentDtos;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
