package com.taltevo.rest.flow;

import com.taltevo.rest.forum.AttachmentDTO;

import java.util.List;

/**
 * Data of a flow subject: the postscript that a step of a flow case carries, its text and its
 * attached files.
 */
public class FlowSubjectDTO {
    /**
     * Fields are private, unlike most DTOs in this package, so access goes only through the
     * accessors.
     */
    private Long id;
    private String title;
    private String content;
    /**
     * Held by reference; null, not empty, until set.
     */
    private List<AttachmentDTO> attachments;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDTO> attachments) {
        this.attachments = attachments;
    }
}
