package com.taltevo.rest.pusher;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.DeviceMessage;
import java.util.List;

/**
 * Reply envelope of the recent messages request.
 */
public class RecentMessagesRestResponse extends RestResponseBase {
    public List<DeviceMessage> response;

    public List<DeviceMessage> getResponse() {
        return response;
    }

    public void setResponse(List<DeviceMessage> response) {
        this.response = response;
    }
}
