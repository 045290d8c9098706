/*
 * Wraps a list of RegionDTO in the shared RestResponseBase envelope. The public field and its
 * accessors reach the same list reference.
 */
package com.taltevo.rest.region;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * Reply envelope of the list children request.
 */
public class ListChildrenRestResponse extends RestResponseBase {
    public List<RegionDTO> response;

    public List<RegionDTO> getResponse() {
        return response;
    }

    public void setResponse(List<RegionDTO> response) {
        this.response = response;
    }
}
