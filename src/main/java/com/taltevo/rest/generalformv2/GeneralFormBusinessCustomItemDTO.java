/*
 * Describes one configurable business field of a general form: its custom type, display name,
 * count limit, visibility, required and readonly flags, layout, and extra text. toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormBusinessCustomItemDTO {
	// 自定义字段对应的枚举type
	public String customType;        
	// 字段名称
	public String name;       
	// 限制个数
	public Long limitNumber;  
	// 显示标志 1 显示 0 隐藏
	public Byte showFlag;     
	// 客户端显示的字段，行业、场地、类型
	public String fieldName;  
	// 字段的类标识
	public String fieldType;  
	// 是否必填
	public Byte requiredFlag; 
	// 字段的额外补充说明
	public String fieldExtra; 
	// 星级标准字段认证类字段的附件
	public List<String> hideProperties; 
	// 标注该字段在客户端的展示方式
	public Byte layoutSetting;
	// 标志这个字段是否在表单配置的时候
	public Byte readonly;
	
	
	/**
	 * Leaves all eleven fields null.
	 */
	public GeneralFormBusinessCustomItemDTO() {
		super();
	}
	public String getCustomType() {
		return customType;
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
	/**
	 * Returns the stored list itself, so a caller that modifies it changes this object's state.
	 */
	public List<String> getHideProperties() {
		return hideProperties;
	}
	public Byte getLayoutSetting() {
		return layoutSetting;
	}
	/**
	 * A boxed Long, so an unset limit is null rather than 0.
	 */
	public Long getLimitNumber() {
		return limitNumber;
	}
	public String getName() {
		return name;
	}
	public Byte getReadonly() {
		return readonly;
	}
	public Byte getRequiredFlag() {
		return requiredFlag;
	}
	/**
	 * showFlag, requiredFlag, layoutSetting and readonly are boxed Bytes, so null is a possible
	 * value distinct from 0.
	 */
	public Byte getShowFlag() {
		return showFlag;
	}
	public void setCustomType(String customType) {
		this.customType = customType;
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
	/**
	 * Keeps the caller's list reference without copying it.
	 */
	public void setHideProperties(List<String> hideProperties) {
		this.hideProperties = hideProperties;
	}
	public void setLayoutSetting(Byte layoutSetting) {
		this.layoutSetting = layoutSetting;
	}
	public void setLimitNumber(Long limitNumber) {
		this.limitNumber = limitNumber;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setReadonly(Byte readonly) {
		this.readonly = readonly;
	}
	public void setRequiredFlag(Byte requiredFlag) {
		this.requiredFlag = requiredFlag;
	}
	public void setShowFlag(Byte showFlag) {
		this.showFlag = showFlag;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	/**
	 * Sets only customType, name, limitNumber and showFlag, and the other seven fields stay null.
	 * Callers that need fieldName, fieldType, requiredFlag or the rest must set them afterwards.
	 */
	public GeneralFormBusinessCustomItemDTO(String customType, String name,
			Long limitNumber, Byte showFlag) {
		super();
		this.customType = customType;
		this.name = name;
		this.limitNumber = limitNumber;
		this.showFlag = showFlag;
	}
}
