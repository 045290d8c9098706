/*
 * A WebView subclass that sets up its settings, clients and download handling when it is built,
 * then loads pages from a start mode and a value by wrapping the value in a JSON launch
 * descriptor. loadPage saves the mode and value in fields and in shared preferences, so reloadPage
 * can clear the view and replay them. launchJson then either loads a URL, keeping an optional
 * "object" payload as launch data that MyWebViewClient injects once the page finishes, or loads
 * inline HTML content. The public init(FeatureProxy, Activity) must be called after construction:
 * it stores the proxy and creates the resource session handed to the client, which destroy tears
 * down. Short presses with little movement count as clicks, and a long press on an image offers to
 * save it to external storage on a thread pool.
 */
package com.taltevo.android.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.cache.webresource.WebResourceConnectionConfig;
import com.taltevo.android.browser.cache.webresource.WebResourceEngine;
import com.taltevo.android.browser.cache.webresource.WebResourceRuntime;
import com.taltevo.android.browser.cache.webresource.WebResourceSession;
import com.taltevo.android.browser.cache.webresource.WebResourceSessionClientImpl;
import com.taltevo.android.browser.features.Bridge;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.ImageLoader;
import com.taltevo.android.manager.FileDownloadManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;

public class MyWebView extends WebView {
    // -------------------- 重要属性 --------------------
    public static final String JS_NAMESPACE = "taltevoAndroidBridge";
    public static boolean IS_DEBUG = true;

    // -------------------- 入口属性 --------------------
    public static final int START_MODE_SMART = 0;
    /**
     * Start modes read by loadPage: SMART passes the value through as launch JSON, CONTENT and
     * HTML wrap it as "content", and URL wraps it as "url". Any other number, including 3 to 6,
     * shows an unsupported-mode message.
     */
    public static final int START_MODE_CONTENT = 1;
    public static final int START_MODE_HTML = 2;

    public static final int START_MODE_URL = 7;

    private static final String TAG = MyWebView.class.getSimpleName();

    /**
     * Marks the view as showing local content and removes child views before loading. An empty or
     * null base URL is replaced by tmp.html under the current version path, so relative links in
     * the data resolve against that directory. The historyUrl argument is always replaced by an
     * empty string.
     */
    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        ELog.d(TAG + ".data", data);
        isLocallyUrl = true;
        removeAllViews();

        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = getBasePath() + "/tmp.html";
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, "");
        } else {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, "");
        }

    }

    @Override
    public void loadUrl(String url) {
        isLocallyUrl = url.startsWith("file://");
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> extraHeaders) {
        isLocallyUrl = url.startsWith("file://");
        super.loadUrl(url, extraHeaders);
    }

    private Activity mActivity;

    private FeatureProxy featureProxy;
    private Bridge bridge;
    private VersionController versionController;

    private MyWebViewClient webViewClient;
    private MyWebChromeClient webChromeClient;

    /**
     * True only while an ActivityProxy is attached through setActivityProxy; MyWebViewClient skips
     * cookie sync, events and script injection when it is false.
     */
    private boolean isValid;

    private boolean isLocallyUrl;
    /**
     * Set by destroy so that executeJS stops running script on a torn-down view.
     */
    private boolean isDestroy;
    /**
     * Created on the first download and told onDestroy when the view is destroyed.
     */
    private FileDownloadManager fileDownloadManager;

    public VersionController getVersionController() {
        return versionController;
    }

    /**
     * The flag is set first so that later executeJS calls are skipped. The resource session is
     * detached from the client and destroyed before the WebView itself.
     */
    @Override
    public void destroy() {
        isDestroy = true;
        if (fileDownloadManager != null)
            fileDownloadManager.onDestroy();
        destroyWebResourceSession();
        super.destroy();
    }

    /**
     * Every constructor takes an Activity rather than a plain Context, because the clients,
     * download intents, dialogs and toasts all use it.
     */
    public MyWebView(Activity activity) {
        super(activity);
        init(activity);
    }

    public MyWebView(Activity activity, AttributeSet attrs) {
        super(activity, attrs);
        init(activity);
    }

    public MyWebView(Activity activity, AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        init(activity);
    }

    /**
     * Touch state shared between ACTION_DOWN and ACTION_UP in onTouchEvent to decide whether a
     * press was a tap.
     */
    private boolean mDownTouch = false;
    private long lastDownTime;
    private final PointF lastDownPoint = new PointF();
    private boolean touchOn;

    /**
     * Wires the clients, settings and download listener once per construction. It does not set up
     * the feature proxy or the resource session; the public init(FeatureProxy, Activity) does that
     * later.
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void init(final Activity activity) {
        mActivity = activity;
        setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // enable debugging is present
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (StaticUtils.isDebuggable()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        versionController = VersionController.get(getContext().getApplicationContext());

        // Both clients are kept in fields so the resource session and activity results can be
        // forwarded to them later.
        webViewClient = new MyWebViewClient(activity);
        setWebViewClient(webViewClient);

        webChromeClient = new MyWebChromeClient(activity);
        setWebChromeClient(webChromeClient);

        WebSettings settings = getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(TaltevoApp.getContext().getCacheDir().getAbsolutePath());
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        // 设置回家标记，以便 js 中控制显示你需要的界面
        final StringBuilder buff = new StringBuilder(settings.getUserAgentString());
        // Appends the app's user agent token after the platform string with one space, e.g.
        // platform "X" and token "Y" give "X Y".
        buff.append(" ").append(StaticUtils.getUserAgent());
        settings.setUserAgentString(buff.toString());

        // android 5.0 起默认禁止 mixed content，此处允许加载
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (StaticUtils.isDebuggable()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        // When a download manager exists and is enabled, the file goes through
        // FileDownloadManager. If it exists but is disabled, nothing happens. If none exists, the
        // URL is opened with a browsable VIEW intent instead. Empty URLs are ignored.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                ELog.d(TAG, "onDownloadStart " + url + "," + userAgent + ", " + contentDisposition + ", " + mimetype + ", " + contentLength);
                if (!TextUtils.isEmpty(url)) {
                    if (FileDownloadManager.hasDownloadManager(activity)) {
                        if (FileDownloadManager.isDownloadManagerAvailable(activity)) {
                            if (fileDownloadManager == null)
                                fileDownloadManager = new FileDownloadManager(activity);
                            String fileName = "";
                            if (!Utils.isNullString(contentDisposition)) {
                                // Takes everything after "attachment;", one whitespace character
                                // and "filename=", e.g. "attachment; filename=a.pdf" yields
                                // "a.pdf". If the header is absent or does not match, an empty
                                // name is passed to download.
                                Pattern pattern = Pattern.compile("attachment;\\sfilename=(.*)");
                                Matcher matcher = pattern.matcher(contentDisposition);
                                if (matcher.find())
                                    fileName = matcher.group(1);
                            }
                            fileDownloadManager.download(url, fileName);
                        }
                    } else {
                        // 唤起默认浏览器进行下载
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    }
                }
            }

        });

        // Long presses on images offer to save them; on other targets the listener returns false
        // and default handling continues.
        setOnLongClickListener(mWebViewOnLongClickListener);
    }

    public boolean isLocallyUrl() {
        return isLocallyUrl;
    }

    /**
     * Must run before setActivityProxy, because that dereferences featureProxy, and before
     * resource interception can use a session, which is created here.
     */
    public void init(FeatureProxy featureProxy, Activity activity) {
        this.featureProxy = featureProxy;
        this.bridge = featureProxy.getBridge();
        initWebResourceSession();
    }

    private WebResourceSession webResourceSession;

    /**
     * WebResourceEngine.createInstance is called on every invocation with a default runtime and
     * connection config. The session is created only once per view from the engine's config, given
     * a WebResourceSessionClientImpl, and handed to the client for shouldInterceptRequest.
     */
    private void initWebResourceSession() {
        ELog.e(TAG, "initWebResourceSession()");
        WebResourceEngine.createInstance(new WebResourceRuntime(),
                new WebResourceConnectionConfig.Builder().build());

        if (webResourceSession == null) {
            webResourceSession = WebResourceEngine.getInstance()
                    .createSession(WebResourceEngine.getInstance().getConfig());
            // 设置自己的资源请求客户端
            webResourceSession.bindSessionClient(new WebResourceSessionClientImpl());
            // 将会话交给 WebViewClient 使用
            webViewClient.setWebResourceSession(webResourceSession);
        }
    }

    /**
     * A null proxy marks the view invalid, drops the chrome client and forgets the last template
     * and page value, so a later reloadPage replays with a null value. A non-null proxy marks the
     * view valid again but does not restore the chrome client.
     */
    public void setActivityProxy(ActivityProxy activityProxy) {
        featureProxy.setActivityProxy(activityProxy);
        if (activityProxy == null) {
            isValid = false;
            setWebChromeClient(null);
            lastTemplateJson = null;
            lastPageValue = null;
        } else {
            isValid = true;
        }
    }

    public boolean isValid() {
        return isValid;
    }

    /**
     * Script runs directly on the main thread and is otherwise posted to it, since WebView calls
     * belong on the UI thread. The isDestroy check happens only here, so a runnable posted before
     * destroy still runs.
     */
    @SuppressLint("NewApi")
    public void executeJS(final String jsCode) {
        if (!isDestroy) {
            ELog.d(TAG, "executeJS ------ ");
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                execute(jsCode);
            } else {
                this.post(new Runnable() {
                    @Override
                    public void run() {
                        execute(jsCode);
                    }
                });
            }
        }
    }

    /**
     * From API 19, evaluateJavascript is used and its result is only logged. Older versions, and
     * an IllegalStateException from evaluateJavascript, load a javascript: URL instead.
     */
    @SuppressLint("NewApi")
    private void execute(final String jsCode) {
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                evaluateJavascript(jsCode, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                        ELog.v(TAG, "onReceiveValue = " + value);
                    }
                });
            } else {
                loadUrl("javascript:" + jsCode);
            }
        } catch (IllegalStateException e) {
            loadUrl("javascript:" + jsCode);
        }
    }

    /**
     * Base directory for local pages, taken from the version controller; loadDataWithBaseURL
     * builds its default base URL from it.
     */
    public String getBasePath() {
        return versionController.getCurrentPath();
    }

    /**
     * Listener kept apart from the View's own, so onTouchEvent can call it directly on a tap.
     */
    private View.OnClickListener onClickListener;

    /**
     * The WebView always handles the event first, so scrolling and links keep working. This method
     * then returns true for DOWN and for the matching UP, and false otherwise. An UP is a tap when
     * it comes within the tap timeout and moved less than the scaled touch slop on both axes, e.g.
     * 3 px of movement against a 16 px slop. With a listener set, a tap calls it; without one,
     * every UP calls performClick.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handled = true;
                lastDownTime = System.currentTimeMillis();
                lastDownPoint.x = ev.getX();
                lastDownPoint.y = ev.getY();
                touchOn = !touchOn;
                invalidate();
                mDownTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                if (mDownTouch) {
                    handled = true;
                    mDownTouch = false;
                    if (System.currentTimeMillis() - lastDownTime < ViewConfiguration.getTapTimeout()
                            && Math.abs(lastDownPoint.x - ev.getX()) < ViewConfiguration.get(getContext()).getScaledTouchSlop()
                            && Math.abs(lastDownPoint.y - ev.getY()) < ViewConfiguration.get(getContext()).getScaledTouchSlop()
                            && onClickListener != null) {
                        // it is a click
                        onClickListener.onClick(this);
                    } else if (onClickListener == null) {
                        performClick();
                    }
                }
                break;
        }
        return handled;
    }

    /**
     * Runs the View's normal click handling but always reports the click as handled.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    /**
     * Also keeps the listener so onTouchEvent can call it itself on taps.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        onClickListener = l;
    }

    /**
     * Blanks the page (clearView before API 18, about:blank after), then clears child views, form
     * data, history and find matches. It then replays the last loadPage call with its stored mode
     * and value.
     */
    public void reloadPage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            clearView();
        } else {
            loadUrl("about:blank");// 清空WebView
        }
        removeAllViews();
        clearFormData();
        clearHistory();
        clearMatches();

        loadPage(lastStartMode, lastPageValue);
    }

    /**
     * launchJson holds the descriptor last passed to launchJson, and launchData holds its "object"
     * string. Both are reset at the start of every loadPage, and MyWebViewClient reads launchData
     * when it injects script.
     */
    private String launchJson;
    private String launchData;
    /**
     * Mode and value of the last loadPage, replayed by reloadPage.
     */
    private int lastStartMode;
    private String lastPageValue;
    private String lastTemplateJson;

    public String getLaunchData() {
        return launchData;
    }

    /**
     * Saves the value and mode in the default shared preferences under the last-web-request keys,
     * synchronously through commit, before loading. For START_MODE_URL, value "v" becomes
     * {"namespace":"web/url","url":"v"}, which launchJson loads as a URL. CONTENT and HTML both
     * end up as inline content, because launchJson does not read the namespace.
     */
    public void loadPage(int startMode, String value) {
        lastStartMode = startMode;
        lastPageValue = value;
        launchJson = null;
        launchData = null;
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .edit().putString("last-web-request", value).commit();
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .edit().putInt("last-web-request-mode", startMode).commit();
        switch (startMode) {
            case START_MODE_SMART:
                launchJson(value);
                break;
            case START_MODE_CONTENT:
                JSONObject json = new JSONObject();
                json.put("namespace", "web/asBody");
                json.put("content", value);
                launchJson(json.toString());
                break;
            case START_MODE_HTML:
                JSONObject json2 = new JSONObject();
                json2.put("namespace", "web/asHtml");
                json2.put("content", value);
                launchJson(json2.toString());
                break;
            case START_MODE_URL:
                JSONObject json3 = new JSONObject();
                json3.put("namespace", "web/url");
                json3.put("url", value);
                launchJson(json3.toString());
                break;
            default:
                // Unknown modes show a plain message with the mode and value; the empty base URL
                // makes loadDataWithBaseURL use the version path.
                loadDataWithBaseURL("", "不支持的启动方式：" + startMode + ", " + value, "text/html", "UTF-8", "");
        }
    }

    /**
     * A descriptor with a "url" loads that URL and keeps its optional "object" string as launch
     * data. Otherwise a "content" string is loaded as HTML against the default base path, and a
     * descriptor with neither loads nothing. Malformed JSON is only printed, leaving the page
     * unchanged and launchData null.
     */
    private void launchJson(String json) {
        launchJson = json;
        try {
            JSONObject jso = new JSONObject(json);
            String startUrl;
            if ((startUrl = jso.getString("url", null)) != null) {
                launchData = jso.getString("object", null);
                loadUrl(jso.getString("url"));
            } else {
                String content = jso.getString("content", null);
                if (content != null) {
                    loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * MyWebViewClient clears this each time it injects bridge script after a page finishes.
     */
    private boolean onBackPressedInterceptSupport = false;

    public boolean isOnBackPressedInterceptSupport() {
        return onBackPressedInterceptSupport;
    }

    public void setOnBackPressedInterceptSupport(boolean onBackPressedInterceptSupport) {
        this.onBackPressedInterceptSupport = onBackPressedInterceptSupport;
    }

    /**
     * Asks the client to clear history at the next visited-history update, so earlier entries are
     * dropped when the next navigation is recorded.
     */
    public void setClearHistory(boolean clearHistory) {
        if (webViewClient != null) {
            webViewClient.setClearHistory(clearHistory);
        }
    }

    private OnScrollListener mOnScrollListener;

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    /**
     * Notifies the single scroll listener, if any, after the WebView has processed the change.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    /**
     * Forwards activity results to the chrome client created in init, even after
     * setActivityProxy(null) has detached it from the view.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        webChromeClient.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Detaches the activity proxy, which invalidates the view, and clears pending session
     * requests. The session itself is kept; destroyWebResourceSession releases it.
     */
    public void recycle() {
        setActivityProxy(null);
        if (webResourceSession != null) {
            webResourceSession.clearRequest();
        }
    }

    /**
     * Detaches the session from the client first so interception stops using it, then destroys it
     * and forgets it. A second call only detaches again.
     */
    public void destroyWebResourceSession() {
        ELog.e(TAG, "destroyWebResourceSession()");
        webViewClient.setWebResourceSession(null);
        if (webResourceSession != null) {
            webResourceSession.destroy();
            webResourceSession = null;
        }
    }

    //长按保存图片
    private ImageLoader mImageLoader;

    /**
     * Saves to a fixed folder under external storage, creating it if needed. The name is the last
     * path segment of the URL; an empty segment or one without a dot becomes the current millis
     * plus ".jpg". For example, a URL ending in /photo?id=3 gives "photo?id=3", which has no dot.
     */
    private void saveImage(final String imgUrl) {
        //save img
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "taltevo/Android_FcvcPark/pic");
        if (!file.exists()) {
            file.mkdirs();
        }
        String name = FilenameUtils.getName(imgUrl);
        if (Utils.isNullString(name) || !name.contains(".")) {
            name = System.currentTimeMillis() + ".jpg";
        }
        final String outPath = file.getPath() + File.separator + name;

        // Runs on the app thread pool. The loader is created on first use and shared by later
        // saves. Success is judged only by the output file existing; every file in the folder is
        // then passed to the media scanner.
        ThreadPool.Job<Integer> saveJob = new ThreadPool.Job<Integer>() {

            @Override
            public Integer run(ThreadPool.JobContext jc) {
                File f = new File(outPath);

                if (mImageLoader == null) {
                    mImageLoader = new ImageLoader(mActivity, 0);
                }
                mImageLoader.saveOut(imgUrl, f.getAbsolutePath());

                int message = R.string.toast_save_fail;
                if (f.exists()) {
                    String[] paths = file.list();
                    for (int i = 0; i < paths.length; i++) {
                        paths[i] = file.getPath() + File.separator + paths[i];
                    }
                    MediaScannerConnection.scanFile(getContext(), paths, null, null);
                    message = R.string.toast_save_success;
                }
                return message;
            }

        };

        // The job's result is a string id: success shows a toast with the saved path, anything
        // else shows the failure text.
        FutureListener listener = new FutureListener<Integer>() {

            @Override
            public void onFutureDone(Future<Integer> future) {
                if (R.string.toast_save_success == future.get()) {
                    ToastManager.showToastLong(mActivity, getResources().getString(R.string.qrcode_save_to, outPath));
                } else {
                    ToastManager.showToastShort(mActivity, future.get());
                }
            }

        };

        TaltevoApp.getThreadPool().submit(saveJob, listener, true);

    }

    /**
     * Only image hits, plain or inside a link, show a one-item bottom dialog whose item id 0 saves
     * the image named by the hit's extra. In that case the press is consumed.
     */
    private OnLongClickListener mWebViewOnLongClickListener = new OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            boolean ret = false;
            HitTestResult result = getHitTestResult();
            if (result.getType() == HitTestResult.IMAGE_TYPE
                    || result.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

                final String imageUrl = result.getExtra();

                ArrayList<BottomDialogItem> mBtmIems = new ArrayList<BottomDialogItem>();
                mBtmIems.add(new BottomDialogItem(0, R.string.button_save_img));

                new BottomDialog(mActivity, mBtmIems, new BottomDialog.OnBottomDialogClickListener() {

                    @Override
                    public void onClick(BottomDialogItem item) {
                        switch (item.getId()) {
                            case 0:
                                saveImage(imageUrl);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                ret = true;
            }
            return ret;
        }
    };
}
