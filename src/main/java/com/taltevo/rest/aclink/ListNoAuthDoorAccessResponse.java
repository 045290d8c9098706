/*
 * Returns a list of authorization count DTOs for a no-auth door access query, tagged with ItemType
 * so the element class survives erasure.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListNoAuthDoorAccessResponse {
    @ItemType(AuthNumCountDTO.class)
    public List<AuthNumCountDTO> dtos;

    public ListNoAuthDoorAccessResponse() {
    }

    public List<AuthNumCountDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<AuthNumCountDTO> dtos) {
        this.dtos = dtos;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
