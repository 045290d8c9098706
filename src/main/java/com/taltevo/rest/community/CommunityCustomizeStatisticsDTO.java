/*
 * Flat statistics record for one community: its name and id, total area, building and apartment
 * counts, areas and apartment counts split by rental state, customer and contract figures, and
 * rent and vacancy rates. Every field is a nullable wrapper, so null marks a figure that was never
 * filled in, which is distinct from zero. Callers must null-check before unboxing or summing to
 * avoid a NullPointerException. Beside the typed fields, resultSet keeps a string, and toString
 * serializes the whole object through StringHelper.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class CommunityCustomizeStatisticsDTO {
	//data field
	public String communityName;
	public Long    communityId;
	/**
	 * Areas are Double, so a sum of several areas can differ from the exact decimal total by a
	 * small rounding error; for example, 0.1 + 0.2 gives 0.30000000000000004.
	 */
	public Double areaSize;
	public Integer buildingNum;
	public Integer apartmentNum;
	public Double rentedArea;
	public Double rentingArea;
	public Double waitingRentArea;
	public Double waitingEnterApartmentArea;
	public Double notRentArea;
	/**
	 * Counts per rental state are Integer, so unboxing a null one, as in rentedApartmentNum +
	 * notRentApartmentNum, throws NullPointerException.
	 */
	public Integer rentedApartmentNum;
	public Integer rentingEnterpriseNum;
	public Integer waitingRentApartmentNum;
	public Integer waitingEnterApartmentNum;
	public Integer notRentApartmentNum;
	public Integer enterCustomerNum;
	/**
	 * The contract total amount is a Double like the areas, not a BigDecimal like the rates, so it
	 * carries the same binary rounding.
	 */
	public Double rentingContractTotalAmount;
	/**
	 * Rates are BigDecimal, which keeps the exact decimal digits and scale it is given. Its equals
	 * treats 0.5 and 0.50 as different, while compareTo treats them as equal.
	 */
	public BigDecimal rentRate;
	public BigDecimal vacancyRate;
	public Integer rentingContractNum;
	
	//json field
	public String resultSet;
	
	public String getCommunityName() {
		return communityName;
	}
	public Double getAreaSize() {
		return areaSize;
	}
	public Double getRentedArea() {
		return rentedArea;
	}
	public Double getRentingArea() {
		return rentingArea;
	}
	public Double getWaitingRentArea() {
		return waitingRentArea;
	}
	public Double getWaitingEnterApartmentArea() {
		return waitingEnterApartmentArea;
	}
	public Double getNotRentArea() {
		return notRentArea;
	}
	public Integer getRentedApartmentNum() {
		return rentedApartmentNum;
	}
	public Integer getRentingEnterpriseNum() {
		return rentingEnterpriseNum;
	}
	public Integer getWaitingRentApartmentNum() {
		return waitingRentApartmentNum;
	}
	public Integer getWaitingEnterApartmentNum() {
		return waitingEnterApartmentNum;
	}
	public Integer getNotRentApartmentNum() {
		return notRentApartmentNum;
	}
	public Integer getEnterCustomerNum() {
		return enterCustomerNum;
	}
	public Double getRentingContractTotalAmount() {
		return rentingContractTotalAmount;
	}
	public Integer getRentingContractNum() {
		return rentingContractNum;
	}
	public BigDecimal getRentRate() {
		return rentRate;
	}
	public BigDecimal getVacancyRate() {
		return vacancyRate;
	}
	public String getResultSet() {
		return resultSet;
	}
	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}
	public void setAreaSize(Double areaSize) {
		this.areaSize = areaSize;
	}
	public void setRentedArea(Double rentedArea) {
		this.rentedArea = rentedArea;
	}
	public void setRentingArea(Double rentingArea) {
		this.rentingArea = rentingArea;
	}
	public void setWaitingRentArea(Double waitingRentArea) {
		this.waitingRentArea = waitingRentArea;
	}
	public void setWaitingEnterApartmentArea(Double waitingEnterApartmentArea) {
		this.waitingEnterApartmentArea = waitingEnterApartmentArea;
	}
	public void setNotRentArea(Double notRentArea) {
		this.notRentArea = notRentArea;
	}
	public void setRentedApartmentNum(Integer rentedApartmentNum) {
		this.rentedApartmentNum = rentedApartmentNum;
	}
	public void setRentingEnterpriseNum(Integer rentingEnterpriseNum) {
		this.rentingEnterpriseNum = rentingEnterpriseNum;
	}
	public void setWaitingRentApartmentNum(Integer waitingRentApartmentNum) {
		this.waitingRentApartmentNum = waitingRentApartmentNum;
	}
	public void setWaitingEnterApartmentNum(Integer waitingEnterApartmentNum) {
		this.waitingEnterApartmentNum = waitingEnterApartmentNum;
	}
	public void setNotRentApartmentNum(Integer notRentApartmentNum) {
		this.notRentApartmentNum = notRentApartmentNum;
	}
	public void setEnterCustomerNum(Integer enterCustomerNum) {
		this.enterCustomerNum = enterCustomerNum;
	}
	public void setRentingContractTotalAmount(Double rentingContractTotalAmount) {
		this.rentingContractTotalAmount = rentingContractTotalAmount;
	}
	public void setRentingContractNum(Integer rentingContractNum) {
		this.rentingContractNum = rentingContractNum;
	}
	public void setRentRate(BigDecimal rentRate) {
		this.rentRate = rentRate;
	}
	public void setVacancyRate(BigDecimal vacancyRate) {
		this.vacancyRate = vacancyRate;
	}
	public void setResultSet(String resultSet) {
		this.resultSet = resultSet;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	/**
	 * These accessors for community id, building count and apartment count read and write the same
	 * public fields as the others, even though they sit after toString.
	 */
	public Long getCommunityId() {
		return communityId;
	}
	public Integer getBuildingNum() {
		return buildingNum;
	}
	public Integer getApartmentNum() {
		return apartmentNum;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public void setBuildingNum(Integer buildingNum) {
		this.buildingNum = buildingNum;
	}
	public void setApartmentNum(Integer apartmentNum) {
		this.apartmentNum = apartmentNum;
	}
	
}
