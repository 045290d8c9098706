/*
 * Flat carrier for the details of one rental bill: identity and count, money, payment and status
 * codes, site and user text, attached lists, holiday settings and links to other records. Every
 * field is public and boxed, and each getter and setter reads or writes that field directly with
 * no validation or defaults, so null means unset and callers can use either access path. List
 * fields are stored and returned by reference, not copied, so a list passed to a setter and
 * changed later shows through here. toString delegates the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;
import java.util.List;

/**
 * Data of a rental bill.
 */
public class RentalBillDTO {
    /**
     * An Integer count, unlike the Double count in RentalBillRuleDTO, so it holds whole units
     * only.
     */
    public Integer rentalCount;
    public Long rentalBillId;
    /**
     * Attachment list; null and empty are both allowed.
     */
    public List<BillAttachmentDTO> billAttachments;
    /**
     * BigDecimal keeps money amounts exact; for example 0.1 plus 0.2 sums to 0.3 here, where
     * double arithmetic gives 0.30000000000000004.
     */
    public BigDecimal totalPrice;
    /**
     * Byte code that PayChannel.fromCode can map: 0 gives NORMAL_PAY, 3 gives
     * ENTERPRISE_PAY_COMPLETE, and any code outside 0 to 3 gives null.
     */
    public Byte payChannel;
    public String vendorType;
    /**
     * Raw Byte code with no mapping in this class; any value is accepted.
     */
    public Byte payMode;
    /**
     * The status byte is kept raw as well; the same field name and type appear in
     * RentalBriefOrderDTO and RentalOrderDTO.
     */
    public Byte status;
    /**
     * The offline payer name and phone are free text with no format check.
     */
    public String offlinePayName;
    public String offlinePayPhone;
    public String vipLevel;
    public String resourceAddress;
    public String siteName;
    public String spec;
    public String useDetail;
    /**
     * Times are stored as preformatted Strings here, not as numbers.
     */
    public String openTime;
    public String doorAuthTime;
    public String userName;
    public String userPhone;
    public String companyName;
    public String scene;
    /**
     * siteItems and fileUris may each be null or empty on their own; nothing here tells these
     * cases apart.
     */
    public List<SiteItemDTO> siteItems;
    public List<RentalSiteFileDTO> fileUris;
    public String shopUrl;
    /**
     * InvoiceFlag.fromCode maps this byte: 0 to NONEED, 1 to NEED, and anything else or null to
     * null.
     */
    public Byte invoiceFlag;
    /**
     * The refund amount is a BigDecimal like totalPrice, so compare the two with compareTo rather
     * than equals, which treats 5.0 and 5.00 as different.
     */
    public BigDecimal refundAmount;
    /**
     * Flag bytes such as this one and holidayOpenFlag are unchecked; NormalFlag.fromCode can map 0
     * and 1 and returns null for other codes.
     */
    public Byte fileFlag;
    public String refundTip;
    public String confirmationPrompt;
    public Byte holidayOpenFlag;
    /**
     * The holiday type is a raw Byte with no enum mapping in this class.
     */
    public Byte holidayType;
    /**
     * Special open and close dates are separate Long lists; nothing stops one value from appearing
     * in both lists or repeating within one.
     */
    public List<Long> specialOpenDate;
    public List<Long> specialCloseDate;
    /**
     * A String here, while ListRentalOrdersCommand carries resourceType as a Byte, so the two
     * cannot be compared directly.
     */
    public String resourceType;
    public Long rentalResourceId;
    /**
     * The rule list is stored by reference like the other lists.
     */
    public List<RentalSiteRulesDTO> rentalSiteRules;
    /**
     * Nullable Long id; zero and null are distinct values here.
     */
    public Long flowCaseId;
    /**
     * Plain text; nothing here parses it.
     */
    public String customObject;

    public Integer getRentalCount() {
        return rentalCount;
    }

    public void setRentalCount(Integer rentalCount) {
        this.rentalCount = rentalCount;
    }

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }

    public List<BillAttachmentDTO> getBillAttachments() {
        return billAttachments;
    }

    public void setBillAttachments(List<BillAttachmentDTO> billAttachments) {
        this.billAttachments = billAttachments;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Byte getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(Byte payChannel) {
        this.payChannel = payChannel;
    }

    public String getVendorType() {
        return vendorType;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    public Byte getPayMode() {
        return payMode;
    }

    public void setPayMode(Byte payMode) {
        this.payMode = payMode;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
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

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getResourceAddress() {
        return resourceAddress;
    }

    public void setResourceAddress(String resourceAddress) {
        this.resourceAddress = resourceAddress;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUseDetail() {
        return useDetail;
    }

    public void setUseDetail(String useDetail) {
        this.useDetail = useDetail;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getDoorAuthTime() {
        return doorAuthTime;
    }

    public void setDoorAuthTime(String doorAuthTime) {
        this.doorAuthTime = doorAuthTime;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public List<SiteItemDTO> getSiteItems() {
        return siteItems;
    }

    public void setSiteItems(List<SiteItemDTO> siteItems) {
        this.siteItems = siteItems;
    }

    public List<RentalSiteFileDTO> getFileUris() {
        return fileUris;
    }

    public void setFileUris(List<RentalSiteFileDTO> fileUris) {
        this.fileUris = fileUris;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public Byte getInvoiceFlag() {
        return invoiceFlag;
    }

    public void setInvoiceFlag(Byte invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Byte getFileFlag() {
        return fileFlag;
    }

    public void setFileFlag(Byte fileFlag) {
        this.fileFlag = fileFlag;
    }

    public String getRefundTip() {
        return refundTip;
    }

    public void setRefundTip(String refundTip) {
        this.refundTip = refundTip;
    }

    public String getConfirmationPrompt() {
        return confirmationPrompt;
    }

    public void setConfirmationPrompt(String confirmationPrompt) {
        this.confirmationPrompt = confirmationPrompt;
    }

    public Byte getHolidayOpenFlag() {
        return holidayOpenFlag;
    }

    public void setHolidayOpenFlag(Byte holidayOpenFlag) {
        this.holidayOpenFlag = holidayOpenFlag;
    }

    public Byte getHolidayType() {
        return holidayType;
    }

    public void setHolidayType(Byte holidayType) {
        this.holidayType = holidayType;
    }

    public List<Long> getSpecialOpenDate() {
        return specialOpenDate;
    }

    public void setSpecialOpenDate(List<Long> specialOpenDate) {
        this.specialOpenDate = specialOpenDate;
    }

    public List<Long> getSpecialCloseDate() {
        return specialCloseDate;
    }

    public void setSpecialCloseDate(List<Long> specialCloseDate) {
        this.specialCloseDate = specialCloseDate;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public Long getRentalResourceId() {
        return rentalResourceId;
    }

    public void setRentalResourceId(Long rentalResourceId) {
        this.rentalResourceId = rentalResourceId;
    }

    public List<RentalSiteRulesDTO> getRentalSiteRules() {
        return rentalSiteRules;
    }

    public void setRentalSiteRules(List<RentalSiteRulesDTO> rentalSiteRules) {
        this.rentalSiteRules = rentalSiteRules;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public String getCustomObject() {
        return customObject;
    }

    public void setCustomObject(String customObject) {
        this.customObject = customObject;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
