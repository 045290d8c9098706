/*
 * Carries every input for creating a forum topic from a scene. It covers where the topic goes
 * (forum, entry, community, module), what it says (subject, content type, content, attachments,
 * embedded data) and who may see it (a region type, a single region id and a list of ids). Every
 * field is a nullable public wrapper whose accessors only read or assign, so no field is required
 * or checked here.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.rest.forum.AttachmentDescriptor;

import java.util.List;

/**
 * Parameters of the new topic by scene request.
 */
public class NewTopicBySceneCommand {
    public Long forumId;
    /**
     * actionCategory and contentCategory are plain Long values with no enum or range check here.
     */
    public Long actionCategory;
    public Long contentCategory;
    public String subject;
    /**
     * contentType is free text describing content; this class does not check that the two agree.
     */
    public String contentType;
    public String content;
    /**
     * embeddedAppId and embeddedJson are independent fields; embeddedJson is stored as an unparsed
     * String, so its contents are not checked here.
     */
    public Long embeddedAppId;
    public String embeddedJson;
    public String targetTag;
    /**
     * attachments is stored by reference; changing the passed list after setAttachments changes
     * what getAttachments returns.
     */
    public List<AttachmentDescriptor> attachments;
    /**
     * Visibility can be given both as a list of region ids and as a single visibleRegionId with a
     * type byte; this class keeps all three and does not reconcile them.
     */
    public List<Long> visibleRegionIds;
    public Byte visibleRegionType;
    public Long visibleRegionId;
    /**
     * tag and targetTag are separate optional strings with no relation enforced here.
     */
    public String tag;
    public Long forumEntryId;
    public Byte moduleType;
    public Long moduleCategoryId;
    public Long communityId;
    public String sceneToken;
    /**
     * oldId and status have no defaults here, so a missing value reaches the reader as null.
     */
    public Long oldId;
    public Byte status;
    /**
     * currentOrgId is stored alongside communityId with no check that the two relate.
     */
    public Long currentOrgId;

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getActionCategory() {
        return actionCategory;
    }

    public void setActionCategory(Long actionCategory) {
        this.actionCategory = actionCategory;
    }

    public Long getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(Long contentCategory) {
        this.contentCategory = contentCategory;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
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

    public String getEmbeddedJson() {
        return embeddedJson;
    }

    public void setEmbeddedJson(String embeddedJson) {
        this.embeddedJson = embeddedJson;
    }

    public String getTargetTag() {
        return targetTag;
    }

    public void setTargetTag(String targetTag) {
        this.targetTag = targetTag;
    }

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }

    public List<Long> getVisibleRegionIds() {
        return visibleRegionIds;
    }

    public void setVisibleRegionIds(List<Long> visibleRegionIds) {
        this.visibleRegionIds = visibleRegionIds;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getForumEntryId() {
        return forumEntryId;
    }

    public void setForumEntryId(Long forumEntryId) {
        this.forumEntryId = forumEntryId;
    }

    public Byte getModuleType() {
        return moduleType;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }

    public Long getModuleCategoryId() {
        return moduleCategoryId;
    }

    public void setModuleCategoryId(Long moduleCategoryId) {
        this.moduleCategoryId = moduleCategoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Long getOldId() {
        return oldId;
    }

    public void setOldId(Long oldId) {
        this.oldId = oldId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getCurrentOrgId() {
        return currentOrgId;
    }

    public void setCurrentOrgId(Long currentOrgId) {
        this.currentOrgId = currentOrgId;
    }
}
