/*
 * Fetches the counts of the user's points, coupons and similar items for a custom home page, and
 * sends no command.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserTreasureForRuiAnRestResponse;

/**
 * 取用户的积分、卡券等数目（定制首页）。
 */
public class GetUserTreasureForRuiAnRequest extends RestRequestBase {

    public GetUserTreasureForRuiAnRequest(Context context) {
        super(context);
        // This path sits under /dz/inno, not under /user like most requests in this package.
        setApi("/dz/inno/getUserTreasure");
        setResponseClazz(GetUserTreasureForRuiAnRestResponse.class);
    }
}
