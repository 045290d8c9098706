/*
 * Request that pairs a merchant id with a member type byte for a membership level lookup. Neither
 * field carries a validation annotation, so both may be null.
 */
package com.taltevo.rest.promotion.member;

public class GetMembershipLevelCommand {
    /**
     * 商户id
     */
    public Long merchantId;
    /**
     * 会员类型
     */
    public Byte memberType;

    public Byte getMemberType() {
        return memberType;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMemberType(Byte memberType) {
        this.memberType = memberType;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
