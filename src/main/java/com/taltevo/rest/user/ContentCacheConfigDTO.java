/*
 * Holds a list of parameter names to ignore for content caching; the setter keeps the caller's
 * list as it is, without copying.
 */
package com.taltevo.rest.user;

import java.util.List;

public class ContentCacheConfigDTO {
    public List<String> ignoreParameters;

    public List<String> getIgnoreParameters() {
        return ignoreParameters;
    }

    public void setIgnoreParameters(List<String> ignoreParameters) {
        this.ignoreParameters = ignoreParameters;
    }
}
