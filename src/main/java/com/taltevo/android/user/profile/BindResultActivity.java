/*
 * Shows the outcome of a phone rebinding after the verification code was submitted. The caller
 * passes a success flag, the ReplaceBindPhoneCommand and the user who already owns the number,
 * each as JSON extras. On success it shows a three-second countdown and then finishes with
 * RESULT_OK. On failure it inflates a panel naming the existing owner and offers to force the
 * rebind. Confirming in a bottom dialog sends ReplaceBindPhoneRequest. When that request
 * completes, the cached user's phones and region codes and the saved last account are updated,
 * UserPhoneChangedEvent is posted, and the view switches to the success state and its countdown.
 */
package com.taltevo.android.user.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.events.user.UserPhoneChangedEvent;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.account.rest.ReplaceBindPhoneRequest;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.ReplaceBindPhoneCommand;
import com.taltevo.rest.user.UserInfo;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机验证码提交之后，绑定结果界面
 */

public class BindResultActivity extends BaseFragmentActivity implements RestCallback {

    public static String IS_SUCCESS = "isSuccess";
    public static String COMMAND = "command";
    public static final String USER_INFO = "UserInfo";

    public BaseToolbar baseToolbar;

    public LinearLayout mllContainer;
    public LinearLayout mllBindSuc;
    public ViewStub    mVsBindFailure;

    public TextView mTvBindedTip;
    public CircleImageView mCivUserAvatar;
    public TextView mTvUsrName;
    public TextView mTvRegistTime;

    public SubmitMaterialButton mSmbBind;
    public SubmitMaterialButton mSmbCancel;

    public TextView    mTvBack;
    public TextView    mTvBackTip;
    public ColorDrawable arrowDrawable;
    public ReplaceBindPhoneCommand mCommand;
    public UserInfo mBindUserInfo;
    public BottomDialog mBottomDialog;
    public boolean isSuc;

    /**
     * The countdown length in milliseconds. startTime is reset in updateUI, so the three seconds
     * count from when the success panel appears, not from activity creation.
     */
    public final long TIME_LIMT = 3 * 1000;
    public long startTime = System.currentTimeMillis();


    /**
     * The command and user info are serialized with GsonHelper and added only when non-null. The
     * failure panel needs both, because initFailureView reads them without null checks.
     */
    public static void actionActivityForResult(Activity activity, boolean isSuc, ReplaceBindPhoneCommand command, UserInfo bindUserInfo, int requestCode){
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_SUCCESS, isSuc);
        if(command != null){
            String commandJson = GsonHelper.toJson(command);
            bundle.putString(COMMAND, commandJson);
        }
        if(bindUserInfo != null){
            String bindUserInfoJson = GsonHelper.toJson(bindUserInfo);
            bundle.putString(USER_INFO, bindUserInfoJson);
        }
        Intent intent = new Intent(activity, BindResultActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_result);
        initialize();
    }

    private void initialize(){
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        // An empty ColorDrawable is used as the back arrow in the success state, so nothing is
        // drawn there.
        arrowDrawable = new ColorDrawable();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            isSuc = bundle.getBoolean(IS_SUCCESS, false);
            // A missing extra yields an empty string, which leaves the matching field null rather
            // than passing it to Gson.
            String commandJson = bundle.getString(COMMAND, "");
            String bindUserInfoJson = bundle.getString(USER_INFO, "");
            if(!TextUtils.isEmpty(commandJson)){
                mCommand = GsonHelper.fromJson(commandJson, ReplaceBindPhoneCommand.class);
            }
            if(!TextUtils.isEmpty(bindUserInfoJson)){
                mBindUserInfo = GsonHelper.fromJson(bindUserInfoJson, UserInfo.class);
            }
        }
    }

    private void initView(){
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        mllBindSuc = (LinearLayout) findViewById(R.id.ll_bind_success);
        mVsBindFailure = (ViewStub) findViewById(R.id.view_stub_bind_failure);

        mTvBack = (TextView) findViewById(R.id.tv_back);
        mTvBackTip = (TextView) findViewById(R.id.tv_back_tip);
        baseToolbar = new BaseToolbar(this);
        baseToolbar.getView(mllContainer);
        baseToolbar.setTitle("");
        baseToolbar.setBackArrow(arrowDrawable);
        baseToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_001));
        baseToolbar.setOnToolbarClickListener(new BaseToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                // Toolbar back finishes only in the failure state; during the success countdown it
                // does nothing, and the activity leaves through tv_back or the timer instead.
                if(!isSuc) {
                    finish();
                }
            }

            @Override
            public void onTitleClick(String title) {

            }
        });
    }

    private void initListener(){
        mTvBack.setOnClickListener(mildClickListener);
    }

    private void initData() {
        updateUI();
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Both tv_back and the cancel button report RESULT_OK, so the caller cannot tell them
            // apart from the automatic exit; only smb_bind opens the confirmation dialog.
            if(v.getId() == R.id.tv_back){
                setResult(Activity.RESULT_OK);
                finish();
            } else if(v.getId() == R.id.smb_bind){
                showConfirmDialog();
            } else if(v.getId() == R.id.smb_cancel){
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    };

    /**
     * Runs once from onCreate and again from onRestComplete. On that second run the stub is
     * already inflated, so hiding it hides the inflated failure panel.
     */
    private void updateUI() {
        if(isSuc){
            baseToolbar.setBackArrow(arrowDrawable);
            mllBindSuc.setVisibility(View.VISIBLE);
            mVsBindFailure.setVisibility(View.GONE);
            startTime = System.currentTimeMillis();
            // A zero delay runs the first tick on the next loop pass; each tick then reposts
            // itself.
            timeHandler.postDelayed(timeRunnable, 0);
        } else {
            baseToolbar.setBackArrow(R.drawable.uikit_navigator_back_btn_selector);
            // Inflation must come before initFailureView, because the failure views exist only
            // after it.
            mVsBindFailure.inflate();
            mllBindSuc.setVisibility(View.GONE);
            mVsBindFailure.setVisibility(View.VISIBLE);
            initFailureView();
        }
    }

    private void initFailureView(){
        mTvBindedTip = (TextView) findViewById(R.id.tv_binded_tip);
        mCivUserAvatar = (CircleImageView) findViewById(R.id.civ_user_avatar);
        mTvUsrName = (TextView) findViewById(R.id.tv_user_name);
        mTvRegistTime = (TextView) findViewById(R.id.tv_regist_time);
        mSmbBind = (SubmitMaterialButton) findViewById(R.id.smb_bind);
        mSmbCancel = (SubmitMaterialButton) findViewById(R.id.smb_cancel);

        mSmbBind.setOnClickListener(mildClickListener);
        mSmbCancel.setOnClickListener(mildClickListener);

        // Null fields fall back to empty strings, so a user without a nickname or avatar shows
        // blank text and the default portrait drawable.
        String tip1 = mCommand.getIdentifierToken() == null ? "" : mCommand.getIdentifierToken();
        String avatarUrl = mBindUserInfo.getAvatarUrl() == null ? "" : mBindUserInfo.getAvatarUrl();
        String userName = mBindUserInfo.getNickName() == null ? "" : mBindUserInfo.getNickName();
        Timestamp createTime = mBindUserInfo.getCreateTime();
        String registTime = createTime == null ? "" : "注册于" + DateUtils.changeDate2StringDetail(createTime);

        tip1 = String.format("%1$s 已被以下用户绑定, 你可继续换绑，换绑将删除原账号", tip1);
        mTvBindedTip.setText(tip1);

        String tip2 = userName;
        RequestManager.applyPortrait(mCivUserAvatar, R.drawable.user_avatar_icon, avatarUrl);
        mTvUsrName.setText(tip2);
        mTvRegistTime.setText(registTime);
    }

    private void showConfirmDialog(){
        // The dialog is built once and reused on later taps; its one item, id 1, starts the rebind
        // request.
        if(mBottomDialog == null){
            List<BottomDialogItem> list = new ArrayList<>(4);
            list.add(new BottomDialogItem(1, "换绑", 1));
            mBottomDialog = new BottomDialog(this, list, item -> {
                // 65536 is the dialog's cancel item
                if (item.id == 65536) {
                }
                else {
                    replaceBindPhoneRequest();
                }
            });
            mBottomDialog.setMessage("确定换绑此手机号码？");
        }
        mBottomDialog.show();
    }

    private void replaceBindPhoneRequest() {
        // The activity is its own callback, so the progress display, error toast and success
        // handling below all apply to this one request.
        RestRequestBase request = new ReplaceBindPhoneRequest(this, mCommand);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restErrorDescription) {
        ToastManager.showToastShort(this, restErrorDescription);
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Updates local state to match the server after the rebind. The last-account preference is
        // written even if no user is cached; the phone and region lists change only when the cache
        // holds a user with a phone list.
        com.taltevo.rest.user.UserInfo userInfo = UserCacheSupport.get(this);

        String oldAccount = LocalPreferences.getAccount(this);
        String newAccount = mCommand.getIdentifierToken();
        Integer newRegionCode = mCommand.getRegionCode();

        LocalPreferences.saveString(this, "pref_key_last_logon_account", newAccount);
        if(userInfo != null && userInfo.getPhones() != null){
            List<String> phones = userInfo.getPhones();
            // Removes only the first phone equal to the old account. The break ends the loop right
            // after the removal, so the for-each iteration does not continue over the changed
            // list.
            for (String phone : phones) {
                if (!Utils.isNullString(phone) && phone.equals(oldAccount)) {
                    phones.remove(phone);
                    break;
                }
            }
            // The new number always goes to the front: [A, B] with old A and new C becomes [C, B];
            // if the old account is absent, [B] becomes [C, B].
            phones.add(0, newAccount);
            userInfo.setPhones(phones);

            List<Integer> regionCodeList = userInfo.getRegionCodes();
            if(regionCodeList == null){
                regionCodeList = new ArrayList<>();
            }
            // Drops the first region code, if any, and puts the new one at the front, so an empty
            // list ends up with one entry.
            if(regionCodeList.size() > 0) {
                regionCodeList.remove(0);
            }
            regionCodeList.add(0, LoginUtils.getRegionCode(newRegionCode));
            userInfo.setRegionCodes(regionCodeList);
            LocalPreferences.saveInt(this, "pref_key_last_logon_account_region", LoginUtils.getRegionCode(newRegionCode));
            UserCacheSupport.update(this, userInfo);
        }
        // Sets isSuc before updateUI, so the success panel and countdown replace the failure panel
        // in place, without a new activity.
        EventBus.getDefault().post(new UserPhoneChangedEvent());
        isSuc = true;
        updateUI();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress is shown while the request runs and hidden on both normal completion and quit.
        switch (state){
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
        }
    }

    /**
     * Created on the thread that builds the activity, so the countdown ticks run on that thread
     * and can touch views.
     */
    public Handler timeHandler = new Handler();
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            updateButtonState();
        }
    };

    private void updateButtonState() {
        // Stops the repost loop once the activity is finishing, for example after tv_back was
        // tapped.
        if(isFinishing()){
            return;
        }
        long remainTime = (startTime + TIME_LIMT) - System.currentTimeMillis();
        if(remainTime > 0){
            // Integer division truncates: with 2600 ms left the label reads 2, and the first tick
            // usually reads 2 or 3.
            String remainTimeStr = String.format("%1$s秒后自动跳转", String.valueOf(remainTime / 1000));
            mTvBackTip.setText(remainTimeStr);
            // Rechecks every 500 ms, so the label changes within half a second of each
            // whole-second boundary.
            timeHandler.postDelayed(timeRunnable, 500);
        } else {
            // Once time runs out, the activity reports RESULT_OK, the same result as the manual
            // exits.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
