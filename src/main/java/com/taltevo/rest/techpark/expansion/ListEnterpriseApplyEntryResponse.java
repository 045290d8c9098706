/*
 * Returns a page of EnterpriseApplyEntryDTO in entrys, plus a nextPageAnchor of the same Long type
 * as the command's pageAnchor. Both fields are private and are reached only through the accessors.
 */
package com.taltevo.rest.techpark.expansion;

import java.util.List;

/**
 * Result of the list enterprise apply entry request.
 */
public class ListEnterpriseApplyEntryResponse {
    private List<EnterpriseApplyEntryDTO> entrys;
    private Long nextPageAnchor;

    public List<EnterpriseApplyEntryDTO> getEntrys() {
        return entrys;
    }

    public void setEntrys(List<EnterpriseApplyEntryDTO> entrys) {
        this.entrys = entrys;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
