package com.taltevo.rest.poll;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * Reply envelope of the show result request.
 */
public class ShowResultRestResponse extends RestResponseBase {
    public List<PollItemDTO> response;

    public List<PollItemDTO> getResponse() {
        return response;
    }

    public void setResponse(List<PollItemDTO> response) {
        this.response = response;
    }
}
