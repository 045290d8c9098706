/*
 * Carries a full moment as sent back to clients: its text and content type, tag, scope entries,
 * coordinates, counters, creator details, attachments, comments and favourites, plus likeFlag,
 * ownerToken and editAble. Every field is boxed or a reference, so anything not filled reads as
 * null rather than 0 or false. Each getter returns the stored object and each setter stores the
 * given one unchanged, so the lists are shared with whoever set them.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.comment.CommentDTO;

import java.util.List;

/**
 * Data of a moment.
 */
public class MomentDTO {
    public Long id;
    public String content;
    /**
     * A String rather than the ContentType enum; ContentType.fromCode maps "text" or "image" to a
     * constant and yields null for anything else.
     */
    public String contentType;
    public Long tagId;
    public String tagName;
    /**
     * Each MomentScopeDTO pairs a source id with its display name.
     */
    public List<MomentScopeDTO> scopes;
    /**
     * Boxed Double, so a moment with no coordinates can hold null here instead of 0.0, which is a
     * real point; location is a separate String.
     */
    public Double longitude;
    public Double latitude;
    public String location;
    /**
     * The counts are stored as given and are not tied to the sizes of the favourites or comments
     * lists; nothing in this class keeps them equal.
     */
    public Integer likeCount;
    public Integer commentCount;
    public Long creatorUid;
    public Long creatorDetailId;
    public String creatorName;
    public Long createTime;
    public String creatorAvatarUrl;
    /**
     * Element type is MommentAttachmentDTO, spelled as that class is.
     */
    public List<MommentAttachmentDTO> attachments;
    /**
     * CommentDTO comes from the comment package, not from this one.
     */
    public List<CommentDTO> comments;
    public List<FavouriteDTO> favourites;
    /**
     * likeFlag is a Byte while editAble is an Integer; compare each with a value of its own boxed
     * type, since Byte.equals and Integer.equals return false across types.
     */
    public Byte likeFlag;
    public String ownerToken;
    public Integer editAble;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public List<MomentScopeDTO> getScopes() {
        return scopes;
    }

    public void setScopes(List<MomentScopeDTO> scopes) {
        this.scopes = scopes;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public Long getCreatorDetailId() {
        return creatorDetailId;
    }

    public void setCreatorDetailId(Long creatorDetailId) {
        this.creatorDetailId = creatorDetailId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getCreatorAvatarUrl() {
        return creatorAvatarUrl;
    }

    public void setCreatorAvatarUrl(String creatorAvatarUrl) {
        this.creatorAvatarUrl = creatorAvatarUrl;
    }

    public List<MommentAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<MommentAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public List<CommentDTO> getComments() {
        return comments;
    }

    public void setComments(List<CommentDTO> comments) {
        this.comments = comments;
    }

    public List<FavouriteDTO> getFavourites() {
        return favourites;
    }

    public void setFavourites(List<FavouriteDTO> favourites) {
        this.favourites = favourites;
    }

    public Byte getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Byte likeFlag) {
        this.likeFlag = likeFlag;
    }

    public String getOwnerToken() {
        return ownerToken;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public Integer getEditAble() {
        return editAble;
    }

    public void setEditAble(Integer editAble) {
        this.editAble = editAble;
    }
}
