/*
 * The shortcut DTO reaches the activity as a JSON string extra. onCreate parses it back and opens
 * its router when the router is non-empty. It finishes in onCreate in every case.
 */
package com.taltevo.android.shortcuts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.shortcut_n_3dtouch.ShortcutN3DTouchesDTO;

/**
 * 快捷入口(桌面小部件、3D Touch)点进来的页面：打开入口的路由后即关闭。
 */
public class ShortcutsRouterActivity extends Activity {

    private static final String KEY_SHORTCUT = "shortcut";

    public static void actionActivity(Context context, ShortcutN3DTouchesDTO dto) {
        Intent intent = new Intent(context, ShortcutsRouterActivity.class);
        intent.putExtra(KEY_SHORTCUT, GsonHelper.toJson(dto));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShortcutN3DTouchesDTO dto = GsonHelper.fromJson(getIntent().getStringExtra(KEY_SHORTCUT), ShortcutN3DTouchesDTO.class);
        if (dto != null && !Utils.isNullString(dto.getRouter())) {
            Router.open(this, dto.getRouter());
        }
        // finish() runs even when nothing was opened, so a shortcut without a router just closes.
        finish();
    }
}
