/*
 * Wraps the list of PatrolCheckItemDTO objects sent back after check items are deleted, adding a
 * typed response field to RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class DeletePatrolPointCheckItemsRestResponse extends RestResponseBase {
    public List<PatrolCheckItemDTO> response;

    public List<PatrolCheckItemDTO> getResponse() {
        return response;
    }

    public void setResponse(List<PatrolCheckItemDTO> response) {
        this.response = response;
    }
}
