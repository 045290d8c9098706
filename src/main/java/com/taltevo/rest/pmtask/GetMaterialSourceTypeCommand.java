package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Request of the get material source type call.
 */
public class GetMaterialSourceTypeCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
