/*
 * Bundles the three results of a lookup by conversation: the customer, the conversation's address
 * and the customer-service agent. Each part is a public field with a matching getter and setter,
 * so either route reads the same value. Nothing is set by default, so any part left unfilled stays
 * null.
 */
package com.taltevo.rest.servicehotline;

public class GetCustomerServiceByConversationIdResponse {
    public CustomerDTO customerInfo;
    public ConversationAddressDTO conversationAddressDTO;
    public CustomerServiceDto customerServiceInfo;

    public ConversationAddressDTO getConversationAddressDTO() {
        return conversationAddressDTO;
    }

    public CustomerDTO getCustomerInfo() {
        return customerInfo;
    }

    public CustomerServiceDto getCustomerServiceInfo() {
        return customerServiceInfo;
    }

    public void setConversationAddressDTO(ConversationAddressDTO conversationAddressDTO) {
        this.conversationAddressDTO = conversationAddressDTO;
    }

    public void setCustomerInfo(CustomerDTO customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setCustomerServiceInfo(CustomerServiceDto customerServiceInfo) {
        this.customerServiceInfo = customerServiceInfo;
    }
}
