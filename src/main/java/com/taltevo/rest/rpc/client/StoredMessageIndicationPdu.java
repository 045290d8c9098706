/*
 * Declares no fields, so an instance holds no data, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.rpc.client;

import com.taltevo.util.StringHelper;

/**
 * Stored message indication pdu.
 */
public class StoredMessageIndicationPdu {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
