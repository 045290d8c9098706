/*
 * Pairs each template variable with its full placeholder string, which serves as the code.
 */
package com.taltevo.rest.one_punch_push_message.admin;

public enum SmsTemplateVariable {

    USER_NICK_NAME("${userName}"), APP_NAME("${appName}");

    public String code;

    public String getCode() {
        return code;
    }

    SmsTemplateVariable(String code){
        this.code = code;
    }

    /**
     * Matches the whole placeholder exactly, so fromCode("${appName}") gives APP_NAME, but
     * fromCode("appName") or null gives null.
     */
    public static SmsTemplateVariable fromCode(String code){
        if (code != null) {
            for (SmsTemplateVariable type : SmsTemplateVariable.values()) {
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
