/*
 * Shows one community-map shop's details by number: the shop number arrives through the fragment
 * arguments, a request is sent once the activity exists, and the response fills the header views
 * and a WebView. The handler's state callbacks drive the UiSceneView, which swaps the scroll
 * content for loading, failed or success displays and offers retry. The shop description is HTML,
 * wrapped in a small page whose script stretches every image to the full width.
 */
package com.taltevo.android.vendor.modual.communitymap.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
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

/**
 * Implements the retry listener so the scene view's retry action re-sends the same detail request.
 */
public class ShopDetailFragment extends BaseFragment implements UiSceneView.OnUiSceneRetryListener {

    /**
     * Wraps mContentContainer and switches it between loading, success and failure displays. It is
     * attached to mFrameRoot rather than to the layout directly.
     */
    private UiSceneView mUiSceneView;
    private ScrollView mContentContainer;
    private FrameLayout mFrameRoot;
    private NetworkImageView mLogo;
    private TextView mName;
    private TextView mContact;
    private TextView mCategory;
    private TextView mAddress;
    private TextView mTime;
    /**
     * Created only in onActivityCreated, so it is null before then. onUiSceneRetry depends on that
     * ordering.
     */
    private ParkMapHandler mHandler;

    private WebView mWebView;
    private LinearLayout mWebContainer;

    /**
     * Read from the arguments in onCreate and reused unchanged for every request and retry.
     */
    private long shopNo;

    /**
     * Stores the number as a boxed Long. onCreate reads it back with getLong, which returns the
     * stored value.
     */
    public static ShopDetailFragment newInstance(long shopNo) {
        ShopDetailFragment fragment = new ShopDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shopNo",shopNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Expects arguments set by newInstance. A missing key falls back to 0, which is then sent
        // as the shop number.
        shopNo = bundle.getLong("shopNo",0L);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_shop_detail, container, false);
        mFrameRoot = (FrameLayout) root.findViewById(R.id.frame_root);
        mContentContainer = (ScrollView) root.findViewById(R.id.content_container);
        mUiSceneView = new UiSceneView(getContext(), mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());
        mUiSceneView.setOnRetryListener(this);

        mLogo = (NetworkImageView) root.findViewById(R.id.img_logo);
        mName = (TextView) root.findViewById(R.id.tv_name);
        mContact = (TextView) root.findViewById(R.id.tv_contact);
        mCategory = (TextView) root.findViewById(R.id.tv_category);
        mAddress = (TextView) root.findViewById(R.id.tv_address);
        mTime = (TextView) root.findViewById(R.id.tv_time);

        mWebContainer = (LinearLayout) root.findViewById(R.id.web_container);
        // The WebView is built in code with width MATCH_PARENT and height WRAP_CONTENT, so its
        // height follows the loaded content inside the scroll view.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mWebView = new WebView(getContext());
        mWebContainer.addView(mWebView, layoutParams);

        WebSettings settings = mWebView.getSettings();
        // Wide viewport together with overview mode lets the page honour the injected viewport
        // meta tag and fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);// 不显示webview缩放按钮
        // JavaScript must be enabled for the image-resizing script appended to the description to
        // run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient());
        // Loads every clicked link into this same WebView and returns true, so navigation never
        // leaves the fragment.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Routes request lifecycle events into this fragment. The loading display follows the
        // state callbacks, which is why progressShow and progressHide do nothing.
        mHandler = new ParkMapHandler(getActivity()) {

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only RUNNING and DONE change the display. Any other state leaves the current
                // scene as it is.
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
            public void call(Request request) {
                // Network execution goes through the fragment's own executeRequest, so the request
                // runs under this fragment.
                ShopDetailFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request requestBase) {
                requestBase.cancel();
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Delegates to onRequestComplete, which casts the response to the shop-detail
                // type. This handler must therefore only issue that one request.
                ShopDetailFragment.this.onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                // Shows the failure scene, which gives the user the retry path back into
                // onUiSceneRetry.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener l, Intent intent, int requestCode) {

            }
        };
        // Arguments in order are the fixed value 999918 as given, the COMMUNITY owner-type code,
        // the current community id and the shop number.
        mHandler.getCommunityMapShopDetailById(999918,CommunityMapOwnerType.COMMUNITY.getCode(), CommunityHelper.getCommunityId(), shopNo);
    }

    @Override
    public void onUiSceneRetry() {
        // Repeats the initial request exactly, including the same shop number and community id.
        mHandler.getCommunityMapShopDetailById(999918,CommunityMapOwnerType.COMMUNITY.getCode(), CommunityHelper.getCommunityId(), shopNo);
    }

    private void onRequestComplete(RestRequestBase request,RestResponseBase response) {
        // A null DTO leaves every view as inflated. LOADING_SUCCESS has already been set by the
        // DONE state.
        final CommunityMapShopDetailDTO dto = ((GetCommunityMapShopDetailByIdRestResponse)response).getResponse();
        if (dto != null) {
            if (!Utils.isNullString(dto.getShopAvatarUrl())) {
                RequestManager.applyPortrait(mLogo, dto.getShopAvatarUrl());
            }
            if (!Utils.isNullString(dto.getShopName())) {
                mName.setText(dto.getShopName());
            }
            // The phone number is checked at click time. An empty number makes the tap do nothing,
            // and this view's text is never set here.
            mContact.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (!Utils.isNullString(dto.getContactPhone())) {
                        DeviceUtils.call(getContext(),dto.getContactPhone());
                    }
                }
            });
            // Building and apartment names are joined with no separator. For example, "B2" and
            // "301" give the label followed by "B2301". If only one is present, only that one is
            // shown; if neither is present, the row is hidden.
            if (!Utils.isNullString(dto.getBuildingName())) {
                if (!Utils.isNullString(dto.getApartmentName())) {
                    mAddress.setText("地址："+dto.getBuildingName() + dto.getApartmentName());
                } else {
                    mAddress.setText("地址："+dto.getBuildingName());
                }
            } else {
                if (!Utils.isNullString(dto.getApartmentName())) {
                    mAddress.setText("地址："+dto.getApartmentName());
                } else {
                    mAddress.setVisibility(View.GONE);
                }
            }
            // Category and hours rows are hidden when the field is empty, instead of showing a
            // bare label.
            if (!Utils.isNullString(dto.getShopType())) {
                mCategory.setText("类型："+dto.getShopType());
            } else {
                mCategory.setVisibility(View.GONE);
            }
            if (!Utils.isNullString(dto.getBusinessHours())) {
                mTime.setText("营业时间："+dto.getBusinessHours());
            } else {
                mTime.setVisibility(View.GONE);
            }

            // An empty description hides the WebView entirely rather than loading an empty page.
            if (!Utils.isNullString(dto.getDescription())) {

                // The description is placed raw inside the body. The inline script runs after it,
                // so it sees every img tag and forces each to width 100% with auto height, keeping
                // the aspect ratio.
                String html = new StringBuilder()
                        .append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
                        .append("<!DOCTYPE html>")
                        .append("<html>")
                        .append("<head>")
                        .append("<meta charset=\"utf-8\">")
                        .append("<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />")
                        .append("</head>")
                        .append("<body>")
                        .append(dto.getDescription())
                        .append("<script>")
                        .append("(function(){")
                        .append("var allImage = document.getElementsByTagName('img');")
                        .append("var length = allImage.length;")
                        .append("for(var i=0;i<length;i++){")
                        .append("var img = allImage[i];")
                        .append("img.style.width = '100%';")
                        .append("img.style.height = 'auto';")
                        .append("}})()")
                        .append("</script>")
                        .append("</body>")
                        .append("</html>")
                        .toString();
                if (mWebView != null) {
                    // Passing no base URL means relative links and image paths in the description
                    // have nothing to resolve against. Only absolute URLs will load.
                    mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                }
            } else {
                mWebView.setVisibility(View.GONE);
            }
        }
    }
}
