package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * Reply envelope of the list parking invoice types request.
 */
public class ListParkingInvoiceTypesRestResponse extends RestResponseBase {
    /**
     * Bare list payload with no paging anchor. It may be null or empty.
     */
    public List<ParkingInvoiceTypeDTO> response;

    public List<ParkingInvoiceTypeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingInvoiceTypeDTO> response) {
        this.response = response;
    }
}
