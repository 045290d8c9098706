/*
 * Bundles card request settings: tip texts, each with its own Byte switch, the list of request
 * types, an agreement link, and a requested recharge type and month count. It is plain data with
 * public fields and accessors that store and return values directly.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Data of a parking request card config.
 */
public class ParkingRequestCardConfigDTO {
    public Byte cardTypeTipFlag;
    /**
     * Tip text and its switch are stored independently; nothing ensures the text is present when
     * the switch is set.
     */
    public String cardTypeTip;
    /**
     * The list reference is kept as given, so changes the caller makes to it after setRequestTypes
     * also change this object; both null and empty are accepted.
     */
    public List<ParkingCardRequestTypeDTO> requestTypes;
    public Byte cardRequestTipFlag;
    public String cardRequestTip;
    public Byte cardAgreementFlag;
    public String cardAgreementUrl;
    /**
     * Byte, the type ParkingRechargeType.fromCode decodes; an unknown value such as 9 yields null
     * there.
     */
    public Byte requestRechargeType;
    /**
     * Boxed Integer; unboxing it while it is unset throws NullPointerException.
     */
    public Integer requestMonthCount;

    public Byte getCardTypeTipFlag() {
        return cardTypeTipFlag;
    }

    public void setCardTypeTipFlag(Byte cardTypeTipFlag) {
        this.cardTypeTipFlag = cardTypeTipFlag;
    }

    public String getCardTypeTip() {
        return cardTypeTip;
    }

    public void setCardTypeTip(String cardTypeTip) {
        this.cardTypeTip = cardTypeTip;
    }

    public List<ParkingCardRequestTypeDTO> getRequestTypes() {
        return requestTypes;
    }

    public void setRequestTypes(List<ParkingCardRequestTypeDTO> requestTypes) {
        this.requestTypes = requestTypes;
    }

    public Byte getCardRequestTipFlag() {
        return cardRequestTipFlag;
    }

    public void setCardRequestTipFlag(Byte cardRequestTipFlag) {
        this.cardRequestTipFlag = cardRequestTipFlag;
    }

    public String getCardRequestTip() {
        return cardRequestTip;
    }

    public void setCardRequestTip(String cardRequestTip) {
        this.cardRequestTip = cardRequestTip;
    }

    public Byte getCardAgreementFlag() {
        return cardAgreementFlag;
    }

    public void setCardAgreementFlag(Byte cardAgreementFlag) {
        this.cardAgreementFlag = cardAgreementFlag;
    }

    public String getCardAgreementUrl() {
        return cardAgreementUrl;
    }

    public void setCardAgreementUrl(String cardAgreementUrl) {
        this.cardAgreementUrl = cardAgreementUrl;
    }

    public Byte getRequestRechargeType() {
        return requestRechargeType;
    }

    public void setRequestRechargeType(Byte requestRechargeType) {
        this.requestRechargeType = requestRechargeType;
    }

    public Integer getRequestMonthCount() {
        return requestMonthCount;
    }

    public void setRequestMonthCount(Integer requestMonthCount) {
        this.requestMonthCount = requestMonthCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
