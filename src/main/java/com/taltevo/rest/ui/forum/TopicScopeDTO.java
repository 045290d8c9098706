/*
 * Carries one topic scope as a mutable bean of twelve public Long, Byte or String fields, each
 * with a plain getter and setter on the same field. It shares identity, hierarchy, naming and
 * avatar fields with TopicFilterDTO and adds region visibility, a scene token and a target tag. No
 * conversion between the two classes is defined here.
 */
package com.taltevo.rest.ui.forum;

/**
 * Data of a topic scope.
 */
public class TopicScopeDTO {
    public Byte leafFlag;
    /**
     * Nothing checks that parentId differs from id.
     */
    public Long parentId;
    public Long id;
    public Long forumId;
    public String name;
    /**
     * Set independently of visibleRegionType; nothing here ties the id to a type or requires both
     * to be present together.
     */
    public Long visibleRegionId;
    public Byte visibleRegionType;
    public String avatar;
    public String avatarUrl;
    public String description;
    /**
     * Kept as an opaque String; the class neither parses nor validates it.
     */
    public String sceneToken;
    /**
     * Free-form String stored as given.
     */
    public String targetTag;

    public Byte getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Byte leafFlag) {
        this.leafFlag = leafFlag;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getVisibleRegionId() {
        return visibleRegionId;
    }

    public void setVisibleRegionId(Long visibleRegionId) {
        this.visibleRegionId = visibleRegionId;
    }

    public Byte getVisibleRegionType() {
        return visibleRegionType;
    }

    public void setVisibleRegionType(Byte visibleRegionType) {
        this.visibleRegionType = visibleRegionType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public String getTargetTag() {
        return targetTag;
    }

    public void setTargetTag(String targetTag) {
        this.targetTag = targetTag;
    }
}
