/*
 * Extends RestResponseBase and places a CheckUserWechatBindingDTO in its response field, so the
 * binding-status result travels alongside the base envelope data.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.app_bind_wx.CheckUserWechatBindingDTO;

public class CheckUserWechatBindingStatusRestResponse extends RestResponseBase {

    public CheckUserWechatBindingDTO response;

    public CheckUserWechatBindingDTO getResponse() {
        return response;
    }

    public void setResponse(CheckUserWechatBindingDTO response) {
        this.response = response;
    }
}
