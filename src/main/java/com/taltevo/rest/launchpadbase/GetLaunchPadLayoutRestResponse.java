package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;

/**
 * Reply envelope of the get launch pad layout request.
 */
public class GetLaunchPadLayoutRestResponse extends RestResponseBase {
    /**
     * Uses LaunchPadLayoutDTO from the launchpad package, the same payload as the
     * last-by-version-code reply.
     */
    public LaunchPadLayoutDTO response;

    public LaunchPadLayoutDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchPadLayoutDTO response) {
        this.response = response;
    }
}
