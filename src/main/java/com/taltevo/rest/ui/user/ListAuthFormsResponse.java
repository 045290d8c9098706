package com.taltevo.rest.ui.user;

import java.util.List;

/**
 * Result of the list auth forms request.
 */
public class ListAuthFormsResponse {
    public List<FormSourceDTO> sourceDto;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<FormSourceDTO> getSourceDto() {
        return sourceDto;
    }

    public void setSourceDto(List<FormSourceDTO> sourceDto) {
        this.sourceDto = sourceDto;
    }
}
