/*
 * Wraps a ListShortcutN3DTouches payload in the RestResponseBase envelope; the payload is held by
 * reference and is null until set.
 */
package com.taltevo.rest.shortcut_n_3dtouch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListShortcutN3DTouches.
 */
public class GetAvailableShortcutN3DTouchesRestResponse extends RestResponseBase {
    public ListShortcutN3DTouches response;

    public ListShortcutN3DTouches getResponse() {
        return response;
    }

    public void setResponse(ListShortcutN3DTouches response) {
        this.response = response;
    }
}
