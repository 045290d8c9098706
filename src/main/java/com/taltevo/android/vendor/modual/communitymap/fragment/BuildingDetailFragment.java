/*
 * Shows one building's details: an auto-scrolling image banner built from its attachments, an HTML
 * description in a collapsible WebView, and tab pages for its enterprises and shops. The building
 * arrives as a JSON argument and is parsed in onCreate. onCreateView builds the views, and
 * onActivityCreated fills them, hiding each section whose data is empty. Banner auto-scroll runs
 * through mHandler: a delayed message advances the banner and posts itself again, the indicator's
 * scroll callback pauses or restarts it, and onDestroyView drops pending messages. While swiping,
 * a page-change listener resizes the tab pager between pages of different heights.
 */
package com.taltevo.android.vendor.modual.communitymap.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.WrapFragmentHeightViewPager;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.sdk.widget.viewpagerindicator.ChildViewPager;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.adapter.BannerAdapter;
import com.taltevo.android.vendor.modual.communitymap.adapter.TabAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.BuildingAttachmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDetailDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class BuildingDetailFragment extends BaseFragment implements CyclicCirclePageIndicator.OnPageScrollStateChanged {

    /**
     * The what code of the message that advances the banner, shared by every post and removal.
     */
    private static final int MSG_CODE_AUTO_SCROLL = 10;

    private LinearLayout mContainer;
    private LinearLayout mWebContainer;
    private WebView mWebView;
    private View mDivider;
    private ImageView mExpandDrawable;
    /**
     * True when the WebView uses wrap-content height and false when it is clamped to 50dp; only
     * the expand button's listener flips it.
     */
    private boolean isExpand;

    private TabLayout mTabs;
    private WrapFragmentHeightViewPager mPager;
    private TabAdapter mAdapter;

    //-------------banner layout begin-------------------
    private RelativeLayout mBanner;
    private CyclicCirclePageIndicator mIndicator;
    private ChildViewPager mBannerPager;
    private BannerAdapter mBannerAdapter;
    //-------------banner layout end---------------------

    private CommunityMapBuildingDetailDTO mDTO;

    /**
     * json must be a serialized CommunityMapBuildingDetailDTO, which onCreate parses, so the
     * fragment can be rebuilt from its arguments.
     */
    public static BuildingDetailFragment newInstance(String json, String displayName) {
        BuildingDetailFragment fragment = new BuildingDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        bundle.putString("displayName", displayName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onActivityCreated relies on this value and leaves the views unfilled when parsing yields
        // null.
        mDTO = GsonHelper.fromJson(getArguments().getString("json"), CommunityMapBuildingDetailDTO.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_building_detail, container, false);
        mBanner = (RelativeLayout) view.findViewById(R.id.banner);
        // initBanner also looks up the tabs and pager, so it must run before onActivityCreated
        // uses them.
        initBanner(view);

        mContainer = (LinearLayout) view.findViewById(R.id.container);
        mWebContainer = (LinearLayout) view.findViewById(R.id.web_container);
        // The description starts collapsed at 50dp high; the WebView is created in code and added
        // to its container with this fixed height.
        int height = WidgetUtils.dp2px(getContext(), 50);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        mWebView = new WebView(getContext());
        mWebContainer.addView(mWebView, layoutParams);
        isExpand = false;

        mWebView.setVerticalScrollBarEnabled(false);

        WebSettings settings = mWebView.getSettings();
        // A wide viewport combined with overview mode scales the page down to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);      //支持自动加载图片
        settings.setSupportZoom(false);       //不支持缩放
        settings.setBuiltInZoomControls(false);
        // JavaScript is needed for the inline script that resizes the images in the description.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        mDivider = view.findViewById(R.id.divider);
        mExpandDrawable = (ImageView) view.findViewById(R.id.expand_drawable);
        // Toggles the WebView between its full content height and the 50dp preview, and swaps the
        // arrow icon to match the new state.
        mExpandDrawable.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!isExpand) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mWebView.setLayoutParams(layoutParams);

                    mExpandDrawable.setImageResource(R.drawable.ic_expand_up);
                    isExpand = true;
                } else {
                    int height = WidgetUtils.dp2px(getContext(), 50);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    mWebView.setLayoutParams(layoutParams);

                    mExpandDrawable.setImageResource(R.drawable.ic_expand_down);
                    isExpand = false;
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Turns on the crash reporter's JavaScript monitoring for this WebView each time
                // loading progresses.
                CrashReport.setJavascriptMonitor(view, true);
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links clicked in the description load in this same WebView; returning true tells
                // the WebView the navigation was handled here.
                boolean result = false;
                if (view != null) {
                    view.loadUrl(url);
                    result = true;
                }
                return result;
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops pending auto-scroll messages so the handler stops advancing the banner once its
        // views are gone.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mDTO != null) {

            // Counts how many of the banner and description sections are hidden; when both are,
            // the divider above the tabs is hidden too.
            int emptyItemCount = 0;//为空的item

            //---------------banner begin-------------------
            List<BuildingAttachmentDTO> attachments = mDTO.getAttachments();
            if (CollectionUtils.isNotEmpty(attachments)) {
                // Copies each attachment's type, uri and url into the descriptor type the banner
                // adapter takes.
                List<AttachmentDescriptor> attachmentDescriptors = new ArrayList<>();
                for (BuildingAttachmentDTO attachmentDTO : attachments) {
                    AttachmentDescriptor attachmentDescriptor = new AttachmentDescriptor();
                    attachmentDescriptor.setContentType(attachmentDTO.getContentType());
                    attachmentDescriptor.setContentUri(attachmentDTO.getContentUri());
                    attachmentDescriptor.setContentUrl(attachmentDTO.getContentUrl());
                    attachmentDescriptors.add(attachmentDescriptor);
                }
                refreshBanner(attachmentDescriptors);
            } else {

                //hide banner
                mBanner.setVisibility(View.GONE);
                emptyItemCount++;
            }
            //---------------banner end---------------------


            //---------------web begin----------------------
            if (!Utils.isNullString(mDTO.getDescription())) {

                StringBuilder builder = new StringBuilder();
                // Wraps the description HTML in a full page with a device-width viewport. An
                // inline script then sets every img to full width with automatic height, so the
                // pictures fit the view's width.
                builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                builder.append("<!DOCTYPE html>");
                builder.append("<html>");
                builder.append("<head>");
                builder.append("<meta charset=\"utf-8\">");
                builder.append("<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />");
                builder.append("</head>");

                builder.append("<body>");
                builder.append(mDTO.getDescription());
                builder.append("<script>");

                builder.append("(function(){");
                builder.append("var allImage = document.getElementsByTagName('img');");
                builder.append("var length = allImage.length;");
                builder.append("for(var i=0;i<length;i++){");
                builder.append("var img = allImage[i];");
                builder.append("img.style.width = '100%';");
                builder.append("img.style.height = 'auto';");
                builder.append("}})()");

                builder.append("</script>");
                builder.append("</body>");
                builder.append("</html>");

                if (mWebView != null) {
                    // With a null base URL the page is loaded from the built string, decoded as
                    // UTF-8 to match the charset in its header.
                    mWebView.loadDataWithBaseURL(null, builder.toString(), "text/html", "UTF-8", null);
                }
            } else {

                // With no description, both the description block and its divider are hidden.
                mContainer.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                emptyItemCount++;
            }
            //---------------web end------------------------


            //---------------tabs+pager begin---------------
            if (emptyItemCount >= 2) {

                findViewById(R.id.tab_top_divider).setVisibility(View.GONE);
            }


            // With no tabs to show, the tabs and pager are hidden. The description is expanded by
            // a simulated click on the arrow, and the arrow is then hidden so it cannot collapse
            // the text again.
            if (CollectionUtils.isEmpty(mDTO.getOrganizations()) && CollectionUtils.isEmpty(mDTO.getShops())) {

                mTabs.setVisibility(View.GONE);
                mPager.setVisibility(View.GONE);

                //展开webView
                mExpandDrawable.performClick();
                mExpandDrawable.setVisibility(View.GONE);

            } else {
                // When only one of the two lists has entries there is a single tab, so the
                // selection underline is hidden with zero height and a transparent color; the next
                // block covers the opposite case.
                if (CollectionUtils.isEmpty(mDTO.getOrganizations()) && CollectionUtils.isNotEmpty(mDTO.getShops())) {
                    //隐藏选中item下的指示线条
                    mTabs.setSelectedTabIndicatorHeight(0);
                    if (getActivity() != null) {
                        mTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                    }
                }

                if (mTabs != null && CollectionUtils.isNotEmpty(mDTO.getOrganizations()) && CollectionUtils.isEmpty(mDTO.getShops())) {
                    //隐藏选中item下的指示线条
                    mTabs.setSelectedTabIndicatorHeight(0);
                    if (getActivity() != null) {
                        mTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                    }
                }

                // The adapter picks its pages from the same two lists checked above;
                // setupWithViewPager creates one tab per page and uses the adapter's titles.
                mAdapter = new TabAdapter(getChildFragmentManager(), mDTO);
                mPager.setAdapter(mAdapter);
                mTabs.setupWithViewPager(mPager);
            }
            //---------------tabs+pager end-----------------
        }
    }

    /**
     * Set by the indicator's callback; while true, startRefreshBanner cancels auto-scroll instead
     * of scheduling it.
     */
    private boolean isBannerMoved;

    @Override
    public void onScrollStateChanged(boolean isBannerMoved) {

        this.isBannerMoved = isBannerMoved;

        // Each scroll-state change either pauses auto-scroll or restarts the three-second
        // countdown from now.
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3 * 1000);
    }

    /**
     * Advances the banner one page per message and wraps from the last page to the first; with 3
     * pages, page 2 goes to 0. It posts itself again only when there are at least 2 pages, so a
     * single image stays still.
     */
    private class MainHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL: {
                    if (mBannerPager != null && mBannerAdapter != null) {
                        int currentItem = mBannerPager.getCurrentItem();
                        currentItem++;
                        if (currentItem >= mBannerAdapter.getCount()) {
                            currentItem = 0;
                        }
                        // smoothScroll is false, so the banner jumps to the next page without
                        // animation.
                        mBannerPager.setCurrentItem(currentItem, false);

                        if (mHandler != null && mBannerAdapter.getCount() > 1) {
                            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3 * 1000);
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * creates the fragment.
     */
    private Handler mHandler = new MainHandler();

    private void initBanner(View view) {
        mBannerPager = (ChildViewPager) view.findViewById(R.id.banner_pager);
        mIndicator = (CyclicCirclePageIndicator) view.findViewById(R.id.indicator);
        mIndicator.setScrollStateChangedListener(this);
        // The banner starts empty; refreshBanner sets the adapter and page count later when there
        // are attachments.
        mIndicator.setCount(0);
        mBannerPager.setAdapter(null);
        // Posts a first advance message. That message does nothing while mBannerAdapter is null
        // and does not post itself again, so scrolling continues only after refreshBanner
        // schedules it.
        autoRefreshBanner(true);

        mTabs = (TabLayout) view.findViewById(R.id.tabs);
        mPager = (WrapFragmentHeightViewPager) view.findViewById(R.id.pager);
        // Registered before mAdapter exists; the pager reports scrolls only after
        // onActivityCreated gives it that adapter.
        mPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    private void refreshBanner(List<AttachmentDescriptor> attachmentDescriptors) {
        // A null or empty list cancels auto-scroll and detaches the adapter, so the banner shows
        // nothing.
        if (attachmentDescriptors == null || attachmentDescriptors.size() == 0) {
            // remove refresh
            if (mHandler != null) {
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }

            // remove indicator
            if (mBannerPager != null && mIndicator != null) {
                mIndicator.setCount(0);

                // remove adapter
                if (mBannerPager != null) {
                    mBannerPager.setAdapter(null);
                }

                mBannerAdapter = null;
            }

            return;
        }

        // A new adapter is built on each call. The indicator is then bound to the pager at page 0,
        // and the first advance is scheduled three seconds out.
        mBannerAdapter = new BannerAdapter(attachmentDescriptors);

        if (mBannerPager != null) {
            mBannerPager.setAdapter(mBannerAdapter);
        }

        if (mIndicator != null) {
            mIndicator.setCount(attachmentDescriptors.size());
            mIndicator.setViewPager(mBannerPager, 0);
        }

        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3 * 1000);
    }

    private void startRefreshBanner(Handler handler, int what, int delayMillis) {

        // While the user moves the banner, pending advances are dropped. Otherwise any pending
        // message is replaced, so only one countdown is queued at a time.
        if (isBannerMoved) {

            handler.removeMessages(what);
        } else {

            if (handler.hasMessages(what)) {
                handler.removeMessages(what);
            }
            handler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    /**
     * Clears any queued advance first, so turning scrolling on never leaves two messages queued
     * and turning it off leaves none.
     */
    private void autoRefreshBanner(boolean on) {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }

        if (on) {
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3 * 1000);
            }
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // Unless position equals the pager's child count minus one, the current page and the
            // next page are measured with unspecified specs to get their natural heights.
            if (position != mPager.getChildCount() - 1) {
                View leftView = mAdapter.getItem(position).getView();
                if (leftView != null) {
                    leftView.measure(0, 0);
                    View rightView = mAdapter.getItem(position + 1).getView();
                    if (rightView != null) {
                        rightView.measure(0, 0);
                        // For example, a left height of 400 and a right height of 600 at offset
                        // 0.25 give 400 + 200 × 0.25 = 450 pixels, so the pager grows as the next
                        // page slides in.
                        int a = leftView.getMeasuredHeight();
                        int b = rightView.getMeasuredHeight();
                        // interpolate the pager height between the two pages while scrolling
                        int height = (int) ((b - a) * positionOffset + a);

                        ViewGroup.LayoutParams layoutParams = mPager.getLayoutParams();
                        layoutParams.height = height;
                        mPager.setLayoutParams(layoutParams);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {

            // Asks for a fresh layout so the pager measures itself again for the selected page.
            mPager.requestLayout();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

            switch(state){
                case ViewPager.SCROLL_STATE_DRAGGING:
                    // setStopWrap is true only while dragging, the phase in which onPageScrolled
                    // sets the height by hand; settling, idle and any other state set it back to
                    // false.
                    mPager.setStopWrap(true);
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                case ViewPager.SCROLL_STATE_IDLE:
                default:
                    mPager.setStopWrap(false);
                    break;
            }
        }
    };
}
