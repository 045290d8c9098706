/*
 * Shows a short detail page for one workflow case and lets the user act on it. Launch helpers pack
 * the case id, user type, module id, status and evaluate flag into a Bundle. From that Bundle the
 * page picks a module-specific case view and button listener, loads the case brief over REST and
 * renders its status, latest log, module view and action buttons. Button clicks pass through the
 * listener first and then either fire a step, open another screen or reload. EventBus events and
 * returning screens can trigger a reload or close the page. The applier can delete a finished or
 * aborted case from the menu.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.oa.approval.event.RefreshFlowCaseEvent;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.ChooseNodeDialog;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.main.view.UiSceneView.OnUiSceneRetryListener;
import com.taltevo.android.vendor.main.view.UiSceneView.UiScene;
import com.taltevo.android.vendor.modual.propertyrepair.PaySuccessActivity;
import com.taltevo.android.vendor.modual.resourcereservation.event.FinishFlowCaseEvent;
import com.taltevo.android.vendor.modual.workflow.adapter.ChooseMoreAdapter;
import com.taltevo.android.vendor.modual.workflow.independent.CaseInfoViewMapping;
import com.taltevo.android.vendor.modual.workflow.independent.listener.BaseOnWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnPropertyRepairWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnReservationWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.view.BaseCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.rest.DeleteFlowCaseRequest;
import com.taltevo.android.vendor.modual.workflow.rest.FireButtonRequest;
import com.taltevo.android.vendor.modual.workflow.rest.GetFlowCaseBriefRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.RestRequestBase.RestState;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.DeleteFlowCaseCommand;
import com.taltevo.rest.flow.FireButtonRestResponse;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseGoToProcessDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.flow.FlowCaseType;
import com.taltevo.rest.flow.FlowConstants;
import com.taltevo.rest.flow.FlowEntityType;
import com.taltevo.rest.flow.FlowFireButtonCommand;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.flow.GetFlowCaseBriefCommand;
import com.taltevo.rest.flow.GetFlowCaseBriefRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers this page under the workflow/detail route and declares the extras it reads: flowCaseId
 * and moduleId as longs and flowUserType as a string. These match the Bundle keys declared below.
 */
@Router(value = {"workflow/detail"}, longParams = {"flowCaseId", "moduleId"}, stringParams = {"flowUserType"})
public class FlowCaseSimpleDetailActivity extends BaseFragmentActivity implements OnUiSceneRetryListener, RestCallback{

    private static final String TAG = FlowCaseSimpleDetailActivity.class.getSimpleName();

    // Request ids that route REST callbacks. onRestComplete, onRestError and onRestStateChanged
    // switch on request.getId(), so each request kind needs its own value. REQUEST_REMOVE uses 4,
    // which differs from both of these.
    private static final int GET_FLOW_CASE_DETAIL = 1;
    private static final int FIRE_BUTTON = 3;

    //params
    public static final String FLOW_CASE_ID = "flowCaseId";
    // Bundle keys shared by getFlowCaseDetailBundle, which writes them, and parseArguments, which
    // reads them back. Renaming one side without the other leaves the page with its default
    // values.
    public static final String FLOW_USER_TYPE = "flowUserType";
    public static final String MODULE_ID = "moduleId";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_EVALUATE_FLAG = "evaluate_flag";


    // Static handle to the live instance. It is set in onCreate and cleared in onDestroy, and it
    // serves as the Context for the scene view, the requests, the dialogs and the payment
    // callbacks. It is null outside that window.
    public static FlowCaseSimpleDetailActivity mActivity;

    private LinearLayout mContainerContent;
    private FrameLayout mContainer;
    private LinearLayout mLayoutLastTrack;
    private LinearLayout mLayoutStatus;
    private LinearLayout mLayoutStatusSign;
    private TextView mTvStatus;
    private ImageView mImgStatus;
    private TextView mTvStatusContent;
    private TextView mTvStatusTime;
    private FrameLayout mCaseInfo;
    // Module-specific case view, created in initView from CaseInfoViewMapping. It falls back to
    // the DEFAULT mapping when the chosen mapping gives no view, and it receives each loaded brief
    // through bindData.
    private BaseCaseInfoView mBciw;
    // Module-specific button listener that handleButtonClick consults before its own handling. It
    // can be null, and the payment handler casts it to a concrete type chosen by the module id.
    private BaseOnWorkflowButtonListener mBowb;
    private LinearLayout mButtonContainer;
    // Built lazily in showPopup. It is reset to null each time the buttons are rebuilt, so the
    // list it shows follows the latest "more" buttons.
    private PopupWindow mPopupWindow;
    // Created on the first multi-case "go to process" choice and reused after that. Later calls
    // only replace its data.
    private ChooseNodeDialog mChooseNodeDialog;

    private UiSceneView mUiSceneView;
    private boolean isShowDetail = true;

    private String mFlowUserType;
    private long mFlowCaseId;
    private long mModuleId;
    // Case status. It starts from the launch extras so the menu can be decided before loading, and
    // it is replaced by the loaded brief's status on every successful load.
    private byte mStatus;
    private byte mEvaluateFlag;

    private Bundle mBundle;
    // Last loaded case brief. It is null until the first detail request succeeds, and it is read
    // by the button handlers, the popup, the track link, getBaseInfo and the refresh-event filter.
    private FlowCaseBriefDTO mFlowCaseDetailDto;

    private BottomDialog mRemoveDialog;
    // Request id for the delete call. It is handled in onRestComplete alongside the other two ids.
    private final int REQUEST_REMOVE = 4;

    // Starts the page without expecting a result. CLEAR_TOP with SINGLE_TOP reuses an existing
    // instance at the top of the task, and that instance then receives onNewIntent instead of a
    // second copy being created.
    public static void actionActivity(Context context, Long flowCaseId, Byte searchType, Long moduleId, byte status, byte evaluateFlag) {
        Intent intent = new Intent(context, FlowCaseSimpleDetailActivity.class);
        intent.putExtras(getFlowCaseDetailBundle(flowCaseId, searchType, moduleId, status, evaluateFlag));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    // Overload for callers that hold a search type. getFlowCaseDetailBundle turns the search type
    // into a flow user type before the page is launched for a result.
    public static void actionActivityForResult(Activity activity, Long flowCaseId, Byte searchType, Long moduleId, byte status, byte evaluateFlag) {
        Bundle detailBundle = getFlowCaseDetailBundle(flowCaseId, searchType, moduleId, status, evaluateFlag);
        actionActivityForResult(activity, detailBundle);
    }

    // Overload for callers that already know the flow user type string.
    public static void actionActivityForResult(Activity activity, Long flowCaseId, String flowUserType, Long moduleId, byte status, byte evaluateFlag) {
        Bundle detailBundle = getFlowCaseDetailBundle(flowCaseId, flowUserType, moduleId, status, evaluateFlag);
        actionActivityForResult(activity, detailBundle);
    }

    // All result launches end here, with request code 0 and the same reuse flags as
    // actionActivity.
    public static void actionActivityForResult(Activity activity, Bundle detailBundle) {
        Intent intent = new Intent(activity, FlowCaseSimpleDetailActivity.class);
        intent.putExtras(detailBundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 0);
    }

    public static Bundle getFlowCaseDetailBundle(Long flowCaseId, Byte searchType, Long moduleId,byte status, byte evaluateFlag) {
        // A null search type is replaced by -1 before the lookup, so it is resolved through
        // fromCode like any other code instead of being unboxed as null.
        if(searchType == null) {
            searchType = (byte) -1;
        }
        String flowUserType;
        switch (FlowCaseSearchType.fromCode(searchType)) {
            case TODO_LIST:
            case DONE_LIST:
                flowUserType = FlowUserType.PROCESSOR.getCode();
                break;
            case APPLIER:
                flowUserType = FlowUserType.APPLIER.getCode();
                break;
            case SUPERVISOR:
                flowUserType = FlowUserType.SUPERVISOR.getCode();
                break;
            default:
                flowUserType = FlowUserType.NO_USER.getCode();
                break;
        }
        return getFlowCaseDetailBundle(flowCaseId, flowUserType, moduleId, status, evaluateFlag);
    }

    // Builds the launch Bundle. Null ids are stored as -1, which parseArguments also uses as its
    // default and which initView treats as "no module" (any id below 0 selects the DEFAULT
    // mapping).
    public static Bundle getFlowCaseDetailBundle(Long flowCaseId, String flowUserType, Long moduleId,byte status, byte evaluateFlag) {
        Bundle bundle = new Bundle();
        bundle.putLong(FLOW_CASE_ID, flowCaseId == null? -1 : flowCaseId);
        bundle.putString(FLOW_USER_TYPE, flowUserType);
        bundle.putLong(MODULE_ID, moduleId == null? -1 : moduleId);
        bundle.putByte(EXTRA_STATUS, status);
        bundle.putByte(EXTRA_EVALUATE_FLAG, evaluateFlag);
        return bundle;
    }

    // Registers for EventBus only if not yet registered, publishes the static instance, and then
    // builds the page. mActivity must be set before init because initView and the first request
    // use it as their Context. invalidateOptionsMenu redraws the menu using the status taken from
    // the extras.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flowcase_simple_detail);
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mActivity = this;
        init();
        invalidateOptionsMenu();
    }

    // Unregisters from EventBus and clears the static instance, so that events and static callers
    // no longer reach a destroyed page.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mActivity = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused page drops the old case's views and is set up again from the new intent, so it
        // shows and acts on the new case.
        setIntent(intent);
        // initView adds a new scene view and a new case view each time it runs. Removing the old
        // ones first keeps a single overlay and a single case view in the containers.
        mContainer.removeView(mUiSceneView.getView());
        mCaseInfo.removeAllViews();
        init();
    }

    // Closes this page when any FinishFlowCaseEvent is posted. The isFinishing check avoids a
    // second finish call on a page that is already closing.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishFlowCaseEvent(FinishFlowCaseEvent message) {
        if(!isFinishing()) {
            finish();
        }
    }

    //支付状态回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent message) {
        // Payment results are matched by order number against the module's button listener. For
        // the property-repair module, status 0 opens the pay-success screen, -2 shows a notice
        // whose button closes the page, and -1 shows a notice only. For the reservation module,
        // only status 0 acts, and it reloads the case. Other modules ignore the event.
        if(mModuleId == FlowConstants.PM_TASK_MODULE) {//物业报修单独处理支付结果
            // The cast relies on the property-repair mapping giving this listener type for this
            // module id. A null or empty order number, or one that differs from the event's order
            // number, leaves the event unhandled.
            String orderNo = ((OnPropertyRepairWorkflowButtonListener)mBowb).getOrderNo();
            if (!Utils.isNullString(orderNo) && orderNo.equals(message.getOrderNo())) {
                if(message.getStatus() == 0) {
                    PaySuccessActivity.actionActivityForResult(mActivity);
                } else if(message.getStatus() == -2) {
                    new AlertDialog.Builder(mActivity)
                            .setMessage("您已取消支付")
                            .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mActivity.finish();
                                }
                            }).create().show();
                } else if (message.getStatus() == -1) {
                    new AlertDialog.Builder(mActivity)
                            .setMessage("支付失败，请重试")
                            .setPositiveButton("我知道了", null)
                            .create().show();
                }
            }
        } else if(mModuleId == FlowConstants.RENTALV2_MODULE) {//场所预约单独处理支付成功后刷新任务状态
            String orderNo = ((OnReservationWorkflowButtonListener)mBowb).getOrderNo();
            if (!Utils.isNullString(orderNo) && orderNo.equals(message.getOrderNo())) {
                if(message.getStatus() == 0) {
                    refresh();
                } else if(message.getStatus() == -2) {
                } else if (message.getStatus() == -1) {
                }
            }
        }
    }

    // Fixed order: the arguments must be parsed before initView, because the module id selects the
    // case view. The views must exist before the listener is attached and before the request shows
    // progress.
    private void init() {
        parseArguments();
        initView();
        initListener();
        initData();
    }

    // With no extras, the fields keep their earlier values. On a first launch that means 0 for the
    // ids and null for the user type.
    private void parseArguments() {
        mBundle = getIntent().getExtras();
        if(mBundle != null) {
            mFlowCaseId = mBundle.getLong(FLOW_CASE_ID, -1);
            mFlowUserType = mBundle.getString(FLOW_USER_TYPE);
            mModuleId = mBundle.getLong(MODULE_ID, -1);
            mStatus = mBundle.getByte(EXTRA_STATUS, (byte)0);
            mEvaluateFlag = mBundle.getByte(EXTRA_EVALUATE_FLAG, (byte)0);
        }
    }

    // Looks up the static layout parts, places a UiSceneView over the content container, and then
    // installs the case view for the module. The scene view switches between loading, failed and
    // success states during requests.
    private void initView() {
        mContainer = (FrameLayout)findViewById(R.id.container);
        mContainerContent = (LinearLayout)findViewById(R.id.container_content);
        mLayoutLastTrack = (LinearLayout)findViewById(R.id.layout_last_track);
        mLayoutStatus = (LinearLayout)findViewById(R.id.layout_status);
        mLayoutStatusSign = (LinearLayout)findViewById(R.id.layout_status_sign);
        mTvStatus = (TextView)findViewById(R.id.tv_status);
        mImgStatus = (ImageView)findViewById(R.id.img_status);
        mTvStatusContent = (TextView)findViewById(R.id.tv_status_content);
        mTvStatusTime = (TextView)findViewById(R.id.tv_status_time);
        mCaseInfo = (FrameLayout)findViewById(R.id.case_info);
        mButtonContainer = (LinearLayout)findViewById(R.id.button_container);
        mUiSceneView = new UiSceneView(mActivity, mContainerContent);
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setFailedMsg(R.string.load_data_error);
        mContainer.addView(mUiSceneView.getView());

        CaseInfoViewMapping workflow;
        // A negative module id, such as the -1 stored for a null id, always uses the DEFAULT
        // mapping. Any other id goes through fromCode.
        if(mModuleId < 0) {
            workflow = CaseInfoViewMapping.DEFAULT;
        } else {
            workflow = CaseInfoViewMapping.fromCode(mModuleId);
        }

        // The view and the listener come from the same mapping. Only the view has a fallback, so
        // mBowb may stay null while mBciw never does after this block.
        mBciw = CaseInfoViewMapping.newInstanceView(workflow, mActivity, mBundle);
        mBowb = CaseInfoViewMapping.newIntanceListener(workflow);
        if(mBciw == null) {
            mBciw = CaseInfoViewMapping.newInstanceView(CaseInfoViewMapping.DEFAULT, mActivity, mBundle);
        }
        View cv = mBciw.getView();
        mCaseInfo.addView(cv);

        // Opens the full track of the case. It reads the id from the loaded brief, so it depends
        // on a successful load. showLogList controls whether this row is visible at all.
        mLayoutLastTrack.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ShowFlowCaseTrackActivity.actionActivity(FlowCaseSimpleDetailActivity.this, mFlowCaseDetailDto.getId(), mFlowUserType);
            }
        });
    }

    private void initListener() {
        mUiSceneView.setOnRetryListener(this);
    }

    private void initData() {
        getFlowCaseDetailById();
    }

    // Loads the case brief by id. All reload paths in this page (button results, retries,
    // returning screens, events and payment success) call this method, and the response is
    // rendered by showLogList.
    private void getFlowCaseDetailById() {
        // Progress is skipped when the scene view is already in its LOADING state. For example,
        // the 10008 dialog sets LOADING before calling here.
        UiScene uiSceneBak = mUiSceneView.getCurrentUiScene();
        if (!UiScene.LOADING.equals(uiSceneBak)) {
            showProgress();
        }

        GetFlowCaseBriefCommand cmd = new GetFlowCaseBriefCommand();
        cmd.setFlowCaseId(mFlowCaseId);

        GetFlowCaseBriefRequest request = new GetFlowCaseBriefRequest(mActivity, cmd);
        request.setId(GET_FLOW_CASE_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // Handles successful responses by request id and always returns false. A null brief marks the
    // load as failed instead of rendering.
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case GET_FLOW_CASE_DETAIL:
                mFlowCaseDetailDto = ((GetFlowCaseBriefRestResponse)response).getResponse();
                if(mFlowCaseDetailDto == null) {
                    mUiSceneView.updateUIStatus(UiScene.LOADING_FAILED);
                } else {
                    // The server status replaces the launch status, so the status banner and the
                    // delete menu follow the loaded case. invalidateOptionsMenu below then
                    // re-evaluates the delete item.
                    mStatus = mFlowCaseDetailDto.getStatus();
                    showLogList();
                    mUiSceneView.updateUIStatus(UiScene.LOADING_SUCCESS);
                    invalidateOptionsMenu();
                }
                break;
            // The server's step type selects the feedback. Reminder and supervise steps only show
            // a dialog and do not reload. Suspend and its undo reload and also set RESULT_OK so
            // the caller learns the case changed. All other steps toast and reload without setting
            // a result.
            case FIRE_BUTTON:
                FireButtonRestResponse fireBntResponse = (FireButtonRestResponse)response;
                String stepType = fireBntResponse.getResponse().getFlowStepType();
                switch (FlowStepType.fromCode(stepType)) {
                    case REMINDER_STEP:
                        new AlertDialog.Builder(mActivity)
                                .setTitle(R.string.my_task_reminder_success)
                                .setMessage(R.string.my_task_reminder_message)
                                .setPositiveButton(R.string.my_task_confirm, null)
                                .show();
                        break;
                    case SUPERVISE:
                        //督办成功的提示
                        new AlertDialog.Builder(mActivity)
                                .setTitle("督办成功")
                                .setMessage("督办信息已收到，我们会尽快处理")
                                .setPositiveButton(R.string.my_task_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                        break;
                    case SUSPEND_STEP:
                        ToastManager.toast(mActivity, "暂缓成功");
                        getFlowCaseDetailById();
                        setResult(RESULT_OK);
                        break;
                    case ABORT_SUSPEND_STEP:
                        ToastManager.toast(mActivity, "取消暂缓成功");
                        getFlowCaseDetailById();
                        setResult(RESULT_OK);
                        break;
                    default:
                        ToastManager.toast(mActivity, R.string.my_task_submit_success);
                        getFlowCaseDetailById();
                        break;
                }
                break;

            // Deletion succeeded: the progress shown by removeTask is hidden, RESULT_OK is set,
            // and the page closes.
            case REQUEST_REMOVE:
                hideProgress();
                setResult(RESULT_OK);
                finish();
                break;
        }
        return false;
    }

    // Error codes 10010 and 10008 get their own dialogs, whatever the request was, and count as
    // handled. Other codes are handled per request. A failed detail load marks the scene as failed
    // and returns false. A failed fire-button request shows a dialog or a toast and returns true.
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        hideProgress();
        boolean handled = true;
        if(errorCode == 10010) {
            new AlertDialog.Builder(mActivity)
                    .setTitle(R.string.my_task_reminder_limit)
                    .setPositiveButton(R.string.my_task_know, null)
                    .show();
        } else if(errorCode == 10008) {
            new AlertDialog.Builder(mActivity)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage("该节点任务已被处理")
                    .setPositiveButton(R.string.my_task_know, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mUiSceneView.updateUIStatus(UiScene.LOADING);
                            getFlowCaseDetailById();
                        }
                    })
                    .show();
        } else {
            handled = false;
            switch (request.getId()) {
                case GET_FLOW_CASE_DETAIL:
                    mUiSceneView.updateUIStatus(UiScene.LOADING_FAILED);
                    break;
                case FIRE_BUTTON:
                    // Error 100015 has a special dialog only when the failed request was a
                    // FireButtonRequest for a reject step. Every other fire-button failure ends in
                    // the generic submit-error toast.
                    if (errorCode == 100015 && request instanceof FireButtonRequest
                            && ((FireButtonRequest) request).getFlowStepType() == FlowStepType.REJECT_STEP) {
                        new AlertDialog.Builder(this)
                                .setTitle(R.string.work_flow_reject_failed)
                                .setMessage(R.string.work_flow_reject_node_not_enter_error)
                                .setPositiveButton(R.string.known, null)
                                .create().show();
                        return true;
                    }
                    ToastManager.toast(mActivity, R.string.my_task_submit_error);
                    handled = true;
                    break;
            }
        }
        return handled;
    }

    // The fire-button request shows progress when it starts running. The detail load already
    // showed progress itself, so it does nothing here. QUIT hides progress and reports the
    // abandoned request, and DONE only hides progress.
    @Override
    public void onRestStateChanged(RestRequestBase request, RestState state) {
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case GET_FLOW_CASE_DETAIL:
                        break;
                    case FIRE_BUTTON:
                        showProgress();
                        break;
                }
                break;
            case QUIT:
                hideProgress();
                switch (request.getId()) {
                    case GET_FLOW_CASE_DETAIL:
                        mUiSceneView.updateUIStatus(UiScene.LOADING_FAILED);
                        break;
                    case FIRE_BUTTON:
                        ToastManager.toast(mActivity, R.string.my_task_submit_quit);
                        break;
                }
                break;
            case DONE:
                hideProgress();
                break;
        }
    }

    // Renders a loaded brief in this order: the status banner, the track row, the latest-activity
    // text and time, the module view, and then the action buttons. It does nothing when no brief
    // is loaded.
    private void showLogList() {
        if(mFlowCaseDetailDto != null) {
            // The banner is shown only for the four listed status codes. Any other status hides
            // it.
            if (mStatus == FlowCaseStatus.PROCESS.getCode()) {//进行中
                mLayoutStatus.setVisibility(View.VISIBLE);
                mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_020));
                mTvStatus.setText("处理中");
                mImgStatus.setBackgroundResource(R.drawable.task_management_details_processing_icon);
            } else if (mStatus == FlowCaseStatus.FINISHED.getCode()) {//已完成
                mLayoutStatus.setVisibility(View.VISIBLE);
                mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_014));
                mTvStatus.setText("已完成");
                mImgStatus.setBackgroundResource(R.drawable.task_management_details_completed_icon);
            } else if (mStatus == FlowCaseStatus.ABSORTED.getCode()) {//已取消
                mLayoutStatus.setVisibility(View.VISIBLE);
                mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_106));
                mTvStatus.setText("已取消");
                mImgStatus.setBackgroundResource(R.drawable.task_management_details_cancel_icon);
            } else if (mStatus == FlowCaseStatus.SUSPEND.getCode()) {//暂缓
                mLayoutStatus.setVisibility(View.VISIBLE);
                mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_099));
                mTvStatus.setText("暂缓");
                mImgStatus.setBackgroundResource(R.drawable.task_management_details_suspend_icon);
            } else {
                mLayoutStatus.setVisibility(View.GONE);
            }

            // DUMB cases hide the link to the full track, and every other case type shows it.
            if(mFlowCaseDetailDto.getCaseType().equalsIgnoreCase(FlowCaseType.DUMB.getCode())) {
                mLayoutLastTrack.setVisibility(View.GONE);
            } else {
                mLayoutLastTrack.setVisibility(View.VISIBLE);
            }
            if (mFlowCaseDetailDto.getCurrentLane() != null) {
                // The newest log is taken as the last element of the current lane's logs. With
                // three logs, size is 3, so index 2 is read.
                if (mFlowCaseDetailDto.getCurrentLane().getLogs() != null && mFlowCaseDetailDto.getCurrentLane().getLogs().size() > 0) {
                    int size = mFlowCaseDetailDto.getCurrentLane().getLogs().size();
                    String logContent = mFlowCaseDetailDto.getCurrentLane().getLogs().get(size - 1).getLogContent();
                    if (logContent != null) {
                        mTvStatusContent.setText(logContent);
                    }

                    // A missing last step time is passed to DateUtils as 0 instead of null. The
                    // time view is hidden only when the formatted text is empty.
                    String logTime = DateUtils.getTime(mFlowCaseDetailDto.getLastStepTime() == null ? 0 : mFlowCaseDetailDto.getLastStepTime().getTime());
                    if (!TextUtils.isEmpty(logTime)) {
                        mTvStatusTime.setText(logTime);
                    } else {
                        mTvStatusTime.setVisibility(View.GONE);
                    }
                } else {
                    // When the lane has no logs, the lane name and lane enter time are shown
                    // instead. A missing enter time becomes 0, and then no time is set.
                    String laneName = mFlowCaseDetailDto.getCurrentLane().getLaneName();
                    long laneStratTime = mFlowCaseDetailDto.getCurrentLane().getLaneEnterTime() == null ? 0 : mFlowCaseDetailDto.getCurrentLane().getLaneEnterTime();

                    if (laneName != null) {
                        mTvStatusContent.setText(laneName);
                    }
                    if (0 != laneStratTime) {
                        String logTime = DateUtils.getTime(laneStratTime);
                        if (logTime != null) {
                            mTvStatusTime.setText(logTime);
                        }
                    }
                }
            }

            // The module view is bound before the buttons are rebuilt, on every load, so it always
            // reflects the same brief as the banner.
            mBciw.bindData(mFlowCaseDetailDto);

            // Buttons are rebuilt from scratch on each load, so a reload never stacks old buttons.
            mButtonContainer.removeAllViews();
            List<FlowButtonDTO> buttons = mFlowCaseDetailDto.getButtons();
            List<FlowButtonDTO> moreBytepfList = mFlowCaseDetailDto.getMoreButtons();//工作流“更多”按钮
            boolean hasMore = false;
            if(moreBytepfList!=null && moreBytepfList.size()>0){
                hasMore = true;
            }
            // The bar is shown only when there are regular buttons. If there are "more" buttons
            // but no regular ones, the bar is hidden and the "more" entry does not appear either.
            if (buttons != null && buttons.size() > 0) {
                int bntCount = buttons.size();
                if(hasMore){
                    bntCount += 1;
                }
                // Worked case: two buttons and three "more" buttons give hasMore true and bntCount
                // 3. Index 0 is the "more" entry with no rounded background, index 1 is
                // buttons[0], and index 2 is buttons[1] in the theme style. Every view except the
                // last gets a 10 dp right margin.
                for (int i = 0; i < bntCount; i++) {
                    TextView btn = new TextView(mActivity);
                    btn.setTag(i);
                    mButtonContainer.addView(btn);
                    // The LayoutParams are read after addView because the container creates them
                    // for the child only when it is added. Before that the cast would have nothing
                    // to work on.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btn.getLayoutParams();
                    lp.weight = 1;
                    lp.height = StaticUtils.dpToPixel(27);
                    if(i < bntCount-1) {
                        lp.setMargins(0, 0, StaticUtils.dpToPixel(10), 0);
                    }
                    btn.setLayoutParams(lp);
                    btn.setGravity(Gravity.CENTER);
                    btn.setTextSize(13);
                    btn.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_008));
                    if(!(hasMore && i == 0)) {
                        btn.setBackgroundResource(R.drawable.shape_rounded_rectangle_c107);
                    }

                    btn.setLines(1);
                    btn.setEllipsize(TextUtils.TruncateAt.END);

                    if(hasMore) {
                        if(i == 0) {
                            // The popup is dropped here so that the next tap on "more" builds it
                            // again from the newly loaded list.
                            mPopupWindow = null;
                            btn.setText("更多");
                            btn.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    showPopup(v);
                                }
                            });
                        } else {
                            // With a "more" entry at index 0, each later index is shifted back by
                            // one to reach its button.
                            final FlowButtonDTO bnt = buttons.get(i - 1);
                            if (i == bntCount - 1) {
                                btn.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_theme));
                                btn.setBackgroundResource(R.drawable.shape_rounded_rectangle_theme1);
                            }
                            btn.setText(bnt.getButtonName());
                            btn.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    handleButtonClick(bnt);
                                }
                            });
                        }
                    } else {
                        final FlowButtonDTO bnt = buttons.get(i);
                        if (i == bntCount - 1) {
                            // 普通颜色的更改
                            btn.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_theme));
                            btn.setBackgroundResource(R.drawable.shape_rounded_rectangle_theme1);
                        }
                        btn.setText(bnt.getButtonName());
                        btn.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                handleButtonClick(bnt);
                            }
                        });
                    }
                }
                // Among all buttons, only the last one gets the theme text colour and background,
                // and this holds in both branches.
                mButtonContainer.setVisibility(View.VISIBLE);
            } else {
                mButtonContainer.setVisibility(View.GONE);
            }
        }
    }

    // Sends the fire-button command for the loaded case. It needs the loaded brief, because the
    // step count comes from it. Content, images, entity id and title are sent as null. Only
    // approve and transfer steps set an entity type.
    private void fireButton(long buttonId, FlowStepType flowStepType) {
        //发送请求
        FlowFireButtonCommand cmd = new FlowFireButtonCommand();
        cmd.setFlowCaseId(mFlowCaseId);
        cmd.setButtonId(buttonId);
        cmd.setStepCount(mFlowCaseDetailDto.getStepCount());

        //content是评论或用户输入内容
        cmd.setContent(null);
        //附件列表
        cmd.setImages(null);
        // 实体id
        cmd.setEntityId(null);
        //评论的标题
        cmd.setTitle(null);

        switch (flowStepType) {
            case APPROVE_STEP:
                //审批通过
                cmd.setFlowEntityType(FlowEntityType.FLOW_SELECTION.getCode());
                break;
            case TRANSFER_STEP:
                //审批转交
                cmd.setFlowEntityType(FlowEntityType.FLOW_USER.getCode());
                break;
            default:
                break;
        }
        // The step type is stored on the request so that onRestError can recognise a rejected
        // reject step.
        FireButtonRequest request = new FireButtonRequest(mActivity, cmd);
        request.setFlowStepType(flowStepType);
        request.setId(FIRE_BUTTON);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // The module listener decides first. Status 0 or 2 continues to the built-in step handling.
    // Status 1 or 3 means the listener has acted, so this method only reloads (with a confirmation
    // first for status 1 on approve, reject, abort, suspend or undo-suspend). Any other status
    // stops.
    private void handleButtonClick(final FlowButtonDTO bnt) {
        if(bnt != null) {
            final FlowStepType stepType = FlowStepType.fromCode(bnt.getFlowStepType());
            int buttonStatus = 0;
            // With no listener, the status stays 0 and every button goes through the built-in
            // handling, including its confirmation dialog.
            if(mBowb != null) {
                buttonStatus = mBowb.onWorkflowButtonClick(mActivity, bnt, mFlowCaseDetailDto);
            }
            switch(buttonStatus) {
                case 0:
                case 2:
                    break;
                case 1:
                case 3:
                    // 按钮已由监听处理，只刷新任务详情
                    if ((stepType.getCode().equals(FlowStepType.APPROVE_STEP.getCode()) ||
                            stepType.getCode().equals(FlowStepType.REJECT_STEP.getCode()) ||
                            stepType.getCode().equals(FlowStepType.ABSORT_STEP.getCode()) ||
                            stepType.getCode().equals(FlowStepType.SUSPEND_STEP.getCode()) ||
                            stepType.getCode().equals(FlowStepType.ABORT_SUSPEND_STEP.getCode()))
                            && buttonStatus == 1) {
                        // Confirming only reloads the case, and cancelling does nothing. No
                        // request is fired from this dialog.
                        new AlertDialog.Builder(this)
                                .setMessage(String.format("确定执行%1$s操作?", bnt.getButtonName()))
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        return;
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getFlowCaseDetailById();
                                    }
                                }).create().show();
                    } else {
                        getFlowCaseDetailById();
                    }
                    return;
                default:
                    return;
            }
            // A step type this screen does not know has nothing to fire.
            if (stepType == null) {
                return;
            }
            // Ordinary steps either open FireButtonActivity or fire directly. Evaluate steps open
            // the evaluation screen. Go-to-process steps open another case. Other step types do
            // nothing.
            switch (stepType) {
                case START_STEP: // 开始
                case NO_STEP: // 不相关步骤
                case APPROVE_STEP: // 通过
                case REJECT_STEP: // 拒绝
                case ABSORT_STEP: // 工单终止
                case TRANSFER_STEP: // 转交
                case END_STEP: // 工单结束
                case COMMENT_STEP: // 评论
                case SUSPEND_STEP://暂缓
                case ABORT_SUSPEND_STEP://取消暂缓
                case REMINDER_STEP:// 催一催
                case SUPERVISE:// 督办
                    //按钮消息是否需要选择处理人
                    byte needProcessor = bnt.getNeedProcessor();
                    byte needSubject = bnt.getNeedSubject();
                    // A null branch flag counts as 0. If any of the processor, subject or branch
                    // flags is positive, the extra input is collected on FireButtonActivity
                    // instead of here.
                    byte needSelectBound = bnt.getNeedSelectBranch() == null ? 0 : bnt.getNeedSelectBranch();
                    if (needProcessor > 0 || needSubject > 0 || needSelectBound > 0) {
                        //跳转到按钮处理页面
                        String act = bnt.getButtonName();
                        Long stepCount = mFlowCaseDetailDto.getStepCount();
                        Long flowCaseId = mFlowCaseDetailDto.getId();
                        // Missing organization, condition node and required-subject values are
                        // passed as 0, so the next screen always receives non-null numbers.
                        Long organizationId = mFlowCaseDetailDto.getOrganizationId() == null ? 0 : mFlowCaseDetailDto.getOrganizationId();
                        Long buttonId = bnt.getId();
                        FlowStepType flowStepType = stepType;
                        byte needProcess = needProcessor;
                        byte needSelectBranch = needSelectBound;
                        Long conditionNodeId = bnt.getConditionNodeId() == null ? 0 : bnt.getConditionNodeId();
                        byte subjectRequiredFlag = bnt.getSubjectRequiredFlag() == null ? 0 : bnt.getSubjectRequiredFlag();


                        FireButtonActivity.actionActivityForResult(mActivity, act, stepCount, flowCaseId, organizationId,
                                buttonId, flowStepType, needProcess, needSubject, mFlowUserType, needSelectBranch, conditionNodeId, subjectRequiredFlag);
                    } else {//不需要选择处理人
                        // These five step types ask for confirmation before firing, but only when
                        // the listener returned 0. With status 2, for example, they fire straight
                        // away. Every other step type always fires without asking.
                        if (stepType.getCode().equals(FlowStepType.APPROVE_STEP.getCode()) ||
                                stepType.getCode().equals(FlowStepType.REJECT_STEP.getCode()) ||
                                stepType.getCode().equals(FlowStepType.ABSORT_STEP.getCode()) ||
                                stepType.getCode().equals(FlowStepType.SUSPEND_STEP.getCode()) ||
                                stepType.getCode().equals(FlowStepType.ABORT_SUSPEND_STEP.getCode())) {
                            if(buttonStatus == 0) {
                                new AlertDialog.Builder(this)
                                        .setMessage(String.format("确定执行%1$s操作?", bnt.getButtonName()))
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                return;
                                            }
                                        })
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                fireButton(bnt.getId(), stepType);
                                            }
                                        }).create().show();
                            } else {
                                fireButton(bnt.getId(), stepType);
                            }
                        } else {
                            fireButton(bnt.getId(), stepType);
                        }
                    }
                    break;
                // Collects the fields the evaluation screen needs from the loaded brief. The
                // brief's create time must be set, because getTime is called on it directly.
                case EVALUATE_STEP: //评价
                    Long toUserId = mFlowCaseDetailDto.getApplyUserId();

                    Long flowCaseId = mFlowCaseDetailDto.getId();
                    Long nodeId = mFlowCaseDetailDto.getCurrentNodeId();
                    String flowCaseTitle = mFlowCaseDetailDto.getTitle();
                    String ownerTypeString = mFlowCaseDetailDto.getModuleName();
                    String nodeContent = mFlowCaseDetailDto.getContent();
                    long logDate = mFlowCaseDetailDto.getCreateTime().getTime();
                    Byte status = mFlowCaseDetailDto.getStatus();

                    EvaluateTaskActivity.actionActivityForResult(mActivity, toUserId, flowCaseId, nodeId,
                            flowCaseTitle, ownerTypeString, nodeContent, logDate, status);
                    break;
                case GO_TO_PROCESS:
                    //“去处理”按钮：只有一条流程时直接跳转详情；如果有多条流程需要处理，则弹出列表给用户选择
                    List<FlowCaseGoToProcessDTO> goProcessFlowCaseList = bnt.getGoToProcessFlowCase();
                    // An empty or null list does nothing. When another case is opened, a missing
                    // module id or status is replaced by 0, and it opens as PROCESSOR with this
                    // page's evaluate flag.
                    if(goProcessFlowCaseList != null && goProcessFlowCaseList.size() > 0) {
                        if(goProcessFlowCaseList.size() == 1) {
                            Long _flowCaseId = goProcessFlowCaseList.get(0).getId();
                            FlowCaseDetailActivity.actionActivityForResult(mActivity, _flowCaseId, FlowUserType.PROCESSOR.getCode(),
                                    mFlowCaseDetailDto.getModuleId() == null ? 0 : mFlowCaseDetailDto.getModuleId(),
                                            mFlowCaseDetailDto.getStatus() == null ? (byte)0 : mFlowCaseDetailDto.getStatus(),
                                            mEvaluateFlag);
                        } else {//需要弹出一个dialog选择需要处理的任务
                            showChooseNodeDialog(goProcessFlowCaseList);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // Opens the "more" list above the button bar. The window is built once per load and reused
    // while it stays set.
    private void showPopup(View view) {
        if(view != null) {
            List<FlowButtonDTO> moreButtons = mFlowCaseDetailDto.getMoreButtons();
            if (mPopupWindow == null) {
                LinearLayout popupWindow = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_work_flow_details_more_pop, null);
                ListView listView = (ListView) popupWindow.findViewById(R.id.list_pop);
                listView.setAdapter(new ChooseMoreAdapter(this, moreButtons));

                // Reads the tapped item from the current brief by its position, so the adapter's
                // order must match getMoreButtons. The popup is dismissed after the click has been
                // handled.
                listView.setOnItemClickListener(new OnMildItemClickListener() {
                    @Override
                    public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                        FlowButtonDTO dto = mFlowCaseDetailDto.getMoreButtons().get(position);
                        handleButtonClick(dto);
                        mPopupWindow.dismiss();
                    }
                });

                // The popup is one third of the display width and as tall as its content. It is
                // focusable, and taps outside it can close it.
                int displayWidth = WidgetUtils.displayWidth(this);
                mPopupWindow = new PopupWindow(popupWindow, (int)(displayWidth / 3), LinearLayout.LayoutParams.WRAP_CONTENT, true);
                mPopupWindow.setTouchable(true);
                mPopupWindow.setOutsideTouchable(true);

                mPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
                mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            }
            if (!mPopupWindow.isShowing()) {
                int[] location = new int[2];
                mButtonContainer.getLocationOnScreen(location);

                // Before its first showing the content has not been measured, so the height is
                // estimated from the item count instead. With 3 items and dpToPixel(48) returning
                // 144, that is 3 + 432 + 10 = 445.
                int measuredHeight = mPopupWindow.getContentView().getMeasuredHeight();
                if(measuredHeight == 0 ) {
                    measuredHeight = moreButtons.size() + moreButtons.size() * StaticUtils.dpToPixel(48) + 10;
                }

                // The top edge is placed the estimated height above the button bar's on-screen
                // position, so the list opens upward from the bar.
                mPopupWindow.showAtLocation(mButtonContainer, Gravity.NO_GRAVITY, location[0], location[1] - measuredHeight);
            }
        }
    }

    // Lets the user pick one of several cases to process. The dialog is created on the first call
    // and only gets new data on later calls. Picking an entry opens that case as PROCESSOR, with a
    // null module id or status replaced by 0, and then dismisses the dialog.
    private void showChooseNodeDialog(final List<FlowCaseGoToProcessDTO> dataList) {
        if(dataList == null || dataList.size() == 0) {
            return;
        }
        if (mChooseNodeDialog == null) {
            mChooseNodeDialog = new ChooseNodeDialog(this, dataList, new ChooseNodeDialog.ChooseNodeItemClickListener() {
                @Override
                public void click(int position) {
                    Long id = dataList.get(position).getId();
                    FlowCaseDetailActivity.actionActivityForResult(mActivity, id, FlowUserType.PROCESSOR.getCode(),
                            mFlowCaseDetailDto.getModuleId() == null ? 0 : mFlowCaseDetailDto.getModuleId(),
                            mFlowCaseDetailDto.getStatus() == null ? (byte)0 : mFlowCaseDetailDto.getStatus(),
                            mEvaluateFlag);
                    mChooseNodeDialog.dismiss();
                }
            });
        }

        mChooseNodeDialog.setDataWithRefresh(dataList);
        if(!mChooseNodeDialog.isShowing()) {
            mChooseNodeDialog.show();
        }
    }

    // Results from opened screens: request 10001 with OK reloads, and 10002 with OK closes this
    // page. Any other request with OK reloads after 500 ms and also sets RESULT_OK, so the result
    // reaches this page's own caller. Results other than OK are ignored.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 10001) {
            if(resultCode == RESULT_OK) {
                getFlowCaseDetailById();
            }
        } else if(requestCode == 10002) {
            if(resultCode == RESULT_OK) {
                finish();
            }
        } else {
            if(resultCode == RESULT_OK) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getFlowCaseDetailById();
                    }
                }, 500);
                setResult(RESULT_OK);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUiSceneRetry() {
        getFlowCaseDetailById();
    }

    // Packs a few fields of the loaded brief for other components. It must not be called before a
    // load succeeds, and the brief's create time must be set.
    public Bundle getBaseInfo() {
        Bundle bundle = new Bundle();
        bundle.putLong("createTime", mFlowCaseDetailDto.getCreateTime().getTime());
        bundle.putString("content", mFlowCaseDetailDto.getContent());
        bundle.putByte("status", mFlowCaseDetailDto.getStatus());
        bundle.putString("moduleName", mFlowCaseDetailDto.getModuleName());
        return bundle;
    }

    public FlowCaseBriefDTO getFlowCaseDetailDto() {
        return mFlowCaseDetailDto;
    }

    // Public reload entry, used by the reservation payment path and available to other code
    // holding the page.
    public void refresh() {
        getFlowCaseDetailById();
    }

    // Delays the reload with a Handler created on the calling thread, so it must be called from a
    // thread that has a Looper, such as the main thread.
    public void refresh(long delayMillis) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        }, delayMillis);
    }


    // The overflow item is shown only to the applier, and only when the status is finished or
    // aborted. mStatus comes from the extras until the first load, and after that from the brief,
    // because onRestComplete invalidates the menu.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);

        MenuItem addMenu = menu.findItem(R.id.menu_more);

        //如果是申请人并且是已完成或者已终止，那么显示删除任务
        if(mFlowUserType.equalsIgnoreCase(FlowUserType.APPLIER.getCode()) && (mStatus
                == FlowCaseStatus.FINISHED.getCode() || mStatus == FlowCaseStatus.ABSORTED.getCode())){
            addMenu.setVisible(true);
        }else{
            addMenu.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_more:
                // The bottom sheet is built once with a single delete entry and reused. Any entry
                // other than the cancel id leads to a confirmation, and then to removeTask.
                if (mRemoveDialog ==  null) {
                    ArrayList<BottomDialogItem> data = new ArrayList<>();
                    BottomDialogItem item1 = new BottomDialogItem(1, "删除任务记录", 1);
                    data.add(item1);

                    mRemoveDialog = new BottomDialog(this, data, new BottomDialog.OnBottomDialogClickListener() {
                        @Override
                        public void onClick(BottomDialogItem item) {
                            // 65536 为取消项
                            if (item.id != 65536) {
                                new AlertDialog.Builder(FlowCaseSimpleDetailActivity.this)
                                        .setMessage("确定删除该任务记录？")
                                        .setNegativeButton(R.string.cancel, null)
                                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                removeTask();
                                            }
                                        })
                                        .create().show();

                            }
                        }
                    });
                }
                mRemoveDialog.show();
                break;
        }
        // The base class still receives the selection after this handling.
        return super.onOptionsItemMildSelected(item);
    }

    // Deletes the case by the id from the extras, not by the loaded brief's id. Success closes the
    // page through the REQUEST_REMOVE branch of onRestComplete.
    private void removeTask() {
        showProgress("");

        DeleteFlowCaseCommand cmd = new DeleteFlowCaseCommand();
        cmd.setFlowCaseId(mFlowCaseId);

        DeleteFlowCaseRequest request = new DeleteFlowCaseRequest(this, cmd);
        request.setId(REQUEST_REMOVE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 用于多个页面的同时刷新
     */
    @Subscribe
    public void getRefreshFlowCaseEvent(RefreshFlowCaseEvent event) {
        // Reloads only when the event names this page's loaded case with a positive id. Events
        // that arrive before the first load, or that name other cases, are ignored. The
        // subscription has no thread mode, so EventBus runs it on the thread that posted the
        // event.
        long refreshId = event.getFlowCaseId();
        Long id = mFlowCaseDetailDto == null ? null : mFlowCaseDetailDto.getId();
        if (id != null && refreshId > 0 && refreshId == id) {
            getFlowCaseDetailById();
        }
    }

}
