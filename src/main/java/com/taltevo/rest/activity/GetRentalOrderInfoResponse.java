/*
 * Carries the details of one rental order as a flat set of public fields with getters and setters.
 * These cover the order itself, its activity and resource, prices, refund, holiday rules,
 * agreement and attachments. There is no constructor, so every field, lists included, starts as
 * null until set. Nothing here computes or checks a value: prices, counts and times are stored
 * exactly as given. Three of the list fields carry an ItemType annotation that names their element
 * class.
 */
package com.taltevo.rest.activity;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.rentalv2.BillAttachmentDTO;
import com.taltevo.rest.rentalv2.RentalSiteFileDTO;
import com.taltevo.rest.rentalv2.RentalSiteRulesDTO;
import com.taltevo.rest.rentalv2.SiteItemDTO;

import java.math.BigDecimal;
import java.util.List;

public class GetRentalOrderInfoResponse {

    public Long activityId;

    public String address;
    
    /**
     * doorAuthTime and openTime are strings, unlike the Long time fields further down, so nothing
     * here fixes or checks their format.
     */
    public String doorAuthTime;

    public String activityName;

    /**
     * status, operateType and the other Byte fields are boxed and nullable; unboxing an unset one
     * into a byte throws NullPointerException.
     */
    public Byte status;

    public Byte operateType;

    /**
     * The coordinates are nullable Double values with no range check.
     */
    public Double latitude;

    public Double longitude;

    public String useDetail;

    public Byte rentalType;

    public Byte rentalStatus;

    public String operateDetail;

    public String orderNo;

    public String openTime;

    public String payChannel;

    /**
     * rentalCount is a Double, so fractional counts are accepted. Adding such values can pick up
     * binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    public Double rentalCount;

    public String siteName;

    public String shopUrl;

    public String companyName;

    public String userName;

    public String userPhone;

    public String userNumber;

    /**
     * The money fields use BigDecimal, whose equals also compares scale. For example, 10.0 and
     * 10.00 are not equal under equals, yet compareTo returns 0, so compare amounts with
     * compareTo.
     */
    public BigDecimal sitePrice;
    
    /**
     * totalPrice is stored on its own; nothing recomputes it from sitePrice and rentalCount when
     * either changes.
     */
    public BigDecimal totalPrice;

    public Byte payMode;

    public String contactPhonenum;

    public String contactName;

    public Long appId;

    public Byte activityFlag;

    public Long forumId;

    public String buildingName;

    public String apartmentName;

    public Long apartmentId;

    public String notice;
    
    public String refundTip;

    public String modifyUseDetail;

    public Byte modifyFlag;

    /**
     * paidPrice, refundAmount and unPayPrice are independent of each other and of totalPrice, so
     * any relation between them must be kept by whoever sets them.
     */
    public BigDecimal paidPrice;

    public BigDecimal refundAmount;

    /**
     * rentalBillId and refundOrderNo are Long while orderNo is a String, so these values cannot be
     * compared without a conversion.
     */
    public Long rentalBillId;

    public String spec;

    public String offlinePayName;

    public String offlinePayPhone;

    public String vendorType;

    public Byte huakeUserType;

    public String scene;

    public String customObject;

    public Long postId;

    public Long flowCaseId;

    public String resourceType;

    public Long resourceTypeId;

    public Byte fileFlag;

    /**
     * fileUris has no ItemType annotation, unlike siteItems, rentalSiteRules and billAttachments.
     */
    public List<RentalSiteFileDTO> fileUris;

    /**
     * The ItemType annotation names SiteItemDTO as this list's element class.
     */
    @ItemType(SiteItemDTO.class)
    public List<SiteItemDTO> siteItems;

    public Long refundOrderNo;

    public Byte refundFlag;

    /**
     * The field, getter and setter all use the spelling autoAssgin, so any code that refers to
     * this value by name must match it.
     */
    public Byte autoAssgin;

    public String confirmationPrompt;

    public Byte holidayType;

    /**
     * specialCloseDate and specialOpenDate are lists of Long numbers with no unit fixed here; an
     * unset list is null, not empty.
     */
    public List<Long> specialCloseDate;

    public List<Long> specialOpenDate;

    public Byte holidayOpenFlag;

    public Byte invoiceFlag;

    public Long rentalResourceId;

    public Byte cancelFlag;

    /**
     * cancelTime, unpayCancelTime, operateTime and the other Long time fields below are plain
     * numbers, and nothing here checks their order, such as endTime being after startTime.
     */
    public Long cancelTime;

    public Long unpayCancelTime;

    public Long operateTime;

    public Byte source;
    
    public Long agreementUpdateTime;

    public Long endTime;

    public Long reserveTime;

    public Long payTime;

    public String vipLevel;

    public String creditDepartment;

    public String accountName;

    
    public String agreementText;
    
    public Byte agreementFlag;
    
    public BigDecimal unPayPrice;

    /**
     * The ItemType annotation names RentalSiteRulesDTO as this list's element class.
     */
    @ItemType(RentalSiteRulesDTO.class)
    public List<RentalSiteRulesDTO> rentalSiteRules;

    public String resourceAddress;

    public String introduction;

    public Long startTime;

    public Byte toastFlag;
    
    public Long userEnterpriseId;
            
    public String userEnterpriseName;
    
    public String packageName;
    
    /**
     * The ItemType annotation names BillAttachmentDTO as this list's element class.
     */
    @ItemType(BillAttachmentDTO.class)
    public List<BillAttachmentDTO> billAttachments;
    /**
     * The accessors below follow no particular order relative to the field list, but each one
     * reads or writes only its own field.
     */
    public Long getUserEnterpriseId() {
		return userEnterpriseId;
	}

	public void setUserEnterpriseId(Long userEnterpriseId) {
		this.userEnterpriseId = userEnterpriseId;
	}

	public String getUserEnterpriseName() {
		return userEnterpriseName;
	}

	public void setUserEnterpriseName(String userEnterpriseName) {
		this.userEnterpriseName = userEnterpriseName;
	}

	public Byte getToastFlag() {
        return toastFlag;
    }

    public void setToastFlag(Byte toastFlag) {
        this.toastFlag = toastFlag;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getResourceAddress() {
        return resourceAddress;
    }

    public void setResourceAddress(String resourceAddress) {
        this.resourceAddress = resourceAddress;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this response.
     */
    public List<RentalSiteRulesDTO> getRentalSiteRules() {
        return rentalSiteRules;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are
     * visible here.
     */
    public void setRentalSiteRules(List<RentalSiteRulesDTO> rentalSiteRules) {
        this.rentalSiteRules = rentalSiteRules;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getCreditDepartment() {
        return creditDepartment;
    }

    public void setCreditDepartment(String creditDepartment) {
        this.creditDepartment = creditDepartment;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(Long reserveTime) {
        this.reserveTime = reserveTime;
    }

    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public Byte getSource() {
        return source;
    }

    public void setSource(Byte source) {
        this.source = source;
    }

    public Long getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Long operateTime) {
        this.operateTime = operateTime;
    }

    public Long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public Long getUnpayCancelTime() {
        return unpayCancelTime;
    }

    public void setUnpayCancelTime(Long unpayCancelTime) {
        this.unpayCancelTime = unpayCancelTime;
    }

    public Byte getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(Byte cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public Long getRentalResourceId() {
        return rentalResourceId;
    }

    public void setRentalResourceId(Long rentalResourceId) {
        this.rentalResourceId = rentalResourceId;
    }

    public Byte getInvoiceFlag() {
        return invoiceFlag;
    }

    public void setInvoiceFlag(Byte invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public Byte getHolidayOpenFlag() {
        return holidayOpenFlag;
    }

    public void setHolidayOpenFlag(Byte holidayOpenFlag) {
        this.holidayOpenFlag = holidayOpenFlag;
    }

    public List<Long> getSpecialCloseDate() {
        return specialCloseDate;
    }

    /**
     * Stores the given list as is; passing null leaves the field unset again.
     */
    public void setSpecialCloseDate(List<Long> specialCloseDate) {
        this.specialCloseDate = specialCloseDate;
    }

    public Byte getHolidayType() {
        return holidayType;
    }

    public void setHolidayType(Byte holidayType) {
        this.holidayType = holidayType;
    }

    public String getConfirmationPrompt() {
        return confirmationPrompt;
    }

    public void setConfirmationPrompt(String confirmationPrompt) {
        this.confirmationPrompt = confirmationPrompt;
    }

    public Byte getAutoAssgin() {
        return autoAssgin;
    }

    public void setAutoAssgin(Byte autoAssgin) {
        this.autoAssgin = autoAssgin;
    }

    public Byte getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Byte refundFlag) {
        this.refundFlag = refundFlag;
    }

    public Long getRefundOrderNo() {
        return refundOrderNo;
    }

    public void setRefundOrderNo(Long refundOrderNo) {
        this.refundOrderNo = refundOrderNo;
    }

    public List<Long> getSpecialOpenDate() {
        return specialOpenDate;
    }

    public void setSpecialOpenDate(List<Long> specialOpenDate) {
        this.specialOpenDate = specialOpenDate;
    }

    /**
     * Returns null until setSiteItems is called, because no default list is created.
     */
    public List<SiteItemDTO> getSiteItems() {
        return siteItems;
    }

    public void setSiteItems(List<SiteItemDTO> siteItems) {
        this.siteItems = siteItems;
    }

    public Byte getFileFlag() {
        return fileFlag;
    }

    public void setFileFlag(Byte fileFlag) {
        this.fileFlag = fileFlag;
    }

    public List<RentalSiteFileDTO> getFileUris() {
        return fileUris;
    }

    public void setFileUris(List<RentalSiteFileDTO> fileUris) {
        this.fileUris = fileUris;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public String getCustomObject() {
        return customObject;
    }

    public void setCustomObject(String customObject) {
        this.customObject = customObject;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public Byte getHuakeUserType() {
        return huakeUserType;
    }

    public void setHuakeUserType(Byte huakeUserType) {
        this.huakeUserType = huakeUserType;
    }

    public String getVendorType() {
        return vendorType;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    public String getOfflinePayName() {
        return offlinePayName;
    }

    public void setOfflinePayName(String offlinePayName) {
        this.offlinePayName = offlinePayName;
    }

    public String getOfflinePayPhone() {
        return offlinePayPhone;
    }

    public void setOfflinePayPhone(String offlinePayPhone) {
        this.offlinePayPhone = offlinePayPhone;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * rentalBillId is a nullable Long; unboxing an unset value into a long throws
     * NullPointerException.
     */
    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }

    public String getUseDetail() {
        return useDetail;
    }

    public void setUseDetail(String useDetail) {
        this.useDetail = useDetail;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    public Byte getRentalStatus() {
        return rentalStatus;
    }

    public void setRentalStatus(Byte rentalStatus) {
        this.rentalStatus = rentalStatus;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * The matching setActivityId comes later, between setOpenTime and getAddress.
     */
    public Long getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getOperateType() {
        return operateType;
    }

    public void setOperateType(Byte operateType) {
        this.operateType = operateType;
    }

    public String getOperateDetail() {
        return operateDetail;
    }

    public void setOperateDetail(String operateDetail) {
        this.operateDetail = operateDetail;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    /**
     * Returns the boxed Double as stored, so callers doing arithmetic must handle null before
     * unboxing.
     */
    public Double getRentalCount() {
        return rentalCount;
    }

    public void setRentalCount(Double rentalCount) {
        this.rentalCount = rentalCount;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    /**
     * getSitePrice and setSitePrice are split by the totalPrice pair, but both act only on
     * sitePrice.
     */
    public BigDecimal getSitePrice() {
        return sitePrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setSitePrice(BigDecimal sitePrice) {
        this.sitePrice = sitePrice;
    }

    public Byte getPayMode() {
        return payMode;
    }

    public void setPayMode(Byte payMode) {
        this.payMode = payMode;
    }

    public String getContactPhonenum() {
        return contactPhonenum;
    }

    public void setContactPhonenum(String contactPhonenum) {
        this.contactPhonenum = contactPhonenum;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Byte getActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(Byte activityFlag) {
        this.activityFlag = activityFlag;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public Long getApartmentId() {
        return apartmentId;
    }

    public void setApartmentId(Long apartmentId) {
        this.apartmentId = apartmentId;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getRefundTip() {
		return refundTip;
	}

	public void setRefundTip(String refundTip) {
		this.refundTip = refundTip;
	}
	
	public String getModifyUseDetail() {
        return modifyUseDetail;
    }

    public void setModifyUseDetail(String modifyUseDetail) {
        this.modifyUseDetail = modifyUseDetail;
    }

    public Byte getModifyFlag() {
        return modifyFlag;
    }

    public void setModifyFlag(Byte modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public BigDecimal getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(BigDecimal paidPrice) {
        this.paidPrice = paidPrice;
    }

    /**
     * refundAmount is stored as given; nothing compares it with paidPrice, so a value larger than
     * the amount paid is accepted.
     */
    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getDoorAuthTime() {
        return doorAuthTime;
    }

    public void setDoorAuthTime(String doorAuthTime) {
        this.doorAuthTime = doorAuthTime;
    }

    public Long getAgreementUpdateTime() {
		return agreementUpdateTime;
	}

	public void setAgreementUpdateTime(Long agreementUpdateTime) {
		this.agreementUpdateTime = agreementUpdateTime;
	}

	public String getAgreementText() {
		return agreementText;
	}

	public void setAgreementText(String agreementText) {
		this.agreementText = agreementText;
	}

	public Byte getAgreementFlag() {
		return agreementFlag;
	}

	public void setAgreementFlag(Byte agreementFlag) {
		this.agreementFlag = agreementFlag;
	}

	/**
	 * unPayPrice is not derived from totalPrice and paidPrice; it holds only what was last set.
	 */
	public BigDecimal getUnPayPrice() {
		return unPayPrice;
	}

	public void setUnPayPrice(BigDecimal unPayPrice) {
		this.unPayPrice = unPayPrice;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
    public List<BillAttachmentDTO> getBillAttachments() {
        return billAttachments;
    }

    /**
     * The parameter name differs from the field, but the list is stored in billAttachments and
     * replaces any earlier list.
     */
    public void setBillAttachments(List<BillAttachmentDTO> attachmentDtoList) {
        this.billAttachments = attachmentDtoList;
    }

}
