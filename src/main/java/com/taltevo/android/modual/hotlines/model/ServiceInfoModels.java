/*
 * Plain holder for customer-service contact data: ids, avatar url and phone. Both constructors are
 * public; the no-argument one leaves every field null.
 */
package com.taltevo.android.modual.hotlines.model;

public class ServiceInfoModels {

    public Long id;
    public String serviceAvatarUrl;
    public String phone;
    public Long userId;

    public ServiceInfoModels() {

    }

    /**
     * The argument order puts userId before id, which differs from the field order, so callers
     * must pass them in this order.
     */
    public ServiceInfoModels(Long userId, Long id, String serviceAvatarUrl, String phone) {
        this.userId = userId;
        this.id = id;
        this.serviceAvatarUrl = serviceAvatarUrl;
        this.phone = phone;
    }

    public Long getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getServiceAvatarUrl() {
        return serviceAvatarUrl;
    }

    public Long getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setServiceAvatarUrl(String serviceAvatarUrl) {
        this.serviceAvatarUrl = serviceAvatarUrl;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
