/*
 * Runs the account logon screen: it checks storage and phone permissions, then either forwards an
 * already logged-in user to the main screen, shows the first-run guidance, or builds a
 * phone/password form with a region picker. Logon works either by sending a phone number with a
 * SHA-256 digest of the password, or by WeChat authorization whose result comes back through a
 * local broadcast and is sent on as a second request. Both requests report back through the
 * RestCallback methods here, told apart by their request ids, which drive the submit button state,
 * a progress dialog and navigation. Whether a request succeeded is judged by LocalPreferences
 * reporting a logged-in state, not by the response content.
 */
package com.taltevo.android.user.account;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.DeveloperOptionsActivity;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.events.user.LogoffEvent;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushNotification;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.sdk.thirdparty.WXApi;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.explosionfield.ExplosionCallback;
import com.taltevo.android.sdk.widget.explosionfield.ExplosionField;
import com.taltevo.android.services.SyncActivityService;
import com.taltevo.android.support.common.Vendor;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.EncryptUtils;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.account.rest.WxAuthCallbackByAppRequest;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;
import com.taltevo.android.vendor.main.AppGuidanceActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.adapter.MainFragmentPagerAdapter;
import com.taltevo.android.vendor.main.adapter.StandardMainPagerAdapter;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.user.LogonCommand;
import com.taltevo.rest.wx.CheckWxAuthIsBindPhoneResponse;
import com.taltevo.rest.wx.CheckWxAuthIsBindPhoneRestResponse;
import com.taltevo.rest.wx.WxAuthBindPhoneType;
import com.taltevo.rest.user.user.WxAuthCallBackCommand;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogonActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, RestCallback {

    private ImageView mImageLogo;
    private ImageView mImageClose;
    private TextView mTvRegionCode;
    private EditText mEtPhone;
    private EditText mEtPassword;
    private SubmitButton mBtnSignIn;
    private TextView mTvWxLogon;
    private TextView mTvHangOut;
    private SeePasswordToggleView mSeePasswordToggleView;

    /**
     * True when the screen was opened through fromTourist; it shows the close icon, hides the
     * browse-without-logon entry, and after logon restarts the app from its launch intent instead
     * of opening MainActivity.
     */
    private boolean mIsFormTourist = false;

    private ExplosionField mExplosionField;
    private int mShowPaintedEggshell;
    private View mTopLayout;

    /**
     * Region used for the logon request; seeded from the last saved region in initViews and
     * replaced by the picker result in onActivityResult.
     */
    private RegionCodeDTO mCurrentRegion;

    /**
     * Intent extra set by fromTourist and read back by parseArguments.
     */
    private static final String KEY_FROM_TOURIST = "key_from_tourist";

    /**
     * Posts a LogoffEvent first, then starts this screen with NEW_TASK and CLEAR_TASK so it
     * replaces every activity in the task and becomes the only one.
     */
    public static void actionActivity(Context context) {
        EventBus.getDefault().post(new LogoffEvent());

        Intent intent = new Intent(context, LogonActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * A null context is ignored. The started screen keeps the existing back stack, which is why it
     * can offer a close icon.
     */
    public static void fromTourist(Context context) {
        if (null != context) {
            Intent intent = new Intent(context, LogonActivity.class);
            intent.putExtra(KEY_FROM_TOURIST, true);
            context.startActivity(intent);
        }
    }

    /**
     * Closes this screen when some other flow posts a LogonEvent with state 3, the same state this
     * class posts after its own successful logon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogonEvent(LogonEvent logonEvent) {
        if (null != logonEvent && 3 == logonEvent.state && !isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the permission check so WeChat results can arrive whatever path
        // onCreate takes; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(LogonActivity.this).registerReceiver(mWXShareReceiver, new IntentFilter("com.taltevo.android.fcvcpark.localaction.wx_share_callback"));

        SyncActivityService.startService(LogonActivity.this, "logon");
        PushNotification.getInstance(TaltevoApp.getContext()).cancelNotification();

        // The form is only built once both permission groups are granted; otherwise the request
        // chain in checkPermissionsEnable and onPermissionGranted calls initData later.
        if (!PermissionUtils.hasPermissionForStorage(this) || !PermissionUtils.hasPermissionForPhone(this)) {
            checkPermissionsEnable();
        } else {
            initData();
        }
    }

    /**
     * Requests one permission group at a time, storage before phone state; onPermissionGranted
     * calls back here until both are held.
     */
    private void checkPermissionsEnable() {
        if (!PermissionUtils.hasPermissionForStorage(this)) {
            PermissionUtils.requestPermissions(this,
                    new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
        }else if (!PermissionUtils.hasPermissionForPhone(this)) {
            PermissionUtils.requestPermissions(this,
                    new String[] {Manifest.permission.READ_PHONE_STATE}, PermissionUtils.PERMISSION_REQUEST_CODE_PHONE_STATE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(LogonActivity.this).unregisterReceiver(mWXShareReceiver);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Called per granted group, so both groups are checked again; with both granted the device
        // id is set from the IMEI before the form is built, otherwise the group still missing is
        // requested next.
        if (PermissionUtils.hasPermissionForStorage(this) && PermissionUtils.hasPermissionForPhone(this)) {
            VolleyTrigger.setDeviceId(StaticUtils.getIMEI());
            initData();
        }else {
            checkPermissionsEnable();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // Builds the settings hint from the app name and the text for the denied group.
        String appName = getString(R.string.flavor_app_name);
        String msg = "请在设置-应用-"+appName+ "-权限中开启"+ PermissionUtils.getPermissionText(requestCode) +"权限，以正常使用" + appName + "功能";
        // The phone permission dialog adds why the phone permission is used.
        if(requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_PHONE_STATE) {
            String msgAppend = appName+"使用电话权限确定设备ID，以保证账号登录的安全性。"+appName+"不会拨打其他电话。\n";
            msg = msgAppend + msg;
        }


        new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Cancelling closes the screen, since the form cannot be used without the
                    // permission.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens this app's system details page so the user can grant the
                        // permission by hand, then closes this screen.
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        finish();
                    }
                })
                .create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils gets the result first and calls onPermissionGranted or
        // onPermissionDenied; the framework default runs only when it reports the code as not its
        // own.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Decides what the user sees: a logged-in user goes straight to MainActivity with this
     * intent's data and extras passed along; otherwise a first launch may divert to the guidance
     * screen, and only after that is the logon form built.
     */
    private void initData() {
        if (LocalPreferences.isLoggedIn(this)) {
            MainActivity.actionActivity(LogonActivity.this, getIntent().getData(), getIntent().getExtras());
            finish();
        } else {
            // 第一次打开app展现app引导页
            if (LocalPreferences.getBoolean(LogonActivity.this, "pref_key_first_time_open", true)) {
                try {
                    String[] paths = getAssets().list("guidance");
                    // Guidance is shown only when the assets folder "guidance" has files; this
                    // screen then finishes without touching the first-open flag.
                    if (paths != null && paths.length > 0) {

                        AppGuidanceActivity.actionActivity(LogonActivity.this);
                        finish();
                        return;
                    } else {
                        // With no guidance assets the flag is cleared, so the asset folder is not
                        // listed again on later launches.
                        LocalPreferences.saveBoolean(LogonActivity.this, "pref_key_first_time_open", false);
                    }
                } catch (IOException e) {
                    // An IOException while listing assets is only logged, and the logon form is
                    // shown as if there were no guidance.
                    e.printStackTrace();
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            setContentView(R.layout.activity_account_sign_in);
            // parseArguments must run before initViews, because the view visibility and the
            // listeners depend on mIsFormTourist.
            parseArguments();
            initViews();
            initListeners();


            if (!mIsFormTourist) {
                setConnectMessageClientOnResume(false);
            }
        }
    }

    private void parseArguments() {
        if (null != getIntent()) {
            mIsFormTourist = getIntent().getBooleanExtra(KEY_FROM_TOURIST, false);
        }
    }

    private void initViews() {
        // The explosion effect is attached to the window so toDevOptions can animate any tapped
        // view.
        mExplosionField = ExplosionField.attach2Window(this);

        mTopLayout = findViewById(R.id.top_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pads the top layout by the status bar height so its content is not drawn under the
            // status bar.
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            mTopLayout.setPadding(0, statusBarHeight, 0, 0);
        }

        mImageClose = (ImageView) findViewById(R.id.iv_close);
        mImageClose.setVisibility(mIsFormTourist ? View.VISIBLE : View.GONE);

        mImageLogo = (ImageView) findViewById(R.id.img_logo);
        // The logo drawable is looked up by name at runtime; a result of 0 means no such drawable
        // exists, and the layout's own image stays.
        int imageResourceId = getResources().getIdentifier("ic_account_launcher", "drawable", getPackageName());
        if (0 != imageResourceId) {
            mImageLogo.setImageResource(imageResourceId);
        }

        mTvHangOut = (TextView) findViewById(R.id.tv_hangout);
        mTvHangOut.setVisibility(mIsFormTourist ? View.GONE : View.VISIBLE);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.logon_visitor_next_white_botton);
        drawable = TintUtils.tintDrawable(drawable, getResources().getColor(R.color.logon_text_color));
        // setCompoundDrawables draws nothing for a drawable without bounds, so the tinted icon
        // gets its intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvHangOut.setCompoundDrawables(null, null, drawable, null);

        mTvWxLogon = (TextView) findViewById(R.id.tv_wx_logon);
        // The WeChat entry is shown only when checkWXAvailable passes, so logonByWX is reached
        // only with an installed, recent enough WeChat app.
        mTvWxLogon.setVisibility(checkWXAvailable() ? View.VISIBLE : View.GONE);
        Drawable drawableWx = ContextCompat.getDrawable(this, R.drawable.logon_wechant_white_icon);
        drawableWx = TintUtils.tintDrawable(drawableWx, getResources().getColor(R.color.logon_text_color));
        drawableWx.setBounds(0, 0, drawableWx.getMinimumWidth(), drawableWx.getMinimumHeight());
        mTvWxLogon.setCompoundDrawables(drawableWx, null, null, null);

        mTvRegionCode = (TextView) findViewById(R.id.tv_region_code);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mBtnSignIn = (SubmitButton) findViewById(R.id.btn_sign_in);
        mSeePasswordToggleView = (SeePasswordToggleView) findViewById(R.id.see_password_toggle_view);
        mSeePasswordToggleView.setEditText(mEtPassword);
        getWindow().setBackgroundDrawable(null);

        ((TextView) findViewById(R.id.tv_copyright)).setText(Vendor.copyright());

        // A remembered account is filled in and focus moves to the password field, so a returning
        // user only types the password.
        String name = LocalPreferences.getString(this, "pref_key_last_logon_account", "");
        if (!TextUtils.isEmpty(name)) {
            mEtPhone.setText(name);
            mEtPhone.clearFocus();
            mEtPassword.requestFocus();
        }
        // Falls back to LoginUtils' default region when no region was saved with the last account.
        int regionCode = LocalPreferences.getInt(this, "pref_key_last_logon_account_region", LoginUtils.getRegionCode((Integer) null));
        mCurrentRegion = new RegionCodeDTO();
        mCurrentRegion.setCode(regionCode);
        mTvRegionCode.setText(LoginUtils.getRegionCodeDisplay(mCurrentRegion));
        LoginUtils.configRegionPickerVisible(findViewById(R.id.layout_region_code), findViewById(R.id.iv_phone));

        // Sets the initial submit button state after the remembered account may have been filled
        // in.
        refreshSignUpButtonStatus();
    }

    private void initListeners() {
        setOnClickListener(R.id.iv_close);
        setOnClickListener(R.id.layout_region_code);
        setOnClickListener(R.id.btn_sign_in);
        setOnClickListener(R.id.tv_password_forgetten);
        setOnClickListener(R.id.tv_regist);
        setOnClickListener(R.id.tv_hangout);
        setOnClickListener(R.id.tv_wx_logon);

        mEtPhone.addTextChangedListener(mTextWatcher);
        mEtPassword.addTextChangedListener(mTextWatcher);

        findViewById(R.id.img_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDevOptions(v);
            }
        });
        findViewById(R.id.tv_copyright).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDevOptions(v);
            }
        });
    }

    private void setOnClickListener(int viewId) {
        findViewById(viewId).setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Every action here, even closing the screen, happens only when at least one main page
            // is configured by StandardMainPagerAdapter or MainFragmentPagerAdapter; otherwise a
            // toast is shown and nothing else happens.
            if (StandardMainPagerAdapter.getConfigIndexCount(LogonActivity.this) > 0 ||
                    MainFragmentPagerAdapter.getComboTypes().size() > 0) {
                switch (v.getId()) {
                    case R.id.layout_region_code:
                        ChoiceCountryAndRegionActivity.actionActivityForResult(LogonActivity.this, REQUEST_CODE_REGION);
                        break;
                    case R.id.btn_sign_in:
                        hideSoftInputFromWindow();// 隐藏软键盘
                        // logon runs only after check accepts the input; check shows its own toast
                        // when it rejects.
                        if (check()) {
                            logon();
                        }
                        break;
                    case R.id.tv_regist:
                        SignUpActivity.actionActivity(LogonActivity.this);
                        break;
                    case R.id.tv_password_forgetten:
                        PasswordForgottenActivity.actionActivity(LogonActivity.this);
                        break;
                    case R.id.tv_wx_logon:
                        logonByWX();
                        break;
                    case R.id.iv_close:
                        finish();
                        break;
                    case R.id.tv_hangout:
                        // Opens the main screen without logging in; this screen stays open.
                        MainActivity.actionActivity(LogonActivity.this);
                        break;
                }
            } else {
                ToastManager.show(LogonActivity.this, R.string.toast_empty_index);
            }
        }
    };

    /**
     * Only afterTextChanged is used, so the submit button state follows every edit of either
     * field.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshSignUpButtonStatus();
        }
    };

    /**
     * Request code for the region picker, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_REGION = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the region picker result is handled here; every other request code goes to the base
        // class.
        switch (requestCode) {
            case REQUEST_CODE_REGION:
                if (null != data && RESULT_OK == resultCode) {
                    // The picker returns the chosen region as JSON in "region_json", parsed back
                    // into a RegionCodeDTO; a cancelled pick or missing data leaves the current
                    // region as it was.
                    String json = data.getStringExtra("region_json");
                    mCurrentRegion = GsonHelper.fromJson(json, RegionCodeDTO.class);
                    mTvRegionCode.setText(mCurrentRegion.getRegionCode());
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void toDevOptions(View v) {
        mShowPaintedEggshell++;
        if (mShowPaintedEggshell > 5) {
            mShowPaintedEggshell = 0;
            mExplosionField.explode(v, new ExplosionCallback() {
                @Override
                public void onExplosionEnd() {
                    DeveloperOptionsActivity.action(LogonActivity.this);
                }
            });
        }

    }
    /**
     * The button is put in state 1 only when both fields hold text, else state 0. In debuggable
     * builds the state is left alone so a logon can be tried with an empty password, which
     * fillinPassword then fills.
     */
    private void refreshSignUpButtonStatus() {
        if (!StaticUtils.isDebuggable()) {
            if (mEtPhone != null && !Utils.isNullString(mEtPhone.getText().toString())
                    && mEtPassword != null && !Utils.isNullString(mEtPassword.getText().toString())) {
                mBtnSignIn.updateState(1);
            } else {
                mBtnSignIn.updateState(0);
            }
        }

    }

    /**
     * Checks in order: phone present, then phone format (only for the China region, by the region
     * text shown), then password present. Only the first failing check matters, and the
     * phone-format branch adds no toast here.
     */
    private boolean check() {
        boolean valid = false;

        fillinPassword();

        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(LogonActivity.this, R.string.sign_up_no_phone);
        } else if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString()) && !LoginUtils.checkPhone(mEtPhone)) {

        } else if (TextUtils.isEmpty(mEtPassword.getText())) {
            ToastManager.showToastShort(LogonActivity.this, R.string.sign_in_no_password);
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * Only in debuggable builds: when a phone number is typed but the password is empty, a fixed
     * password is filled in so check can pass.
     */
    private void fillinPassword() {
        if (StaticUtils.isDebuggable()) {
            if (!Utils.isNullString(mEtPhone.getText().toString())
                    && Utils.isNullString(mEtPassword.getText().toString())) {
                mEtPassword.setText("123456");
            }

        }
    }

    /**
     * Only a SHA-256 digest of the password is sent, together with the stored device id and the
     * region from mCurrentRegion. The result comes back through onRestStateChanged and then
     * onRestComplete or onRestError, matched by REST_LOGON.
     */
    private void logon() {
        LogonCommand logonCommand = new LogonCommand();
        logonCommand.setUserIdentifier(mEtPhone.getText().toString());
        logonCommand.setPassword(EncryptUtils.digestSHA256(mEtPassword.getText().toString()));
        logonCommand.setDeviceIdentifier(LocalPreferences.getDeviceID(this));
        logonCommand.setNamespaceId(999918);
        logonCommand.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion));
        LogonRequest logonRequest = new LogonRequest(this, logonCommand);
        logonRequest.setRestCallback(LogonActivity.this);
        logonRequest.setId(REST_LOGON);
        // When call() returns null, executeRequest receives null; otherwise the request is marked
        // to ignore history before it runs.
        executeRequest(logonRequest.call() == null ? null : logonRequest.call().setIgnoreHistory(true));
    }

    private boolean checkWXAvailable() {
        IWXAPI wxapi = WXApi.getInstance(LogonActivity.this);
        // WeChat logon needs the SDK instance, the WeChat app installed, and a supported API level
        // no lower than the SDK's MIN_SDK_INT.
        return null != wxapi && wxapi.isWXAppInstalled() && wxapi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT;
    }

    /**
     * Starts WeChat authorization and returns at once; this class reads the outcome from the local
     * broadcast handled by mWXShareReceiver.
     */
    private void logonByWX() {
        IWXAPI wxapi = WXApi.getInstance(LogonActivity.this);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_sample";
        wxapi.sendReq(req);
    }

    private BroadcastReceiver mWXShareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Ignored until initViews has run, since the view is needed to post the delayed work.
            if (null == mTvWxLogon)
                return;

            mTvWxLogon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The outcome is handled only if the screen is still in the foreground after
                    // the 100 ms delay; a result that arrives while another screen is on top is
                    // dropped.
                    if (intent != null && !TextUtils.isEmpty(intent.getAction()) && intent.getAction().equals("com.taltevo.android.fcvcpark.localaction.wx_share_callback") && isForeground()) {
                        // A broadcast with no error code counts as a user cancel.
                        int result = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_USER_CANCEL);
                        switch (result) {
                            case BaseResp.ErrCode.ERR_OK:
                                // On success the token from the broadcast is passed on to the
                                // server in wxAuth.
                                String token = intent.getStringExtra("_wxapi_sendauth_resp_token");
                                wxAuth(token);
                                break;
                            case BaseResp.ErrCode.ERR_AUTH_DENIED://授权失败
                                ToastManager.show(LogonActivity.this, "授权失败");
                                break;
                            case BaseResp.ErrCode.ERR_USER_CANCEL://授权取消
                                ToastManager.show(LogonActivity.this, "授权取消");
                                break;
                            default:
                                ToastManager.show(LogonActivity.this, "授权失败");
                                break;
                        }
                    }
                }
            }, 100);
        }
    };

    /**
     * Sends the WeChat token with the app id and secret from StaticUtils; the reply is handled in
     * onRestComplete under REST_WX_AUTH and returns the phone-binding state.
     */
    private void wxAuth(String token) {
        WxAuthCallBackCommand command = new WxAuthCallBackCommand();
        command.setCode(token);
        command.setNamespaceId(999918);
        command.setAppId(StaticUtils.getAppIdWechat());
        command.setSecret(StaticUtils.getAppSecret());

        WxAuthCallbackByAppRequest wxAuthCallbackByAppRequest = new WxAuthCallbackByAppRequest(LogonActivity.this, command);
        wxAuthCallbackByAppRequest.setRestCallback(LogonActivity.this);
        wxAuthCallbackByAppRequest.setId(REST_WX_AUTH);
        executeRequest(wxAuthCallbackByAppRequest.call());
    }

    /**
     * Ids that tell the two requests apart in the RestCallback methods.
     */
    private static final int REST_LOGON = 1;
    private static final int REST_WX_AUTH = 2;

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_LOGON:
                // The logon counts as successful only if LocalPreferences reports a logged-in
                // state once the request completes; otherwise a failure toast is shown and the
                // form stays.
                if (LocalPreferences.isLoggedIn(LogonActivity.this)) {
                    mBtnSignIn.updateState(1);
                    // Tells other screens listening for LogonEvent that the logon finished;
                    // onLogonEvent here closes any other open logon screen.
                    EventBus.getDefault().post(new LogonEvent(3));

                    if (mIsFormTourist) {
                        // From the tourist path the app restarts from its launch intent with
                        // CLEAR_TASK, which removes this screen with the rest of the task.
                        Intent intent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        MainActivity.actionByLogon(LogonActivity.this);
                        finish();
                    }
                } else {
                    ToastManager.show(LogonActivity.this, R.string.sign_in_failed);
                }
                break;

            case REST_WX_AUTH:
                ToastManager.show(LogonActivity.this, R.string.wx_auth_suc);
                // Sets this flag whenever WeChat authorization comes back, whether or not the
                // account is bound.
                LocalPreferences.saveBoolean(this, "pref_key_initial_sync_failed", true);
                // The response is cast to the bind-check type; this branch expects the WeChat
                // request to return a CheckWxAuthIsBindPhoneRestResponse.
                CheckWxAuthIsBindPhoneResponse restResponse = ((CheckWxAuthIsBindPhoneRestResponse) response).getResponse();
                // A bound account then follows the same success path as the phone logon; an
                // unbound one goes to BindPhoneActivity with the returned uid and the tourist
                // flag, and this screen stays open.
                if (WxAuthBindPhoneType.fromCode(restResponse.getBindType()) == WxAuthBindPhoneType.BIND) {
                    if (LocalPreferences.isLoggedIn(LogonActivity.this)) {
                        EventBus.getDefault().post(new LogonEvent(3));
                        if (mIsFormTourist) {
                            Intent intent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            MainActivity.actionByLogon(LogonActivity.this);
                            finish();
                        }
                    } else {
                        ToastManager.show(LogonActivity.this, R.string.sign_in_failed);
                    }
                } else {
                    BindPhoneActivity.actionActivity(LogonActivity.this, restResponse.getUid(), mIsFormTourist);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // For both requests the login state is cleared with offLine; the error is still reported
        // as not handled here so it can be handled further up.
        boolean handled = true;
        switch (request.getId()) {
            case REST_LOGON:
                LocalPreferences.offLine(LogonActivity.this);
                // Puts the submit button back in state 1 so the user can retry after a failed
                // logon.
                mBtnSignIn.updateState(1);
                handled = false;
                break;
            case REST_WX_AUTH:
                LocalPreferences.offLine(LogonActivity.this);
                handled = false;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The phone logon shows progress in the submit button, state 2 while running and state 1
        // after; WeChat authorization uses a progress dialog instead.
        if (request.getId() == REST_LOGON) {
            switch (state) {
                case RUNNING:
                    mBtnSignIn.updateState(2);
                    break;
                case IDEL:
                case QUIT:
                case DONE:
                    mBtnSignIn.updateState(1);
                    break;
                default:
                    break;
            }
        } else if (request.getId() == REST_WX_AUTH) {
            switch (state) {
                case RUNNING:
                    showProgress(getString(R.string.get_wx_auth));
                    break;
                case IDEL:
                case QUIT:
                case DONE:
                    hideProgressDialog();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The EXIT authorization event is posted on every back press, before the default back
        // handling, which is skipped if the screen is already finishing.
        EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.EXIT.code));
        if (!isFinishing()) {
            super.onBackPressed();
        }
    }

}
