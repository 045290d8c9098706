/*
 * Shows one organization's details, loaded by the id passed to actionActivity. onCreate finds the
 * views and wires the listeners, then initData shows the loading scene and asks mEnterpriseHandler
 * for the detail. When the request completes, onRequestComplete hands the DTO to fillData, which
 * fills the description, address lines, phone, banner, coordinates and title, then shows the
 * content. An error shows the failed scene, whose retry runs initData again. The banner advances
 * through MainHandler messages posted every 3000 ms, and onDestroy clears those messages and
 * destroys the WebView.
 */
package com.taltevo.android.vendor.modual.communityenterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.viewpagerindicator.ChildViewPager;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.communityenterprise.adapter.EnterpriseBannerAdapter;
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

public class EnterpriseDetailsActivity extends BaseFragmentActivity implements CyclicCirclePageIndicator.OnPageScrollStateChanged, UiSceneView.OnUiSceneRetryListener{

    private static final String KEY_ENTERPRISE = "key_enterprise";

    private FrameLayout layoutRoot;
    private RelativeLayout layoutContent;

    /**
     * The only message code MainHandler acts on; each such message advances the banner by one
     * page.
     */
    private static final int MSG_CODE_AUTO_SCROLL = 10;
    private Handler mHandler = new MainHandler();
    private EnterpriseBannerAdapter mBannerAdapter;

    private ChildViewPager mPager;// 头部循环滚动组件
    private CyclicCirclePageIndicator mIndicator;

    private RelativeLayout mAddressContainer;
    private TextView mTvAddress;
    private ImageView mIvNavigation;

    private LinearLayout mPhoneContainer;
    private TextView mTvPhone;
    private TextView mTvCall;
    /**
     * Parsed from the detail's strings in fillData. They stay 0 until then, or when parsing fails,
     * and the address click treats 0 as no location.
     */
    private double longitude;
    private double latitude;
    /**
     * Last value reported by the indicator. While it is true, startRefreshBanner cancels
     * auto-scroll instead of rescheduling it.
     */
    private boolean isBannerMoved;

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch(view.getId()){
                case R.id.address_container:
                    // A coordinate of exactly 0 on either axis counts as missing, so the map
                    // screen opens only when both parsed values are nonzero.
                    if (0 != latitude && 0 != longitude)
                        ShowLocationActivity.actionActivity(EnterpriseDetailsActivity.this,latitude,longitude);
                    break;
                case R.id.tv_call:
                    if (!Utils.isNullString(phone))
                        DeviceUtils.call(EnterpriseDetailsActivity.this, phone);
                    break;
            }
        }
    };

    private UiSceneView mUiSceneView;
    private LinearLayout mApartmentContainer;

    private String phone;//电话
    private WebView mWebView;
    private LinearLayout mWebContainer;

    /**
     * Starts the detail screen for one organization id; initData reads it back under the same "id"
     * key, defaulting to 0.
     */
    public static void actionActivity(Context context,long id){
        Intent intent = new Intent(context, EnterpriseDetailsActivity.class);
        intent.putExtra("id",id);
        // With SINGLE_TOP, an instance already at the top of the task is reused rather than a
        // second one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_detail);

        // Order matters: initListener uses the views that initView found, and initData drives
        // mUiSceneView and mIndicator, which must already exist.
        initView();
        initListener();
        initData();
    }

    private void initView(){
        layoutRoot = (FrameLayout) findViewById(R.id.layout_root);
        layoutContent = (RelativeLayout) findViewById(R.id.layout_content);
        mPager = (ChildViewPager) findViewById(R.id.pager);
        mIndicator = (CyclicCirclePageIndicator) findViewById(R.id.indicator);
        mAddressContainer = (RelativeLayout) findViewById(R.id.address_container);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mIvNavigation = (ImageView) findViewById(R.id.iv_navigation);

        mPhoneContainer = (LinearLayout) findViewById(R.id.phone_container);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvCall = (TextView) findViewById(R.id.tv_call);

        // The scene view supplies the loading, empty and failed states for layoutContent. Its view
        // is added last to the root FrameLayout, which draws later children on top.
        mUiSceneView = new UiSceneView(this, layoutContent);
        mUiSceneView.setFailedMsg(R.string.load_data_fail);
        mUiSceneView.setEmptyMsg(R.string.load_empty_data);
        layoutRoot.addView(mUiSceneView.getView());

        mApartmentContainer = (LinearLayout) findViewById(R.id.apartment_container);
        mWebContainer = (LinearLayout) findViewById(R.id.web_container);
        // The WebView is built in code and placed in mWebContainer; onDestroy removes it from that
        // container and then destroys it.
        mWebView = new WebView(this);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebContainer.addView(mWebView);
        WebSettings webSettings = mWebView.getSettings();
        // Wide viewport together with overview mode fits the page width to the screen. With zoom
        // turned off, the injected script's full-width images stay inside that width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //设置自适应屏幕，两者合用
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setSupportZoom(false); //设置是否支持变焦
        webSettings.setBuiltInZoomControls(false); //设置是否显示内置缩放控件,当false时，该WebView不可缩放
        webSettings.setJavaScriptEnabled(true); //是否支持javascript
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void initListener(){
        mIndicator.setScrollStateChangedListener(this);
        mAddressContainer.setOnClickListener(mMildClickListener);
        mTvCall.setOnClickListener(mMildClickListener);
        mUiSceneView.setOnRetryListener(this);
    }

    private void initData(){
        // Clearing the count and the adapter resets the banner on a retry. The auto-scroll message
        // posted next is dropped by MainHandler while mBannerAdapter is null, so paging starts
        // only after refreshBanner.
        mIndicator.setCount(0);
        mPager.setAdapter(null);
        autoRefreshBanner(true);
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);

        // When no id extra was passed, 0 is used and is still sent in the request.
        long id = getIntent().getLongExtra("id",0);
        mEnterpriseHandler.getOrganizationDetailWithDefaultAttachmentById(id);
    }

    /**
     * A null detail returns at once, so the loading scene stays on screen. Each section below
     * hides its views when its data is blank or empty.
     */
    private void fillData(OrganizationDetailDTO organization){
        if (null == organization)
            return;

        if (!Utils.isNullString(organization.getDescription())){
            // Wraps the description in a full HTML page with a device-width viewport. The script
            // comes after the description, so the img elements already exist in the DOM when it
            // runs.
            StringBuilder dish = new StringBuilder()
                    .append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
                    .append("<!DOCTYPE html>")
                    .append("<html>")
                    .append("<head>")
                    .append("<meta charset=\"utf-8\">")
                    .append("<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />")
                    .append("</head>")
                    .append("<body>")
                    .append(organization.getDescription())
                    .append("<script>")
                    .append("(function(){")
                    .append("var allImage = document.getElementsByTagName('img');")
                    .append("var length = allImage.length;")
                    .append("for(var i=0;i<length;i++){")
                    .append("var img = allImage[i];")
                    .append("img.style.width = '100%';")
                    .append("img.style.height = 'auto';")
                    .append("}})()") //获取所有标签为img的dom队列，遍历队列内容并设置style（宽度width为100%，自适应高度height为auto）
                    .append("</script>")
                    .append("</body>")
                    .append("</html>");

            // mWebView is null after onDestroy, so a response that arrives later skips loading the
            // page.
            if (null != mWebView)
                mWebView.loadDataWithBaseURL(null, dish.toString(), "text/html", "UTF-8", null);
        }else {
            mWebContainer.setVisibility(View.GONE);
        }

        //公寓
        if (CollectionUtils.isNotEmpty(organization.getAddresses())) {
            // Each nonblank address becomes a single-line TextView that is ellipsized at the end.
            // Blank entries are skipped, so a list holding only blanks leaves the container
            // visible but empty.
            for (AddressDTO item : organization.getAddresses()) {
                if (Utils.isNullString(item.getAddress()))
                    continue;
                TextView textView = new TextView(EnterpriseDetailsActivity.this);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(item.getAddress());
                textView.setTextAppearance(EnterpriseDetailsActivity.this, R.style.Sdk_TextAppearance_Gray_Light_Normal);
                mApartmentContainer.addView(textView);
            }
        }else {
            mApartmentContainer.setVisibility(View.GONE);
        }

        if (!Utils.isNullString(organization.getAddress())) {
            mTvAddress.setText(organization.getAddress());
        } else{
            // With no address, the location icon, the text and the navigation icon are all hidden.
            // The navigation icon can be shown again below when both coordinate strings are
            // nonblank.
            findViewById(R.id.ic_location).setVisibility(View.GONE);
            mTvAddress.setVisibility(View.GONE);
            mIvNavigation.setVisibility(View.GONE);
        }

        // Kept in the field so the call button can dial it later; the whole phone row is hidden
        // when the number is blank.
        phone = organization.getAccountPhone();
        if (!Utils.isNullString(phone)) {
            mTvPhone.setText(phone);
            mPhoneContainer.setVisibility(View.VISIBLE);
        } else{
            mPhoneContainer.setVisibility(View.GONE);
        }

        //横幅
        if (CollectionUtils.isNotEmpty(organization.getAttachments()))
            refreshBanner(organization.getAttachments());

        //定位
        if (Utils.isNullString(organization.getLatitude()) || Utils.isNullString(organization.getLongitude()))
            mIvNavigation.setVisibility(View.GONE);
        else
            mIvNavigation.setVisibility(View.VISIBLE);
        // Parsing happens after the navigation icon was set from the raw strings. A nonblank but
        // unparsable value such as "abc" therefore shows the icon, yet leaves that coordinate at
        // 0, and the address click then does nothing. If latitude parses but longitude throws,
        // latitude keeps its new value.
        try {
            if (null != organization.getLatitude())
                latitude = Double.parseDouble(organization.getLatitude());
            if (null != organization.getLongitude())
                longitude = Double.parseDouble(organization.getLongitude());
        } catch (NumberFormatException ignored) {
        }


        // The organization name becomes the title, and the switch to the success scene then
        // reveals the filled content.
        setTitle(organization.getName());
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }

    @Override
    public void onUiSceneRetry() {
        initData();
    }

    /**
     * Bound to the main thread's Looper, because the field is created while the activity is
     * constructed on that thread.
     */
    private class MainHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case MSG_CODE_AUTO_SCROLL:
                    if (null == mPager || null == mBannerAdapter)
                        return;
                    // Wraps to the first page. For example, with 3 pages and page 2 showing,
                    // nowItem becomes 3, which is not below 3, so page 0 is set without animation.
                    int nowItem = mPager.getCurrentItem();
                    nowItem++;
                    if (nowItem >= mBannerAdapter.getCount())
                        nowItem = 0;
                    mPager.setCurrentItem(nowItem, false);
                    // The next tick is posted only when there are at least two pages, so a
                    // single-image banner stops after one message.
                    if (mHandler != null && mBannerAdapter.getCount() > 1)
                        mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                    break;
            }
        }
    }

    /**
     * Called by the indicator. A value of true cancels the pending tick; false restarts the full
     * 3000 ms wait from this event.
     */
    @Override
    public void onScrollStateChanged(boolean finished) {
        isBannerMoved = finished;
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    /**
     * A null or empty list tears the banner down. Otherwise a new adapter replaces any old one,
     * the indicator is bound starting at page 0, and auto-scroll is scheduled.
     */
    private void refreshBanner(List<AttachmentDescriptor> list) {
        if (list == null || list.size() == 0) {
            if (mHandler != null) {
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }
            if (null != mPager && null != mIndicator) {
                mIndicator.setCount(0);
                if (mPager != null)
                    mPager.setAdapter(null);
                mBannerAdapter = null;
            }
            return;
        } else {
            mBannerAdapter = new EnterpriseBannerAdapter(list);
            if (mPager != null) {
                mPager.setAdapter(mBannerAdapter);
            }
            if (null != mIndicator) {
                mIndicator.setCount(list.size());
                //设置第一个图片
                mIndicator.setViewPager(mPager, 0);
            }
            //开始播放
            startRefreshBanner(mHandler,MSG_CODE_AUTO_SCROLL,3000);
        }
    }

    /**
     * The handler parameter shadows the field of the same name; every call here passes mHandler
     * itself.
     */
    private void startRefreshBanner(Handler mHandler, int messageID, int delayTime) {
        if (isBannerMoved) {
            mHandler.removeMessages(messageID);
        } else {
            // Any pending tick is dropped before posting, so at most one auto-scroll message stays
            // queued and the delay restarts from now.
            if (mHandler.hasMessages(messageID)) {
                mHandler.removeMessages(messageID);
            }
            mHandler.sendEmptyMessageDelayed(messageID, delayTime);
        }
    }

    /**
     * Unlike startRefreshBanner, this ignores isBannerMoved. Passing true posts a tick after 3000
     * ms; passing false only cancels.
     */
    private void autoRefreshBanner(boolean isAutoRefresh) {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if (isAutoRefresh && mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every callback and message keeps the auto-scroll loop from touching the pager
        // after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (null != mWebView) {
            mWebView.removeAllViews();
            // The WebView is detached from its container before destroy, and any Throwable from
            // destroy is swallowed so teardown can finish.
            mWebContainer.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
            // Set to null so the null check in fillData skips the destroyed WebView.
            mWebView = null;
        }
    }


    // load organization detail
    private EnterpriseHandler mEnterpriseHandler = new EnterpriseHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        }

        // Requests built by the handler are run through executeRequest; cancel simply cancels the
        // Volley request.
        @Override
        public void call(Request request) {
            executeRequest(request);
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
            EnterpriseDetailsActivity.this.onRequestComplete(request, response);
        }

        // Any error shows the failed scene, and this activity is that scene's retry listener.
        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent lastData, int requestNumber) {

        }
    };
    private void onRequestComplete(RestRequestBase request, RestResponseBase response){
        // The cast relies on the organization detail lookup being the only request this activity
        // issues. A null DTO from getResponse is ignored by fillData.
        OrganizationDetailDTO detailDTO = ((GetOrganizationDetailByIdRestResponse) response).getResponse();
        fillData(detailDTO);
    }
}
