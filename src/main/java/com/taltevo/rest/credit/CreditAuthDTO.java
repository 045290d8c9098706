/*
 * Data transfer object for a credit authorization record. Its id, owner user id and namespace are
 * marked @NotNull, and it also carries a user number, extra info, a contact phone, a credit name
 * and department, and a creation date. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.credit;

import com.taltevo.util.StringHelper;

import java.sql.Date;

import javax.validation.constraints.NotNull;

public class CreditAuthDTO {
    @NotNull
    public Long id;
    @NotNull
    public Long ownerUid;

    /**
     * userNumber is a String, so leading zeros or non-digit characters survive.
     */
    public String userNumber;
    /**
     * Free-form string; its content is not parsed here.
     */
    public String extraInfo;

    @NotNull
    public Integer namespaceId;
    public String contactPhone;
    public String creditName;
    public String creditDepartment;

    /**
     * A java.sql.Date, which is also what the getter and setter mean by the short name Date
     * through the import; a plain java.util.Date must be converted before it can be passed in.
     */
    public java.sql.Date createTime;

    public CreditAuthDTO() {
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreditDepartment() {
        return creditDepartment;
    }

    public String getCreditName() {
        return creditName;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerUid() {
        return ownerUid;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreditDepartment(String creditDepartment) {
        this.creditDepartment = creditDepartment;
    }

    public void setCreditName(String creditName) {
        this.creditName = creditName;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerUid(Long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
