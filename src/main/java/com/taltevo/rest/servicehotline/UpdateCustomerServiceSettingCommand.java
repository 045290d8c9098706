/*
 * Carries settings for a customer-service configuration scoped by namespace and owner: a timeout
 * value, a welcome message and a flag for the public service. Each field is a nullable boxed value
 * with a plain getter and setter and no checks.
 */
package com.taltevo.rest.servicehotline;

public class UpdateCustomerServiceSettingCommand {

    public Long id;

    public Integer namespaceId;

    public Long ownerId;

    /**
     * The Integer has no unit or range defined here; any int value or null is stored as given.
     */
    public Integer outTime;

    public String welcomeMessage;

    public Byte openPublicService;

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
