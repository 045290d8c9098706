/*
 * Holds the files of a posted approval form field as a list of uri and name DTOs next to a list of
 * url strings. Both fields are declared as the concrete ArrayList type, so setters accept only
 * ArrayList instances and not other List kinds.
 */
package com.taltevo.rest.general_approval;

import java.util.ArrayList;

/**
 * Post approval form file value.
 */
public class PostApprovalFormFileValue {
    public ArrayList<PostApprovalFormFileDTO> files;
    public ArrayList<String> urls;

    public ArrayList<PostApprovalFormFileDTO> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<PostApprovalFormFileDTO> files) {
        this.files = files;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }
}
