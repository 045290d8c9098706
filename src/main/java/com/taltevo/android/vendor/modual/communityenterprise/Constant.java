/*
 * Distinct integer ids set on the community-enterprise REST requests, so a callback that receives
 * a request can tell which call produced it.
 */
package com.taltevo.android.vendor.modual.communityenterprise;

public final class Constant {
    public static final int LIST_ENTERPRISE_DETAILS_REQUEST_ID =    100;
    public static final int GET_ORGANIZATION_DETAIL_FLAG_REQUEST_ID = 101;
    public static final int LIST_BUILDING_REQUEST_ID =   102;
    public static final int LIST_ENTERPRISES_ABSTRACT_REQUEST_ID = 103;
    public static final int GET_ORGANIZATION_DETAIL_BY_ID_REQUEST_ID = 104;
}
