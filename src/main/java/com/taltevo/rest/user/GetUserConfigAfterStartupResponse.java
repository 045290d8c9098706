package com.taltevo.rest.user;

/**
 * Result of the get user config after startup request.
 */
public class GetUserConfigAfterStartupResponse {
    /**
     * The only payload field; it is null until set, so readers must check it.
     */
    public SmartCardInfo smartCardInfo;

    public SmartCardInfo getSmartCardInfo() {
        return smartCardInfo;
    }

    public void setSmartCardInfo(SmartCardInfo smartCardInfo) {
        this.smartCardInfo = smartCardInfo;
    }
}
