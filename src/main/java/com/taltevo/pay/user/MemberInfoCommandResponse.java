/*
 * Gathers what is returned about one member: its ids, type and status codes, phone, settlement
 * type and fee, and slots for a personal and a business profile. It is a plain holder with no
 * validation or conversion, and each getter returns whatever its setter last stored.
 */
package com.taltevo.pay.user;

public class MemberInfoCommandResponse {
    //会员ID
    private String bizUserId;
    // 用户类型
    private Integer userType;
    private String identifierToken;
    //个人会员信息
    private PersonUser personUser;
    //商户会员信息
    private BusinessUser businessUser;
    private String phone;
    private Integer settlementType;
    /**
     * Stored as a Double, so values such as 0.1 are binary floating-point approximations.
     */
    private Double fee;
    private Integer createStep;
    private Integer userStatus;
    private Long payUserId;
    /**
     * SignContract defines 0 as not signed and 1 as signed; this field keeps the raw Integer, so
     * null stays distinct from either.
     */
    private Integer signContract;
    /**
     * Raw Integer for the codes PaymentPassword defines, 0 for without and 1 for with; it flags
     * the setting and holds no password.
     */
    private Integer paymentPassword;

    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getBizUserId() {
        return bizUserId;
    }
    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }
    public Integer getUserType() {
        return userType;
    }
    public void setUserType(Integer userType) {
        this.userType = userType;
    }
    public PersonUser getPersonUser() {
        return personUser;
    }
    public void setPersonUser(PersonUser personUser) {
        this.personUser = personUser;
    }
    public BusinessUser getBusinessUser() {
        return businessUser;
    }
    public void setBusinessUser(BusinessUser businessUser) {
        this.businessUser = businessUser;
    }
    public String getIdentifierToken() {
        return identifierToken;
    }
    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }
    public Integer getSettlementType() {
        return settlementType;
    }
    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }
    public Double getFee() {
        return fee;
    }
    public void setFee(Double fee) {
        this.fee = fee;
    }
    public Integer getCreateStep() {
        return createStep;
    }
    public void setCreateStep(Integer createStep) {
        this.createStep = createStep;
    }
    public Integer getUserStatus() {
        return userStatus;
    }
    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }
    public Long getPayUserId() {
        return payUserId;
    }
    public void setPayUserId(Long payUserId) {
        this.payUserId = payUserId;
    }
    public Integer getSignContract() {
        return signContract;
    }
    public void setSignContract(Integer signContract) {
        this.signContract = signContract;
    }
    public Integer getPaymentPassword() {
        return paymentPassword;
    }
    public void setPaymentPassword(Integer paymentPassword) {
        this.paymentPassword = paymentPassword;
    }
}
