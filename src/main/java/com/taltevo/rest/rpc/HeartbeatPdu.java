/*
 * Declares no fields, so toString delegating to StringHelper.toJsonString is its only behaviour.
 */
package com.taltevo.rest.rpc;

import com.taltevo.util.StringHelper;

/**
 * Heartbeat pdu.
 */
public class HeartbeatPdu {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
