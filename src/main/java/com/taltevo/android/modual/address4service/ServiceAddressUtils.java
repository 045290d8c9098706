/*
 * Static helpers that supply the address list's scene addresses and the fallback contact name and
 * phone read from the cached user.
 */
package com.taltevo.android.modual.address4service;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ServiceAddressUtils {

    /**
     * 获取企业地址（todo）
     */
    public static List<IServiceAddressItem> getSceneCompanyAddress(Context ctx, String defaultName, String defaultCellphone){
        // This always returns a new empty list, and so does getSceneFamilyAddress, so no scene
        // section is built from these helpers.
        List<IServiceAddressItem> list = new ArrayList<>();
        return list;
    }

    /**
     * 获取家庭地址（todo）
     */
    public static List<IServiceAddressItem> getSceneFamilyAddress(Context ctx, String defaultName, String defaultCellphone){
        List<IServiceAddressItem> list = new ArrayList<>();
        return list;
    }

    public static String getDefaultName(Context ctx){
        String defaultName = null;
        // The result is null when no user is cached or the nickname is null.
        UserInfo userInfo = UserCacheSupport.get(ctx);
        if (userInfo != null){
            defaultName = userInfo.getNickName();
        }
        return defaultName;
    }

    public static String getDefaultPhone(Context ctx){
        String defaultPhone = null;
        UserInfo userInfo = UserCacheSupport.get(ctx);
        // The first cached phone is the default. The result is null when there is no user, no
        // phone list, or an empty list.
        if (userInfo != null && userInfo.getPhones() != null && userInfo.getPhones().size() > 0){
            defaultPhone = userInfo.getPhones().get(0);
        }
        return defaultPhone;
    }
}
