/*
 * Wraps the list of PatrolCheckItemDTO returned for one point. It has the same shape as
 * ListPatrolCheckItemByPointIdRestResponse and builds on RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListPatrolCheckItemsByPointIdRestResponse extends RestResponseBase {
    public List<PatrolCheckItemDTO> response;

    public List<PatrolCheckItemDTO> getResponse() {
        return response;
    }

    public void setResponse(List<PatrolCheckItemDTO> response) {
        this.response = response;
    }
}
