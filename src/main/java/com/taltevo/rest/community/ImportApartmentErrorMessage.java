/*
 * Holds the English error texts for rows rejected during an apartment import. Each constant covers
 * one check: an empty apartment or building name, an apartment and building pair that matches a
 * later row, negative or malformed floor values, a floor above the building's floor count, an
 * empty or malformed area, a bad investment type, and an empty, undefined or wrong living status.
 */
package com.taltevo.rest.community;

/**
 * Fields declared in an interface are implicitly public, static and final, so each message is a
 * compile-time constant, and a class implementing this interface can refer to the messages without
 * qualifying them.
 */
public interface ImportApartmentErrorMessage {
	/**
	 * 门牌名称为空
	 */
	static final String ERROR_APARTMENT_EMPTY_MESSAGE = "apartment cannot be empty";
	/**
	 * 门牌地址已存在不导入
	 */
	static final String ERROR_APARTMENT_BUILDING_EQUAL_TO_AFTER_MESSAGE = "apartment and building equal to after data , cannot save for it";
	/**
	 * 楼栋名称为空
	 */
	static final String ERROR_BUILDING_NAME_EMPTY_MESSAGE = "building name cannot be empty";
	/**
	 * 楼层为负数
	 */
	static final String ERROR_FLOOR_NUMBER_NEGATIVE_MESSAGE = "apartment floor cant not be negative , cannot save for it";
	/**
	 * 楼层数格式错误
	 */
	static final String ERROR_FLOOR_NUMBER_FORMAT_MESSAGE = "floor number format is wrong";
	/**
	 * 所在楼层错误
	 */
	static final String ERROR_APARTMENT_FLOOR_FORMAT_MESSAGE = "apartment floor format is wrong";
	/**
	 * 所在楼层大于楼栋楼层数
	 */
	static final String ERROR_APARTMENT_FLOOR_BIGGER_THAN_BUILDING_MESSAGE = "apartment floor is bigger than building floor number";
	/**
	 * 面积为空
	 */
	static final String ERROR_AREA_EMPTY_MESSAGE = "area cannot be empty";
	/**
	 * 面积格式不对
	 */
	static final String ERROR_AREA_FORMAT_MESSAGE = "area format is wrong";
	/**
	 * 投资性质填写不对
	 */
	static final String ERROR_INVESTMENT_TYPE_MESSAGE = "investment type error";
	/**
	 * 入住状态为空
	 */
	static final String ERROR_LIVING_STATUS_EMPTY_MESSAGE = "living status cannot be empty";
	/**
	 * 入住状态定义错误
	 */
	static final String ERROR_LIVING_STATUS_NOT_DEFINE_MESSAGE = "living status is wrong, not in define";
	/**
	 * 入住状态错误
	 */
	static final String ERROR_LIVING_STATUS_NOT_TRUE_MESSAGE = "living status is wrong";

}
