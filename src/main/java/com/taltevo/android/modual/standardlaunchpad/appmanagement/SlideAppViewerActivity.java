/*
 * Full-screen list of the launchpad's apps, grouped by category. Callers start it through
 * actionActivity, which serializes the categories and the navigator layout into JSON extras.
 * onCreate then runs parseArguments to restore them, and initViews filters the data and hands it
 * to SlideAppAdapter. The order matters: initViews reads the fields that parseArguments fills. The
 * adapter also gets its layout config before the RecyclerView creates any rows.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter.SlideAppAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Navigator;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 侧滑栏-全部应用列表
 */
public class SlideAppViewerActivity extends BaseFragmentActivity {

    /**
     * Categories parsed from the intent. initViews prunes this list and its app lists in place,
     * and the adapter then shares it. It is null when the extra was absent or could not be parsed.
     */
    public List<LaunchPadCategoryDTO> mAppCategories;
    /**
     * Grid padding and spacing for the adapter; null leaves the adapter's values at zero.
     */
    public Navigator mConfig;

    public RecyclerView mRecyclerView;
    public SlideAppAdapter mAdapter;
    public DividerItemDecoration mDividerItemDecoration;

    /**
     * Objects travel as JSON strings under the keys that parseArguments reads. A null argument
     * adds no extra, so the matching field stays null in the new activity.
     */
    public static void actionActivity(Context context, List<LaunchPadCategoryDTO> categories, Navigator navigator) {
        Intent intent = new Intent(context, SlideAppViewerActivity.class);
        if (categories != null) {
            intent.putExtra("appCategories", GsonHelper.toJson(categories));
        }

        if (navigator != null) {
            intent.putExtra("config", GsonHelper.toJson(navigator));
        }

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_app_viewer);

        parseArguments();
        initViews();
    }

    private void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent));
        // The divider is transparent, so rows are separated only by the small-spacing height set
        // on the next line.
        mDividerItemDecoration = new DividerItemDecoration(this, 1, drawable);
        mDividerItemDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // data process：去掉 moduleId 为 -10000 的应用，并移除空分类

        if (mAppCategories != null) {

            // Categories to drop are collected first and removed after the loop, because removing
            // while a for-each loop walks the list would throw ConcurrentModificationException.
            List<LaunchPadCategoryDTO> emptyList = new ArrayList<>();

            for (LaunchPadCategoryDTO categoryDTO : mAppCategories) {

                // A null category, or one with a null or empty app list, counts as empty and is
                // removed.
                if (categoryDTO != null && !CollectionUtils.isEmpty(categoryDTO.getAppDtos())) {

                    List<AppDTO> needRemovedApps = new ArrayList<>();

                    for (AppDTO appDTO : categoryDTO.getAppDtos()) {

                        // Example: apps with moduleIds 5, -10000 and null keep 5 and null. A
                        // category whose only app has moduleId -10000 is emptied here but stays in
                        // the list, because its emptiness was checked before the removal.
                        if (appDTO != null && appDTO.getModuleId() != null && appDTO.getModuleId() == -10000L) {
                            needRemovedApps.add(appDTO);
                        }
                    }

                    categoryDTO.getAppDtos().removeAll(needRemovedApps);
                } else {
                    emptyList.add(categoryDTO);
                }
            }

            mAppCategories.removeAll(emptyList);
        }

        // A null list is accepted, because the adapter substitutes an empty one.
        mAdapter = new SlideAppAdapter(this, mAppCategories);
        if (mConfig != null) {
            // This runs before setAdapter, so the first view holders are built with the configured
            // padding and spacing.
            mAdapter.config(mConfig);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    private void parseArguments() {

        if (getIntent() == null) {
            return;
        }

        Bundle args = getIntent().getExtras();

        if (args == null) {
            return;
        }

        String appCategoriesJson = args.getString("appCategories");
        String configJson = args.getString("config");

        // Parse failures are logged and swallowed, which leaves the field null. The screen still
        // opens, with an empty list or the default layout.
        if (!Utils.isNullString(appCategoriesJson)) {
            try {
                // TypeToken keeps the generic element type, so Gson builds LaunchPadCategoryDTO
                // objects rather than generic maps.
                mAppCategories = GsonHelper.fromJson(appCategoriesJson, new TypeToken<List<LaunchPadCategoryDTO>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!Utils.isNullString(configJson)) {
            try {
                mConfig = GsonHelper.fromJson(configJson, Navigator.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
