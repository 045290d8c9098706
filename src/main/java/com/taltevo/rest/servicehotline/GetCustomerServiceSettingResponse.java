/*
 * Holds one customer-service settings record: its id, owner and namespace, a welcome message, a
 * public-service switch and an out-time value. Each is a plain field with direct accessors.
 */
package com.taltevo.rest.servicehotline;

public class GetCustomerServiceSettingResponse {

    public Long id;
    public Long ownerId;
    public Integer namespaceId;
    public String welcomeMessage;
    /**
     * Stored as a boxed byte code. The values it may take are not fixed here, and null means
     * unset.
     */
    public Byte openPublicService;
    /**
     * Integer with no unit given in this class, and nothing here bounds it.
     */
    public Integer outTime;

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getOpenPublicService() {
        return openPublicService;
    }

    public Integer getOutTime() {
        return outTime;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOpenPublicService(Byte openPublicService) {
        this.openPublicService = openPublicService;
    }

    public void setOutTime(Integer outTime) {
        this.outTime = outTime;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }
}
