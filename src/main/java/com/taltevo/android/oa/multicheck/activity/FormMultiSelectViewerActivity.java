/*
 * Provides a read-only screen that lists a form's chosen options as plain strings under a given
 * title. `actionActivity` packs the title and the options, as JSON, into the intent. `onCreate`
 * parses them before building the views, since the adapter is handed the `mOptions` list at that
 * point. The list appears in a vertically laid-out RecyclerView with dividers, and the toolbar's
 * back icon finishes the screen.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.multicheck.adapter.SelectedListViewerAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FormMultiSelectViewerActivity extends BaseFragmentActivity {
    public Toolbar mToolbar;
    public RecyclerView mRecyclerView;
    public SelectedListViewerAdapter mAdapter;
    /**
     * Starts empty, so a missing or blank "options" extra shows an empty list instead of failing.
     */
    public List<String> mOptions = new ArrayList<>();
    public String mTitle;

    public static void actionActivity(Context context, String title, List<String> options) {
        Intent intent = new Intent();
        intent.setClass(context, FormMultiSelectViewerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("options", GsonHelper.toJson(options));
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_form_multi_select_viewer);
        parseArguments();
        initViews();
    }

    private void initViews() {
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(this, R.color.sdk_color_black_light, R.drawable.ic_ab_back_mtrl_am_alpha));
        // The toolbar is not set as the support action bar here, so the back icon needs its own
        // click listener to close the screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
        mToolbar.setTitle(mTitle);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                1,
                ContextCompat.getDrawable(this, R.drawable.layer_list_divider_with_leftright_margin_xl),
                false);
        // The divider's height comes from the `divider_tiny` dimension rather than from the
        // drawable's own size.
        dividerItemDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.divider_tiny));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectedListViewerAdapter(this, mOptions);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * With no extras, the title stays null and the options stay empty. The title is read even when
     * the options JSON is blank.
     */
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            String json = bundle.getString("options");
            if (!Utils.isNullString(json)) {
                mOptions = GsonHelper.fromJson(json, new TypeToken<List<String>>() {}.getType());
            }
            mTitle = bundle.getString("title");
        }
    }
}
