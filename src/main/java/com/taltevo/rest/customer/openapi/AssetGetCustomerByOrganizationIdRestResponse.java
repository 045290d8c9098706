/*
 * Adds a single EnterpriseCustomerDTO payload to the fields inherited from RestResponseBase; it is
 * stored as passed and stays null until setResponse or a direct field assignment.
 */
package com.taltevo.rest.customer.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.customer.EnterpriseCustomerDTO;

public class AssetGetCustomerByOrganizationIdRestResponse extends RestResponseBase {

    public EnterpriseCustomerDTO response;

    public EnterpriseCustomerDTO getResponse() {
        return response;
    }

    public void setResponse(EnterpriseCustomerDTO response) {
        this.response = response;
    }
}
