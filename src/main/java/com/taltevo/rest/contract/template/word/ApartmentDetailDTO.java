/*
 * Carries the details of one apartment as a flat record: identity, names, owner list, status and
 * involvement codes, several area measures, rent, and nested building and community objects. Every
 * field is public and also has a getter and setter, so field access and bean-style access read and
 * write the same value. No method computes or checks anything: values come out exactly as they
 * were set, and the boxed types let any field stay null when unset. toString hands the whole
 * object to StringHelper.toJsonString for readable output.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.community.BuildingDTO;
import com.taltevo.rest.community.CommunityDetailDTO;
import com.taltevo.rest.organization.OrganizationOwnerDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ApartmentDetailDTO {
    public Long id;
    public String apartmentName;
    /**
     * 客户主体
     */
    public String enterpriseName;
    /**
     * 资源业主
     * @see com.taltevo.rest.organization.OrganizationOwnerDTO
     */
    @ItemType(OrganizationOwnerDTO.class)
    public List<OrganizationOwnerDTO> owerList;
    /**
     * 投资类型
     */
    public Byte investmentType;
    /**
     * 租赁合同状态
     */
    public Byte rentalContractRelated;
    /**
     * 租赁合同截至日期
     */
    public Long relatedContractEndDate;
    /**
     * 是否是分摊房源
     */
    public Byte isPassiveApartment;

    /**
     * These four flags are Byte codes with no check here, so any Byte value or null is accepted
     * and readers must not assume only 1 or 0 arrives.
     */
    public Byte individualCustomerInvolved;//1-有关联关系,0-无
    public Byte enterpriseCustomerInvolved;//1-有关联关系,0-无
    public Byte reservationInvolved;//1-有关联关系,0-无
    public Byte arrangementInvolved;//1-有关联关系,0-无
    /**
     * 安排操作类型
     * 1-接受 2-我的预订 3-我的接待
     */
    public Byte arrangementOperationType;

    /**
     * 楼号
     */
    public String buildingName;
    /**
     * 门牌号
     */
    public String apartmentFloor;
    /**
     * 状态
     */
    public Byte status;
    /**
     *房源类型
     */
    public Byte houseType;

    /**
     * Holds a textual unit, while apartmentRentType below carries a Byte under the same label; the
     * class keeps them as two independent values and never syncs one from the other.
     */
    public String apartAuthorizePrice;//计价单位
    /**
     * BigDecimal keeps decimal amounts exact, unlike the Double area fields below, where a sum
     * such as 0.1 + 0.2 yields 0.30000000000000004.
     */
    public BigDecimal apartmentRent;//租金
    public Byte decorateStatus;//装修状态
    public Byte communityType;//小区类型
    /**
     * Separate from buildingFloorNumber and buildingFloorId; nothing in this class relates the
     * three floor fields to each other.
     */
    public Integer floorNumber;
    public Byte livingStatus;//入住状态
    public String orientation;//房屋朝向
    public Double buildArea;//建筑面积
    public Byte roomFunction;//房间功能
    public String communityName;//小区名称
    public Long sourceItemId;//数据来源项目id
    public Long categoryItemId;//数据来源项目资产分类Id
    /**
     * Stored apart from buildingDTO, and setting either one leaves the other untouched, so callers
     * must keep the id and the nested object consistent themselves.
     */
    public Long buildingId;//楼栋ID
    /**
     * Likewise independent of communityDetailDTO and communityName; no method here fills one from
     * another.
     */
    public Long communityId;//所属园区
    /**
     * The six area fields are independent Doubles and none is derived here, so for example
     * rentArea is not computed from areaSize minus freeArea; each holds only what was assigned.
     */
    public Double areaSize;//计租面积
    public Double useArea;//使用面积
    public Double chargeArea;//收费面积
    public Double freeArea;//免租面积
    public Double rentArea;//租赁面积
    public Double sharedArea;//共享面积
    public BuildingDTO buildingDTO;//楼栋
    public Integer buildingFloorNumber;//楼栋楼层数
    public Long buildingFloorId;//楼栋楼层ID
    public CommunityDetailDTO communityDetailDTO;//所属园区
    public Byte apartmentRentType;//计价单位
    
    
    //分页使用
  	public Long nextPageAnchor;
    
    
  	/**
  	 * Accessors run in alphabetical order by field name rather than declaration order, and each
  	 * returns the field as stored, with no defaulting of null.
  	 */
  	public String getApartAuthorizePrice() {
		return apartAuthorizePrice;
	}

	public String getApartmentFloor() {
		return apartmentFloor;
	}

	public String getApartmentName() {
		return apartmentName;
	}

	/**
	 * Returns the stored BigDecimal reference; because BigDecimal is immutable, callers cannot
	 * change this object's rent through the returned value.
	 */
	public BigDecimal getApartmentRent() {
		return apartmentRent;
	}

	public Byte getApartmentRentType() {
		return apartmentRentType;
	}

	public Double getAreaSize() {
		return areaSize;
	}

	public Byte getArrangementInvolved() {
		return arrangementInvolved;
	}

	public Byte getArrangementOperationType() {
		return arrangementOperationType;
	}

	public Double getBuildArea() {
		return buildArea;
	}

	public BuildingDTO getBuildingDTO() {
		return buildingDTO;
	}

	public Long getBuildingFloorId() {
		return buildingFloorId;
	}

	public Integer getBuildingFloorNumber() {
		return buildingFloorNumber;
	}

	public Long getBuildingId() {
		return buildingId;
	}

	public String getBuildingName() {
		return buildingName;
	}




	public Long getCategoryItemId() {
		return categoryItemId;
	}

	public Double getChargeArea() {
		return chargeArea;
	}

	public CommunityDetailDTO getCommunityDetailDTO() {
		return communityDetailDTO;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public String getCommunityName() {
		return communityName;
	}

	public Byte getCommunityType() {
		return communityType;
	}

	public Byte getDecorateStatus() {
		return decorateStatus;
	}

	public Byte getEnterpriseCustomerInvolved() {
		return enterpriseCustomerInvolved;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public Integer getFloorNumber() {
		return floorNumber;
	}

	public Double getFreeArea() {
		return freeArea;
	}

	public Byte getHouseType() {
		return houseType;
	}

	public Long getId() {
		return id;
	}

	public Byte getIndividualCustomerInvolved() {
		return individualCustomerInvolved;
	}

	public Byte getInvestmentType() {
		return investmentType;
	}

	public Byte getIsPassiveApartment() {
		return isPassiveApartment;
	}

	public Byte getLivingStatus() {
		return livingStatus;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public String getOrientation() {
		return orientation;
	}

	/**
	 * Returns the list reference itself, not a copy, so adding or removing owners through it
	 * changes this object's list.
	 */
	public List<OrganizationOwnerDTO> getOwerList() {
		return owerList;
	}

	/**
	 * A Long rather than a date type, so any conversion to a date happens outside this class.
	 */
	public Long getRelatedContractEndDate() {
		return relatedContractEndDate;
	}

	public Double getRentArea() {
		return rentArea;
	}

	public Byte getRentalContractRelated() {
		return rentalContractRelated;
	}

	public Byte getReservationInvolved() {
		return reservationInvolved;
	}

	public Byte getRoomFunction() {
		return roomFunction;
	}

	public Double getSharedArea() {
		return sharedArea;
	}

	public Long getSourceItemId() {
		return sourceItemId;
	}

	public Byte getStatus() {
		return status;
	}

	public Double getUseArea() {
		return useArea;
	}

	/**
	 * Setters store the argument unchanged, with no validation, trimming or null checks, so an
	 * empty string or null is kept as given.
	 */
	public void setApartAuthorizePrice(String apartAuthorizePrice) {
		this.apartAuthorizePrice = apartAuthorizePrice;
	}

	public void setApartmentFloor(String apartmentFloor) {
		this.apartmentFloor = apartmentFloor;
	}

	public void setApartmentName(String apartmentName) {
		this.apartmentName = apartmentName;
	}

	public void setApartmentRent(BigDecimal apartmentRent) {
		this.apartmentRent = apartmentRent;
	}

	public void setApartmentRentType(Byte apartmentRentType) {
		this.apartmentRentType = apartmentRentType;
	}

	public void setAreaSize(Double areaSize) {
		this.areaSize = areaSize;
	}

	public void setArrangementInvolved(Byte arrangementInvolved) {
		this.arrangementInvolved = arrangementInvolved;
	}

	public void setArrangementOperationType(Byte arrangementOperationType) {
		this.arrangementOperationType = arrangementOperationType;
	}

	public void setBuildArea(Double buildArea) {
		this.buildArea = buildArea;
	}

	public void setBuildingDTO(BuildingDTO buildingDTO) {
		this.buildingDTO = buildingDTO;
	}

	public void setBuildingFloorId(Long buildingFloorId) {
		this.buildingFloorId = buildingFloorId;
	}

	public void setBuildingFloorNumber(Integer buildingFloorNumber) {
		this.buildingFloorNumber = buildingFloorNumber;
	}

	public void setBuildingId(Long buildingId) {
		this.buildingId = buildingId;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}



	
	public void setCategoryItemId(Long categoryItemId) {
		this.categoryItemId = categoryItemId;
	}

	public void setChargeArea(Double chargeArea) {
		this.chargeArea = chargeArea;
	}

	public void setCommunityDetailDTO(CommunityDetailDTO communityDetailDTO) {
		this.communityDetailDTO = communityDetailDTO;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public void setCommunityType(Byte communityType) {
		this.communityType = communityType;
	}

	public void setDecorateStatus(Byte decorateStatus) {
		this.decorateStatus = decorateStatus;
	}

	public void setEnterpriseCustomerInvolved(Byte enterpriseCustomerInvolved) {
		this.enterpriseCustomerInvolved = enterpriseCustomerInvolved;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public void setFloorNumber(Integer floorNumber) {
		this.floorNumber = floorNumber;
	}

	public void setFreeArea(Double freeArea) {
		this.freeArea = freeArea;
	}

	public void setHouseType(Byte houseType) {
		this.houseType = houseType;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIndividualCustomerInvolved(Byte individualCustomerInvolved) {
		this.individualCustomerInvolved = individualCustomerInvolved;
	}

	public void setInvestmentType(Byte investmentType) {
		this.investmentType = investmentType;
	}

	public void setIsPassiveApartment(Byte isPassiveApartment) {
		this.isPassiveApartment = isPassiveApartment;
	}

	public void setLivingStatus(Byte livingStatus) {
		this.livingStatus = livingStatus;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	/**
	 * Keeps the caller's list instance, so later changes the caller makes to that list show
	 * through getOwerList.
	 */
	public void setOwerList(List<OrganizationOwnerDTO> owerList) {
		this.owerList = owerList;
	}

	public void setRelatedContractEndDate(Long relatedContractEndDate) {
		this.relatedContractEndDate = relatedContractEndDate;
	}

	public void setRentArea(Double rentArea) {
		this.rentArea = rentArea;
	}

	public void setRentalContractRelated(Byte rentalContractRelated) {
		this.rentalContractRelated = rentalContractRelated;
	}

	public void setReservationInvolved(Byte reservationInvolved) {
		this.reservationInvolved = reservationInvolved;
	}

	public void setRoomFunction(Byte roomFunction) {
		this.roomFunction = roomFunction;
	}

	public void setSharedArea(Double sharedArea) {
		this.sharedArea = sharedArea;
	}

	public void setSourceItemId(Long sourceItemId) {
		this.sourceItemId = sourceItemId;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setUseArea(Double useArea) {
		this.useArea = useArea;
	}

	/**
	 * Passes this object to StringHelper.toJsonString, so the returned text depends on how that
	 * helper renders the fields, including the nested building and community objects and the owner
	 * list.
	 */
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
