/*
 * Request for updating a form print template by id, with an optional new name and contents string.
 * Only formPrintTemplateId is @NotNull. The setters do not check or normalise their input, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * 	   <li>formPrintTemplateId: 表单打印模板id: formPrintTemplateId</li>
 *     <li>name: 表单打印模板名称: name</li>
 *     <li>contents: 逻辑表达式: contents</li>
 * </ul>
 */
public class UpdateGeneralFormPrintTemplateCommand {

    /**
     * Bean Validation rejects a null id when the object is validated, while name and contents may
     * stay null.
     */
    @NotNull
    public Long formPrintTemplateId;
    public String name;
    /**
     * Plain String; nothing here parses or checks the expression text.
     */
    public String contents;

    public String getContents() {
        return contents;
    }

    public Long getFormPrintTemplateId() {
        return formPrintTemplateId;
    }

    public String getName() {
        return name;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setFormPrintTemplateId(Long formPrintTemplateId) {
        this.formPrintTemplateId = formPrintTemplateId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
