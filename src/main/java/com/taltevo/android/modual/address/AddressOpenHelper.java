/*
 * Opens the address list in one of two ways. Standard app builds go through FragmentLaunch with
 * MyAddressFragment named by class, and other builds go to AllAddressActivity. The three overloads
 * differ only in which extras travel with the intent.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.fragment.MyAddressFragment;

public class AddressOpenHelper {

    /**
     * 打开地址列表：标准版使用 MyAddressFragment，否则使用 AllAddressActivity
     *
     * @param context
     * @param extras
     */
    @Router("address/list")
    public static void actionActivity(Context context, Bundle extras) {
        // Reached through the "address/list" route. The extras are copied first and fragmentName
        // is added after, so any fragmentName in extras is overwritten.
        if (ContextHelper.isStandardApp()) {
            Intent intent = new Intent(context, FragmentLaunch.class);
            intent.putExtras(extras);
            intent.putExtra("fragmentName", MyAddressFragment.class.getName());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, AllAddressActivity.class);
            intent.putExtras(extras);
            context.startActivity(intent);
        }
    }

    public static void actionActivity(Context context) {
        if (ContextHelper.isStandardApp()) {
            Intent intent = new Intent(context, FragmentLaunch.class);
            intent.putExtra("fragmentName", MyAddressFragment.class.getName());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, AllAddressActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转时携带 displayName
     *
     * @param context
     * @param communityName
     */
    public static void actionActivity(Context context, String communityName) {
        // Either way, the community name ends up as the "displayName" extra on the intent. Only
        // the standard path builds a Bundle for it.
        if (ContextHelper.isStandardApp()) {
            Intent intent = new Intent(context, FragmentLaunch.class);
            Bundle extras = new Bundle();
            extras.putString("displayName",communityName);
            intent.putExtras(extras);
            intent.putExtra("fragmentName", MyAddressFragment.class.getName());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, AllAddressActivity.class);
            intent.putExtra("displayName", communityName);
            context.startActivity(intent);
        }

    }
}
