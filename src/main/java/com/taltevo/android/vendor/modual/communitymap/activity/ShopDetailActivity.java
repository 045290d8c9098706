/*
 * Shows one shop's detail. actionActivity passes a shop number, and onCreate builds the status
 * overlay and an embedded WebView, then requests the detail through ParkMapHandler. Request states
 * switch the overlay between loading, content and failed, and the retry listener repeats the same
 * request. onRequestComplete fills the logo, name, address, category and hours, binds the contact
 * tap to a phone call, and renders the description as HTML in the WebView. onDestroy detaches and
 * destroys that WebView.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.android.volley.Request;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.CommunityMapOwnerType;
import com.taltevo.rest.community_map.CommunityMapShopDetailDTO;
import com.taltevo.rest.community_map.GetCommunityMapShopDetailByIdRestResponse;

public class ShopDetailActivity extends BaseFragmentActivity implements UiSceneView.OnUiSceneRetryListener{

    private FrameLayout mFrameRoot;
    private ScrollView mContentContainer;
    private UiSceneView mUiSceneView;

    private NetworkImageView mLogo;
    private TextView mName;
    private TextView mContact;
    private TextView mCategory;
    private TextView mAddress;
    private TextView mTime;

    private LinearLayout mWebContainer;
    private WebView mWebView;

    private long shopNo;

    /**
     * RUNNING shows the loading scene and DONE shows the content. A failed request switches to the
     * failed scene through onError, from which onUiSceneRetry can resend.
     */
    private ParkMapHandler mHandler = new ParkMapHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
                    break;
                case DONE:
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    break;
                default:
                    break;
            }
        }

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
            onRequestComplete(request,response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorMsg) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    public static void actionActivity(Context context, long shopNo) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("shopNo", shopNo);
        context.startActivity(intent);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // When the response body is null no view is filled, so the layout's defaults stay visible
        // under the success scene.
        final CommunityMapShopDetailDTO dto = ((GetCommunityMapShopDetailByIdRestResponse) response).getResponse();

        if (dto != null) {
            if (!Utils.isNullString(dto.getShopAvatarUrl())){
                RequestManager.applyPortrait(mLogo, dto.getShopAvatarUrl());
            }

            if (!Utils.isNullString(dto.getShopName())){
                mName.setText(dto.getShopName());
            }

            // The phone number is read at tap time from the final dto; with no number the tap does
            // nothing.
            mContact.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (!Utils.isNullString(dto.getContactPhone())){
                        DeviceUtils.call(ShopDetailActivity.this, dto.getContactPhone());
                    }
                }
            });

            // Building and apartment names are joined with no separator, for example "A" and "101"
            // give "地址：A101"; with neither the address row is hidden.
            if (!Utils.isNullString(dto.getBuildingName())){
                if (!Utils.isNullString(dto.getApartmentName())){
                    mAddress.setText("地址："+dto.getBuildingName()+dto.getApartmentName());
                }else {
                    mAddress.setText("地址："+dto.getBuildingName());
                }
            }else if (!Utils.isNullString(dto.getApartmentName())){
                mAddress.setText("地址："+dto.getApartmentName());
            }else {
                mAddress.setVisibility(View.GONE);
            }

            // Category and business hours each hide their row when empty instead of showing only a
            // label.
            if (!Utils.isNullString(dto.getShopType())){
                mCategory.setText("类型："+dto.getShopType());
            }else {
                mCategory.setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getBusinessHours())){
                mTime.setText("营业时间："+dto.getBusinessHours());
            }else {
                mTime.setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getDescription())){
                String text = dto.getDescription();
                // Wraps the description fragment in a full HTML page whose viewport meta fits it
                // to the device width and disables user scaling.
                String htmlHead = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                        + "<!DOCTYPE html>"
                        + "<html>"
                        + "<head>"
                        + "<meta charset=\"utf-8\">"
                        + "<meta name=\"viewport\" "
                        + "content=\"width=device-width, user-scalable=no\" />"
                        + "</head>"
                        + "<body>" ;

                // 图片按页面宽度自适应
                String htmlLast = "<script>(function(){"
                        + "var allImage = document.getElementsByTagName('img');"
                        + "var length = allImage.length;"
                        + "for(var i=0;i<length;i++){"
                        + "var img = allImage[i];"
                        + "img.style.width = '100%';"
                        + "img.style.height = 'auto';"
                        + "}"
                        + "})()</script>"
                        + "</body></html>";
                String body = htmlHead + text + htmlLast;
                // The HTML is loaded with a null base URL and UTF-8 so the Chinese text renders.
                mWebView.loadDataWithBaseURL(null,
                        body, "text/html", "UTF-8", null);
            }else {
                mWebView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);

        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);

        mContentContainer = (ScrollView) findViewById(R.id.content_container);
        // The overlay wraps the ScrollView, so loading, failed and empty states cover all detail
        // views.
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());
        mUiSceneView.setOnRetryListener(this);

        mLogo = (NetworkImageView) findViewById(R.id.img_logo);
        mName = (TextView) findViewById(R.id.tv_name);
        mContact = (TextView) findViewById(R.id.tv_contact);
        mCategory = (TextView) findViewById(R.id.tv_category);
        mAddress = (TextView) findViewById(R.id.tv_address);
        mTime = (TextView) findViewById(R.id.tv_time);

        mWebContainer = (LinearLayout) findViewById(R.id.web_container);
        LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The WebView is built in code and added to the container, so onDestroy can detach it and
        // destroy it.
        mWebView = new WebView(this);
        mWebContainer.addView(mWebView, webParams);
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort (true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // JavaScript must be enabled for the image-resizing script in onRequestComplete to run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient());
        // Returning true after loadUrl keeps followed links inside this WebView instead of handing
        // them to another app.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 链接在当前 WebView 中打开
                view.loadUrl(url);
                return true;
            }

        });
        // Defaults to 0 when the extra is missing.
        shopNo = getIntent().getLongExtra("shopNo",0);

        // Requests the detail with the fixed first argument, the COMMUNITY owner type, the current
        // community id and the shop number; onCreate and onUiSceneRetry send the same arguments.
        mHandler.getCommunityMapShopDetailById(999918,CommunityMapOwnerType.COMMUNITY.getCode(),
                CommunityHelper.getCommunityId(),shopNo);

    }

    @Override
    public void onUiSceneRetry() {
        mHandler.getCommunityMapShopDetailById(999918,CommunityMapOwnerType.COMMUNITY.getCode(),
                CommunityHelper.getCommunityId(),shopNo);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its container before destroy; any Throwable from destroy is
        // ignored, and nulling the field makes a repeated call skip this block.
        super.onDestroy();
        if (mWebView != null){
            mWebView.removeAllViews();
            mWebContainer.removeAllViews();
            try {
                mWebView.destroy();
            }catch (Throwable e){

            }

            mWebView = null;
        }
    }
}
