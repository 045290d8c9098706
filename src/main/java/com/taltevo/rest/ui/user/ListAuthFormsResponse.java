package com.taltevo.rest.ui.user;

import java.util.List;

public class ListAuthFormsResponse {
    public List<Object> sourceDto;

    public List<Object> getSourceDto() {
        return sourceDto;
    }

    public void setSourceDto(List<Object> sourceDto) {
        this.sourceDto = sourceDto;
    }
}
