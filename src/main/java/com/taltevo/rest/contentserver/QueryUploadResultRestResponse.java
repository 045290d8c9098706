package com.taltevo.rest.contentserver;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the query upload result request.
 */
public class QueryUploadResultRestResponse extends RestResponseBase {
    /**
     * Upload result payload; its file list lives in UploadFileInfoDTO.infos.
     */
    public UploadFileInfoDTO response;

    public UploadFileInfoDTO getResponse() {
        return response;
    }

    public void setResponse(UploadFileInfoDTO response) {
        this.response = response;
    }
}
