/*
 * Names photos either singly through photoId or as a list through photoIds; the two fields are set
 * separately, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DeletePhotoByIdCommand {

    public Long photoId;
    public List<Long> photoIds;

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public void setPhotoIds(List<Long> photoIds) {
        this.photoIds = photoIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
