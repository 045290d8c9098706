/*
 * Holds the list of camera history videos sent back, with ItemType naming the element class so it
 * is known after erasure.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListHistoryVideoResponse {
    @ItemType(AclinkCameraHistoryVideoDTO.class)
    public List<AclinkCameraHistoryVideoDTO> videos;

    public List<AclinkCameraHistoryVideoDTO> getVideos() {
        return videos;
    }

    /**
     * The setter stores the reference as given.
     */
    public void setVideos(List<AclinkCameraHistoryVideoDTO> videos) {
        this.videos = videos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
