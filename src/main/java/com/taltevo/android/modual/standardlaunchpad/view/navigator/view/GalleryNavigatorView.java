/*
 * Shows a launchpad group's apps in a gallery-style grid whose padding, background color and cell
 * spacing come from the group's config. getView builds the grid and adapter and applies that
 * styling; it must run before bindData, which passes the list straight to the adapter. Tapping an
 * item opens it through the module dispatcher, while the add, long-click and delete callbacks do
 * nothing.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.launchpad.navigator.DragAndDropGridView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter.GalleryNavigatorViewAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.util.List;

/**
 * 画廊样式的导航视图
 */
public class GalleryNavigatorView extends BaseNavigatorView implements OnNavigatorItemListener {
    private DragAndDropGridView mGridView;
    private GalleryNavigatorViewAdapter mAdapter;

    public GalleryNavigatorView(Activity context, int layoutId, Long moduleId, ItemGroupDTO itemGroup, OnDataListener listener) {
        super(context, layoutId, moduleId, itemGroup, listener);
    }

    @Override
    public View getView(LinearLayout parent, ViewGroup container) {
        mGridView = (DragAndDropGridView) mInflater.inflate(R.layout.navigator_grid_gallery, container, false);
        mGridView.setItemMargin(0);
        mGridView.setColCount(mColumnCount);
        mAdapter = new GalleryNavigatorViewAdapter(mContext);
        mAdapter.setOnNavigatorItemListener(this);
        mGridView.setAdapter(mAdapter);
        // Without a config the grid keeps its layout defaults and no padding, color or spacing is
        // applied.
        if (mConfig != null) {
            // A null config value counts as 0.
            int paddingLeft = mConfig.getPaddingLeft() == null ? 0 : mConfig.getPaddingLeft();
            int paddingTop = mConfig.getPaddingTop() == null ? 0 : mConfig.getPaddingTop();
            int paddingRight = mConfig.getPaddingRight() == null ? 0 : mConfig.getPaddingRight();
            int paddingBottom = mConfig.getPaddingBottom() == null ? 0 : mConfig.getPaddingBottom();

            // Config values are halved before dp conversion: a left padding of 20 becomes 10 dp,
            // then pixels for the screen density. Padding goes on the container, the background
            // color on the parent.
            container.setPadding(WidgetUtils.dp2px(mContext, paddingLeft / 2f),
                    WidgetUtils.dp2px(mContext, paddingTop / 2f),
                    WidgetUtils.dp2px(mContext, paddingRight / 2f),
                    WidgetUtils.dp2px(mContext, paddingBottom / 2f));

            try {
                String color = mConfig.getBackgroundColor();
                // A null value or the literal text "null" leaves the background unchanged; a value
                // without a leading '#' gets one prepended before parsing.
                if (color != null && !color.equalsIgnoreCase("null")) {
                    if (!color.startsWith("#")) {
                        color = "#" + color;
                    }
                    int backgroundColor = Color.parseColor(color);
                    parent.setBackgroundColor(backgroundColor);
                }
            } catch (Exception e) {
                // Any parse failure falls back to the bg_white color resource.
                parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_white));
            }
            int lineSpacing = mConfig.getLineSpacing() == null ? 0 : mConfig.getLineSpacing();
            int listSpacing = mConfig.getColumnSpacing() == null ? 0 : mConfig.getColumnSpacing();

            // Spacing is halved the same way: a line spacing of 16 becomes 8 dp.
            int lineSpacingPx = WidgetUtils.dp2px(mContext, lineSpacing / 2f);
            int lisSpacingPx = WidgetUtils.dp2px(mContext, listSpacing / 2f);

            mGridView.setColumnSpacing(lisSpacingPx);
            mGridView.setLineSpacing(lineSpacingPx);
        }
        return mGridView;
    }

    @Override
    public void bindData(List<LaunchPadApp> launchPadApps) {
        // Hands the list to the adapter as given; mAdapter stays null until getView has run.
        mAdapter.setData(launchPadApps);
    }

    @Override
    public void onItemAdd(View view, LaunchPadApp item) {

    }

    @Override
    public void onItemClicked(View view, LaunchPadApp item) {
        // Opens the item with its access control type and router; unlike the expandable view, no
        // item is treated as a toggle.
        ModuleDispatchingController.forward(mContext, item.getAccessControlType(), item.getRouter());
    }

    @Override
    public void onItemLongClicked(View view, LaunchPadApp item) {

    }

    @Override
    public void onItemDelete(View view, LaunchPadApp item) {

    }
}
