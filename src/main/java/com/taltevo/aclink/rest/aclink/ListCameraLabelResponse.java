/*
 * Holds a list of AclinkCameraLabelDTO in dtos, with a getter and a setter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListCameraLabelResponse {

    public List<AclinkCameraLabelDTO> dtos;

    public List<AclinkCameraLabelDTO> getDtos() {
        return dtos;
    }

    /**
     * Stores the given list itself and not a copy, so the caller and this object share it.
     */
    public void setDtos(List<AclinkCameraLabelDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
