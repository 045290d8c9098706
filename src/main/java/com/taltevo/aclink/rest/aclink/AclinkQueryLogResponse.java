/*
 * Holds one page of log query results as a list of AclinkLogDTO entries, plus nextPageAnchor and
 * totalNum, with public fields and matching accessors. toString renders the whole object through
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AclinkQueryLogResponse {
    /**
     * The ItemType annotation names AclinkLogDTO as the element class of this list, which its
     * generic type alone does not keep at run time.
     */
    @ItemType(AclinkLogDTO.class)
    public List<AclinkLogDTO> dtos;
    /**
     * A boxed Long, so it may be null.
     */
    public Long nextPageAnchor;
    public Long totalNum;

    public AclinkQueryLogResponse() {
    }

    public List<AclinkLogDTO> getDtos() {
        return this.dtos;
    }

    public Long getNextPageAnchor() {
        return this.nextPageAnchor;
    }

    public Long getTotalNum() {
        return this.totalNum;
    }

    public void setDtos(List<AclinkLogDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
