/*
 * Carries the value of an image-type form field as a list of PostGeneralFormImageValueItem
 * entries, held in a field named files. The list is reachable directly or through its accessors,
 * and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PostGeneralFormImageValue {

    @ItemType(PostGeneralFormImageValueItem.class)
    public List<PostGeneralFormImageValueItem> files;

    public List<PostGeneralFormImageValueItem> getFiles() {
        return files;
    }

    public void setFiles(List<PostGeneralFormImageValueItem> files) {
        this.files = files;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
