/*
 * Maps the attachment kind codes "image" and "file" to constants and back.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralTaskAttachmentContentType {
    IMAGE("image"), FILE("file");

    public String code;

    GeneralTaskAttachmentContentType(String code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order; StringUtils.equals is null-safe, so a null or unmatched
     * code returns null instead of throwing.
     */
    public static GeneralTaskAttachmentContentType fromCode(String code) {
        for (GeneralTaskAttachmentContentType value: values()) {
            if(StringUtils.equals(value.getCode(), code)) {
                return value;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
