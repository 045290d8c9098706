/*
 * Hosts the app's main screen: on creation it makes the toolbar and status-bar backdrop
 * transparent, then prepare() uses stored flags, the version code and login state to decide
 * whether a data-initialization fragment must run before the main fragment is shown. Incoming
 * intents are routed in a fixed order: an explicit target-class extra, then an action type/data
 * pair, then scheme handling, then push message metadata. EventBus subscriber methods react to ad
 * completion, logoff, version checks and an empty index, and most return early once isFinishing()
 * is true. mainFragment stays null until onDataInitialDone runs, and back handling, toolbar
 * animations and alpha updates all read it.
 */
package com.taltevo.android.vendor.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.ads.Ads;
import com.taltevo.android.ads.AdsCompletedEvent;
import com.taltevo.android.ads.AdsRepo;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.scheme.SchemeController;
import com.taltevo.android.app.version.VersionUpdateHelper;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CacheUtil;
import com.taltevo.android.card.CardPreferences;
import com.taltevo.android.card.SmartCardActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.actiondispatcher.DispatchingController;
import com.taltevo.android.events.AppVersionCheckerEvent;
import com.taltevo.android.events.user.LogoffEvent;
import com.taltevo.android.events.webview.JsCallbackEvent;
import com.taltevo.android.events.webview.WebViewChooseFileResultEvent;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushUtils;
import com.taltevo.android.push.ZlPushManager;
import com.taltevo.android.router.Router;
import com.taltevo.android.services.BizPreProcessService;
import com.taltevo.android.services.GetUserInfoService;
import com.taltevo.android.services.OfflineAppsUpgradeService;
import com.taltevo.android.services.VersionCheckerService;
import com.taltevo.android.statistics.LogFileObserver;
import com.taltevo.android.statistics.LoggerManager;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.DataInitialFragment;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.user.SystemInfoResponse;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseFragmentActivity {
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Intent extra keys read by launchFromNotificationBar and actionNotificationRouter:
     * KEY_ACTION_TYPE carries a byte, KEY_ACTION_DATA a string, and KEY_MESSAGE_META a JSON object
     * of string pairs.
     */
    public static final String KEY_ACTION_TYPE = "action_Type";
    public static final String KEY_ACTION_DATA = "action_Data";
    public static final String KEY_MESSAGE_META = "message_meta";

    /**
     * Names an activity class in this app's package that launchFromNotificationBar starts instead
     * of handling the intent here.
     */
    public static final String KEY_CLASS_NAME = "key_class_name";
    private Fragment fragment;

    /**
     * Set once in prepare(); when true, dataInitialDispatch shows DataInitialFragment instead of
     * going straight to the main fragment.
     */
    private boolean mNeedInitialize = false;
    /**
     * Read from KEY_SHOW_VERIFY_DIALOG in prepare() and acted on only after the main fragment is
     * attached in onDataInitialDone.
     */
    private boolean mShowVerifyDialog = false;//是否显示证明请求弹框

    private View mStatusBarBg;

    private Toolbar mToolbar;

    /**
     * Null until onDataInitialDone runs; removeMainFragment takes it out of the layout but keeps
     * the reference, so back presses and showToolBar still reach it.
     */
    private StandardMainFragment mainFragment;
    private LogFileObserver mLogFileObserver;
    /**
     * Last requested toolbar visibility; the animation callbacks compare against it, so a show and
     * a hide issued within the same 300 ms animation don't undo each other.
     */
    private int mExpectToolbarVisibility;

    public static final String KEY_SHOW_VERIFY_DIALOG = "key_show_verify_dialog";


    /**
     * Set to true only by actionByLogon; adsDisplay skips the ad when it is true.
     */
    public static final String KEY_ACTION_BY_LOGON = "key_action_by_logon";
    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing instance on top of the stack, so the intent
     * arrives in onNewIntent instead of onCreate.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_ACTION_BY_LOGON, false);
        context.startActivity(intent);
    }

    /**
     * Starts a fresh task, discarding the existing activities, and asks for the verify dialog once
     * the main fragment is shown.
     */
    public static void actionActivityBySignUp(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(KEY_ACTION_BY_LOGON, false);
        intent.putExtra(KEY_SHOW_VERIFY_DIALOG, true);
        context.startActivity(intent);
    }

    /**
     * The uri and extras travel in the intent so SchemeController and actionNotificationRouter can
     * read them, in onNewIntent for a reused instance or in onDataInitialDone for a new one.
     */
    public static void actionActivity(Context context, Uri uri, Bundle bundle) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setData(uri);
        intent.putExtra(KEY_ACTION_BY_LOGON, false);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void actionByLogon(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_ACTION_BY_LOGON, true);
        context.startActivity(intent);
    }

    /**
     * Passed to VersionCheckerService so that updateApp reacts only to AppVersionCheckerEvent
     * carrying this id.
     */
    private VersionCheckerService.VersionCheckerIdentifier mVersionCheckerIdentifier = new VersionCheckerService.VersionCheckerIdentifier();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdsCompletedEvent(AdsCompletedEvent event) {
        if (event == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        // After the ad finishes, the same steps as the no-ad branch in prepare run: the preload
        // route first, then dataInitialDispatch.
        Router.open(this, "zl://internal/ads/preload");
        dataInitialDispatch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoffEvent(LogoffEvent event) {
        if (event == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        // Only the main fragment is removed; the activity stays open.
        removeMainFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppVersionCheckerEvent(AppVersionCheckerEvent event) {
        updateApp(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmptyIndexEvent(StandardMainFragment.EmptyIndexEvent event) {
        if (isFinishing()) {
            return;
        }

        // A logged-in user is set offline and sent to LogonActivity; either way the activity then
        // finishes.
        ToastManager.show(this, R.string.toast_empty_index);
        if (LocalPreferences.isLoggedIn(this)) {
            LocalPreferences.offLine(this);
            LogonActivity.actionActivity(this);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mStatusBarBg = findViewById(R.id.status_bar_bg);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar starts fully transparent (alpha 0) before it becomes the action bar;
        // updateToolbarAlphaByDistance raises the alpha as the home page scrolls.
        updateToolbarAlpha(0);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setSupportHomeButtonFinish(false);
        initStatusBackground();
        // prepare() reads mStatusBarBg and mToolbar indirectly through later calls, so it runs
        // only after the views are found and set up.
        prepare();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Below API 19 the status bar can't be translucent, so the backdrop view is hidden on
        // every resume.
        if (Build.VERSION.SDK_INT < 19) {
            mStatusBarBg.setVisibility(View.GONE);
        }
        TaltevoApp.getMessageManual();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The empty branches stop routing once a handler consumes the intent.
        // launchFromNotificationBar returns true only for the class-name extra; an action
        // type/data pair is forwarded but returns false, so scheme and push handling still see
        // that intent.
        if (launchFromNotificationBar(intent)) {
        } else {
            if (SchemeController.handleIntent(this, intent)) {
            } else {
                actionNotificationRouter(intent);
            }
        }
    }

    /**
     * Parses KEY_MESSAGE_META as a JSON map of strings and hands it to
     * PushUtils.openMessageRouter, returning its result; any exception while parsing or routing is
     * printed and yields false.
     */
    private boolean actionNotificationRouter(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                ELog.e(TAG, bundle.toString());
                String messageMeta = bundle.getString(KEY_MESSAGE_META);
                try {
                    Map<String, String> map = GsonHelper.fromJson(messageMeta, new TypeToken<Map<String, String>>(){}.getType());
                    return PushUtils.openMessageRouter(this, map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onBackPressed() {
        // The main fragment gets the first chance to consume back; the activity handles it only
        // when there is no main fragment or the fragment returns false.
        if (mainFragment == null
                || (!mainFragment.onBackPressed())) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes 201, 1001 and 2000 drive the data-initialization flow and finish the
        // activity on any non-OK result, while 999 and 888 are re-posted as EventBus events with
        // the raw result for web view listeners.
        switch (requestCode) {
            case 201:
                if (resultCode == RESULT_OK) {
                    onDataInitialDone();
                } else {
                    exit();
                }
                break;
            case 1001:
                // Code 1001 also needs non-null data, because its extras are passed on to
                // DataInitialFragment.
                if (resultCode == RESULT_OK && data != null) {
                    syncCurrentCommunity(data.getExtras());
                } else {
                    exit();
                }
                break;
            case 2000:
                if (resultCode == RESULT_OK) {
                    // 完善信息
                    onAccountInfoComplete();
                } else {
                    exit();
                }
                break;
            case 999:
                EventBus.getDefault().post(new JsCallbackEvent(requestCode, resultCode, data));
                break;
            case 888:
                EventBus.getDefault().post(new WebViewChooseFileResultEvent(requestCode, resultCode, data));
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    /**
     * 准备初始化各种参数
     */
    public void prepare() {

        // 检查初始化数据是否成功过
        mNeedInitialize = LocalPreferences.getBoolean(this, "pref_key_initial_sync_failed", true)
                || StaticUtils.getVersionCode() > LocalPreferences.getInt(TaltevoApp.getContext(),
                "pref_key_latest_logon_version", 1)
                || !LocalPreferences.isLoggedIn(this);
        // mNeedInitialize, set just above, is true on first run (the failed flag defaults to
        // true), when the current version code exceeds the stored one (default 1), or when logged
        // out; checkDisk only warns by toast and setup always continues.
        checkDisk();
        FileManager.createRootFile();
        // Kept in a field so onDestroy can stop watching the log folder.
        mLogFileObserver = new LogFileObserver(LoggerManager.getInstance().getLogFolder());
        mLogFileObserver.startWatching();
        VersionCheckerService.start(this, mVersionCheckerIdentifier, true);// 检查新版本

        // 获取用户信息
        GetUserInfoService.startService(this, 2);

        final Intent intent = getIntent();
        mShowVerifyDialog = intent.getBooleanExtra(KEY_SHOW_VERIFY_DIALOG, false);
        // A class-name extra ends startup here: no smart card, ad or data initialization runs, and
        // the main fragment is never added.
        if (launchFromNotificationBar(intent)) {
        } else {
            // 显示智能卡
            if (LocalPreferences.isLoggedIn(this) && CardPreferences.isAutoOpen(this)) {
                SmartCardActivity.actionActivity(this);
            }

            // When an ad is shown, initialization waits for AdsCompletedEvent, whose handler makes
            // the same two calls as this else branch.
            if (adsDisplay()) {
            } else {
                Router.open(this, "zl://internal/ads/preload");
                dataInitialDispatch();
            }
        }
    }


    /**
     * 兼容透明状态栏
     */
    private void initStatusBackground() {
        StatusBarCompat.translucentStatusBar(this, true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        // From KitKat on, the backdrop gets the status bar's height, so it fills the area behind
        // the translucent bar.
        AppBarLayout.LayoutParams layoutParam = new AppBarLayout.LayoutParams(
                AppBarLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.getStatusBarHeight(this)
        );
        mStatusBarBg.setLayoutParams(layoutParam);
    }

    /**
     * 需要初始化时先进行数据初始化，否则直接进入主界面
     */
    public void dataInitialDispatch() {
        // Both branches end in onDataInitialDone: either directly, or later through
        // onActivityResult with request code 201 and RESULT_OK.
        if (mNeedInitialize) {
            dataInitial();
        } else {
            onDataInitialDone();
        }
        //  预加载biz资源
        BizPreProcessService.startService(this);
        // 检查离线应用更新
        OfflineAppsUpgradeService.upgradeBiz(this);
    }

    /**
     * 显示数据初始化界面
     */
    public void dataInitial() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

        // Tagged with its class name so syncCurrentCommunity and onAccountInfoComplete can find it
        // again.
        fragment = Fragment.instantiate(this, DataInitialFragment.class.getName());
        transaction.replace(R.id.content, fragment, DataInitialFragment.class.getName());
        // commitAllowingStateLoss lets this run from event and result callbacks that may arrive
        // after state is saved; if the activity is then restored, the transaction can be lost.
        transaction.commitAllowingStateLoss();

    }

    public void onDataInitialDone() {
        // 进入主界面
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        mainFragment = (StandardMainFragment) Fragment.instantiate(this, StandardMainFragment.class.getName());
        transaction.replace(R.id.content, mainFragment, StandardMainFragment.class.getName());
        transaction.commitAllowingStateLoss();

        // Saving success together with the current version code makes mNeedInitialize false on the
        // next launch, unless the user is logged out or the app is upgraded.
        LocalPreferences.saveBoolean(this, "pref_key_initial_sync_failed", false);
        LocalPreferences.saveInt(this, "pref_key_latest_logon_version", StaticUtils.getVersionCode());

        // 华为设备的push
        ZlPushManager.initHuaweiPush(this);

        // Scheme and push routing carried by the launching intent are handled only now, once the
        // main fragment exists.
        SchemeController.handleIntent(this, getIntent());
        actionNotificationRouter(getIntent());

        // 显示实名认证请求弹框
        if (mShowVerifyDialog) {
            showVerifyDailog();
        }
    }

    public void syncCurrentCommunity(Bundle data) {
        // Expects DataInitialFragment to still be attached under its class-name tag.
        DataInitialFragment dataInitialFragment = (DataInitialFragment) getSupportFragmentManager()
                .findFragmentByTag(DataInitialFragment.class.getName());
        dataInitialFragment.setCurrentCommunity(data);
    }

    public void onAccountInfoComplete() {
        DataInitialFragment dataInitialFragment = (DataInitialFragment) getSupportFragmentManager()
                .findFragmentByTag(DataInitialFragment.class.getName());
        dataInitialFragment.onAccountInfoComplete();
    }

    public void exit() {
        finish();
    }

    private void checkDisk() {
        long freeSpace = CacheUtil.diskFreeToUse();
        // Zero free bytes shows the no-storage toast, under 10 MiB (10,485,760 bytes) the
        // low-storage toast, and anything more shows nothing.
        if (freeSpace == 0) {
            ToastManager.showToastShort(this, R.string.no_storage_hint);
        } else if (freeSpace < 10 * 1024 * 1024) {
            // less than 10M
            ToastManager.showToastShort(this, R.string.short_on_storage_hint);
        }
    }

    private boolean launchFromNotificationBar(Intent intent) {
        final String className = KEY_CLASS_NAME;
        if (intent != null) {
            if (intent.getStringExtra(className) != null) {
                try {
                    // Copies the whole intent with its extras, retargets it at the named class in
                    // this package and sets back-to-note to false.
                    Intent intent2 = new Intent(intent);
                    intent2.setClassName(this, intent.getStringExtra(className));
                    intent2.putExtra("back-to-note", false);
                    // A target that isn't exported is not started but still counts as handled, and
                    // so does any exception such as an unknown class; either way the caller stops
                    // routing.
                    if (!getPackageManager().getActivityInfo(intent2.getComponent(), 0).exported) {
                        return true;
                    }
                    startActivity(intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (intent.hasExtra(KEY_ACTION_TYPE) && intent.hasExtra(KEY_ACTION_DATA)) {
                // A missing type falls back to ActionType.NONE's code; the pair is forwarded with
                // an empty third argument, and the method still returns false.
                byte actionType = intent.getByteExtra(KEY_ACTION_TYPE, ActionType.NONE.getCode());
                String actionData = intent.getStringExtra(KEY_ACTION_DATA);
                ELog.d(TAG, "actionType = " + actionType + "  " + "actionData = " + actionData);
                DispatchingController.forward(this, actionType, "", actionData);
            }
            return false;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (mLogFileObserver != null) {
            mLogFileObserver.stopWatching();
        }

        // Clears the image request cache as the activity is destroyed.
        RequestManager.clearCache();
        super.onDestroy();
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * 用于在Home首页根据滑动距离变换透明度
     */
    public int updateToolbarAlphaByDistance(final Fragment fragment, int distance) {
        // Alpha grows linearly with scroll until the banner height, then stays at 255; with a 200
        // px banner and a distance of 50, it is 255 × 0.25 = 63.75, truncated to 63.
        int bannerHeight = (int) getResources().getDimension(R.dimen.launchpad_banner_height);
        int alpha = 255;
        if (distance < bannerHeight) {
            alpha = (int) (255 * ((float) distance / bannerHeight));
        }
        int result = alpha;
        // Applied only when the fragment is the current tab, but the value is returned either way
        // so the caller can keep it.
        if (getMainFragment().isCurrentTab(fragment)) {
            updateToolbarAlpha(result);
        }
        return result;
    }

    /**
     * 更新ToolBar alpha
     */
    public void updateToolbarAlpha(int alpha) {
        // mutate() gives each view its own drawable state, so the alpha change doesn't reach other
        // views sharing the same background.
        mToolbar.getBackground().mutate().setAlpha(alpha);
        mStatusBarBg.getBackground().mutate().setAlpha(alpha);
    }

    public void recordToolBarAlpha(int index, int alpha) {
        if (null == mainFragment)
            return;

        if (mainFragment instanceof StandardMainFragment) {
        }
    }

    public void recordToolBarAlpha(Fragment fragment, int alpha) {
        if (null == mainFragment)
            return;

        if (mainFragment instanceof StandardMainFragment) {
        }
    }

    /**
     * 显示ToolBar
     */
    public synchronized void showToolBar() {
        mExpectToolbarVisibility = View.VISIBLE;
        mToolbar.clearAnimation();
        // Animates only when the toolbar is hidden or partly faded; the start callback makes it
        // visible only if the current tab shows an action bar and no hide was requested in the
        // meantime.
        if (mToolbar.getVisibility() != View.VISIBLE || mToolbar.getAlpha() != 1f) {
            mToolbar.animate().alpha(1.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (mainFragment.isCurrentTabShowActionBar()
                            && mExpectToolbarVisibility == View.VISIBLE) {
                        mToolbar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mToolbar.setAlpha(1.0f);
                    mToolbar.clearAnimation();
                }
            });
        }
    }

    public synchronized void hideToolBar() {
        mExpectToolbarVisibility = View.GONE;
        mToolbar.clearAnimation();
        if (mToolbar.getVisibility() != View.GONE) {
            // Fades to 0 over 300 ms; at the end, only if hiding is still wanted, it sets GONE and
            // restores alpha 1 so a later show doesn't start from full transparency.
            mToolbar.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mExpectToolbarVisibility == View.GONE) {
                        mToolbar.setVisibility(View.GONE);
                        mToolbar.setAlpha(1.0f);
                        mToolbar.clearAnimation();
                    }
                }
            });
        }
    }


    /**
     * 获取{@link StandardMainFragment}
     */
    public StandardMainFragment getMainFragment() {
        return mainFragment;
    }

    private void removeMainFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Does nothing when the main fragment was never created.
        if (transaction != null && mainFragment != null) {
            transaction.remove(mainFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 启动第一个广告页
     *
     * @return true 已展示
     */
    private boolean adsDisplay() {
        // An ad is shown only when Ads.get returns a repo, the user is logged in and didn't arrive
        // through actionByLogon; its route is opened and true is returned.
        AdsRepo adsRepo = Ads.get(this);
        if (adsRepo != null
                && (!getIntent().getBooleanExtra(KEY_ACTION_BY_LOGON, false))
                && LocalPreferences.isLoggedIn(this)) {
            Router.open(adsRepo.route);
            return true;
        }

        Router.open(this, "zl://internal/ads/preload");
        return false;
    }

    /**
     * 弹出升级提示
     */
    private void updateApp(AppVersionCheckerEvent event) {
        if (event == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }
        // Ignores results from version checks started by other identifiers.
        if (event.checkerId != mVersionCheckerIdentifier.getId()) {
            return;
        }

        VersionUpdateHelper.showUpdateDialog(this, event);
    }

    /**
     * 弹证明请求框
     */
    private void showVerifyDailog() {
        SystemInfoResponse response = LocalPreferences.getUserSystemInfo(this);
        if (response != null) {
            // The dialog appears only when the stored system info has an auth popup flag other
            // than FALSE and no address is cached; confirm opens the address screen if
            // AccessController.verify passes for AUTH, and cancel only dismisses.
            if (response.getAuthPopupConfig() != null
                    && response.getAuthPopupConfig().byteValue() != TrueOrFalseFlag.FALSE.getCode().byteValue()) {
                int addressCount = AddressCache.getCount(this);
                if (addressCount == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.prompt_dialog_title))
                            .setMessage(getString(R.string.access_need_verify))
                            .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (AccessController.verify(MainActivity.this, Access.AUTH)) {
                                        AddressOpenHelper.actionActivity(MainActivity.this);
                                    }
                                }
                            })
                            .create().show();
                }
            }
        }


    }
}
