/*
 * Requests the banners for a scene via GET from "/ui/banner/getBannersByScene". When a result
 * arrives, a background task stores a non-empty banner list in BannerCache, keyed by the command's
 * scene token, banner location and banner group.
 */
package com.taltevo.android.rest.banner;

import android.content.Context;

import com.android.volley.Request;
import com.taltevo.android.cache.BannerCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.banner.GetBannersRestResponse;
import com.taltevo.rest.ui.banner.GetBannersBySceneCommand;

import java.util.List;

public class GetBannersRequest extends RestRequestBase {

    public GetBannersRequest(Context context, GetBannersBySceneCommand request) {
        super(context, request);

        setApi("/ui/banner/getBannersByScene");
        // 设置请求类型
        setMethod(Request.Method.GET);

        setResponseClazz(GetBannersRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // The cache write is wrapped in a WeakAsyncTask built on the request's context and handed
        // to ThreadUtil, instead of running inline in this callback.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object context, Object... params) {
                if (getRestResponse() != null && getRestResponse() instanceof GetBannersRestResponse) {
                    List<BannerDTO> dtos = ((GetBannersRestResponse)getRestResponse()).getResponse();
                    GetBannersBySceneCommand request = (GetBannersBySceneCommand)getCommand();
                    // An empty or null list, or a missing command, skips the update, so banners
                    // cached earlier for that scene, location and group stay as they were.
                    if (dtos != null && dtos.size() > 0 && request != null) {
                        BannerCache.update(getContext(), request.getSceneToken(), request.getBannerLocation(), request.getBannerGroup(), dtos);
                    }
                }
                return null;
            }
        });
    }
}
