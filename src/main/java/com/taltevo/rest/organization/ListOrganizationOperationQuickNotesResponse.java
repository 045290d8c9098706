package com.taltevo.rest.organization;

import java.util.List;

/**
 * Reply of the list organization operation quick notes request.
 */
public class ListOrganizationOperationQuickNotesResponse {
    /**
     * dtos may be null. The getter and setter share the same list reference.
     */
    public List<OrganizationOperationQuickNoteDTO> dtos;

    public List<OrganizationOperationQuickNoteDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<OrganizationOperationQuickNoteDTO> dtos) {
        this.dtos = dtos;
    }
}
