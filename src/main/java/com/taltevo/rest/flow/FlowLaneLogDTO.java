package com.taltevo.rest.flow;

import java.util.List;

/**
 * Data of a flow lane log.
 */
public class FlowLaneLogDTO {
    public Byte isCurrentLane;
    public String laneLevel;
    public Byte isRejectLane;
    public Byte isAbsortLane;
    public String laneName;
    public List<FlowEventLogDTO> logs;
    public FlowNodeLogDTO currentNode;
    public Long laneEnterTime;

    public Byte getIsCurrentLane() {
        return isCurrentLane;
    }

    public void setIsCurrentLane(Byte isCurrentLane) {
        this.isCurrentLane = isCurrentLane;
    }

    public String getLaneLevel() {
        return laneLevel;
    }

    public void setLaneLevel(String laneLevel) {
        this.laneLevel = laneLevel;
    }

    public Byte getIsRejectLane() {
        return isRejectLane;
    }

    public void setIsRejectLane(Byte isRejectLane) {
        this.isRejectLane = isRejectLane;
    }

    public Byte getIsAbsortLane() {
        return isAbsortLane;
    }

    public void setIsAbsortLane(Byte isAbsortLane) {
        this.isAbsortLane = isAbsortLane;
    }

    public String getLaneName() {
        return laneName;
    }

    public void setLaneName(String laneName) {
        this.laneName = laneName;
    }

    public List<FlowEventLogDTO> getLogs() {
        return logs;
    }

    public void setLogs(List<FlowEventLogDTO> logs) {
        this.logs = logs;
    }

    public FlowNodeLogDTO getCurrentNode() {
        return currentNode;
    }

    public void setCurrentNode(FlowNodeLogDTO currentNode) {
        this.currentNode = currentNode;
    }

    public Long getLaneEnterTime() {
        return laneEnterTime;
    }

    public void setLaneEnterTime(Long laneEnterTime) {
        this.laneEnterTime = laneEnterTime;
    }
}
