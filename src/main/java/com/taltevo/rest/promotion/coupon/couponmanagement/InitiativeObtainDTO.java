/*
 * Serializable payload pairing a merchant, user and namespace with a list of CouponDTO targets.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import com.taltevo.rest.promotion.coupon.couponoriented.CouponDTO;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
public class InitiativeObtainDTO implements Serializable {

    /**
     * A fixed serial version keeps serialized forms compatible while unchanged.
     */
    public static final long serialVersionUID = 4063115504111131627L;


    public Long merchantId;

    public Long userId;

    public Integer namespaceId;

    public List<CouponDTO> bizTargetDataList;

}
