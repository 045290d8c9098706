/*
 * Shows banners in a gallery-style ViewPager where neighbouring pages appear at reduced height and
 * opacity, with optional auto-advance and a stripe indicator. getView inflates the layout, sets
 * the page margin, DepthPageTransformer and a 450 ms scroll duration, registers the page listener
 * and applies the config. A window attach listener starts the three-second MainHandler timer and
 * detaching stops it. bindData builds a new adapter over the given list and starts at virtual page
 * 1000 of 2000, so pages wrap by modulo in both directions. The page listener tracks user drags to
 * switch between 250 ms and 450 ms scroll speeds and pauses the timer while the pager moves.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.banner.BannerUtils;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.utils.ViewPagerUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class GalleryBannerView extends BaseBannerView {
    private static final int MSG_CODE_AUTO_SCROLL = 10;
    /**
     * Scroll duration in ms used while a user drag is in progress.
     */
    private final int DEFAULT_DURATION = 250;
    /**
     * Slower scroll duration in ms used whenever the current scroll did not start with a user
     * drag, including timer-driven scrolls.
     */
    private final int AUTOSCROLL_DURATION = 450;
    private final int MESSAGE_DELAY_MILLIS = 3 * 1000;

    private ViewPager mViewPager;
    private BannerAdapter mAdapter;

    /**
     * Created in the constructor, so it uses the Looper of the constructing thread.
     */
    private Handler mHandler;
    private HorizontalStripeIndicator mIndicator;

    private boolean mIndicatorVisible = true;
    private boolean isBannerMoved;
    /**
     * Read from the config's autoScroll; when false, startRefreshBanner only cancels and the
     * attach listener posts nothing.
     */
    private boolean mAutoScrollEnabled = true;

    public GalleryBannerView(Activity activity, Banners config, LaunchPadTitleViewController layoutManager) {
        super(activity, config, layoutManager);
        mHandler = new MainHandler();

    }


    @Override
    public View getView() {
        final View view = mInflater.inflate(R.layout.launchpad_layout_banner_gallery_style, null, false);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        mIndicator = (HorizontalStripeIndicator) view.findViewById(R.id.indicator);

        // Gap in pixels between adjacent pages, taken from the margin_large dimension.
        mViewPager.setPageMargin(mActivity.getResources().getDimensionPixelOffset(R.dimen.margin_large));
        // false keeps the normal drawing order; the transformer scales page height and fades pages
        // by their distance from the centre.
        mViewPager.setPageTransformer(false, new DepthPageTransformer());
        // 设置自动滑动的时长
        ViewPagerUtils.setDuration(mViewPager, AUTOSCROLL_DURATION );

        // initListener uses mViewPager, so it must come after the lookups above.
        initListener();
        configViews();
        // Ties the timer to window attachment: attaching restarts it only when auto-scroll is
        // enabled, and detaching removes any pending tick.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                autoRefreshBanner(mAutoScrollEnabled);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                autoRefreshBanner(false);
            }
        });
        return view;
    }

    @Override
    public void bindData(List<BannerDTO> banners) {
        // Unlike the default style, this keeps the caller's list and builds a new adapter each
        // time; a null list gives an indicator count of zero.
        mBanners = banners;
        // A fresh adapter on every call, so setAdapter drops all pages built for the previous
        // data.
        mAdapter = new BannerAdapter(mActivity, mBanners);
        mViewPager.setAdapter(mAdapter);
        // Same rule as the default style: two pages on each side for two or more banners,
        // otherwise 0.
        int offscreenPageLimit = 0;
        if (mBanners != null && mBanners.size() > 1) {
            offscreenPageLimit = 2;
        }

        // Starting at page 1000 below shows banner 1000 % size, for example banner 1 of 3; with a
        // single banner the count is 1, so the pager clamps to page 0.
        mViewPager.setOffscreenPageLimit(offscreenPageLimit);
        // 设置中间值，往左向右都可以滑动
        mViewPager.setCurrentItem(1000, false);
        mIndicator.setCount(mBanners == null ? 0 : mBanners.size()); // 显示 indicator 的个数
        // Visible only when showDots allows it and there are at least two banners.
        mIndicator.setVisibility(mIndicatorVisible && mIndicator.getCount() > 1 ? View.VISIBLE
                : View.GONE);

        // INVISIBLE rather than GONE keeps the pager's space in the layout when there are no
        // banners.
        mViewPager.setVisibility(CollectionUtils.isEmpty(mBanners) ? View.INVISIBLE : View.VISIBLE);

    }

    private void configViews() {
        // The timer is started unconditionally first, then restarted or stopped once the config's
        // autoScroll is known.
        autoRefreshBanner(true);
        if (mConfig != null) {
            // 是否是自动滚动
            Byte autoScroll = mConfig.getAutoScroll();
            if (autoScroll != null) {
                // Any byte other than 1 disables auto-scroll; a null value keeps the enabled
                // default.
                mAutoScrollEnabled = autoScroll == 1;
                autoRefreshBanner(mAutoScrollEnabled);
            }

            // 后台配置 indicator 是否显示
            Byte showDots = mConfig.getShowDots();
            if (showDots != null) {
                mIndicatorVisible = showDots == 1;
            }

            // Needs a non-null title controller whenever a config is present; with dots shown the
            // footer is hidden, otherwise its visibility is left as it was.
            if (mIndicatorVisible && mLaunchPadTitleViewController.getFooterView() != null) { // 显示 indicator 时隐藏 footer view
                mLaunchPadTitleViewController.getFooterView().setVisibility(View.GONE);
            }
        }

    }

    /**
     * Cancel-then-post: false only stops the timer, true restarts a full 3000 ms wait.
     */
    private void autoRefreshBanner(boolean isStart) {
        if (null != mHandler) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }

        //发送延迟消息
        if (isStart && null != mHandler) {
            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
        }
    }

    private void startRefreshBanner(Handler handler, int msgCode, long delay) {
        // Pauses while the pager moves or auto-scroll is off; otherwise any pending tick is
        // replaced, so the next advance comes a full delay after the pager settles.
        if (isBannerMoved || !mAutoScrollEnabled) {
            handler.removeMessages(msgCode);
        } else {
            if (handler.hasMessages(msgCode)) {
                handler.removeMessages(msgCode);
            }
            handler.sendEmptyMessageDelayed(msgCode, delay);
        }
    }


    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Set on DRAGGING and cleared only on IDLE, so a drag followed by SETTLING still
            // counts as a user scroll.
            private boolean mDragByUser = false;
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                /**设置当前指示器指向*/
                if (CollectionUtils.isNotEmpty(mBanners)) {
                    // Example: page 1001 with 3 banners selects dot 2.
                    mIndicator.setCurrentIndex(position % mBanners.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any non-idle state counts as moving and pauses the timer through
                // startRefreshBanner below.
                isBannerMoved = state != ViewPager.SCROLL_STATE_IDLE;

                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        mDragByUser = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE :
                        mDragByUser = false;
                        break;
                    default :
                        break;
                }

                if (mDragByUser) { // 手动滑动需要正常滑动
                    // A timer-driven scroll goes to SETTLING without DRAGGING, so it keeps the
                    // slower 450 ms duration set in the else branch.
                    ViewPagerUtils.setDuration(mViewPager, DEFAULT_DURATION);
                } else {
                    ViewPagerUtils.setDuration(mViewPager, AUTOSCROLL_DURATION );
                }
                startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
        }




        });
    }


    /**
     * Each tick advances one virtual page and posts the next while there are at least two banners.
     * No activity state is checked here, so ticking stops only through autoRefreshBanner(false), a
     * cancel in startRefreshBanner, or a list with fewer than two banners.
     */
    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL:
                    if (mViewPager != null && mAdapter != null) {
                        int currentIndex = mViewPager.getCurrentItem() + 1;

                        int count = mAdapter.getCount();
                        // Wraps to page 0 only after the last of the 2000 virtual pages: from the
                        // start page 1000, reaching page 1999 takes 999 ticks and the next tick
                        // wraps.
                        if (currentIndex >= count) {
                            currentIndex = 0;
                        }
                        mViewPager.setCurrentItem(currentIndex, true);

                        //发送延迟消息
                        if (null != mHandler && mBanners != null && mBanners.size() > 1) {
                            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
                        }
                    }
                    break;
            }

        }
    }

    private class BannerAdapter extends PagerAdapter {
        private Context mContext;

        private List<BannerDTO> mBannerDTOList;

        public BannerAdapter(Context context, List<BannerDTO> bannerDTOList) {
            mContext = context;
            mBannerDTOList = bannerDTOList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list gives no pages and one banner gives a single page; any other size,
            // including an empty list, gives 2000, which lets bindData start in the middle at page
            // 1000.
            int count;
            if (mBannerDTOList == null) {
                count = 0;
            } else if (mBannerDTOList.size() == 1) {
                count = 1;
            } else {
                count = 2000;
            }
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private BannerDTO getItem(int position) {
            if (CollectionUtils.isEmpty(mBannerDTOList))
                return null;
            // Example: position 1000 with 3 banners gives index 1; a null or empty list returns
            // null instead.
            final int index = position % mBannerDTOList.size();
            return mBannerDTOList.get(index);
        }
        /**
         * 当调用notifyDataSetChanged()方法的时候,重新加载view
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(mContext, R.layout.banner_gallery_page_view, null);

            //加载网络图片
            NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.imageView);

            imageView.setImageMaxHeight(0);
            imageView.setImageMaxWidth(0);
            final BannerDTO bannerDTO = getItem(position);
            // A missing banner or poster path is sent as an empty string rather than null.
            RequestManager.applyPortrait(imageView,
                    (bannerDTO == null || bannerDTO.getPosterPath() == null) ? ""
                            : bannerDTO.getPosterPath());
            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Only a null context blocks navigation here; the banner for this position is
                    // passed on as it is.
                    if (null != mContext) {
                        BannerUtils.gotoBannerDetail(mContext, bannerDTO);
                    }
                }
            });

            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }
    }


    /**
     * Scales height (not width) and opacity linearly from full at the centre, position 0, down to
     * MIN_SCALE and MIN_ALPHA one page away, and holds them at those minimums beyond that.
     */
    private class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.84f;
        private static final float MIN_ALPHA = 0.55f;

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @SuppressLint("NewApi")
        @Override
        public void transformPage(View view, float position) {
            if (position < -1f) { // 最左边，完全隐藏了
                view.setScaleY(MIN_SCALE);

                view.setAlpha(MIN_ALPHA);
            } else if (position <= 0f) { // [-1 , 0]往左滚动一个的过程中的变化
                // Example: position -0.5 gives scale 0.84 + 0.16 × 0.5 = 0.92 and alpha 0.55 +
                // 0.45 × 0.5 = 0.775.
                final float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                final float alphaFactor = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));

                view.setScaleY(scaleFactor);

                view.setAlpha(alphaFactor);
            } else if (position <= 1f) { // [0 , 1] 往右滚动一个的过程中
                // Fade the page out.
                // 1 - positon 就是倍率，0 - 1,越靠右（[0 , 1]）越接近0
                // 透明度或者size变小
                final float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                final float alphaFactor = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));

                view.setScaleY(scaleFactor);
                view.setAlpha(alphaFactor);
            } else { // 右边完全隐藏
                // This page is way off-screen to the right.
                view.setScaleY(MIN_SCALE);

                // Pages more than one width away keep the minimum values, so they are already
                // shrunk and dimmed when they scroll into view.
                view.setAlpha(MIN_ALPHA);
            }
        }

    }

}
