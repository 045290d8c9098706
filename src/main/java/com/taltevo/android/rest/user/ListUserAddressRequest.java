/*
 * Sends a ListAddressUsersCommand to /user/listUserAddress and has the reply parsed as
 * ListUserAddressRestResponse; with no override here, handling of the result is left to the base
 * class and the caller.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListUserAddressRestResponse;

/**
 * 查看用户的地址信息
 */
public class ListUserAddressRequest extends RestRequestBase {

    /**
     * 查看用户的地址信息
     * <p>
     * 返回类型：{@link ListUserAddressRestResponse }
     * </P>
     */
    public ListUserAddressRequest(Context context, ListAddressUsersCommand cmd) {
        super(context, cmd);
        setApi("/user/listUserAddress");
        setResponseClazz(ListUserAddressRestResponse.class);
    }

}
