/*
 * Marker type for address list rows, holding the source-type codes and the tag text that those
 * codes map to.
 */
package com.taltevo.android.modual.address4service;

public interface IServiceAddressItem {

    int SOURCE_TYPE_SERVICE = 1;// 服务地址
    int SOURCE_TYPE_SCENE_COMPANY = 2;// 企业
    int SOURCE_TYPE_SCENE_FAMILY = 3;// 家
    String COMPANY_TAG = "公司";
    String FAMILY_TAG = "家";
}
