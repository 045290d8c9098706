/*
 * Two-valued flag that maps the byte codes 0 and 1 to NO and YES, each with a text label. The
 * static lookups go from a code or a label back to the constant.
 */
package com.taltevo.rest.energy;

public enum AutoFlag {
    NO((byte)0, "不允许"), YES((byte)1, "允许");   //1自动抄表;0不自动
    public Byte code;
    public String content;

    private AutoFlag(Byte code, String content) {
        this.code = code;
        this.content = content;
    }

    /**
     * Scans values() and compares with equals, so a null code or an unknown one such as 2 returns
     * null instead of throwing.
     */
    public static AutoFlag fromCode(Byte code) {
        for(AutoFlag r : AutoFlag.values()) {
            if(r.getCode().equals(code)) {
                return r;
            }
        }
        return null;
    }
    /**
     * Labels must match exactly, and any other text returns null.
     */
    public static AutoFlag fromContent(String content) {
        for(AutoFlag r : AutoFlag.values()) {
            if(r.getContent().equals(content)) {
                return r;
            }
        }
        return null;
    }

    private String getContent() {
        return content;
    }

    public Byte getCode() {
        return code;
    }
}
