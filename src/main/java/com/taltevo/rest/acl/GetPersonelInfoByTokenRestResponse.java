/*
 * Carries a GetPersonelInfoByTokenResponse, the user information found from a token, as the
 * payload of a RestResponseBase reply.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response：返回使用token获得用户信息的类</li>
 * </ul>
 * 
 */
public class GetPersonelInfoByTokenRestResponse extends RestResponseBase{

	/**
	 * Null until setResponse is called.
	 */
	private GetPersonelInfoByTokenResponse response;

    /**
     * Only runs the RestResponseBase no-argument constructor, so response starts out null.
     */
    public GetPersonelInfoByTokenRestResponse() {
        super();
    }

    public GetPersonelInfoByTokenResponse getResponse() {
        return response;
    }

    public void setResponse(GetPersonelInfoByTokenResponse response) {
        this.response = response;
    }
	
}
