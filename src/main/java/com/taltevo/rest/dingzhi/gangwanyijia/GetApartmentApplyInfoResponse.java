/*
 * Bundles one application's detail: the main info DTO plus lists of its attachments and
 * co-applicants. toString serialises the whole bundle as JSON through StringHelper.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetApartmentApplyInfoResponse {

    /**
     * Not initialised, so it stays null rather than empty until setAttachments is called.
     */
    public List<GangwanyijiaApartmentApplyAttachmentsDTO> attachments;

    /**
     * Likewise null until set, so an application with no co-applicants may carry null here instead
     * of an empty list.
     */
    public List<GangwanyijiaApartmentCoApplicantsDTO> coApplicants;

    public GangwanyijiaApartmentApplyInfoDTO infoDTO;

    public GetApartmentApplyInfoResponse() {
    }

    public List<GangwanyijiaApartmentApplyAttachmentsDTO> getAttachments() {
        return attachments;
    }

    public List<GangwanyijiaApartmentCoApplicantsDTO> getCoApplicants() {
        return coApplicants;
    }

    public GangwanyijiaApartmentApplyInfoDTO getInfoDTO() {
        return infoDTO;
    }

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
