/*
 * Wraps a list of MicroMallDTO entries in a field named response.
 */
package com.taltevo.rest.thirdpart_app;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMicroMallResponse {
    @ItemType(MicroMallDTO.class)
    public List<MicroMallDTO> response;

    public List<MicroMallDTO> getResponse() {
        return response;
    }

    public void setResponse(List<MicroMallDTO> response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
