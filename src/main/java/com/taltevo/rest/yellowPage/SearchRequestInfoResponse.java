/*
 * One page of RequestInfoDTO entries in dtos plus the anchor of the next page;
 * SearchOneselfRequestInfoRestResponse wraps it, and both fields stay null when absent.
 */
package com.taltevo.rest.yellowPage;

import java.util.List;

/**
 * Result of the search request info request.
 */
public class SearchRequestInfoResponse {
    public Long nextPageAnchor;
    public List<RequestInfoDTO> dtos;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<RequestInfoDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<RequestInfoDTO> dtos) {
        this.dtos = dtos;
    }
}
