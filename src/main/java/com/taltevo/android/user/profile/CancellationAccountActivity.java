/*
 * Lets the signed-in user cancel their account after confirming a verification code sent to the
 * first phone in the cached user info. onCreate runs parseArgument, initView, initListener and
 * initData in order, and one click listener sends both requests: the trigger text asks for a code,
 * and the commit button, after a bottom-dialog confirmation, sends the cancel request with the
 * typed code. Both requests report back through this activity's RestCallback methods, which tell
 * them apart by request id. startTime is shared state: a successful code request starts a
 * 60-second countdown from it, and failures reset it to 0 so the trigger is usable again.
 */
package com.taltevo.android.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.CancelAccountRequest;
import com.taltevo.android.rest.user.SendVerificationCodeForCancellationRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.rest.user.user.CancelAccountCommand;
import com.taltevo.rest.user.user.SendVerificationCodeForCancellationCommand;

import java.util.ArrayList;
import java.util.List;

public class CancellationAccountActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Request ids read back by the three callback methods to tell which request finished, so the
     * two values must stay distinct.
     */
    public final static int SEND_VERIFICATION_CODE_FOR_CANCELLATION_REQUEST = 1;
    public final static int CANCEL_ACCOUNT_REQUEST = 2;

    /**
     * Countdown length in milliseconds, 60000, before a new code can be requested.
     */
    public final long TIME_LIMT = 60 * 1000;

    public TextView mTvPhone;
    public TextView mTvVCodeTriggle;
    public EditText mEtVCode;
    public SubmitMaterialButton mSmbCommit;

    public String mPhone;
    public UserInfo mUserInfo;
    public RegionCodeDTO mRegionCode;
    /**
     * Wall-clock start of the current countdown in milliseconds; 0 means none is running, because
     * 0 + 60000 minus the current time is negative.
     */
    public long startTime;

    public BottomDialog mBottomDialog;

    public static void actionActivity(Context context){
        Intent intent = new Intent(context, CancellationAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_account);
        initialize();
    }

    /**
     * parseArgument must run before initData, which formats mPhone into the phone label.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    /**
     * Uses only the first phone and the first region code. mRegionCode stays null when foreign
     * phones are unsupported or no region code is cached, and both requests then send a null
     * region code. With no cached phone, mPhone stays null.
     */
    private void parseArgument() {
        mUserInfo = UserCacheSupport.get(CancellationAccountActivity.this);
        if(mUserInfo != null && mUserInfo.getPhones() != null && mUserInfo.getPhones().size() > 0){
            mPhone = mUserInfo.getPhones().get(0);
            if(TaltevoApp.getBaseConfig().isSupportForeignPhone() && mUserInfo.getRegionCodes() != null
                    && mUserInfo.getRegionCodes().size() > 0 && mUserInfo.getRegionCodes().get(0) != null){
                mRegionCode = new RegionCodeDTO();
                mRegionCode.setCode(mUserInfo.getRegionCodes().get(0));
            }
        }
    }

    private void initView() {
        mTvPhone = findViewById(R.id.tv_phone);
        mTvVCodeTriggle = findViewById(R.id.tv_vcode_triggle);
        mEtVCode = findViewById(R.id.et_vcode);
        mSmbCommit = findViewById(R.id.smb_commit);
    }

    private void initData() {
        mTvPhone.setText(String.format("当前手机号：%1$s", ProfileUtils.hidePhone(mPhone)));
    }

    private void initListener() {
        mSmbCommit.setOnClickListener(mildClickListener);
        mTvVCodeTriggle.setOnClickListener(mildClickListener);

        mEtVCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The commit button state is 0 while the code field is empty and 1 otherwise. The
                // confirm dialog sets it to 2 before the cancel request, and the failure paths set
                // it back to 1.
                mSmbCommit.updateState(Utils.isNullString(s.toString()) ? 0 : 1);
            }
        });
    }

    /**
     * One listener serves both clickable views and dispatches on the view id.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.tv_vcode_triggle){
                sendVerificationCodeForCancellationRequest();
            } else if(v.getId() == R.id.smb_commit){
                if (checkInput()) {
                    // The confirmation dialog is built on the first valid commit and reused after
                    // that.
                    if (mBottomDialog == null) {
                        List<BottomDialogItem> items = new ArrayList<>(4);
                        items.add(new BottomDialogItem(1, "注销", 1));
                        mBottomDialog = new BottomDialog(CancellationAccountActivity.this, items, item -> {
                            switch (item.id) {
                                // An item id of 65536 closes without action. Any other id,
                                // including the single added item with id 1, marks the button busy
                                // and sends the cancel request.
                                case 65536:
                                    return;
                                default:
                                    mSmbCommit.updateState(2);
                                    cancelAccountRequest();
                                    break;
                            }
                        });
                        mBottomDialog.setMessage("确定注销此账号吗？");
                    }
                    mBottomDialog.show();
                }
            }
        }
    };

    public Handler timeHandler = new Handler();

    /**
     * Reposted every 500 ms while the countdown runs, so the seconds label refreshes about twice
     * per second.
     */
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            updateButtonState();
        }
    };

    private void startTimer(){
        // Clearing the field triggers the text watcher, which drops the commit button back to
        // state 0 for the new code.
        mEtVCode.setText("");
        startTime = System.currentTimeMillis();
        updateButtonState();
    }

    private void updateButtonState() {
        // Stops the repost loop once the activity is finishing, so no more view updates are
        // scheduled.
        if(isFinishing()){
            return;
        }

        long time = System.currentTimeMillis() - startTime;
        // Example: 10,000 ms after startTime the remaining time is 50,000 > 0, so the trigger is
        // disabled and shows (60000 − 10000) / 1000 = 50. Integer division floors, so 59,900 ms
        // remaining shows 59. When nothing remains, the trigger is re-enabled and no further run
        // is posted.
        if(startTime + TIME_LIMT - System.currentTimeMillis() > 0){
            mTvVCodeTriggle.setEnabled(false);
            mTvVCodeTriggle.setText(getString(R.string.vcode_sended_countdown, String.valueOf((TIME_LIMT - time) / 1000)));
            timeHandler.postDelayed(timeRunnable, 500L);
        } else {
            mTvVCodeTriggle.setEnabled(true);
            mTvVCodeTriggle.setText("重新获取");
        }
    }

    private boolean checkInput(){
        // Checks only that the code is non-empty. Its format is left to the server.
        if(Utils.isNullString(mEtVCode.getText().toString())){
            ToastManager.show(this, R.string.sign_up_no_vcode);
            return false;
        }
        return true;
    }

    /**
     * Sends mPhone as it stands, even when null. The countdown starts only after the server
     * succeeds, so the trigger stays clickable while the request is in flight.
     */
    private void sendVerificationCodeForCancellationRequest(){
        SendVerificationCodeForCancellationCommand cmd = new SendVerificationCodeForCancellationCommand();
        cmd.setIdentifierToken(mPhone);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setRegionCode(mRegionCode != null ? mRegionCode.getCode() : null);

        SendVerificationCodeForCancellationRequest request = new SendVerificationCodeForCancellationRequest(this, cmd);
        request.setId(SEND_VERIFICATION_CODE_FOR_CANCELLATION_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void cancelAccountRequest(){
        CancelAccountCommand cmd = new CancelAccountCommand();
        cmd.setIdentifierToken(mPhone);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setRegionCode(mRegionCode != null ? mRegionCode.getCode() : null);
        // Reads the field at send time. That text passed checkInput before the dialog was shown.
        cmd.setVerificationCode(mEtVCode.getText().toString());

        CancelAccountRequest request = new CancelAccountRequest(this, cmd);
        request.setId(CANCEL_ACCOUNT_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case SEND_VERIFICATION_CODE_FOR_CANCELLATION_REQUEST:
                startTimer();
                TopTip.showTopTip(CancellationAccountActivity.this, getString(R.string.vcode_has_sended));
                break;
            case CANCEL_ACCOUNT_REQUEST:
                // After the account is cancelled, this clears notification 1, marks the local
                // preferences offline and disconnects the client controller. It then opens the
                // logon screen and finishes this activity.
                TopTip.showTopTip(CancellationAccountActivity.this, "注销成功");
                NotificationUtils.cancelNotification(this, 1);
                LocalPreferences.offLine(this);
                setDisconnectMessageClientOnPause(false);
                TaltevoApp.getClientController().disconnect(true);
                LogonActivity.actionActivity(this);
                finish();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // The server message is shown for both requests. A failed code request sets startTime to 0
        // so updateButtonState at once re-enables the trigger with the retry text, and a failed
        // cancel returns the button to state 1 so the user can try again.
        TopTip.showTopTip(CancellationAccountActivity.this, message);
        switch (request.getId()){
            case SEND_VERIFICATION_CODE_FOR_CANCELLATION_REQUEST:
                startTime = 0;
                updateButtonState();
                break;
            case CANCEL_ACCOUNT_REQUEST:
                mSmbCommit.updateState(1);
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING and DONE only toggle the progress indicator. QUIT also shows a generic network
        // message and resets the same state as onRestError does.
        switch (state){
            case RUNNING:
                showProgress();
                break;
            case DONE:
                hideProgress();
                break;
            case QUIT:
                hideProgress();
                TopTip.showTopTip(CancellationAccountActivity.this, getString(R.string.net_error_wait_retry));
                switch (request.getId()){
                    case SEND_VERIFICATION_CODE_FOR_CANCELLATION_REQUEST:
                        startTime = 0;
                        updateButtonState();
                        break;
                    case CANCEL_ACCOUNT_REQUEST:
                        mSmbCommit.updateState(1);
                        break;
                }
                break;
        }
    }
}
