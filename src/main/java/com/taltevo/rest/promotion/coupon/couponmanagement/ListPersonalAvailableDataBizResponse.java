/*
 * RestResponse subclass carrying a page of BizAvailableDTO entries, an anchor for the next page,
 * and separate coupon and card counts.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import com.taltevo.rest.RestResponse;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter@Setter
public class ListPersonalAvailableDataBizResponse extends RestResponse {
    public List<BizAvailableDTO> bizAvailableList;
    public Long nextPageAnchor;
    public Long couponValidNum;
    public Long cardValidNum;
}
