/*
 * Wraps a list of TemplateWordDTO entries as a response, with @ItemType naming the element class
 * that the list's erased generic type cannot carry at runtime.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class TemplateWordExistResponse {

    @ItemType(TemplateWordDTO.class)
    public List<TemplateWordDTO> templateWords;

    public List<TemplateWordDTO> getTemplateWords() {
        return templateWords;
    }

    public void setTemplateWords(List<TemplateWordDTO> templateWords) {
        this.templateWords = templateWords;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
