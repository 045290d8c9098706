package com.taltevo.rest.rentalv2;

import com.taltevo.rest.order.PreOrderDTO;
import com.taltevo.util.StringHelper;

/**
 * Reply of the add rental order using info v2 call.
 */
public class AddRentalOrderUsingInfoV2Response {
    /**
     * Unlike AddRentalOrderUsingInfoResponse, this reply carries a PreOrderDTO rather than a
     * CommonOrderDTO.
     */
    public PreOrderDTO preOrderDTO;

    public PreOrderDTO getPreOrderDTO() {
        return preOrderDTO;
    }

    public void setPreOrderDTO(PreOrderDTO preOrderDTO) {
        this.preOrderDTO = preOrderDTO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
