/*
 * Response payload holding a page of AesUserKeyDTO entries and a nextPageAnchor for the next page.
 * Public fields are read through getters, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFacialRecognitionKeyByUserResponse {

    public List<AesUserKeyDTO> aesUserKeys;
    public Long nextPageAnchor;

    public List<AesUserKeyDTO> getAesUserKeys() {
        return aesUserKeys;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
