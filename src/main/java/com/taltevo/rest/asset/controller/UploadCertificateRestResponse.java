/*
 * Wraps one UploadCertificateInfoDTO on RestResponseBase, the same payload type
 * ListUploadCertificatesRestResponse holds, via a public field and plain accessors.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.UploadCertificateInfoDTO;

public class UploadCertificateRestResponse extends RestResponseBase {
    public UploadCertificateInfoDTO response;

    public UploadCertificateInfoDTO getResponse() {
        return response;
    }

    public void setResponse(UploadCertificateInfoDTO response) {
        this.response = response;
    }
}
