/*
 * Result holding the list of ServiceAllianceProviderDTO; unlike the other list results it has no
 * next-page anchor.
 */
package com.taltevo.rest.yellowPage;

import java.util.List;

/**
 * Result of the list service alliance providers request.
 */
public class ListServiceAllianceProvidersResponse {
    public List<ServiceAllianceProviderDTO> providers;

    public List<ServiceAllianceProviderDTO> getProviders() {
        return providers;
    }

    public void setProviders(List<ServiceAllianceProviderDTO> providers) {
        this.providers = providers;
    }
}
