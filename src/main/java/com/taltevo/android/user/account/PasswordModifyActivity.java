/*
 * Runs a phone-based password reset. The user enters a phone number and optional region, then taps
 * the code button, which requests a picture code. The image URL is shown in
 * InputPictureCodeDialog, and confirming it sends the SMS code request. A successful send starts a
 * 60-second countdown that locks the phone and region fields. resetPassword then sends the phone,
 * the code and a SHA-256 digest of the new password. The three REST calls share this activity as
 * callback and are told apart by request id, while startTime, mResendVcode, mCurrentRegion and the
 * lazily built dialog carry state between steps.
 */
package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.tools.EncryptUtils;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.tools.SmsContentHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.user.account.rest.CheckVerifyCodeAndResetPasswordRequest;
import com.taltevo.android.user.account.rest.GetPictureVaildateRequest;
import com.taltevo.android.user.account.rest.ResendVerificationCodeByIdentifierAndAppKeyRequest;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.pictureValidate.GetNewPictureValidateCodeCommand;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.user.CheckVerifyCodeAndResetPasswordCommand;
import com.taltevo.rest.user.user.SendCodeWithPictureValidateCommand;

public class PasswordModifyActivity extends BaseFragmentActivity implements SmsContentHelper.OnSmsReceived, InputPictureCodeDialog.OnClickListener, RestCallback {

    /**
     * Starts this screen with a plain intent; it takes no extras and returns no result.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, PasswordModifyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Request code for the region picker, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_REGION = 101;

    /**
     * Ids set on each request so that onRestComplete, onRestError and onRestStateChanged can tell
     * which call is reporting.
     */
    private static final int REST_GET_VCODE = 1;
    private static final int REST_RESET_PASSWORD = 2;
    private static final int REST_GET_PICTURE_CODE = 3;


    private View mLayoutRegionCode;
    private TextView mTvRegionCode;
    private EditText mEtPhone;
    private EditText mEtVCode;
    private EditText mEtPasswd;
    private ImageView mIvEditPhone;
    private TextView mBtnVcodeTrigger;
    private SubmitButton mBtnNextStop;
    /**
     * True after a code has been sent, so the trigger button reads as retry rather than get once
     * the countdown ends.
     */
    private volatile boolean mResendVcode = false;
    private SeePasswordToggleView mSeePasswordToggleView;

    /**
     * Region picked in ChoiceCountryAndRegionActivity; it stays null until a pick returns, and
     * LoginUtils.getRegionCode turns it into the region code for every command.
     */
    private RegionCodeDTO mCurrentRegion;
    /**
     * Created on the first successful picture-code response and reused afterwards.
     */
    private InputPictureCodeDialog inputPictureCodeDialog;

    /**
     * Single click handler for the four controls registered in initListeners, dispatched by view
     * id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_region_code:
                    ChoiceCountryAndRegionActivity.actionActivityForResult(PasswordModifyActivity.this, REQUEST_CODE_REGION);
                    break;
                case R.id.iv_edit_phone:
                    // Moving the start time back ends the countdown so the phone can be edited again
                    startTime = startTime-TIME_LIMT;
                    // Clearing the flag makes the button read as get instead of retry after the
                    // edit.
                    mResendVcode = false;
                    updateButtonState();
                    mEtPhone.requestFocus();
                    mEtPhone.setSelection(mEtPhone.length());
                    break;
                case R.id.btn_vcode_triggle:
                    getPictureCode();
                    break;
                case R.id.btn_next_step:
                    resetPassword();
                    break;
            }
        }
    };

    /**
     * Countdown length in milliseconds: 60 seconds.
     */
    private static final long TIME_LIMT = 1000 * 60;
    /**
     * Wall-clock time at which the current countdown began; 0 or a time more than TIME_LIMT in the
     * past means no countdown is running.
     */
    private long startTime;
    /**
     * Created with the activity, so its ticks run on the main thread where the views can be
     * touched.
     */
    Handler timeHandler = new Handler();
    Runnable timeRunnable = new Runnable() {

        @Override
        public void run() {
            // Each tick redraws the countdown, and updateButtonState posts the next tick only
            // while time remains.
            updateButtonState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_modify);
        initViews();
        initListeners();
    }

    private void initViews() {
        mLayoutRegionCode = findViewById(R.id.layout_region_code);
        mTvRegionCode = (TextView) findViewById(R.id.tv_region_code);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtVCode = (EditText) findViewById(R.id.et_vcode);
        mEtPasswd = (EditText) findViewById(R.id.et_password);
        mIvEditPhone = (ImageView) findViewById(R.id.iv_edit_phone);
        mBtnVcodeTrigger = (TextView) findViewById(R.id.btn_vcode_triggle);
        mBtnNextStop = (SubmitButton) findViewById(R.id.btn_next_step);
        mSeePasswordToggleView = (SeePasswordToggleView) findViewById(R.id.see_password_toggle_view);
        // Lets the toggle switch visibility on the password field.
        mSeePasswordToggleView.setEditText(mEtPasswd);

        LoginUtils.configRegionPickerVisible(findViewById(R.id.layout_region_code), findViewById(R.id.iv_phone));

        // Sets the initial enabled states for the empty fields, before any text watcher has fired.
        refreshVCodeButtonStatus();
        refreshNextStepButtonStatus();
    }

    private void initListeners() {
        setOnClickListener(R.id.iv_edit_phone);
        setOnClickListener(R.id.layout_region_code);
        setOnClickListener(R.id.btn_vcode_triggle);
        setOnClickListener(R.id.btn_next_step);
        // Phone edits affect both buttons: the code button needs a phone, and the next-step button
        // needs all three fields.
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
                refreshNextStepButtonStatus();
            }
        });
        mEtVCode.addTextChangedListener(mTextWatcher);
        mEtPasswd.addTextChangedListener(mPasswordTextWatcher);
        // Caps the password at 20 characters and passes the given message string for input past
        // that.
        ValidatorUtil.lengthFilter(this, mEtPasswd, 20, getString(R.string.toast_sign_in_password_error));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REGION:
                    if (data != null) {
                        // The picker returns the region as JSON under "region_json". Its code is
                        // also written into mTvRegionCode, whose text drives the China-region
                        // phone check in the request methods.
                        mCurrentRegion = GsonHelper.fromJson(data.getStringExtra(
                                "region_json"), RegionCodeDTO.class);
                        mTvRegionCode.setText(mCurrentRegion.getRegionCode());
                    }
                    break;
                default:
                    // Only a successful result reaches the switch; other request codes go to the
                    // base class.
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }


    private void setOnClickListener(int id) {
        findViewById(id).setOnClickListener(mMildClickListener);
    }

    /**
     * Second step of getting an SMS code, called from the dialog's confirm with the typed picture
     * code. It applies the same phone checks as getPictureCode, and when the China-region phone
     * check fails, no request is sent.
     */
    private void getVcode(String pictureCode) {
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
        } else if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString()) && !LoginUtils.checkPhone(mEtPhone)) {

        } else {
            SendCodeWithPictureValidateCommand command = new SendCodeWithPictureValidateCommand();
            command.setIdentifier(mEtPhone.getText().toString());
            command.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion));
            // Fixed namespace id sent with every code request from this screen.
            command.setNamespaceId(999918);
            command.setPictureCode(pictureCode);
            ResendVerificationCodeByIdentifierAndAppKeyRequest request = new ResendVerificationCodeByIdentifierAndAppKeyRequest(this, command);
            request.setId(REST_GET_VCODE);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    /**
     * Checks run in order: phone present, China phone format, code present, then
     * LoginUtils.checkPassword. The request is built only when all pass, and only the empty phone
     * and empty code cases show a toast here.
     */
    private void resetPassword() {
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
        } else if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString()) && !LoginUtils.checkPhone(mEtPhone)) {

        } else if (TextUtils.isEmpty(mEtVCode.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_vcode);
        } else if (LoginUtils.checkPassword(mEtPasswd)) {
            CheckVerifyCodeAndResetPasswordCommand command = new CheckVerifyCodeAndResetPasswordCommand();
            // The phone number doubles as the identifier token for the reset.
            command.setIdentifierToken(mEtPhone.getText().toString());
            // Only the SHA-256 digest of the typed password is sent, never the plain text.
            command.setNewPassword(EncryptUtils.digestSHA256(mEtPasswd.getText().toString()));
            command.setVerifyCode(mEtVCode.getText().toString());
            command.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion));
            CheckVerifyCodeAndResetPasswordRequest request = new CheckVerifyCodeAndResetPasswordRequest(PasswordModifyActivity.this, command);
            request.setId(REST_RESET_PASSWORD);
            request.setRestCallback(PasswordModifyActivity.this);
            executeRequest(request.call());
        }
    }

    /**
     * First step of getting an SMS code: it fetches a picture code for the current phone and
     * region, and the response opens the dialog.
     */
    private void getPictureCode() {
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
        } else if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString()) && !LoginUtils.checkPhone(mEtPhone)) {

        } else {
            GetNewPictureValidateCodeCommand command = new GetNewPictureValidateCodeCommand();
            command.setIdentifier(mEtPhone.getText().toString());
            command.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion));
            GetPictureVaildateRequest request = new GetPictureVaildateRequest(this, command);
            request.setId(REST_GET_PICTURE_CODE);
            request.setRestCallback(this);
            executeRequest(request.call());
        }

    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET_VCODE:
                // Marks that a code was sent, then locks the phone field and starts the countdown;
                // startTimer also clears any old code.
                mResendVcode = true;
                startTimer();
                if (inputPictureCodeDialog != null && inputPictureCodeDialog.isShowing()) {
                    // The dialog stays open until a send succeeds, so a failed send can be retried
                    // in the same dialog.
                    inputPictureCodeDialog.dismiss();
                }
                ToastManager.showToastLong(this, "验证码已发送");
                break;
            case REST_RESET_PASSWORD:
                ToastManager.showToastShort(this, "修改成功");
                finish();
                break;
            case REST_GET_PICTURE_CODE:
                // The response body is a string used as the picture's URL. Old input is cleared,
                // and show is skipped when a refresh arrives while the dialog is already up.
                if(inputPictureCodeDialog == null){
                    inputPictureCodeDialog = new InputPictureCodeDialog(this);
                    inputPictureCodeDialog.setOnClickListener(this);
                }
                inputPictureCodeDialog.setUrl(((StringRestResponse) response).getResponse());
                inputPictureCodeDialog.clearEdit();
                if(!inputPictureCodeDialog.isShowing()){
                    inputPictureCodeDialog.show();
                }
                break;
        }
        // Returns true for every request id.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()) {
            case REST_GET_VCODE:
                // On a failed send, a zero start time makes updateButtonState unlock the controls.
                // A new picture code is also requested, since the old one can't be reused, and the
                // typed picture code is cleared.
                startTime = 0L;
                updateButtonState();
                getPictureCode();
                if(inputPictureCodeDialog != null){
                    inputPictureCodeDialog.clearEdit();
                }
                break;
            case REST_RESET_PASSWORD:
                // Puts the submit button back in state 1 so the user can try again.
                mBtnNextStop.updateState(1);
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The reset request shows progress on its own button (state 2 while running, 1
        // afterwards), while the other two use the activity's progress indicator. QUIT and DONE
        // both end the running state.
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case REST_RESET_PASSWORD:
                        mBtnNextStop.updateState(2);
                        break;
                    default:
                        showProgress();
                        break;
                }
                break;
            case QUIT:
            case DONE:
                switch (request.getId()) {
                    case REST_RESET_PASSWORD:
                        mBtnNextStop.updateState(1);
                        break;
                    default:
                        hideProgress();
                        break;
                }
                break;
        }
    }

    @Override
    public void onSmsReceived() {
        // An incoming SMS ends the countdown at once, so the phone and region unlock. mResendVcode
        // is left as it is, so the label reads as retry.
        startTime = 0L;
        updateButtonState();
    }

    /**
     * Watches the code field; only the next-step button depends on it.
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
            refreshNextStepButtonStatus();
        }
    };

    /**
     * Watches the password field; like the code watcher, it only refreshes the next-step button.
     */
    private TextWatcher mPasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextStepButtonStatus();
        }
    };


    private void startTimer() {
        // Clearing the code field also fires mTextWatcher, which drops the next-step button back
        // to state 0.
        mEtVCode.setText("");
        startTime = System.currentTimeMillis();
        updateButtonState();
    }

    private void updateButtonState() {
        if (!isFinishing()) {
            // Remaining time in milliseconds, shown as whole seconds. For example, 15300 ms after
            // startTime, delta is 60000 - 15300 = 44700 and the button shows "44". Ticks every 500
            // ms keep the label within half a second of the true value.
            long delta = startTime + TIME_LIMT - System.currentTimeMillis();
            if (delta > 0) {
                mLayoutRegionCode.setEnabled(false);
                mEtPhone.setEnabled(false);
                mIvEditPhone.setVisibility(View.VISIBLE);
                // While counting, the phone and region are locked so the number that received the
                // code can't change. The edit icon is the way to cancel early.
                mBtnVcodeTrigger.setText(String.valueOf(delta/1000));
                mBtnVcodeTrigger.setClickable(false);
                mBtnVcodeTrigger.setEnabled(false);
                // The chain of ticks stops by itself once delta reaches 0, because the else branch
                // posts nothing.
                timeHandler.postDelayed(timeRunnable, 500);
            } else {
                mLayoutRegionCode.setEnabled(true);
                mEtPhone.setEnabled(true);
                mIvEditPhone.setVisibility(View.GONE);
                mBtnVcodeTrigger.setClickable(true);
                mBtnVcodeTrigger.setEnabled(true);

                if (mResendVcode) {
                    mBtnVcodeTrigger.setText(R.string.vcode_retry);
                } else {
                    mBtnVcodeTrigger.setText(R.string.vcode_get);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Once a countdown has been started, a tick is posted here; an expired one unlocks the
        // controls on that tick. removeCallbacks comes first, so a resume never leaves two
        // ticking chains.
        if (startTime != 0L && timeHandler != null) {
            timeHandler.removeCallbacks(timeRunnable);
            timeHandler.post(timeRunnable);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (timeHandler != null) {
            // Stops ticking while paused; onResume restarts the chain if a countdown was ever
            // started.
            timeHandler.removeCallbacks(timeRunnable);
        }
        super.onPause();
    }

    /**
     * The code button is enabled only when the phone field has text. The null check covers a call
     * before initViews has assigned the field.
     */
    private void refreshVCodeButtonStatus() {
        if (mEtPhone == null || Utils.isNullString(mEtPhone.getText().toString())) {
            mBtnVcodeTrigger.setEnabled(false);
        } else {
            mBtnVcodeTrigger.setEnabled(true);
        }
    }

    /**
     * Next step is state 0 when any of phone, code or password is empty, and state 1 otherwise.
     */
    private void refreshNextStepButtonStatus() {
        if (mEtPhone == null || Utils.isNullString(mEtPhone.getText().toString()) || mEtVCode == null || Utils
                .isNullString(mEtVCode.getText().toString()) || mEtPasswd == null || Utils.isNullString(mEtPasswd
                .getText().toString())) {
            mBtnNextStop.updateState(0);
        } else {
            mBtnNextStop.updateState(1);
        }
    }

    @Override
    public void onClickConfirm(String pictureCode) {
        // The dialog hands back the typed picture code, which goes straight into the SMS code
        // request.
        getVcode(pictureCode);
    }

    @Override
    public void onClickPicture() {
        // Tapping the picture asks for a new one; the response reuses the open dialog and only
        // swaps the URL and clears the input.
        getPictureCode();
    }
}
