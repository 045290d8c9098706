package com.taltevo.android.vendor.module.aclink.main.face;

/**
 * The face photo's state as the face pages show it. The codes follow the photo's own status
 * ({@link com.taltevo.aclink.rest.aclink.AclinkPhotoStatus}), so a status that the pages don't
 * rewrite maps straight through; CHECK_FAILURE_RETAKE has no photo status of its own.
 */
public enum FaceSyncStatus {
    NOT_UPLOADED((byte) 0),
    UPLOAD_SUCCEED((byte) 1),
    CHECKING((byte) 2),
    CHECK_FAILURE((byte) 3),
    DELETING((byte) 4),
    DELETFAILED((byte) 5),
    CHECK_FAILURE_RETAKE((byte) 6);

    /**
     * Boxed, so fromCode compares values with equals.
     */
    private final Byte code;

    FaceSyncStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static FaceSyncStatus fromCode(Byte code) {
        for (FaceSyncStatus status : values()) {
            // A null or unknown code matches nothing and gives null rather than throwing.
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
