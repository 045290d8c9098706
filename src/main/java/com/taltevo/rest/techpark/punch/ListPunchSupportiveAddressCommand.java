package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the list punch supportive address request.
 */
public class ListPunchSupportiveAddressCommand {
    /**
     * The only input of this request. It is null when not sent.
     */
    public Long enterpriseId;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }
}
