/*
 * Holds two Long identifiers, uid and id, plus a phone String and a nick name. The two Longs are
 * separate fields, and nothing here relates one to the other or checks the phone format.
 */
package com.taltevo.rest.servicehotline;

/**
 * Data of a customer service.
 */
public class CustomerServiceDto {
    public Long uid;
    public Long id;
    public String phone;
    public String nickName;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
