/*
 * Describes one good as shown in an activity extension, combining activity timing and type codes
 * with the good's name, picture, tags, price and stock figures. The activity codes are primitive
 * ints, so an unset object reads 0 in each of them. The counts and amounts are boxed Longs and
 * read null when unset. price and afterDiscountPrice are BigDecimal but discountAmount is a Long,
 * so any arithmetic across them needs a conversion. Nothing here derives one value from another;
 * every field is filled by whoever builds the object.
 */
package com.taltevo.rest.promotion.activity;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class ActivityExtensionGoodInfoDTO {
    public Long activityId;
    public Timestamp startTime;
    public Timestamp endTime;
    /**
     * Five independent tag slots, plus goodsTag. Nothing here orders the slots or requires the
     * earlier ones to be filled first.
     */
    public String tag1;
    public String tag2;
    public String tag3;
    public String tag4;
    public String tag5;
    public String serveType;
    public String serveTypeName;
    /**
     * The default 0 matches no ActivityDiscountType constant, so fromCode returns null until 1 or
     * 2 is stored.
     */
    public int activityDiscountType;
    /**
     * The default 0 decodes through ActivityLimitType.fromCode to NOLIMIT, so an unset object
     * looks like an activity with no limit.
     */
    public int activityLimitType;
    /**
     * The default 0 matches neither ActivityType constant. A 1 decodes to FULLREDUCTION and a 2
     * decodes to DIRECTREDUCTION.
     */
    public int activityType;
    public String goodDescription;
    public String goodInfoPic;
    public BigDecimal price;
    public String goodName;
    /**
     * An int, so it reads 0 when unset, unlike the Integer namespaceId of ActivityExtensionsDTO,
     * which reads null.
     */
    public int namespaceId;
    /**
     * limitCount, supplyCount and remainAmount are separate Longs. Nothing here keeps remainAmount
     * within supplyCount.
     */
    public Long limitCount;
    public Long supplyCount;
    public String goodsTag;
    public Long remainAmount;
    /**
     * Stored as given and not computed from price and discountAmount. For example, with price
     * 100.00 and discountAmount 20, the discount has to go through BigDecimal.valueOf(20) before
     * it can be subtracted.
     */
    public BigDecimal afterDiscountPrice;
    public Long discountAmount;

    public int getActivityDiscountType() {
        return activityDiscountType;
    }

    public Long getActivityId() {
        return activityId;
    }

    public int getActivityLimitType() {
        return activityLimitType;
    }

    public int getActivityType() {
        return activityType;
    }

    public BigDecimal getAfterDiscountPrice() {
        return afterDiscountPrice;
    }

    public Long getDiscountAmount() {
        return discountAmount;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public String getGoodDescription() {
        return goodDescription;
    }

    public String getGoodInfoPic() {
        return goodInfoPic;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public Long getLimitCount() {
        return limitCount;
    }

    public int getNamespaceId() {
        return namespaceId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Long getRemainAmount() {
        return remainAmount;
    }

    public String getServeType() {
        return serveType;
    }

    public String getServeTypeName() {
        return serveTypeName;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public Long getSupplyCount() {
        return supplyCount;
    }

    public String getTag1() {
        return tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public String getTag4() {
        return tag4;
    }

    public String getTag5() {
        return tag5;
    }

    public void setActivityDiscountType(int activityDiscountType) {
        this.activityDiscountType = activityDiscountType;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setActivityLimitType(int activityLimitType) {
        this.activityLimitType = activityLimitType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setAfterDiscountPrice(BigDecimal afterDiscountPrice) {
        this.afterDiscountPrice = afterDiscountPrice;
    }

    public void setDiscountAmount(Long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public void setGoodDescription(String goodDescription) {
        this.goodDescription = goodDescription;
    }

    public void setGoodInfoPic(String goodInfoPic) {
        this.goodInfoPic = goodInfoPic;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public void setLimitCount(Long limitCount) {
        this.limitCount = limitCount;
    }

    public void setNamespaceId(int namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setRemainAmount(Long remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setServeType(String serveType) {
        this.serveType = serveType;
    }

    public void setServeTypeName(String serveTypeName) {
        this.serveTypeName = serveTypeName;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public void setSupplyCount(Long supplyCount) {
        this.supplyCount = supplyCount;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public void setTag4(String tag4) {
        this.tag4 = tag4;
    }

    public void setTag5(String tag5) {
        this.tag5 = tag5;
    }
}
