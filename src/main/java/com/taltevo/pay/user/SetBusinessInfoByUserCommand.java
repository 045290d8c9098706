/*
 * Requests that a user's business information be saved, optionally submitting it for certification
 * as commitFlag selects.
 */
package com.taltevo.pay.user;

import javax.validation.constraints.NotNull;

public class SetBusinessInfoByUserCommand {
    @NotNull
    private Long userId;
    @NotNull
    private BusinessInfo businessInfo;
  //1 :提交认证  0 ： 不提交
    private Integer commitFlag;
    
    
    public BusinessInfo getBusinessInfo() {
        return businessInfo;
    }
    public void setBusinessInfo(BusinessInfo businessInfo) {
        this.businessInfo = businessInfo;
    }
    public Integer getCommitFlag() {
        return commitFlag;
    }
    /**
     * Unlike userId and businessInfo, this field has no NotNull, so a null flag passes validation.
     */
    public void setCommitFlag(Integer commitFlag) {
        this.commitFlag = commitFlag;
    }
    public Long getUserId() {
        return userId;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    
    
}
