/*
 * Byte codes 0 to 4 for download task states, each with a Chinese label. fromCode turns a stored
 * Byte back into a constant and returns null for null or for any unlisted code, so 3 gives FAILURE
 * and 7 gives null.
 */
package com.taltevo.rest.promotion.order;

public enum DownloadTaskStatus {
    //    0-预留 1-未开始 2-进行中 3-失败 4-成功
    EMPTY((byte) 0, "预留"),
    NOTATARTED((byte) 1, "未开始"),
    STARTING((byte) 2, "进行中"),
    FAILURE((byte) 3, "失败"),
    SUCCESS((byte) 4, "成功"),
    ;

    public Byte code;
    public String message;

    DownloadTaskStatus(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    public static DownloadTaskStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (DownloadTaskStatus v : values()) {
            // Compares primitive bytes, since == on two Byte objects would test identity.
            if (v.getCode().byteValue() == code.byteValue()) {
                return v;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Byte code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
