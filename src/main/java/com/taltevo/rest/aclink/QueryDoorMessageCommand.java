/*
 * Parameters for querying door messages: a hardware id, a list of DoorMessage inputs and an urgent
 * flag byte, written through setters, with toString giving the JSON form via StringHelper.
 */
package com.taltevo.rest.aclink;

import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.util.StringHelper;

import java.util.List;

public class QueryDoorMessageCommand {

    public String hardwareId;
    public List<DoorMessage> inputs;
    public Byte urgent;

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public void setInputs(List<DoorMessage> inputs) {
        this.inputs = inputs;
    }

    public void setUrgent(Byte urgent) {
        this.urgent = urgent;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
