/*
 * SMS handler choices, each keyed by a handler-name string that fromCode resolves back to a
 * constant.
 */
package com.taltevo.rest.messaging.constants;

public enum SmsHandlerType {

    DEFAULT("BaseSmsHandler"), // base
    YZX("YZX"), //云之讯
    YunPian("YunPian"), // 云片
    YouXunTong("YouXunTong"), // 由讯通
    JianMi("JianMi"), // 建米
    HuaweiA("HuaweiA"), // 华为
    HuaweiB("HuaweiB"); // 华为

    public String handlerName;

    SmsHandlerType(String handlerName) {
        this.handlerName = handlerName;
    }

    /**
     * DEFAULT's name "BaseSmsHandler" maps to null, as do null and any unknown or differently
     * cased name, so a null result covers both cases; for example, "YunPian" returns YunPian.
     */
    public static SmsHandlerType fromCode(String handlerName) {
        if (DEFAULT.getHandlerName().equals(handlerName)) {
            return null;
        }
        for (SmsHandlerType smsType : SmsHandlerType.values()) {
            if (smsType.getHandlerName().equals(handlerName)) {
                return smsType;
            }
        }
        return null;
    }

    public String getHandlerName() {
        return handlerName;
    }

}
