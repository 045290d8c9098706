/*
 * Wraps one page of ObtainDetailsExtendResponse items together with the anchor used to request the
 * next page.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;
import java.util.List;

public class ObtainDetailsExtendListResponse implements Serializable{
    public static final long serialVersionUID = -8663536139046790723L;
    
    /**
     * Boxed Long, so it can be null; this class gives null no meaning of its own.
     */
    public Long nextPageAnchor;
    
    /**
     * The getter returns this list instance and the setter stores the caller's list, with no copy
     * made either way.
     */
    public List<ObtainDetailsExtendResponse> obtainDetailsExtendResponseList;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<ObtainDetailsExtendResponse> getObtainDetailsExtendResponseList() {
        return obtainDetailsExtendResponseList;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setObtainDetailsExtendResponseList(List<ObtainDetailsExtendResponse> obtainDetailsExtendResponseList) {
        this.obtainDetailsExtendResponseList = obtainDetailsExtendResponseList;
    }
}
