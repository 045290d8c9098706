/*
 * Input for saving a mini program setting, carrying the MiniProgramSettingDTO fields except id. No
 * field has a validation annotation, so namespaceId, appId and status may each be null.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.util.StringHelper;

public class SaveMiniProgramSettingCommand {

    public Integer namespaceId;

    public Long appId;

    /**
     * status is a Byte, so a caller can send any value from -128 to 127; this class does not
     * restrict the range.
     */
    public Byte status;

    public Long getAppId() {
        return appId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
