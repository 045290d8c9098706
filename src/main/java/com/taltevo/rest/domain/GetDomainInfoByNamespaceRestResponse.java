/*
 * Response envelope that extends RestResponseBase and carries a single DomainDTO payload, which
 * stays null until setResponse is called.
 */
package com.taltevo.rest.domain;

import com.taltevo.rest.RestResponseBase;

public class GetDomainInfoByNamespaceRestResponse extends RestResponseBase{
    public DomainDTO response;

    public GetDomainInfoByNamespaceRestResponse() {
    }

    public DomainDTO getResponse() {
        return response;
    }

    public void setResponse(DomainDTO response) {
        this.response = response;
    }
}
