/*
 * Reports one photo sync result for a server and a photo: a Byte code plus a message text, built
 * with the four-argument constructor or through setters. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkPhotoSyncResultMeta {
    
    public AclinkPhotoSyncResultMeta() {
        
    }
    
    /**
     * The arguments go straight into the public fields without checks, so a null code or message
     * stays null.
     */
    public AclinkPhotoSyncResultMeta(Long serverId, Long photoId, Byte code,
			String message) {
		super();
		this.serverId = serverId;
		this.photoId = photoId;
		this.code = code;
		this.message = message;
	}

	public Byte getCode() {
        return code;
    }
    public String getMessage() {
        return message;
    }
    public Long getPhotoId() {
        return photoId;
    }
    public Long getServerId() {
        return serverId;
    }
    public void setCode(Byte code) {
        this.code = code;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }
    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }
    
    @Override
    public String toString()
    {
        return StringHelper.toJsonString(this);
    }

    public Long serverId;
    public Long photoId;
    /**
     * Has the same Byte type that AclinkPhotoSyncErrorCode.fromCode accepts.
     */
    public Byte code;
    public String message;
    
}
