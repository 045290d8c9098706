/*
 * Holds one entry of a pay-user listing as public fields with matching getters and setters, and
 * prints itself as JSON by handing itself to StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.merchant;

import com.taltevo.util.StringHelper;

public class GetPayUserListByMerchantDTO {

    /**
     * userType and registerStatus are Integer codes; this class places no limit on their values,
     * and either is null when unset.
     */
    public Integer userType;
    public String userName;
    public String accountCode;
    public String userAliasName;
    public String identifierToken;
    public Integer registerStatus;
    public String remark;
    /**
     * id is a boxed Long, so compare it with equals rather than ==.
     */
    public Long id;
    public Integer createStep;

    public String getAccountCode() {
        return accountCode;
    }

    public Integer getCreateStep() {
        return createStep;
    }

    public Long getId() {
        return id;
    }

    public String getIdentifierToken() {
        return identifierToken;
    }

    public Integer getRegisterStatus() {
        return registerStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserAliasName() {
        return userAliasName;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setCreateStep(Integer createStep) {
        this.createStep = createStep;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public void setRegisterStatus(Integer registerStatus) {
        this.registerStatus = registerStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserAliasName(String userAliasName) {
        this.userAliasName = userAliasName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * Because toString delegates to StringHelper.toJsonString, logging this object or joining it
     * into a string gives its JSON form instead of the default class-and-hash text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
