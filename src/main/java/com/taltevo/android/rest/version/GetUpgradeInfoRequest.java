/*
 * Asks whether a newer version exists and whether updating is forced, read as
 * GetUpgradeInfoRestResponse.
 */
package com.taltevo.android.rest.version;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.version.VersionRequestCommand;
import com.taltevo.rest.version.GetUpgradeInfoRestResponse;

/**
 * 查询升级信息（是否有新版本、是否强制）。
 */
public class GetUpgradeInfoRequest extends RestRequestBase {

    /**
     * Shares VersionRequestCommand with GetVersionUrlsRequest; only the path and reply class
     * differ.
     */
    public GetUpgradeInfoRequest(Context context, VersionRequestCommand command) {
        super(context, command);
        setApi("/version/getUpgradeInfo");
        setResponseClazz(GetUpgradeInfoRestResponse.class);
    }
}
