/*
 * Maps byte codes to task statuses. fromCode scans values() and returns null when nothing matches:
 * fromCode((byte) 0) gives NONE, while fromCode((byte) 1) or fromCode(null) gives null.
 */
package com.taltevo.rest.quality;

/**
 * Quality inspection task status.
 */
public enum QualityInspectionTaskStatus {
    NONE((byte) 0);

    private Byte code;

    QualityInspectionTaskStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static QualityInspectionTaskStatus fromCode(Byte code) {
        for (QualityInspectionTaskStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
