/*
 * Describes one customer-service agent in full: identity, contact and avatar fields, the
 * namespaceId, ownerType and ownerId scope fields, an uploaded file name, and the list of hotline
 * addresses linked to the agent. Plain public fields are paired with getters and setters that read
 * and write them directly, with no checks or copies.
 */
package com.taltevo.rest.servicehotline;

import java.util.ArrayList;
import java.util.List;

public class GetCustomerServiceResponse {

    public String nickName;
    //头像URI
    public String avatarUri;
    //头像URL
    public String avatarUrl;
    /**
     * Boxed, so an absent namespace stays null rather than turning into 0.
     */
    public Integer namespaceId;
    //专员用户号
    public Long uid;
    //客服专员id
    public Long id;
    public String userName;
    public String phone;
    //客服专员可负责的区域
    public String responsibilityArea;
    /**
     * Paired with ownerId below, but the two are set separately and neither is validated here, so
     * any string is accepted.
     */
    public String ownerType;
    public Long ownerId;
    //上传的文件名称
    public String fileName;
    // 客服专员关联的房源
    public List<HotlineAddressDto> addressList = new ArrayList<>();

    /**
     * Returns the list itself, not a copy, so a caller that adds to it changes this response.
     * Before any setter call it is the empty list created at the field.
     */
    public List<HotlineAddressDto> getAddressList() {
        return addressList;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getPhone() {
        return phone;
    }

    public String getResponsibilityArea() {
        return responsibilityArea;
    }

    public Long getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Replaces the list reference; passing null makes getAddressList return null instead of the
     * empty default.
     */
    public void setAddressList(List<HotlineAddressDto> addressList) {
        this.addressList = addressList;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setResponsibilityArea(String responsibilityArea) {
        this.responsibilityArea = responsibilityArea;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
