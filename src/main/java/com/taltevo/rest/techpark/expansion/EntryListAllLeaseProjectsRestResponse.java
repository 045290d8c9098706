/*
 * Wraps a list of BriefLeaseProjectDTO as the payload of a REST reply built on RestResponseBase;
 * the setter stores the given list as is, and null is accepted.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * REST envelope whose payload is a list of BriefLeaseProjectDTO.
 */
public class EntryListAllLeaseProjectsRestResponse extends RestResponseBase {
    public List<BriefLeaseProjectDTO> response;

    public List<BriefLeaseProjectDTO> getResponse() {
        return response;
    }

    public void setResponse(List<BriefLeaseProjectDTO> response) {
        this.response = response;
    }
}
