/*
 * Changes the user's bound phone number in two stages on one screen. First a code is sent to the
 * current number, taken from the cached UserInfo or else the saved account, and a
 * CheckPhoneBindRequest verifies it; success sets mOldVerified, after which the same code trigger
 * and submit button act on the new-number fields. The new-number check either sends
 * ReplaceBindPhoneRequest at once or, when it returns a user already holding that number, hands
 * the prepared command to BindResultActivity. After a replace, the cached phones and last logon
 * account are updated, UserPhoneChangedEvent is posted and BindResultActivity shows the outcome;
 * its RESULT_OK closes this screen. A 60-second countdown on the trigger runs through a Handler
 * that re-posts every half second.
 */
package com.taltevo.android.user.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.events.user.UserPhoneChangedEvent;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.user.account.ChoiceCountryAndRegionActivity;
import com.taltevo.android.user.account.rest.CheckPhoneBindRequest;
import com.taltevo.android.user.account.rest.ReplaceBindPhoneRequest;
import com.taltevo.android.user.account.rest.SendVerificationCodeForReplacePhoneRequest;
import com.taltevo.android.user.account.rest.VerificationCodeForBindPhoneRequest;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.ui.user.VerificationCodeForBindPhoneCommand;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.rest.user.user.CheckPhoneBindCommand;
import com.taltevo.rest.user.user.CheckPhoneBindResponse;
import com.taltevo.rest.user.user.ReplaceBindPhoneCommand;
import com.taltevo.rest.user.user.SendVerificationCodeForReplacePhoneCommand;
import com.taltevo.user.rest.user.CheckPhoneBindRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换手机号：先用短信验证码验证原手机号，再填写新手机号和验证码，结果交给绑定结果界面
 */
public class VerifyOldPhoneForChangeActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Request codes for the region picker and for BindResultActivity, told apart in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_REGION = 101;
    private static final int REQUEST_CODE_BIND_RESULT = 102;

    /**
     * Ids set on each request and switched on in onRestComplete and onRestError; both check steps
     * use CheckPhoneBindRequest and differ only by id.
     */
    private static final int REST_OLD_VCODE = 1;
    private static final int REST_CHECK_OLD = 2;
    private static final int REST_NEW_VCODE = 3;
    private static final int REST_CHECK_NEW = 4;
    private static final int REST_REPLACE = 5;

    /**
     * The 60 000 ms wait before another code can be requested.
     */
    private static final long TIME_LIMT = 60 * 1000;

    private View mLayoutOldPhone;
    private View mLayoutNewPhone;
    private TextView mTvPhone;
    private TextView mTvRegionCode;
    private EditText mEtPhone;
    private EditText mEtVCode;
    private TextView mTvVCodeTriggle;
    private SubmitMaterialButton mSmbCommit;

    /**
     * The current number, shown masked and sent in both old-number requests.
     */
    private String mOldPhone;
    /**
     * Stays null when the cache has phones but no region codes, or when the number came from
     * LocalPreferences; it is then sent as null.
     */
    private Integer mOldRegionCode;
    /**
     * Region for the new number only: LoginUtils' default at first, then the picker's result.
     */
    private RegionCodeDTO mRegion;
    /**
     * False until the old number's code checks out; it decides which requests the code trigger and
     * submit button send.
     */
    private boolean mOldVerified;
    /**
     * Built when the new-number check succeeds and reused for the replace request, the cache
     * update and the result screen.
     */
    private ReplaceBindPhoneCommand mCommand;
    /**
     * Time in ms of the last confirmed code send; 0 means no countdown.
     */
    private long startTime;

    public static void actionActivity(Activity activity) {
        Intent intent = new Intent(activity, VerifyOldPhoneForChangeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_old_phone_for_change);

        UserInfo userInfo = UserCacheSupport.get(this);
        if (userInfo != null && userInfo.getPhones() != null && userInfo.getPhones().size() > 0) {
            // The first phone and the first region code are taken as the current pair.
            mOldPhone = userInfo.getPhones().get(0);
            if (userInfo.getRegionCodes() != null && userInfo.getRegionCodes().size() > 0) {
                mOldRegionCode = userInfo.getRegionCodes().get(0);
            }
        } else {
            // Without cached phones the saved account is used as the number, with no region code.
            mOldPhone = LocalPreferences.getAccount(this);
        }

        mLayoutOldPhone = findViewById(R.id.layout_old_phone);
        mLayoutNewPhone = findViewById(R.id.layout_new_phone);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvRegionCode = (TextView) findViewById(R.id.tv_region_code);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtVCode = (EditText) findViewById(R.id.et_vcode);
        mTvVCodeTriggle = (TextView) findViewById(R.id.tv_vcode_triggle);
        mSmbCommit = (SubmitMaterialButton) findViewById(R.id.smb_commit);

        mTvPhone.setText(String.format("当前手机号：%1$s", ProfileUtils.hidePhone(mOldPhone)));
        mRegion = new RegionCodeDTO();
        mRegion.setCode(LoginUtils.getRegionCode((Integer) null));
        mTvRegionCode.setText("+" + mRegion.getCode());
        // Only the old-number part is shown at first.
        mLayoutNewPhone.setVisibility(View.GONE);

        // All three views share one MildClickListener that dispatches on view id.
        mTvRegionCode.setOnClickListener(mMildClickListener);
        mTvVCodeTriggle.setOnClickListener(mMildClickListener);
        mSmbCommit.setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_region_code) {
                ChoiceCountryAndRegionActivity.actionActivityForResult(VerifyOldPhoneForChangeActivity.this, REQUEST_CODE_REGION);
            } else if (v.getId() == R.id.tv_vcode_triggle) {
                // The same trigger asks for a code to the old number or the new one, depending on
                // the stage.
                if (mOldVerified) {
                    sendNewPhoneCode();
                } else {
                    sendOldPhoneCode();
                }
            } else if (v.getId() == R.id.smb_commit) {
                // The code field is checked first, in both stages, before any check request.
                if (Utils.isNullString(mEtVCode.getText().toString())) {
                    ToastManager.show(VerifyOldPhoneForChangeActivity.this, R.string.sign_up_no_vcode);
                } else if (mOldVerified) {
                    // Only the new number is validated here; the old one comes from the cache or
                    // preferences.
                    if (LoginUtils.checkPhone(mEtPhone, VerifyOldPhoneForChangeActivity.this)) {
                        checkPhone(mEtPhone.getText().toString().trim(), mRegion.getCode(), REST_CHECK_NEW);
                    }
                } else {
                    // The old check uses mOldRegionCode, not the picker's region.
                    checkPhone(mOldPhone, mOldRegionCode, REST_CHECK_OLD);
                }
            }
        }
    };

    private void sendOldPhoneCode() {
        SendVerificationCodeForReplacePhoneCommand cmd = new SendVerificationCodeForReplacePhoneCommand();
        // The old number goes out as the identifier token together with the app's namespace.
        cmd.setIdentifierToken(mOldPhone);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setRegionCode(mOldRegionCode);
        SendVerificationCodeForReplacePhoneRequest request = new SendVerificationCodeForReplacePhoneRequest(this, cmd);
        request.setId(REST_OLD_VCODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void sendNewPhoneCode() {
        if (!LoginUtils.checkPhone(mEtPhone, this)) {
            return;
        }
        VerificationCodeForBindPhoneCommand cmd = new VerificationCodeForBindPhoneCommand();
        // The new-number code is requested for the signed-in user's id.
        cmd.setUserId(LocalPreferences.getUid(this));
        cmd.setPhone(mEtPhone.getText().toString().trim());
        cmd.setRegionCode(mRegion.getCode());
        VerificationCodeForBindPhoneRequest request = new VerificationCodeForBindPhoneRequest(this, cmd);
        request.setId(REST_NEW_VCODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void checkPhone(String phone, Integer regionCode, int id) {
        CheckPhoneBindCommand cmd = new CheckPhoneBindCommand();
        cmd.setIdentifierToken(phone);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setRegionCode(regionCode);
        // The one code field serves both stages; it is cleared between them, so each check sends
        // its own stage's code.
        cmd.setVerificationCode(mEtVCode.getText().toString().trim());
        CheckPhoneBindRequest request = new CheckPhoneBindRequest(this, cmd);
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void replaceBindPhone() {
        // mCommand is set in the REST_CHECK_NEW branch, the only caller, just before this runs.
        ReplaceBindPhoneRequest request = new ReplaceBindPhoneRequest(this, mCommand);
        request.setId(REST_REPLACE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void startTimer() {
        // Clearing the field drops any code typed for an earlier send.
        mEtVCode.setText("");
        startTime = System.currentTimeMillis();
        updateButtonState();
    }

    private Handler timeHandler = new Handler();
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            updateButtonState();
        }
    };

    private void updateButtonState() {
        // Stops the loop once the screen is finishing, so no label update or re-post follows.
        if (isFinishing()) {
            return;
        }
        // Example: 12 400 ms after a send, 47 600 ms remain and the label shows 47; re-run every
        // 500 ms it counts down until the remainder reaches 0 or less, and the trigger is enabled
        // again. With startTime 0 the remainder is negative, so the trigger resets at once.
        long remainTime = startTime + TIME_LIMT - System.currentTimeMillis();
        if (remainTime > 0) {
            mTvVCodeTriggle.setEnabled(false);
            mTvVCodeTriggle.setText(getString(R.string.vcode_sended_countdown, String.valueOf(remainTime / 1000)));
            // A half-second step keeps the whole-second label no more than half a second behind.
            timeHandler.postDelayed(timeRunnable, 500L);
        } else {
            mTvVCodeTriggle.setEnabled(true);
            mTvVCodeTriggle.setText("获取验证码");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_REGION) {
            if (data != null && resultCode == RESULT_OK) {
                // The picked region replaces mRegion, used for the new number's code, check and
                // replace.
                mRegion = GsonHelper.fromJson(data.getStringExtra(ChoiceCountryAndRegionActivity.KEY_REGION_JSON), RegionCodeDTO.class);
                mTvRegionCode.setText(mRegion.getRegionCode());
            }
            return;
        }
        if (requestCode == REQUEST_CODE_BIND_RESULT) {
            // BindResultActivity's RESULT_OK closes this screen too; any other result keeps it
            // open.
            if (resultCode == RESULT_OK) {
                finish();
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_OLD_VCODE:
            case REST_NEW_VCODE:
                // The countdown starts only after the server confirms the send.
                startTimer();
                ToastManager.show(this, R.string.vcode_has_sended);
                break;
            case REST_CHECK_OLD:
                // 原手机号验证通过，填写新手机号
                mOldVerified = true;
                // Zeroing startTime ends the old number's countdown at once, so a code for the new
                // number can be asked for straight away.
                startTime = 0;
                updateButtonState();
                // Cleared so the old number's code is not sent as the new one's.
                mEtVCode.setText("");
                mLayoutOldPhone.setVisibility(View.GONE);
                mLayoutNewPhone.setVisibility(View.VISIBLE);
                break;
            case REST_CHECK_NEW:
                mCommand = new ReplaceBindPhoneCommand();
                // Number, code and region are read from the fields as they are when the check
                // completes.
                mCommand.setIdentifierToken(mEtPhone.getText().toString().trim());
                mCommand.setVerificationCode(mEtVCode.getText().toString().trim());
                mCommand.setRegionCode(mRegion.getCode());
                mCommand.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
                // Only CheckPhoneBindRequest is sent with this id, so the cast holds.
                CheckPhoneBindResponse checkResponse = ((CheckPhoneBindRestResponse) response).getResponse();
                UserInfo bindUserInfo = checkResponse != null ? checkResponse.getUserInfo() : null;
                if (bindUserInfo != null) {
                    // 新手机号已被其他用户绑定，由结果界面确认换绑
                    BindResultActivity.actionActivityForResult(this, false, mCommand, bindUserInfo, REQUEST_CODE_BIND_RESULT);
                } else {
                    // No other user holds the number, so the replace is sent straight away.
                    replaceBindPhone();
                }
                break;
            case REST_REPLACE:
                UserInfo userInfo = UserCacheSupport.get(this);
                if (userInfo != null) {
                    // The new number moves to the front in place of the old: [old, other] becomes
                    // [new, other]; a missing list starts empty.
                    List<String> phones = userInfo.getPhones() != null ? userInfo.getPhones() : new ArrayList<String>();
                    phones.remove(mOldPhone);
                    phones.add(0, mCommand.getIdentifierToken());
                    userInfo.setPhones(phones);
                    UserCacheSupport.update(this, userInfo);
                }
                // The new number is saved as the last logon account under this key.
                LocalPreferences.saveString(this, "pref_key_last_logon_account", mCommand.getIdentifierToken());
                // Posted so subscribers elsewhere can react to the new number.
                EventBus.getDefault().post(new UserPhoneChangedEvent());
                // Opened with true and no user, unlike the already-bound case.
                BindResultActivity.actionActivityForResult(this, true, mCommand, null, REQUEST_CODE_BIND_RESULT);
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()) {
            case REST_OLD_VCODE:
            case REST_NEW_VCODE:
                // A failed send clears the countdown so the trigger is usable again at once.
                startTime = 0;
                updateButtonState();
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows progress; DONE and QUIT hide it.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
        }
    }
}
