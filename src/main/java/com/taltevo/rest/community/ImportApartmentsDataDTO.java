/*
 * Holds one row of apartment data for an import, with every value kept as a string. That covers
 * the apartment, its building, the floor values, address, both areas, room function, orientation,
 * house type, living status and investment type. The public fields and the getter and setter pairs
 * read and write the same values, and toString renders the row as JSON.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * Every field is a String, and nothing here parses or checks it. Values such as floorNumber,
 * apartmentFloor, floorStartNumber, floorEndNumber and areaSize may therefore be null, empty or
 * non-numeric text, and any conversion or range check belongs to the code that consumes the row.
 */
public class ImportApartmentsDataDTO {
	
	/**门牌名称*/
	public String apartment;
	
	/**楼栋名称*/
	public String buildingName;
	
	public String namespaceAddressType;
	
	public String namespaceAddressToken;
	
	/**楼层数*/
	public String floorNumber;
	
	/**所在楼层*/
	public String apartmentFloor;
	
	/**起始楼层*/
	public String floorStartNumber;
	
	/**结束楼层*/
	public String floorEndNumber;
	
	/**门牌地址*/
	public String address;
	
	/**使用面积*/
	public String areaSize;
    
    /**空间功能*/
	public String roomFunction;
	
	/**朝向*/
	public String orientation;
	
	/**户型*/
	public String houseType;

	/**建筑面积*/
	public String useArea;

	/**房屋状态*/
	public String livingStatus;
	
	/**投资性质*/
	public String investmentType;
	
	/**
	 * Getters and setters do plain reads and assignments with no copying or validation, so writing
	 * through a setter or through the public field has the same effect.
	 */
	public String getAddress() {
		return address;
	}

	public String getApartment() {
		return apartment;
	}

	public String getApartmentFloor() {
		return apartmentFloor;
	}

	public String getAreaSize() {
		return areaSize;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public String getFloorEndNumber() {
		return floorEndNumber;
	}

	public String getFloorNumber() {
		return floorNumber;
	}

	public String getFloorStartNumber() {
		return floorStartNumber;
	}

	public String getHouseType() {
		return houseType;
	}

	public String getInvestmentType() {
		return investmentType;
	}

	public String getLivingStatus() {
		return livingStatus;
	}

	public String getNamespaceAddressToken() {
		return namespaceAddressToken;
	}

	public String getNamespaceAddressType() {
		return namespaceAddressType;
	}

	public String getOrientation() {
		return orientation;
	}

	public String getRoomFunction() {
		return roomFunction;
	}

	public String getUseArea() {
		return useArea;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setApartment(String apartment) {
		this.apartment = apartment;
	}

	public void setApartmentFloor(String apartmentFloor) {
		this.apartmentFloor = apartmentFloor;
	}

	public void setAreaSize(String areaSize) {
		this.areaSize = areaSize;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public void setFloorEndNumber(String floorEndNumber) {
		this.floorEndNumber = floorEndNumber;
	}

	public void setFloorNumber(String floorNumber) {
		this.floorNumber = floorNumber;
	}

	public void setFloorStartNumber(String floorStartNumber) {
		this.floorStartNumber = floorStartNumber;
	}

	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}

	public void setInvestmentType(String investmentType) {
		this.investmentType = investmentType;
	}

	public void setLivingStatus(String livingStatus) {
		this.livingStatus = livingStatus;
	}

	public void setNamespaceAddressToken(String namespaceAddressToken) {
		this.namespaceAddressToken = namespaceAddressToken;
	}

	public void setNamespaceAddressType(String namespaceAddressType) {
		this.namespaceAddressType = namespaceAddressType;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	public void setRoomFunction(String roomFunction) {
		this.roomFunction = roomFunction;
	}

	public void setUseArea(String useArea) {
		this.useArea = useArea;
	}
	
	/**
	 * Delegates to StringHelper.toJsonString, so logs and messages show the row's fields by name
	 * instead of the default Object form.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
