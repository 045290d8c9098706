/*
 * Holds one Integer flag. Because it is a boxed type it can be null, and unboxing a null throws
 * NullPointerException.
 */
package com.taltevo.rest.userauth;

public class UserAuthConfigurationsResponse {

    public Integer searchCommunitiesClassifyFlag;

    public Integer getSearchCommunitiesClassifyFlag() {
        return searchCommunitiesClassifyFlag;
    }

    public void setSearchCommunitiesClassifyFlag(Integer searchCommunitiesClassifyFlag) {
        this.searchCommunitiesClassifyFlag = searchCommunitiesClassifyFlag;
    }
}
