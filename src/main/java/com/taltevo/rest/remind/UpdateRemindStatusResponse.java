/*
 * Returns two RemindDTO references from an update remind status call, one named origin and one
 * named repeat.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Reply of the update remind status call.
 */
public class UpdateRemindStatusResponse {
    public RemindDTO originRemindDTO;
    /**
     * Either field may be null; nothing here requires both to be set or checks that they differ.
     */
    public RemindDTO repeatRemindDTO;

    public RemindDTO getOriginRemindDTO() {
        return originRemindDTO;
    }

    public void setOriginRemindDTO(RemindDTO originRemindDTO) {
        this.originRemindDTO = originRemindDTO;
    }

    public RemindDTO getRepeatRemindDTO() {
        return repeatRemindDTO;
    }

    public void setRepeatRemindDTO(RemindDTO repeatRemindDTO) {
        this.repeatRemindDTO = repeatRemindDTO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
