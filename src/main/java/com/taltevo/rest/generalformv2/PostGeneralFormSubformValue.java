/*
 * Carries a subform field's value as a list of PostGeneralFormSubformValueItem entries. The list
 * is reachable directly or through accessors and is stored without copying or validation, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PostGeneralFormSubformValue {

    @ItemType(PostGeneralFormSubformValueItem.class)
    public List<PostGeneralFormSubformValueItem> subForms;

    public List<PostGeneralFormSubformValueItem> getSubForms() {
        return subForms;
    }

    public void setSubForms(List<PostGeneralFormSubformValueItem> subForms) {
        this.subForms = subForms;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
