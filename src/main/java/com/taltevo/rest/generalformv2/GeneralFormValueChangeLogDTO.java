/*
 * Wraps a list of value change records in one field, records, which is null until set and handed
 * out by reference; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormValueChangeLogDTO {
    @ItemType(GeneralFormValueChangeRecord.class)
    public List<GeneralFormValueChangeRecord> records;

    public List<GeneralFormValueChangeRecord> getRecords() {
        return records;
    }

    public void setRecords(List<GeneralFormValueChangeRecord> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
