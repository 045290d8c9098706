package com.taltevo.rest.flow;

import java.util.List;

/**
 * Data of a flow case track.
 */
public class FlowCaseTrackDTO {
    /**
     * Held by reference; the getter returns the same list, not a copy.
     */
    public List<FlowLaneLogDTO> lanes;

    public List<FlowLaneLogDTO> getLanes() {
        return lanes;
    }

    public void setLanes(List<FlowLaneLogDTO> lanes) {
        this.lanes = lanes;
    }
}
