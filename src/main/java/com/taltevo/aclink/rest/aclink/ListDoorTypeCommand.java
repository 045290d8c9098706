/*
 * Holds the query fields for listing door types: optional firmwareId and type filters, plus
 * pageAnchor and pageSize for paging. No field carries a NotNull constraint, so every one may stay
 * null; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListDoorTypeCommand {

    public Long firmwareId;

    public Long pageAnchor;
    
    public Integer pageSize;

    public Byte type;

    public Long getFirmwareId() {
        return firmwareId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getType() {
        return type;
    }

    public void setFirmwareId(Long firmwareId) {
        this.firmwareId = firmwareId;
    }
    
    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
