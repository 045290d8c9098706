/*
 * Records one field's change between two form values: the change type code, old and new field
 * states as GeneralFormFieldDTO, and the detail ids of the old and new values. The three-argument
 * constructor sets only the code and ids, so the field states come through setters or direct
 * assignment; toString emits JSON via StringHelper.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class GeneralFormFieldValueChangeDTO {

    public GeneralFormFieldDTO newFieldValue;

    public GeneralFormFieldDTO oldFieldValue;

    /**
     * Holds a GeneralFormFieldValueChangeType code; that enum's fromCode takes a primitive byte,
     * so a null here must be handled before decoding.
     */
    public Byte changeType;

    public Long oldValueDetailId;

    public Long newValueDetailId;

    public GeneralFormFieldValueChangeDTO() {
    }

    public GeneralFormFieldValueChangeDTO(Byte changeType, Long oldValueDetailId, Long newValueDetailId) {
        this.changeType = changeType;
        this.oldValueDetailId = oldValueDetailId;
        this.newValueDetailId = newValueDetailId;
    }

    public Byte getChangeType() {
        return changeType;
    }

    public GeneralFormFieldDTO getNewFieldValue() {
        return newFieldValue;
    }

    public Long getNewValueDetailId() {
        return newValueDetailId;
    }

    public GeneralFormFieldDTO getOldFieldValue() {
        return oldFieldValue;
    }

    public Long getOldValueDetailId() {
        return oldValueDetailId;
    }

    public void setChangeType(Byte changeType) {
        this.changeType = changeType;
    }

    public void setNewFieldValue(GeneralFormFieldDTO newFieldValue) {
        this.newFieldValue = newFieldValue;
    }

    public void setNewValueDetailId(Long newValueDetailId) {
        this.newValueDetailId = newValueDetailId;
    }

    public void setOldFieldValue(GeneralFormFieldDTO oldFieldValue) {
        this.oldFieldValue = oldFieldValue;
    }

    public void setOldValueDetailId(Long oldValueDetailId) {
        this.oldValueDetailId = oldValueDetailId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
