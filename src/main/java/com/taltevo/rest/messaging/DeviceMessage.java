/*
 * Carries a string-to-string map of extra values, and the getter hands back the same map instance
 * it holds.
 */
package com.taltevo.rest.messaging;

import java.util.Map;

/**
 * Device message.
 */
public class DeviceMessage {
    public Map<String, String> extra;

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }
}
