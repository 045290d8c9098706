package com.taltevo.android.modual.standardlaunchpad.appmanagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The launchpad's app management ("app-management/all", "app-management/more"): the screen with the
 * route's displayName as its title, given the layout, group, widget and its instance config.
 */
public class AppManagementActivity extends BaseFragmentActivity {

    public static void actionForAll(Context context, String originContext, String displayName, long layoutId, long groupId,
                                    String widget, String instanceConfig, int itemShowNum) {
        Intent intent = newIntent(context, originContext, displayName, groupId, widget, itemShowNum);
        intent.putExtra("layoutId", layoutId);
        intent.putExtra("instanceConfig", instanceConfig);
        context.startActivity(intent);
    }

    public static void actionForMore(Context context, String originContext, String displayName, long groupId,
                                     String widget, int itemShowNum) {
        context.startActivity(newIntent(context, originContext, displayName, groupId, widget, itemShowNum));
    }

    private static Intent newIntent(Context context, String originContext, String displayName, long groupId,
                                    String widget, int itemShowNum) {
        Intent intent = new Intent(context, AppManagementActivity.class);
        intent.putExtra("context", originContext);
        intent.putExtra("displayName", displayName);
        intent.putExtra("groupId", groupId);
        intent.putExtra("widget", widget);
        intent.putExtra("itemShowNum", itemShowNum);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
