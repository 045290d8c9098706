package com.taltevo.rest.general_approval;

/**
 * Data of a general form reminder.
 */
public class GeneralFormReminderDTO {
    public Integer flag;
    public String title;
    public String content;

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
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
