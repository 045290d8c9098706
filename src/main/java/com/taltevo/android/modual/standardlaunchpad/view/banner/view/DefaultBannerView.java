/*
 * Shows banners in an auto-advancing, effectively endless ViewPager with a stripe indicator.
 * getView must run before bindData: it inflates the layout, hands the shared mBanners list to the
 * adapter and starts a three-second timer on MainHandler. bindData refills that list and jumps
 * back to page 0. The adapter reports 2000 virtual pages for two or more banners and maps each
 * page to a banner by modulo, so the indicator index is position % size. Scroll-state callbacks
 * set isBannerMoved and either cancel or restart the timer; each timer tick advances one page and
 * posts the next tick.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner.view;

import android.app.Activity;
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
import com.taltevo.android.sdk.widget.aspectratioview.AspectRatioViewPager;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class DefaultBannerView extends BaseBannerView implements ViewPager.OnPageChangeListener, CyclicCirclePageIndicator.OnPageScrollStateChanged {

    /**
     * What-code of the single auto-advance message; each scheduling path removes pending ones
     * before posting a new one.
     */
    private static final int MSG_CODE_AUTO_SCROLL = 10;

    private View mView;
    /**
     * Created at field initialisation, so it uses the Looper of the thread that constructs this
     * view.
     */
    private Handler mHandler = new MainHandler();
    private BannerAdapter mBannerAdapter;
    private AspectRatioViewPager mPager;
    private HorizontalStripeIndicator mIndicator;
    /**
     * True while the pager is dragging or settling; startRefreshBanner then cancels the timer
     * instead of rescheduling it.
     */
    private boolean isBannerMoved;
    /**
     * Set from the config's showDots in configViews; bindData hides the indicator when this is
     * false or when there is at most one banner.
     */
    private boolean mIndicatorVisible = true;

    public DefaultBannerView(Activity activity, Banners config, LaunchPadTitleViewController layoutManager) {
        super(activity, config, layoutManager);
    }

    @Override
    public View getView() {
        // mInflater is non-null only if a non-null activity was passed to the constructor.
        mView = mInflater.inflate(R.layout.launchpad_layout_banner_default_style, null, false);
        mPager = (AspectRatioViewPager) mView.findViewById(R.id.pager);
        mIndicator = (HorizontalStripeIndicator) mView.findViewById(R.id.indicator);
        mIndicator.setCount(0); // 一开始显示 0 个，等数据设置进来之后再修改显示的个数

        // The adapter keeps the same list object as mBanners, so bindData's clear and addAll reach
        // it without creating a new adapter.
        mBannerAdapter = new BannerAdapter(mBanners);
        mPager.setAdapter(mBannerAdapter);
        mPager.setOnPageChangeListener(this);

        // The timer starts before any data is bound; the adapter already reports 2000 pages for
        // the empty list, so ticks keep re-posting.
        autoRefreshBanner(true);
        // configViews needs mView and mPager, so it must run after they are looked up above.
        configViews();

        return mView;
    }

    @Override
    public void bindData(List<BannerDTO> banners) {
        // banners must not be null; ArrayList.addAll throws NullPointerException for a null
        // argument.
        mBanners.clear();
        mBanners.addAll(banners);
        // Because getItemPosition returns POSITION_NONE, this notification makes the pager destroy
        // and rebuild every live page.
        mBannerAdapter.notifyDataSetChanged();
        // Two or more banners keep two pages on each side; zero or one banner passes 0, which
        // ViewPager raises to its minimum of 1.
        int offscreenPageLimit = 0;
        if (mBanners != null && mBanners.size() > 1) {
            offscreenPageLimit = 2;
        }
        mPager.setOffscreenPageLimit(offscreenPageLimit);
        // Resetting to page 0 without animation makes the first page show banner 0 and the
        // indicator start at index 0.
        mPager.setCurrentItem(0, false);
        mIndicator.setCount(mBanners.size()); // 显示 indicator 的个数
        // Example: showDots 1 with three banners shows the indicator; showDots 0, or a single
        // banner, hides it. configViews already ran in getView, so the flag is set by now.
        mIndicator.setVisibility(!mIndicatorVisible || mIndicator.getCount() <= 1 ? View.GONE
                : View.VISIBLE);
    }

    private void configViews() {
        if (mConfig != null) { // 可以动态配置的东西
            if (mConfig.getPaddingFlag() != null) {
                TrueOrFalseFlag flag = TrueOrFalseFlag.fromCode(mConfig.getPaddingFlag());
                switch (flag) {
                    case TRUE:
                        mView.setPadding(
                                mActivity.getResources().getDimensionPixelOffset(R.dimen.padding_xl),
                                mActivity.getResources().getDimensionPixelOffset(R.dimen.padding_large),
                                mActivity.getResources().getDimensionPixelOffset(R.dimen.padding_xl),
                                mActivity.getResources().getDimensionPixelOffset(R.dimen.padding_large)
                        );
                        break;
                    // Only a TRUE flag gets padding; any other decoded value clears all four sides
                    // to zero.
                    default:
                        mView.setPadding(0, 0, 0, 0);
                        break;

                }
            }
            // 设置比例
            if (mConfig.getWidthRatio() != null && mConfig.getWidthRatio() > 0 && mConfig.getHeightRatio() != null && mConfig.getHeightRatio() > 0) {
                // Reached only when both ratios are present and positive; otherwise the pager
                // keeps the ratio from its layout.
                mPager.setWidthRatio(mConfig.getWidthRatio());
                mPager.setHeightRatio(mConfig.getHeightRatio());
            }

            /*---------- 配置 indicator 是否显示 byte 1 为显示，0 为不显示-------------*/
            Byte showDots = mConfig.getShowDots();
            if (showDots != null) {
                // Any byte other than 1 hides the indicator; a null value leaves the visible
                // default.
                mIndicatorVisible = showDots == 1;
            }
        }
    }

    /**
     * Cancels any pending tick, then, if isStart, posts a new one after 3000 ms; calling it with
     * false only stops the timer.
     */
    private void autoRefreshBanner(boolean isStart) {
        if (null != mHandler) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }

        //发送延迟消息
        if (isStart && null != mHandler) {
            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3 * 1000);
        }
    }

    @Override
    public void onScrollStateChanged(boolean isMoving) {
        // Same rule as onPageScrollStateChanged: while moving the timer is cancelled, and once
        // stopped it waits a full three seconds again.
        this.isBannerMoved = isMoving;
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3 * 1000);
    }
    /**
     * Replacing the pending tick on every idle state makes auto-advance wait a full delay after
     * each swipe instead of firing part-way through.
     */
    private void startRefreshBanner(Handler handler, int msgCode, long delay){
        if (isBannerMoved) {
            handler.removeMessages(msgCode);
        } else {
            if ( handler.hasMessages(msgCode)) {
                handler.removeMessages(msgCode);
            }
            handler.sendEmptyMessageDelayed(msgCode, delay);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Skips the last adapter page and positions past the count. Example with 3 banners:
        // indicator at 1, position 1, offset 0.4 is a swipe from page 1 toward 2, so 0.4 is
        // passed; indicator already at 2 while position is 1 means moving back toward 1, so 0.4 -
        // 1 = -0.6 is passed.
        if (CollectionUtils.isNotEmpty(mBanners) && position+1 != mBannerAdapter.getCount() && position < mBannerAdapter.getCount()) { // 不是最后一张，且 positing 应该小于 mBannerAdapter.getCount()的
            if (mIndicator.getCurrentIndex() == position % mBanners.size()) { //当前是往右（左）滑动至 positing 的位置，或者是在 positing 中
                mIndicator.setIndicatorOffset(positionOffset);
            } else { // 当前往左（右）滑至 position - 1的位置
                mIndicator.setIndicatorOffset(positionOffset - 1);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        /**设置当前指示器指向*/
        if (CollectionUtils.isNotEmpty(mBanners) && mIndicator != null) {
            // Modulo folds the virtual pages onto real banners: page 7 with 3 banners selects dot
            // 1.
            mIndicator.setCurrentIndex(position % mBanners.size());
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging and settling both count as moving; only IDLE clears the flag.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                isBannerMoved = false;
                break;
            default:
                isBannerMoved = true;
                break;

        }
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3 * 1000);
    }

    /**
     * Inflates a fresh view per position; several virtual pages can show the same banner because
     * positions wrap by modulo.
     */
    @SuppressWarnings("unchecked")
    private class BannerAdapter extends PagerAdapter {

        private List<BannerDTO> mBannerDTOList;

        public BannerAdapter(List<BannerDTO> bannerDTOList) {
            mBannerDTOList = bannerDTOList;
        }

        @Override
        public int getCount() {
            // A null list gives no pages and one banner gives a single page; any other size,
            // including an empty list, gives 2000 virtual pages so the loop can run long before
            // reaching the end.
            int count = 0;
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            final View view = View.inflate(container.getContext(), R.layout.banner_page_view, null);
            NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.banner_page);

            imageView.setImageMaxHeight(0);
            imageView.setImageMaxWidth(0);
            final BannerDTO banner = getBanner(position);
            // A missing banner or poster path is sent as an empty string rather than null, with
            // default_bg passed alongside.
            RequestManager.applyPortrait(imageView,R.drawable.default_bg,
                    (banner == null || banner.getPosterPath() == null) ? ""
                            : banner.getPosterPath());

            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Clicks do nothing when the page has no banner or the activity is null or
                    // finishing.
                    if (banner != null && mActivity != null && !mActivity.isFinishing()) {
                        BannerUtils.gotoBannerDetail(mActivity, banner);
                    }

                }
            });

            container.addView(view);

            return view;
        }

        private BannerDTO getBanner(int position) {
            if (CollectionUtils.isEmpty(mBannerDTOList))
                return null;
            // Example: position 5 with 2 banners gives index 1.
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
    }

    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL:
                    if (mPager != null && mBannerAdapter != null) {
                        // Advances one virtual page and wraps to page 0 on reaching the count;
                        // with one banner, page 0 + 1 = 1 >= 1, so it stays on page 0.
                        int currentIndex = mPager.getCurrentItem() + 1;

                        int count = mBannerAdapter.getCount();

                        if (currentIndex >= count) {
                            currentIndex = 0;
                        }
                        mPager.setCurrentItem(currentIndex, true);

                        //发送延迟消息
                        if (null != mHandler && mBannerAdapter.getCount() > 1 && mActivity != null
                                && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                            // Re-posts only while the adapter has more than one page and the
                            // activity is neither finishing nor destroyed; otherwise ticking stops
                            // until a scroll-state change or getView restarts it.
                            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3 * 1000);
                        }
                    }
                    break;
            }

        }
    }
}
