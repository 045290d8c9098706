package com.taltevo.rest.general_approval;

import com.taltevo.rest.generaltask.GeneralTaskFileValue;

import java.util.List;

/**
 * General form file value.
 */
public class GeneralFormFileValue {
    public List<GeneralTaskFileValue> files;

    public List<GeneralTaskFileValue> getFiles() {
        return files;
    }

    public void setFiles(List<GeneralTaskFileValue> files) {
        this.files = files;
    }
}
