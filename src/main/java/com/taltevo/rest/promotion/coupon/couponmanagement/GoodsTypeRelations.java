/*
 * Serializable record tying a coupon to one goods item: supplier, price and amount, service type,
 * five tag key/name pairs, goods descriptors, status, merchant, namespace and audit fields. Times
 * here are Long values, unlike the Timestamp times in PersonalAvailableDataBizDTO, so moving data
 * between them needs a conversion.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;

@Getter@Setter
public class GoodsTypeRelations implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable only while this value stays
     * unchanged.
     */
    public static final long serialVersionUID = -3281289441324723400L;

    public Long id;
    //优惠券Id，规则编号
    public Long couponId;

    //商品商品服务方名称
    public String serviceSupplyName;
    //商品报价
    public BigDecimal goodsPrice;
    //商品金额
    public BigDecimal goodsAmount;
    //商品商品服务分类Id
    public String serviceType;
    //商品商品服务类型名称
    public String serviceTypeName;
    public String tag1Key;
    //标签1名称
    public String tag1Name;
    public String tag2Key;
    //标签2名称
    public String tag2Name;
    public String tag3Key;
    //标签3名称
    public String tag3Name;
    public String tag4Key;
    //标签4名称
    public String tag4Name;
    public String tag5Key;
    //标签5名称
    public String tag5Name;
    //商品标签
    public String goodsTag;
    //商品名称
    public String goodsName;
    //商品摘要
    public String goodsInstruction;
    //状态 0已过期 1正常 2删除
    public Byte status;
    //商户Id
    public Long merchantId;
    public Integer namespaceId;
    //创建人用户Id
    public Long creatorUid;
    //创建时间
    public Long createTime;
    //更新人用户Id
    public Long operatorUid;
    //更新时间
    public Long updateTime;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
