/*
 * Pairs a FlowEvaluateResultDTO with a boolean flag through plain getters and setters.
 */
package com.taltevo.android.vendor.modual.workflow.model;

import com.taltevo.rest.flow.FlowEvaluateResultDTO;

public class FlowEvaluateResultCheck {

    /**
     * False until setEvaluate is called; the reader is isEvaluate() and the writer drops the "is"
     * prefix, following the usual bean naming for booleans.
     */
    private boolean isEvaluate;
    private FlowEvaluateResultDTO dto;

    public boolean isEvaluate() {
        return isEvaluate;
    }

    public void setEvaluate(boolean evaluate) {
        isEvaluate = evaluate;
    }

    public FlowEvaluateResultDTO getDto() {
        return dto;
    }

    public void setDto(FlowEvaluateResultDTO dto) {
        this.dto = dto;
    }
}
