/*
 * Carries a share request as free-form share data text plus a nullable shareType byte, which
 * matches ShareType.POST's code 1 only when it is non-null and equal.
 */
package com.taltevo.rest.share;

/**
 * Parameters of the share request.
 */
public class ShareCommand {
    public String shareData;
    public Byte shareType;

    public String getShareData() {
        return shareData;
    }

    public void setShareData(String shareData) {
        this.shareData = shareData;
    }

    public Byte getShareType() {
        return shareType;
    }

    public void setShareType(Byte shareType) {
        this.shareType = shareType;
    }
}
