/*
 * Shared string keys and integer codes for the enterprise authentication flow: extra and bundle
 * keys, activity request codes, REST request ids and action types.
 */
package com.taltevo.android.modual.auth.enterpriseauth2;

public interface EnterpriseAuthConstant {
    String KEY_ADDRESS = "key_address";

    // city
    int REQUEST_CODE_CITY = 1;
    String KEY_CITY_NAME = "key_city_name";

    // community
    int REQUEST_CODE_COMMUNITY = 2;
    String KEY_CITY_ID = "key_city_id";
    String KEY_COMMUNITY_NAME = "key_community_name";

    int REQUEST_CODE_AUTH_CITY = 3;

    int REQUEST_CODE_AUTH = 201;

    String KEY_COMMUNITY_ID = "key_community_id";
    String KEY_ORIGINAL_FAMILY = "key_original_family";

    // address
    String KEY_BUILDING_NAME = "key_building_name";
    String KEY_APT_NAME = "key_apt_name";

    // rest request
    int LIST_BUILDINGS_BY_KEYWORD_REQUEST_ID = 1;
    int LIST_APARTMENTS_BY_KEYWORD_REQUEST_ID = 2;
    int CLAIM_ADDRESS_REQUEST_ID = 3;
    int SEARCH_COMMUNITIES_REQUEST_ID = 4;

    int ACTION_ADD_ADDRESS = 1;
    int ACTION_MODIFIED = 2;
    String KEY_ACTION_TYPE = "key_action_type";
    int ACTION_GET_ADDRESS = 3;

    String KEY_REPLACED_ADDRESS_ID = "key_replaced_address_id";

    /**
     * Values repeat across groups; 1 is also REQUEST_CODE_CITY,
     * LIST_BUILDINGS_BY_KEYWORD_REQUEST_ID and ACTION_ADD_ADDRESS, so a number is unique only
     * within its own group.
     */
    int REST_CLAIM_ADDRESS = 1;
    int REST_MODIFIED_ADDRESS = 2;

    /**
     * These extra names are plain camel-case strings, unlike the key_ prefixed keys above.
     */
    String EXTRA_NAME_CITY_ID = "cityId";
    String EXTRA_NAME_COMMUNITY_ID = "communityId";
    String EXTRA_NAME_BUILDING_NAME = "buildingName";
    String EXTRA_NAME_APARTMENT_NAME = "apartmentName";
}
