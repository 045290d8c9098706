/*
 * Wraps the list of EnterpriseDetailDTO for an enterprise detail listing; the list is stored and
 * returned without copying.
 */
package com.taltevo.rest.techpark.expansion;

import java.util.List;

/**
 * Result of the list enterprise detail request.
 */
public class ListEnterpriseDetailResponse {
    public List<EnterpriseDetailDTO> details;

    public List<EnterpriseDetailDTO> getDetails() {
        return details;
    }

    public void setDetails(List<EnterpriseDetailDTO> details) {
        this.details = details;
    }
}
