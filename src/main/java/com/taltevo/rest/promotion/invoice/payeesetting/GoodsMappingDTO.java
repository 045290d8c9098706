/*
 * One mapping between a goods item and a fee map, copying in the fee name, service identifiers,
 * supplier name and five tag key/name levels. It is the element type of
 * CreateGoodsMappingsCommand.goodsMappings. It implements Serializable with a fixed version id,
 * and every field is public and also reachable through getters and setters.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import java.io.Serializable;

public class GoodsMappingDTO implements Serializable {
	/**
	 * Java serialization compares this value with the one in a serialized stream. If it changes,
	 * data written under the old value fails to deserialize with InvalidClassException.
	 */
	public static final long serialVersionUID = 4062134856562114089L;
	/**
	 * id identifies the mapping itself, while feeMapId points to the fee map it belongs to.
	 */
	public Long id;
	/**
	 * CreateGoodsMappingsCommand also carries a feeMapId, and nothing here keeps the two equal.
	 */
	public Long feeMapId;
	/**
	 * feeName sits beside feeMapId as a separate copy and is not derived from it.
	 */
	public String feeName;
	/**
	 * serviceType is a String, and the Long serviceTypeId holds a numeric identifier. The two are
	 * set independently.
	 */
	public String serviceType;
	public String serviceName;
	public Long serviceTypeId;
	public String goodsName;
	public String goodsTag;
	/**
	 * serviceSupplyName has no counterpart in GetGoodsListResponse.GoodsBean, so it must be filled
	 * from elsewhere when building a mapping from a listed good.
	 */
	public String serviceSupplyName;
	/**
	 * Keys for tag levels 1 to 5 come first, then the names; key N goes with name N.
	 */
	public String tag1Key;
	public String tag2Key;
	public String tag3Key;
	public String tag4Key;
	public String tag5Key;
	public String tag1Name;
	public String tag2Name;
	public String tag3Name;
	public String tag4Name;
	public String tag5Name;

	/**
	 * The public no-arg constructor leaves every field null.
	 */
	public GoodsMappingDTO() {
		super();
	}

	/**
	 * Getters return field references directly; all of these types are immutable.
	 */
	public Long getFeeMapId() {
		return feeMapId;
	}

	public String getFeeName() {
		return feeName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsTag() {
		return goodsTag;
	}

	public Long getId() {
		return id;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getServiceSupplyName() {
		return serviceSupplyName;
	}

	public String getServiceType() {
		return serviceType;
	}

	public Long getServiceTypeId() {
		return serviceTypeId;
	}

	public String getTag1Key() {
		return tag1Key;
	}

	public String getTag1Name() {
		return tag1Name;
	}

	public String getTag2Key() {
		return tag2Key;
	}

	public String getTag2Name() {
		return tag2Name;
	}

	public String getTag3Key() {
		return tag3Key;
	}

	public String getTag3Name() {
		return tag3Name;
	}

	public String getTag4Key() {
		return tag4Key;
	}

	public String getTag4Name() {
		return tag4Name;
	}

	public String getTag5Key() {
		return tag5Key;
	}

	public String getTag5Name() {
		return tag5Name;
	}

	/**
	 * Setters assign without checks, and null is accepted for every field.
	 */
	public void setFeeMapId(Long feeMapId) {
		this.feeMapId = feeMapId;
	}

	public void setFeeName(String feeName) {
		this.feeName = feeName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsTag(String goodsTag) {
		this.goodsTag = goodsTag;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setServiceSupplyName(String serviceSupplyName) {
		this.serviceSupplyName = serviceSupplyName;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setServiceTypeId(Long serviceTypeId) {
		this.serviceTypeId = serviceTypeId;
	}

	/**
	 * Tag setters write each key and name separately, so keeping a level's pair consistent is up
	 * to the caller.
	 */
	public void setTag1Key(String tag1Key) {
		this.tag1Key = tag1Key;
	}

	public void setTag1Name(String tag1Name) {
		this.tag1Name = tag1Name;
	}

	public void setTag2Key(String tag2Key) {
		this.tag2Key = tag2Key;
	}

	public void setTag2Name(String tag2Name) {
		this.tag2Name = tag2Name;
	}

	public void setTag3Key(String tag3Key) {
		this.tag3Key = tag3Key;
	}

	public void setTag3Name(String tag3Name) {
		this.tag3Name = tag3Name;
	}

	public void setTag4Key(String tag4Key) {
		this.tag4Key = tag4Key;
	}

	public void setTag4Name(String tag4Name) {
		this.tag4Name = tag4Name;
	}

	public void setTag5Key(String tag5Key) {
		this.tag5Key = tag5Key;
	}

	public void setTag5Name(String tag5Name) {
		this.tag5Name = tag5Name;
	}

}
