/*
 * Result holder for a photo sync upload that combines an AclinkPhotoSyncErrorCode, a message
 * string and a server type string; accessors pass the fields through and toString renders JSON via
 * StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class UploadPhotoResultDTO {
    public AclinkPhotoSyncErrorCode aclinkPhotoSyncErrorCode;
    public String msg;
    /**
     * serverType is a free-form String rather than an enum, so any value the sender supplies is
     * kept as is.
     */
    public String serverType;
    
    public AclinkPhotoSyncErrorCode getAclinkPhotoSyncErrorCode() {
        return aclinkPhotoSyncErrorCode;
    }
    public String getMsg() {
        return msg;
    }
    public String getServerType() {
        return serverType;
    }
    public void setAclinkPhotoSyncErrorCode(AclinkPhotoSyncErrorCode aclinkPhotoSyncErrorCode) {
        this.aclinkPhotoSyncErrorCode = aclinkPhotoSyncErrorCode;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setServerType(String serverType) {
        this.serverType = serverType;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
