/*
 * Serializable holder for one good in an order: tags, name, description, BigDecimal prices, count,
 * serve type details, stock, invoice data and a coupon relation. equals fills one map per side
 * through fillMap with the non-null key fields and compares the maps. hashCode hashes the same
 * seven fields, so the two stay consistent and the type works as a key in hash-based collections
 * as long as those fields are not changed while it is stored.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.rest.promotion.coupon.couponjointorders.CouponGoodsRelationsDTO;
import com.taltevo.util.StringHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class GoodDTO implements Serializable {
	/**
	 * Java serialization checks this value on read; a stream written with a different value fails
	 * with InvalidClassException.
	 */
	public static final long serialVersionUID = 2975179662994534256L;

	public Long id;

	public String namespace;

	public String tag1;

	public String tag2;

	public String tag3;

	public String tag4;

	public String tag5;

	public String goodName;

	public String goodTag;

	public String goodDescription;

	public BigDecimal price;

	public BigDecimal activityPrice;

	/* 商品数量 */
	public Integer counts;

	public String serveType;

	public String serveTypeName;

	public String serveApplyName;

	/**
	 * Stored as given; nothing here derives it from price, activityPrice or counts, so it can
	 * disagree with them.
	 */
	public BigDecimal totalPrice;

	/* 库存 */
	public Long stock;

	/* 发票id */
	public Long invoiceId;

	public String invoiceNumber;

	public Long invoiceCreateTime;

	/**
	 * This field is not transient, so serializing a GoodDTO also writes this object; if it is
	 * non-null and its class is not Serializable, writeObject throws NotSerializableException.
	 */
	public CouponGoodsRelationsDTO relationsDTO;

	public BigDecimal getActivityPrice() {
		return activityPrice;
	}

	public Integer getCounts() {
		return counts;
	}

	public String getGoodDescription() {
		return goodDescription;
	}

	public String getGoodName() {
		return goodName;
	}

	public String getGoodTag() {
		return goodTag;
	}

	public Long getId() {
		return id;
	}

	public Long getInvoiceCreateTime() {
		return invoiceCreateTime;
	}

	public Long getInvoiceId() {
		return invoiceId;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public String getNamespace() {
		return namespace;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public CouponGoodsRelationsDTO getRelationsDTO() {
		return relationsDTO;
	}

	public String getServeApplyName() {
		return serveApplyName;
	}

	public String getServeType() {
		return serveType;
	}

	public String getServeTypeName() {
		return serveTypeName;
	}

	public Long getStock() {
		return stock;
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

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setActivityPrice(BigDecimal activityPrice) {
		this.activityPrice = activityPrice;
	}

	public void setCounts(Integer counts) {
		this.counts = counts;
	}

	public void setGoodDescription(String goodDescription) {
		this.goodDescription = goodDescription;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public void setGoodTag(String goodTag) {
		this.goodTag = goodTag;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInvoiceCreateTime(Long invoiceCreateTime) {
		this.invoiceCreateTime = invoiceCreateTime;
	}

	public void setInvoiceId(Long invoiceId) {
		this.invoiceId = invoiceId;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public void setRelationsDTO(CouponGoodsRelationsDTO relationsDTO) {
		this.relationsDTO = relationsDTO;
	}

	public void setServeApplyName(String serveApplyName) {
		this.serveApplyName = serveApplyName;
	}

	public void setServeType(String serveType) {
		this.serveType = serveType;
	}

	public void setServeTypeName(String serveTypeName) {
		this.serveTypeName = serveTypeName;
	}

	public void setStock(Long stock) {
		this.stock = stock;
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

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * Equality uses only tag1 to tag5, serveType and goodTag. Two goods with different id, name,
	 * price or counts are equal if those match. hashCode uses the same fields, so equal GoodDTOs
	 * hash alike.
	 */
	@Override
	public boolean equals(Object obj) {

		// instanceof is false for null, so equals(null) returns false; it is true for subclasses
		// of GoodDTO, which are compared on the same fields.
		if (!(obj instanceof GoodDTO))
			return false;
		// 强制向下转型
		GoodDTO other = (GoodDTO) obj;
		// 使用hashMap做对象比较
		Map<String, String> map1 = new HashMap<>();
		// Each map receives only non-null values, so a null field and a missing key compare alike:
		// tag3 null on both sides still matches, while tag3 null on one side and "x" on the other
		// gives maps of different size and returns false.
		HashMap<String, String> map2 = new HashMap<>();

		// 分别将属性和属性值放入map
		this.fillMap(map1, this);
		// fillMap reads only its g argument, so calling it on this for the other object makes no
		// difference to the result.
		this.fillMap(map2, other);

		// 一一比较属性值
		if (map1.equals(map2))
			return true;
		return false;
	}

	@Override
	public int hashCode() {
		// Objects.hash counts a null element as 0, which agrees with equals treating null fields
		// on both sides as a match. Changing any of these fields while the good sits in a HashSet
		// or HashMap leaves it in the wrong bucket, and lookups then miss it.
		return Objects.hash(tag1, tag2, tag3, tag4, tag5, serveType, goodTag);
	}

	/**
	 * Public helper that adds into the given map without clearing it first, so entries already in
	 * the map stay and can make two otherwise equal goods compare unequal; keys are the fixed
	 * strings Tag1 to Tag5, ServeType and GoodTag.
	 */
	public void fillMap(Map<String, String> map, GoodDTO g) {

		if (g.getTag1() != null)
			map.put("Tag1", g.getTag1());
		if (g.getTag2() != null)
			map.put("Tag2", g.getTag2());
		if (g.getTag3() != null)
			map.put("Tag3", g.getTag3());
		if (g.getTag4() != null)
			map.put("Tag4", g.getTag4());
		if (g.getTag5() != null)
			map.put("Tag5", g.getTag5());
		if (g.getServeType() != null)
			map.put("ServeType", g.getServeType());
		if (g.getGoodTag() != null)
			map.put("GoodTag", g.getGoodTag());
	}

}
