/*
 * Full record of one service alliance entry: identity and ownership (id, ownerId, categoryId,
 * templateType), display content such as name, posterUrl, descriptions, buttonTitle and
 * discountDesc, contact and online-service details, comment data, and jump settings. It is the
 * element of ServiceAllianceListResponse.dtos and the payload of both
 * GetServiceAllianceRestResponse and GetYellowPageTopicRestResponse. Every field is public and
 * boxed, so Gson fills them directly and a field missing from the JSON stays null.
 */
package com.taltevo.rest.yellowPage;

/**
 * Data of a service alliance.
 */
public class ServiceAllianceDTO {
    /**
     * templateType shares its String form with RequestInfoDTO.templateType.
     */
    public String templateType;
    public Long ownerId;
    public Long categoryId;
    public Long id;
    public String posterUrl;
    public String description;
    /**
     * Routing text kept alongside jumpType; nothing in this class checks the two against each
     * other.
     */
    public String jumpServiceAllianceRouting;
    /**
     * descriptionHeight is a boxed Integer, so an absent value is null rather than a zero height.
     */
    public Integer descriptionHeight;
    /**
     * commentToken is text passed through unchanged; this class only stores it.
     */
    public String commentToken;
    public String contactMobile;
    public Long onlineServiceUid;
    public String onlineServiceUname;
    /**
     * supportType is a Byte, unlike jumpType, which is a Long.
     */
    public Byte supportType;
    /**
     * jumpType is a Long so JumpType.fromCode can take it directly: 0 gives NONE, 1 gives
     * TEMPLATE, and null or any other value gives null.
     */
    public Long jumpType;
    public String detailUrl;
    /**
     * commentCount stays null, not 0, when the JSON omits it, so unboxing it needs a null check.
     */
    public Integer commentCount;
    public String buttonTitle;
    public String name;
    /**
     * summaryDescription sits beside the full description and its descriptionHeight; both are free
     * text.
     */
    public String summaryDescription;
    public String discountDesc;

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getJumpServiceAllianceRouting() {
        return jumpServiceAllianceRouting;
    }

    public void setJumpServiceAllianceRouting(String jumpServiceAllianceRouting) {
        this.jumpServiceAllianceRouting = jumpServiceAllianceRouting;
    }

    public Integer getDescriptionHeight() {
        return descriptionHeight;
    }

    public void setDescriptionHeight(Integer descriptionHeight) {
        this.descriptionHeight = descriptionHeight;
    }

    public String getCommentToken() {
        return commentToken;
    }

    public void setCommentToken(String commentToken) {
        this.commentToken = commentToken;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public Long getOnlineServiceUid() {
        return onlineServiceUid;
    }

    public void setOnlineServiceUid(Long onlineServiceUid) {
        this.onlineServiceUid = onlineServiceUid;
    }

    public String getOnlineServiceUname() {
        return onlineServiceUname;
    }

    public void setOnlineServiceUname(String onlineServiceUname) {
        this.onlineServiceUname = onlineServiceUname;
    }

    public Byte getSupportType() {
        return supportType;
    }

    public void setSupportType(Byte supportType) {
        this.supportType = supportType;
    }

    public Long getJumpType() {
        return jumpType;
    }

    public void setJumpType(Long jumpType) {
        this.jumpType = jumpType;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummaryDescription() {
        return summaryDescription;
    }

    public void setSummaryDescription(String summaryDescription) {
        this.summaryDescription = summaryDescription;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }
}
