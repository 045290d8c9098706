/*
 * Holds a remind type id and a display name; both are public fields that can be read or written
 * directly or through the pass-through getters and setters, and toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Data of a remind setting.
 */
public class RemindSettingDTO {
    public Integer remindTypeId;
    public String remindDisplayName;

    public Integer getRemindTypeId() {
        return remindTypeId;
    }

    public void setRemindTypeId(Integer remindTypeId) {
        this.remindTypeId = remindTypeId;
    }

    public String getRemindDisplayName() {
        return remindDisplayName;
    }

    public void setRemindDisplayName(String remindDisplayName) {
        this.remindDisplayName = remindDisplayName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
