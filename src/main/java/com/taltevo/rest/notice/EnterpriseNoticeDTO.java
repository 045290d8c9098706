/*
 * Carries one enterprise notice with its text, publisher, status and a list of attachments. Fields
 * are public alongside their getters and setters, and the attachment getter returns the held list
 * itself, so every caller shares it.
 */
package com.taltevo.rest.notice;

import java.sql.Timestamp;
import java.util.List;

/**
 * Data of a enterprise notice.
 */
public class EnterpriseNoticeDTO {
    /**
     * A boxed Long id, null until assigned.
     */
    public Long id;
    public String title;
    /**
     * summary and content are held separately, and neither is derived from the other here.
     */
    public String summary;
    public String webShareUrl;
    /**
     * status and secretFlag are Bytes whose allowed values this class does not define.
     */
    public Byte status;
    public String publisher;
    /**
     * java.sql.Timestamp, null when unset.
     */
    public Timestamp createTime;
    public String content;
    /**
     * Each element is an EnterpriseNoticeAttachmentDTO, and the list may be null or empty, both
     * cases left for the reader to handle.
     */
    public List<EnterpriseNoticeAttachmentDTO> attachments;
    public Byte secretFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<EnterpriseNoticeAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<EnterpriseNoticeAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public Byte getSecretFlag() {
        return secretFlag;
    }

    public void setSecretFlag(Byte secretFlag) {
        this.secretFlag = secretFlag;
    }
}
