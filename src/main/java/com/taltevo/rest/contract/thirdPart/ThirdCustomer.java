/*
 * Holder for a customer record exchanged with a third party: ids for the customer and community, a
 * name, a namespace group and token, and contact details. Every field is public, nullable and
 * unchecked, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

public class ThirdCustomer {
    /**
     * customerId is a boxed Long, so an unset value is null rather than 0.
     */
    public Long customerId;
    public String customerName;
    public Long communityId;
    public String namespaceCustomerGroup;
    /**
     * A plain String with no masking in this class; toString passes the whole object, this field
     * included, to StringHelper.toJsonString.
     */
    public String namespaceCustomerToken;

    /**
     * mail, connector and connectorPhone are free text; no format is enforced for an email address
     * or a phone number.
     */
    public String mail;
    public String connector;
    public String connectorPhone;

    public ThirdCustomer() {
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getConnector() {
        return connector;
    }

    public String getConnectorPhone() {
        return connectorPhone;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMail() {
        return mail;
    }

    public String getNamespaceCustomerGroup() {
        return namespaceCustomerGroup;
    }

    public String getNamespaceCustomerToken() {
        return namespaceCustomerToken;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setConnector(String connector) {
        this.connector = connector;
    }

    public void setConnectorPhone(String connectorPhone) {
        this.connectorPhone = connectorPhone;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setNamespaceCustomerGroup(String namespaceCustomerGroup) {
        this.namespaceCustomerGroup = namespaceCustomerGroup;
    }

    public void setNamespaceCustomerToken(String namespaceCustomerToken) {
        this.namespaceCustomerToken = namespaceCustomerToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
