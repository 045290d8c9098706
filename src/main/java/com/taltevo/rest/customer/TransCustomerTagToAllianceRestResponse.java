/*
 * Pairs RestResponseBase with a payload that is a list of FieldItemDTO; the list reference is
 * stored as passed and stays null until set.
 */
package com.taltevo.rest.customer;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.varField.FieldItemDTO;

import java.util.List;

public class TransCustomerTagToAllianceRestResponse extends RestResponseBase {
    public List<FieldItemDTO> response;

    public TransCustomerTagToAllianceRestResponse() {
    }

    public List<FieldItemDTO> getResponse() {
        return response;
    }

    public void setResponse(List<FieldItemDTO> response) {
        this.response = response;
    }
}
