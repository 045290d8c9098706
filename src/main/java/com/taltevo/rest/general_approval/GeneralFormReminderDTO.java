/*
 * Carries a Byte flag, a title and a content string as public fields with plain accessors. The
 * flag is boxed, so an unset flag is null, which is distinct from 0.
 */
package com.taltevo.rest.general_approval;

/**
 * Data of a general form reminder.
 */
public class GeneralFormReminderDTO {
    public Byte flag;
    public String title;
    public String content;

    public Byte getFlag() {
        return flag;
    }

    public void setFlag(Byte flag) {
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
