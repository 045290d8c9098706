/*
 * Sends a code request and then a bind request for the number typed in, each carrying the intent's
 * user id and the chosen region code. Both requests go through executeRequest with this activity
 * as callback, and onRestComplete tells them apart by the id set on each. A finished bind counts
 * as success only if LocalPreferences then reports a sign-in; a LogonEvent is posted and the app
 * reopens either from its launch intent or through MainActivity. Any LogonEvent received over
 * EventBus, including the one posted here, closes this screen.
 */
package com.taltevo.android.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.account.rest.BindPhoneRequest;
import com.taltevo.android.user.account.rest.VerificationCodeForBindPhoneRequest;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.ui.user.VerificationCodeForBindPhoneCommand;
import com.taltevo.rest.user.user.BindPhoneCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds a phone number to an account signed in through WeChat: a code is sent to the phone, and the
 * number with the code signs the account in.
 */
public class BindPhoneActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Intent extras written by actionActivity and read back in onCreate.
     */
    private static final String KEY_UID = "uid";
    private static final String KEY_FROM_TOURIST = "from_tourist";
    private static final int REQUEST_CODE_REGION = 101;
    /**
     * Ids set on each request so onRestComplete can tell the code request from the bind.
     */
    private static final int REST_VCODE = 1;
    private static final int REST_BIND = 2;

    private long mUid;
    private boolean mIsFromTourist;
    /**
     * Region sent with both requests: LoginUtils' default code at first, replaced by the picker's
     * result.
     */
    private RegionCodeDTO mRegion;

    private TextView mTvRegionCode;
    private EditText mEtPhone;
    private EditText mEtVCode;
    private Button mBtnVCode;
    private Button mBtnBind;

    public static void actionActivity(Context context, Long uid, boolean isFromTourist) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        // A null uid is sent as 0, the same value onCreate uses when the extra is missing.
        intent.putExtra(KEY_UID, uid == null ? 0L : uid);
        intent.putExtra(KEY_FROM_TOURIST, isFromTourist);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mUid = getIntent().getLongExtra(KEY_UID, 0L);
        mIsFromTourist = getIntent().getBooleanExtra(KEY_FROM_TOURIST, false);

        mTvRegionCode = (TextView) findViewById(R.id.tv_region_code);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtVCode = (EditText) findViewById(R.id.et_vcode);
        mBtnVCode = (Button) findViewById(R.id.btn_vcode);
        mBtnBind = (Button) findViewById(R.id.btn_bind);

        mRegion = new RegionCodeDTO();
        mRegion.setCode(LoginUtils.getRegionCode((Integer) null));
        mTvRegionCode.setText("+" + mRegion.getCode());
        mTvRegionCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiceCountryAndRegionActivity.actionActivityForResult(BindPhoneActivity.this, REQUEST_CODE_REGION);
            }
        });
        mBtnVCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVCode();
            }
        });
        mBtnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate so a destroyed screen receives no more events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void requestVCode() {
        // Nothing is sent unless LoginUtils.checkPhone accepts the number field.
        if (!LoginUtils.checkPhone(mEtPhone, this)) {
            return;
        }
        VerificationCodeForBindPhoneCommand cmd = new VerificationCodeForBindPhoneCommand();
        cmd.setUserId(mUid);
        // Trimmed here and in bind, so the code request and the bind go out for the same string.
        cmd.setPhone(mEtPhone.getText().toString().trim());
        cmd.setRegionCode(mRegion.getCode());
        VerificationCodeForBindPhoneRequest request = new VerificationCodeForBindPhoneRequest(this, cmd);
        request.setId(REST_VCODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void bind() {
        if (!LoginUtils.checkPhone(mEtPhone, this)) {
            return;
        }
        String vcode = mEtVCode.getText().toString().trim();
        // A blank code stops with a toast before any request.
        if (TextUtils.isEmpty(vcode)) {
            ToastManager.show(this, R.string.sign_up_no_vcode);
            return;
        }
        BindPhoneCommand cmd = new BindPhoneCommand();
        cmd.setUserId(mUid);
        cmd.setPhone(mEtPhone.getText().toString().trim());
        cmd.setRegionCode(mRegion.getCode());
        cmd.setVerificationCode(vcode);
        BindPhoneRequest request = new BindPhoneRequest(this, cmd);
        request.setId(REST_BIND);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_REGION) {
            if (data != null && resultCode == RESULT_OK) {
                // The picker returns its RegionCodeDTO as JSON; the parsed object becomes the
                // region for later requests.
                mRegion = GsonHelper.fromJson(data.getStringExtra(ChoiceCountryAndRegionActivity.KEY_REGION_JSON), RegionCodeDTO.class);
                mTvRegionCode.setText(mRegion.getRegionCode());
            }
            return;
        }
        // Other request codes go to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogonEvent(LogonEvent event) {
        // Runs for any LogonEvent, so the screen closes whenever a sign-in happens, including the
        // one posted after a bind here.
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_VCODE:
                ToastManager.show(this, R.string.vcode_has_sended);
                break;
            case REST_BIND:
                // The request's own result handling stores the sign-in.
                if (LocalPreferences.isLoggedIn(this)) {
                    // Posted from the main thread to a MAIN subscriber, the event is delivered at
                    // once, so this activity's onLogonEvent finishes it before the next screen
                    // starts.
                    EventBus.getDefault().post(new LogonEvent(3));
                    if (mIsFromTourist) {
                        // For a tourist, the launch intent with NEW_TASK and CLEAR_TASK restarts
                        // the app from its entry activity on a cleared task.
                        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        // Otherwise the main screen opens through MainActivity.actionByLogon.
                        MainActivity.actionByLogon(this);
                    }
                } else {
                    // A completed bind that left no stored sign-in is reported as a failed
                    // sign-in.
                    ToastManager.show(this, R.string.sign_in_failed);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
