/*
 * Upload source setting, stored as an int code.
 */
package com.taltevo.android.scan.upload;

public enum UploadSupportType {
    ALL_TYPE(0), // 全部类型
    PC_TYPE(1), // 仅支持电脑上传
    PHONE_TYPE(2); // 仅支持手机上传

    private int type;

    UploadSupportType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Null or unknown codes give ALL_TYPE, so 2 yields PHONE_TYPE but 5 yields ALL_TYPE.
     */
    public static UploadSupportType fromCode(Integer code) {
        if (code != null) {
            for (UploadSupportType value : values()) {
                if (value.getType() == code) {
                    return value;
                }
            }
        }
        return ALL_TYPE;
    }
}
