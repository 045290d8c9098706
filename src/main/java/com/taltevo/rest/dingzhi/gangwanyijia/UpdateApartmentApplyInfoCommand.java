/*
 * Groups an apply-info DTO with its attachment and co-applicant lists into a single update
 * request. No field is annotated or initialised, so any of the three may arrive null, and a null
 * list and an empty list reach the handler as different values.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateApartmentApplyInfoCommand {
    public List<GangwanyijiaApartmentApplyAttachmentsDTO> attachments;
    public List<GangwanyijiaApartmentCoApplicantsDTO> coApplicants;
    public GangwanyijiaApartmentApplyInfoDTO infoDTO;

    public List<GangwanyijiaApartmentApplyAttachmentsDTO> getAttachments() {
        return attachments;
    }

    public List<GangwanyijiaApartmentCoApplicantsDTO> getCoApplicants() {
        return coApplicants;
    }

    public GangwanyijiaApartmentApplyInfoDTO getInfoDTO() {
        return infoDTO;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show through this command.
     */
    public void setAttachments(List<GangwanyijiaApartmentApplyAttachmentsDTO> attachments) {
        this.attachments = attachments;
    }

    public void setCoApplicants(List<GangwanyijiaApartmentCoApplicantsDTO> coApplicants) {
        this.coApplicants = coApplicants;
    }

    public void setInfoDTO(GangwanyijiaApartmentApplyInfoDTO infoDTO) {
        this.infoDTO = infoDTO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
