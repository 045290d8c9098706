/*
 * Fetches the download address and notes of a new version, read as GetVersionUrlsRestResponse.
 */
package com.taltevo.android.rest.version;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.version.VersionRequestCommand;
import com.taltevo.rest.version.GetVersionUrlsRestResponse;

/**
 * 查询新版本的下载地址与说明。
 */
public class GetVersionUrlsRequest extends RestRequestBase {

    /**
     * Takes the same command type as GetUpgradeInfoRequest but calls /version/getVersionUrls.
     */
    public GetVersionUrlsRequest(Context context, VersionRequestCommand command) {
        super(context, command);
        setApi("/version/getVersionUrls");
        setResponseClazz(GetVersionUrlsRestResponse.class);
    }
}
