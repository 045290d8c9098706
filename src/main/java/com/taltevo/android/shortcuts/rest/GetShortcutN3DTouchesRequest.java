/*
 * The constructor passes the command to the base request and sets the API path and the response
 * class there. Nothing else is overridden.
 */
package com.taltevo.android.shortcuts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.shortcut_n_3dtouch.GetAvailableShortcutN3DTouchesRestResponse;
import com.taltevo.rest.shortcut_n_3dtouch.GetShortcutN3DTouchesCommand;

/**
 * 取桌面小部件与快捷方式可用的应用入口。
 */
public class GetShortcutN3DTouchesRequest extends RestRequestBase {

    public GetShortcutN3DTouchesRequest(Context context, GetShortcutN3DTouchesCommand command) {
        super(context, command);
        setApi("/shortcut_n_3dtouch/getAvailableShortcutN3DTouches");
        setResponseClazz(GetAvailableShortcutN3DTouchesRestResponse.class);
    }
}
