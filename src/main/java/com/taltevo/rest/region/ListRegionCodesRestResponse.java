/*
 * Wraps a list of RegionCodeDTO in the RestResponseBase envelope. The getter and setter hand over
 * the stored list itself, with no copy.
 */
package com.taltevo.rest.region;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply envelope of the list region codes request.
 */
public class ListRegionCodesRestResponse extends RestResponseBase {
    public List<RegionCodeDTO> response;

    public List<RegionCodeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<RegionCodeDTO> response) {
        this.response = response;
    }
}
