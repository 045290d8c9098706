/*
 * Holds one UploadCertificateInfoDTO, not a collection, in a RestResponseBase subclass;
 * UploadCertificateRestResponse carries the same payload type with the same accessors.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.UploadCertificateInfoDTO;

public class ListUploadCertificatesRestResponse extends RestResponseBase{
    public UploadCertificateInfoDTO getResponse() {
        return response;
    }

    public void setResponse(UploadCertificateInfoDTO response) {
        this.response = response;
    }

    public UploadCertificateInfoDTO response;
}
