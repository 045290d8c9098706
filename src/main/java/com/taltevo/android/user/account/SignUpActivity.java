/*
 * Drives phone-number sign-up in three server steps: request a verification code (which starts a
 * sign-up), optionally resend it, then verify the code with a SHA-256 digest of the password and
 * log on. Clicks go through one MildClickListener that branches on view id, and every request
 * reports back through the RestCallback methods, which tell requests apart by their id constants.
 * A 60-second countdown, driven by startTime and a Handler that re-posts itself every 500 ms,
 * locks the region and phone fields while a code is pending. isVcodeRetry and the cached region
 * and phone decide whether the next code tap resends the code or starts a fresh sign-up.
 */
package com.taltevo.android.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.AppAgreementsRequest;
import com.taltevo.android.rest.user.ResendVerificationCodeByAppKeyRequest;
import com.taltevo.android.rest.user.SignUpByAppKeyRequest;
import com.taltevo.android.rest.user.VerifyAndLogonRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.EncryptUtils;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.GetAppAgreementCommand;
import com.taltevo.rest.user.user.ResendVerificationCodeCommand;
import com.taltevo.rest.user.SignupCommandByAppKey;
import com.taltevo.rest.user.VerifyAndLogonCommand;

import org.greenrobot.eventbus.EventBus;

public class SignUpActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Request code for the region picker; onActivityResult matches on it to read the chosen region
     * back.
     */
    private static final int REQUEST_CODE_REGION = 101;
    /**
     * Ids set on each outgoing request so the RestCallback methods can tell sign-up (1), verify
     * (2), resend (3) and agreement (4) responses apart.
     */
    private static final int REST_SIGN_UP = 0x01;
    private static final int REST_VERIFY = REST_SIGN_UP + 1;
    private static final int REST_RESEND_VCODE = REST_SIGN_UP + 2;
    private static final int REST_APP_AGREEMENT = REST_SIGN_UP + 3;

    private View mTopLayout;
    private View mLayoutRegionCode;
    private TextView mTvRegionCode;
    private EditText mEtPhone;
    private EditText mEtVCode;
    private EditText mEtPassword;
    private ImageView mIvEditPhone;
    private Button mBtnVcodeTrigger;

    /**
     * Set once a sign-up or resend request has been sent, and cleared when sign-up fails or
     * returns an empty token. When set, the code button shows the retry hint and a tap may resend
     * instead of signing up again.
     */
    private volatile boolean isVcodeRetry = false;
    private RegionCodeDTO mCurrentRegion;
    //缓存获取验证码的地区和电话，若地区和电话相对上次改变可再次获取验证码，否则不应该重复获取
    private int mRegionToGetVCode = 0;
    private String mPhoneToGetVCode = "";
    private SubmitButton mBtnSignUp;
    /**
     * Text for the code button once the countdown ends; the edit-phone tap switches it to the
     * plain "get" hint, and each countdown tick switches it back to the retry hint.
     */
    private int mRetryHintResId = R.string.vcode_retry;

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_region_code:
                    ChoiceCountryAndRegionActivity.actionActivityForResult(SignUpActivity.this, REQUEST_CODE_REGION);
                    break;
                // The China-region phone check runs first; an invalid number stops here without
                // touching the token or the timer.
                case R.id.btn_vcode_triggle:
                    if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString()) && !LoginUtils.checkPhone(mEtPhone))
                        break;
                    // Resends only if a code was already requested for exactly this region and
                    // phone. Otherwise the stored token is cleared first, so commit() refuses to
                    // verify until the new sign-up has gone through.
                    if (isVcodeRetry && !isRegionOrPhoneModified()) {
                        resendVerificationCode();
                    } else {
                        LocalPreferences.saveToken(SignUpActivity.this, "");
                        signUp();
                    }
                    break;
                case R.id.btn_sign_up:
                    commit();
                    break;
                case R.id.iv_edit_phone:
                    //结束倒计时，使电话号码可重新编辑
                    startTime -= TIME_LIMT;
                    // Set before updateButtonState so its expired branch shows the "get" hint
                    // rather than the retry hint.
                    mRetryHintResId = R.string.vcode_get;
                    updateButtonState();
                    mEtPhone.requestFocus();
                    mEtPhone.setSelection(mEtPhone.length());
                    break;
                case R.id.imagebutton_back:
                    finish();
                    break;
                case R.id.tv_protocol:
                    getAgreements();
                    break;
            }
        }
    };

    /**
     * Countdown length in milliseconds, 60,000.
     */
    private static final long TIME_LIMT = 60 * 1000;
    private long startTime;
    Handler timeHandler = new Handler();
    /**
     * Each run calls updateButtonState, which posts this runnable again while time is left, so it
     * ticks every 500 ms until the countdown ends.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            updateButtonState();
        }
    };
    /**
     * Shared by the code and password fields; any edit re-checks whether all three inputs are
     * filled so the sign-up button's state can change.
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
    private SeePasswordToggleView mSeePasswordToggleView;
    private TextView mTvProtocal;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, SignUpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later, the translucent navigation flag is cleared so the layout does not
        // draw under the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_sign_up);
        // Calls LocalPreferences.offLine before any view is set up.
        LocalPreferences.offLine(this);
        initViews();
        // Must follow initViews, since it attaches watchers to the EditText fields that initViews
        // looks up.
        initListeners();
    }

    private void initViews() {
        mTopLayout = findViewById(R.id.top_layout);
        // Top padding equal to the status bar height keeps the top layout clear of the status bar.
        mTopLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        mLayoutRegionCode = findViewById(R.id.layout_region_code);
        mTvRegionCode = (TextView) findViewById(R.id.tv_region_code);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtVCode = (EditText) findViewById(R.id.et_vcode);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mIvEditPhone = (ImageView) findViewById(R.id.iv_edit_phone);
        mBtnVcodeTrigger = (Button) findViewById(R.id.btn_vcode_triggle);
        mBtnSignUp = (SubmitButton) findViewById(R.id.btn_sign_up);
        mSeePasswordToggleView = (SeePasswordToggleView) findViewById(R.id.see_password_toggle_view);
        mSeePasswordToggleView.setEditText(mEtPassword);

        initProtocal();

        LoginUtils.configRegionPickerVisible(findViewById(R.id.layout_region_code), findViewById(R.id.iv_phone));
        // Sets both buttons' starting state from the fields, which are empty on a fresh screen.
        refreshVCodeButtonStatus();
        refreshSignUpButtonStatus();
    }

    /**
     * Builds the agreement text from an HTML string resource, then swaps each link span for a
     * ProtocolUrlSpan. Tapping a link therefore fetches the agreement URL from the server through
     * getAgreements instead of opening the href in the resource.
     */
    private void initProtocal() {
        mTvProtocal = (TextView) findViewById(R.id.tv_protocol);
        mTvProtocal.setText(Html.fromHtml(getString(R.string.sign_up_checkbox_contract, getString(R.string.flavor_vi))));
        mTvProtocal.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the default press tint on a tapped link.
        mTvProtocal.setHighlightColor(getResources().getColor(android.R.color.transparent));
        CharSequence text = mTvProtocal.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) mTvProtocal.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // clearSpans removes every span, styling included, so only the ProtocolUrlSpans added
            // below stay on the text.
            style.clearSpans();

            for (URLSpan urlSpan : urls) {
                ProtocolUrlSpan protocolUrlSpan = new ProtocolUrlSpan();
                // Each new span covers the same character range as the URLSpan it replaces.
                style.setSpan(protocolUrlSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mTvProtocal.setText(style);
        }
    }

    private void initListeners() {
        setOnClickListener(R.id.imagebutton_back);
        setOnClickListener(R.id.iv_edit_phone);
        setOnClickListener(R.id.layout_region_code);
        setOnClickListener(R.id.btn_vcode_triggle);
        setOnClickListener(R.id.btn_sign_up);
        // Phone edits refresh both buttons: the code button needs only the phone, while the
        // sign-up button needs all three fields.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshVCodeButtonStatus();
                refreshSignUpButtonStatus();
            }
        });
        mEtVCode.addTextChangedListener(mTextWatcher);
        mEtPassword.addTextChangedListener(mTextWatcher);
    }

    private void setOnClickListener(int id) {
        View v = findViewById(id);
        v.setOnClickListener(mMildClickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REGION:
                    if (data != null) {
                        // The picker returns the region as JSON under "region_json"; it becomes
                        // the region used by every later request and by the change check.
                        mCurrentRegion =
                                GsonHelper.fromJson(data.getStringExtra("region_json"),
                                        RegionCodeDTO.class);
                        mTvRegionCode.setText(mCurrentRegion.getRegionCode());
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * Enables the code button only when the phone field is non-empty; a null field counts as
     * empty.
     */
    private void refreshVCodeButtonStatus() {
        if (mEtPhone == null || Utils.isNullString(mEtPhone.getText().toString())) {
            mBtnVcodeTrigger.setEnabled(false);
        } else {
            mBtnVcodeTrigger.setEnabled(true);
        }
    }

    private void refreshSignUpButtonStatus() {
        // The sign-up button gets state 1 only when the phone, code and password are all
        // non-empty, and state 0 otherwise.
        if (mEtPhone == null || Utils.isNullString(mEtPhone.getText().toString())
                || mEtVCode == null || Utils.isNullString(mEtVCode.getText().toString())
                || mEtPassword == null || Utils.isNullString(mEtPassword.getText().toString())) {
            mBtnSignUp.updateState(0);
        } else {
            mBtnSignUp.updateState(1);
        }
    }

    /**
     * Restarts the countdown before sending, so the button locks at once. The resend reuses the
     * token stored from the earlier sign-up, together with the current region.
     */
    private void resendVerificationCode() {
        startTimer();
        ResendVerificationCodeCommand resendVerificationCommand = new ResendVerificationCodeCommand();
        resendVerificationCommand.setSignupToken(LocalPreferences.getToken(this));
        resendVerificationCommand.setNamespaceId(999918);
        resendVerificationCommand.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion));
        ResendVerificationCodeByAppKeyRequest request = new ResendVerificationCodeByAppKeyRequest(SignUpActivity.this, resendVerificationCommand);
        request.setId(REST_RESEND_VCODE);
        request.setRestCallback(this);
        executeRequest(request.call());
        isVcodeRetry = true;
    }

    /**
     * Checks run in order, each stopping with a toast or validation message: phone present, phone
     * valid for the China region, code present, password valid, and a stored token present. Only
     * then does it verify.
     */
    private void commit() {
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(SignUpActivity.this, R.string.sign_up_no_phone);
            return;
        }
        if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString()) && !LoginUtils.checkPhone(mEtPhone))
            return;
        if (TextUtils.isEmpty(mEtVCode.getText())) {
            ToastManager.showToastShort(SignUpActivity.this, R.string.sign_up_no_vcode);
            return;
        }
        if (LoginUtils.checkPassword(mEtPassword)) {
            // An empty token means no sign-up has succeeded since the last code tap cleared it, so
            // there is nothing to verify against.
            if (Utils.isNullString(LocalPreferences.getToken(this))) {
                ToastManager.showToastShort(SignUpActivity.this, R.string.toast_vcode_needed);
                return;
            }
            verifyAndLogon();
        }
    }

    /**
     * Starts the countdown and records the region and phone this code belongs to, then sends a
     * mobile sign-up with override set to 0 and the tracking channel id.
     */
    private void signUp() {
        final String identifier = mEtPhone.getText().toString();
        startTimer();
        //记录请求验证码时的地区和电话
        mRegionToGetVCode = LoginUtils.getRegionCode(mCurrentRegion);
        mPhoneToGetVCode = identifier;

        SignupCommandByAppKey signupCommand = new SignupCommandByAppKey();
        signupCommand.setType("mobile");
        signupCommand.setUserIdentifier(identifier);
        signupCommand.setIfExistsThenOverride(0);
        signupCommand.setChannel_id((long) StaticUtils.getTrackPid());
        signupCommand.setNamespaceId(999918);
        signupCommand.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion));

        SignUpByAppKeyRequest request = new SignUpByAppKeyRequest(SignUpActivity.this, signupCommand);
        request.setId(REST_SIGN_UP);
        request.setRestCallback(this);
        executeRequest(request.call());
        isVcodeRetry = true;
    }

    /**
     * Fetches the agreement URL; onRestComplete opens it with UrlHandler.
     */
    private void getAgreements() {
        GetAppAgreementCommand command = new GetAppAgreementCommand();
        command.setNamespaceId(999918);

        AppAgreementsRequest request = new AppAgreementsRequest(SignUpActivity.this, command);
        request.setId(REST_APP_AGREEMENT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Sends the stored token, the typed code, a SHA-256 digest of the password (never the plain
     * text) and the device id. The phone and that digest are also handed to the request's cache
     * call.
     */
    private void verifyAndLogon() {
        VerifyAndLogonCommand verifyAndLogonCommand = new VerifyAndLogonCommand();
        verifyAndLogonCommand.setSignupToken(LocalPreferences.getToken(this));
        verifyAndLogonCommand.setVerificationCode(mEtVCode.getText().toString());
        String password = mEtPassword.getText().toString();
        verifyAndLogonCommand.setInitialPassword(EncryptUtils.digestSHA256(password));
        verifyAndLogonCommand.setDeviceIdentifier(LocalPreferences.getDeviceID(this));
        verifyAndLogonCommand.setNamespaceId(999918);
        verifyAndLogonCommand.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion));

        VerifyAndLogonRequest request = new VerifyAndLogonRequest(SignUpActivity.this, verifyAndLogonCommand);
        request.cache(mEtPhone.getText().toString(), verifyAndLogonCommand.getInitialPassword());
        request.setId(REST_VERIFY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void startTimer() {
        // Clearing the code field also fires the field watcher, so the sign-up button drops to
        // state 0 until a new code is typed.
        mEtVCode.setText("");//清空验证码
        startTime = System.currentTimeMillis();
        updateButtonState();
    }

    private void updateButtonState() {
        // Stops ticking once the activity is finishing, so the runnable stops re-posting itself.
        if (isFinishing()) {
            return;
        }
        // Milliseconds left in the countdown. For example, starting at time 1,000,000 and ticking
        // at 1,036,600 gives 1,000,000 + 60,000 - 1,036,600 = 23,400, and the button shows "23".
        final long leftTime = startTime + TIME_LIMT - System.currentTimeMillis();
        if (leftTime > 0) {
            mLayoutRegionCode.setEnabled(false);
            mEtPhone.setEnabled(false);
            mIvEditPhone.setVisibility(View.VISIBLE);
            mBtnVcodeTrigger.setText(String.valueOf(leftTime / 1000));
            mBtnVcodeTrigger.setEnabled(false);
            // While time remains, the handler re-runs this method in 500 ms. The half-second tick
            // keeps the whole-second label from skipping a value.
            timeHandler.postDelayed(timeRunnable, 500);
            mRetryHintResId = R.string.vcode_retry;
        } else {
            mLayoutRegionCode.setEnabled(true);
            mEtPhone.setEnabled(true);
            mIvEditPhone.setVisibility(View.GONE);
            mBtnVcodeTrigger.setEnabled(true);
            if (isVcodeRetry) {
                mBtnVcodeTrigger.setText(mRetryHintResId);
            } else {
                mBtnVcodeTrigger.setText(R.string.vcode_get);
            }

        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_SIGN_UP:
                // The sign-up response carries the sign-up token as a string. An empty token
                // clears isVcodeRetry, so the next tap does a fresh sign-up; outside debuggable
                // builds it returns quietly without a toast.
                String token = ((StringRestResponse) response).getResponse();
                if (TextUtils.isEmpty(token)) {
                    isVcodeRetry = false;
                    if (!StaticUtils.isDebuggable())
                        return true;
                    ToastManager.showToastShort(this, R.string.toast_sign_up_token_null);
                } else {
                    ToastManager.showToastLong(this, getString(R.string.vcode_has_send_to,
                            LoginUtils.getPhoneWithRegionCode(mCurrentRegion, mEtPhone.getText().toString())));
                }
                break;
            case REST_VERIFY:
                // On a successful verify, the button returns to state 1, a LogonEvent(3) is
                // posted, and a flag is saved so the main screen shows its verify alert. The main
                // screen is then opened for the sign-up case and this screen is finished.
                mBtnSignUp.updateState(1);
                EventBus.getDefault().post(new LogonEvent(3));
                LocalPreferences.saveBoolean(this, "pref_key_need_show_verify_alert_on_main", true);
                MainActivity.actionActivityBySignUp(SignUpActivity.this);
                finish();
                break;
            case REST_RESEND_VCODE:
                ToastManager.showToastLong(this, getString(R.string.vcode_has_send_to,
                        LoginUtils.getPhoneWithRegionCode(mCurrentRegion, mEtPhone.getText().toString())));
                break;
            case REST_APP_AGREEMENT:
                AppAgreementsRequest appAgreementsRequest = (AppAgreementsRequest) request;
                UrlHandler.redirect(SignUpActivity.this, appAgreementsRequest.getUrl());
                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()) {
            case REST_SIGN_UP:
                // A failed sign-up clears the retry flag, and startTime 0 makes the countdown
                // expire at once, so the code button shows "get" again.
                isVcodeRetry = false;
                startTime = 0;
                updateButtonState();
                break;
            case REST_RESEND_VCODE:
                // A failed resend ends the countdown but keeps the retry flag, so the button shows
                // the retry hint.
                startTime = 0;
                updateButtonState();
                break;
            case REST_VERIFY:
                mBtnSignUp.updateState(1);
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Verify requests show progress on the submit button itself (state 2 while running, back
        // to 1 when done or quit); all other requests use the shared waiting dialog.
        switch (state) {
            case DONE:
            case QUIT:
                if (request.getId() == REST_VERIFY) {
                    mBtnSignUp.updateState(1);
                    break;
                }
                hideProgress();
                break;
            case RUNNING:
                if (request.getId() == REST_VERIFY) {
                    mBtnSignUp.updateState(2);
                    break;
                }
                showWaitingDialog();
                break;
        }
    }

    //重新输入地区或电话可再次获取验证码，否则不应该重复获取
    private boolean isRegionOrPhoneModified() {
        // Compares against the values recorded in signUp. For example, a code requested for phone
        // 123 with the phone then edited to 124 counts as modified, so the next tap starts a new
        // sign-up instead of a resend. Before any sign-up, the cached values are 0 and "", so a
        // non-empty phone always counts as modified.
        boolean isModified = false;
        int currentRegion = LoginUtils.getRegionCode(mCurrentRegion);
        String currentPhoneNumber = mEtPhone.getText().toString();
        if (mRegionToGetVCode != currentRegion || !(mPhoneToGetVCode.equals(currentPhoneNumber))) {
            isModified = true;
        }
        return isModified;
    }

    /**
     * Replaces the HTML link spans: a tap fetches the agreement URL from the server, and the link
     * is drawn in the sdk_color_099 resource color with no underline.
     */
    private class ProtocolUrlSpan extends ClickableSpan {
        public ProtocolUrlSpan() {
        }

        @Override
        public void onClick(View widget) {
            getAgreements();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.sdk_color_099));
            ds.setUnderlineText(false);
        }
    }
}
