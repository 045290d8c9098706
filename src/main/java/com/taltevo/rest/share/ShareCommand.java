package com.taltevo.rest.share;

/**
 * Parameters of the share request.
 */
public class ShareCommand {
    public String shareData;

    public String getShareData() {
        return shareData;
    }

    public void setShareData(String shareData) {
        this.shareData = shareData;
    }
}
