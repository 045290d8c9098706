/*
 * Holds one smart card display setting: a card type, a display flag and a default value, each a
 * boxed Byte.
 */
package com.taltevo.rest.user;

public class SmartCardDisplayConfig {
    /**
     * May hold a SmartCardType code, which SmartCardType.fromCode maps back; an unknown code there
     * yields null.
     */
    public Byte smartCardType;
    public Byte isDisplay;
    public Byte defaultValue;

    public Byte getSmartCardType() {
        return smartCardType;
    }

    public void setSmartCardType(Byte smartCardType) {
        this.smartCardType = smartCardType;
    }

    public Byte getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(Byte isDisplay) {
        this.isDisplay = isDisplay;
    }

    public Byte getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Byte defaultValue) {
        this.defaultValue = defaultValue;
    }
}
