/*
 * Returns one page of distribution records together with the anchor for the next page.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListCouponDirectedDistributionResponse {

    /**
     * ItemType keeps DistributionDataDTO known as the element class, since the list's generic type
     * is erased at runtime.
     */
    @ItemType(DistributionDataDTO.class)
    public List<DistributionDataDTO> couponDTOList;

    public Long nextPageAnchor;

    public List<DistributionDataDTO> getCouponDTOList() {
        return couponDTOList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setCouponDTOList(List<DistributionDataDTO> couponDTOList) {
        this.couponDTOList = couponDTOList;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
