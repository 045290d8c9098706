package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply envelope of the list button processor selections request: the selections that the
 * button's next step may be handed to.
 */
public class ListButtonProcessorSelectionsRestResponse extends RestResponseBase {
    /**
     * Private list held by reference; null, not empty, until set.
     */
    private List<FlowUserSelectionDTO> response;

    public List<FlowUserSelectionDTO> getResponse() {
        return response;
    }

    public void setResponse(List<FlowUserSelectionDTO> response) {
        this.response = response;
    }
}
