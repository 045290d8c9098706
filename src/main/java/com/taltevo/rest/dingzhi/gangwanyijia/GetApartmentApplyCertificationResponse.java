/*
 * Carries one attachment DTO as the certification result, and toString renders the object as JSON
 * through StringHelper.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

public class GetApartmentApplyCertificationResponse {

    /**
     * Null until setAttachmentDTO is called.
     */
    public GangwanyijiaApartmentApplyAttachmentsDTO attachmentDTO;

    public GangwanyijiaApartmentApplyAttachmentsDTO getAttachmentDTO() {
        return attachmentDTO;
    }

    public void setAttachmentDTO(GangwanyijiaApartmentApplyAttachmentsDTO attachmentDTO) {
        this.attachmentDTO = attachmentDTO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
