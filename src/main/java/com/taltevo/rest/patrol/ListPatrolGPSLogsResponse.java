/*
 * Returns two separate lists together, GPS log entries and point log entries, each with a plain
 * getter and setter, and renders through StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPatrolGPSLogsResponse {
    /**
     * Each list field carries an ItemType annotation that names the same class as the list's
     * generic type, so if either one changes, keep the two in step.
     */
    @ItemType(PatrolGPSLogDTO.class)
    public List<PatrolGPSLogDTO> patrolGPSLogDTO;
    @ItemType(PatrolPointLogDTO.class)
    public List<PatrolPointLogDTO> patrolPointLogDTO;

    public List<PatrolGPSLogDTO> getPatrolGPSLogDTO() {
        return patrolGPSLogDTO;
    }

    public List<PatrolPointLogDTO> getPatrolPointLogDTO() {
        return patrolPointLogDTO;
    }

    public void setPatrolGPSLogDTO(List<PatrolGPSLogDTO> patrolGPSLogDTO) {
        this.patrolGPSLogDTO = patrolGPSLogDTO;
    }

    public void setPatrolPointLogDTO(List<PatrolPointLogDTO> patrolPointLogDTO) {
        this.patrolPointLogDTO = patrolPointLogDTO;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
