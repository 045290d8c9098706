/*
 * Shows a list of key authorization name/value pairs that arrive as a JSON string extra. Callers
 * start it through actionActivity, which stores the string under EXTRA_AUTHORIZE. onCreate sets
 * the layout and bar styling, then parseArguments turns the JSON into mData, and initView adds one
 * KeyValueItem row per entry to the container layout. parseArguments must run before initView,
 * because mData starts empty and initView draws nothing when it is empty.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;

import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.item.KeyValueItem;
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public final class AuthorizeInfoActivity extends BaseFragmentActivity {
    public static final Companion Companion = new Companion();
    public List<? extends KeyAuthInfoDTO> mData = new ArrayList<>();
    /**
     * The launcher and the reader share this key, which is the class's simple name.
     */
    public static final String EXTRA_AUTHORIZE = AuthorizeInfoActivity.class.getSimpleName();

    private void initView() {
        // With an empty list the container keeps its inflated content, since it is cleared only
        // when rows will replace it.
        if (CollectionUtils.isNotEmpty(mData)) {
            ((LinearLayout)(findViewById(R.id.activity_authorize_info))).removeAllViews();
            for (KeyAuthInfoDTO dto : mData) {
                String key = dto.getName();
                String value = dto.getValue();

                // Rows appear in mData order; each view is attached first and then filled by
                // bindData.
                KeyValueItem keyValueItem = new KeyValueItem(this);
                ((LinearLayout)(findViewById(R.id.activity_authorize_info))).addView(keyValueItem.getView());
                keyValueItem.bindData(key, value);
            }
        }
    }

    private void parseArguments() {
        String strExtra = getIntent().getStringExtra(EXTRA_AUTHORIZE);
        // If the extra is absent or Utils.isNullString rejects it, mData stays the initial empty
        // list.
        if (!Utils.isNullString(strExtra)) {
            ExtraKeyAuthInfoModel extraKeyAuthInfoModel = GsonHelper.fromJson(strExtra, ExtraKeyAuthInfoModel.class);
            mData = extraKeyAuthInfoModel.getObject();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_authorize_info);

        ImmersionBar.with(this).supportActionBar(true).
                statusBarColor(R.color.sdk_color_status_bar).
                autoStatusBarDarkModeEnable(true).
                init();
        // getSupportActionBar returns null when the activity has no action bar, so the white
        // background is applied only when one exists.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        parseArguments();
        initView();
    }

    public static final void actionActivity(Context context, String extra) {
        Companion.actionActivity(context, extra);
    }

    public static final class Companion {
        public Companion() {}

        /**
         * The extra is passed on unchanged and is expected to be JSON for ExtraKeyAuthInfoModel.
         */
        public final void actionActivity(Context context, String extra) {
            Intent intent = new Intent(context, AuthorizeInfoActivity.class);
            intent.putExtra(EXTRA_AUTHORIZE, extra);
            context.startActivity(intent);
        }
    }
}
