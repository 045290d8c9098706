/*
 * Data holder pairing a contract's business data with denunciation details and a cost generation
 * method code. Fields are public and mirrored by plain getters and setters, so callers may read or
 * write either way. Nothing is validated or defaulted, so every field starts null after the no-arg
 * constructor.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class ChargeSettledFormContractDTO {
    /**
     * Nested object left null unless set, so readers must null-check it before reaching the
     * contract ids inside.
     */
    public ContractFormV2BusinessDataDTO businessData;
    public Long denunciationUid;
    public String denunciationName;
    public String denunciationReason;
    /**
     * java.sql.Timestamp, so it keeps sub-second precision along with the date.
     */
    public Timestamp denunciationTime;
    /**
     * Boxed Byte code, so null means no method was given, which differs from an explicit zero.
     */
    public Byte costGenerationMethod;

    public ChargeSettledFormContractDTO() {
    }

    public ContractFormV2BusinessDataDTO getBusinessData() {
        return businessData;
    }

    public Byte getCostGenerationMethod() {
        return costGenerationMethod;
    }

    public String getDenunciationName() {
        return denunciationName;
    }

    public String getDenunciationReason() {
        return denunciationReason;
    }

    public Timestamp getDenunciationTime() {
        return denunciationTime;
    }

    public Long getDenunciationUid() {
        return denunciationUid;
    }

    public void setBusinessData(ContractFormV2BusinessDataDTO businessData) {
        this.businessData = businessData;
    }

    public void setCostGenerationMethod(Byte costGenerationMethod) {
        this.costGenerationMethod = costGenerationMethod;
    }

    public void setDenunciationName(String denunciationName) {
        this.denunciationName = denunciationName;
    }

    public void setDenunciationReason(String denunciationReason) {
        this.denunciationReason = denunciationReason;
    }

    public void setDenunciationTime(Timestamp denunciationTime) {
        this.denunciationTime = denunciationTime;
    }

    public void setDenunciationUid(Long denunciationUid) {
        this.denunciationUid = denunciationUid;
    }

    /**
     * Returns StringHelper.toJsonString of this object instead of Object's default class-and-hash
     * text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
