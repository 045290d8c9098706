/*
 * Builds the request for the popup advertisement: the constructor forwards the command, sets the
 * dz/inno path and registers InnoGetPopupAdvertisementRestResponse as the response class.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.dingzhi.inno.GetPopupAdvertisementCommand;
import com.taltevo.rest.dingzhi.inno.InnoGetPopupAdvertisementRestResponse;

public class GetPopupAdvertisementRequest extends RestRequestBase {
    public GetPopupAdvertisementRequest(Context context, GetPopupAdvertisementCommand cmd){
        super(context, cmd);
        setApi("/dz/inno/getPopupAdvertisement");
        setResponseClazz(InnoGetPopupAdvertisementRestResponse.class);
    }
}
