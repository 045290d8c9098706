/*
 * Holds one page of AES user keys, a separate topKeys list, a driver code and the anchor for the
 * next page.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAesUserKeyByUserResponse {

    public List<AesUserKeyDTO> aesUserKeys;
    public Long nextPageAnchor;
    public List<AesUserKeyDTO> topKeys;
    /**
     * driver is a plain String; DoorAccessDriverType.fromCode returns null when it is given a code
     * it does not list.
     */
    public String driver;

    public List<AesUserKeyDTO> getAesUserKeys() {
        return aesUserKeys;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<AesUserKeyDTO> getTopKeys() {
        return topKeys;
    }

    public String getDriver() {
        return driver;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
