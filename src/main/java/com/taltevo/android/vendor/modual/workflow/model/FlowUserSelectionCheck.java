/*
 * Wraps a FlowUserSelectionDTO together with state held beside it: a check flag, a choose-all
 * flag, a text value and an optional ChoosenStaffData. The DTO and the extra state are set
 * independently and none of them is derived from another.
 */
package com.taltevo.android.vendor.modual.workflow.model;

import com.taltevo.rest.flow.FlowUserSelectionDTO;

public class FlowUserSelectionCheck {
    /**
     * False by default; read through isCkeck() and written through setCkeck().
     */
    private boolean isCkeck;
    private FlowUserSelectionDTO dto;
    /**
     * Null unless set; ChoosenStaffData has its own all-chosen flag, and nothing here keeps it in
     * step with isChooseAll.
     */
    private ChoosenStaffData extra;
    private String content;
    private boolean isChooseAll;

    public boolean isCkeck() {
        return isCkeck;
    }

    public void setCkeck(boolean ckeck) {
        isCkeck = ckeck;
    }

    public FlowUserSelectionDTO getDto() {
        return dto;
    }

    public void setDto(FlowUserSelectionDTO dto) {
        this.dto = dto;
    }

    public ChoosenStaffData getExtra() {
        return extra;
    }

    public void setExtra(ChoosenStaffData extra) {
        this.extra = extra;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChooseAll() {
        return isChooseAll;
    }

    public void setChooseAll(boolean chooseAll) {
        isChooseAll = chooseAll;
    }
}
