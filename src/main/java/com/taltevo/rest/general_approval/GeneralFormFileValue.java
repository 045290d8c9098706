/*
 * Wraps one list of file entries; the accessors pass the same list reference in and out, and the
 * field stays null until set.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

/**
 * General form file value.
 */
public class GeneralFormFileValue {
    public List<GeneralFormFileValueDTO> files;

    public List<GeneralFormFileValueDTO> getFiles() {
        return files;
    }

    public void setFiles(List<GeneralFormFileValueDTO> files) {
        this.files = files;
    }
}
