/*
 * RecyclerView adapter that shows one row per launchpad category: a category title above a grid of
 * that category's apps. config copies layout values from a Navigator into fields that each new
 * ViewHolder applies to its grid when it is constructed. Each holder owns a
 * GalleryNavigatorViewAdapter and receives that adapter's item callbacks. On a click it opens the
 * tapped app through ModuleDispatchingController and records a click event.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.launchpad.navigator.DragAndDropGridView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter.GalleryNavigatorViewAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.support.gather.ZlGatherUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Navigator;

import java.util.ArrayList;
import java.util.List;

public class SlideAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null after construction, because a null list passed in is replaced with an empty one.
     */
    public List<LaunchPadCategoryDTO> mDatas;
    public Activity mContext;

    /**
     * Spacing and padding stay zero until config is called, and only the ViewHolder constructor
     * reads them.
     */
    public int mLineSpacing;
    public int mColumnSpacing;

    public int mPaddingLeft;
    public int mPaddingTop;
    public int mPaddingRight;
    public int mPaddingBottom;

    public SlideAppAdapter(Activity context, List<LaunchPadCategoryDTO> datas) {
        mContext = context;
        mDatas = datas;
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
    }

    /**
     * Null Navigator values become 0. These values are applied only when a holder is created, so
     * holders that already exist keep their old padding even after notifyDataSetChanged rebinds
     * them.
     */
    public void config(Navigator navigator) {
        mPaddingLeft = navigator.getPaddingLeft() == null ? 0 : navigator.getPaddingLeft().intValue();
        mPaddingTop = navigator.getPaddingTop() == null ? 0 : navigator.getPaddingTop().intValue();
        mPaddingRight = navigator.getPaddingRight() == null ? 0 : navigator.getPaddingRight().intValue();
        mPaddingBottom = navigator.getPaddingBottom() == null ? 0 : navigator.getPaddingBottom().intValue();
        mLineSpacing = navigator.getLineSpacing() == null ? 0 : navigator.getLineSpacing().intValue();
        mColumnSpacing = navigator.getColumnSpacing() == null ? 0 : navigator.getColumnSpacing().intValue();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own holder type is bound, and onCreateViewHolder creates no other
        // type.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(mDatas.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_apps_by_category, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements OnNavigatorItemListener {
        public TextView tvCategoryName;
        public DragAndDropGridView gridView;
        /**
         * Reused copy of the bound category's apps. It is cleared on each bind, so a recycled row
         * never shows the previous category's apps.
         */
        public List<AppDTO> appDTOS = new ArrayList<>();
        public GalleryNavigatorViewAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);

            tvCategoryName = itemView.findViewById(R.id.tv_category_name);
            gridView = (DragAndDropGridView) itemView.findViewById(R.id.grid_view);
            // Layout values come from the outer adapter when the holder is constructed, so config
            // must be called before holders are created for it to take effect.
            gridView.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
            gridView.setLineSpacing(mLineSpacing);
            gridView.setColumnSpacing(mColumnSpacing);
            adapter = new GalleryNavigatorViewAdapter(mContext);
            // Item events from the grid come back to this holder's listener methods below.
            adapter.setOnNavigatorItemListener(this);
            gridView.setAdapter(adapter);
        }

        public void bindData(LaunchPadCategoryDTO launchPadCategoryDTO) {

            // The title shows only when there are at least two categories; with a single category,
            // the grid appears without a title.
            tvCategoryName.setVisibility(mDatas != null && mDatas.size() > 1 ? View.VISIBLE : View.GONE);
            // A null category or a blank name falls back to a fixed label.
            tvCategoryName.setText(launchPadCategoryDTO == null || Utils.isNullString(launchPadCategoryDTO.getName()) ? "更多应用" : launchPadCategoryDTO.getName());

            appDTOS.clear();
            if (launchPadCategoryDTO != null && launchPadCategoryDTO.getAppDtos() != null) {
                appDTOS.addAll(launchPadCategoryDTO.getAppDtos());
            }

            // Each AppDTO is wrapped as a LaunchPadApp for the grid adapter.
            adapter.setData(LaunchPadApp.wrap(appDTOS));
        }

        @Override
        public void onItemClicked(View view, LaunchPadApp data) {
            if (data != null) {

                // moduleId 为 -10000 的应用不跳转
                Long moduleId = data.getModuleId();
                // A null moduleId is treated as openable. Apps that are skipped here are still
                // tracked by the call below.
                if (moduleId == null || moduleId != -10000L) {
                    ModuleDispatchingController.forward(mContext, data.getAccessControlType(), data.getRouter());
                }

                // 埋点
                ZlGatherUtils.trackLaunchpadAppClicked(mContext, data.getAppDTO());

            }
        }

        /**
         * Long-click, delete and add events do nothing in this list.
         */
        @Override
        public void onItemLongClicked(View view, LaunchPadApp data) {

        }

        @Override
        public void onItemDelete(View view, LaunchPadApp data) {

        }

        @Override
        public void onItemAdd(View view, LaunchPadApp data) {

        }
    }
}
