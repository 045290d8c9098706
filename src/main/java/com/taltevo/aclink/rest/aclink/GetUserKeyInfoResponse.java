/*
 * Gathers what a key allows: a Byte flag for each open method, count and duration limits, the
 * remaining opens, the QR key as a DoorAccessQRKeyDTO and the code authorization as a DoorAuthDTO.
 * It also holds custom fields, extra actions and name/value auth info. Every field is read through
 * a getter and none has a setter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetUserKeyInfoResponse {

    public List<KeyAuthInfoDTO> authInfo;
    public String blueToothSecret;
    public List<AclinkFormTitlesDTO> customFields;
    public List<AclinkKeyExtraActionsDTO> extraActions;
    /**
     * These flags are Byte, not boolean, so each can be null as well as a value; unboxing a null
     * flag throws NullPointerException.
     */
    public Byte isAuthByCount;
    public Byte isSupportBt;
    public Byte isSupportCard;
    public Byte isSupportCodeOpen;
    public Byte isSupportFaceOpen;
    public Byte isSupportQR;
    public Byte isSupportRemote;
    public Byte isSupportTempAuth;
    /**
     * maxAuthCount and maxAuthDay sit beside maxCount and maxDuration as separate fields, and
     * nothing here links them or checks one against another.
     */
    public Integer maxAuthCount;
    public Integer maxAuthDay;
    public Integer maxCount;
    public Integer maxDuration;
    public Integer openRemainCount;
    /**
     * qrInfo and codeInfo hold whole DTOs that stay null until assigned, so each must be checked
     * before its getters are called.
     */
    public DoorAccessQRKeyDTO qrInfo;
    public DoorAuthDTO codeInfo;

    public List<KeyAuthInfoDTO> getAuthInfo() {
        return authInfo;
    }

    public String getBlueToothSecret() {
        return blueToothSecret;
    }

    public List<AclinkFormTitlesDTO> getCustomFields() {
        return customFields;
    }

    public List<AclinkKeyExtraActionsDTO> getExtraActions() {
        return extraActions;
    }

    public Byte getIsAuthByCount() {
        return isAuthByCount;
    }

    public Byte getIsSupportBt() {
        return isSupportBt;
    }

    public Byte getIsSupportCard() {
        return isSupportCard;
    }

    public Byte getIsSupportCodeOpen() {
        return isSupportCodeOpen;
    }

    public Byte getIsSupportFaceOpen() {
        return isSupportFaceOpen;
    }

    public Byte getIsSupportQR() {
        return isSupportQR;
    }

    public Byte getIsSupportRemote() {
        return isSupportRemote;
    }

    public Byte getIsSupportTempAuth() {
        return isSupportTempAuth;
    }

    public Integer getMaxAuthCount() {
        return maxAuthCount;
    }

    public Integer getMaxAuthDay() {
        return maxAuthDay;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public Integer getMaxDuration() {
        return maxDuration;
    }

    public Integer getOpenRemainCount() {
        return openRemainCount;
    }

    public DoorAccessQRKeyDTO getQrInfo() {
        return qrInfo;
    }

    public DoorAuthDTO getCodeInfo() {
        return codeInfo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
