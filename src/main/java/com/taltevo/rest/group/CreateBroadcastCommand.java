package com.taltevo.rest.group;

/**
 * Parameters of the create broadcast request: the club, the title and the text.
 */
public class CreateBroadcastCommand {
    /**
     * Fields may be null when absent. This class checks neither length nor emptiness.
     */
    public Long groupId;
    public String title;
    public String content;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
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
}
