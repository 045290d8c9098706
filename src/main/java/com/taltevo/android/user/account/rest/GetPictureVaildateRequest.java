/*
 * Asks /PictureValidate/newPictureByApp for a new picture validation code using the given command
 * and parses the reply as a string response, adding nothing beyond the base request.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.pictureValidate.GetNewPictureValidateCodeCommand;

/**
 * 获取新的图片验证码
 */
public class GetPictureVaildateRequest extends RestRequestBase {

    public GetPictureVaildateRequest(Context context, GetNewPictureValidateCodeCommand request) {
        super(context, request);
        setApi("/PictureValidate/newPictureByApp");
        setResponseClazz(StringRestResponse.class);
    }
}
