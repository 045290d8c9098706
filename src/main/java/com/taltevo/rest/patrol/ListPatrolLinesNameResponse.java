/*
 * Holds a list of PatrolLinesNameDTO in one public field with a plain getter and setter; toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPatrolLinesNameResponse {
    public List<PatrolLinesNameDTO> patrolLinesNameDTOs;

    public List<PatrolLinesNameDTO> getPatrolLinesNameDTOs() {
        return patrolLinesNameDTOs;
    }

    public void setPatrolLinesNameDTOs(List<PatrolLinesNameDTO> patrolLinesNameDTOs) {
        this.patrolLinesNameDTOs = patrolLinesNameDTOs;
    }
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
