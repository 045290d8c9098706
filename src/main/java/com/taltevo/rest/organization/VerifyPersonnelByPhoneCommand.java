/*
 * Request parameters for checking a person by phone within an enterprise and namespace; all fields
 * are boxed and null until set, and nothing here validates them.
 */
package com.taltevo.rest.organization;

/**
 * Parameters of the verify personnel by phone request.
 */
public class VerifyPersonnelByPhoneCommand {
    public Long enterpriseId;
    public Integer namespaceId;
    /**
     * A String, so leading zeros or a plus sign survive unchanged.
     */
    public String phone;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
