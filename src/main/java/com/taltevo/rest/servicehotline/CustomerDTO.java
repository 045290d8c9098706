/*
 * Holds a customer's Long id and nick name with plain accessors; these are two of the four fields
 * in CustomerServiceDto, which adds uid and phone.
 */
package com.taltevo.rest.servicehotline;

/**
 * Data of a customer.
 */
public class CustomerDTO {
    public Long id;
    public String nickName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
