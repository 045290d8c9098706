/*
 * Request for updating a form definition. It holds the form id and new field list, three
 * permission flags, a layout type and a free-form attribute string. Only formId is annotated
 * @NotNull. Each flag is a boxed Byte and may be null, with no range check on any of them. Setters
 * store their input as given, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * <p>formId: 表单id</p>
 * <p>formFields: 字段内容</p>
 * <p>modifyFlag: 刚创建的表单不允许修改，0-不允许修改，1-允许修改</p>
 * <p>deleteFlag: 刚创建的表单不允许删除，0-不允许删除，1-允许删除</p>
 * <p>formValueSearchFlag: 刚创建的表单不允许被搜索，0-不允许被搜索，1-允许被搜索</p>
 * <p>editLayoutType: 页面布局编辑类型: 0-没有设置，1-列表和详情分别处理，2-统一处理 </p>
 * <p>formAttribute: 表单的其它属性</p>
 */
public class UpdateGeneralFormCommand {

    /**
     * Bean Validation rejects null here only when the object is validated.
     */
    @NotNull
    public Long formId;

    @ItemType(GeneralFormFieldDTO.class)
    public List<GeneralFormFieldDTO> formFields;

    //刚创建的表单不允许修改，0-不允许修改，1-允许修改
    public Byte modifyFlag;

    //刚创建的表单不允许删除，0-不允许删除，1-允许删除
    public Byte deleteFlag;

    //刚创建的表单不允许被搜索，0-不允许被搜索，1-允许被搜索
    public Byte formValueSearchFlag;

    /**
     * Boxed Byte; any value, including null, is stored with no check against the documented layout
     * types.
     */
    public Byte editLayoutType;

    /**
     * Free-form String; no structure is parsed or enforced here.
     */
    public String formAttribute;

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public Byte getEditLayoutType() {
        return editLayoutType;
    }

    public String getFormAttribute() {
        return formAttribute;
    }

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public Long getFormId() {
        return formId;
    }

    public Byte getFormValueSearchFlag() {
        return formValueSearchFlag;
    }

    public Byte getModifyFlag() {
        return modifyFlag;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setEditLayoutType(Byte editLayoutType) {
        this.editLayoutType = editLayoutType;
    }

    public void setFormAttribute(String formAttribute) {
        this.formAttribute = formAttribute;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list reach this command.
     */
    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setFormValueSearchFlag(Byte formValueSearchFlag) {
        this.formValueSearchFlag = formValueSearchFlag;
    }

    public void setModifyFlag(Byte modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
