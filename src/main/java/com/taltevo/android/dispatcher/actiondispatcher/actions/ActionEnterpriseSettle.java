/*
 * Enterprise-settle action: after the access check, it turns the type, data and name into a route
 * with Action2Router and opens it through Router. The public string constants below are key and
 * value names; none of them is read inside this class.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.router.Router;
import com.taltevo.utils.Action2Router;

import java.util.ArrayList;

public class ActionEnterpriseSettle extends ActionBase {

    public ActionEnterpriseSettle(Activity context, byte actionType, String actionName,
             String actionData,ArrayList<Access> accesses) {
        super(context, actionType, actionName, actionData, accesses);
    }

    public static final String KEY_SETTLE_ACTION_TYPE = "rentType";

    public static final String TYPE_ENTERPRISE_SETTLE = "1";
    //工位  -> officeCubicle
    public static final String TYPE_STATION = "office_cubicle";
    //是否显示面积筛选
    public static final String AREA_SEARCH_FLAG = "areaSearchFlag";
    //是否显示租金区间筛选
    public static final String RENT_AMOUNT_FLAG = "rentAmountFlag";
    //租金单位数组
    public static final String RENT_AMOUNT_UNIT = "rentAmountUnit";
    //标签
    public static final String DISPLAY_NAMES = "displayNames";
    //标签对应位置字符串
    public static final String DISPLAY_ORDERS = "displayOrders";
    public static final String KEY_CATEGORY_ID = "categoryId";
    //是否限定一个园区
    public static final String LIMIT_COMMUNITY_FLAG = "limitCommunityFlag";
    //楼栋是否需要隐藏
    public static final String HIDE_ADDRESS_FLAG = "hideAddressFlag";
    //是否显示招租账号车找到房功能
    public static final String IS_LEASE_ISSUER_FLAG = "isLeaseIssuerFlag";

    /**
     * The route is built only from the fields set by the base constructor, so nothing is parsed or
     * checked here beyond the base access check.
     */
    @Override
    void action() {
        Router.open(context, Action2Router.action(actionType, actionData, actionName));
    }
}
