/*
 * Carries the value of a file-type form field as a list of PostGeneralFormFileValueItem entries.
 * The list is reachable both as a public field and through its accessors, and toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PostGeneralFormFileValue {

    @ItemType(PostGeneralFormFileValueItem.class)
    public List<PostGeneralFormFileValueItem> files;

    public List<PostGeneralFormFileValueItem> getFiles() {
        return files;
    }

    public void setFiles(List<PostGeneralFormFileValueItem> files) {
        this.files = files;
    }


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
