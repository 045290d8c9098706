/*
 * Hosts a web page inside a fragment. It works out the address to show, signs it through a REST
 * request when needed, and loads it into a MyWebView that it creates itself. The page's loading
 * state is mirrored into a WebViewProgress overlay, a ProgressBar and the action bar title. The
 * address comes from the arguments or a "param" JSON string, may be replaced by a value saved
 * under a cache key, and when empty is fetched by an entry request whose result then goes through
 * the same signing step. Page events arrive on the default EventBus, which all instances share, so
 * each handler first matches the event's web view id against this fragment's random id. The
 * anonymous ActivityProxy lets the web view reach the host activity, start activities for results,
 * change the title bar and submit background jobs, whose futures are held weakly and are retagged
 * or cancelled as the fragment resumes, pauses and detaches.
 */
package com.taltevo.android.browser.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ActivityProxy;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.browser.RequestProxy;
import com.taltevo.android.browser.WebPage;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.browser.oauth.FragmentFilter;
import com.taltevo.android.browser.oauth.Oauth;
import com.taltevo.android.browser.oauth.OauthHelper;
import com.taltevo.android.browser.utils.WebUtils;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.webview.JsCallbackEvent;
import com.taltevo.android.events.webview.NetworkBlockedEvent;
import com.taltevo.android.events.webview.OauthRedirectCancelEvent;
import com.taltevo.android.events.webview.PageFinishedEvent;
import com.taltevo.android.events.webview.PageStartedEvent;
import com.taltevo.android.events.webview.ProgressChangedEvent;
import com.taltevo.android.events.webview.ReceivedErrorEvent;
import com.taltevo.android.events.webview.ReceivedTitleEvent;
import com.taltevo.android.events.webview.VisitedHistoryUpdateEvent;
import com.taltevo.android.events.webview.WebViewChooseFileResultEvent;
import com.taltevo.android.nirvana.base.BaseFragment;
import com.taltevo.android.nirvana.utils.ActivityUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.GetBizSignatureRequest;
import com.taltevo.android.rest.user.ListTreasureRequest;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.tools.WhiteListUtils;
import com.taltevo.android.vendor.main.ComboType;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.user.ListTreasureResponse;
import com.taltevo.rest.user.ListTreasureRestResponse;

import java.util.UUID;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The parameter names listed here are the same strings as KEY_IS_TOP_PADDING, KEY_DECLARE_FLAG and
 * KEY_TARGET_URL read below.
 */
@Router(value = {"browser/i"}, booleanParams = {"key_is_top_padding"}, byteParams = {"declareFlag"}, stringParams = {"url"})
public class WebViewFragment extends BaseFragment implements MyWebView.OnScrollListener, WebViewProgress.Callback, RestCallback {

    private final static String TAG = WebViewFragment.class.getSimpleName();

    // Argument key holding a preferences key; when that key is non-empty, refresh replaces the
    // target URL with the string saved under it, and a successful signature writes the signed URL
    // back there.
    private static final String KEY_CACHE_KEY = "key_cache_key";
    // Also the JSON field name for the URL inside the "param" string and inside the payload that
    // loadPage hands to the web view.
    private static final String KEY_TARGET_URL = "url";
    // Request ids that tell the shared RestCallback methods which request they are handling: 1 for
    // the entry lookup, 2 for the signature fetch.
    private static final int REST_ID_LOAD_ENTRY = 1;
    private static final int REST_ID_SIGNATURE = 2;
    private static final String KEY_IS_NESTED = "key_is_nested";
    private static final String KEY_IS_TOP_PADDING = "key_is_top_padding";
    private static final String KEY_DISPLAY_NAME = "key_display_name";
    private static final String KEY_DECLARE_FLAG = "declareFlag";

    // Created in onCreateView with a random id that every event handler compares against;
    // onDestroy sets it to null.
    private MyWebView mWebView;
    // Overlay attached in onViewCreated; handlers compare its state numbers (1, 4, 5) to choose
    // transitions and go through checkNotNull whenever they touch it.
    private WebViewProgress mProgress;
    private LinearLayout mLayoutContainer;
    private FrameLayout mFrameRoot;
    private String mUrl;
    private String mCacheKey;
    private boolean isNested;
    private boolean isTopPadding;
    private String mDisplayName;
    // Built in the constructor, so it posts to the looper of the thread that created the fragment;
    // its only use is the delayed success check in onPageFinished.
    private Handler mHandler;
    private ProgressBar mProgressBar;
    private WebPage webPage;
    // True between onResume and onPause; it gates start, finish and error handling and decides the
    // flag bit that proxyJob puts on jobs.
    private boolean isActive;
    // URL of the last page start seen while active; onReceivedError only reacts to failures of
    // exactly this URL.
    private String pageStartedUrl;
    // Pending request launched with REQUEST_JS; the proxy sets it and it is cleared once a result
    // is delivered, so each request receives at most one result.
    private RequestProxy.RequestResult RequestResult;
    // Fetched from the application lazily, on the first proxyJob call.
    private ThreadPool threadPool;

    // Futures from proxyJob are held as weak keys, so finished jobs that nothing else references
    // drop out without explicit removal; the values are always null.
    private WeakHashMap<Future, Void> subThread = new WeakHashMap<>();

    // Request code for activities launched through the proxy; onJsCallbackEvent forwards only
    // results that carry this code.
    public static final int REQUEST_JS = 999;

    // The third argument is stored under KEY_IS_NESTED, so true selects the nested layout with
    // margins in onCreateView.
    public static WebViewFragment newInstance(String targetUrl, String cacheKey, boolean useCache) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TARGET_URL, targetUrl);
        args.putString(KEY_CACHE_KEY, cacheKey);
        args.putBoolean(KEY_IS_NESTED, useCache);
        fragment.setArguments(args);
        return fragment;
    }

    // Same as the three-argument form, plus a display name that onReceivedTitle shows while the
    // web view has no back history.
    public static WebViewFragment newInstance(String targetUrl, String cacheKey, boolean useCache, String displayName) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TARGET_URL, targetUrl);
        args.putString(KEY_CACHE_KEY, cacheKey);
        args.putBoolean(KEY_IS_NESTED, useCache);
        args.putString(KEY_DISPLAY_NAME, displayName);
        fragment.setArguments(args);
        return fragment;
    }

    // Adds whether MainActivity hosts get status bar padding, and the declare flag; a flag equal
    // to TrueOrFalseFlag.TRUE's code makes onViewCreated offer the disclaimer dialog.
    public static WebViewFragment newInstance(String targetUrl, String cacheKey, boolean useCache, boolean isTopPadding, byte declareFlag) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TARGET_URL, targetUrl);
        args.putString(KEY_CACHE_KEY, cacheKey);
        args.putBoolean(KEY_IS_NESTED, useCache);
        args.putBoolean(KEY_IS_TOP_PADDING, isTopPadding);
        args.putByte(KEY_DECLARE_FLAG, declareFlag);
        fragment.setArguments(args);
        return fragment;
    }

    public WebViewFragment() {
        // Required empty public constructor
        mHandler = new Handler();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageStarted(PageStartedEvent event) {
        // Start, finish and error events are dropped while paused, so a background fragment leaves
        // its overlay untouched; the id check filters out events from other web views on the
        // shared bus.
        if (event != null) {
            if (isFinishing()) {
                return;
            }

            if (isActive && event.webView.getId() == mWebView.getId()) {
                pageStartedUrl = event.startUrl;

                // The host check runs first because an opaque URI such as mailto: has no host, and
                // asking it for a query parameter would throw. Zoom is only ever switched on here,
                // so later pages in this web view keep it once any page enabled it.
                Uri uri = Uri.parse(pageStartedUrl);
                // pages can ask for zooming with the query parameter supportZoom
                if (!Utils.isNullString(uri.getHost())
                        && !Utils.isNullString(uri.getQueryParameter("supportZoom"))) {
                    mWebView.getSettings().setSupportZoom(true);
                    mWebView.getSettings().setBuiltInZoomControls(true);
                    mWebView.getSettings().setDisplayZoomControls(false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageFinished(PageFinishedEvent event) {
        if (event != null) {
            if (isFinishing()) {
                return;
            }

            // WebViewFragment state, is active
            if (isActive && event.webView.getId() == mWebView.getId()) {
                // Success is shown only if the overlay is in state 1 both now and 200 ms later;
                // the second check inside the runnable drops the update if the state moved on in
                // between.
                if (ActivityUtils.checkNotNull(mProgress).getProgress() == 1) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.checkNotNull(mProgress).getProgress() == 1) {
                                ActivityUtils.checkNotNull(mProgress).loadingSuccess();
                            }
                        }
                    }, 200);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedError(ReceivedErrorEvent event) {
        if (event != null) {
            if (isFinishing()) {
                return;
            }
            // Failures are matched against pageStartedUrl, so errors reporting any other URL leave
            // the overlay alone; before the first start event nothing is shown.
            String failingUrl = event.errorUrl;
            if (!isFinishing() && isActive && event.webView.getId() == mWebView.getId()) {
                if (pageStartedUrl != null) {
                    if (failingUrl.equals(pageStartedUrl)) {
                        // Passes whether history exists so the error view can offer going back;
                        // the title is cleared through a ReceivedTitleEvent posted by the proxy.
                        ActivityUtils.checkNotNull(mProgress).error(R.drawable.uikit_blankpage_error_interface_icon, event.errorDesc, "再试一次", mWebView.canGoBack());
                        activityProxy.setTitle("");
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJsCallbackEvent(JsCallbackEvent event) {
        if (event != null) {
            if (isFinishing()) {
                return;
            }

            // Only REQUEST_JS results with a pending request are delivered; clearing the field
            // afterwards turns a second result with the same code into a no-op.
            if ( REQUEST_JS == event.requestCode ) {
                if ( RequestResult != null ) {
                    RequestResult.setResultData(event.resultCode, event.intent);
                    RequestResult = null;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseFileResultEvent(WebViewChooseFileResultEvent event) {
        if (event != null) {
            if (isFinishing()) {
                return;
            }

            // Only request code 888 is passed on to the web view's own result handling; every
            // other code is dropped here.
            if ( 888 == event.requestCode ) {
                mWebView.onActivityResult(event.requestCode, event.resultCode, event.intent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVisitedHistoryUpdate(VisitedHistoryUpdateEvent event) {
        if (event != null && null != event.webView) {
            if (isFinishing()) {
                return;
            }

            if (event.webView.getId() == mWebView.getId()) {
                // Refreshes the overlay's back option only while it is in state 4 or 5, since
                // history can change while that view is showing.
                if (ActivityUtils.checkNotNull(mProgress).getProgress() == 4
                        || ActivityUtils.checkNotNull(mProgress).getProgress()  == 5) {
                    ActivityUtils.checkNotNull(mProgress).setBackEnable(mWebView.canGoBack());
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChanged(ProgressChangedEvent event) {
        if (event != null && null != event.webView) {
            if (isFinishing()) {
                return;
            }

            if (event.webView.getId() == mWebView.getId()) {
                if (mProgressBar != null ) {
                    mProgressBar.setProgress(event.progress);
                    // Once the bar reaches its maximum (100 unless the layout sets another), it is
                    // hidden and reset to zero so the next load starts from an empty bar; a lower
                    // value such as 40 keeps it visible.
                    if (mProgressBar.getProgress() == mProgressBar.getMax()) {
                        mProgressBar.setVisibility(View.GONE);
                        mProgressBar.setProgress(0);
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkBlocked(NetworkBlockedEvent event) {
        if (event != null && null != event.webView) {
            if (isFinishing()) {
                return;
            }

            // Unlike start, finish and error events, this one is handled even while paused, so the
            // blocked state is already showing when the user returns.
            if (event.webView.getId() == mWebView.getId()) {
                ActivityUtils.checkNotNull(mProgress).networkblocked();
                ActivityUtils.checkNotNull(mProgress).setBackEnable(mWebView.canGoBack());
                activityProxy.setTitle("");
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedTitle(ReceivedTitleEvent event) {
        if (event != null && null != event.webView) {
            if (isFinishing()) {
                return;
            }

            if (event.webView.getId() == mWebView.getId()) {
                // 第一级页面显示传递过来的title，其他页面显示webview加载网页的title
                if (!mWebView.canGoBack() && !Utils.isNullString(mDisplayName)) {
                    setActionBarTitle(mDisplayName);
                } else {
                    setActionBarTitle(event.title);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOauthRedirectCancelEvent(OauthRedirectCancelEvent event) {
        if (event == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        // Finishes the whole host activity, not just this fragment, when the matching web view
        // cancels an OAuth redirect.
        if (event.webView.getId() == mWebView.getId()) {
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be parsed first, because isNested picks both the layout and the way the
        // web view is placed in it.
        parseArguments();
        View view;
        if (isNested) {
            view = inflater.inflate(R.layout.fragment_webview_nested, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_webview, container, false);
        }
        mWebView = new MyWebView(getActivity());
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A random id for each instance lets handlers tell this web view's events apart from those
        // of other fragments on the same bus.
        mWebView.setId(UUID.randomUUID().hashCode());
        mWebView.setOnScrollListener(this);
        mFrameRoot = (FrameLayout) view.findViewById(R.id.frame_root);
        mLayoutContainer = (LinearLayout) view.findViewById(R.id.layout_container);

        if (isNested) {
            // In nested mode the web view gets weight 1 and an extra-large spacing margin on all
            // four sides.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1);
            int maring = getResources().getDimensionPixelSize(R.dimen.sdk_spacing_xl);
            lp.setMargins(maring, maring, maring, maring);
            mLayoutContainer.addView(mWebView, lp);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            mLayoutContainer.addView(mWebView, lp);
            // Non-nested pages in MainActivity on KitKat or later get top padding equal to the
            // status bar height: always when the station combo shows the action bar, otherwise
            // only when isTopPadding is true.
            if (ComboType.STATION.isShowActionBar()) {
                // pad上站点的显示状态栏
                if( getActivity() instanceof MainActivity) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
                    }
                }
            } else {
                if( getActivity() instanceof MainActivity) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if(isTopPadding) {
                            view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
                        }
                    }
                }
            }
        }

        // onCreateView can run again on the same instance after its view is destroyed, while
        // unregistering happens only in onDestroy; EventBus throws if an already registered
        // subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The overlay must be attached before refresh runs, because refresh starts loads and REST
        // requests whose callbacks reach mProgress through checkNotNull.
        webPage = Controller.get(getActivity()).createPage();
        webPage.init(getActivity(), mWebView);
        mWebView.setActivityProxy(activityProxy);

        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mProgress = new WebViewProgress(getActivity(), WebViewFragment.this).attach(mFrameRoot, mLayoutContainer);
        refresh();

        // 显示重要性声明
        byte declareFlag = getArguments().getByte(KEY_DECLARE_FLAG, TrueOrFalseFlag.FALSE.getCode());
        // A missing flag defaults to the FALSE code, so only an explicit TRUE offers the dialog;
        // it checks mUrl as refresh left it, which may already be the value read from the cache
        // key.
        if (declareFlag == TrueOrFalseFlag.TRUE.getCode()) {
            showDisclaimerDialog(getContext(), mUrl);
        }
    }

    @Override
    public void onResume() {
        // Set before the web page resumes, so events fired during resume are already handled.
        isActive = true;
        webPage.onResume();

        // mark running jobs as belonging to an active page
        for (Future future : subThread.keySet()) {
            // Only unfinished, uncancelled futures are retagged. For example, a job submitted with
            // flag 0x1 while paused holds 0x1 and becomes 0x40000001 here, which matches what
            // proxyJob gives new jobs while active.
            if (!future.isCancelled() && !future.isDone()) {
                future.addFlag(0x40000000);
            }
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        // Cleared first, so page events raised while the web page pauses are already ignored.
        isActive = false;

        // Mirrors onResume by clearing the same bit on jobs that are still running.
        for( Future future : subThread.keySet() ) {
            if (!future.isCancelled() && !future.isDone()) {
                future.removeFlag(0x40000000);
            }
        }


        webPage.onPause();
        super.onPause();
    }

    @Override
    public void onDetach() {
        // Cancels only jobs that are still running; the weak map itself is left as is.
        for ( Future future : subThread.keySet()) {
            if (!future.isCancelled() && !future.isDone()) {
                future.cancel();
            }
        }

        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Unregistered here rather than together with the view, matching the guarded registration
        // in onCreateView.
        EventBus.getDefault().unregister(this);
        // removeAllViews empties the whole parent container, so the web view and any siblings in
        // it are detached before the page is recycled and the reference dropped.
        ViewParent parent = mWebView == null ? null : mWebView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeAllViews();
        }
        // Hands webPage back to the Controller that created it in onViewCreated.
        Controller.get(getActivity()).recycle(webPage);

        webPage = null;
        mWebView = null;
        super.onDestroy();
    }

    private void parseArguments() {
        // Bundle values are read first with defaults (not nested, top padding on, empty name); a
        // non-empty "param" JSON string then overrides all three; if building the JSON throws, the
        // Bundle values remain.
        isNested = getArguments().getBoolean(KEY_IS_NESTED, false);
        isTopPadding = getArguments().getBoolean(KEY_IS_TOP_PADDING, true);// 默认有top padding
        mDisplayName = getArguments().getString(KEY_DISPLAY_NAME, "");
        String params = getArguments().getString("param");
        if (!Utils.isNullString(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                isNested = jsonObject.optBoolean(KEY_IS_NESTED);
                isTopPadding = jsonObject.optBoolean(KEY_IS_TOP_PADDING);
                mDisplayName = jsonObject.optString(KEY_DISPLAY_NAME);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void todoWhileNetworkBlocked() {
    }

    @Override
    public void todoWhileReconnect() {
    }

    @Override
    public void todoWhileSceneChanged() {
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // A retry from the blocked overlay goes through reloadCurrentPage, which either reloads
        // the page or restarts the whole address resolution.
        reloadCurrentPage();
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        reloadCurrentPage();
    }

    @Override
    public void onBack() {
        // Reuses canGoBack, which both checks for history and performs the navigation; the
        // returned value is ignored here.
        canGoBack();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Both request ids share this callback, and true is returned for every request, whether or
        // not it was handled.
        switch (request.getId()) {
            case REST_ID_LOAD_ENTRY:
                if (response != null) {
                    // The cast is valid because only the entry request is sent with this id.
                    ListTreasureResponse listTreasureResponse = ((ListTreasureRestResponse) response).getResponse();
                    if (listTreasureResponse != null) {
                        // The business URL and realm are also saved to preferences; when the
                        // response or its body is null, mUrl keeps its earlier value.
                        mUrl = listTreasureResponse.getBusinessUrl();
                        LocalPreferences.saveString(getActivity(), "key_biz_entry_cache", mUrl);
                        LocalPreferences.saveString(getActivity(), "key_biz_realm", listTreasureResponse.getBusinessRealm());
                    }
                }

                // An empty business URL shows the empty state; any other URL continues through
                // signature(), which may send a second request.
                if (Utils.isNullString(mUrl)) {
                    ActivityUtils.checkNotNull(mProgress).loadingSuccessButEmpty(R.drawable.uikit_blankpage_coming_soon_icon, "即将上线", null);
                } else {
                    signature();
                }
                break;
            case REST_ID_SIGNATURE:
                GetBizSignatureRequest getBizSignatureRequest = (GetBizSignatureRequest) request;
                // The signed URL replaces mUrl and is saved under the cache key when there is one,
                // so a later refresh with that key starts from the signed URL.
                mUrl = OauthHelper.sign(mUrl, getBizSignatureRequest.getQueryParameters());
                if (!Utils.isNullString(mCacheKey)) {
                    LocalPreferences.saveString(getActivity(), mCacheKey, mUrl);
                }

                loadPage();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Read before the switch so that both error views know whether there is history to go back
        // to.
        boolean canGoBack = mWebView.canGoBack();
        switch (request.getId()) {
            case REST_ID_LOAD_ENTRY:
                ActivityUtils.checkNotNull(mProgress).error(R.drawable.uikit_blankpage_error_interface_icon, "接口错误", "再试一次", canGoBack);
                activityProxy.setTitle("");
                break;
            case REST_ID_SIGNATURE:
                ActivityUtils.checkNotNull(mProgress).error(R.drawable.uikit_blankpage_error_interface_icon, "用户授权失败", "再试一次", canGoBack);
                activityProxy.setTitle("");
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is acted on, and only when the device reports no connection. A signature
        // request that quit falls back to loading the URL without the sign fragment; any other
        // request shows the blocked state.
        switch (state) {
            case QUIT:
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    switch (request.getId()) {
                        case REST_ID_SIGNATURE:
                            loadPageIgnoreSignSuffix();
                            break;
                        default:
                            ActivityUtils.checkNotNull(mProgress).networkblocked();
                            activityProxy.setTitle("");
                            break;
                    }
                }
                break;
        }
    }

    public void refresh() {
        String params = getArguments().getString("param");
        if (!Utils.isNullString(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                mUrl = jsonObject.optString(KEY_TARGET_URL);
                mCacheKey = jsonObject.optString(KEY_CACHE_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            mUrl = getArguments().getString(KEY_TARGET_URL);
            mCacheKey = getArguments().getString(KEY_CACHE_KEY);
        }

        ELog.d(TAG, "mUrl = " + mUrl);
        ELog.d(TAG, "cacheKey = " + mCacheKey);

        // A non-empty cache key always overrides the given URL, even when the saved value is
        // empty.
        if (!Utils.isNullString(mCacheKey)) {
            // load use cache cacheKey
            mUrl = LocalPreferences.getString(getActivity(), mCacheKey, "");
        }

        if (mUrl != null) {
            // Every space is removed, not only leading or trailing ones.
            mUrl = mUrl.replace(" ", "");
        }

        if (!Utils.isNullString(mUrl)) {
            signature();
        } else {
            loadCacheEntry();
        }
    }

    public void reloadCurrentPage() {
        if (mWebView != null) {
            if (getActivity() != null
                    && !(getActivity() instanceof MainActivity)) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
            }

            // An overlay in state 4 or 5 returns to loading; any other state is set to success
            // before the page reloads.
            if (ActivityUtils.checkNotNull(mProgress).getProgress() == 4
                    || ActivityUtils.checkNotNull(mProgress).getProgress() == 5) {
                ActivityUtils.checkNotNull(mProgress).loading();
            } else {
                ActivityUtils.checkNotNull(mProgress).loadingSuccess();
            }

            // With no URL in the web view yet, reload would have nothing to repeat, so refresh
            // resolves and loads the address again.
            if (Utils.isNullString(mWebView.getUrl())) {
                refresh();
            } else {
                mWebView.reload();
            }
        }
    }

    // Asks the server for the entry URL; the answer arrives in onRestComplete or onRestError under
    // REST_ID_LOAD_ENTRY.
    private void loadCacheEntry() {
        ELog.d(TAG, "loadCacheEntry");

        ListTreasureRequest listTreasureRequest = new ListTreasureRequest(getActivity());
        listTreasureRequest.setId(REST_ID_LOAD_ENTRY);
        listTreasureRequest.setRestCallback(this);
        executeRequest(listTreasureRequest.call());
    }

    // Loads at once unless signCompact has sent a signature request, in which case loading waits
    // for that request's callback.
    private void signature() {
        if (!signCompact()) {
            loadPage();
        }
    }

    private boolean signCompact() {
        boolean handle;
        // Signing is needed only when the URL's fragment, as FragmentFilter parses it, equals the
        // sign suffix's fragment ignoring case; a null URL never triggers a request.
        if (mUrl != null &&
                FragmentFilter.parse(mUrl).equalsIgnoreCase(Oauth.SIGN_SUFFIX.getFragment())) {
            GetBizSignatureRequest getBizSignatureRequest = new GetBizSignatureRequest(getActivity());
            getBizSignatureRequest.setId(REST_ID_SIGNATURE);
            getBizSignatureRequest.setRestCallback(this);
            executeRequest(getBizSignatureRequest.call());
            handle = true;
        } else {
            handle = false;
        }
        return handle;
    }

    private void loadPage() {
        if (mUrl != null) {
            ELog.d(TAG, "loadPage, mUrl = " + mUrl);
            // The web view receives the URL wrapped as JSON under "url", together with the number
            // 0; a null mUrl loads nothing.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_TARGET_URL, mUrl);
            mWebView.loadPage(0, jsonObject.toString());
        }
    }

    private void loadPageIgnoreSignSuffix() {
        if (mUrl != null) {
            // Removes every exact occurrence of "#" followed by the sign suffix's fragment, then
            // loads the remaining URL.
            mUrl = mUrl.replace("#" + Oauth.SIGN_SUFFIX.getFragment(), "");
            loadPage();
        }
    }



    // Besides answering, this goes back one page when possible and moves an error or blocked page
    // back to loading. Callers must not call goBack again; onBack relies on this alone to go
    // back.
    public boolean canGoBack() {
        // Returns false and changes nothing when there is no web view or no history; the proxy's
        // onBackPressed then finishes the activity.
        boolean handle = false;
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                if (ActivityUtils.checkNotNull(mProgress).getProgress() == 5
                        || ActivityUtils.checkNotNull(mProgress).getProgress() == 4) {
                    ActivityUtils.checkNotNull(mProgress).loading();
                }

                // Re-enables the title outside MainActivity, because the error and blocked
                // handlers clear it.
                if (getActivity() != null
                        && !(getActivity() instanceof MainActivity)) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                }

                mWebView.goBack();
                handle = true;
            }
        }
        return handle;
    }

    public boolean onBackPressedInterceptSupport() {
        boolean handle = false;
        // Only a valid web view that supports back-press interception gets the local broadcast;
        // returning true tells the caller the press is consumed, and no navigation happens here.
        if (mWebView != null && mWebView.isValid()) {
            if (mWebView.isOnBackPressedInterceptSupport()) {
                Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.webview_back_pressed");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                handle = true;
            }
        }
        return handle;
    }

    public MyWebView getWebView() {
        return mWebView;
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        // The navigator is fully transparent until the page scrolls past 64 dp, then fully opaque,
        // with no fade in between. For example, at density 2 the threshold is 128 px, so t = 129
        // gives 0xff.
        if (getActivity() != null && getActivity() instanceof WebViewActivity) {
            ((WebViewActivity) getActivity()).updateNavigatorByAlpha(t > WidgetUtils.dp2px(getActivity(), 64) ? 0xff : 0);
        }
    }



    // WebViewActivity hosts use their own navigation bar, other AppCompat hosts use the support
    // action bar when there is one, and hidNavigatorBar follows the same choice.
    private void showNavigatorBar() {
        if (getActivity() != null) {
            if (getActivity() instanceof WebViewActivity) {
                ((WebViewActivity) getActivity()).showNavigationBar();
            } else if ((getActivity() instanceof AppCompatActivity)) {
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                }
            }
        }
    }

    private void hidNavigatorBar() {
        if (getActivity() != null) {
            if (getActivity() instanceof WebViewActivity) {
                ((WebViewActivity) getActivity()).hideNavigationBar();
            } else if ((getActivity() instanceof AppCompatActivity)) {
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                }
            }
        }
    }

    // Shows nothing for an empty, official or already accepted URL. Acceptance is stored only when
    // the positive button is pressed, so a dialog closed any other way appears again next time.
    // The return value says whether it was shown.
    public boolean showDisclaimerDialog(Context context, final String url) {
        boolean shown = false;
        if (Utils.isNullString(url)) {
            return shown;
        }

        boolean isOfficial = WhiteListUtils.isOfficial(url);
        boolean isDisclaimerAccepted = WebUtils.isDisclaimerAccepted(url);
        if (!isOfficial && !isDisclaimerAccepted) {
            AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle(R.string.browser_disclaimer_title).setMessage(R.string.browser_disclaimer_dialog_hint).setPositiveButton(R.string.known, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    WebUtils.setDisclaimerAccepted(url);
                }
            }).create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            shown = true;
        }
        return shown;
    }

    // Nothing changes for nested fragments, inside MainActivity, or in hosts that are not a
    // BaseFragmentActivity; an empty title hides the title area instead of showing blank text.
    private void setActionBarTitle(String title) {
        if (!isNested) {
            if (getActivity() != null
                    && (getActivity() instanceof BaseFragmentActivity)
                    && !(getActivity() instanceof MainActivity)) {
                ActionBar actionBar = ((BaseFragmentActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(title);
                    actionBar.setDisplayShowTitleEnabled(!Utils.isNullString(title));
                }
            }
        }
    }

    // Bridges the web view and its features to the host; each method looks up the activity at call
    // time instead of keeping a reference to it.
    private final ActivityProxy activityProxy = new ActivityProxy() {

        @Override
        public Activity getActivity() {
            return WebViewFragment.this.getActivity();
        }

        @Override
        public Context getContext() {
            return getActivity();
        }

        @Override
        public void startActivityForResult(RequestProxy.RequestResult requestResult) {
            // The pending request is stored before launching so that onJsCallbackEvent can deliver
            // its result; when no activity can handle the intent, it is answered at once with
            // RESULT_CANCELED and no data.
            RequestResult = requestResult;
            if( RequestResult != null ) {
                try {
                    getActivity().startActivityForResult(requestResult.getIntent(), REQUEST_JS);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "没有对应的应用，请求未能处理!", Toast.LENGTH_SHORT).show();
                    RequestResult.setResultData(Activity.RESULT_CANCELED, null);
                    RequestResult = null;
                }
            }
        }

        @Override
        public void startActivity(Intent intent) {
            getActivity().startActivity(intent);
        }

        @Override
        public void setDataForResult(int resultCode, Intent data) {
            getActivity().setResult(resultCode, data);
        }

        @Override
        public void finish() {
            getActivity().finish();
        }


        @Override
        public void setTitle(String title) {
            // The title travels as an event on the default bus back to onReceivedTitle, which
            // applies the first-page display name rule and ignores events from other web views.
            EventBus.getDefault().post(new ReceivedTitleEvent(mWebView, title));
        }

        @Override
        public void showTitleBar(final boolean show) {
            // On the main thread the bar and the MainActivity padding change directly: shown uses
            // the action bar height plus the status bar height, hidden uses the status bar height
            // alone. From other threads only the show or hide call is posted to the UI thread.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                if (show) {
                    WebViewFragment.this.showNavigatorBar();

                    // pad上站点的显示状态栏
                    if( getActivity() instanceof MainActivity) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            WebViewFragment.this.getView().setPadding(0, DensityUtils.getActionBarHeight(getActivity()) + DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
                        }
                    }
                } else {
                    WebViewFragment.this.hidNavigatorBar();

                    // pad上站点的显示状态栏
                    if( getActivity() instanceof MainActivity) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            WebViewFragment.this.getView().setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
                        }
                    }
                }
            } else {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (show) {
                            showNavigatorBar();
                        } else {
                            hidNavigatorBar();
                        }
                    }
                });
            }
        }

        @Override
        public void showWaitingDialog(String waitingText) {
            WebViewFragment.this.Waiting(false, waitingText);
        }

        @Override
        public void dismissWaitingDialog() {
            WebViewFragment.this.CancelWaiting();
        }

        @Override
        public void invalidateOptionsMenu(MenuFeature menuFeature) {
            getActivity().invalidateOptionsMenu();
        }

        @Override
        public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean cancel, int flag) {
            if (threadPool == null) {
                threadPool = TaltevoApp.getThreadPool();
            }

            // Bit 0x40000000 follows isActive at submit time and is kept in step later by onResume
            // and onPause. For example, flag 0x3 becomes 0x40000003 while active, and a caller
            // passing 0x40000003 while paused gets 0x3.
            if (isActive) {
                // WebViewFragment是前台页面
                flag = flag | 0x40000000;
            } else {
                // WebViewFragment是后台页面
                flag = flag & ~0x40000000;
            }
            Future<T> future = threadPool.submit(job, listener, cancel, flag);

            // Futures are tracked only while the activity is not finishing, so jobs submitted
            // during finishing are neither retagged nor cancelled on detach; the future is
            // returned either way.
            if ( !isFinishing() ) {
                subThread.put(future, null);
            } else {
                ELog.w(TAG, "proxyJob, You'd better not use proxyJob when Activity.Finished");
            }

            return future;
        }


        @Override
        public void onBackPressed() {
            // Uses the same canGoBack that performs the navigation; with no history the activity
            // is finished instead.
            if (!canGoBack()) {
                getActivity().finish();
            }
        }

    };
}
