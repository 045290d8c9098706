/*
 * Returns a list of RemindSettingDTO under the name remindTypes. The getter hands back the stored
 * list itself, and toString renders the reply via StringHelper.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the get remind settings call.
 */
public class GetRemindSettingsResponse {
    public List<RemindSettingDTO> remindTypes;

    public List<RemindSettingDTO> getRemindTypes() {
        return remindTypes;
    }

    public void setRemindTypes(List<RemindSettingDTO> remindTypes) {
        this.remindTypes = remindTypes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
