/*
 * Describes one field of a general form: name, type and custom type, layout, value text, required,
 * readonly, modify and delete flags, extra text, status, identity id and category, plus display
 * name, description, visibility and data source strings. GeneralFormDTO keeps a list of these and
 * GeneralFormFieldValueChangeDTO pairs an old and a new one. Every field is a String, Byte or
 * Long, all Serializable, so default Java serialisation covers the whole object; toString emits
 * JSON through StringHelper.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class GeneralFormFieldDTO implements Serializable {

    /**
     * Fixes the serial stream version; changing it makes instances serialised earlier fail to
     * deserialise with InvalidClassException.
     */
    public static final long serialVersionUID = 762347391L;

    public String fieldName;

    public String fieldType;

    public String fieldCustomType;

    public Byte layoutSetting;

    public String fieldValue;

    public Byte requiredFlag;

    public Byte readonly;

    public Byte modifyFlag;

    public Byte deleteFlag;

    public String fieldExtra;

    public Byte status;

    public Long identityId;

    /**
     * Holds a GeneralFormFieldCategory code such as "common"; GeneralFormFieldCategory.fromCode
     * returns null for any other text.
     */
    public String fieldCategory;

    public GeneralFormFieldDTO() {
    }

    /**
     * Sets thirteen fields in parameter order; fieldDisplayName, fieldDesc, visibleType and
     * dataSourceType are not parameters and stay null until set.
     */
    public GeneralFormFieldDTO(String fieldName, String fieldType, String fieldCustomType, Byte layoutSetting,
                               String fieldValue, Byte requiredFlag, Byte readonly, Byte modifyFlag,
                               Byte deleteFlag, String fieldExtra, Byte status, Long identityId, String fieldCategory) {
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.fieldCustomType = fieldCustomType;
        this.layoutSetting = layoutSetting;
        this.fieldValue = fieldValue;
        this.requiredFlag = requiredFlag;
        this.readonly = readonly;
        this.modifyFlag = modifyFlag;
        this.deleteFlag = deleteFlag;
        this.fieldExtra = fieldExtra;
        this.status = status;
        this.identityId = identityId;
        this.fieldCategory = fieldCategory;
    }

    public Byte getDeleteFlag() {
		return deleteFlag;
	}

    public String getFieldCategory() {
        return fieldCategory;
    }

    public String getFieldCustomType() {
        return fieldCustomType;
    }

	public String getFieldExtra() {
		return fieldExtra;
	}

	public String getFieldName() {
        return fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public Byte getLayoutSetting() {
        return layoutSetting;
    }

    public Byte getModifyFlag() {
		return modifyFlag;
	}

    public Byte getReadonly() {
        return readonly;
    }

    public Byte getRequiredFlag() {
        return requiredFlag;
    }

    public Byte getStatus() {
		return status;
	}

    public void setDeleteFlag(Byte deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

    public void setFieldCategory(String fieldCategory) {
        this.fieldCategory = fieldCategory;
    }

    public void setFieldCustomType(String fieldCustomType) {
        this.fieldCustomType = fieldCustomType;
    }

    public void setFieldExtra(String fieldExtra) {
		this.fieldExtra = fieldExtra;
	}

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }

    public void setLayoutSetting(Byte layoutSetting) {
        this.layoutSetting = layoutSetting;
    }

    public void setModifyFlag(Byte modifyFlag) {
		this.modifyFlag = modifyFlag;
	}

    public void setReadonly(Byte readonly) {
        this.readonly = readonly;
    }

    public void setRequiredFlag(Byte requiredFlag) {
        this.requiredFlag = requiredFlag;
    }

    public void setStatus(Byte status) {
		this.status = status;
	}

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Declared after toString, like the three fields below, and outside the long constructor.
     */
    public String fieldDisplayName;

    public String getFieldDisplayName() {
        return fieldDisplayName;
    }

    public void setFieldDisplayName(String fieldDisplayName) {
        this.fieldDisplayName = fieldDisplayName;
    }

    public String fieldDesc;

    public String getFieldDesc() {
        return fieldDesc;
    }

    public void setFieldDesc(String fieldDesc) {
        this.fieldDesc = fieldDesc;
    }

    public String visibleType;

    public String getVisibleType() {
        return visibleType;
    }

    public void setVisibleType(String visibleType) {
        this.visibleType = visibleType;
    }

    public String dataSourceType;

    public String getDataSourceType() {
        return dataSourceType;
    }

    public void setDataSourceType(String dataSourceType) {
        this.dataSourceType = dataSourceType;
    }
}
