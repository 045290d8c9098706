/*
 * Id and name of one provider, the element of ListServiceAllianceProvidersResponse.providers; both
 * fields stay null if the JSON omits them.
 */
package com.taltevo.rest.yellowPage;

/**
 * Data of a service alliance provider.
 */
public class ServiceAllianceProviderDTO {
    public Long id;
    public String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
