/*
 * Response body holding a list of goods, each described by a nested GoodsBean with names, a tag,
 * an availability flag, a namespace, a service type and five tag key/name pairs. The outer class
 * only wraps the list and adds no logic of its own.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import java.io.Serializable;
import java.util.List;

public class GetGoodsListResponse implements Serializable {

	/**
	 * goods stays null until setGoods is called; no empty list is created by default.
	 */
	public List<GoodsBean> goods;
	
	public GetGoodsListResponse() {
		super();
	}

	public List<GoodsBean> getGoods() {
		return goods;
	}

	public void setGoods(List<GoodsBean> goods) {
		this.goods = goods;
	}

	/**
	 * A static nested class, so instances are built without an enclosing GetGoodsListResponse,
	 * through the public no-arg constructor.
	 */
	public static class GoodsBean {

		/**
		 * availableFlag is a boxed Byte, so "absent" (null) is different from 0.
		 */
		public Byte availableFlag;
		public String goodsName;
		public String goodsTag;
		public String name;
		/**
		 * namespaceId is a boxed Integer and may be null.
		 */
		public Integer namespaceId;
		/**
		 * serviceType is a Long here, whereas GoodsMappingDTO holds serviceType as a String and
		 * the numeric form in serviceTypeId. Copying a good into a mapping therefore needs this
		 * value moved to serviceTypeId or converted.
		 */
		public Long serviceType;
		public String serviceTypeName;
		/**
		 * Five tag levels follow, each a key and a name with the same number. Tag key N goes with
		 * tag name N.
		 */
		public String tag1Key;
		public String tag1Name;
		public String tag2Key;
		public String tag2Name;
		public String tag3Key;
		public String tag3Name;
		public String tag4Key;
		public String tag4Name;
		public String tag5Key;
		public String tag5Name;

		public GoodsBean() {
			super();
		}

		/**
		 * Getters return the stored references directly. The values are Byte, Integer, Long and
		 * String, which are immutable.
		 */
		public Byte getAvailableFlag() {
			return availableFlag;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public String getGoodsTag() {
			return goodsTag;
		}

		public String getName() {
			return name;
		}

		public Integer getNamespaceId() {
			return namespaceId;
		}

		public Long getServiceType() {
			return serviceType;
		}

		public String getServiceTypeName() {
			return serviceTypeName;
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
		 * Setters assign directly, without validation, so null is accepted for every field.
		 */
		public void setAvailableFlag(Byte availableFlag) {
			this.availableFlag = availableFlag;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public void setGoodsTag(String goodsTag) {
			this.goodsTag = goodsTag;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setNamespaceId(Integer namespaceId) {
			this.namespaceId = namespaceId;
		}

		public void setServiceType(Long serviceType) {
			this.serviceType = serviceType;
		}

		public void setServiceTypeName(String serviceTypeName) {
			this.serviceTypeName = serviceTypeName;
		}

		/**
		 * The tag setters accept each key and name independently, so a level may end up with only
		 * one of its pair set.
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
}
