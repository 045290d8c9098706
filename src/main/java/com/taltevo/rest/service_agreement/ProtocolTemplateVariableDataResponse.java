/*
 * Wraps a list of ProtocolTemplateVariableDataDTO entries as a response body. It has plain
 * accessors, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.service_agreement;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ProtocolTemplateVariableDataResponse {

    /**
     * Names the list's element class explicitly, because generic erasure hides it at run time. The
     * list is null until setProtocolTemplateVariableList stores one.
     */
    @ItemType(ProtocolTemplateVariableDataDTO.class)
    public List<ProtocolTemplateVariableDataDTO> protocolTemplateVariableList;

    public ProtocolTemplateVariableDataResponse() {
    }

    public List<ProtocolTemplateVariableDataDTO> getProtocolTemplateVariableList() {
        return protocolTemplateVariableList;
    }

    public void setProtocolTemplateVariableList(List<ProtocolTemplateVariableDataDTO> protocolTemplateVariableList) {
        this.protocolTemplateVariableList = protocolTemplateVariableList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
