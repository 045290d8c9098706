package com.taltevo.rest.servicehotline;

import java.util.List;

/**
 * Result of the get hotline list request.
 */
public class GetHotlineListResponse {
    /**
     * The list may be null as well as empty, since nothing sets a default.
     */
    public List<HotlineDTO> hotlines;

    public List<HotlineDTO> getHotlines() {
        return hotlines;
    }

    public void setHotlines(List<HotlineDTO> hotlines) {
        this.hotlines = hotlines;
    }
}
