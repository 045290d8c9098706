/*
 * Holds shared int ids and string values for the parking module as static final fields, with no
 * methods. The ints ending in REQUEST_ID, plus SEARCH_PARKING_CAR_VERIFICATIONS_ID, all hold
 * different values, spread over 999, 1003 to 1014, 2000 to 2034 and 9998 to 9999. Code that tells
 * requests apart by these ids can therefore count on no two being equal. The String fields
 * likewise all hold different values, so no two keys collide.
 */
package com.taltevo.android.vendor.modual.park.constant;

public final class Constant {
	
	/**
	 * A new request id needs a value not already used in this class, for example 2035, the first
	 * above 2034.
	 */
	public static final int LIST_PARKING_LOTS_REQUEST_ID = 999;
	public static final int REQUEST_PARKING_CARD_REQUEST_ID = 2000;
	public static final int GET_PARKING_REQUEST_CARD_CONFIG_REQUEST_ID = 2001;
	public static final int LIST_PARKING_CARD_REQUESTS_REQUEST_ID = 2002;
	public static final int LIST_ORGANIZATION_PERSONNELS_REQUEST_ID = 2003;
	public static final int GET_EXPIRED_RECHARGE_INFO_REQUEST_ID = 2005; 
	public static final int LIST_PARKING_CAR_SERIES_REQUEST_ID = 2006;
	
	public static final int LIST_PARKING_RECHARGE_ORDERS_REQUEST_ID = 2014;


	// 月卡充值 1003 - 1005
	public static final int LIST_PARKING_RECHARGE_RATES_REQUEST_ID = 1003;
	public static final int CREATE_PARKING_RECHARGE_ORDER_REQUEST_ID = 1004;
	/**
	 * The V2 id (1005) differs from its base id (1004), so replies to the two calls stay
	 * distinguishable.
	 */
	public static final int CREATE_PARKING_RECHARGE_ORDER_V2_REQUEST_ID = 1005;
	/**
	 * Grouped with the ids above by position, though its value 2033 lies in the 20xx block.
	 */
	public static final int CREATE_PARKING_RECHARGE_GENERAL_ORDER_REQUEST_ID = 2033;
	// 临停缴费 1006 - 1009
	public static final int GET_PARKING_TEMP_FEE_REQUEST_ID = 1006;
	public static final int CREATE_PARKING_TEMP_ORDER_REQUEST_ID = 1007;

	public static final int CREATE_PARKING_TEMP_ORDER_V2_REQUEST_ID = 1008;
	/**
	 * Placed among the 100x ids, but its value 2032 belongs to the 20xx block.
	 */
	public static final int CREATE_PARKING_TEMP_GENERAL_ORDER_REQUEST_ID = 2032;
	public static final int GET_PARKING_CAR_NUMS_REQUEST_ID = 1009;

	public static final int GET_FREE_SPACE_NUM_REQUEST_ID = 1010;
	public static final int GET_CAR_LOCATION_REQUEST_ID = 1011;
	public static final int LIST_ORGANIZATION_ADDRESSES_REQUEST_ID = 1012;
	/**
	 * Dotted action string that differs from every other string here; sender and receiver must use
	 * this exact value.
	 */
	public static final String EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER = "com.taltevo.android.fcvcpark.upload.finish";
	public static final String KEY_RESOURCE_TYPE_ID = "resourceTypeId";
	public static final int LIST_PARKING_CARD_REQUEST_TYPES_REQUEST_ID = 1013;
	public static final int LIST_PARKING_INVOICE_TYPES_REQUEST_ID = 1014;


	/**
	 * Value is "data", while DATA_EXTRA_NAME below holds "json"; the two keys are not
	 * interchangeable.
	 */
	public static final String DATA_EXTRA_DATA = "data"; 


	public static final int GET_RECHARGE_ORDER_RESULT_REQUEST_ID = 2008;
	public final static String KEY_SEARCH_CAR_FLAG = "searchCarFlag";
	public static final int LOCK_PARKING_CAR_REQUEST_ID = 2007;
	public static final int SEARCH_PARKING_CAR_VERIFICATIONS_ID = 2009;
	public static final int LIST_PARKING_CAR_VERIFICATIONS_REQUEST_ID = 2010;
	public static final int REQUEST_CAR_VERIFICATION_REQUEST_ID = 2011;
	public static final int GET_PARKING_CAR_VERIFICATION_BY_ID_REQUEST_ID = 2012;
	public static final int DELETE_CAR_VERIFICATION_REQUEST_ID = 2013;
	public static final int GET_OPEN_CARD_INFO_REQUEST_ID = 2015;
	
	public final static String DATA_EXTRA_ERROR_DESC = "error_desc";
	public static final int ADD_RENTAL_ORDER_USING_INFO_REQUEST_ID = 2016;
	public static final int ADD_RENTAL_ORDER_USING_INFO_V2_REQUEST_ID = 2017;
	public static final int RAISE_PARKING_SPACE_LOCK_REQUEST_ID = 2018;
	public static final int DOWN_PARKING_SPACE_LOCK_REQUEST_ID = 2019;
	
	public static final int GET_RENTAL_ORDER_DETAIL_REQUEST_ID = 2020;
	public static final int LIST_RENTAL_ORDERS_REQUEST_ID = 2021;
	public static final int REST_CANCEL_RENTAL_BILL_REQUEST_ID = 2022;
	public static final int ADD_RENTAL_BILL_REQUEST_ID = 2023;
	
	public final static int GET_RENEW_RENTAL_ORDER_INFO_REQUEST_ID = 2024;
	public final static int RENEW_RENTAL_ORDER_REQUEST_ID = 2025;
	public final static int COMPLETE_RENTAL_ORDER_REQUEST_ID = 2026;
	public final static int GET_CANCEL_ORDER_TIP_REQUEST_ID = 2027;
	public final static int RENEW_RENTAL_ORDER_V2_REQUEST_ID = 2028;
	public final static int GET_RENTAL_BILL_PAY_INFO_REQUEST_ID = 2029;
	public final static int GET_RENTAL_BILL_PAY_INFO_V2_REQUEST_ID = 2030;
	public final static int LIST_USER_ORGANIZATIONS_REQUEST_ID = 2031;
	public final static int GET_INVOICE_URL_REQUEST_ID = 2034;
	/**
	 * 9998 and 9999 sit apart from the 20xx block, so ids counting up from 2034 stay clear of them
	 * until 9997.
	 */
	public final static int GET_PARKING_CAR_LOCK_INFO_REQUEST_ID = 9998;
	public final static int GET_PARKING_CARDS_REQUEST_ID = 9999;
	public final static String NAME_EXTRA_NAME = "name";
	public final static String CARD_AGREEMENT_EXTRA_NAME = "cardAgreement";
	public final static String MONTHLY_DISCOUNT_EXTRA_DATA = "monthlyDiscount";
	public static final String PARKING_LOT_NAME_EXTRA_NAME = "parkingLotName";
	public static final String CARD_TYPE_ID_EXTRA_NAME = "cardTypeId";
	public static final String PARKING_LOT_ID_EXTRA_NAME = "parkingLotId";
	public static final String VIP_PARKING_URL = "vipParkingUrl";
	public static final int COVER_HEIGHT = 400;
	/**
	 * Together with COVER_HEIGHT 400, gives a width-to-height ratio of 600:400, which is 3:2.
	 */
	public static final int COVER_WIDTH = 600;
	/**
	 * Its value 1 matches none of the request ids above.
	 */
	public static final int REQUEST_CODE = 1;
	/**
	 * Holds "json", not "data"; see DATA_EXTRA_DATA.
	 */
	public static final String DATA_EXTRA_NAME = "json";
	public static final String PROGRESS_VISIBLE_EXTRA_NAME = "progress_visible";
	public static final String URL_EXTRA_NAME = "url";


	public static final String PREF_KEY_REDIRECT = "redirect";
	public static final String PREF_KEY_PLATE_NUMBER_PROVINCE = "plate_number_province";
	public static final String PREF_KEY_PLATE_NUMBER_CITY = "plate_number_city";

	public static final String FLOW_CASE_ID_EXTRA_NAME = "flowCaseId";
	public static final String TYPE_EXTRA_NAME = "type";

	/**
	 * "parking_lot" differs from PARKING_LOT_NAME_EXTRA ("parkingLot") and
	 * PARKING_LOT_NAME_EXTRA_NAME ("parkingLotName"), so these are three separate keys.
	 */
	public static final String PREF_KEY_LOT_PREFERENCE = "parking_lot";
	public static final String PLATE_NUMBER_EXTRA_NAME = "plateNumber";
	public static final String PARKING_LOT_NAME_EXTRA = "parkingLot";
	/**
	 * "carBrand" differs from the "car_brand" key inside SubCategoryFragment, so the two cannot be
	 * swapped.
	 */
	public static final String CAR_BRAND_EXTRA_NAME = "carBrand";
	public static final String CAR_SERIES_ID_EXTRA_NAME = "carSeriesId";
	public static final String CAR_SERIES_NAME_EXTRA_NAME = "carSeriesName";
	public static final String CAR_COLOR_EXTRA_NAME = "carColor";

	public static final String LICENSES_EXTRA_NAME = "licenses";
	public static final String IDENTITY_CARD_EXTRA_NAME = "identityCard";
	public static final String CARD_TYPE_TIP_NAME_EXTRA = "cardTypeTip";
	public static final String NOTICE_CONTACT_EXTRA_NAME = "noticeContact";
	/**
	 * Despite the license in its name, the value is the plain "index".
	 */
	public static final String LICENSE_INDEX_EXTRA_NAME = "index";
	public static final String ATTACHMENTS_EXTRA_NAME = "attachments";
	public static final String RENTAL_TYPE_EXTRA_NAME = "rentalType";
	public final static String MONTHLY_DISCOUNT_FLAG_EXTRA_NAME = "monthlyDiscountFlag";
	public final static String TEMP_FEE_DISCOUNT_FLAG_EXTRA_NAME = "tempFeeDiscountFlag";
	public final static String TEMP_FEE_DISCOUNT_EXTRA_NAME = "tempFeeDiscount";
	public static final String ADDRESS_ID_EXTRA_NAME = "addressId";
	public static final String ORDER_ID_EXTRA_NAME = "orderId";
	public static final String INVOICE_FLAG_EXTRA_NAME = "invoiceFlag";
	public static final String INVOICE_TYPE_EXTRA_NAME = "invoiceType";
	public static final String END_TIME_EXTRA_NAME = "endTime";
	/**
	 * 代表lockable字段
	 */
	public static final String IS_LOCKABLE_EXTRA_NAME = "isLockable";
	/**
	 * Last field; any new key added after it must also hold a value not used above.
	 */
	public final static String SUMMARY_EXTRA_NAME = "summary";
}
