/*
 * Describes one promotional activity on a commodity for display: image and tag icon, name,
 * self-assigned code, rich-text subject, start and end times, current and original price, purchase
 * limit, sold count and status. Every field is a public nullable reference with a plain getter and
 * setter, and no method checks ranges or relations between fields.
 */
package com.taltevo.rest.launchpadbase;

import java.math.BigDecimal;

public class ActivityExtensionDTO {

    public String         imgUrl;               //商品图片地址
    public String         iconUrl;              //商品活动标签
    public String         iconContent;          //商品活动标签内容
    public String         commoName;            //商品名称
    public String         commoNo;              //商品自编码
    public String         subject;              //商品名称富文本
    /**
     * Start and end times are kept as raw strings; no format is parsed or enforced, so any
     * ordering of them needs parsing by the caller.
     */
    public String         startTime;       //开始时间
    public String         endTime;           //结束时间
    /**
     * Prices are BigDecimal, so a current price of 9.90 against an original of 12.00 keeps exact
     * decimal amounts; nothing requires price to be below comparePrice.
     */
    public BigDecimal     price;                //商品活动现价
    public BigDecimal     comparePrice;         //商品活动原价
    /**
     * Both counts are nullable Longs, and no check keeps supplyCount at or below limitCount.
     */
    public Long           limitCount;           //限购量
    public Long           supplyCount;          //售出量
    /**
     * Status is an uninterpreted Byte with no mapping to named states here.
     */
    public Byte           activityStatus;       //活动状态


    public Byte getActivityStatus() {
        return activityStatus;
    }



    public String getCommoName() {
        return commoName;
    }

    public String getCommoNo() {
        return commoNo;
    }

    public BigDecimal getComparePrice() {
        return comparePrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIconContent() {
        return iconContent;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Long getLimitCount() {
        return limitCount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubject() {
        return subject;
    }

    public Long getSupplyCount() {
        return supplyCount;
    }

    public void setActivityStatus(Byte activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setCommoName(String commoName) {
        this.commoName = commoName;
    }

    public void setCommoNo(String commoNo) {
        this.commoNo = commoNo;
    }

    public void setComparePrice(BigDecimal comparePrice) {
        this.comparePrice = comparePrice;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIconContent(String iconContent) {
        this.iconContent = iconContent;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLimitCount(Long limitCount) {
        this.limitCount = limitCount;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSupplyCount(Long supplyCount) {
        this.supplyCount = supplyCount;
    }
}
