package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get community map shop detail by id request.
 */
public class GetCommunityMapShopDetailByIdRestResponse extends RestResponseBase {
    /**
     * Shop detail payload alongside the RestResponseBase fields; null until set.
     */
    public CommunityMapShopDetailDTO response;

    public CommunityMapShopDetailDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityMapShopDetailDTO response) {
        this.response = response;
    }
}
