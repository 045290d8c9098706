/*
 * Hosts a web page in a MyWebView and gives the page's features an ActivityProxy through which
 * they reach this activity. onCreate builds the view, and onPostCreate gets a WebPage from
 * Controller and binds it to the view and the proxy; init then loads the content passed in the
 * intent. Through the proxy, features launch activities for a result under REQUEST_JS, set the
 * title, show a waiting dialog, swap the options menu and submit jobs. Jobs are tracked in a weak
 * map: the foreground bit is set on resume, cleared on pause, and the jobs are cancelled on
 * finish. While resumed, a network listener shows a banner when offline and reloads the content on
 * reconnect.
 */
package com.taltevo.android.browser;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.utils.Utils;

import java.util.Set;
import java.util.WeakHashMap;

public class EngineActivity extends BaseFragmentActivity {
    private static final String TAG = EngineActivity.class.getSimpleName();

    private static final boolean SUPPORT_DEBUG_MENU = false;

    // JS为2的requestCode留给外部程序调用
    private static final int REQUEST_JS = 2;

    /**
     * Created by Controller in onPostCreate and handed back to it for recycling in onDestroy; null
     * after that.
     */
    private WebPage webPage;
    private MyWebView mWebView;
    /**
     * The single pending request launched with REQUEST_JS; a new launch replaces it, and it is
     * cleared once its result is delivered or the launch fails.
     */
    private RequestProxy.RequestResult RequestResult;
    /**
     * Menu supplied by a feature through activityProxy; when set, it builds the options menu and
     * sees item clicks before this activity does.
     */
    private MenuFeature menuFeature;
    /**
     * Futures returned by proxyJob; weak keys let a future drop out once nothing else holds it,
     * and only the futures still present are flagged, unflagged or cancelled.
     */
    private WeakHashMap<Future, Void> subThread;
    /**
     * Created on the first showWaitingDialog and reused afterwards.
     */
    private ProgressDialog progressDialog;
    /**
     * Fetched from TaltevoApp on the first proxyJob call.
     */
    private ThreadPool threadPool;
    /**
     * True between onResume and onPause; proxyJob reads it to set or clear the foreground bit on
     * each new job.
     */
    private boolean isActive;

    /**
     * 将url包装成JSON作为content启动，content格式如下：
     *
     * {
     *     "url": "./www/school/index.html"
     * }
     */
    @Deprecated
    public static void actionActivity(Context context, String content) {
        // Start mode 0 goes with the JSON text as content; init later parses it and passes both to
        // MyWebView.loadPage.
        JSONObject json = new JSONObject();
        json.put("url", content);
        Intent intent = new Intent(context, EngineActivity.class);
        intent.putExtra(KEY_START_MODE, 0);
        intent.putExtra(KEY_CONTENT, json.toString());
        context.startActivity(intent);
    }

    private LinearLayout layout;
    /**
     * Registered in onResume and removed in onPause, so it only reacts while the activity is in
     * front; on reconnect it hides the banner and init reloads the intent content.
     */
    private NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {
        @Override
        public void onStateChange(final boolean isConnected) {
            if (networkStateLayout != null) {
                if (isConnected) {
                    networkStateLayout.setVisibility(View.GONE);
                    init();
                } else {
                    networkStateLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    private LinearLayout networkStateLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subThread = new WeakHashMap<Future, Void>();
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        setContentView(R.layout.activity_engine);
        networkStateLayout = (LinearLayout) findViewById(R.id.layout_net_state);
        // The web view is created in code and added to fill the container; binding it to a WebPage
        // waits for onPostCreate.
        mWebView = new MyWebView(this);
        LinearLayout layout = ((LinearLayout) findViewById(R.id.layout_container));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(mWebView, layoutParams);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The page is bound to the view and the proxy before init starts loading content.
        webPage = Controller.get(this).createPage();
        webPage.init(this, mWebView);
        mWebView.setActivityProxy(activityProxy);

        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A feature-supplied menu adds its items before the base class handles the menu.
        if (menuFeature != null) {
            menuFeature.createOptionsMenu(menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Returns true when the feature menu handled the item or the item was Home; any other item
        // returns the base class's answer.
        boolean result = true;
        if (menuFeature == null || !menuFeature.onOptionsItemSelected(item)) {
            int id = item.getItemId();
            if (android.R.id.home == id) {
                finish();

            } else {
                // Reload drops the feature menu and rebuilds the options menu before reloading, so
                // the reloaded page can supply a new one; the item still goes on to the base
                // class.
                if (id == R.id.reload) {
                    menuFeature = null;
                    invalidateOptionsMenu();
                    webPage.reload();
                }
                result = super.onOptionsItemMildSelected(item);
            }
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first and leaves the activity only when there is no history.
        if (mWebView.canGoBack()) {
            mWebView.goBack();

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Intent参数
     */
    public static final String KEY_START_MODE = "start_mode";

    public static final String KEY_CONTENT = "content";
    public static final String KEY_FOR_RESULT = "for_result";

    private void init() {
        // Without extras nothing happens; an empty or malformed content string fails JSON parsing,
        // and then nothing is loaded.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            String content = bundle.getString(KEY_CONTENT, "");
            try {
                JSONObject json = new JSONObject(content);
                String url = json.getString("url",null);
                // For an http or https URL whose query has hideNavigationBar=1, the action bar is
                // hidden before loading; relative paths such as ./www/school/index.html skip this
                // check.
                if(!Utils.isNullString(url) && (url.startsWith("http") || url.startsWith("https"))){
                    Uri uri = Uri.parse(url);
                    if(uri.getHost() != null && uri.getQueryParameter("hideNavigationBar") != null
                            && uri.getQueryParameter("hideNavigationBar").equals("1")){
                        getSupportActionBar().hide();
                    }
                }
                // The whole JSON content, not just the url, goes to loadPage together with the
                // start mode, which is 0 when the extra is absent.
                mWebView.loadPage(bundle.getInt(KEY_START_MODE), content);
            } catch (JSONException e) {

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_JS results go to the pending request, which is then cleared so a later
        // duplicate result is ignored; other codes fall through to the base class.
        if (REQUEST_JS == requestCode) {
            if (RequestResult != null) {
                RequestResult.setResultData(resultCode, data);
                RequestResult = null;
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The back key is handled like onBackPressed: it is consumed while the web view has
        // history.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onResume() {
        // Set first so that jobs proxied from here on carry the foreground bit.
        isActive = true;
        webPage.onResume();

        // Jobs still pending or running that were submitted while paused get the same 0x40000000
        // bit that proxyJob sets for foreground submissions.
        Set<Future> futures = subThread.keySet();
        for (Future future : futures) {
            if (!future.isCancelled() && !future.isDone()) {
                future.addFlag(0x40000000);
            }
        }
        super.onResume();
        // The banner is synced to the current connection state, because changes made while paused
        // were not observed.
        if (networkStateLayout != null) {
            if (!TaltevoApp.getNetHelper().isConnected()) {
                networkStateLayout.setVisibility(View.VISIBLE);
            }else{
                networkStateLayout.setVisibility(View.GONE);
            }
        }
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }

    @Override
    protected void onPause() {
        // Cleared first so that jobs proxied from now on are submitted without the foreground bit.
        isActive = false;

        // Strips the foreground bit from jobs still pending or running, mirroring onResume.
        Set<Future> futures = subThread.keySet();
        for (Future future : futures) {
            if (!future.isCancelled() && !future.isDone()) {
                future.removeFlag(0x40000000);
            }
        }
        webPage.onPause();
        super.onPause();
        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
    }

    @Override
    public void finish() {
        // Cancels each tracked job that is neither done nor cancelled before the activity closes;
        // jobs proxied after finishing began are not tracked and so are not cancelled here.
        Set<Future> futures = subThread.keySet();
        for (Future future : futures) {
            if (!future.isCancelled() && !future.isDone()) {
                future.cancel();
            }
        }

        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The parent container is emptied so it no longer holds the web view; then the page goes
        // back to Controller and both fields are nulled, so nothing may use webPage or mWebView
        // after this.
        ViewParent parent = mWebView.getParent();
        if (null != parent && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeAllViews();
        }

        Controller.get(EngineActivity.this).recycle(webPage);
        webPage = null;
        mWebView = null;
        super.onDestroy();
    }

    /**
     * Handed to the web view in onPostCreate; features reach this activity only through it.
     */
    private final ActivityProxy activityProxy = new ActivityProxy() {
        @Override
        public Activity getActivity() {
            return EngineActivity.this;
        }

        @Override
        public Context getContext() {
            return EngineActivity.this;
        }

        @Override
        public void startActivityForResult(RequestProxy.RequestResult requestResult) {
            // The request is stored before launching so onActivityResult can find it; if no app
            // handles the intent, a toast is shown and the request is answered at once with
            // RESULT_CANCELED and cleared.
            RequestResult = requestResult;
            if (RequestResult != null) {
                try {
                    EngineActivity.this.startActivityForResult(RequestResult.getIntent(), REQUEST_JS);

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(EngineActivity.this, "没有对应的应用，请求未能处理!", Toast.LENGTH_SHORT).show();
                    RequestResult.setResultData(Activity.RESULT_CANCELED, null);
                    RequestResult = null;
                }
            }
        }

        @Override
        public void startActivity(Intent intent) {
            EngineActivity.this.startActivity(intent);
        }

        @Override
        public void setDataForResult(int resultCode, Intent data) {
            // Sets this activity's own result, which is returned to whoever started it.
            setResult(resultCode, data);
        }

        @Override
        public void finish() {
            EngineActivity.this.finish();
        }

        @Override
        public void setTitle(final String title) {
            // Updates the action bar directly on the main thread; from any other thread it posts
            // the change to the UI thread.
            if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
                getSupportActionBar().setTitle(title);
            }else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getSupportActionBar().setTitle(title);
                    }
                });
            }
        }

        @Override
        public void showTitleBar(final boolean show){
            // Same main-thread check as setTitle, here to show or hide the action bar.
            if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
                if(show)
                    getSupportActionBar().show();
                else
                    getSupportActionBar().hide();
            }else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(show)
                            getSupportActionBar().show();
                        else
                            getSupportActionBar().hide();
                    }
                });
            }
        }

        @Override
        public void showWaitingDialog(String title){
            // One dialog is reused; each call resets the message and makes the dialog
            // non-cancelable, so only dismissWaitingDialog closes it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(EngineActivity.this);
            }
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(title);
            progressDialog.show();
        }

        @Override
        public void dismissWaitingDialog() {
            // Does nothing if no dialog was ever shown.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void invalidateOptionsMenu(MenuFeature feature) {
            // Stores the feature's menu and asks Android to rebuild the options menu, which calls
            // onCreateOptionsMenu with it.
            menuFeature = feature;
            EngineActivity.this.invalidateOptionsMenu();
        }

        @Override
        public void onBackPressed() {
        }

        @Override
        public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener,
                                      boolean flush, int type) {
            if (threadPool == null) {
                threadPool = TaltevoApp.getThreadPool();
            }

            // 页面处于前台时为任务打上运行标记，否则清除
            if (isActive) {
                type |= 0x40000000;

            } else {
                type &= ~0x40000000;
            }

            // For example, a type of 3 is submitted as 0x40000003 while active and as 3 while
            // paused.
            Future<T> future = threadPool.submit(job, listener, flush, type);
            // Jobs proxied after finish() has begun are not tracked, so finish, onPause and
            // onResume never touch them; only a warning is logged.
            if (!isFinishing()) {
                subThread.put(future, null);

            } else {
                ELog.w(TAG, "proxyJob, You'd better not use proxyJob when Activity.Finished");
            }
            return future;
        }
    };
}
