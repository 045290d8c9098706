/*
 * Carries a batch lookup of users by phone number: the list of phones, a namespace selector, and a
 * flag for whether data is cleared, with 0 for no and 1 for yes.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

import java.util.List;

public class FindUsersByPhoneCommand {
    /**
     * Null and empty lists are both representable; the command itself does not tell them apart.
     */
    public List<String> phones;

    //1：为物业中台 2：表示 macaw
    public Integer namespaceId;

    //是否清空数据，0 不,1 是
    public Byte clear;
    public Byte getClear() {
        return clear;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setClear(Byte clear) {
        this.clear = clear;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }
}
