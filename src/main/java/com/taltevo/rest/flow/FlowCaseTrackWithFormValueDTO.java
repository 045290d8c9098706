/*
 * Pairs one general form value with the list of track records of a flow case, and each record may
 * carry its own form fields. It is a plain bean that toString renders as JSON.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class FlowCaseTrackWithFormValueDTO {

    public GeneralFormValueDTO formValue;

    /**
     * Gives ItemType the element class because the List's type argument is erased at runtime.
     */
    @ItemType(FlowCaseTrackWithFormValueRecord.class)
    public List<FlowCaseTrackWithFormValueRecord> records;

    public void setFormValue(GeneralFormValueDTO formValue) {
        this.formValue = formValue;
    }

    public void setRecords(
        List<FlowCaseTrackWithFormValueRecord> records) {
        this.records = records;
    }

    public GeneralFormValueDTO getFormValue() {
        return formValue;
    }

    public List<FlowCaseTrackWithFormValueRecord> getRecords() {
        return records;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
