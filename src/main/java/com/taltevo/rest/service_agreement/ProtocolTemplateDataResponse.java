/*
 * Wraps a list of ProtocolTemplateDataDTO entries as a response body. It has a no-argument
 * constructor, plain accessors, and a toString that delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.service_agreement;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ProtocolTemplateDataResponse {

    /**
     * The annotation names the element class of the list. Java erases the generic type at run
     * time, so that class cannot be recovered from the field's type alone.
     */
    @ItemType(ProtocolTemplateDataDTO.class)
    public List<ProtocolTemplateDataDTO> protocolTemplateList;

    public ProtocolTemplateDataResponse() {
    }

    public List<ProtocolTemplateDataDTO> getProtocolTemplateList() {
        return protocolTemplateList;
    }

    public void setProtocolTemplateList(List<ProtocolTemplateDataDTO> protocolTemplateList) {
        this.protocolTemplateList = protocolTemplateList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
