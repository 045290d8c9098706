/*
 * Pairs a button title with a list of FieldDTO entries that make up a request template.
 */
package com.taltevo.rest.user;

import java.util.List;

/**
 * Data of a request template.
 */
public class RequestTemplateDTO {
    public String buttonTitle;
    /**
     * List kept by reference as given; null and empty are both accepted.
     */
    public List<FieldDTO> dtos;

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public List<FieldDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<FieldDTO> dtos) {
        this.dtos = dtos;
    }
}
