/*
 * Checks that the user owns a phone number as part of real-name authentication. It takes the name,
 * ID card and phone from intent extras, requests an SMS code on open, runs a 60-second resend
 * countdown and reads the code through a custom number keyboard. Pressing next sends all four
 * values. On success it writes an ID_CARD identifier into the cached UserInfo and, when
 * RjRealNameAuthenticationActivity.mActivity is set, closes that activity and then itself. Both
 * requests report back to this activity as RestCallback, which tells them apart by their request
 * ids; the same ids drive the waiting dialog.
 */
package com.taltevo.android.vendor.custom.rongjiang.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.keyboard.KeyBoardEdtiText;
import com.taltevo.android.sdk.widget.keyboard.NumberKeyboardUtil;
import com.taltevo.android.sdk.widget.keyboard.SquareEditText;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.custom.rongjiang.rest.CreateUserIdentityInfoRequest;
import com.taltevo.android.vendor.custom.rongjiang.rest.SendSmsVerificationCodeRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.dingzhi.DingzhiCreateUserIdentityInfoCommand;
import com.taltevo.rest.dingzhi.DingzhiSendSmsVerificationCodeCommand;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangUserAuthDTO;
import com.taltevo.rest.user.user.IdentifierType;
import com.taltevo.rest.user.UserIdentifierDetailInfo;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机号验证码
 */

public class RjPhoneVerifyCodeActivity extends BaseFragmentActivity implements RestCallback, NumberKeyboardUtil.OnCodeFinishListener {
    /**
     * The request ids are checked in every callback to tell the SMS request from the identity
     * submission.
     */
    public static final int REST_SEND_SMS = 1;
    public static final int CREATE_USERIDENTITY_INFO = 2;
    public RelativeLayout mRltRoot;
    public SquareEditText mEtPhoneVerificationList;
    public LinearLayout mLltBtnApply;
    public TextView mTvPhoneVerification;
    public TextView mTvVcodeTriggle;
    /**
     * Decremented once per runnable tick and set back to 60 when it reaches zero.
     */
    public int mSecond = 60;//倒计时时间
    public NumberKeyboardUtil numberKeyboardUtil;
    public String mPhone;
    public SubmitMaterialButton mBtnNext;
    public String mIdCard;
    public String mName;
    public UserInfo mUserInfo;

    /**
     * The extra keys "name", "idcard" and "phone" must match the ones read in onCreate; the caller
     * gets the result under requestCode.
     */
    public static void actionActivity(Activity activity, String name, String idCard, String phone, int requestCode) {
        Intent intent = new Intent(activity, RjPhoneVerifyCodeActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("idcard", idCard);
        intent.putExtra("phone", phone);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle iCicle) {
        super.onCreate(iCicle);
        setContentView(R.layout.activity_rongjiang_phone_verifycode);
        if (getIntent() != null) {
            mName = getIntent().getStringExtra("name");
            mIdCard = getIntent().getStringExtra("idcard");
            mPhone = getIntent().getStringExtra("phone");
        }
        mRltRoot = (RelativeLayout) findViewById(R.id.rlt_root);
        FrameLayout frameKeyboard = (FrameLayout) findViewById(R.id.layout_keyboard);
        mTvVcodeTriggle = (TextView) findViewById(R.id.tv_vcode_triggle);

        // The keyboard is drawn inside layout_keyboard and not by the system input method.
        numberKeyboardUtil = new NumberKeyboardUtil(this, frameKeyboard);


        mTvPhoneVerification = (TextView) findViewById(R.id.tv_phone_verification);
        mEtPhoneVerificationList = (SquareEditText) findViewById(R.id.et_phone_verification_list);
        mLltBtnApply = (LinearLayout) findViewById(R.id.llt_btn_apply);
        mBtnNext = (SubmitMaterialButton) findViewById(R.id.btn_realname_next);

        numberKeyboardUtil.attachTo(mEtPhoneVerificationList.getListEditText());
        mRltRoot.setOnClickListener(mildClickListener);
        mBtnNext.setOnClickListener(mildClickListener);
        // The button starts in the same state onCodeFinishComplete uses for a code that is too
        // short.
        mBtnNext.updateState(0);
        mEtPhoneVerificationList.setOnClickListener(mildClickListener);
        mTvVcodeTriggle.setOnClickListener(mildClickListener);
        numberKeyboardUtil.setOnCodeFinishListener(this);


        mTvPhoneVerification.setText("验证码已发送至手机号  " + getPhoneEncryption(mPhone));
        // Starts the countdown; the first tick, one second later, drops mSecond to 59.
        handler.postDelayed(runnable, 1000);

        sendSmsVerificationCode();

        initData();
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.rlt_root) {
                numberKeyboardUtil.hideKeyboard();
            } else if (v.getId() == R.id.et_phone_verification_list) {
                numberKeyboardUtil.showKeyboard();
            } else if (v.getId() == R.id.btn_realname_next) {
                createUserIdentityInfo();
            } else if (v.getId() == R.id.tv_vcode_triggle) {
                // The trigger is disabled while counting, so this normally runs only after
                // updateTimeState(true) has set mSecond back to 60 and removed pending ticks.
                handler.postDelayed(runnable, 1000);//重新计时
                sendSmsVerificationCode();
            }
        }
    };

    /**
     * 请求获取验证码
     */
    private void sendSmsVerificationCode() {

        DingzhiSendSmsVerificationCodeCommand cmd = new DingzhiSendSmsVerificationCodeCommand();
        cmd.setPhoneNumber(mPhone);
        // Both commands carry the handler name "rongjiang".
        cmd.setHandler("rongjiang");
        SendSmsVerificationCodeRequest request = new SendSmsVerificationCodeRequest(this, cmd);
        request.setId(REST_SEND_SMS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    public Handler handler = new Handler();
    /**
     * Each tick decrements mSecond. While it is positive, updateTimeState(false) shows the seconds
     * and posts the next tick; at zero, updateTimeState(true) resets and stops. From 60, the 59th
     * tick shows "重新发送 1s" and the 60th turns the text into the retry prompt.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mSecond--;
            if (mSecond > 0) {
                updateTimeState(false);
            } else {
                updateTimeState(true);
            }
        }
    };

    /**
     * Keeps the first three and the last four characters and puts '*' at indices 3 through
     * length-5. For example, 13812345678 becomes 138****5678. Strings of seven characters or fewer
     * come back unmasked, and a value that Utils.isNullString rejects gives "".
     */
    private String getPhoneEncryption(String phone) {
        if (!Utils.isNullString(phone)) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < phone.length(); i++) {
                if (i >= 3 && i <= phone.length() - 5) {
                    stringBuffer.append("*");
                } else {
                    stringBuffer.append(phone.charAt(i));
                }
            }
            return stringBuffer.toString();
        }

        return "";
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        switch (request.getId()) {
            case REST_SEND_SMS:

                // The SMS request is expected to return a StringRestResponse; the toast appears
                // only when its body is not empty.
                StringRestResponse stringResponse = (StringRestResponse) response;
                if (!TextUtils.isEmpty(stringResponse.getResponse())) {
                    ToastManager.showToastLong(this, getString(R.string.vcode_has_send_to, mPhone));
                }

                break;
            case CREATE_USERIDENTITY_INFO:
                // Replaces every identifier in the cached user with a single ID_CARD entry whose
                // extra info is the DTO's string form, then saves it back to the cache read by
                // AuthenticationCenterActivity.
                if (mUserInfo != null) {
                    List<UserIdentifierDetailInfo> userIdentifierDetailInfos = new ArrayList<>();
                    UserIdentifierDetailInfo userIdentifierDetailInfo = new UserIdentifierDetailInfo();
                    DingzhiRongjiangUserAuthDTO dto = new DingzhiRongjiangUserAuthDTO();
                    dto.setName(mName);
                    dto.setPhoneNumber(mPhone);
                    dto.setIdCardNumber(mIdCard);

                    userIdentifierDetailInfo.setIdentifierToken(mIdCard);
                    userIdentifierDetailInfo.setIdentifierType(IdentifierType.ID_CARD.getCode());
                    userIdentifierDetailInfo.setExtraInfo(dto.toString());
                    userIdentifierDetailInfos.add(userIdentifierDetailInfo);
                    mUserInfo.setIdentifiers(userIdentifierDetailInfos);
                    UserCacheSupport.update(this, mUserInfo);
                }

                // Only when the authentication activity is still referenced do both screens close;
                // otherwise this screen stays open after success.
                if (null != RjRealNameAuthenticationActivity.mActivity) {
                    RjRealNameAuthenticationActivity.mActivity.finishIsRealname();
                    finish();
                }
                break;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // Both ids share the same action, so falling from one case into the next does not
                // change the result.
                switch (request.getId()) {
                    case REST_SEND_SMS:
                    case CREATE_USERIDENTITY_INFO:
                        showWaitingDialog();
                }
                break;
            case DONE:
            case QUIT:
                switch (request.getId()) {
                    case REST_SEND_SMS:
                    case CREATE_USERIDENTITY_INFO:
                        hideProgress();
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {

        // Only the submission is handled here: 500001 shows the check-your-info dialog and
        // consumes the error, and other non-empty messages are shown as a toast. SMS errors return
        // false without local handling.
        if (request.getId() == CREATE_USERIDENTITY_INFO) {
            if (errorCode == 500001) {
                showUserInfoDialog();
                return true;
            }
            if (!Utils.isNullString(message)) {
                ToastManager.show(this, message);
            }
        }

        return false;
    }

    @Override
    public void onCodeFinishComplete() {
        // Reads the entered code through toString(), as createUserIdentityInfo does, and unlocks
        // the button only at six characters or more, hiding the keyboard at that point.
        if (mEtPhoneVerificationList.toString().length() > 5) {
            mBtnNext.updateState(1);
            numberKeyboardUtil.hideKeyboard();
        } else {
            mBtnNext.updateState(0);
        }
    }

    /**
     * 修改时间
     */
    private void updateTimeState(boolean isCanSend) {
        // Ready to resend: show the retry prompt, enable the trigger, set the counter back to 60
        // and drop any pending tick so the countdown stops.
        if (isCanSend) {
            mTvVcodeTriggle.setText(R.string.verify_code_retry);
            mTvVcodeTriggle.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_theme));
            mTvVcodeTriggle.setEnabled(true);
            mSecond = 60;
            handler.removeCallbacks(runnable);
        } else {
            mTvVcodeTriggle.setText("重新发送 " + mSecond + "s");
            mTvVcodeTriggle.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_106));
            mTvVcodeTriggle.setEnabled(false);
            // Reposting here keeps the countdown going; without it the timer would stop after one
            // tick.
            handler.postDelayed(runnable, 1000);
        }
    }

    private void initData() {
        // The cached user loaded here is the one updated after a successful submission; if it is
        // null, that step is skipped.
        mUserInfo = UserCacheSupport.get(this);
        List<KeyBoardEdtiText> edtiTextList = mEtPhoneVerificationList.getListEditText();
        // Tapping any single box opens the keyboard if it is hidden, in addition to the listener
        // on the whole view.
        for (KeyBoardEdtiText keyBoardEdtiText: edtiTextList) {
            keyBoardEdtiText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!numberKeyboardUtil.isShowKeyboard()) {
                        numberKeyboardUtil.showKeyboard();
                    }
                }
            });
        }

    }

    /**
     * 弹出dialog,提示用户信息问题
     */
    private void showUserInfoDialog() {
        new AlertDialog.Builder(RjPhoneVerifyCodeActivity.this).setTitle("验证失败").setMessage("请检查身份信息是否填写正确后重试").setPositiveButton("检查信息", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The only button closes this screen so the user can return to the previous step
                // and correct the details.
                finish();
            }
        }).create().show();
    }

    /*
          确认身份
      */
    private void createUserIdentityInfo() {
        // The code is sent as it stands; the next button does not check its length, whatever state
        // it is in.
        String verificationCode = mEtPhoneVerificationList.toString();

        DingzhiCreateUserIdentityInfoCommand cmd = new DingzhiCreateUserIdentityInfoCommand();
        cmd.setName(mName);
        cmd.setPhoneNumber(mPhone);
        cmd.setIdCardNumber(mIdCard);
        cmd.setVerificationCode(verificationCode);
        cmd.setHandler("rongjiang");
        CreateUserIdentityInfoRequest request = new CreateUserIdentityInfoRequest(this, cmd);
        request.setId(CREATE_USERIDENTITY_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }
}
