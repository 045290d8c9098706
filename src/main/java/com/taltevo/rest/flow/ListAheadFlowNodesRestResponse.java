/*
 * REST envelope whose response is a list of FlowNodeDTO, carried alongside whatever
 * RestResponseBase holds.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListAheadFlowNodesRestResponse extends RestResponseBase {

    public List<FlowNodeDTO> response;

    public List<FlowNodeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<FlowNodeDTO> response) {
        this.response = response;
    }
}
