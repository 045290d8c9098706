/*
 * Flattens one good's listing data (name, category, price, count, tags and description) together
 * with the activity and the good-to-activity relation it belongs to into a single Serializable
 * record. Members are plain getters and setters, plus a static accessor for the serial version
 * constant and an equals that compares by reference only.
 */
package com.taltevo.rest.promotion.activity;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsAndActivityDTO implements Serializable {

    /**
     * Fixed serial version, so serialized instances stay readable across builds while the constant
     * is unchanged; altering it makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 784038975564852643L;
    /** 商品名称 */
    private String goodName;
    /** 商品所属分类 */
    private String serveType;
    /** 商品所属分类名称 */
    private String serveTypeName;
    /** 商品价格 */
    private BigDecimal price;
    /** 商品数量 */
    private Integer counts;
    /** 商品总价 */
    private BigDecimal totalPrice;
    /** 商品标签 */
    private String goodTag;
    /** 商品描述 */
    private String goodDescription;
    /** 一级标签 */
    private String tag1;
    /** 二级标签 */
    private String tag2;
    /** 三级标签 */
    private String tag3;
    /** 四级标签 */
    private String tag4;
    /** 五级标签 */
    private String tag5;
    /** 服务申请方 */
    private String serveApplyName;
    /** 活动id */
    private Long activityId;
    /** 命名空间 */
    private String namespace;
    /** 活动名称 */
    private String activityName;
    /** 商品和活动关联表 id */
    private Long goodsRelationId;

    public String getGoodName() {
        return goodName;
    }

    public String getServeApplyName() {
        return serveApplyName;
    }

    public void setServeApplyName(String serveApplyName) {
        this.serveApplyName = serveApplyName;
    }

    public String getServeType() {
        return serveType;
    }

    public void setServeType(String serveType) {
        this.serveType = serveType;
    }

    public String getServeTypeName() {
        return serveTypeName;
    }

    public void setServeTypeName(String serveTypeName) {
        this.serveTypeName = serveTypeName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    /**
     * Price is a BigDecimal; keeping it in BigDecimal when multiplying by counts gives exact
     * results, e.g. 19.90 times 3 yields exactly 59.70, which double arithmetic would not.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * counts is a boxed Integer and is null when never set, so unboxing it in arithmetic would
     * throw NullPointerException.
     */
    public Integer getCounts() {
        return counts;
    }

    public void setCounts(Integer counts) {
        this.counts = counts;
    }

    /**
     * Returns the stored total; it is not computed from price and counts, so a caller that changes
     * either must set this as well.
     */
    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getGoodTag() {
        return goodTag;
    }

    public void setGoodTag(String goodTag) {
        this.goodTag = goodTag;
    }

    public String getGoodDescription() {
        return goodDescription;
    }

    public void setGoodDescription(String goodDescription) {
        this.goodDescription = goodDescription;
    }

    /**
     * The five tag levels are separate fields; nothing enforces that a lower level is set only
     * when the one above it is.
     */
    public String getTag1() {
        return tag1;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public String getTag4() {
        return tag4;
    }

    public void setTag4(String tag4) {
        this.tag4 = tag4;
    }

    public String getTag5() {
        return tag5;
    }

    public void setTag5(String tag5) {
        this.tag5 = tag5;
    }

    /**
     * activityId, namespace and activityName describe the activity side of the record, and
     * goodsRelationId the link between good and activity; all are independent fields with no
     * consistency check between them.
     */
    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public Long getGoodsRelationId() {
        return goodsRelationId;
    }

    public void setGoodsRelationId(Long goodsRelationId) {
        this.goodsRelationId = goodsRelationId;
    }

    /**
     * Static, so it is called on the class rather than an instance and always returns the same
     * constant.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Returns true only when obj is this same instance. Hash-based collections and list
     * lookups will therefore match an instance of this class only by reference.
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }
}
