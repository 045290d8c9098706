/*
 * Wraps the list of current camera videos sent back for a listing request; the list stays null if
 * it is never set.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO;

public class ListCurrentVideoResponse {
    /**
     * ItemType keeps the element class available after erasure.
     */
    @ItemType(AclinkCameraVideoDTO.class)
    public List<AclinkCameraVideoDTO> videos;

    public List<AclinkCameraVideoDTO> getVideos() {
        return videos;
    }

    public void setVideos(List<AclinkCameraVideoDTO> videos) {
        this.videos = videos;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
