/*
 * Shows a pager of guide images read from the "guidance" assets folder, then reveals a logon panel
 * once the last page is reached. If that folder yields no images, the screen hands off to
 * LogonActivity and finishes without building any views. The panel supports three paths. Phone and
 * password logon goes through LogonRequest. WX logon goes out through the SDK, and its answer
 * comes back as a local broadcast that triggers a server request. A guest button opens
 * MainActivity. Both requests report back through the RestCallback methods below, matched by
 * request id, and a successful logon posts LogonEvent(3), opens MainActivity and finishes.
 */
package com.taltevo.android.vendor.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.DeveloperOptionsActivity;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.sdk.thirdparty.WXApi;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.explosionfield.ExplosionCallback;
import com.taltevo.android.sdk.widget.explosionfield.ExplosionField;
import com.taltevo.android.support.common.Vendor;
import com.taltevo.android.tools.EncryptUtils;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.account.BindPhoneActivity;
import com.taltevo.android.user.account.ChoiceCountryAndRegionActivity;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.user.account.PasswordForgottenActivity;
import com.taltevo.android.user.account.SignUpActivity;
import com.taltevo.android.user.account.rest.WxAuthCallbackByAppRequest;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;
import com.taltevo.android.vendor.main.adapter.MainFragmentPagerAdapter;
import com.taltevo.android.vendor.main.adapter.StandardMainPagerAdapter;
import com.taltevo.android.volley.AuthorizationState;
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
import java.io.InputStream;

import org.apache.commons.lang.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own RestCallback for both requests it sends, so the ids REST_LOGON and
 * REST_WX_AUTH are the only way the three callback methods tell the two requests apart.
 */
public class AppGuidanceActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Every file in this asset subfolder becomes one guide page, in the order AssetManager.list
     * returns the names.
     */
    public static final String ASSETS_GUIDANCE_DIR = "guidance";
    private static final int REST_LOGON = 1;
    private static final int REST_WX_AUTH = 2;
    /**
     * Passed to ChoiceCountryAndRegionActivity and matched again in onActivityResult to pick up
     * the chosen region.
     */
    private static final int REQUEST_CODE_REGION = 101;
    private ImageView imgLogo;
    private SubmitButton mBtnSignIn;

    private EditText mEtPhone, mEtPassword;
    private SeePasswordToggleView mSeePasswordToggleView;
    private TextView mTvRegionCode, mTvWxLogon;
    private View layoutOptions;
    private ViewPager mPager;

    private int mShowPaintedEggshell;
    private RegionCodeDTO mCurrentRegion;
    private boolean resume = false;

    private MyPagerAdapter mAdapter;
    /**
     * Stays null when the assets folder cannot be listed or is empty, which onCreate treats the
     * same as a zero-length array.
     */
    private BitmapDrawable[] mIds;
    /**
     * Attached to the window in initViews and used only by toDevOptions for the animation that
     * leads to developer options.
     */
    private ExplosionField explosionField;

    public static void actionActivity(Activity activity) {
        Intent intent = new Intent(activity, AppGuidanceActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Closes this screen whenever a LogonEvent with state 3 arrives, which is the same state this
     * class posts after its own successful logon, so a logon finished on another screen also
     * dismisses the guide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogonEvent(LogonEvent event){
        if(event != null && 3 == event.state){
            if(!isFinishing()){
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the early-finish branch, so the unconditional unregister in onDestroy
        // always has a matching registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(mWXShareReceiver,
                new IntentFilter("com.taltevo.android.fcvcpark.localaction.wx_share_callback"));

        // The first page starts with a translucent navigation bar; onPageSelected clears the flag
        // on the last page and adds it back on the others.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setContentView(R.layout.activity_app_guidance);

        // 第一次打开以后就要置为false
        LocalPreferences.saveBoolean(this, "pref_key_first_time_open", false);

        // ArrayUtils.isEmpty is true for both a null and an empty array, so a missing folder and
        // an empty folder both take the redirect path, leaving every view field null.
        loadDataFromAsserts();
        if (ArrayUtils.isEmpty(mIds)) {
            LogonActivity.actionActivity(this);
            finish();
        } else {
            initViews();
            initListeners();
        }
    }



    @Override
    public void onBackPressed() {
        // Tells EventBus subscribers that the user is leaving without authenticating before the
        // default back handling closes the activity.
        EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.EXIT.code));
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These fields are null when onCreate took the redirect path, hence the checks.
        if (null != mEtPhone) {
            mEtPhone.clearFocus();
        }
        if (null != mEtPassword) {
            mEtPassword.clearFocus();
        }
        resume = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mWXShareReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results return here for every request code, so super.onActivityResult only ever
        // sees RESULT_OK results.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_REGION: {
                if (data != null) {
                    // The picker returns the region as JSON under "region_json"; the parsed object
                    // feeds LoginUtils.getRegionCode in logon, and its code text is what check()
                    // reads back from mTvRegionCode.
                    String json = data.getStringExtra("region_json");
                    mCurrentRegion = GsonHelper.fromJson(json, RegionCodeDTO.class);
                    mTvRegionCode.setText(mCurrentRegion.getRegionCode());
                }
            }
            break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Builds one page per entry of mIds by inflating a fresh view each time; the view itself
     * serves as the page key, so isViewFromObject is a plain identity test and destroyItem simply
     * detaches it.
     */
    class MyPagerAdapter extends PagerAdapter {
        private Context context;

        public MyPagerAdapter(Context context) {
            this.context = context;
        }


        @Override
        public int getCount() {
            // Reads the outer mIds directly, so the adapter is only set after loadDataFromAsserts
            // has filled the array, which initViews guarantees.
            return mIds.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(context, R.layout.pager_item_app_guidance, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.pager_item);
            BitmapDrawable bitmapDrawable = mIds[position];
            imageView.setImageBitmap(bitmapDrawable.getBitmap());

            view.setTag(bitmapDrawable);
            container.addView(view);
            return view;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Binds the logon panel, adds tinted icons to the guest and WX entries, decides whether the
     * panel starts visible, and attaches the pager adapter.
     */
    private void initViews() {
        mPager = (ViewPager) findViewById(R.id.pager);

        imgLogo = (ImageView)findViewById(R.id.img_logo);
        // Looks the drawable up by name at run time; getIdentifier returns 0 when no such resource
        // exists, in which case the logo keeps its layout default.
        int id = getResources().getIdentifier("ic_account_launcher", "drawable", getPackageName());
        if(0 != id)
            imgLogo.setImageResource(id);

        layoutOptions = findViewById(R.id.layout_options);
        // The panel starts hidden, and options() later reveals it with a fade.
        layoutOptions.setVisibility(View.GONE);
        mTvRegionCode = (TextView) findViewById(R.id.tv_region_code);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtPassword = (EditText) findViewById(R.id.et_password);

        mSeePasswordToggleView = (SeePasswordToggleView) findViewById(R.id.see_password_toggle_view);
        mSeePasswordToggleView.setEditText(mEtPassword);

        mBtnSignIn = (SubmitButton) findViewById(R.id.btn_sign_in);

        TextView tvCopyright = (TextView) findViewById(R.id.tv_copyright);
        tvCopyright.setText(Vendor.copyright());

        TextView tv_hangout = (TextView) findViewById(R.id.tv_hangout);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.logon_visitor_next_white_botton);
        drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(this, R.color.logon_text_color));
        //Must set bounds!
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws the drawable with its current bounds, unlike the
        // IntrinsicBounds variant, so without the setBounds call above the icon would have zero
        // size.
        tv_hangout.setCompoundDrawables(null, null, drawable, null);

        mTvWxLogon = (TextView)findViewById(R.id.tv_wx_logon);
        // The WX entry is shown only when checkWXAvailable passes, so logonByWX is only reachable
        // in that case.
        mTvWxLogon.setVisibility(checkWXAvailable() ? View.VISIBLE : View.GONE);
        Drawable drawable1 = ContextCompat.getDrawable(this, R.drawable.logon_wechant_white_icon);
        drawable1 = TintUtils.tintDrawable(drawable1, ContextCompat.getColor(this, R.color.logon_text_color));
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mTvWxLogon.setCompoundDrawables(drawable1, null, null, null);

        // With a single image the only page is already the last one, and onPageSelected never
        // fires for it, so the panel is shown at once. With three images it stays hidden until
        // page index 2 is selected.
        if (mIds.length > 1) {
            options(false);
        } else {
            options(true);
        }
        mAdapter = new MyPagerAdapter(this);
        mPager.setAdapter(mAdapter);

        explosionField = ExplosionField.attach2Window(this);

        LoginUtils.configRegionPickerVisible(findViewById(R.id.layout_region_code), findViewById(R.id.iv_phone));
        // Sets the initial button state before any typing; with both fields empty the button gets
        // state 0 in non-debuggable builds.
        refreshSignUpButtonStatus();
    }

    /**
     * Every clickable id shares mMildClickListener, which dispatches on the view id, and both text
     * fields share one watcher.
     */
    private void initListeners() {
        setOnClickListener(R.id.img_logo);
        setOnClickListener(R.id.tv_region_code);
        setOnClickListener(R.id.btn_sign_in);
        setOnClickListener(R.id.tv_password_forgetten);
        setOnClickListener(R.id.tv_regist);
        setOnClickListener(R.id.tv_copyright);
        setOnClickListener(R.id.tv_hangout);
        setOnClickListener(R.id.tv_wx_logon);

        mEtPhone.addTextChangedListener(mTextWatcher);
        mEtPassword.addTextChangedListener(mTextWatcher);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example with four images: selecting position 3 shows the panel and makes the
                // navigation bar opaque; swiping back to position 2 hides the panel and restores
                // translucency.
                if (position == mIds.length - 1) {
                    options(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    }
                } else {
                    options(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            // Every click is refused with a toast when neither the standard index config nor the
            // combo types list has any entries, and that includes the developer-option taps.
            boolean enable = StandardMainPagerAdapter.getConfigIndexCount(AppGuidanceActivity.this) > 0 ||
                    MainFragmentPagerAdapter.getComboTypes().size() > 0;
            if (!enable) {
                ToastManager.show(AppGuidanceActivity.this, R.string.toast_empty_index);
                return;
            }

            switch (v.getId()) {
                case R.id.img_logo:
                case R.id.tv_copyright:
                    toDevOptions(v);
                    break;
                case R.id.tv_region_code:
                    ChoiceCountryAndRegionActivity.actionActivityForResult(AppGuidanceActivity.this, REQUEST_CODE_REGION);
                    break;
                case R.id.btn_sign_in:
                    // The keyboard is hidden only when there is a focused view with a window
                    // token, so hideSoftInputFromWindow is never handed a missing token.
                    if (check()) {
                        //hide keyboard
                        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }

                        logon();
                    }
                    break;
                case R.id.tv_regist:
                    SignUpActivity.actionActivity(AppGuidanceActivity.this);
                    break;
                case R.id.tv_password_forgetten:
                    PasswordForgottenActivity.actionActivity(AppGuidanceActivity.this);
                    break;
                case R.id.tv_wx_logon:
                    logonByWX();
                    break;
                case R.id.tv_hangout:
                    // The guest path opens MainActivity but leaves this screen in the back stack.
                    MainActivity.actionActivity(AppGuidanceActivity.this);
                    break;
            }
        }
    };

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
     * Each id passed here must exist in activity_app_guidance, because the found view is used
     * without a null check.
     */
    private void setOnClickListener(@IdRes int viewId) {
        View view = findViewById(viewId);
        view.setOnClickListener(mMildClickListener);
    }

    /**
     * Debuggable builds skip this entirely, so the button keeps whatever state it already has.
     * Otherwise it gets state 1 when both fields are non-empty according to Utils.isNullString,
     * and 0 when either is empty. State 1 is also what the REST callbacks restore, and 2 is set
     * while logon runs.
     */
    private void refreshSignUpButtonStatus() {
        if (!StaticUtils.isDebuggable()) {
            boolean enable = null != mEtPhone && !Utils.isNullString(mEtPhone.getText().toString())
                    && null != mEtPassword && !Utils.isNullString(mEtPassword.getText().toString());
            if (enable) {
                mBtnSignIn.updateState(1);
            } else {
                mBtnSignIn.updateState(0);
            }
        }
    }

    /**
     * Each tap increments the counter; the sixth tap (count 6, the first above 5) resets it to 0
     * and explodes the tapped view, and developer options open only when the animation reports its
     * end.
     */
    private void toDevOptions(View viewPaint) {
        mShowPaintedEggshell++;
        if (mShowPaintedEggshell > 5) {
            mShowPaintedEggshell = 0;
            explosionField.explode(viewPaint, new ExplosionCallback() {
                @Override
                public void onExplosionEnd() {
                    DeveloperOptionsActivity.action(AppGuidanceActivity.this);
                }
            });
        }
    }

    /**
     * An IOException from list() leaves mIds untouched, which stays null and sends onCreate down
     * the redirect path.
     */
    private void loadDataFromAsserts() {

        try {
            String[] imgurl = getAssets().list(ASSETS_GUIDANCE_DIR);
            if (ArrayUtils.isNotEmpty(imgurl)) {
                int length = imgurl.length;
                BitmapDrawable[] bitmapDrawables = new BitmapDrawable[length];
                for (int i = 0; i < length; i++) {
                    BitmapDrawable drawable = getDrawable(ASSETS_GUIDANCE_DIR + "/" + imgurl[i]);
                    bitmapDrawables[i] = drawable;
                }
                mIds = bitmapDrawables;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens one asset file and decodes it into a BitmapDrawable, closing the stream in finally
     * whether or not decoding worked; it returns null when open throws.
     */
    private BitmapDrawable getDrawable(String filename) {
        InputStream is = null;
        BitmapDrawable bitmapDrawable = null;
        try {
            is = getAssets().open(filename);
            // This constructor decodes the whole stream immediately, which is why the stream can
            // be closed straight after.
            bitmapDrawable = new BitmapDrawable(getResources(), is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmapDrawable;
    }


    /**
     * A show is posted on the main looper and fades the panel in after 300 ms, while a hide takes
     * effect immediately.
     */
    private void options(boolean show) {
        if (show) {
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation animation = AnimationUtils.loadAnimation(AppGuidanceActivity.this, R.anim.fade_in);
                    layoutOptions.setAnimation(animation);
                    layoutOptions.setVisibility(View.VISIBLE);
                }
            }, 300);
        } else {
            layoutOptions.setVisibility(View.GONE);
        }
    }

    /**
     * Reports WX as available only when the SDK instance exists, the app is installed, and its
     * supported API level is at least the SDK's MIN_SDK_INT.
     */
    private boolean checkWXAvailable() {
        IWXAPI api = WXApi.getInstance(this);
        return api != null && api.isWXAppInstalled() && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT;
    }

    /**
     * The result of this request does not come back here; the SDK callback side delivers it later
     * as a local broadcast that mWXShareReceiver handles.
     */
    private void logonByWX() {
        IWXAPI api = WXApi.getInstance(this);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_sample";
        api.sendReq(req);
    }

    /**
     * Defers handling by 100 ms through the WX button's handler, then drops the intent unless it
     * has the expected action and the activity is in the foreground. On the redirect path
     * mTvWxLogon is null, so broadcasts are ignored there.
     */
    private BroadcastReceiver mWXShareReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (mTvWxLogon != null) {
                mTvWxLogon.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (intent == null ||
                                TextUtils.isEmpty(intent.getAction()) ||
                                !"com.taltevo.android.fcvcpark.localaction.wx_share_callback".equals(intent.getAction()) ||
                                !isForeground()) {
                            return;
                        }

                        // The -2 default equals BaseResp.ErrCode.ERR_USER_CANCEL, so an intent
                        // without this extra shows the cancel toast.
                        int errCode =intent.getIntExtra("_wxapi_baseresp_errcode", -2);
                        switch (errCode) {
                            case BaseResp.ErrCode.ERR_OK:
                                // Only a successful response carries the auth code, which wxAuth
                                // sends to the server in exchange for a logon.
                                String code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                                wxAuth(code);
                                break;
                            // A denied authorization and any unrecognised error code share the
                            // same failure toast; only a user cancel gets its own message.
                            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                                ToastManager.show(AppGuidanceActivity.this, "授权失败");
                                break;
                            case BaseResp.ErrCode.ERR_USER_CANCEL:
                                ToastManager.show(AppGuidanceActivity.this, "授权取消");
                                break;
                            default:
                                ToastManager.show(AppGuidanceActivity.this, "授权失败");
                                break;
                        }
                    }
                }, 100);
            }
        }
    };

    /**
     * Only in debuggable builds: when a phone number is entered and the password is empty, a fixed
     * password is filled in so that check() passes.
     */
    private void fillinPassword() {
        if (StaticUtils.isDebuggable() && !Utils.isNullString(mEtPhone.getText().toString()) &&
                Utils.isNullString(mEtPassword.getText().toString())) {
            mEtPassword.setText("123456");
        }
    }

    /**
     * The checks run in order: the debug autofill, then a required phone number, then a phone
     * format check only when the region text is a China region, then a required password. The
     * first failure stops the chain.
     */
    private boolean check() {
        fillinPassword();
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return false;
        }

        String regionCode = mTvRegionCode.getText().toString();
        if (LoginUtils.isChinaRegion(regionCode) && !LoginUtils.checkPhone(mEtPhone)) {
            return false;
        }

        if (TextUtils.isEmpty(mEtPassword.getText())) {
            ToastManager.showToastShort(this, R.string.sign_in_no_password);
            return false;
        }

        return true;
    }

    private void logon() {
        LogonCommand cmd = new LogonCommand();
        cmd.setUserIdentifier(mEtPhone.getText().toString());
        // The password is hashed with SHA-256 on the device, so the command carries the digest
        // rather than the typed text.
        cmd.setPassword(EncryptUtils.digestSHA256(mEtPassword.getText().toString()));
        cmd.setDeviceIdentifier(LocalPreferences.getDeviceID(this));
        // wxAuth sets the same namespace id, so the two requests stay in the same namespace only
        // while both values match.
        cmd.setNamespaceId(999918);
        cmd.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion));

        LogonRequest request = new LogonRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REST_LOGON);
        // The outcome comes back through onRestComplete, onRestError and onRestStateChanged, with
        // REST_LOGON as the key.
        executeRequest(request.call());
    }

    private void wxAuth(String code) {
        WxAuthCallBackCommand cmd = new WxAuthCallBackCommand();
        cmd.setCode(code);
        cmd.setNamespaceId(999918);

        cmd.setAppId(StaticUtils.getAppIdWechat());
        cmd.setSecret(StaticUtils.getAppSecret());
        WxAuthCallbackByAppRequest request = new WxAuthCallbackByAppRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REST_WX_AUTH);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_LOGON:
                if (!LocalPreferences.isLoggedIn(this)) {
                    ToastManager.show(this, R.string.sign_in_failed);
                    return true;/* resolve handle response manually */
                }
                //登录成功更新用户信息
                EventBus.getDefault().post(new LogonEvent(3));
                // The button is put back in state 1 before this screen finishes.
                mBtnSignIn.updateState(1);
                MainActivity.actionByLogon(this);
                finish();
                break;
            case REST_WX_AUTH:
                ToastManager.show(this, R.string.wx_auth_suc);
                // The initial-sync-failed flag is set to true on every WX auth success, before the
                // bind type is checked.
                LocalPreferences.saveBoolean(this, "pref_key_initial_sync_failed", true);
                // The cast assumes the REST_WX_AUTH request always yields a
                // CheckWxAuthIsBindPhoneRestResponse, and its bind type decides the branch below.
                CheckWxAuthIsBindPhoneRestResponse bindPhoneResponse = (CheckWxAuthIsBindPhoneRestResponse) response;
                CheckWxAuthIsBindPhoneResponse checkWxAuthIsBindPhoneResponse = bindPhoneResponse.getResponse();
                WxAuthBindPhoneType bindPhoneType = WxAuthBindPhoneType.fromCode(checkWxAuthIsBindPhoneResponse.getBindType());
                // BIND follows the same path as a password logon. Any other type opens
                // BindPhoneActivity with the returned uid and keeps this screen open.
                if (WxAuthBindPhoneType.BIND == bindPhoneType) {
                    if (!LocalPreferences.isLoggedIn(this)) {
                        ToastManager.show(this, R.string.sign_in_failed);
                        return true;/* resolve handle response manually */
                    }
                    //登录成功更新用户信息
                    EventBus.getDefault().post(new LogonEvent(3));
                    MainActivity.actionByLogon(this);
                    finish();
                } else {
                    BindPhoneActivity.actionActivity(this, checkWxAuthIsBindPhoneResponse.getUid(), false);
                }
                break;

            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        switch (request.getId()) {
            case REST_LOGON:
                LocalPreferences.offLine(this);
                mBtnSignIn.updateState(1);
                break;
            case REST_WX_AUTH:
                LocalPreferences.offLine(this);
                break;
            default:
                break;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (request.getId() == REST_LOGON) {
            switch (state) {
                case IDEL:
                    mBtnSignIn.updateState(1);
                    break;
                case RUNNING:
                    mBtnSignIn.updateState(2);
                    break;
                case DONE:
                case QUIT:
                    mBtnSignIn.updateState(1);
                    break;
            }
        } else if (request.getId() == REST_WX_AUTH) {
            switch (state) {
                case IDEL:
                    hideProgressDialog();
                    break;
                case RUNNING:
                    showProgress(getString(R.string.get_wx_auth));
                    break;
                case DONE:
                case QUIT:
                    hideProgressDialog();
                    break;
            }
        }
    }

}
