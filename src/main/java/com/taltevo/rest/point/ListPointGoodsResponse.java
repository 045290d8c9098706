package com.taltevo.rest.point;

import com.taltevo.util.StringHelper;

/**
 * Reply of the list point goods call.
 */
public class ListPointGoodsResponse {

    /**
     * No fields are declared; toString delegates to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
