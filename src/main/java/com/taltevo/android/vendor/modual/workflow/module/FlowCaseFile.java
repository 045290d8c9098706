/*
 * Holds a list of FlowCaseFileDTO entries; the setter keeps the passed list itself, the getter
 * returns it, and it is null until setFiles is called.
 */
package com.taltevo.android.vendor.modual.workflow.module;

import com.taltevo.rest.flow.FlowCaseFileDTO;

import java.util.ArrayList;

public class FlowCaseFile {
    private ArrayList<FlowCaseFileDTO> files;

    public ArrayList<FlowCaseFileDTO> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<FlowCaseFileDTO> files) {
        this.files = files;
    }
}
