package com.taltevo.rest.servicehotline;

import java.util.List;

public class GetHotlineListResponse {
    public List<HotlineDTO> hotlines;

    public List<HotlineDTO> getHotlines() {
        return hotlines;
    }

    public void setHotlines(List<HotlineDTO> hotlines) {
        this.hotlines = hotlines;
    }
}
