/*
 * Maps template status to byte codes, with INACTIVE as 0 and ACTIVE as 1.
 */
package com.taltevo.rest.one_punch_push_message.admin;

public enum SmsTemplateStatus {

    INACTIVE((byte) 0), ACTIVE((byte) 1);

    public Byte code;

    private SmsTemplateStatus(Byte code){
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans values() with equals, so fromCode((byte) 1) gives ACTIVE, while null or 2 gives null.
     */
    public static SmsTemplateStatus fromCode(Byte code){
        if (code != null) {
            for (SmsTemplateStatus type : SmsTemplateStatus.values()) {
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
