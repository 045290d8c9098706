/*
 * Holds the query fields for listing facial recognition keys: photoId and syncStatus filters, plus
 * pageAnchor and pageSize for paging. ListFacialRecognitionKeyByUserRequest takes it as its
 * command. No field is marked NotNull, so all may be null.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListFacialRecognitionKeyByUserCommand {
    public Long photoId;
    public Long pageAnchor;
    public Integer pageSize;
    public Byte syncStatus;
    
    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }
    
    public Byte getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Byte syncStatus) {
        this.syncStatus = syncStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
