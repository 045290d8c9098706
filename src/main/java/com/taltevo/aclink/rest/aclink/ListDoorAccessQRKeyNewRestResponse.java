/*
 * Wraps a ListDoorAccessQRKeyNewResponse in the response field, on top of what RestResponseBase
 * supplies. The Javadoc's nextAnchor and keys live in that inner object.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>nextAnchor:下一页</li>
 * <li>keys: 符合条件的门禁记录</li>
 * </ul>
 */
public class ListDoorAccessQRKeyNewRestResponse extends RestResponseBase {

    public ListDoorAccessQRKeyNewResponse response;

    public ListDoorAccessQRKeyNewResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessQRKeyNewResponse response) {
        this.response = response;
    }
}
