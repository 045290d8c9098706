/*
 * Returns a list of PrepaidSettingDTO items through one public field and its accessors. It has an
 * explicit no-argument constructor and a toString that calls StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPrepaidSettingsResponse {
    @ItemType(PrepaidSettingDTO.class)
    public List<PrepaidSettingDTO> prepaidSettings;

    public ListPrepaidSettingsResponse() {
    }

    public List<PrepaidSettingDTO> getPrepaidSettings() {
        return prepaidSettings;
    }

    public void setPrepaidSettings(List<PrepaidSettingDTO> prepaidSettings) {
        this.prepaidSettings = prepaidSettings;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
