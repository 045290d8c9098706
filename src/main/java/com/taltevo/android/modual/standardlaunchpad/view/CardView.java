/*
 * Shows a launchpad group as a paged grid of app icons, four columns by two rows per page.
 * bindView turns the group's instance config into a Card, which sets spacing and background. It
 * then starts a CursorLoader over the launchpad apps cache, filtered by the request's api key, and
 * registers a ChangeNotifier so that changes to that cache restart the loader. Finally it sends
 * the network request. The rows reach the view only through the loader, because onRestComplete
 * does nothing with the response. Each onLoadFinished builds a new ViewPagerAdapter that copies
 * every cursor row into a list and hands each page a GridAdapter over a slice of it, while load
 * results are passed to the base class's updateStatus.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.rest.launchpadbase.ListLaunchPadAppsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.launchpadbase.ListLaunchPadAppsCommand;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Card;

import java.util.ArrayList;
import java.util.List;

public class CardView extends LaunchPadBaseView implements
        LoaderManager.LoaderCallbacks<Cursor>, ChangeNotifier.ContentListener, RestCallback {

    /**
     * Derived from this object's hashCode so that each card has its own loader id in the
     * activity's shared LoaderManager.
     */
    private final int LOADER = hashCode();
    //每页的列数
    private static final int mMaxColumnSize = 4;
    //每页的行数
    private static final int mMaxRowSize = 2;
    //每页的item数目
    private static final int mPageSize = mMaxColumnSize * mMaxRowSize;
    //标记，初始行数
    private int mCurrentRowCount = mMaxRowSize;
    /**
     * Pixel spacing between grid cells, set in configView to half of the configured dp values.
     */
    private int mVerticalSpacing, mHorizontalSpacing;
    private TextView mTvTitle;
    private ViewPager mViewPager;
    private HorizontalStripeIndicator mIndicator;
    private ViewPagerAdapter mAdapter;
    private View mLayoutContent;
    /**
     * Computed pager height; 0 means it is not computed yet, and onLoadFinished resets it so the
     * next page layout measures again.
     */
    private int mViewPagerHeight;
    /**
     * Sized to match mLayoutContent, both after the first layout and whenever the pager height
     * changes.
     */
    private View mCoverHolder;
    /**
     * Last cursor from the loader; onLoadFailed reads its count to decide whether cached rows can
     * still be shown.
     */
    private Cursor mCursor;
    private ChangeNotifier mObserver;
    private Card mCard;

    public CardView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }

    @Override
    public View newView() {
        // Inflated with no parent; the base class's getView adds mView to its content layout.
        mView = mLayoutInflater.inflate(R.layout.launchpad_card, null);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mViewPager = (ViewPager) mView.findViewById(R.id.viewpager);
        mIndicator = (HorizontalStripeIndicator) mView.findViewById(R.id.indicator);
        mCoverHolder = mView.findViewById(R.id.cover_holder);
        mLayoutContent = mView.findViewById(R.id.layout_content);
        // The width is 0 until the first layout pass, so the listener keeps waiting until it is
        // positive. It then copies the content size to the cover holder and removes itself, so it
        // acts only once.
        mLayoutContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int width = 0;
            @Override
            public void onGlobalLayout() {
                width = mLayoutContent.getWidth();
                if (width > 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mLayoutContent.getWidth(), mLayoutContent.getHeight());
                    mCoverHolder.setLayoutParams(layoutParams);
                    // removeOnGlobalLayoutListener exists from API 16; older devices need the
                    // deprecated name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mLayoutContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mLayoutContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return mView;
    }

    @Override
    public void bindView() {
        try {
            // Converts the generic config object to JSON and back to get a typed Card. Any failure
            // is only printed, and configView is skipped.
            String instanceConfig = GsonHelper.toJson(mItemGroup.getInstanceConfig());
            mCard = GsonHelper.fromJson(instanceConfig, Card.class);
            configView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(Utils.isNullString(mItemGroup.getGroupName())){
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(mItemGroup.getGroupName());
            mTvTitle.setVisibility(View.VISIBLE);
        }
        // Calls initLoader on the first bind and restartLoader on later binds, so onCreateLoader
        // runs again with the api key for the current group.
        Loader loader = mContext.getSupportLoaderManager().getLoader(LOADER);
        if (loader == null) {
            mContext.getSupportLoaderManager().initLoader(LOADER, null, this);
        } else {
            mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }
        // Watches the apps cache URI; onContentDirty restarts the loader when the cache changes.
        mObserver = new ChangeNotifier(mContext, CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, this).register();
        // Shows the loading indicator before the request; onLoadFinished or onLoadFailed moves the
        // status on.
        updateStatus(LaunchPadBaseView.Status.LOADING);
        loadDatas();
    }

    @Override
    public void onDestroy() {
        // With mRoot null, the base show and hide become no-ops for this view.
        mRoot = null;
        mObserver.unregister();
        super.onDestroy();
    }

    @Override
    public void updateData() {
        // Only resends the request; new rows still arrive through the cache observer and the
        // loader.
        loadDatas();
    }

    private void configView(){
        if(mCard != null){

            // At bind time the content may not be laid out yet, giving a size of 0; the layout
            // listener in newView corrects it later.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mLayoutContent.getWidth(), mLayoutContent.getHeight());
            mCoverHolder.setLayoutParams(layoutParams);

            mHorizontalSpacing = mCard.getColumnSpacing() == null ? 0 : mCard.getColumnSpacing();
            mVerticalSpacing = mCard.getLineSpacing() == null ? 0 : mCard.getLineSpacing();

            // Integer halving happens before the dp conversion, for example 10 dp gives 5 dp and 7
            // dp gives 3 dp.
            mHorizontalSpacing = WidgetUtils.dp2px(mContext, mHorizontalSpacing / 2);
            mVerticalSpacing = WidgetUtils.dp2px(mContext, mVerticalSpacing / 2);

            try {
                String bgColor = mCard.getBackgroundColor();
                // A null or literal "null" string leaves the background as it is, and a missing
                // '#' is added, so "FF0000" becomes "#FF0000". A parse error falls back to
                // bg_white.
                if(bgColor != null && !bgColor.equalsIgnoreCase("null")) {
                    if(!bgColor.startsWith("#")) {
                        bgColor = "#" + bgColor;
                    }
                    mView.setBackgroundColor(Color.parseColor(bgColor));
                }
            } catch (Exception e){
                mView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_white));
            }

        }
    }

    private void loadDatas(){
        // The request reports back to this class through its RestCallback methods.
        ListLaunchPadAppsRequest launchPadAppsRequest = new ListLaunchPadAppsRequest(mContext, getCommand());
        launchPadAppsRequest.setRestCallback(this);
        mRequestHandler.call(launchPadAppsRequest.call());
    }

    private ListLaunchPadAppsCommand getCommand(){
        ListLaunchPadAppsCommand cmd = new ListLaunchPadAppsCommand();
        // The command carries the launchpad context, the raw instance config JSON, the card widget
        // code and the layout id.
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));
        cmd.setInstanceConfig(GsonHelper.toJson(mItemGroup.getInstanceConfig()));
        cmd.setWidget(Widget.CARD.getCode());
        cmd.setLayoutId(mLayoutId);
        return cmd;
    }

    /**
     * Builds an extra request from the same command only to read its api key, which the loader
     * uses as the cache key.
     */
    private String getApiKey(){
        ListLaunchPadAppsRequest launchPadAppsRequest = new ListLaunchPadAppsRequest(mContext, getCommand());
        return launchPadAppsRequest.getApiKey();
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int error, String message) {
        // A failure shows the error state only if there are no cached rows; otherwise the cached
        // rows stay visible.
        onLoadFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        switch (restState){
            // A QUIT state is handled the same way as an error.
            case QUIT:
                onLoadFailed();
                break;
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        if(mContext.isFinishing()){
            return;
        }
        // Compares by reference, so it matches only when the notifier passes back the same Uri
        // instance it was registered with.
        if(uri == CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE){
            if (mContext.isFinishing()) {
                return;
            }
            mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects the cached rows whose cache_key equals this card's api key, with no sort order
        // given.
        String where = "cache_key = ?";
        return new CursorLoader(mContext, CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, LaunchPadAppsCache.PROJECTION,
                where, new String[]{getApiKey()}, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mCursor = data;
        synchronized (this){
            //根据数据总数和列数，计算出当前View显示的行数
            mCurrentRowCount = data == null ? 0 : data.getCount() / mMaxColumnSize + (data.getCount() % mMaxColumnSize > 0 ? 1 : 0);
            // Rows per page are the ceiling of count divided by 4. For example, 3 apps give 1 row,
            // 5 give 2, and 12 give 3, which is capped here to 2. A null or empty cursor gives 0.
            if(mCurrentRowCount > mMaxRowSize){
                mCurrentRowCount = mMaxRowSize; //最多只能显示2行
            }
            // Cleared so that the first ViewHolder of the new adapter recomputes the pager height
            // from the new row count.
            mViewPagerHeight = 0;
            mAdapter = new ViewPagerAdapter(mContext, data);
            mViewPager.setAdapter(mAdapter);
        }
        // The indicator is hidden when there is one page or none.
        mIndicator.setCount(mAdapter.getCount());
        mIndicator.setCurrentIndex(0);
        mIndicator.setVisibility(mAdapter.getCount() <= 1 ? View.GONE : View.VISIBLE);
        if(data == null || data.getCount() == 0){
            updateStatus(LaunchPadBaseView.Status.EMPTY);
        } else {
            updateStatus(LaunchPadBaseView.Status.LOAD_FINISHED);
        }
    }


    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The adapter has already copied the rows, but mCursor is dropped because the loader is
        // releasing it and onLoadFailed reads it.
        mCursor = null;
        mAdapter = new ViewPagerAdapter(mContext, null);
        mViewPager.setAdapter(mAdapter);
    }

    private void onLoadFailed(){
        if(mCursor == null || mCursor.getCount() == 0){
            updateStatus(LaunchPadBaseView.Status.LOAD_FAILED);
        } else {
            updateStatus(LaunchPadBaseView.Status.LOAD_FINISHED);
        }
    }


    /**
     * Called from every new ViewHolder with that cell's measured height, but it acts only while
     * mViewPagerHeight is 0. For example, 2 rows of 100 px with a spacing of 8 px give 2*100 + 1*8
     * = 208 px.
     */
    private void updateViewHeight(int squareWidth){
        if(mViewPagerHeight == 0){
            mViewPagerHeight = mCurrentRowCount * squareWidth + (mCurrentRowCount - 1) * mVerticalSpacing; //加上间距
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mViewPagerHeight);  //这里-1宽度，这样上层的layout计算的时候，会自动赋上withSpec = EXACTLY，width自适应
            mViewPager.setLayoutParams(layoutParams);
            // Measures with unspecified specs so that the cover holder can take on the content
            // height that results from the new pager height.
            mLayoutContent.measure(0, 0);

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mCoverHolder.getLayoutParams();
            layoutParams2.height = mLayoutContent.getMeasuredHeight();
            mCoverHolder.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Builds its pages from a list copied eagerly in the constructor, so it keeps no reference to
     * the cursor.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        private List<LaunchPadApp> launchPadApps = new ArrayList<>();
        private Context mContext;

        public ViewPagerAdapter(Context context, Cursor cursor){
            mContext = context;
            // moveToFirst returns false on an empty cursor, which leaves the list empty.
            if(cursor != null && cursor.moveToFirst()){
                do {
                    launchPadApps.add(LaunchPadAppsCache.build(cursor));
                } while (cursor.moveToNext());
            }
        }

        @Override
        public int getCount() {
            // The page count is the ceiling of size divided by 8, for example 9 apps give 2 pages,
            // 16 give 2 and 0 give 0.
            return launchPadApps == null ? 0 : launchPadApps.size() / mPageSize + (launchPadApps.size() % mPageSize  == 0 ? 0 : 1);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page object returned by instantiateItem is the GridView itself.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public View instantiateItem(final ViewGroup container, int position) {
            // Each page is a new GridView that shares the full list and starts reading at position
            // * 8.
            GridView gridview = (GridView) View.inflate(container.getContext(), R.layout.layout_cardview_page, null);
            gridview.setNumColumns(mMaxColumnSize);
            gridview.setHorizontalSpacing(mHorizontalSpacing);
            gridview.setVerticalSpacing(mVerticalSpacing);
            gridview.setAdapter(new GridAdapter(mContext, launchPadApps, position * mPageSize));
            container.addView(gridview);
            return gridview;
        }


        private class GridAdapter extends BaseAdapter{

            private List<LaunchPadApp> mLaunchPadApps;
            private LayoutInflater mInflater;
            private int mStartIndex;

            public GridAdapter(Context context, List<LaunchPadApp> launchPadApps, int startIndex) {
                this.mLaunchPadApps = launchPadApps;
                mInflater = LayoutInflater.from(context);
                this.mStartIndex = startIndex;
            }

            @Override
            public int getCount() {
                // Shows the rest of the list on the last page and 8 items on the others. For
                // example, with 11 apps, page 0 gives 8 and page 1 (start 8, 8+8 >= 11) gives 3;
                // with exactly 16, page 1 gives 16-8 = 8.
                return mLaunchPadApps == null ? 0 : (mStartIndex + mPageSize >= mLaunchPadApps.size() ? mLaunchPadApps.size() - mStartIndex : mPageSize);
            }

            @Override
            public LaunchPadApp getItem(int position) {
                // Turns the cell position within the page into an index in the shared list.
                return mLaunchPadApps.get(mStartIndex + position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // Reuses a recycled cell's holder through its tag and inflates a new cell only
                // when none is passed in.
                if(convertView == null){
                    convertView = mInflater.inflate(R.layout.cardview_item, parent, false);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.bindView(getItem(position));
                return convertView;
            }

            private class ViewHolder {

                private NetworkImageView ivIcon;
                private TextView tvDesc;
                /**
                 * The app currently bound to this cell, which the click listener reads.
                 */
                private LaunchPadApp launchPadApp;

                public ViewHolder(View view){
                    ivIcon = (NetworkImageView) view.findViewById(R.id.img);
                    tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                    // Field initializers run before the constructor body, so mildClickListener is
                    // already set here.
                    view.setOnClickListener(mildClickListener);
                    // Each new cell is measured and its height offered to updateViewHeight, but
                    // only the first offer after a reset takes effect.
                    view.measure(0, 0);
                    int measuredHeight = view.getMeasuredHeight();
                    updateViewHeight(measuredHeight);

                }


                public void bindView(LaunchPadApp launchPadApp){
                    this.launchPadApp = launchPadApp;
                    // Loads the icon URL into the image view with the default icon drawable as
                    // placeholder.
                    RequestManager.applyPortrait(ivIcon, R.drawable.uikit_default_icon, launchPadApp.getIconUrl());
                    tvDesc.setText(launchPadApp.getName());
                }

                private MildClickListener mildClickListener = new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // The null check covers a click that comes before bindView has set an app;
                        // otherwise it forwards using the app's access control type and router.
                        if(launchPadApp != null){
                            ModuleDispatchingController.forward(mContext, launchPadApp.getAccessControlType(), launchPadApp.getRouter());
                        }
                    }
                };

            }
        }

    }
}
