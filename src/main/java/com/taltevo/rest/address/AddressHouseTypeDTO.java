/*
 * Describes one house type by its id, its name and a 0/1 flag for whether related data exists;
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

public class AddressHouseTypeDTO {

	public Long id;

	/**
	 * 户型名称
	 */
	public String typeName;
	
	/**
     * 是否 有关联的数据   
     * 0 无数据 ， 1 有数据
     */
    public Byte isHaveRelateData;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	
	
	public Byte getIsHaveRelateData() {
        return isHaveRelateData;
    }

    public void setIsHaveRelateData(Byte isHaveRelateData) {
        this.isHaveRelateData = isHaveRelateData;
    }

    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
