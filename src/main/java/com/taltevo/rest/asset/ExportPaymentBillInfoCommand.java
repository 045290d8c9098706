/*
 * Carries the filters, paging, sorting and permission settings of a payment-bill export request as
 * a plain mutable data object. Each field is public and also has a getter and setter, so it can be
 * filled either way, and the list getters hand back the stored list itself rather than a copy.
 * Only ownerIds and ownerType carry @NotNull, which takes effect only when a Bean Validation
 * validator is run on the object. Most fields start null, but ids, exactSearchByTargetNameFlag,
 * lateFeeSowFlag and checkPriviledgeFlag start with values. toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

public class ExportPaymentBillInfoCommand {

    @NotNull
    public List<Long> ownerIds;// 园区或者域空间ids

    /**
     * This field is also checked only for null, so an empty string or a value other than the two
     * names in the comment still passes validation.
     */
    @NotNull
    public String ownerType;//COMMUNITY,NAMESPACE

    /**
     * Initialized to an empty ArrayList, so getIds on a new command returns an empty list, not
     * null; only assigning null through setIds or the field makes it null.
     */
    public List<Long> ids = new ArrayList<>();

    /**
     * Has no initializer, unlike ids, so it stays null until set, and a reader must handle null
     * and an empty list as separate cases.
     */
    public List<Long> billIdList;

    /**
     * A single owner value held beside ownerIds; both may be set at once, and nothing in this
     * class reconciles them.
     */
    public Long ownerId;

    public String sourceType;

    public String sourceName;

    /**
     * targetType, targetName and targetId are stored independently; none is derived from or
     * checked against another here.
     */
    public String targetType;

    public String targetName;

    public Long targetId;

    // 计费对象的搜索，精确还是模糊
    public Byte exactSearchByTargetNameFlag = AssetGeneralFlagType.FALSE.getCode();

    public Long sourceId;

    public String customerTel;

    /**
     * Begin and end of a date range, kept as raw strings; no format is enforced or parsed here, so
     * a malformed value surfaces only where the strings are read.
     */
    public String dateStrBegin;

    public String dateStrEnd;

    /**
     * A second raw-string range, independent of dateStrBegin and dateStrEnd; either bound may be
     * set without the other.
     */
    public String dateStrSearchBegin;

    public String dateStrSearchEnd;

    /**
     * A range on due dates, handled the same raw-string way as the two pairs above.
     */
    public String dateStrDueSearchBegin;

    public String dateStrDueSearchEnd;

    /**
     * A boxed Byte, as with the other flag and status fields, so null stays distinguishable from a
     * code of 0.
     */
    public Byte invoiceFlag;

    /**
     * status and billStatus are separate single codes, and billStatusList below is a third status
     * filter; the class stores all three without merging them.
     */
    public Byte status;

    public Byte billStatus;

    public Long updateTime;

    /**
     * dueDayCountStart and dueDayCountEnd bound a range of day counts; the class accepts any pair,
     * including start above end or one bound left null.
     */
    public Long dueDayCountStart;

    public Long dueDayCountEnd;

    public Byte deleteFlag;

    public Byte thirdSign;

    //园区名称:编码_楼栋:门牌_实际开发商(兼顾落地，采用前提)
    public String communityIdentifier;
    public String buildingName;
    public String apartmentName;

    //多个状态并列查询账单
    public List<Byte> billStatusList;

    // 房源id
    public Long addressId;

    public Long communityId;
    public Integer namespaceId;

    /**
     * pageAnchor, pageSize and paginationType are carried as given and all start null; nothing
     * here supplies a default page size.
     */
    public Long pageAnchor;
    public Integer pageSize;
    public String paginationType;

    //合同id
    public Long contractId;
    /**
     * A String counterpart stored beside the numeric contractId; the two can be set independently.
     */
    public String contractNum;

    //消费用户id
    public Long consumeUserId;

    // 组织机构id，用于组织机构权限控制
    public Long organizationId;

    //所属的模块以及应用appId
    public Long appId;
    public Long moduleId;

    // module_record，是否是企业园区对应的（1）或是企业域空间对应的（0）
    public Long targetIdForEnt;

    public Byte isUploadCertificate;

    /**
     * billGroupName and billGroupId are both kept, and neither is looked up from the other here.
     */
    public String billGroupName;

    public Long billGroupId;

    //一个列表拆两行新增字段字段，标识滞纳金还在不在
    public Byte lateFeeSowFlag = (byte) 1;

    // 表示是否需要检查通用权限
    public Byte checkPriviledgeFlag = AssetGeneralFlagType.FALSE.getCode();

    /**
     * Null until set; getSorts returns this same list, so a caller that adds to it changes this
     * command's sort entries.
     */
    public List<ReSortCmd> sorts;

    // isCheckProperty搜索项，查未核对
    public Byte isCheckProperty;

    // 费项id categoryId 搜索项
    public Long categoryId;

    // 核算收款方 biz_payee_id
    public Long bizPayeeId;

    // 按来源类型列表筛选
    public List<String> sourceTypeList;

    // 开关列表
    public List<Byte> switchList;

    public Byte getCheckPriviledgeFlag() {
        return checkPriviledgeFlag;
    }

    /**
     * Passing null replaces the FALSE default with null, so a reader can no longer rely on a value
     * being present.
     */
    public void setCheckPriviledgeFlag(Byte checkPriviledgeFlag) {
        this.checkPriviledgeFlag = checkPriviledgeFlag;
    }

    public Byte getLateFeeSowFlag() {
        return lateFeeSowFlag;
    }

    /**
     * The field defaults to 1; passing null overwrites that default with null.
     */
    public void setLateFeeSowFlag(Byte lateFeeSowFlag) {
        this.lateFeeSowFlag = lateFeeSowFlag;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public Byte getExactSearchByTargetNameFlag() {
        return exactSearchByTargetNameFlag;
    }

    /**
     * Overwrites the FALSE default; passing null here leaves no flag value at all.
     */
    public void setExactSearchByTargetNameFlag(Byte exactSearchByTargetNameFlag) {
        this.exactSearchByTargetNameFlag = exactSearchByTargetNameFlag;
    }

    public List<Byte> getBillStatusList() {
        return billStatusList;
    }

    public void setBillStatusList(List<Byte> billStatusList) {
        this.billStatusList = billStatusList;
    }

    public String getCommunityIdentifier() {
        return communityIdentifier;
    }

    public void setCommunityIdentifier(String communityIdentifier) {
        this.communityIdentifier = communityIdentifier;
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

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public String getDateStrSearchBegin() {
        return dateStrSearchBegin;
    }

    public void setDateStrSearchBegin(String dateStrSearchBegin) {
        this.dateStrSearchBegin = dateStrSearchBegin;
    }

    public String getDateStrSearchEnd() {
        return dateStrSearchEnd;
    }

    public void setDateStrSearchEnd(String dateStrSearchEnd) {
        this.dateStrSearchEnd = dateStrSearchEnd;
    }

    public String getDateStrDueSearchBegin() {
        return dateStrDueSearchBegin;
    }

    public void setDateStrDueSearchBegin(String dateStrDueSearchBegin) {
        this.dateStrDueSearchBegin = dateStrDueSearchBegin;
    }

    public String getDateStrDueSearchEnd() {
        return dateStrDueSearchEnd;
    }

    public void setDateStrDueSearchEnd(String dateStrDueSearchEnd) {
        this.dateStrDueSearchEnd = dateStrDueSearchEnd;
    }

    public Byte getInvoiceFlag() {
        return invoiceFlag;
    }

    public void setInvoiceFlag(Byte invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Byte billStatus) {
        this.billStatus = billStatus;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getDueDayCountStart() {
        return dueDayCountStart;
    }

    public void setDueDayCountStart(Long dueDayCountStart) {
        this.dueDayCountStart = dueDayCountStart;
    }

    public Long getDueDayCountEnd() {
        return dueDayCountEnd;
    }

    public void setDueDayCountEnd(Long dueDayCountEnd) {
        this.dueDayCountEnd = dueDayCountEnd;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public List<Long> getBillIdList() {
        return billIdList;
    }

    public void setBillIdList(List<Long> billIdList) {
        this.billIdList = billIdList;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getPaginationType() {
        return paginationType;
    }

    public void setPaginationType(String paginationType) {
        this.paginationType = paginationType;
    }

    public Long getConsumeUserId() {
        return consumeUserId;
    }

    public void setConsumeUserId(Long consumeUserId) {
        this.consumeUserId = consumeUserId;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Byte getThirdSign() {
        return thirdSign;
    }

    public void setThirdSign(Byte thirdSign) {
        this.thirdSign = thirdSign;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getTargetIdForEnt() {
        return targetIdForEnt;
    }

    public void setTargetIdForEnt(Long targetIdForEnt) {
        this.targetIdForEnt = targetIdForEnt;
    }

    public Byte getIsUploadCertificate() {
        return isUploadCertificate;
    }

    public void setIsUploadCertificate(Byte isUploadCertificate) {
        this.isUploadCertificate = isUploadCertificate;
    }

    public List<Byte> getSwitchList() {
        return switchList;
    }

    public void setSwitchList(List<Byte> switchList) {
        this.switchList = switchList;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public Byte getIsCheckProperty() {
        return isCheckProperty;
    }

    public void setIsCheckProperty(Byte isCheckProperty) {
        this.isCheckProperty = isCheckProperty;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getBizPayeeId() {
        return bizPayeeId;
    }

    public void setBizPayeeId(Long bizPayeeId) {
        this.bizPayeeId = bizPayeeId;
    }

    public List<ReSortCmd> getSorts() {
        return sorts;
    }

    public void setSorts(List<ReSortCmd> sorts) {
        this.sorts = sorts;
    }

    public List<Long> getOwnerIds() {
        return ownerIds;
    }

    public void setOwnerIds(List<Long> ownerIds) {
        this.ownerIds = ownerIds;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public List<Long> getIds() {
        return ids;
    }

    /**
     * Replaces the empty default list with the given one, stored by reference; passing null makes
     * getIds return null.
     */
    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public List<String> getSourceTypeList() {
        return sourceTypeList;
    }

    public void setSourceTypeList(List<String> sourceTypeList) {
        this.sourceTypeList = sourceTypeList;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so logging the command prints its JSON form
        // instead of the default class-and-hash string.
        return StringHelper.toJsonString(this);
    }
}
