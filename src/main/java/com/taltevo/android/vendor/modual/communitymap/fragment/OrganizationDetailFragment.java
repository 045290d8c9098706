/*
 * Shows one organization's detail page. It reads an id, a building id and an address text from its
 * arguments, asks the ParkMapHandler for the organization detail once the activity exists, and
 * fills a picture carousel, a phone row, a website row, an HTML description and an apartment line
 * from the returned DTO. An anonymous ParkMapHandler links the two sides: requests go out through
 * executeRequest, and responses come back to onRequestComplete. A main-thread Handler drives the
 * carousel by posting a delayed message that moves one page on and posts itself again while there
 * is more than one page. Dragging the banner pauses the carousel, and onDestroyView clears any
 * pending message.
 */
package com.taltevo.android.vendor.modual.communitymap.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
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

/**
 * 企业详情
 */

public class OrganizationDetailFragment extends BaseFragment implements CyclicCirclePageIndicator.OnPageScrollStateChanged, UiSceneView.OnUiSceneRetryListener {

    /**
     * Built in onViewCreated; onActivityCreated and onUiSceneRetry use it without a null check, so
     * it must exist before either runs.
     */
    private ParkMapHandler mParkMapHandler;

    /**
     * Null until the first response arrives; the phone click listener checks it before dialling.
     */
    private OrganizationDetailDTO dto;
    private WebView mWebView;

    private LinearLayout mWebContainer;
    private RelativeLayout mBanner;
    private ChildViewPager mBannerPager;    // 轮播项
    private BannerAdapter mBannerAdapter;   // 轮播适配器
    private CyclicCirclePageIndicator mIndicator;   // 轮播下标
    /**
     * Mirrors the indicator's scroll callback and is true while the user is moving the banner, so
     * that startRefreshBanner cancels the timer instead of setting it.
     */
    private boolean isBannerMoved;
    private static final int MSG_CODE_AUTO_SCROLL = 0xA;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * fragment, so auto-scroll messages run there.
     */
    private Handler mHandler = new MainHandler();

    private TextView mTvAddress;
    private TextView mTvApartment;

    private View mListDivider;

    private LinearLayout mTelContainer;
    private LinearLayout mWebsiteContainer;

    private View mDivider;

    private Long id;
    private Long buildingId;
    private String address;
    private Long addressId;

    /**
     * Each value is stored as a Serializable under the key that onCreate reads back, and any of
     * them may be null.
     */
    public static OrganizationDetailFragment newInstance(Long id, Long buildingId, String address) {
        OrganizationDetailFragment fragment = new OrganizationDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("id", id);
        args.putSerializable("buildingId", buildingId);
        args.putSerializable("address", address);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        id = (Long) args.getSerializable("id");
        buildingId = (Long) args.getSerializable("buildingId");
        // getString works here because the value stored with putSerializable is a String; a null
        // address stays null.
        address = args.getString("address");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_organization_detail, container, false);

        mBanner = (RelativeLayout) view.findViewById(R.id.banner);
        // Besides finding the pager and indicator, this schedules a first auto-scroll message;
        // that message does nothing while no adapter is set.
        initBanner(view);

        mListDivider = view.findViewById(R.id.list_divider);

        mTvAddress = (TextView) view.findViewById(R.id.tv_address);
        mTvApartment = (TextView) view.findViewById(R.id.tv_apartment);

        mTelContainer = (LinearLayout) view.findViewById(R.id.tel_container);
        mWebsiteContainer = (LinearLayout) view.findViewById(R.id.website_container);
        // Dials only after a response has arrived with a non-empty contact; before that, a tap is
        // ignored.
        mTelContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (dto != null && !Utils.isNullString(dto.getContact()))
                    DeviceUtils.call(getContext(), dto.getContact());
            }
        });

        mWebContainer = (LinearLayout) view.findViewById(R.id.web_container);
        //添加webview
        LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Created in code and added with wrap-content height, so the container grows with the
        // loaded description.
        mWebView = new WebView(getContext());
        mWebContainer.addView(mWebView, webParams);

        //WebView 设置
        WebSettings webSettings = mWebView.getSettings();
        // Wide viewport together with overview mode scales the page to fit the view width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Links tapped inside the description load in this same WebView; returning true tells the
        // WebView that the load was already handled here.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mDivider = view.findViewById(R.id.divider);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParkMapHandler = new ParkMapHandler(getActivity()) {

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState requestState) {
                // The only case is default, so request state changes have no effect on the UI.
                switch (requestState) {
                    default:
                        break;
                }
            }

            @Override
            public void call(Request request) {
                OrganizationDetailFragment.this.executeRequest(request);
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
                OrganizationDetailFragment.this.onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener l, Intent intent, int requestCode) {

            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fetch starts here, after onViewCreated has built the handler; its result arrives in
        // onRequestComplete.
        mParkMapHandler.getOrganizationDetailById(id);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes that every request issued through this handler is the
        // organization-detail request.
        dto = ((GetOrganizationDetailByIdRestResponse) response).getResponse();

        if (dto != null) {
            if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(dto.getAttachments())) {
                refreshBanner(dto.getAttachments());
            } else {
                // With no attachments the banner is hidden and no adapter is ever set, so the
                // pending auto-scroll message ends its chain.
                mBanner.setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getAddress())) {
                mTvAddress.setText(dto.getAddress());
            }

            if (!Utils.isNullString(dto.getContact())) {
                mTelContainer.setVisibility(View.VISIBLE);
            } else {
                mTelContainer.setVisibility(View.GONE);
                // The row divider is shared, so it is hidden when either the phone row or the
                // website row is missing.
                mListDivider.setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getWebsite())) {
                // The website row stays visible and opens the site through UrlHandler, which reads
                // dto when tapped.
                mWebsiteContainer.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View view) {
                        UrlHandler.open(getActivity(), dto.getWebsite());
                    }
                });
            } else {
                mWebsiteContainer.setVisibility(View.GONE);
                mListDivider.setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getDescription())) {
                StringBuilder sb = new StringBuilder();
                // Wraps the description in a full HTML page. The script comes after the
                // description, so every img already exists when it runs and is stretched to 100%
                // width with auto height to fit the screen.
                sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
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
                        .append("</html>");
                if (mWebView != null) {
                    // A null base URL and a null history URL are passed, so only the built string
                    // is shown.
                    mWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);
                }
            } else {
                mWebView.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            }

            // The apartment is picked from the organization's addresses by address text, then by
            // buildingId, then by the first entry. The loops do not break, so the last match wins:
            // with address "3F" and entries "B 3F" and "C 3F", the view shows "C 3F". If nothing
            // matches, the layout's text remains.
            if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(dto.getAddresses())) {
                List<AddressDTO> list = dto.getAddresses();
                if (addressId != null) {
                    for (AddressDTO addressDTO : list) {
                        if (addressDTO.getId().equals(addressId)) {
                            mTvApartment.setText(addressDTO.getAddress());
                        }
                    }
                } else if (!Utils.isNullString(address)) {
                    for (AddressDTO addressDTO : list) {
                        if (!Utils.isNullString(addressDTO.getAddress()) && addressDTO.getAddress().contains(address))
                            mTvApartment.setText(addressDTO.getAddress());
                    }
                } else if (buildingId != null) {
                    for (AddressDTO addressDTO : list) {
                        if (addressDTO.getBuildingId().equals(buildingId)) {
                            mTvApartment.setText(addressDTO.getAddress());
                        }
                    }
                } else if (!Utils.isNullString(list.get(0).getAddress())){
                    mTvApartment.setText(list.get(0).getAddress());
                }
            }
        } else {
            // A null DTO hides every optional section, while the address and apartment text views
            // keep their layout defaults.
            mBanner.setVisibility(View.GONE);
            mTelContainer.setVisibility(View.GONE);
            mListDivider.setVisibility(View.GONE);
            mWebsiteContainer.setVisibility(View.GONE);
            if (mWebView != null) {
                mWebView.setVisibility(View.GONE);
            }
            mDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUiSceneRetry() {
        // A retry repeats the same detail request with the same id.
        mParkMapHandler.getOrganizationDetailById(id);
    }

    @Override
    public void onDestroyView() {
        // Drops the pending tick so that no auto-scroll message touches the pager after its view
        // is gone.
        mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        super.onDestroyView();
    }

    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL:
                    if (mBannerPager != null && mBannerAdapter != null) {
                        // Moves one page forward and wraps to the start. With 3 pages at index 2,
                        // position becomes 3, which is ≥ 3, so it resets to 0; false makes the
                        // page jump without animation.
                        int position = mBannerPager.getCurrentItem() + 1;

                        if (position >= mBannerAdapter.getCount()) {
                            position = 0;
                        }
                        mBannerPager.setCurrentItem(position, false);

                        // The message is posted again only when there is more than one page, so a
                        // single picture, or a missing adapter, stops the loop.
                        if (mHandler != null && (mBannerAdapter.getCount() > 1)) {
                            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void initBanner(View view) {
        mBannerPager = (ChildViewPager) view.findViewById(R.id.banner_pager);
        mIndicator = (CyclicCirclePageIndicator) view.findViewById(R.id.indicator);
        mIndicator.setScrollStateChangedListener(this);

        // Starts empty until a response supplies attachments.
        mIndicator.setCount(0);
        mBannerPager.setAdapter(null);

        autoRefreshBanner(true);
    }

    private void refreshBanner(List<AttachmentDescriptor> descriptors) {

        // An empty or null list cancels pending ticks and detaches the adapter, leaving the
        // carousel blank.
        if (descriptors == null || descriptors.size() == 0) {
            if (mHandler != null) {
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }
            if (mBannerPager != null && mIndicator != null) {
                mIndicator.setCount(0);

                if (mBannerPager != null) {
                    mBannerPager.setAdapter(null);
                }
                mBannerAdapter = null;
            }
            return;
        }

        // A new adapter is made on every call, and the indicator is rebound so that it starts at
        // page 0.
        mBannerAdapter = new BannerAdapter(descriptors);
        if (mBannerPager != null) {
            mBannerPager.setAdapter(mBannerAdapter);
        }

        if (mIndicator != null) {
            mIndicator.setCount(descriptors.size());
            mIndicator.setViewPager(mBannerPager, 0);
        }

        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    private void startRefreshBanner(Handler mHandler, int type, long delay) {
        // While the user is moving the banner, pending ticks are cancelled and none is scheduled.
        // Once the move ends, any pending tick is replaced by a fresh delay, so the carousel waits
        // the full 3 seconds after a drag.
        if (isBannerMoved) {
            mHandler.removeMessages(type);
        } else {
            if (mHandler.hasMessages(type)) {
                mHandler.removeMessages(type);
            }
            mHandler.sendEmptyMessageDelayed(type, delay);
        }
    }

    /**
     * Always clears the pending tick first; true schedules a new one 3 seconds later, and false
     * only stops the carousel.
     */
    private void autoRefreshBanner(boolean mPlay) {
        if (mHandler == null) {
            return;
        }

        mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        if (mPlay && mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
        }
    }

    @Override
    public void onScrollStateChanged(boolean isMoved) {
        // Called by the indicator with the banner's drag state, which restarts or pauses the
        // auto-scroll timer.
        isBannerMoved = isMoved;
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }
}
