/*
 * Holds export settings: a file name, a size, and two byte flags for current-form-only and file
 * inclusion. Fields are public, so the setters are optional, and the no-argument constructor
 * leaves all four null.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class GeneralFormValuesExportSettingDTO {
    public String fileName;
    public Integer size;
    public Byte currentFormOnly;
    public Byte includeFile;

    public GeneralFormValuesExportSettingDTO() {
    }

    public Byte getCurrentFormOnly() {
        return currentFormOnly;
    }

    public String getFileName() {
        return fileName;
    }

    public Byte getIncludeFile() {
        return includeFile;
    }

    public Integer getSize() {
        return size;
    }

    public void setCurrentFormOnly(Byte currentFormOnly) {
        this.currentFormOnly = currentFormOnly;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIncludeFile(Byte includeFile) {
        this.includeFile = includeFile;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Arguments are assigned in declaration order; currentFormOnly and includeFile are both Byte,
     * so swapping them at a call site still compiles and silently exchanges the two flags.
     */
    public GeneralFormValuesExportSettingDTO(String fileName, Integer size, Byte currentFormOnly, Byte includeFile) {
        this.fileName = fileName;
        this.size = size;
        this.currentFormOnly = currentFormOnly;
        this.includeFile = includeFile;
    }
}
