/*
 * Shows one user's sign-up record for an activity. It loads the roster detail from the server,
 * fills the activity card, the user's name and any form answers, then sets the bottom buttons and
 * titles from the sign-up status. The activity id comes from a JSON ActivityDTO in the launch
 * intent. Every load goes through getRosterSignUpDetailRequest, and its reply reaches
 * onRestComplete, then parseResponse, then updateStatusUi. The commit button leads to check-in
 * scanning or to payment, and the cancel button confirms and then requests cancellation. Payment
 * results and cancellations arrive through EventBus subscriber methods, and isMySelfCancel makes
 * the screen ignore its own cancel broadcast.
 */
package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.activity.ActivityRequestManager;
import com.taltevo.android.modual.activity.ActivityUtils;
import com.taltevo.android.modual.activity.event.CancelSignUpEvent;
import com.taltevo.android.modual.activity.rest.GetRosterSignUpDetailRequest;
import com.taltevo.android.modual.activity.view.ActivityCaseInfoViewGroup;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivityRosterPayFlag;
import com.taltevo.rest.activity.ActivitySignUpStatus;
import com.taltevo.rest.activity.CancelSignupRestResponse;
import com.taltevo.rest.activity.CreateSignupOrderV3RestResponse;
import com.taltevo.rest.activity.GetRosterSignUpDetailActivityInfoDTO;
import com.taltevo.rest.activity.GetRosterSignUpDetailCommand;
import com.taltevo.rest.activity.GetRosterSignUpDetailResponse;
import com.taltevo.rest.activity.GetRosterSignUpDetailRestResponse;
import com.taltevo.rest.activity.GetRosterSignUpDetailUserInfoDTO;
import com.taltevo.rest.activity.SignupRestResponse;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own UiProgress.Callback (retry hooks), RestCallback (every server reply and error)
 * and PermissionListener (camera permission outcome), so all of these callbacks land on this
 * instance.
 */
public class ActivityApplyDetailActivity extends BaseFragmentActivity implements UiProgress.Callback
, RestCallback, PermissionUtils.PermissionListener{
    public ImageView mIvBack1;
    public TextView mTvToolbarTitle1;
    public ImageView mIvBack2;
    public TextView mTvToolbarTitle2;
    public TextView mTvBigTitle;
    /**
     * Bar 1 carries a divider background until the first successful load hides it. Bar 2 holds the
     * status title, which shows only when the app bar has collapsed past the big title's height.
     */
    public LinearLayout mllNavigatinonBar1;
    public LinearLayout mllNavigatinonBar2;
    public LinearLayout mllContentContainer;
    public LinearLayout mllFormContent;

    public NestedScrollView mNsvContainer;
    public FrameLayout mFlContainer;
    public CoordinatorLayout mCoordinatorLayout;
    public AppBarLayout mAppBarLayout;
    public UiProgress mProgress;
    public CardView mCvActivityInfo;
    public CardView mCvFormContainer;
    public LinearLayout mllActivityHead;
    public RoundedNetworkImageView mRivPic;
    public TextView mTvSubject;
    public TextView mTvDate;
    public TextView mTvLoaciton;
    public TextView mTvCreator;
    public LinearLayout mllBottomView;
    public SubmitMaterialButton mSmbCancel;
    public SubmitMaterialButton mSmbCommit;

    public CollapsingToolbarLayout mCollapsingToolbar;
    public Toolbar mToolbar;




    /**
     * Set as the id of each detail request, so onRestError and onRestStateChanged can tell the
     * detail load apart by request.getId().
     */
    public static final int REQUEST_GET_ROSTER_SIGN_UP_DETAIL = 0x01;

    

    /**
     * Activity info from the latest detail response. It is null before the first load, and it is
     * what ActivityUtils.isClosed checks before a cancel is sent.
     */
    public GetRosterSignUpDetailActivityInfoDTO mActivityInfoDto;
    /**
     * Derived from the response status code by ActivitySignUpStatus.fromCode. It stays null until
     * the first response is parsed, and both updateStatusUi and the commit click switch on it.
     */
    public ActivitySignUpStatus mSignUpStatus;

    public ActivityRequestManager mActivityRequestManager;
    /**
     * Latitude, longitude and location text are filled from the response, falling back to 0.0 and
     * "" when absent. They are passed unchanged to LocateAddressActivity when the location text is
     * tapped.
     */
    public Double mLatitude;
    public Double mLongitude;
    public String mLocation;
    /**
     * First parsed from the intent extra, then replaced by the DTO returned from a cancel or
     * sign-up reply. It supplies the payment order's id and price and the JSON used to open the
     * activity detail.
     */
    public ActivityDTO mActivityDto;

    /**
     * Lets onResume skip the first resume, because onCreate has already started a load through
     * initData; every later resume reloads.
     */
    public boolean isFirst = true;
    /**
     * Set just before this screen posts its own CancelSignUpEvent, so onCancelSignUpEvent swallows
     * that single event instead of treating it as an outside cancel.
     */
    public boolean isMySelfCancel;
    /**
     * Stays 0 when the intent has no DTO. It is sent in every detail command and compared with
     * incoming cancel events.
     */
    public long mActivityId;

    /*********************************publick method***********************************************/
    public static void actionActivity(Context context, ActivityDTO activityDTO) {
        Intent intent = new Intent(context, ActivityApplyDetailActivity.class);
        if (activityDTO != null) {
            intent.putExtra("ActivityDTO", GsonHelper.toJson(activityDTO));
        }
        context.startActivity(intent);
    }

    /**
     * Intentionally empty; an empty reply only leaves the empty state that loadingSuccessButEmpty
     * shows.
     */
    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Error and network-blocked retries both re-run the same load, which puts the progress view
     * back into loading.
     */
    @Override
    public void todoAfterError() {
        //重试
        getRosterSignUpDetailRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        //重试
        getRosterSignUpDetailRequest();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, because initToolbar and initView look views up
        // by id.
        setContentView(R.layout.activity_activity_apply_detail);
        initialize();

    }



    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return from other screens (payment, scanning, address), so the status shown
        // stays current; the first resume is skipped to avoid a double request.
        if(!isFirst) {
            getRosterSignUpDetailRequest();
        }
        isFirst = false;
    }

    /**
     * Shared handler for the activity head, location text, cancel button and commit button,
     * dispatched by view id.
     */
    public MildClickListener mildClickListener=new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId()==R.id.ll_activity_head){
                ActivityDetailActivity.actionActivity(ActivityApplyDetailActivity.this, GsonHelper.toJson(mActivityDto));
            } else if(v.getId() == R.id.tv_location) {
                Bundle bundle = LocateAddressActivity.buildBundle(mLocation, mLatitude, mLongitude);
                LocateAddressActivity.actionActivity(ActivityApplyDetailActivity.this, bundle);
            }else if(v.getId() == R.id.smb_cancel) {
                showCancelEnrollDialog();
            } else if(v.getId() == R.id.smb_commit) {
                // Only NOT_CHECKIN (scan to check in) and NOT_CHARGE (pay) act here. A click under
                // any other status does nothing.
                switch (mSignUpStatus) {
                    case NOT_CHECKIN:
                        checkCameraPermission(ActivityApplyDetailActivity.this);
                        break;
                    case NOT_CHARGE:
                        pay();
                        break;
                }

            }
        }
    };
    
    
    /*********************************private method***********************************************/
    private void initialize() {

        // Order matters: parseArgument sets mActivityId and the request manager before initData
        // sends the first request. initView finds the views that initListener and initData then
        // use.
        parseArgument();
        initToolbar();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        String activityDto = getIntent().getStringExtra("ActivityDTO");
        if (!TextUtils.isEmpty(activityDto)) {
            mActivityDto = GsonHelper.fromJson(activityDto, ActivityDTO.class);
            mActivityId = mActivityDto.getActivityId();
        }
        // Created even when no DTO was passed, because cancel and payment requests go through it.
        mActivityRequestManager = new ActivityRequestManager(this);
    }

    private void initToolbar() {
        mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // The plain colour used as the toolbar background while the app bar is expanded. It is
        // created once and reused on every offset change.
        int color= ContextCompat.getColor(this,R.color.sdk_color_002);
        final ColorDrawable colorDrawable=new ColorDrawable(color);

        if (actionBar != null){
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDefaultDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses. With a big title 120px tall, an offset of -130 shows the collapsed title over
        // a divider background. An offset of -50 hides that title and restores the plain colour.
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if(Math.abs(verticalOffset) >= mTvBigTitle.getHeight()) {
                mTvToolbarTitle2.setVisibility(View.VISIBLE);
                mToolbar.setBackgroundResource(R.drawable.uikit_navigator_divider_white_icon);
            } else {
                mToolbar.setBackgroundDrawable(colorDrawable);
                mTvToolbarTitle2.setVisibility(View.GONE);
            }
        });

    }
    private void initView() {
        mTvBigTitle = (TextView) findViewById(R.id.tv_big_title);
        mllNavigatinonBar1 = (LinearLayout) findViewById(R.id.navigationbar1);
        mllNavigatinonBar2 = (LinearLayout) findViewById(R.id.navigationbar2);
        // Both bars include the same layout with tv_title and iv_back, so each lookup is scoped to
        // its own bar to get the right instance.
        mTvToolbarTitle1 = (TextView) mllNavigatinonBar1.findViewById(R.id.tv_title);
        mIvBack1 = (ImageView) mllNavigatinonBar1.findViewById(R.id.iv_back);
        mTvToolbarTitle2 = (TextView) mllNavigatinonBar2.findViewById(R.id.tv_title);
        mIvBack2 = (ImageView) mllNavigatinonBar2.findViewById(R.id.iv_back);

        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        mllContentContainer = (LinearLayout) findViewById(R.id.ll_content_container);
        mCvFormContainer = (CardView) findViewById(R.id.cv_form_container);
        mllFormContent = (LinearLayout) findViewById(R.id.ll_form_content);
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mNsvContainer = (NestedScrollView) findViewById(R.id.nsv_container);
        mCollapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        mCvActivityInfo = (CardView) findViewById(R.id.cv_activity_info);
        mllActivityHead = (LinearLayout) findViewById(R.id.ll_activity_head);
        mRivPic = (RoundedNetworkImageView) findViewById(R.id.riv_pic);
        mTvSubject = (TextView) findViewById(R.id.tv_subject);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvLoaciton = (TextView) findViewById(R.id.tv_location);
        mTvCreator = (TextView) findViewById(R.id.tv_creator);
        mllBottomView = (LinearLayout) findViewById(R.id.ll_bottom_view);
        mSmbCancel = (SubmitMaterialButton) findViewById(R.id.smb_cancel);
        mSmbCommit = (SubmitMaterialButton) findViewById(R.id.smb_commit);


        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mCoordinatorLayout);
    }

    private void initListener() {
        //返回
        mIvBack1.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });
        //返回
        mIvBack2.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });
        //活动详情点击
        mllActivityHead.setOnClickListener(mildClickListener);
        mTvLoaciton.setOnClickListener(mildClickListener);
        //取消报名
        mSmbCancel.setOnClickListener(mildClickListener);
        //去支付
        mSmbCommit.setOnClickListener(mildClickListener);


    }

    private void initData() {
        // Shows a generic "sign-up details" title until the response arrives; updateStatusUi then
        // overwrites the big title with the status text.
        mllNavigatinonBar1.setBackgroundResource(R.drawable.uikit_navigator_divider_white_icon);
        mTvBigTitle.setText("报名详情");
        mTvToolbarTitle1.setText("报名详情");

        getRosterSignUpDetailRequest();
    }

    /**
     * Fills the screen from one detail response. A null response returns without touching any
     * view.
     */
    private void parseResponse(GetRosterSignUpDetailResponse response) {
        if(response == null) {
            return;
        }
        mActivityInfoDto = response.getActivityDto();
        GetRosterSignUpDetailUserInfoDTO userInfoDto = response.getUserInfo();
        List<GeneralFormFieldDTO> fileDTOS = response.getDto();
        mSignUpStatus = ActivitySignUpStatus.fromCode(response.getStatus());

        // Without activity info, the info card is hidden and the stored location stays at its
        // previous value. With it, each missing field falls back to "" or 0.0 before display.
        if(mActivityInfoDto != null) {
            String time = mActivityInfoDto.getActivityTime() == null ? "" : mActivityInfoDto.getActivityTime();
            mLocation = mActivityInfoDto.getLocation() == null ? "" :mActivityInfoDto.getLocation();
            mLatitude = mActivityInfoDto.getLatitude() == null ? 0 :  mActivityInfoDto.getLatitude();
            mLongitude = mActivityInfoDto.getLongitude() == null ? 0 :  mActivityInfoDto.getLongitude();
            String subject = mActivityInfoDto.getSubject() == null ? "" : mActivityInfoDto.getSubject();
            String url = mActivityInfoDto.getUrl() == null ? "" : mActivityInfoDto.getUrl();



            mTvSubject.setText(subject);
            mTvLoaciton.setText(mLocation);
            mTvDate.setText(time);
            RequestManager.applyPortrait(mRivPic, url);
            mAppBarLayout.setVisibility(View.VISIBLE);

        } else {
            mCvActivityInfo.setVisibility(View.GONE);
        }

        // Falls back to "无" when either the user info or its name is missing.
        String name = userInfoDto == null || userInfoDto.getUsername() == null ? "无" : userInfoDto.getUsername();
        mTvCreator.setText(name);
        // Must come after mSignUpStatus is assigned above, because updateStatusUi switches on it.
        updateStatusUi();

        // A new form view group is built on each parse. removeAllViews stops a reload from
        // stacking a second copy of the form, and an empty or null field list hides the form card.
        if (CollectionUtils.isNotEmpty(fileDTOS)) {
            ActivityCaseInfoViewGroup viewGroup = new ActivityCaseInfoViewGroup(this);
            View view = viewGroup.getView();
            mllFormContent.removeAllViews();
            mllFormContent.addView(view);
            viewGroup.bindData(fileDTOS);

            mCvFormContainer.setVisibility(View.VISIBLE);
        } else {
            mCvFormContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Starts from a baseline on every call: both buttons set to state 1, the cancel button
     * labelled and visible, and the bottom bar visible. The switch then hides or relabels for the
     * status. A reload after a status change therefore re-shows the cancel button and bottom bar
     * that an earlier status hid.
     */
    private void updateStatusUi() {
        // State 2 is set when a cancel or payment request starts, and the callbacks bring the
        // buttons back to state 1. Resetting here clears any state left by a finished request.
        mSmbCancel.updateState(1);
        mSmbCommit.updateState(1);
        String naviTitleStr = "";
        mSmbCancel.setText("取消报名");
        mSmbCancel.setIdleText("取消报名");
        mSmbCancel.setVisibility(View.VISIBLE);
        mllBottomView.setVisibility(View.VISIBLE);
        // Example: NOT_CHARGE relabels commit to "去支付", shows it, and sets both titles to "报名待支付".
        // ALREADY_SIGN_UP_NEED_CHECKIN and ALREADY_OVER_TIME hide the whole bottom bar instead.
        switch(mSignUpStatus) {
            case ALREADY_SIGN_UP_NOT_NEED_CHECKIN:
                mSmbCommit.setVisibility(View.GONE);
                naviTitleStr = "活动已报名";
                break;
            case ALREADY_SIGN_UP_NEED_CHECKIN:
                mllBottomView.setVisibility(View.GONE);
                naviTitleStr = "活动已报名";
                break;
            case NOT_CHECKIN:
                mSmbCommit.setText("活动签到");
                mSmbCommit.setIdleText("活动签到");
                mSmbCommit.setVisibility(View.VISIBLE);
                naviTitleStr = "活动已报名";
                break;
            case NOT_CONFIRMED:
                mSmbCommit.setVisibility(View.GONE);
                naviTitleStr = "报名待确认";
                break;
            case NOT_CHARGE:
                mSmbCommit.setText("去支付");
                mSmbCommit.setIdleText("去支付");
                mSmbCommit.setVisibility(View.VISIBLE);
                naviTitleStr = "报名待支付";
                break;
            case ALREADY_OVER_TIME:
                mllBottomView.setVisibility(View.GONE);
                naviTitleStr = "活动已结束";
                break;
            default:
                naviTitleStr = "活动已报名";
                break;
        }
        // The collapsed toolbar title and the big title always get the same status text.
        mTvToolbarTitle2.setText(naviTitleStr);
        mTvBigTitle.setText(naviTitleStr);

    }

    /**
     * Collapses the app bar and shows loading before each request; onRestComplete expands it again
     * after a successful parse. The reply comes back to this activity through setRestCallback.
     */
    private void getRosterSignUpDetailRequest() {
        mAppBarLayout.setExpanded(false);
        mProgress.loading();
        GetRosterSignUpDetailCommand command = new GetRosterSignUpDetailCommand();
        command.setActivityId(mActivityId);
        GetRosterSignUpDetailRequest request = new GetRosterSignUpDetailRequest(this, command);
        request.setId(REQUEST_GET_ROSTER_SIGN_UP_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        switch (request.getId()) {
            case REQUEST_GET_ROSTER_SIGN_UP_DETAIL:
                mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, message, null);
                break;
            case 1004:
            case 1014:
            case 1015:
                mSmbCommit.updateState(1);
                ToastManager.show(this, message);
                break;
            case 1005:
                mSmbCancel.updateState(1);
                ToastManager.show(this, message);
                break;
        }
        return true;
    }

    /**
     * Only the QUIT state is handled. The detail load then shows the network-blocked page, and the
     * other ids reset their button so it is not left in state 2.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            switch (request.getId()) {
                case REQUEST_GET_ROSTER_SIGN_UP_DETAIL:
                    mProgress.networkblocked();
                    break;
                case 1004:
                case 1014:
                case 1015:
                    mSmbCommit.updateState(1);
                    break;
                case 1005:
                    mSmbCancel.updateState(1);
                    break;
            }
        }
    }

/**************************************取消报名*******************************************************/
    private void showCancelEnrollDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(R.string.activity_cancel_enroll_dialog_content)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ActivityUtils.isClosed(mActivityInfoDto)) {
                            ToastManager.show(ActivityApplyDetailActivity.this,"不支持取消报名");
                        } else {
                            // Held in state 2 until the cancel reply, an error or QUIT puts it
                            // back to 1.
                            mSmbCancel.updateState(2);
                            mActivityRequestManager.enrollCancel(
                                    mActivityDto,
                                    null,
                                    ActivityApplyDetailActivity.this);
                        }
                    }
                })
                .show();
    }

    /**************************************活动支付*******************************************************/
    private void pay() {

        // Skipped while the screen is finishing. Without an intent DTO no order is made and the
        // button stays as it was.
        if (isFinishing()) {
            return;
        }

        if (mActivityDto != null) {
            mSmbCommit.updateState(2);

            // Uses the id and price from mActivityDto, not the loaded mActivityInfoDto. The order
            // reply is handled in onRestComplete as a CreateSignupOrderV3RestResponse.
            mActivityRequestManager.createSignUpOrder(
                    mActivityDto.getActivityId(), mActivityDto.getChargePrice(), this);
        }

    }

    /**************************************动态权限*******************************************************/
    private boolean checkCameraPermission(Context activity) {
        // The request code must match the case in onPermissionGranted, so the scanner
        // opens once the user grants camera access.
        if (!PermissionUtils.hasPermissionForCamera(activity)) {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_CAMERA,
                    PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
            return false;
        }else {
            // With camera permission already held, the scanner opens at once and true is returned.
            CaptureActivity.actionActivity(this, false, true);
            return true;
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                CaptureActivity.actionActivity(this, false, true);
                break;
        }
    }

    /**
     * A denial does nothing, so the check-in button simply has no effect.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils handles the result first. When it reports the result as handled, the
        // superclass is skipped; otherwise the default handling runs.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /*************************************网络回调********************************************************/
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if(response instanceof GetRosterSignUpDetailRestResponse) {
            GetRosterSignUpDetailResponse resp = ((GetRosterSignUpDetailRestResponse)response).getResponse();
            // A reply without an inner response shows the empty state. A successful parse hides
            // navigation bar 1, ends loading and expands the app bar.
            if(resp != null) {
                parseResponse(resp);
                mllNavigatinonBar1.setVisibility(View.GONE);
                mProgress.loadingSuccess();
                mAppBarLayout.setExpanded(true);
            } else {
                mProgress.loadingSuccessButEmpty();
            }
        } else if(response instanceof CancelSignupRestResponse) { //call by 取消报名
            // The flag is set before posting, so this screen's own subscriber ignores the event
            // that other screens act on. If the returned pay flag matches the REFUND code, the
            // screen closes after the refund dialog is dismissed; otherwise it shows a snackbar
            // and closes at once.
            mActivityDto = ((CancelSignupRestResponse)response).getResponse();
            isMySelfCancel = true;
            EventBus.getDefault().post(new CancelSignUpEvent(mActivityDto));
            mSmbCancel.updateState(1);

            if(mActivityDto != null && mActivityDto.getUserPayFlag() != null &&
                    mActivityDto.getUserPayFlag().equals(ActivityRosterPayFlag.REFUND.getCode())) {
                showIsCancelAndWaitRefund();
            } else {
                Snackbar.make(mCoordinatorLayout,"已取消报名",Snackbar.LENGTH_SHORT).show();
                finish();
            }

        } else if(response instanceof CreateSignupOrderV3RestResponse) {

            // The commit button is set to state 0 and the order URL is opened. The payment outcome
            // comes back later as a PaymentNotifyEvent.
            mSmbCommit.updateState(0);
            //call by 去支付
            UrlHandler.redirect(ActivityApplyDetailActivity.this, ((CreateSignupOrderV3RestResponse) response).getResponse().getUrl());
            return true;
        } else if(response instanceof SignupRestResponse) {
            // A null DTO ends here. When confirmation is needed, a dialog that cannot be dismissed
            // by back or an outside touch is shown. Charged activities get nothing here, and free
            // ones show the same "报名成功" snackbar whether or not check-in is needed.
            mActivityDto = ((SignupRestResponse)response).getResponse();
            if(mActivityDto == null) {
                return true;
            }

            if (ActivityUtils.needConfirm(mActivityDto)) {//需要审核
                AlertDialog alertDialog = new AlertDialog
                        .Builder(this)
                        .setMessage("报名成功，请等待管理者确认")
                        .setPositiveButton("我知道了", null)
                        .create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                alertDialog.show();
                return true;
            } else if (ActivityUtils.isCharge(mActivityDto)) {//收费
                //休眠支付回调
            } else {//免费 

                if (ActivityUtils.needCheckin(mActivityDto)) {//需要签到 扫码
                    Snackbar.make(mCoordinatorLayout, "报名成功", Snackbar.LENGTH_SHORT).show();
                } else {//不需要签到
                    Snackbar.make(mCoordinatorLayout, "报名成功", Snackbar.LENGTH_SHORT).show();
                }
            }
        }

        return true;
    }

    /*************************************支付********************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        // Status 0 reloads the detail only after the dialog is dismissed, so the new status
        // appears once the user closes it. Statuses -2 and -1 only inform, and any other status is
        // ignored.
        if(event.getStatus() == 0) { //成功
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage("你已支付成功")
                    .setPositiveButton(R.string.known, null).create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    getRosterSignUpDetailRequest();
                }
            });
            dialog.show();
        } else if(event.getStatus() == -2) { //取消
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage("您已取消支付")
                    .setPositiveButton(R.string.known, null).create();
            dialog.show();
        } else if(event.getStatus() == -1) { //失败
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage("支付失败，请重新再试")
                    .setPositiveButton(R.string.known, null).create();
            dialog.show();
        }

    }

    /*************************************取消报名********************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelSignUpEvent(CancelSignUpEvent event) {
        ActivityDTO activityDTO = event.getActivityDTO();
        // The first event after this screen's own cancel is consumed and resets the flag. Any
        // other event closes the screen when its activity id matches; an event for id 42 closes a
        // screen showing activity 42.
        if(isMySelfCancel) { //自己取消
            isMySelfCancel = false;
            return;
        }

        if(activityDTO != null && activityDTO.getActivityId() != null && activityDTO.getActivityId().equals(mActivityId)) {
            finish();
        }

    }

    /**
     * 告知用户已取消报名，需等待退款
     */
    private void showIsCancelAndWaitRefund() {

        // The dismiss listener is attached after show, and it still runs on dismissal, finishing
        // the screen once the user acknowledges the pending refund.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("已取消报名！请等待退款")
                .setPositiveButton(R.string.known, null).create();
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });

    }
}
