/*
 * Base activity that pins the font scale and display density, manages a shared progress dialog,
 * and routes menu, title and subtitle calls through the support action bar and an optional
 * BaseActionBar. It registers with EventBus in onCreate and unregisters in onDestroy.
 * Authorization events that arrive while it is in the foreground are posted to a main-thread
 * Handler with a short delay, and then authStatusChanged re-verifies, re-logs on with the stored
 * token, or logs the user out. The message client is connected in onResume and disconnected in
 * onPause unless two flags turn that off.
 */
package com.taltevo.android.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.Constant;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.CrashMonitorManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.RestConfigs;
import com.taltevo.android.rest.user.LogonByTokenRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.volley.AuthorizationState;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.LogonByTokenCommand;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragmentActivity extends AppCompatActivity implements Constant {

    private final static String TAG = BaseFragmentActivity.class.getSimpleName();

    //Handle AuthStatus Changed
    private static final int MSG_CODE_AUTH_STATUS_CHANGED = 1;
    /**
     * Bundle keys that carry the authorization state code and description from the event handler
     * to the Handler.
     */
    private static final String KEY_AUTH_STATE = "state";
    private static final String KEY_AUTH_DESC = "desc";

    /**
     * True between onResume and onPause; onAuthStatusChangedEvent reads it to ignore events while
     * the activity is in the background.
     */
    private boolean isForeground;
    /**
     * The fragment that last started an activity for result through this activity. Only one is
     * held, so a second start before the first result arrives replaces it. As a plain field it is
     * not kept when the activity is recreated.
     */
    private Fragment mFragmentCaller;
    /**
     * While true, the home (up) menu item finishes the activity and skips the click throttle.
     */
    protected boolean mSupportHomeMenuFinish = true;

    protected String mActionBarTitle;
    protected ProgressDialog mProgressDialog;
    public BaseToolbar mBaseToolbar;
    private BaseActionBar mBaseActionBar;

    /**
     * Both flags start true. The logout paths in authStatusChanged clear the pause flag before
     * disconnecting, so the onPause that follows does not disconnect a second time.
     */
    private boolean mConnectMessageClientOnResume = true;
    private boolean mDisconnectMessageClientOnPause = true;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity.
     */
    private Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTH_STATUS_CHANGED:
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        int state = bundle.getInt(KEY_AUTH_STATE);
                        String desc = bundle.getString(KEY_AUTH_DESC);
                        // The state travels as its int code and is turned back into an
                        // AuthorizationState before it is acted on.
                        authStatusChanged(AuthorizationState.fromCode(state), desc);
                    }
                    // Clears any copy queued meanwhile, so one burst of events leads to a single
                    // action.
                    mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
                default:
                    break;
            }
        }
    };

    /**
     * Last accepted click time per menu item id, used only by onOptionsItemSelected.
     */
    private Map<Integer, Long> mClickTimeMap = new HashMap<>();

    // 拦截返回键，进度框显示时不响应返回
    private DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
    };

    /**
     * EventBus delivers this on the main thread because of ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthStatusChangedEvent(AuthChangedEvent event) {
        if (event != null) {
            try {
                AuthorizationState state = AuthorizationState.fromCode(event.status);
                String desc = event.desc;
                // Only the foreground activity reacts, so several open activities do not
                // each start a re-logon or show a dialog.
                if (mMainHandler != null && isForeground) {
                    //Transfer to Main Thread.
                    Bundle bundle = new Bundle();
                    bundle.putInt(KEY_AUTH_STATE, state.code);
                    bundle.putString(KEY_AUTH_DESC, desc);

                    Message message = new Message();
                    message.what = MSG_CODE_AUTH_STATUS_CHANGED;
                    message.setData(bundle);

                    if (mMainHandler != null) {
                        // Removing the pending message before sending a new one delayed by 200 ms
                        // collapses bursts. For example, three events within 200 ms cause one
                        // authStatusChanged call, carrying the last state.
                        mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
                        mMainHandler.sendMessageDelayed(message, 200);
                    }
                }


            } catch (Exception e) {
                // Any exception while mapping or posting the event is printed, and the event is
                // dropped.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();


        if (getSupportActionBar() != null) {
            // Shows the up arrow; clicking it finishes the activity while mSupportHomeMenuFinish
            // is true.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0f);
        }

        // EventBus rejects registering the same subscriber twice, so the check skips registration
        // when this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        BaseActionBar.keepWordsReadable(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;

        // 根据网络状态，刷新在线状态
        TaltevoApp.getNetHelper().updateState();

        if (mConnectMessageClientOnResume) {
            // Skipped after a subclass calls setConnectMessageClientOnResume(false).
            TaltevoApp.getClientController().connect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;

        // The dialog is dismissed whenever the activity leaves the foreground, and it is not shown
        // again on resume.
        hideProgressDialog();

        if (mDisconnectMessageClientOnPause) {
            TaltevoApp.getClientController().disconnect(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping the reference makes a later showProgress build a fresh dialog, and makes
        // hideProgressDialog do nothing.
        mProgressDialog = null;

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (mMainHandler != null) {
            // Drops a pending auth message so that authStatusChanged does not run on a destroyed
            // activity.
            mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
        }

        // Cancels image loads and REST requests tagged with this activity, including those
        // fragments sent through executeRequest.
        RequestManager.cancelAll(this);
        RestRequestManager.cancelAll(this);

        if(CrashMonitorManager.isChangeSceneTag(this)){
            CrashMonitorManager.resetBuglySceneTag(this);
        }
        super.onDestroy();
    }

    public void showTopTip(String message) {
        TopTip.showTopTip(this, message);
    }

    public void showWarningTopTip(String message) {
        TopTip.Param param = new TopTip.Param();
        param.message = message;
        // Differs from showTopTip only in passing style 1 to TopTip.show.
        param.style = 1;
        TopTip.show(this, param);
    }

    public void showWarningTopTip(int resId) {
        showWarningTopTip(getString(resId));
    }

    public void setSupportHomeButtonFinish(boolean boo) {
        mSupportHomeMenuFinish = boo;
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent,
                                          int requestCode) {
        // Stores the caller and starts the activity directly with the raw request code. The result
        // therefore comes back to onActivityResult here instead of going through the fragment
        // manager's request-code routing.
        mFragmentCaller = fragment;
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // With a stored caller, the result goes only to that fragment and the caller is cleared;
        // otherwise the normal dispatch runs.
        if (mFragmentCaller != null) {
            mFragmentCaller.onActivityResult(requestCode, resultCode, data);
            mFragmentCaller = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // When the density lookup fails it returns -1, which never equals a real densityDpi, so
        // getResources then runs on every configuration change.
        if (newConfig.fontScale != 1 // 非默认值
                || newConfig.densityDpi != getDefaultDisplayDensity()) {
            // Its return value is unused; the call re-applies the pinned values to the resources
            // before super handles the change.
            getResources(); // 重置字体缩放和显示密度
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // Each call rewrites the configuration of the returned Resources in place, so lookups in
        // this activity see font scale 1.
        Resources resources = super.getResources();

        Configuration configuration = resources.getConfiguration();

        // From Android M on, densityDpi is pinned as well. For example, a device with an initial
        // density of 420 that a display size setting raised to 480 gets 420 back, and a font scale
        // of 1.3 becomes 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 同时固定显示密度
            if (resources.getConfiguration().fontScale != 1) {//非默认值
                configuration.fontScale = 1;
            }
            // If the reflective lookup fails, the current densityDpi is kept.
            int defaultDensity = getDefaultDisplayDensity();
            if (defaultDensity > 0) {
                configuration.densityDpi = defaultDensity;
            }
            // On M and later this runs on every call, even when no value changed.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } else {
            // Before M only the font scale is reset, and updateConfiguration runs only when the
            // scale differed from 1.
            if (resources.getConfiguration().fontScale != 1) { // 非默认值
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    /**
     * Reads the default display's initial density from hidden system classes by reflection. Any
     * failure along the way, such as a missing class or method or refused access, is printed, and
     * the method returns -1.
     */
    private int getDefaultDisplayDensity() {
        int result = -1;
        try {
            Class clazz = Class.forName("android.view.WindowManagerGlobal");
            Method method = clazz.getMethod("getWindowManagerService");
            method.setAccessible(true);
            Object windowManagerService = method.invoke(clazz);
            Method method2 = windowManagerService.getClass().getMethod("getInitialDisplayDensity", int.class);
            method2.setAccessible(true);
            result = (int) method2.invoke(windowManagerService, Display.DEFAULT_DISPLAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void showProgress() {
        showProgress(getString(R.string.waiting));
    }

    public void showProgress(String message) {
        // A null message or a finishing activity leaves the dialog untouched.
        if (message != null && !isFinishing()) {
            // One dialog instance is shared by showProgress and showProgressDialog, so a second
            // call only changes the text of the dialog already shown.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
            }

            mProgressDialog.setMessage(message);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(mProgressDialogListener);
            mProgressDialog.show();
        }
    }

    public void showWaitingDialog() {
        // The type value 7 is handed unchanged to Utils.getProgressDialogMsg.
        showProgressDialog(7);
    }

    public void showProgressDialog(int progressType) {
        // Unlike showProgress, this does not check the message for null.
        if (!isFinishing()) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
            }


            mProgressDialog.setMessage(Utils.getProgressDialogMsg(progressType));
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(mProgressDialogListener);
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void hideProgress() {
        hideProgressDialog();
    }

    public void executeRequest(Request request) {
        // The activity is the tag, so onDestroy's cancelAll(this) removes the request.
        RestRequestManager.addRequest(request, this);
    }

    public void executeRequest(Object command, RestCallback restCallback, int what) {
        RestConfigs.executeCommand(this, command, restCallback, what, this);
    }

    public void executeCancel(Request request) {
        // Cancels this single request, whatever tag it was queued with.
        RestRequestManager.cancelRequest(request);
    }

    private void parseArguments() {
        // Null when the launching intent has no "displayName" extra.
        mActionBarTitle = getIntent().getStringExtra("displayName");
    }

    public void setTitle(String title) {
        // Titles that Utils.isNullString flags are ignored, so this cannot clear either bar to an
        // empty title.
        if (getSupportActionBar() != null && !Utils.isNullString(title)) {
            getSupportActionBar().setTitle(title);
        }
        // Updates the BaseActionBar only if it already exists; this call does not create one.
        if (mBaseActionBar != null && !Utils.isNullString(title)) {
            mBaseActionBar.setTitle(title);
        }
    }

    /**
     * 经 Activity.setTitle 设置的标题（Kotlin 的 title = ...）同样交给导航栏
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // A null title reaches the String overload as null and is ignored there, while super still
        // receives it.
        setTitle(title == null ? null : title.toString());
    }

    /**
     * 导航栏（标题、副标题、自定义视图）：首次取用时创建，沿用当前标题
     */
    public BaseActionBar getBaseActionBar() {
        // Created on first use; it copies the support bar's current title so that a title set
        // earlier carries over.
        if (mBaseActionBar == null) {
            mBaseActionBar = new BaseActionBar(this);
            if (getSupportActionBar() != null && getSupportActionBar().getTitle() != null) {
                mBaseActionBar.setTitle(getSupportActionBar().getTitle().toString());
            }
        }
        return mBaseActionBar;
    }

    public void setSubtitle(String subtitle) {
        // Once the BaseActionBar exists, the subtitle goes only to it and not to the support bar.
        if (mBaseActionBar != null) {
            mBaseActionBar.setSubtitle(subtitle);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    public void hideSoftInputFromWindow() {
        // The service comes from the application context, and the window token comes from this
        // activity's focused view.
        InputMethodManager imm = (InputMethodManager) TaltevoApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        View view = getCurrentFocus();
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        if (view == null) return;
        IBinder token = view.getWindowToken();
        if (token != null) {
            // HIDE_NOT_ALWAYS keeps the keyboard open when the user opened it explicitly.
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setConnectMessageClientOnResume(boolean connectMessageClientOnResume) {
        this.mConnectMessageClientOnResume = connectMessageClientOnResume;
    }

    public void setDisconnectMessageClientOnPause(boolean disconnectMessageClientOnPause) {
        this.mDisconnectMessageClientOnPause = disconnectMessageClientOnPause;
    }

    private void authStatusChanged(AuthorizationState state, String desc) {
        // A null state, or an activity that is finishing, produces no action.
        if (state != null && !isFinishing()) {
            final Activity context = BaseFragmentActivity.this;
            switch (state) {
                // IDLE asks AccessController to verify the AUTH access again.
                case IDLE:
                    //重新验证登录
                    AccessController.verify(context, Access.AUTH);
                    break;
                case INVALID:
                    /**
                     * token过期
                     */
                    LogonByTokenCommand cmd = new LogonByTokenCommand();
                    // The re-logon reuses the token saved in LocalPreferences; 999918 is sent
                    // unchanged as the namespace id.
                    cmd.setLoginToken(LocalPreferences.getToken(this));
                    cmd.setNamespaceId(999918);
                    LogonByTokenRequest request = new LogonByTokenRequest(context, cmd);
                    request.setRestCallback(new RestCallback() {
                        @Override
                        public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                            // Success is announced as a new AuthChangedEvent with the SUCCESS
                            // code. authStatusChanged has no case for SUCCESS, so that event
                            // causes no action when it comes back here.
                            EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.SUCCESS.code));
                            return true;
                        }

                        @Override
                        public boolean onRestError(RestRequestBase restRequestBase, int errorResId, String errorMessage) {
                            // On failure the user is logged out locally: notification 1 is
                            // cancelled, the session id is emptied, preferences are marked
                            // offline, the client is disconnected with true, and the logon screen
                            // opens before this activity finishes.
                            NotificationUtils.cancelNotification(context, 1);
                            StaticUtils.setSessionId("");
                            LocalPreferences.offLine(context);
                            // Cleared first so that the onPause following finish does not call
                            // disconnect(false) after disconnect(true).
                            setDisconnectMessageClientOnPause(false);
                            TaltevoApp.getClientController().disconnect(true);
                            LogonActivity.actionActivity(context);
                            finish();
                            return true;
                        }

                        @Override
                        public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

                        }
                    });
                    // The call is marked to ignore history before it is queued; when call()
                    // returns null, null is passed on.
                    executeRequest(request.call() != null ? request.call().setIgnoreHistory(true) : null);
                    break;
                case KICK_OFF:
                    // The dialog appears only when the user is logged in or a token is still
                    // stored.
                    if (LocalPreferences.isLoggedIn(context) || !Utils.isNullString(LocalPreferences.getToken(context))) {
                        AlertDialog dialog = new AlertDialog.Builder(context)
                                .setTitle(R.string.prompt_dialog_title)
                                .setMessage(desc)
                                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 清除缓存
                                        NotificationUtils.cancelNotification(context, 1);
                                        // Confirming logs out locally and opens the logon screen;
                                        // this branch leaves the session id and this activity as
                                        // they are.
                                        LocalPreferences.offLine(context);
                                        setDisconnectMessageClientOnPause(false);
                                        TaltevoApp.getClientController().disconnect(true);
                                        LogonActivity.actionActivity(context);
                                    }
                                }).create();
                        // Neither back nor an outside touch dismisses the dialog, so confirming is
                        // the only way to close it.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                    break;
                case EXIT:
                    // When the check passes, it runs the same local logout as the INVALID error
                    // path and finishes this activity.
                    if (!(getBaseContext() instanceof LogonActivity)) {
                        NotificationUtils.cancelNotification(context, 1);
                        StaticUtils.setSessionId("");
                        LocalPreferences.offLine(context);
                        setDisconnectMessageClientOnPause(false);
                        TaltevoApp.getClientController().disconnect(true);
                        LogonActivity.actionActivity(context);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        long currentTimeMillis = System.currentTimeMillis();
        // The home item is checked first and skips the throttle, so every up press calls finish.
        if (mSupportHomeMenuFinish && item.getItemId() == android.R.id.home) {
            result = true;
            finish();
        } else if (currentTimeMillis
                - (mClickTimeMap.containsKey(item.getItemId()) && mClickTimeMap.get(item.getItemId()) != null ? mClickTimeMap
                .get(item.getItemId()) : 0) > MildClickListener.RESPONSE_GAP_TIME) {
            // A missing entry counts as time 0, so the first click on an item passes. Later clicks
            // pass only when more than RESPONSE_GAP_TIME ms have passed since the last accepted
            // click, and then the mark moves to now.
            mClickTimeMap.put(item.getItemId(), currentTimeMillis);
            result = onOptionsItemMildSelected(item);
        } else {
            // A click within the gap goes to the framework's default handling instead of to
            // onOptionsItemMildSelected.
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Subclasses override this to receive throttled menu clicks; the default handles nothing.
     */
    public boolean onOptionsItemMildSelected(MenuItem item) {
        return false;
    }

    public boolean isForeground() {
        // True only while the activity is resumed.
        return isForeground;
    }

}
