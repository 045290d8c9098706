/*
 * Describes one change entry: when it was made, by which user id, and the list of field value
 * changes it contains. Getters and setters pass the Timestamp and the list through unchanged, so
 * later changes to either object show through this record.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class GeneralFormValueChangeRecord {
    public Timestamp createTime;
    public Long createUid;

    @ItemType(GeneralFormFieldValueChangeDTO.class)
    public List<GeneralFormFieldValueChangeDTO> fieldValues;

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getCreateUid() {
        return createUid;
    }

    public List<GeneralFormFieldValueChangeDTO> getFieldValues() {
        return fieldValues;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreateUid(Long createUid) {
        this.createUid = createUid;
    }

    public void setFieldValues(List<GeneralFormFieldValueChangeDTO> fieldValues) {
        this.fieldValues = fieldValues;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
