package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest.ListBizActivitiesRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.aspectratioview.AspectRatioViewPager;
import com.taltevo.android.sdk.widget.countdownview.CountdownView;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.ActivityExtensionDTO;
import com.taltevo.rest.launchpadbase.ListBizActivitiesCommand;
import com.taltevo.rest.launchpadbase.ListBizActivitiesResponse;
import com.taltevo.rest.launchpadbase.ListBizActivitiesRestResponse;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Launchpad card that loads up to five flash-sale activities and shows them as pages of a
 * ViewPager, with a stripe indicator that tracks the current page.
 */
public class FlashSaleCantentView extends BaseContentView implements RestCallback, ViewPager.OnPageChangeListener {

    public static final int MSG_CODE_AUTO_SCROLL = 10;
    /**
     * Auto-scroll handler; nothing in this class posts the first MSG_CODE_AUTO_SCROLL, so paging
     * only loops once that message is sent from elsewhere.
     */
    public Handler mHandler = new MainHandler();
    public View mView;
    public boolean mIndicatorVisible = true;
    public Banners mConfig;

    public AspectRatioViewPager mPager;
    public HorizontalStripeIndicator mIndicator;
    public BannerAdapter mBannerAdapter;

    /**
     * Set only by a successful list response; stays null until then, so the page callbacks must
     * not run before the adapter is attached.
     */
    public List<ActivityExtensionDTO> mDTOs;

    public FlashSaleCantentView(Context context, Bundle extars) {
        super(context, extars);
    }

    /**
     * Applied after the adapter and indicator are set up, so the aspect ratio and dots flag take
     * effect only once data has arrived.
     */
    private void configViews() {
        if(mConfig != null){

            // A null padding flag leaves the layout's own padding; any code other than TRUE
            // removes padding entirely.
            if(mConfig.getPaddingFlag() != null){
                TrueOrFalseFlag flag = TrueOrFalseFlag.fromCode(mConfig.getPaddingFlag().byteValue());
                switch (flag){
                    case TRUE:
                        mView.setPadding(
                                mContext.getResources().getDimensionPixelOffset(R.dimen.padding_xl),
                                mContext.getResources().getDimensionPixelOffset(R.dimen.padding_large),
                                mContext.getResources().getDimensionPixelOffset(R.dimen.padding_xl),
                                mContext.getResources().getDimensionPixelOffset(R.dimen.padding_large)
                        );
                        break;
                    default:
                        mView.setPadding(0, 0, 0, 0);
                        break;
                }
            }
            // Both ratios must be present and positive; otherwise the pager keeps its default
            // aspect ratio, which avoids a zero or negative height.
            if (mConfig.getWidthRatio() != null && mConfig.getWidthRatio() > 0
                    && mConfig.getHeightRatio() != null && mConfig.getHeightRatio() > 0) {
                mPager.setWidthRatio(mConfig.getWidthRatio());
                mPager.setHeightRatio(mConfig.getHeightRatio());
            }

            if (mConfig.getShowDots() != null) {
                // Only a value of 1 shows the dots; any other non-null value hides them, and null
                // keeps the current setting.
                mIndicatorVisible = mConfig.getShowDots() == (byte) 1;
            }
        }
    }

    /**
     * Requests the activity list for the app namespace; the result arrives in onRestComplete.
     */
    private void listBizActivities() {
        ListBizActivitiesCommand cmd = new ListBizActivitiesCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());

        //最多显示5个，多余得忽略
        cmd.setPageSize(5);

        ListBizActivitiesRequest request = new ListBizActivitiesRequest(mContext, cmd);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public View getView() {
        // Starts the indicator at zero and fires the request; the card stays empty until the
        // response fills the pager.
        mView = mInflater.inflate(R.layout.launchpad_cardextension_flashsale, null);
        mPager = (AspectRatioViewPager) mView.findViewById(R.id.pager);
        mIndicator = (HorizontalStripeIndicator) mView.findViewById(R.id.indicator);

        mIndicator.setCount(0);

        listBizActivities();

        return mView;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Skips the last page, since there is no next page to slide toward. The modulo keeps
        // indexes in range if the adapter ever wraps.
        if (position + 1 != mBannerAdapter.getCount() && position < mBannerAdapter.getCount()) {
            // When the settled index equals this page, the drag moves forward and the offset grows
            // from 0; otherwise it is measured back from -1.
            if (mIndicator.getCurrentIndex() == position % mDTOs.size()) {
                mIndicator.setIndicatorOffset(positionOffset);
            } else {
                mIndicator.setIndicatorOffset(positionOffset - 1);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Guards against selection events that arrive before the list exists or after an empty
        // response.
        if (CollectionUtils.isNotEmpty(mDTOs)) {
            if (mIndicator != null) {
                mIndicator.setCurrentIndex(position % mDTOs.size());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Adapter with one page per activity. The view fields are overwritten on each instantiateItem,
     * so they only refer to the most recently built page.
     */
    public class BannerAdapter extends PagerAdapter{
        public DecimalFormat mDecimalFormat = new DecimalFormat("#.##");
        public List<ActivityExtensionDTO> mExtensionDTOList;
        public RoundedNetworkImageView ivImg;
        public TextView tvSubject;
        public TextView tvTitle;
        public TextView tvPrice;
        public TextView tvLimitCount;
        public TextView tvComparePrice;
        public TextView tvBtn;
        public TextView tvTimeStatus;
        public CountdownView countdownView;

        public BannerAdapter(List<ActivityExtensionDTO> list){
            mExtensionDTOList = list;
        }

        @Override
        public int getCount() {
            return mExtensionDTOList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ActivityExtensionDTO dto = mExtensionDTOList.get(position);
            View view = View.inflate(container.getContext(), R.layout.item_launchpad_cardextension_cardextension, null);
            tvSubject = (TextView) view.findViewById(R.id.tv_cardextension_item_subject);
            tvTimeStatus = (TextView) view.findViewById(R.id.tv_cardextension_item_time_status);
            ivImg = (RoundedNetworkImageView) view.findViewById(R.id.iv_cardextension_img);
            tvTitle = (TextView) view.findViewById(R.id.tv_cardextension_item_title);
            tvLimitCount = (TextView) view.findViewById(R.id.tv_cardextension_item_limitCount);
            tvPrice = (TextView) view.findViewById(R.id.tv_cardextension_item_price);
            tvComparePrice = (TextView) view.findViewById(R.id.tv_cardextension_item_comparePrice);
            tvBtn = (TextView) view.findViewById(R.id.tv_cardextension_item_btn);
            countdownView = (CountdownView) view.findViewById(R.id.tv_countdown);

            tvSubject.setText(dto.getSubject());
            ivImg.setConfig(new NetworkImageView.Config(3));
            RequestManager.applyPortrait(ivImg, R.drawable.uikit_default_icon, dto.getImgUrl());
            tvTitle.setText(dto.getCommoName());

            // A null or zero limit hides the "only N left" label instead of showing zero.
            if(dto.getLimitCount() == null || dto.getLimitCount() == 0){
                tvLimitCount.setVisibility(View.GONE);
            }else{
                tvLimitCount.setText("仅限"+dto.getLimitCount().toString()+"份");
                tvLimitCount.setVisibility(View.VISIBLE);
            }
            // compareTo is used instead of equals so that 0 and 0.00 both count as zero; "#.##"
            // drops trailing zeros, so 12.50 shows as ¥12.5.
            if(dto.getPrice() == null || dto.getPrice().compareTo(new BigDecimal(0)) == 0){
                tvPrice.setText("¥0");
            }else{
                tvPrice.setText("¥" + mDecimalFormat.format(dto.getPrice()));
            }

            // The compare price is always struck through, including the zero fallback.
            if(dto.getComparePrice() == null || dto.getComparePrice().compareTo(new BigDecimal(0)) == 0){
                tvComparePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvComparePrice.setText("¥0");
            }else{
                tvComparePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvComparePrice.setText("¥" + mDecimalFormat.format(dto.getComparePrice()));
            }

            tvBtn.setText(dto.getIconContent());
            tvBtn.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The button does nothing when the activity has no URL.
                    if (mContext != null && !Utils.isNullString(dto.getIconUrl())) {
                        UrlHandler.redirect(mContext, dto.getIconUrl());
                    }
                }
            });
            // Status 0 counts down to the start time; any other status counts down to the end
            // time. With a null status, no countdown is started.
            if(dto.getActivityStatus() != null){
                Date date;
                if(dto.getActivityStatus() == (byte)0){
                    //未开始
                    tvTimeStatus.setText("距开始");
                    date = DateUtils.changeString2DateDetail(dto.getStartTime());
                }else{
                    tvTimeStatus.setText("距结束");
                    date = DateUtils.changeString2DateDetail(dto.getEndTime());
                }
                long now = System.currentTimeMillis();
                // The remaining duration is computed from the current clock once, when the page is
                // built, so recreated pages start again from a fresh value.
                long currentTime = DateUtils.getCountDown(date.getTime(), now);
                countdownView.mhourType = 1;
                countdownView.start(currentTime);
            }
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
            // refreshed data is never shown on stale views.
            return POSITION_NONE;
        }

        private ActivityExtensionDTO getBanner(int position) {
            ActivityExtensionDTO dto;
            if (CollectionUtils.isEmpty(mExtensionDTOList)) {
                dto = null;
            } else {
                dto = mExtensionDTOList.get(position % mExtensionDTOList.size());
            }

            return dto;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ListBizActivitiesRestResponse) {
            ListBizActivitiesResponse respone = ((ListBizActivitiesRestResponse) response).getResponse();

            if (respone != null) {
                // A new list replaces the adapter completely. addOnPageChangeListener runs on
                // every refresh, so this listener gets registered again each time.
                mDTOs = respone.getBody();

                if (mDTOs != null && mDTOs.size() > 0) {
                    mOnContentViewListener.onViewShowed();
                    mBannerAdapter = new BannerAdapter(mDTOs);
                    mPager.setAdapter(mBannerAdapter);
                    mIndicator.setCount(mDTOs.size());
                    // The indicator is hidden when dots are disabled or there is only one page to
                    // show.
                    mIndicator.setVisibility(mIndicatorVisible && mIndicator.getCount() > 1 ? View.VISIBLE : View.GONE);
                    configViews();
                    mPager.addOnPageChangeListener(this);
                } else {
                    mOnContentViewListener.onViewHided();
                }
            } else {
                mOnContentViewListener.onViewHided();
            }
        }
        // Returns false for both outcomes, leaving the response for any other handling.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        mOnContentViewListener.onViewHided();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    public class MainHandler extends Handler {

        private MainHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CODE_AUTO_SCROLL) {
                if (mPager == null || mBannerAdapter == null) {
                    return;
                }

                int cur = mPager.getCurrentItem();
                // Wraps from the last page back to the first.
                if (++cur >= mBannerAdapter.getCount()) {
                    cur = 0;
                }
                mPager.setCurrentItem(cur, true);

                // Reschedules itself every 3 s, but only while there is more than one page.
                if (mHandler != null && mBannerAdapter.getCount() > 1) {
                    mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                }

            }
        }
    }

    @Override
    public void refresh() {
        listBizActivities();
    }
}
