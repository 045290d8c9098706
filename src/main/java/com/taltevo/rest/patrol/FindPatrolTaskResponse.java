/*
 * Wraps one PatrolTaskDTO in a plain object. Its toString overrides Object's and delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public class FindPatrolTaskResponse {

    public PatrolTaskDTO patrolTaskDTO;

    public PatrolTaskDTO getPatrolTaskDTO() {
        return patrolTaskDTO;
    }

    public void setPatrolTaskDTO(PatrolTaskDTO patrolTaskDTO) {
        this.patrolTaskDTO = patrolTaskDTO;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
