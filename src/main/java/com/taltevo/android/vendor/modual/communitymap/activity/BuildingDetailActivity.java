/*
 * Shows the details of one building, fetched by id. onCreate starts the detail request through
 * mParkMapHandler, then builds a banner pager, a collapsible web view and a tab pager.
 * onRequestComplete fills these when the response arrives, and hides any section that has no data.
 * The handler's state callbacks switch a scene view between loading, success and failure states
 * over the scrolling content. The banner advances on its own through a Handler message that
 * reschedules itself, and this pauses while the user drags the indicator.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.sdk.widget.viewpagerindicator.ChildViewPager;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.BannerAdapter;
import com.taltevo.android.vendor.modual.communitymap.adapter.TabAdapter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.BuildingAttachmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDetailDTO;
import com.taltevo.rest.community_map.CommunityMapGeoType;
import com.taltevo.rest.community_map.GetCommunityMapBuildingDetailByIdRestResponse;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class BuildingDetailActivity extends BaseFragmentActivity implements CyclicCirclePageIndicator.OnPageScrollStateChanged, UiSceneView.OnUiSceneRetryListener {

    private FrameLayout mFrameRoot;
    private ScrollView mContentContainer;
    private UiSceneView mUiSceneView;

    private static final int MSG_CODE_AUTO_SCROLL = 10;
    private ChildViewPager mBannerPager;
    private CyclicCirclePageIndicator mIndicator;
    private BannerAdapter mBannerAdapter;
    /**
     * Set by the indicator's scroll-state callback; while it is true, startRefreshBanner cancels
     * the auto-scroll tick instead of scheduling one.
     */
    private boolean isBannerMoved;
    /**
     * Its queued messages touch the banner fields, so onDestroy removes every callback and message
     * from it.
     */
    private Handler mHandler = new MainHandler();

    private ViewPager mPager;
    private TabLayout mTabs;

    private WebView mWebView;
    private LinearLayout mWebContainer;
    private ImageView mExpandDrawable;
    private View mDivider;
    /**
     * True while the web view has wrap-content height, false while it is collapsed to 50dp; only
     * the expand icon's click listener toggles it.
     */
    private boolean isExpand;

    /**
     * Body of the last detail response; it stays null until onRequestComplete runs.
     */
    private CommunityMapBuildingDetailDTO dto;

    /**
     * Routes the request lifecycle into this activity: RUNNING and DONE switch the scene view, any
     * error shows the failure scene, and a completed response goes to onRequestComplete.
     */
    private ParkMapHandler mParkMapHandler = new ParkMapHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
            switch (restState) {
                case RUNNING:
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
                    break;
                case DONE:
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    break;
            }
        }

        @Override
        public void call(Request request) {
            // Requests are queued through the activity's own executeRequest.
            BuildingDetailActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String errorDescription) {
            boolean processed = false;
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);

            return processed;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener callback, Intent intent, int requestCode) {

        }
    };

    /**
     * The response is cast to GetCommunityMapBuildingDetailByIdRestResponse without a check, so
     * only that request's response may arrive here. A null body leaves every section as it was.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        boolean isEmptyBanner = true;
        boolean isEmptyText = true;

        dto = ((GetCommunityMapBuildingDetailByIdRestResponse) response).getResponse();
        if (dto != null) {
            List<BuildingAttachmentDTO> buildingAttachmentDTOList =
                    dto.getAttachments();
            List<AttachmentDescriptor> descriptors = null;
            // Each attachment is copied field by field into an AttachmentDescriptor, the type
            // BannerAdapter takes; a null or empty list leaves descriptors null.
            if (CollectionUtils.isNotEmpty(buildingAttachmentDTOList)) {
                descriptors = new ArrayList<>();
                for (BuildingAttachmentDTO buildingAttachmentDTO : buildingAttachmentDTOList) {
                    AttachmentDescriptor descriptor = new AttachmentDescriptor();
                    descriptor.setContentType(buildingAttachmentDTO.getContentType());
                    descriptor.setContentUri(buildingAttachmentDTO.getContentUri());
                    descriptor.setContentUrl(buildingAttachmentDTO.getContentUrl());
                    descriptors.add(descriptor);
                }
            }
            if (CollectionUtils.isNotEmpty(descriptors)) {
                isEmptyBanner = false;
                refreshBanner(descriptors);
            } else {
                // With no images, refreshBanner is never called, so the tick queued in initBanner
                // finds mBannerAdapter null, does nothing and does not reschedule.
                findViewById(R.id.banner).setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getDescription())) {
                isEmptyText = false;
                String html = dto.getDescription();
                // The description is wrapped in a full HTML page with a device-width, non-zoomable
                // viewport. An inline script sets every img to 100% width and auto height, so
                // images fit the web view's width. The script needs the JavaScript setting turned
                // on in onCreate.
                mWebView.loadDataWithBaseURL(null, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                        "<!DOCTYPE html>" +
                        "<html>" +
                        "<head>" +
                        "<meta charset=\"utf-8\">" +
                        "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />" +
                        "</head>" +
                        "<body>" + html + "<script>(function(){var allImage = document.getElementsByTagName('img');var length = allImage.length;for(var i=0;i<length;i++){var img = allImage[i];img.style.width = '100%';img.style.height = 'auto';}})()</script></body></html>", "text/html", "UTF-8", null);
            } else {
                // A null or empty description hides the web section and the divider beside it.
                findViewById(R.id.container).setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            }

            // Counts the empty top sections. The divider above the tabs is hidden only when both
            // are empty: banner present and text empty gives count 1, so the divider stays.
            int count = 0;
            if (isEmptyBanner) {
                count++;
            }
            if (isEmptyText) {
                count++;
            }
            if (count >= 2) {
                findViewById(R.id.tab_top_divider).setVisibility(View.GONE);
            }


            // With no organizations and no shops, the tabs and pager are hidden. performClick then
            // runs the expand listener while isExpand is still false, which opens the web view to
            // full height before the icon is hidden.
            if (CollectionUtils.isEmpty(dto.getOrganizations()) && CollectionUtils.isEmpty(dto.getShops())) {
                mTabs.setVisibility(View.GONE);
                mPager.setVisibility(View.GONE);
                mExpandDrawable.performClick();
                mExpandDrawable.setVisibility(View.GONE);
            } else {
                // When exactly one of the two lists has entries, the selected-tab underline is
                // made zero-height and transparent; when both have entries, the default indicator
                // stays.
                if (CollectionUtils.isEmpty(dto.getOrganizations()) && CollectionUtils.isNotEmpty(dto.getShops())) {
                    mTabs.setSelectedTabIndicatorHeight(0);
                    mTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, android.R.color.transparent));
                }
                if (CollectionUtils.isNotEmpty(dto.getOrganizations()) && CollectionUtils.isEmpty(dto.getShops())) {
                    mTabs.setSelectedTabIndicatorHeight(0);
                    mTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, android.R.color.transparent));
                }
                // TabAdapter gets the whole dto, and setupWithViewPager builds the tabs from the
                // adapter's pages.
                mPager.setAdapter(new TabAdapter(getSupportFragmentManager(), dto));
                mTabs.setupWithViewPager(mPager);
            }
        }
    }

    @Override
    public void onScrollStateChanged(boolean moved) {
        // The flag must be stored first, because startRefreshBanner reads it: moved=true cancels
        // the tick, and moved=false restarts a fresh 3000 ms delay.
        isBannerMoved = moved;
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    /**
     * Passes id and displayName as extras. CLEAR_TOP together with SINGLE_TOP reuses an instance
     * already in the task, clearing the activities above it, rather than stacking a new one.
     */
    public static void actionActivity(Context ctx, Long id, String displayName) {
        Intent intent = new Intent(ctx, BuildingDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("displayName", displayName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ctx.startActivity(intent);
    }

    @Override
    public void onUiSceneRetry() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_building_detail);
        setTitle(mActionBarTitle);

        // id comes back as a Serializable cast to Long; a missing extra gives null, which is
        // passed straight into the request.
        Long id = (Long) getIntent().getSerializableExtra("id");
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (ScrollView) findViewById(R.id.content_container);
        // The scene view wraps the scroll content and is added to the root frame, which lets it
        // show loading, empty or failure states in place of that content.
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());
        mUiSceneView.setOnRetryListener(this);

        String sceneToken = SceneHelper.getToken();
        // onRequestComplete uses mWebView, mDivider, mTabs and mPager, which are assigned further
        // down in this method. It therefore relies on the result being delivered after onCreate
        // finishes.
        mParkMapHandler.getCommunityMapBuildingDetailById(sceneToken, id, CommunityMapGeoType.GAO_DE.getCode());

        initBanner();
        mWebContainer = (LinearLayout) findViewById(R.id.web_container);
        // Collapsed size: full width, 50dp high, with 10dp side margins. The expand listener
        // switches between this height and wrap-content.
        int height = WidgetUtils.dp2px(this, 50);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
        params.leftMargin = params.rightMargin = WidgetUtils.dp2px(this, 10);
        mWebView = new WebView(BuildingDetailActivity.this);
        mWebContainer.addView(mWebView, params);
        mWebView.setVerticalScrollBarEnabled(false);
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // JavaScript is needed by the image-resizing script that onRequestComplete injects.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        mDivider = findViewById(R.id.divider);
        mExpandDrawable = (ImageView) findViewById(R.id.expand_drawable);
        mExpandDrawable.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Each click flips between wrap-content (-2) and the 50dp collapsed height, and
                // swaps the arrow icon to match.
                if (!isExpand) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    mWebView.setLayoutParams(params);
                    mExpandDrawable.setImageResource(R.drawable.ic_expand_up);
                    isExpand = true;
                } else {
                    int height = WidgetUtils.dp2px(BuildingDetailActivity.this, 50);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
                    mWebView.setLayoutParams(params);
                    mExpandDrawable.setImageResource(R.drawable.ic_expand_down);
                    isExpand = false;
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Turns on the crash reporter's JavaScript monitoring for this web view on every
                // progress update.
                CrashReport.setJavascriptMonitor(webView, true);
                super.onProgressChanged(webView, i);
            }
        });
        mWebView.setWebViewClient(new WebViewClient());

        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every move event stops the web view from scrolling its own content;
                // taps and other actions still reach it.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links load inside this same web view, and returning true marks the URL as
                // handled here.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Starts with an empty indicator and no adapter, then queues a first tick that does nothing
     * until refreshBanner sets an adapter. It also looks up the tab views that onRequestComplete
     * needs.
     */
    private void initBanner() {
        mBannerPager = (ChildViewPager) findViewById(R.id.banner_pager);
        mIndicator = (CyclicCirclePageIndicator) findViewById(R.id.indicator);
        mIndicator.setScrollStateChangedListener(this);
        mIndicator.setCount(0);
        mBannerPager.setAdapter(null);
        autoRefreshBanner(true);

        mTabs = (TabLayout) findViewById(R.id.tabs);
        mPager = (ViewPager) findViewById(R.id.pager);
    }

    /**
     * With items, it builds a new adapter, binds the indicator at page 0 and restarts the 3000 ms
     * timer. With a null or empty list, it cancels pending ticks and drops the adapter, so later
     * ticks are ignored.
     */
    private void refreshBanner(List<AttachmentDescriptor> list) {
        if (null == list || list.size() == 0) {
            if (null != mHandler) {
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }

            if (null != mBannerPager && null != mIndicator) {
                mIndicator.setCount(0);
                if (null != mBannerPager) {
                    mBannerPager.setAdapter(null);
                }
                mBannerAdapter = null;
            }

        } else {
            mBannerAdapter = new BannerAdapter(list);
            if (null != mBannerPager) {
                mBannerPager.setAdapter(mBannerAdapter);
            }

            if (null != mIndicator) {
                mIndicator.setCount(list.size());
                mIndicator.setViewPager(mBannerPager, 0);
            }
            startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
        }
    }

    /**
     * Removes any pending tick before queuing, so at most one tick is queued at a time; while the
     * banner is being moved it only cancels.
     */
    private void startRefreshBanner(Handler handler, int msgCode, int delayed) {
        if (isBannerMoved) {
            handler.removeMessages(msgCode);
            return;
        } else {
            if (handler.hasMessages(msgCode)) {
                handler.removeMessages(msgCode);
            }
        }
        handler.sendEmptyMessageDelayed(msgCode, delayed);
    }

    /**
     * Always clears pending ticks first; passing false only cancels, and true queues one tick 3000
     * ms out.
     */
    private void autoRefreshBanner(boolean autoRefresh) {
        if (null != mHandler) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if (autoRefresh) {
            if (null != mHandler) {
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all messages stops the auto-scroll loop, which would otherwise keep changing
        // the pager after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (mWebView != null) {
            // The web view is detached from its container before destroy, and any throwable from
            // destroy is swallowed. Setting the field to null makes the null check skip this block
            // on a repeat call.
            mWebView.removeAllViews();
            mWebContainer.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable throwable) {

            }
            mWebView = null;
        }
    }

    /**
     * Each MSG_CODE_AUTO_SCROLL tick moves the banner forward one page without animation and wraps
     * at the end. With 3 pages at index 2, 2+1 = 3 reaches the count, so the next page is 0. The
     * tick reschedules itself only when there is more than one page, so a single image ends the
     * loop.
     */
    private class MainHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL:
                    if (null != mBannerPager && null != mBannerAdapter) {
                        int curIndex = mBannerPager.getCurrentItem() + 1;
                        if (curIndex >= mBannerAdapter.getCount()) {
                            curIndex = 0;
                        }
                        mBannerPager.setCurrentItem(curIndex, false);
                        if (null != mHandler
                                && mBannerAdapter.getCount() > 1) {
                            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
