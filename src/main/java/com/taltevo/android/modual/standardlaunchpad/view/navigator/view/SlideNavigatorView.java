/*
 * Shows a launchpad group as horizontally swiped pages, each a grid of mRowCountPerPage rows by
 * mColumnCount columns. getView inflates the layout and attaches a PagerSnapHelper so scrolling
 * stops on whole pages. It also reads padding, background colour and spacing from the config.
 * bindData must follow it, since it uses the RecyclerView created there; it computes the page
 * count, fixes the list height once measured, and installs a NavigatorAdapter whose PageHolders
 * each show one slice of mLaunchPadApps. The indicator shows the page count and follows the
 * snapped page.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.launchpad.navigator.DragAndDropGridView;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.SlideAppViewerActivity;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter.GalleryNavigatorViewAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.support.gather.ZlGatherUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.util.List;

/**
 * 滑动导航器
 */
public class SlideNavigatorView extends BaseNavigatorView {

    public View mView;
    public RecyclerView mRecyclerView;
    public HorizontalStripeIndicator mIndicator;

    /**
     * Snaps the horizontal list so one page settles fully in view after a swipe.
     */
    public PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    public LinearLayoutManager mLayoutManager;
    public NavigatorAdapter mAdapter;
    /**
     * Number of pages, also the adapter's item count.
     */
    public int mPageCount;
    /**
     * Line and column spacing in pixels, read when each PageHolder is created.
     */
    public int mLineSpacing;
    public int mColumnSpacing;
    /**
     * Rows per page are fixed at 2.
     */
    public int mRowCountPerPage = 2;
    /**
     * Apps per page, rows times columns; e.g. 2 rows and 4 columns give 8.
     */
    public int mPageSize;
    public float mRecyclerViewHeight;
    public List<LaunchPadApp> mLaunchPadApps;

	public SlideNavigatorView(
        Activity activity,
        int layoutId,
        Long launchPadLayoutVersionId,
        ItemGroupDTO itemGroup,
        OnDataListener onDataListener
    ){
        super(activity,layoutId,launchPadLayoutVersionId,itemGroup,onDataListener);
    }

    @Override
    public void bindData(List<LaunchPadApp> launchPadApps) {
        mLaunchPadApps = launchPadApps;

        //给RecyclerView设置实际测量的高度
        mRecyclerViewHeight = 0;
        // Fixes the list height at the first pre-draw where the measured height is non-zero; until
        // then the listener stays and runs on every pre-draw.
        mRecyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // measure(0,0) passes unspecified specs, so the list reports its own content
                // height.
                mRecyclerView.measure(0,0);//手动测量，没有高度时，获取高度为0
                mRecyclerViewHeight = mRecyclerView.getMeasuredHeight();
                if (mRecyclerViewHeight > 0) {
                    mRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);//获取到高度后移除监听

                    //将测量高度设置到布局参数
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
                    layoutParams.height = (int)mRecyclerViewHeight;
                    mRecyclerView.setLayoutParams(layoutParams);
                    mRecyclerView.postInvalidate();
                }
                // Returning true lets each draw go ahead whether or not a height was found.
                return true;
            }
        });

        mPageSize = mRowCountPerPage * mColumnCount;
        int appCount = mLaunchPadApps == null ? 0 : mLaunchPadApps.size();
        // Ceiling division: with 8 per page, 19 apps give 2 full pages plus 1 partial = 3, 16 apps
        // give exactly 2, and no apps give 0.
        mPageCount = (appCount / (mRowCountPerPage * mColumnCount)) + ((appCount % (mRowCountPerPage * mColumnCount) == 0) ? 0 : 1);
        // A new adapter on each bind, so the pages are rebuilt from the new list and count.
        mAdapter = new NavigatorAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The indicator gets the same page count the adapter reports.
        mIndicator.setCount(mPageCount);

    }

    @Override
    public View getView(LinearLayout rootContainer, ViewGroup contentGroup) {
        mView = mInflater.inflate(R.layout.navigator_slide, rootContainer, false);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerview);
        mIndicator = (HorizontalStripeIndicator) mView.findViewById(R.id.indicator);

        mSnapHelper.attachToRecyclerView(mRecyclerView);

        mLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The snapped view is looked up only once scrolling stops; its layout position is
                // the page index for the indicator.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = mSnapHelper.findSnapView(mLayoutManager);
                    if (view != null) {
                        int position = mRecyclerView.getChildLayoutPosition(view);
                        mIndicator.setCurrentIndex(position);
                    }
                }
            }
        });

        //模块边界间距，模块背景色等配置
        contentGroup.setPadding(0, 0, 0, 0);
        if (null != mConfig) {
            //模块边界间距
            int paddingLeft = null == mConfig.getPaddingLeft() ? 0 : mConfig.getPaddingLeft();
            int paddingTop = null == mConfig.getPaddingTop() ? 0 : mConfig.getPaddingTop();
            int paddingRight = null == mConfig.getPaddingRight() ? 0 : mConfig.getPaddingRight();
            int paddingBottom = null == mConfig.getPaddingBottom() ? 0 : mConfig.getPaddingBottom();
            // Config padding is halved and then converted from dp to pixels, e.g. 20 becomes 10dp;
            // missing values count as 0.
            contentGroup.setPadding(DensityUtils.dp2px(mContext, paddingLeft / 2f),
                    DensityUtils.dp2px(mContext, paddingTop / 2f),
                    DensityUtils.dp2px(mContext, paddingRight / 2f),
                    DensityUtils.dp2px(mContext, paddingBottom / 2f));

            try {
                String backgroundColor = mConfig.getBackgroundColor();
                // A missing colour or the literal text null leaves the background unchanged; a
                // value without a leading # gets one before parsing.
                if (null != backgroundColor && !backgroundColor.equalsIgnoreCase("null")) {
                    if (!backgroundColor.startsWith("#"))
                        backgroundColor = "#" + backgroundColor;
                    rootContainer.setBackgroundColor(Color.parseColor(backgroundColor));
                }
            } catch (Exception e) {
                //如果出现异常，则给背景一个白色的底色
                rootContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_white));
            }

            //行，列间距
            int lineSpacing = null == mConfig.getLineSpacing() ? 0 : mConfig.getLineSpacing();
            int columnSpacing = null == mConfig.getColumnSpacing() ? 0 : mConfig.getColumnSpacing();
            // Spacing values are halved before dp conversion, the same as padding.
            mLineSpacing = DensityUtils.dp2px(mContext, lineSpacing / 2f);
            mColumnSpacing = DensityUtils.dp2px(mContext, columnSpacing / 2f);
        }

        return mView;
    }

    /**
     * One item per page; each item is a grid of up to mPageSize apps.
     */
    public class NavigatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private NavigatorAdapter() {
        }

        /**
         * Holds one page grid and handles its clicks; column count and spacing are applied once
         * when it is created.
         */
        public class PageHolder extends RecyclerView.ViewHolder implements OnNavigatorItemListener{

            public DragAndDropGridView mGridView;
            public GalleryNavigatorViewAdapter mAdapter;

            public PageHolder(@NonNull View itemView) {
                super(itemView);
                mGridView = (DragAndDropGridView) itemView.findViewById(R.id.gridview);

                // 设置列距、行距
                mGridView.setItemMargin(0);
                mGridView.setColCount(mColumnCount);
                mGridView.setLineSpacing(mLineSpacing);
                mGridView.setColumnSpacing(mColumnSpacing);

                mAdapter = new GalleryNavigatorViewAdapter(mContext);
                mAdapter.setOnNavigatorItemListener(this);
                mGridView.setAdapter(mAdapter);
            }

            public void bindData(int position){
                // The slice runs from position*mPageSize up to (position+1)*mPageSize, capped at
                // the list size; e.g. with 8 per page and 19 apps, page 2 shows indices 16 to 18.
                // subList returns a view backed by mLaunchPadApps, not a copy.
                int i = position + 1;
                int toIdx = (i * mPageSize) > mLaunchPadApps.size() ? mLaunchPadApps.size() : i * mPageSize;
                mAdapter.setData(mLaunchPadApps.subList(position * mPageSize,toIdx));
            }

            @Override
            public void onItemClicked(View view, LaunchPadApp data) {
                if (data != null) {

                    Long moduleId = data.getModuleId();

                    // The placeholder opens the full app viewer with the categories and config;
                    // other apps are dispatched by their router. Both kinds of click are tracked.
                    if (null != moduleId && moduleId == -10000L) {
                        SlideAppViewerActivity.actionActivity(mContext, mLaunchPadCategories, mConfig);
                    } else {
                        ModuleDispatchingController.forward(mContext,data.getAccessControlType(), data.getRouter());
                    }

                    ZlGatherUtils.trackLaunchpadAppClicked(mContext, data.getAppDTO());
                }


            }

            @Override
            public void onItemLongClicked(View view, LaunchPadApp data) {

            }

            @Override
            public void onItemAdd(View view, LaunchPadApp data) {

            }

            @Override
            public void onItemDelete(View view, LaunchPadApp data) {

            }
        }

        @Override
        public int getItemCount() {
            // Page count, not app count.
            return mPageCount;
        }

        /**
         * Every holder is a PageHolder, since onCreateViewHolder creates no other type.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((PageHolder) holder).bindData(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates one page layout, in which PageHolder finds its grid.
            View view = mInflater.inflate(R.layout.navigator_slide_page, parent, false);
            return new PageHolder(view);
        }
    }
}
