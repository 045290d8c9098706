/*
 * Builds a horizontally paged banner of approval requests with a stripe indicator. getView must
 * run first to inflate the layout and create the adapter; bindData then copies at most seven items
 * into the shared list, plus one empty DTO that renders as a show-all page. The adapter holds the
 * same list object, so clearing and refilling it, then calling notifyDataSetChanged, refreshes the
 * pager. The page scroll and selection callbacks move the indicator. A tap on any page, including
 * show-all, goes to the registered listener with that page's DTO.
 */
package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.sdk.widget.viewpagerindicator.ChildViewPager;
import com.taltevo.rest.approval.ExceptionRequestDTO;
import com.taltevo.rest.approval.ApprovalStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 考勤的Banner.
 * 
 */
public class ApplicationBannerView implements ViewPager.OnPageChangeListener {
    
    public Activity mActivity;
    public LayoutInflater mInflater;
    public View mView;
    public ChildViewPager mViewPager;
    public HorizontalStripeIndicator mIndicator;
    /**
     * Shared by reference with BannerAdapter. bindData changes this list in place instead of
     * replacing it, which keeps the adapter in sync.
     */
    public List<ExceptionRequestDTO> mBanners = new ArrayList<ExceptionRequestDTO>();
    public boolean mIndicatorVisible = true;
    public BannerAdapter mBannerAdapter;

    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * getView needs a non-null activity, because both the inflater and the page margin lookup
     * depend on it.
     */
    public ApplicationBannerView(Activity activity) {
        mActivity = activity;
        
        if (null != mActivity) {
            mInflater = LayoutInflater.from(activity);
        }
    }

    /**
     * Requires getView to have run, since the view, pager, indicator and adapter are created
     * there. Null or empty input hides the whole banner and leaves the previous items in mBanners.
     */
    public void bindData(List<ExceptionRequestDTO> banners) {
        if (null == banners || banners.isEmpty()) {
            mView.setVisibility(View.GONE);
            return;
        }

        mBanners.clear();

        // Example: 10 items give items 0 to 6 plus an empty DTO, 8 pages in all; exactly 7 items
        // give 7 pages and no show-all page.
        if (banners.size() > 7) {
            for (int i = 0; i < 7; i++) {
                mBanners.add(banners.get(i));
            }

            // instantiateItem shows the show-all layout for any DTO whose flowCaseId is null.
            mBanners.add(new ExceptionRequestDTO());
        } else {
            mBanners.addAll(banners);
        }


        //paging
        mBannerAdapter.notifyDataSetChanged();
        // The limit is 2 when there are several pages. For a single page 0 is passed, which
        // ViewPager raises to its minimum of 1.
        mViewPager.setOffscreenPageLimit(mBanners != null && mBanners.size() > 1 ? 2 : 0);

        //indicator
        mIndicator.setCount(mBanners.size());
        mIndicator.setVisibility(mIndicatorVisible && mIndicator.getCount() > 1 ? View.VISIBLE : View.GONE);
        // This last call decides visibility: the indicator is hidden only when the input list held
        // exactly one item.
        mIndicator.setVisibility(banners.size() == 1 ? View.GONE : View.VISIBLE);

        //view
        mView.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates without attaching, configures the pager and adapter, then inserts the view at index
     * 0 of parent, ahead of its existing children.
     */
    public void getView(ViewGroup parent) {
        mView = mInflater.inflate(com.taltevo.android.R.layout.banner_oa_punch_record_application, parent, false);
        mViewPager = mView.findViewById(R.id.pager);
        mIndicator = mView.findViewById(R.id.indicator);

        mViewPager.setPageMargin(mActivity.getResources().getDimensionPixelOffset(R.dimen.margin_large));
        mIndicator.setCount(0);
        mBannerAdapter = new BannerAdapter(mBanners);
        mViewPager.setAdapter(mBannerAdapter);

        mViewPager.setOnPageChangeListener(this);

        parent.addView(mView, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Skips the last page. If the indicator already points at this position, the offset moves
        // it forward; otherwise it is shifted back by one. Example: current index 2, position 1
        // and offset 0.4 give -0.6.
        if (position+1 != mBannerAdapter.getCount() && position < mBannerAdapter.getCount()) {
            if (mIndicator.getCurrentIndex() == position % mBanners.size()) {
                mIndicator.setIndicatorOffset(positionOffset);
            } else {
                mIndicator.setIndicatorOffset(positionOffset - 1);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int i) {
        if (CollectionUtils.isNotEmpty(mBanners) && null != mIndicator) {
            // The modulo keeps the index within the list size.
            mIndicator.setCurrentIndex(i % mBanners.size());
        }
    }

    /**
     * banner adapter
     */
    public class BannerAdapter extends PagerAdapter {
        /**
         * This is the same list instance as mBanners.
         */
        public List<ExceptionRequestDTO> mBannerDTOList;

        public BannerAdapter(List<ExceptionRequestDTO> banners) {
            mBannerDTOList = banners;
        }

        @Override
        public int getCount() {
            return null == mBannerDTOList ? 0 : mBannerDTOList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ExceptionRequestDTO dto = mBannerDTOList.get(position);
            Long flowCaseId = dto.getFlowCaseId();

            View itemView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.oa_punch_application_banner_item, container, false);

            LinearLayout llShowAll = itemView.findViewById(R.id.ll_show_all);
            LinearLayout llApplicationItem = itemView.findViewById(R.id.ll_application_item);
            TextView tvName = itemView.findViewById(R.id.tv_oa_punch_record_approval_name);
            TextView tvType = itemView.findViewById(R.id.tv_oa_punch_record_approval_status);
            TextView tvDate = itemView.findViewById(R.id.tv_oa_punch_record_approval_date);

            View divider = itemView.findViewById(R.id.divider);
            divider.setVisibility(View.INVISIBLE);

            // A null flowCaseId marks the show-all page.
            if (null == flowCaseId) {
                llApplicationItem.setVisibility(View.GONE);
                llShowAll.setVisibility(View.VISIBLE);
            } else {
                llApplicationItem.setVisibility(View.VISIBLE);
                llShowAll.setVisibility(View.GONE);

                // Missing fields fall back to an empty title, status 0 and epoch time 0.
                String requestTitle = TextUtils.isEmpty(dto.getRequestTitle())? "" : dto.getRequestTitle();
                byte status = dto.getStatus() == null ? 0 : dto.getStatus();
                long beginTime = dto.getBeginTime() == null ? 0 : dto.getBeginTime();
                long endTime = dto.getEndTime() == null ? 0 : dto.getEndTime();

                //tv_oa_punch_record_approval_name
                String name = requestTitle;
                //tv_oa_punch_record_approval_status
                boolean approving = status == ApprovalStatus.WAITING_FOR_APPROVING.getCode();
                // The label text is fixed; only its visibility depends on whether the status is
                // waiting for approval.
                String type = "审批中";
                //tv_oa_punch_record_approval_date
                String date = getApplicationTime(beginTime) + " 至 " + getApplicationTime(endTime);

                tvName.setText(name);
                tvDate.setText(date);
                tvType.setText(type);
                tvType.setVisibility(approving ? View.VISIBLE : View.INVISIBLE);
            }

            // dto is captured as final, so each page reports its own item.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (null != listener) {
                        listener.onItemClick(dto);
                    }
                }
            });

            // The page adds its own view and returns it as the key; isViewFromObject matches a
            // view by comparing it with this key.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * POSITION_NONE makes every page be destroyed and rebuilt on notifyDataSetChanged, so the
         * refilled data always shows.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Uses the device default locale and time zone, with a new formatter on each call.
     */
    public String getApplicationTime(long time) {
        return new SimpleDateFormat("yyyy年M月d日 HH:mm").format(new Date(time));
    }

    public interface OnItemClickListener {
        void onItemClick(ExceptionRequestDTO item);
    }
}
