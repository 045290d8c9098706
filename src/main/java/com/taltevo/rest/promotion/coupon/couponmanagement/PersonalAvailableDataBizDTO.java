/*
 * Serializable flattened view that joins a coupon rule's definition (value, discount, validity,
 * quantities, status and transfer flags) with goods data, five tag code/name pairs and audit
 * fields.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

@Getter@Setter
public class PersonalAvailableDataBizDTO implements Serializable{
    /**
     * A fixed serial version keeps serialized instances compatible while unchanged.
     */
    public static final long serialVersionUID = 8915941385643994847L;

    public Long id;

    //优惠券名称
    public String couponName;

    //类型(服务分类id)
    public String serviceType;

    //子类型(标签id)
    public Byte subType;

    //商户Id
    public Long merchantId;

    //优惠券券种编号
    public String couponNumber;

    //优惠形式(1满减、2折扣、3代金券)
    public Byte couponType;

    //面值
    public BigDecimal denomination;

    //折扣
    public BigDecimal discount;

    //适用消费额度(订单额度)
    public BigDecimal consumptionLimit;

    //生效方式(1领取立即生效、2固定日期)
    public Byte validDateType;

    //有效期json
    public String validDateJson;

    //生效开始时间
    public Long validStartDate;

    //生效结束时间
    public Long expiryDate;

    //优惠券介绍
    public String introduction;

    //附加面值
    public String extraDenomination;

    //优惠券数量(张数)
    public Integer consumptionAmount;

    //发放数量(份数)
    public Integer distributionAmount;

    //优惠券规则状态 1执行中 2已过期 3已删除
    public Byte couponStatus;

    //微信用户中心优惠券活动标记位
    public Byte activityFlag;

    //适用会员权益级别id
    public Byte suitableMemberLevel;

    //转赠标记位，0不可转赠，1可转赠
    public Byte transferFlag;

    //转赠范围("1":关注服务号的用户)
    public String transferGoods;

    //优惠券二次编辑标记位:1未二次编辑，2二次编辑过
    public Byte status;

    /**
     * Create and update times are java.sql.Timestamp, whereas the validity bounds above are Long,
     * so the two kinds of time need converting before they can be compared.
     */
    public Timestamp createTime;

    //创建者uid
    public Long creatorUid;

    public Timestamp updateTime;

    //更新者Uid
    public Long operatorUid;

    public String goodsName;
    public String goodsTag;
    public String goodsInstruction;
    /**
     * BigDecimal.equals also compares scale, so 1.0 and 1.00 differ; use compareTo to compare
     * prices or amounts.
     */
    public BigDecimal goodsPrice;
    public BigDecimal goodsAmount;
    public String serviceSupplyName;
    public Integer namespaceId;
    /**
     * These tag fields are named tag1 to tag5, not tag1Key to tag5Key as in GoodsTypeRelations, so
     * copying properties by name will not fill them.
     */
    public String tag1;
    public String tag1Name;
    public String tag2;
    public String tag2Name;
    public String tag3;
    public String tag3Name;
    public String tag4;
    public String tag4Name;
    public String tag5;
    public String tag5Name;
}
