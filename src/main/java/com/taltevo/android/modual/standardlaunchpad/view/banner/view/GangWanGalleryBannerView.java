/*
 * Shows banners in a ViewPager that fakes an endless loop and advances itself with delayed Handler
 * messages. getView must run before bindData, because it creates the pager and indicator, attaches
 * the page listener and queues the first auto-scroll message. As each page's image loads, a
 * clamped background colour for that banner is stored in mColorBg. The scroll listener blends
 * neighbouring colours from that array and posts the result with the pager height as a
 * BannerEvent. isBannerMoved, set by the listener, decides in startRefreshBanner whether the
 * pending scroll message is dropped or re-armed.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner.view;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.banner.BannerEvent;
import com.taltevo.android.modual.standardlaunchpad.view.banner.BannerUtils;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.utils.ViewPagerUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

import org.michaelevans.colorart.library.ColorArt;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public class GangWanGalleryBannerView extends BaseBannerView {

    public ViewPager mViewPager;
    public HorizontalStripeIndicator mIndicator;

    public ArgbEvaluator mArgbEvaluator;
    public BannerAdapter mAdapter;
    /**
     * One colour per banner, indexed like mBanners. A slot stays 0 until that banner's image has
     * loaded, and bindData resets every slot.
     */
    public int[] mColorBg;
    /**
     * Created once, on the first page selection where the pager is taller than 30 px, then reused.
     * Scroll updates are posted only after that.
     */
    public BannerEvent mBannerEvent;

    /**
     * True while the pager is dragging or settling, false once it is idle.
     */
    public boolean isBannerMoved;
    private boolean mAutoScroll;
    /**
     * Scroll durations are in milliseconds: 250 for user drags and 450 for automatic or
     * settle-only scrolls.
     */
    public final int DEFAULT_DURATION = 250;
    public final int AUTOSCROLL_DURATION = 450;
    public final int MESSAGE_DELAY_MILLIS = 3000;

    public static final int MSG_CODE_AUTO_SCROLL = 10;
    public boolean mIndicatorVisible = true;
    public Handler mHandler = new MainHandler();

    public class MainHandler extends Handler {

        private MainHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // Advances one page and wraps to 0 at the adapter end; it re-posts itself only while
            // there is more than one banner and the activity is alive, so a single banner scrolls
            // once at most.
            if (msg.what == MSG_CODE_AUTO_SCROLL) {
                if (null != mViewPager && null != mAdapter) {
                    // Example with several banners: the count is 2000, so from item 1999 the
                    // target 2000 wraps back to item 0.
                    int tagPosition = mViewPager.getCurrentItem() + 1;
                    if (tagPosition >= mAdapter.getCount())
                        tagPosition = 0;
                    mViewPager.setCurrentItem(tagPosition, true);
                    if (null != mHandler && mBanners.size() > 1 && mActivity != null
                            && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                        mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
                    }
                }
            }
        }
    }

    public GangWanGalleryBannerView(Activity activity, Banners config
            , LaunchPadTitleViewController launchPadTitleViewController) {
        super(activity, config, launchPadTitleViewController);
    }

    private void autoRefreshBanner(boolean autoRefresh) {
        // Pending messages are removed before any new one is queued, so repeated calls never stack
        // two scroll timers.
        mAutoScroll = autoRefresh;
        if (null != mHandler) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if (autoRefresh) {
            if (null != mHandler) {
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
            }
        }
    }

    private void configViews() {
        // Auto-scroll starts by default. A config value of 0 calls this again with false, which
        // cancels the message just queued.
        autoRefreshBanner(true);

        if (mConfig != null) {
            Byte autoScroll = mConfig.getAutoScroll();
            if (autoScroll != null) {
                autoRefreshBanner(autoScroll == 1);
            }
            Byte showDots = mConfig.getShowDots();
            if (showDots != null) {
                mIndicatorVisible = showDots == 1;
            }
            // mIndicatorVisible defaults to true, so with a config present but no showDots value
            // the controller's footer view is still hidden.
            if (mIndicatorVisible
                    && null !=mLaunchPadTitleViewController.getFooterView()) {
                mLaunchPadTitleViewController.getFooterView().
                        setVisibility(View.GONE);
            }
        }
    }

    /**
     * While the pager is being dragged or settling, the pending scroll is dropped; once idle it is
     * re-armed from a full delay when auto-scroll is on, so a drag always resets the 3000 ms
     * countdown.
     */
    private void startRefreshBanner(Handler handler, int what, int delayMillis) {
        if (isBannerMoved) {
            handler.removeMessages(what);
        } else if (mAutoScroll) {
            // Removing before sending keeps at most one pending scroll message, so its delay
            // always counts from the latest idle state.
            if (handler.hasMessages(what)) {
                handler.removeMessages(what);
            }
            handler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    /**
     * 将颜色分量限制在25到225之间。
     */
    private int setRGBShift(int rgb) {
        // Example: 240 becomes 225, 10 becomes 25, and 100 is left as it is.
        if (rgb > 225) {
            rgb = 225;
        } else if (rgb < 25) {
            rgb = 25;
        }
        return rgb;
    }

    /**
     * 监听翻页，更新指示器和主题色
     */
    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Stays true from DRAGGING until IDLE, so the settle that follows a drag also keeps
            // the short duration.
            public boolean mDragByUser = false;

            @Override
            public void onPageScrollStateChanged(int state) {
                isBannerMoved = state != ViewPager.SCROLL_STATE_IDLE;
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mDragByUser = false;
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mDragByUser = true;
                }
                // A user drag gets the 250 ms duration, while programmatic setCurrentItem scrolls
                // get 450 ms.
                if (mDragByUser) {
                    ViewPagerUtils.setDuration(mViewPager, DEFAULT_DURATION);
                } else {
                    ViewPagerUtils.setDuration(mViewPager, AUTOSCROLL_DURATION);
                }
                startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (CollectionUtils.isNotEmpty(mBanners)) {
                    // Positions run up to 1999, so the modulo maps them to a banner index.
                    // Example: with 3 banners, position 1000 gives index 1, and at positionOffset
                    // 0.5 the colour is halfway between slots 1 and 2. A slot still at 0 blends
                    // toward transparent black.
                    int position_ = position % mBanners.size();
                    // 在当前页与下一页的颜色之间插值
                    int evaluate = (int) mArgbEvaluator.evaluate(
                            positionOffset,
                            mColorBg[position_ % mColorBg.length],
                            mColorBg[(position_ + 1) % mColorBg.length]);
                    if (mBannerEvent != null) {
                        mBannerEvent.setThemeColor(evaluate);
                        mBannerEvent.setHeight(mViewPager.getHeight());
                        EventBus.getDefault().post(mBannerEvent);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (CollectionUtils.isNotEmpty(mBanners)) {
                    position = position % mBanners.size();
                    mIndicator.setCurrentIndex(position);
                    // The height check waits until the pager has been laid out. If posting throws,
                    // the event is cleared so the next selection tries again.
                    if (null == mBannerEvent && mViewPager.getHeight() > 30) {
                        mBannerEvent = new BannerEvent();
                        // Only sets a colour when the array has a slot for this position;
                        // otherwise the event keeps its default of 0.
                        if (mColorBg.length > position)
                            mBannerEvent.setThemeColor(mColorBg[position]);
                        mBannerEvent.setHeight(mViewPager.getHeight());
                        try {
                            EventBus.getDefault().post(mBannerEvent);
                        } catch (EventBusException e) {
                            mBannerEvent = null;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void bindData(List<BannerDTO> banners) {
        this.mBanners = banners;
        // A fresh array drops any colours extracted for the previous banner list.
        mColorBg = new int[mBanners.size()];
        mAdapter = new BannerAdapter(mActivity, mBanners);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(null == mBanners || mBanners.size() <= 1 ? 0 : 2);
        // Starts in the middle of the 2000 pages so the user can swipe both ways. With 3 banners,
        // 1000 % 3 = 1, so banner index 1 is shown first. With one banner the count is 1, and
        // ViewPager clamps this to item 0.
        mViewPager.setCurrentItem(1000, false);
        // These lines and the colour array above dereference the list, so a null list fails
        // despite the null check above.
        mIndicator.setCount(mBanners.size());
        // The indicator is shown only when dots are enabled and there is more than one banner.
        mIndicator.setVisibility(mIndicatorVisible && mIndicator.getCount() > 1 ? View.VISIBLE : View.GONE);
        mViewPager.setVisibility(CollectionUtils.isEmpty(mBanners) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public View getView() {
        View contentView = mInflater.inflate(R.layout.launchpad_layout_banner_gallery_style, null, false);

        mViewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        mIndicator = (HorizontalStripeIndicator) contentView.findViewById(R.id.indicator);
        mViewPager.setPageMargin(mActivity.getResources().getDimensionPixelOffset(R.dimen.margin_large));
        // The transformer shrinks and fades the side pages that the page margin leaves visible.
        mViewPager.setPageTransformer(false, new DepthPageTransformer());
        ViewPagerUtils.setDuration(mViewPager, AUTOSCROLL_DURATION);
        mArgbEvaluator = new ArgbEvaluator();

        // The listener is attached before configViews queues the first auto-scroll message.
        initListener();
        configViews();

        return contentView;
    }

    public class BannerAdapter extends PagerAdapter {
        public List<BannerDTO> mBannerDTOList;
        public Context mContext;
        public View mCurrentView;

        public BannerAdapter(Context context, List<BannerDTO> banners) {
            mContext = context;
            mBannerDTOList = banners;
            notifyDataSetChanged();
        }

        /**
         * Pages are inflated anew for each position and never recycled, so a destroyed page is
         * just detached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // One banner gives one page with no looping; otherwise 2000 pages fake an endless
            // loop. An empty list gives no pages.
            return mBannerDTOList == null || mBannerDTOList.isEmpty() ? 0 : mBannerDTOList.size() == 1 ? 1 : 2000;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            final View view = View.inflate(mContext, R.layout.banner_gallery_page_view, null);
            final NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.imageView);
            imageView.setImageMaxHeight(0);
            imageView.setImageMaxWidth(0);
            final BannerDTO bannerDTO = getItem(position);
            RequestManager.applyPortrait(imageView
                    , bannerDTO != null && bannerDTO.getPosterPath() != null ? bannerDTO.getPosterPath() : "");
            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mContext != null) {
                        BannerUtils.gotoBannerDetail(mContext, bannerDTO);
                    }
                }
            });
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);

            // mBanners is the same list that bindData gives this adapter, so pos is the banner
            // index for this page.
            final int pos = position % mBanners.size();
            view.setTag(pos);

            imageView.setOnImageLoadListener(new NetworkImageView.OnImageLoadListener() {
                @Override
                public void onImageLoadSucces(Bitmap bitmap) {
                    // A colour is extracted only once per banner index. Later pages that show the
                    // same banner reuse the stored value.
                    if (mColorBg[pos] == 0) {
                        final int mainColor = new ColorArt(bitmap).getBackgroundColor();
                        final float[] hsvColor = new float[3];
                        Color.colorToHSV(mainColor, hsvColor);
                        int red = Color.red(mainColor);
                        int green = Color.green(mainColor);
                        int blue = Color.blue(mainColor);
                        // Each channel is clamped to 25..225, so a colour of rgb(250, 10, 128)
                        // becomes rgb(225, 25, 128). Color.rgb then makes the result fully opaque.
                        red = setRGBShift(red);
                        green = setRGBShift(green);
                        blue = setRGBShift(blue);
                        mColorBg[pos] = Color.rgb(red, green, blue);
                    }
                }
            });
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping
            // existing views.
            return POSITION_NONE;
        }

        private BannerDTO getItem(int position) {
            // Wraps the looped position into the list, so position 1001 with 3 banners gives item
            // 2.
            return CollectionUtils.isEmpty(mBannerDTOList) ? null : mBannerDTOList.get(position % mBannerDTOList.size());
        }
    }

    /**
     * Scales pages vertically and fades them according to their offset from the centre, down to
     * fixed minimums beyond one page away.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {

        public static final float MIN_ALPHA = 0.55f;
        public static final float MIN_SCALE = 0.84f;

        private DepthPageTransformer() {
        }

        @Override
        @SuppressLint("NewApi")
        @TargetApi(11)
        public void transformPage(View view, float position) {
            if (position < -1) { // [-Infinity,-1)
                view.setScaleY(MIN_SCALE);
                view.setAlpha(MIN_ALPHA);

            } else if (position <= 0) { // [-1,0]
                // At position -0.5, scale is 0.84 + 0.16 * 0.5 = 0.92 and alpha is 0.55 + 0.45 *
                // 0.5 = 0.775. The centred page at 0 gets 1 for both.
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                float alphaFactor = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));

                view.setScaleY(scaleFactor);
                view.setAlpha(alphaFactor);
            } else if (position <= 1) { // (0,1]
                // This mirrors the left-side case, so a page at +0.5 also gets scale 0.92 and
                // alpha 0.775.
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                float alphaFactor = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));

                view.setScaleY(scaleFactor);
                view.setAlpha(alphaFactor);
            } else { // (1,+Infinity]
                view.setScaleY(MIN_SCALE);
                view.setAlpha(MIN_ALPHA);
            }
        }
    }
}
