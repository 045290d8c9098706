/*
 * Builds a REST call that posts the given command to the project introduction listing endpoint and
 * expects a RongjiangListProjectIntroductionRestResponse; it overrides no result handling, so
 * RestRequestBase does everything else.
 */
package com.taltevo.android.vendor.custom.rongjiang.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangListProjectIntroductionCommand;
import com.taltevo.rest.dingzhi.rongjiang.RongjiangListProjectIntroductionRestResponse;

public class ListProjectIntroDuctionRequest extends RestRequestBase {
    public ListProjectIntroDuctionRequest(Context context, DingzhiRongjiangListProjectIntroductionCommand request) {
        super(context, request);

        setApi("/dz/rongjiang/listProjectIntroduction");
        setResponseClazz(RongjiangListProjectIntroductionRestResponse.class);
    }
}
