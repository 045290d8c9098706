/*
 * Shows one organization's details, fetched by id through ParkMapHandler, and fills the address,
 * phone, website, HTML description and image banner from the returned DTO. The launch extras
 * choose which of the organization's addresses appears in the apartment line. The handler's
 * callbacks switch the shared UiSceneView between loading, success and failure. The banner
 * auto-advances through MainHandler messages every 3000 ms, and a user drag pauses it. onDestroy
 * clears all pending messages and tears down the WebView created in onCreate.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.viewpagerindicator.ChildViewPager;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.BannerAdapter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.rest.organization.GetOrganizationDetailByIdRestResponse;
import com.taltevo.rest.organization.OrganizationDetailDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 机构详情
 */
public class OrganizationDetailActivity extends BaseFragmentActivity implements CyclicCirclePageIndicator.OnPageScrollStateChanged, UiSceneView.OnUiSceneRetryListener {
    /**
     * Every banner auto-scroll message goes through this handler, so removing MSG_CODE_AUTO_SCROLL
     * from it stops the rotation.
     */
    private Handler mHandler = new MainHandler();

    /**
     * Bridges the request to this screen: it maps request state onto the loading view and sends
     * completed responses to onRequestComplete.
     */
    private ParkMapHandler  mParkMapHandler = new ParkMapHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
                    break;
                case DONE:
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    break;
            }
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
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // Shows the failed scene. Nothing is filled in, so the fields keep their layout
            // defaults.
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {

        }

        @Override
        public void call(Request request) {
            // Runs the request on the activity's own request queue.
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }
    };

    /**
     * Expects a GetOrganizationDetailByIdRestResponse, since the cast does not check the type.
     * Each section is shown or hidden by whether its field is blank, and the result is stored in
     * dto, which the tel and website click listeners read later.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        GetOrganizationDetailByIdRestResponse resp = (GetOrganizationDetailByIdRestResponse) response;
        dto = resp.getResponse();
        if (dto != null) {
            if (CollectionUtils.isNotEmpty(dto.getAttachments())) {
                refreshBanner(dto.getAttachments());
            } else {
                findViewById(R.id.banner).setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getAddress())) {
                mTvAddress.setText(dto.getAddress());
            }

            if (!Utils.isNullString(dto.getContact())) {
                mTelContainer.setVisibility(View.VISIBLE);
            } else {
                mTelContainer.setVisibility(View.GONE);
                // The same list_divider is hidden when either the phone or the website row is
                // missing.
                findViewById(R.id.list_divider).setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getWebsite())) {
                mWebsiteContainer.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        UrlHandler.open(OrganizationDetailActivity.this,dto.getWebsite());
                    }
                });
            } else {
                mWebsiteContainer.setVisibility(View.GONE);
                findViewById(R.id.list_divider).setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getDescription())) {
                String html = dto.getDescription();
                // Wraps the description in a full page with a device-width viewport. The trailing
                // script sets every img to 100% width and auto height, so wide images shrink to
                // the screen instead of scrolling sideways.
                mWebView.loadDataWithBaseURL(null, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" /></head><body>" + html + "</body><script>(function(){var allImage = document.getElementsByTagName('img');var length = allImage.length;for(var i=0;i<length;i++){var img = allImage[i];img.style.width = '100%';img.style.height = 'auto';}})()</script></html>", "text/html", "UTF-8", null);
            } else {
                mWebView.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            }
            // Chooses the apartment text by priority: addressId first, then keyword, then
            // buildingId. The loops do not break, so the last match wins; with keyword "B" and
            // addresses "Block B", "Bay B", the text ends as "Bay B".
            if (CollectionUtils.isNotEmpty(dto.getAddresses())) {
                List<AddressDTO> addressDTOList = dto.getAddresses();
                if (addressId != null) {
                    for (AddressDTO addressDTO : addressDTOList) {
                        if (addressDTO.getId().equals(addressId)) {
                            mTvApartment.setText(addressDTO.getAddress());
                        }

                    }
                } else if (!Utils.isNullString(keyword)) {
                    for (AddressDTO addressDTO : addressDTOList) {
                        // A substring match, not equality, so a short keyword can match several
                        // addresses.
                        if (!Utils.isNullString(addressDTO.getAddress()) && addressDTO.getAddress().contains(keyword)) {
                            mTvApartment.setText(addressDTO.getAddress());
                        }
                    }
                } else if (buildingId != null){
                    for (AddressDTO addressDTO : addressDTOList) {
                        if (addressDTO.getBuildingId().equals(buildingId)) {
                            mTvApartment.setText(addressDTO.getAddress());
                        }

                    }
                }
            }
        }
    }

    private static final int MSG_CODE_AUTO_SCROLL = 10;

    private ScrollView mContentContainer;

    private TextView mTvApartment;

    private View mDivider;

    private WebView mWebView;

    private LinearLayout mWebContainer;

    private TextView mTvAddress;

    private LinearLayout mTelContainer;
    private LinearLayout mWebsiteContainer;

    private UiSceneView mUiSceneView;

    private FrameLayout mFrameRoot;

    @Override
    public void onUiSceneRetry() {

    }

    private ChildViewPager mBannerPager;

    private CyclicCirclePageIndicator mIndicator;

    private BannerAdapter mBannerAdapter;

    private boolean isBannerMoved;

    /**
     * Null until the detail response arrives, and replaced whenever a response completes.
     */
    private OrganizationDetailDTO dto;

    /**
     * Set only from launch extras, and used only to pick the apartment address after loading.
     */
    private Long addressId;

    private Long buildingId;

    private String keyword;

    /**
     * Each overload writes extras under the same keys that onCreate reads, so the keys must stay
     * in sync. Because of CLEAR_TOP plus SINGLE_TOP, an instance already at the top receives the
     * intent instead of being recreated, so onCreate does not rerun for it.
     */
    public static void actionActivity(Context context, Long communityId, String communityName) {
        Intent intent = new Intent(context, OrganizationDetailActivity.class);
        intent.putExtra("id", communityId);
        intent.putExtra("displayName", communityName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, Long communityId, String communityName, Long addressId) {
        Intent intent = new Intent(context, OrganizationDetailActivity.class);
        intent.putExtra("id", communityId);
        intent.putExtra("displayName", communityName);
        intent.putExtra("addressId", addressId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, Long communityId, String communityName, String keyword, Long buildingId) {
        Intent intent = new Intent(context, OrganizationDetailActivity.class);
        intent.putExtra("id", communityId);
        intent.putExtra("displayName", communityName);
        intent.putExtra("keyword", keyword);
        intent.putExtra("buildingId", buildingId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * The indicator reports drag state here. While scrolled is true, startRefreshBanner cancels
     * the pending advance. When it turns false, the next advance is rescheduled for 3000 ms later.
     */
    @Override
    public void onScrollStateChanged(boolean scrolled) {
        isBannerMoved = scrolled;
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_detail);
        setTitle(mActionBarTitle);

        Intent intent = getIntent();
        // The id travels as a Serializable Long, so it is read back with a cast rather than
        // getLongExtra.
        Long id = (Long) intent.getSerializableExtra("id");
        if (intent.hasExtra("keyword")) {
            keyword = intent.getStringExtra("keyword");
        }
        if (intent.hasExtra("addressId")) {
            addressId = (Long) intent.getSerializableExtra("addressId");
        }
        if (intent.hasExtra("buildingId")) {
            buildingId = (Long) intent.getSerializableExtra("buildingId");
        }

        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (ScrollView) findViewById(R.id.content_container);
        // UiSceneView overlays the loading, empty and failure states on the content scroll view,
        // and its view is added to the root frame.
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());
        mUiSceneView.setOnRetryListener(this);

        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvApartment = (TextView) findViewById(R.id.tv_apartment);

        mTelContainer = (LinearLayout) findViewById(R.id.tel_container);
        mWebsiteContainer = (LinearLayout) findViewById(R.id.website_container);

        // Dials dto's contact, so it depends on the detail response having set dto.
        mTelContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if(!Utils.isNullString(dto.getContact())){
                    DeviceUtils.call(OrganizationDetailActivity.this, dto.getContact());
                }
            }
        });

        mWebContainer = (LinearLayout) findViewById(R.id.web_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT ,
                LinearLayout.LayoutParams.WRAP_CONTENT );
        // The WebView is built in code and added with wrap_content height, so it grows to its
        // content inside the scroll view instead of scrolling on its own.
        mWebView = new WebView(this);
        mWebContainer.addView(mWebView, layoutParams);

        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // JavaScript must be on for the image-resizing script embedded in the description page to
        // run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads tapped links inside this same WebView and returns true, so no external app
                // is launched.
                view.loadUrl(url);
                return true;
            }
        });

        mDivider = findViewById(R.id.divider);

        // Sends the request before the banner is set up. refreshBanner null-checks the pager and
        // indicator it uses.
        mParkMapHandler.getOrganizationDetailById(id);

        initBanner();
    }

    /**
     * Starts the banner empty, with a count of 0 and no adapter. The first auto-scroll message is
     * queued anyway, and MainHandler ignores it while mBannerAdapter is null.
     */
    private void initBanner(){
        mBannerPager = (ChildViewPager) findViewById(R.id.banner_pager);
        mIndicator = (CyclicCirclePageIndicator) findViewById(R.id.indicator);
        mIndicator.setScrollStateChangedListener(this);
        mIndicator.setCount(0);

        mBannerPager.setAdapter(null);

        autoRefreshBanner(true);
    }

    /**
     * An empty list stops the rotation and detaches the adapter. A non-empty list installs a new
     * BannerAdapter, links the indicator at page 0 and schedules the first advance.
     */
    private void refreshBanner(List<AttachmentDescriptor> list){
        if(list == null || list.size() == 0) {

            if(mHandler != null) {
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }
            if (null != mBannerPager && null != mIndicator) {
                mIndicator.setCount(0);
                if(mBannerPager!=null) {
                    mBannerPager.setAdapter(null);
                }
                mBannerAdapter = null;
            }
        } else {
            mBannerAdapter = new BannerAdapter(list);
            if(mBannerPager!=null) {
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
     * Keeps at most one pending message per code: an earlier one is removed before the new delayed
     * one is sent. If the user is dragging, the pending message is just dropped.
     */
    private void startRefreshBanner(Handler handler, int code, int delay){
        if(!isBannerMoved){
            if(handler.hasMessages(code)) {
                handler.removeMessages(code);
            }
            handler.sendEmptyMessageDelayed(code, delay);
        } else {
            handler.removeMessages(code);
        }
    }

    /**
     * Always clears the pending message first, so true restarts the 3000 ms countdown and false
     * stops the rotation.
     */
    private void autoRefreshBanner(boolean value){
        if(mHandler!=null){
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if(value && mHandler!=null) {
            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
        }
    }

    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL:
                    if (null != mBannerPager && null!= mBannerAdapter) {
                        // Advances one page and wraps to the start: with 3 pages and the current
                        // item 2, item becomes 3, which is at least 3, so it resets to 0.
                        int item = mBannerPager.getCurrentItem() + 1;
                        if (item >= mBannerAdapter.getCount()) {
                            item = 0;
                        }

                        mBannerPager.setCurrentItem(item, false);

                        // Reschedules only with two or more pages, so a single image never keeps
                        // waking the handler.
                        if(mHandler!=null && mBannerAdapter.getCount()>1){
                            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Null clears every pending message, so no queued auto-scroll touches the pager after
            // the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }

        if (null != mWebView) {
            // The WebView is detached from its container before destroy, and any error from
            // destroy is ignored so the teardown can finish.
            mWebView.removeAllViews();
            mWebContainer.removeAllViews();
            try{
                mWebView.destroy();
            }catch (Throwable e){}
            mWebView = null;
        }
    }
}
