/*
 * Shows launchpad apps grouped by category as a tab strip above an outer pager with one page per
 * category. Each page holds an inner pager of 4-column grids, 8 apps per grid page, plus a stripe
 * indicator. getView inflates the layout and wires the listeners, so it must run before bindData,
 * which reads the views it stores. bindData groups apps by category id and rebuilds the outer
 * adapter and the tabs. Outer pages record indicator height and grid padding in shared fields, and
 * the first grid cell created then sizes the outer pager from those fields. Tapping a cell
 * forwards its router through ModuleDispatchingController.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.widget.NavigatorTab;
import com.taltevo.android.sdk.widget.NoScrollViewPager;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Registers itself as the tab listener in initListener so that tab taps switch the outer pager.
 */
public class TabNavigatorView extends BaseNavigatorView implements NavigatorTab.OnTabListener {

    private NavigatorTab mNavigatorTab;
    private TextView mTvTitle;
    private View mView;
    private NoScrollViewPager mViewPager;
    private TabViewPagerAdapter mAdapter;
    /**
     * Computed outer pager height in pixels; 0 means it has not yet been computed for the current
     * binding, which is the flag updateViewHeight checks.
     */
    private int mViewPagerHeight;
    /**
     * Height copied onto mViewHolder by a one-shot layout listener; 0 means that copy is still
     * pending.
     */
    private int mViewHolderHeight;
    /**
     * 下方line图片高度
     */
    private int mIndicatorHeight;
    /**
     * 网格lauchpad的上下间隔
     */
    private int mHorizontalSpacing = 0;
    private int mVerticalSpacing = 0;
    /**
     * item_grid的上下padding值
     */
    private int mGridPaddingTop = 0;
    private int mGridPaddingBottom = 0;
    /**
     * The outer adapter keeps a reference to this same list, so bindData refills it in place
     * rather than replacing it.
     */
    private List<LaunchPadCategoryDTO> mCategryItemDTOS = new ArrayList<>();
    /**
     * Equals mMaxColumnSize times mMaxRowSize (4 × 2), so each inner grid page shows at most two
     * full rows.
     */
    private static final int mPageSize = 8;
    private static final int mMaxColumnSize = 4;
    private static final int mMaxRowSize = 2;
    private View mViewHolder;
    private View mLayoutPager;

    public TabNavigatorView(Activity activity, int sceneType, Long itemLocation, ItemGroupDTO itemGroupDTO, OnDataListener onDataListener) {
        super(activity, sceneType, itemLocation, itemGroupDTO, onDataListener);
    }

    @Override
    public View getView(LinearLayout parent, ViewGroup viewGroup) {
        // Inflated without attaching; the caller is expected to add the returned view, and the
        // parent argument is not used.
        mView = mInflater.inflate(R.layout.navigator_tab, viewGroup, false);
        mNavigatorTab = (NavigatorTab) mView.findViewById(R.id.navigator_tab);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mViewPager = (NoScrollViewPager) mView.findViewById(R.id.view_pager);
        mViewHolder = mView.findViewById(R.id.bg_holder);
        mLayoutPager = mView.findViewById(R.id.layout_pager);

        // Runs after all views are found because the listeners dereference mNavigatorTab,
        // mViewPager and mLayoutPager.
        initListener();

        return mView;
    }

    @Override
    public void bindData(List<LaunchPadApp> apps) {
        // The LinkedHashMap keeps categories in the order their first app appears; apps in
        // categories A, B, A give tabs A then B, with A holding two apps.
        LinkedHashMap<Long, LaunchPadCategoryDTO> map = new LinkedHashMap<>();
        if (CollectionUtils.isNotEmpty(apps)) {
            for (LaunchPadApp launchPadApp : apps) {
                LaunchPadCategoryDTO launchPadCategoryDTO = map.get(launchPadApp.getCategoryId());
                if (launchPadCategoryDTO == null) {
                    launchPadCategoryDTO = new LaunchPadCategoryDTO();
                    launchPadCategoryDTO.setName(launchPadApp.getCategoryName());
                    launchPadCategoryDTO.setIconUrl(launchPadApp.getCategoryIconUrl());
                    launchPadCategoryDTO.setAppDtos(new ArrayList<AppDTO>());
                    map.put(launchPadApp.getCategoryId(), launchPadCategoryDTO);
                }
                launchPadCategoryDTO.getAppDtos().add(launchPadApp.getAppDTO());
            }
        }

        mCategryItemDTOS.clear();
        mCategryItemDTOS.addAll(map.values());

        // Resetting both heights lets updateViewHeight and its layout listener recompute sizes for
        // the new data when the next grid cell is created.
        mViewPagerHeight = 0;
        mViewHolderHeight = 0;

        // A fresh adapter makes the pager drop pages built for earlier data.
        mAdapter = new TabViewPagerAdapter(mCategryItemDTOS);
        mViewPager.setAdapter(mAdapter);

        List<NavigatorTab.TabItem> tabItems = new ArrayList<>();
        int i = 0;
        String title = null;
        for (LaunchPadCategoryDTO launchPadCategoryDTO : mCategryItemDTOS) {
            tabItems.add(new NavigatorTab.TabItem(launchPadCategoryDTO.getName()));
            // Only the first category name is kept, because the title is shown only when there is
            // exactly one category.
            title = i == 0 ? launchPadCategoryDTO.getName() : title;
            i++;
        }
        mNavigatorTab.setTabItemList(tabItems);

        // With one category the tabs are hidden and the title is shown; with zero categories the
        // tab strip stays visible and empty while the title is hidden.
        mNavigatorTab.setVisibility(mCategryItemDTOS.size() == 1 ? View.GONE : View.VISIBLE);
        mTvTitle.setVisibility(mCategryItemDTOS.size() == 1 ? View.VISIBLE : View.GONE);
        mTvTitle.setText(title);
    }

    private void initListener() {
        mNavigatorTab.setOnTabListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Gives mViewHolder the pager's width on the first layout pass with a positive width;
        // passes that report width 0 leave the listener registered.
        mLayoutPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int width = 0;
            @Override
            public void onGlobalLayout() {
                width = mLayoutPager.getWidth();
                if (width > 0) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewHolder.getLayoutParams();
                    layoutParams.width = width;
                    mViewHolder.setLayoutParams(layoutParams);
                    // removeOnGlobalLayoutListener exists from API 16; older releases only have
                    // the deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mLayoutPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mLayoutPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions equal category indexes because bindData builds tabItems in the same order
        // as mCategryItemDTOS.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Holds one page per category and reuses page views that destroyItem pushes onto viewStack.
     */
    private class TabViewPagerAdapter extends PagerAdapter {

        private List<LaunchPadCategoryDTO> categryItemDTOS;
        private Stack<View> viewStack;

        public TabViewPagerAdapter(List<LaunchPadCategoryDTO> categryItemDTOS) {
            this.categryItemDTOS = categryItemDTOS;
            viewStack = new Stack<>();
        }

        @Override
        public int getCount() {
            return categryItemDTOS == null ? 0 : categryItemDTOS.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            View view = null;
            // Reuses a page view discarded by destroyItem when one is available, otherwise
            // inflates a new one.
            if (viewStack != null && !viewStack.empty()) {
                try {
                    view = viewStack.pop();
                } catch (Exception e) {
                }
            }
            if (view == null) {
                view = View.inflate(container.getContext(), R.layout.pager_tab_navigator, null);
            }
            // 测量
            view.measure(0, 0);
            ViewPager pager = (ViewPager) view.findViewById(R.id.viewpager_grid);
            final HorizontalStripeIndicator indicator = (HorizontalStripeIndicator) view.findViewById(R.id.indicator);

            // A new inner adapter is built even for a recycled view, replacing whatever apps that
            // view showed before.
            NavigatorViewPagerAdapter navigatorViewPagerAdapter = new NavigatorViewPagerAdapter(mContext, categryItemDTOS.get(position).getAppDtos());
            pager.setAdapter(navigatorViewPagerAdapter);
            container.addView(view);
            indicator.setCount(navigatorViewPagerAdapter.getCount());
            // INVISIBLE rather than GONE keeps the indicator's space when a category fits on one
            // grid page.
            indicator.setVisibility(navigatorViewPagerAdapter.getCount() <= 1 ? View.INVISIBLE : View.VISIBLE);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    indicator.setCurrentIndex(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Overwritten on each page creation; updateViewHeight adds it to the pager height.
            mIndicatorHeight = view.getMeasuredHeight();
            // 0 stands for "not captured", so the padding values are read from the first page that
            // has nonzero padding.
            if (mGridPaddingTop == 0)
                mGridPaddingTop = pager.getPaddingTop();
            if (mGridPaddingBottom == 0)
                mGridPaddingBottom = pager.getPaddingBottom();
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // The removed view is kept for the next instantiateItem call.
            viewStack.push((View) object);
        }
    }

    private class NavigatorViewPagerAdapter extends PagerAdapter {
        private List<AppDTO> launchpadItems;
        private Context mContext;

        public NavigatorViewPagerAdapter(Context context, List<AppDTO> launchpadItems) {
            this.mContext = context;
            this.launchpadItems = launchpadItems;
        }

        @Override
        public int getCount() {
            // Ceiling division of the app count by 8; for example, 17 apps give 2 + 1 = 3 pages,
            // 16 give 2, and an empty list gives 0.
            return launchpadItems == null ? 0 : launchpadItems.size() / mPageSize + (launchpadItems.size() % mPageSize == 0 ? 0 : 1);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each grid page is inflated fresh; unlike the outer adapter, this one does not
            // recycle views.
            GridView view = (GridView) View.inflate(container.getContext(), R.layout.layout_tab_navigator_page, null);

            view.setNumColumns(mMaxColumnSize);
            view.setHorizontalSpacing(mHorizontalSpacing);
            view.setVerticalSpacing(mVerticalSpacing);

            // Each grid starts at its page's offset into the full app list; page 2 starts at index
            // 16.
            GridAdapter adapter = new GridAdapter(mContext, launchpadItems, position * mPageSize);
            view.setAdapter(adapter);
            container.addView(view);
            return view;
        }

    }

    private class GridAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private List<AppDTO> mApps;
        private int mStartIndex;

        public GridAdapter(Context context, List<AppDTO> apps, int startIndex) {
            mApps = apps;
            mInflater = LayoutInflater.from(context);
            mStartIndex = startIndex;
        }

        @Override
        public int getCount() {
            // Only the last page can be short; with 17 apps and start 16, 24 >= 17 gives 17 − 16 =
            // 1 cell, while start 8 gives 8 because 16 < 17.
            return mApps == null ? 0 : (mStartIndex + mPageSize >= mApps.size() ? mApps.size() - mStartIndex : mPageSize);
        }

        @Override
        public AppDTO getItem(int position) {
            // Converts a cell position within the page into an index into the category's full app
            // list.
            return mApps.get(mStartIndex + position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position within this grid page, not within the full list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new cell gets a ViewHolder stored as its tag; recycled cells reuse theirs, so the
            // constructor's work runs only for newly inflated cells.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.navigator_item_default, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.bindView(getItem(position));
            return convertView;
        }

        private class ViewHolder implements View.OnClickListener {

            private NetworkImageView ivIcon;
            private TextView tvDesc;
            private AppDTO appDTO;

            public ViewHolder(View view) {
                ivIcon = (NetworkImageView) view.findViewById(R.id.img);
                tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                view.setOnClickListener(this);

                // Called for every new cell; the zero-height check inside updateViewHeight makes
                // only the first effective call per binding change the size.
                updateViewHeight();
            }

            public void bindView(AppDTO appDTO) {
                this.appDTO = appDTO;

                // Shows the default icon while the remote icon loads.
                RequestManager.applyPortrait(ivIcon, R.drawable.uikit_default_icon, appDTO.getIconUrl());
                tvDesc.setText(appDTO.getName());
            }

            @Override
            public void onClick(View v) {
                // Clicks on a cell whose holder has not been bound yet are ignored.
                if (appDTO != null) {
                    ModuleDispatchingController.forward(mContext, appDTO.getAccessControlType(), appDTO.getRouter());
                }
            }
        }

    }

    /**
     * Fixes the outer pager height once per binding, from the first positive measure of one grid
     * item; mViewPagerHeight stays non-zero until bindData resets it, so later calls do nothing.
     * It is called from every grid ViewHolder constructor, so it runs only after bindData has
     * filled mCategryItemDTOS and some grid cell has been created.
     */
    private void updateViewHeight() {
        // A throwaway cell is inflated and measured unconstrained only to learn a single row's
        // height.
        View child = LayoutInflater.from(mContext).inflate(R.layout.navigator_item_default, null);
        child.measure(0, 0);
        int measuredHeight = child.getMeasuredHeight();
        // Skips the work when a height is already set or the cell measures 0, so a later call can
        // still compute it.
        if (mViewPagerHeight == 0 && measuredHeight > 0) {
            int maxRowSize = 0;
            for (LaunchPadCategoryDTO launchPadCategoryDTO : mCategryItemDTOS) {
                int size = launchPadCategoryDTO.getAppDtos() == null ? 0 : launchPadCategoryDTO.getAppDtos().size();
                // 取出最大行数
                int rowSize = size / mMaxColumnSize + (size % mMaxColumnSize > 0 ? 1 : 0);
                maxRowSize = maxRowSize < rowSize ? rowSize : maxRowSize;
            }
            // Capped at mMaxRowSize because a grid page never shows more than two rows; 9 apps (3
            // rows) count as 2.
            maxRowSize = maxRowSize > mMaxRowSize ? mMaxRowSize : maxRowSize;

            // After the pager resize below causes a layout pass, this one-shot listener gives
            // mViewHolder the same height as mLayoutPager.
            mLayoutPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mViewHolderHeight == 0) {
                        mLayoutPager.measure(0, 0);
                        mViewHolderHeight = mLayoutPager.getMeasuredHeight();

                        // Assumes mViewHolder sits in a FrameLayout; the cast fails for any other
                        // parent.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewHolder.getLayoutParams();
                        layoutParams.height = mLayoutPager.getMeasuredHeight();
                        mViewHolder.setLayoutParams(layoutParams);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mLayoutPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            mLayoutPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                }
            });

            //设置ViewPager高度
            mViewPagerHeight = measuredHeight * maxRowSize + mVerticalSpacing * (maxRowSize - 1) + mIndicatorHeight + mGridPaddingTop + mGridPaddingBottom;
            // Assumes the outer pager's parent is a RelativeLayout, matching the cast.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
            layoutParams.height = mViewPagerHeight;
            mViewPager.setLayoutParams(layoutParams);

        }

    }
}
