/*
 * Bundles a server id, a photo id, a Byte result code and a message, set either through the
 * four-argument constructor or through the setters. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkPhotoSyncResultMeta {
    public Long serverId;
    public Long photoId;
    public Byte code;
    public String message;
    
    
    /**
     * Declaring the four-argument constructor removes Java's implicit default constructor, so this
     * empty one keeps no-argument creation possible and leaves every field null.
     */
    public AclinkPhotoSyncResultMeta() {
        
    }
    
    public AclinkPhotoSyncResultMeta(Long serverId, Long photoId, Byte code, String message) {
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
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
