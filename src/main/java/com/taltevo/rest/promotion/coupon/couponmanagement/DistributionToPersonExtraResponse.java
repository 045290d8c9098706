/*
 * Wraps a list of ObtainDetailsExtendDTO in a serializable response. The getter returns the stored
 * list itself and the setter keeps the caller's reference, so changes made on either side show
 * through.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import com.taltevo.rest.promotion.coupon.enterprise.ObtainDetailsExtendDTO;

import java.io.Serializable;
import java.util.List;

public class DistributionToPersonExtraResponse implements Serializable{
    public static final long serialVersionUID = 3721883319906139748L;

    public List<ObtainDetailsExtendDTO> obtainsDTOList;

    public List<ObtainDetailsExtendDTO> getObtainsDTOList() {
        return obtainsDTOList;
    }

    public void setObtainsDTOList(List<ObtainDetailsExtendDTO> obtainsDTOList) {
        this.obtainsDTOList = obtainsDTOList;
    }
}
