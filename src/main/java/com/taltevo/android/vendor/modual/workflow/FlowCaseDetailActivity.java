/*
 * Shows one workflow case: it loads the case detail by id and user type, binds it into a
 * module-specific case info view and a lane log view, and builds a row of action buttons with an
 * optional "更多" overflow popup. The launch helpers pack the case id, user type, module id, status
 * and evaluate flag into extras, and parseArguments reads them back before any view is built.
 * Three REST calls (load detail, fire a button, delete the case) all use this activity as their
 * callback and are told apart by request id in onRestComplete, onRestError and onRestStateChanged.
 * Button taps, EventBus events and returning child screens all end by reloading the detail.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.oa.approval.event.RefreshFlowCaseEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.workflow.adapter.ChooseMoreAdapter;
import com.taltevo.android.vendor.modual.workflow.event.WorkflowEvent;
import com.taltevo.android.vendor.modual.workflow.independent.CaseInfoViewMapping;
import com.taltevo.android.vendor.modual.workflow.independent.listener.BaseOnWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.view.BaseCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.rest.DeleteFlowCaseRequest;
import com.taltevo.android.vendor.modual.workflow.rest.FireButtonRequest;
import com.taltevo.android.vendor.modual.workflow.rest.GetFlowCaseDetailByIdV2Request;
import com.taltevo.android.vendor.modual.workflow.view.FlowLaneLogView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.DeleteFlowCaseCommand;
import com.taltevo.rest.flow.FireButtonRestResponse;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.flow.FlowEntityType;
import com.taltevo.rest.flow.FlowFireButtonCommand;
import com.taltevo.rest.flow.FlowLaneLogDTO;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdV2Command;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdV2RestResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The route parameter names match the FLOW_CASE_ID, FLOW_USER_TYPE and MODULE_ID keys that
 * parseArguments reads. Status and evaluate flag are not listed here, so parseArguments falls back
 * to 0 when those extras are absent.
 */
@Router(value = {"workflow/toDealDetail"}, stringParams = {"flowUserType"}, longParams = {"flowCaseId", "moduleId"})
public class FlowCaseDetailActivity extends BaseFragmentActivity implements UiSceneView.OnUiSceneRetryListener, RestCallback {

    private static final String TAG = FlowCaseDetailActivity.class.getSimpleName();
    // Request ids are set on each outgoing request and switched on in all three RestCallback
    // methods, so they must stay distinct from one another.
    private static final int GET_FLOW_CASE_DETAIL = 1;
    private static final int FIRE_BUTTON = 2;
    private final int REQUEST_REMOVE = 3;
    //工作流ID
    public static final String FLOW_CASE_ID = "flowCaseId";
    //当前操作者type
    public static final String FLOW_USER_TYPE = "flowUserType";
    public static final String MODULE_ID = "moduleId";
    public static final String FLOW_NODE_FORM_ROUTER = "flow_node_form_router";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_EVALUATE_FLAG = "evaluate_flag";

    // Holds the lane level of the first lane flagged as current, set in showLogList. If no lane is
    // flagged, it keeps its previous value, which is 0 before any load.
    private int currNodeIndex = 0;
    // Set to true only while onWorkflowEvent runs, so that handleButtonClick skips mBowb and uses
    // mOnWorkflowButtonClickResult as its result.
    private boolean flag;

    private boolean isShowDetail = true;
    // This is the result code handleButtonClick uses when mBowb is null or skipped: 0 normally and
    // 2 only during onWorkflowEvent. Codes 0 and 1 ask for confirmation on approve, reject, abort
    // and suspend steps, while 2 and 3 do not.
    private int mOnWorkflowButtonClickResult = 0;

    // Holds the latest detail from the server and stays null until the first successful load.
    // fireButton, the button handlers, showPopup and getBaseInfo read it without checking for
    // null, so they depend on a completed load.
    private FlowCaseDetailDTOV2 mFlowCaseDetailDto;

    private FlowLaneLogView mFlowLogView;
    private FlowCaseDetailActivity mActivity;
    private UiSceneView mUiSceneView;
    // This is the case info view chosen by module id in initView; it is never null after initView
    // because of the DEFAULT fallback.
    private BaseCaseInfoView mBciw;
    // This is the module listener that can decide how a tapped button proceeds. It may be null,
    // and handleButtonClick then uses the stored default result.
    private BaseOnWorkflowButtonListener mBowb;
    private FrameLayout mContainer;
    private LinearLayout mContainerContent;
    private FrameLayout mCaseInfo;
    private LinearLayout mFlowInfo;
    private LinearLayout mButtonContainer;


    private long mFlowCaseId;
    private String mFlowUserType;
    // Starts from the status extra and is replaced by the server status after each successful
    // load. Together with mFlowUserType, it decides whether the delete menu item is visible.
    private byte mStatus;
    private long mModuleId;
    private PopupWindow mPopupWindow;
    private Bundle mBundle;
    private byte mEvaluateFlag;
    private BottomDialog mRemoveDialog;

    // Starts the screen without waiting for a result, so setResult calls made here are not
    // delivered to the launcher.
    public static void actionActivity(Context context, Long flowCaseId, Byte searchType, Long moduleId, byte status, byte evaluateFlag) {
        Intent intent = new Intent(context, FlowCaseDetailActivity.class);
        intent.putExtras(getFlowCaseDetailBundle(flowCaseId, searchType, moduleId, status, evaluateFlag));
        context.startActivity(intent);
    }

    public static void actionActivityForResult(final Activity activity, final Long id, Byte searchType, final Long moduleId, byte status, byte evaluateFlag) {
        actionActivityForResult(activity, FlowCaseDetailActivity.getFlowCaseDetailBundle(id, searchType, moduleId, status, evaluateFlag));
    }

    public static void actionActivityForResult(final Activity activity, final Long id, final String flowUserType, final Long moduleId, byte status, byte evaluateFlag) {
        actionActivityForResult(activity, FlowCaseDetailActivity.getFlowCaseDetailBundle(id, flowUserType, moduleId, status, evaluateFlag));
    }

    // Every result-based launch uses request code 0. The RESULT_OK set after suspend,
    // abort-suspend, delete or a returning child screen reaches the caller under that code.
    public static void actionActivityForResult(Activity activity, Bundle bundle){
        Intent intent = new Intent(activity, FlowCaseDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    public static Bundle getFlowCaseDetailBundle(final Long id, Byte searchType, final Long moduleId, byte status, byte evaluateFlag) {
        //根据搜索类型确定当前操作者type
        String type;
        // A null search type becomes -1 before lookup, and any search type other than the four
        // listed cases takes the NO_USER branch.
        searchType = searchType == null ? (byte) -1 : searchType;
        FlowCaseSearchType flowCaseSearchType = FlowCaseSearchType.fromCode(searchType);
        switch (flowCaseSearchType) {
            case APPLIER:
                type = FlowUserType.APPLIER.getCode();
                break;
            case SUPERVISOR:
                type = FlowUserType.SUPERVISOR.getCode();
                break;
            case TODO_LIST:
            case DONE_LIST:
                type = FlowUserType.PROCESSOR.getCode();
                break;
            default:
                type = FlowUserType.NO_USER.getCode();
                break;
        }
        return FlowCaseDetailActivity.getFlowCaseDetailBundle(id, type, moduleId, status, evaluateFlag);
    }

    public static Bundle getFlowCaseDetailBundle(final Long id, final String flowUserType, final Long moduleId, byte status, byte evaluateFlag) {
        Bundle bundle = new Bundle();
        // Null ids are stored as -1, which matches the defaults in parseArguments. A -1 module id
        // then selects the DEFAULT case info view in initView.
        bundle.putLong(FLOW_CASE_ID, id == null ? -1 : id);
        bundle.putString(FLOW_USER_TYPE, flowUserType);
        bundle.putLong(MODULE_ID, moduleId == null ? -1 : moduleId);
        bundle.putByte(EXTRA_STATUS, status);
        bundle.putByte(EXTRA_EVALUATE_FLAG, evaluateFlag);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flowcase_detail);

        // EventBus throws if the same subscriber registers twice, so registration is guarded here
        // and undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        this.mActivity = this;
        init();
        // Rebuilds the options menu now that parseArguments has set mFlowUserType and mStatus,
        // because onCreateOptionsMenu reads both.
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    // The order matters. initView needs mModuleId and mBundle from parseArguments, and initData
    // needs mUiSceneView from initView for its loading state.
    private void init() {
        parseArguments();
        initView();
        initListener();
        initData();
    }

    private void parseArguments() {
        // With no extras, the ids stay 0, mFlowUserType stays null and the detail request is sent
        // with those values.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mFlowCaseId = mBundle.getLong(FLOW_CASE_ID, -1L);
            mFlowUserType = mBundle.getString(FLOW_USER_TYPE);
            mModuleId = mBundle.getLong(MODULE_ID, -1L);
            mStatus = mBundle.getByte(EXTRA_STATUS, (byte) 0);
            mEvaluateFlag = mBundle.getByte(EXTRA_EVALUATE_FLAG, (byte) 0);
        }
    }

    private void initView() {
        mContainer = (FrameLayout) findViewById(R.id.container);
        mContainerContent = (LinearLayout) findViewById(R.id.container_content);
        mCaseInfo = (FrameLayout) findViewById(R.id.case_info);
        mFlowInfo = (LinearLayout) findViewById(R.id.flow_info);
        mButtonContainer = (LinearLayout) findViewById(R.id.button_container);

        // The scene view wraps mContainerContent and switches between loading, failed and content
        // states. Its retry callback leads back to getFlowCaseDetailById through onUiSceneRetry.
        mUiSceneView = new UiSceneView(mActivity, mContainerContent);
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setFailedMsg(R.string.load_data_error);
        mContainer.addView(mUiSceneView.getView());

        //根据module_id不同显示不同的详情
        CaseInfoViewMapping ciwm =
                mModuleId < 0 ? CaseInfoViewMapping.DEFAULT : CaseInfoViewMapping.fromCode(mModuleId);
        // A module id that maps to no specific view makes newInstanceView return null, and the
        // next check falls back to DEFAULT. The listener has no such fallback, so mBowb can stay
        // null.
        mBciw = CaseInfoViewMapping.newInstanceView(ciwm, mActivity, mBundle);
        mBowb = CaseInfoViewMapping.newIntanceListener(ciwm);

        if (mBciw == null) {
            mBciw = CaseInfoViewMapping.newInstanceView(CaseInfoViewMapping.DEFAULT, mActivity, mBundle);
        }

        View view_chinfo = mBciw.getView();
        mCaseInfo.addView(view_chinfo);
    }

    private void initListener() {
        mUiSceneView.setOnRetryListener(this);
    }

    private void initData() {
        getFlowCaseDetailById();
    }

    private void getFlowCaseDetailById() {
        // Shows the progress indicator only when the scene view is not already in its LOADING
        // state. The 10008 error path, for example, sets LOADING first and then calls this, so
        // only one indicator appears.
        UiSceneView.UiScene uiScene = mUiSceneView.getCurrentUiScene();
        if (!UiSceneView.UiScene.LOADING.equals(uiScene)) {
            showProgress();
        }
        GetFlowCaseDetailByIdV2Command command = new GetFlowCaseDetailByIdV2Command();
        command.setFlowCaseId(mFlowCaseId);
        command.setFlowUserType(mFlowUserType);

        GetFlowCaseDetailByIdV2Request request = new GetFlowCaseDetailByIdV2Request(mActivity, command);
        request.setId(GET_FLOW_CASE_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(final RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case GET_FLOW_CASE_DETAIL:
                // A null payload is treated as a load failure. A non-null payload refreshes the
                // buttons and logs, shows the content and then updates the status.
                mFlowCaseDetailDto = ((GetFlowCaseDetailByIdV2RestResponse) response).getResponse();
                if (mFlowCaseDetailDto == null) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                } else {
                    showLogList();
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

                    // Copies the server status so that onCreateOptionsMenu, triggered by the next
                    // line, shows or hides the delete item for the case's current state.
                    mStatus = mFlowCaseDetailDto.getStatus();
                    invalidateOptionsMenu();
                }
                break;
            case FIRE_BUTTON:
                // The server reports which step the button performed, and the reply is chosen from
                // that rather than from the button that was tapped.
                String flowStepKey = ((FireButtonRestResponse) response).getResponse().getFlowStepType();
                FlowStepType flowStepType = FlowStepType.fromCode(flowStepKey);
                switch (flowStepType) {
                    case REMINDER_STEP:
                        new AlertDialog.Builder(mActivity)
                                .setTitle(R.string.my_task_reminder_success)
                                .setMessage(R.string.my_task_reminder_message)
                                .setPositiveButton(R.string.my_task_confirm, null).show();
                        break;
                    // Suspend and abort-suspend reload the detail and mark the result OK, so the
                    // launching list can refresh. The reminder and supervise branches only show a
                    // dialog and reload nothing.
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
                    case SUPERVISE:
                         new AlertDialog.Builder(mActivity)
                                .setTitle("督办成功")
                                .setMessage("督办信息已收到，我们会尽快处理")
                                .setPositiveButton(R.string.my_task_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                        break;
                    // Any other step shows a success toast and reloads the detail. Unlike the
                    // suspend branches, it does not call setResult.
                    default:
                        ToastManager.toast(mActivity, R.string.my_task_submit_success);
                        getFlowCaseDetailById();
                        break;
                }
                break;
            // The delete succeeded, so the caller gets RESULT_OK and this screen closes.
            case REQUEST_REMOVE:
                hideProgress();
                //删除成功
                //列表刷新
                setResult(RESULT_OK);

                //关闭即可
                finish();
                break;
        }
        // Returns false for every request id.
        return false;
    }

    @Override
    public boolean onRestError(final RestRequestBase request, final int errorCode, String message) {
        // Stays true for the two special codes and for FIRE_BUTTON errors. It is set to false for
        // detail-load errors and for any other request id, such as REQUEST_REMOVE.
        boolean handled = true;
        hideProgress();

        // Codes 10010 and 10008 are checked before the request id, so they get their dialogs
        // whichever request failed.
        if (errorCode == 10010) {
            new AlertDialog.Builder(mActivity)
                    .setTitle(R.string.my_task_reminder_limit)
                    .setPositiveButton(R.string.my_task_know, null).show();
        } else if (errorCode == 10008) {
            new AlertDialog.Builder(mActivity)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage("该节点任务已被处理")
                    .setPositiveButton(R.string.my_task_know, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Switches the scene to LOADING before reloading, so
                            // getFlowCaseDetailById skips its own progress indicator.
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
                            getFlowCaseDetailById();
                        }
                    }).show();
        } else {
            // For example, a detail load failing with any other code marks the scene as failed,
            // leaves the switch and returns false.
            switch (request.getId()) {
                case GET_FLOW_CASE_DETAIL:
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    break;
                case FIRE_BUTTON:
                    // The dedicated dialog appears only when the code is 100015 and the failed
                    // request was a reject step. fireButton stores the step type on the request
                    // for this check. All other fire errors get a generic toast.
                    if (errorCode == 100015 && request instanceof FireButtonRequest &&
                            FlowStepType.REJECT_STEP
                                    == ((FireButtonRequest) request).getFlowStepType()) {
                        new AlertDialog.Builder(this)
                                .setTitle(R.string.work_flow_reject_failed)
                                .setMessage(R.string.work_flow_reject_node_not_enter_error)
                                .setPositiveButton(R.string.known, null)
                                .create()
                                .show();
                        return handled;
                    }
                    ToastManager.toast(mActivity, R.string.my_task_submit_error);
                    return handled;
                default:
                    break;
            }
            handled = false;
        }
        return handled;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // Only fire requests show progress here. The detail load shows it in
                // getFlowCaseDetailById and the delete shows it in removeTask.
                switch (request.getId()) {
                    case FIRE_BUTTON:
                        showProgress();
                        break;
                }
                break;
            case DONE:
                hideProgress();
                break;
            // A request that quit hides progress. A detail load then shows the failed scene, and a
            // fire request shows a toast.
            case QUIT:
                hideProgress();
                switch (request.getId()) {
                    case GET_FLOW_CASE_DETAIL:
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        break;
                    case FIRE_BUTTON:
                        ToastManager.toast(mActivity, R.string.my_task_submit_quit);
                        break;

                }
                break;
        }

    }

    private void showLogList() {
        if (mFlowCaseDetailDto != null) {
            //找到当前节点下标
            if (mFlowCaseDetailDto.getLanes() != null && mFlowCaseDetailDto.getLanes().size() > 0) {
                // Stops at the first lane whose current-lane flag equals TRUE. Null lanes and null
                // flags are skipped.
                for (int i = 0; i < mFlowCaseDetailDto.getLanes().size(); i++) {
                    FlowLaneLogDTO flowLaneLogDTO = mFlowCaseDetailDto.getLanes().get(i);
                    if (flowLaneLogDTO != null) {
                        Byte isCurrNode = flowLaneLogDTO.getIsCurrentLane();
                        if (isCurrNode != null && isCurrNode.byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
                            currNodeIndex = flowLaneLogDTO.getLaneLevel();
                            break;
                        }
                    }
                }
            }
            //绑定工作流详情
            mBciw.bindData(mFlowCaseDetailDto);

            List<FlowLaneLogDTO> flowLaneLogs = mFlowCaseDetailDto.getLanes();
            if (flowLaneLogs != null && flowLaneLogs.size() > 0) {
                // The log view is created once with the case id and user type from the first load.
                // Later reloads reuse it and only pass it the new lanes.
                if (mFlowLogView == null) {
                    mFlowLogView = new FlowLaneLogView(mActivity, mFlowCaseDetailDto.getId(), mFlowUserType);
                    View view_log = mFlowLogView.getView();       //加入到mFlowInfo中的mFlowLogView
                    mFlowInfo.addView(view_log);
                }
                //绑定工作流处理日志
                mFlowLogView.setLogNode(flowLaneLogs);
                contentStatus();
            } else {
                mFlowInfo.setVisibility(View.GONE);
            }

            // Old buttons are removed first, because this runs again after every reload.
            mButtonContainer.removeAllViews();
            List<FlowButtonDTO> buttonList = mFlowCaseDetailDto.getButtons();
            List<FlowButtonDTO> moreButtonList = mFlowCaseDetailDto.getMoreButtons();
            boolean hasMoreButton = moreButtonList != null && moreButtonList.size() > 0;
            if (buttonList != null && buttonList.size() > 0) {
                // With overflow buttons there is one extra view at index 0. For example, two
                // buttons plus overflow give three views: "更多", button 0, and button 1 in the
                // theme style.
                int childCount = buttonList.size();// regardless of the "更多"
                if (hasMoreButton) {
                    childCount++;
                }
                for (int index = 0; index < childCount; index++) {
                    TextView view = new TextView(mActivity);
                    view.setTag(index);
                    mButtonContainer.addView(view);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.weight = 1;
                    layoutParams.height = StaticUtils.dpToPixel(27);
                    // Every view except the last gets a 10dp right margin, so the spacing falls
                    // only between views.
                    if (index < childCount - 1) {
                        layoutParams.setMargins(0, 0, StaticUtils.dpToPixel(10), 0);
                    }
                    view.setLayoutParams(layoutParams);
                    view.setGravity(Gravity.CENTER);
                    view.setTextSize(13);
                    view.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_008));
                    // Only the overflow view at index 0 is left without the rounded background.
                    // The last view's background is replaced with the theme shape further down.
                    if (!hasMoreButton || index != 0) {
                        view.setBackgroundResource(R.drawable.shape_rounded_rectangle_c107);
                    }
                    view.setLines(1);
                    view.setEllipsize(TextUtils.TruncateAt.END);

                    if (hasMoreButton) {
                        if (index == 0) {
                            view.setText("更多");
                            view.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    showPopup(v);
                                }
                            });
                        } else {
                            // Offset by one because index 0 is the overflow view. Index 1 maps to
                            // buttonList position 0.
                            final FlowButtonDTO flowButtonDTO = buttonList.get(index - 1);
                            if (index == childCount - 1) {
                                view.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_theme));
                                view.setBackgroundResource(R.drawable.shape_rounded_rectangle_theme1);
                            }
                            view.setText(flowButtonDTO.getButtonName());
                            view.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    handleButtonClick(flowButtonDTO);
                                }
                            });
                        }
                    } else {
                        final FlowButtonDTO flowButtonDTO = buttonList.get(index);
                        if (index == childCount - 1) {
                            view.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_theme));
                            view.setBackgroundResource(R.drawable.shape_rounded_rectangle_theme1);
                        }
                        view.setText(flowButtonDTO.getButtonName());
                        view.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                handleButtonClick(flowButtonDTO);
                            }
                        });
                    }
                }
                //绑定按钮
                mButtonContainer.setVisibility(View.VISIBLE);
            } else {
                mButtonContainer.setVisibility(View.GONE);
            }
        }

    }

    // Needs mFlowCaseDetailDto to be loaded, because the command carries the case's current step
    // count. The case id comes from the launch extras, not from the detail.
    private void fireButton(final long id, final FlowStepType flowStepType) {
        FlowFireButtonCommand cmd = new FlowFireButtonCommand();
        cmd.setFlowCaseId(mFlowCaseId);
        cmd.setButtonId(id);
        cmd.setStepCount(mFlowCaseDetailDto.getStepCount());
        cmd.setContent(null);
        cmd.setImages(null);
        cmd.setEntityId(null);
        cmd.setTitle(null);

        // Only approve and transfer steps set an entity type. Every other step sends the command
        // without one.
        switch (flowStepType) {
            case APPROVE_STEP:
                cmd.setFlowEntityType(FlowEntityType.FLOW_SELECTION.getCode());
                break;
            case TRANSFER_STEP:
                cmd.setFlowEntityType(FlowEntityType.FLOW_USER.getCode());
                break;
        }

        FireButtonRequest fbr = new FireButtonRequest(mActivity, cmd);
        // The step type is kept on the request so that onRestError can tell a failed reject apart
        // from other fire failures.
        fbr.setFlowStepType(flowStepType);
        fbr.setId(FIRE_BUTTON);
        fbr.setRestCallback(this);
        executeRequest(fbr.call());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkflowEvent(WorkflowEvent we) {
        if (we != null) {
            mOnWorkflowButtonClickResult = 2;//2当前onEventBus已被调用//或者flag传true完成handleButtonClick(this)
            // Setting this flag makes this call skip mBowb. Both values are restored afterwards,
            // so later taps ask the listener again.
            flag = true;//调用eventBus即可完成handleButtonClick(this)
            handleButtonClick(we.mFlowButtonDTO);
            flag = false;
            mOnWorkflowButtonClickResult = 0;
        }
    }

    private void handleButtonClick(final FlowButtonDTO flowButtonDTO) {
        if (flowButtonDTO != null) {
            final FlowStepType flowStepType = FlowStepType.fromCode(flowButtonDTO.getFlowStepType());
            // When mBowb exists and this is not an event call, the listener's return value
            // replaces the default. For example, a listener returning 3 for an approve button
            // sends it down the reload path with no confirmation.
            int result = mOnWorkflowButtonClickResult;//default 0
            //如果flag为true表示回调则不需再次调用 mBowb#onWorkflowButtonClick
            if (mBowb != null && !flag) {
                result = mBowb.onWorkflowButtonClick(mActivity, flowButtonDTO, mFlowCaseDetailDto);
            }
            // Codes 1 and 3 never fire the button here; they only reload the detail, with a
            // confirmation first when the code is 1 and the step is one of the verified types.
            // Codes 0 and 2 go on to fire or open a further screen. Any other code does nothing.
            switch (result) {
                case 3:
                case 1: {
                    //如果是审批和拒绝的按钮，需要进一步确认是否可以点击
                    boolean needVerify = flowStepType.getCode().equals(FlowStepType.APPROVE_STEP.getCode())
                            || flowStepType.getCode().equals(FlowStepType.REJECT_STEP.getCode())
                            || flowStepType.getCode().equals(FlowStepType.ABSORT_STEP.getCode())
                            || flowStepType.getCode().equals(FlowStepType.SUSPEND_STEP.getCode())
                            || flowStepType.getCode().equals(FlowStepType.ABORT_SUSPEND_STEP.getCode());
                    if (needVerify) {
                        // Only code 1 asks first. Code 3 reloads straight away.
                        if (result == 1) {
                            new AlertDialog.Builder(this)
                                    .setMessage(String.format("确定执行%1$s操作?",
                                            flowButtonDTO.getButtonName()))
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            getFlowCaseDetailById();
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {
                            getFlowCaseDetailById();
                        }
                    } else {
                        getFlowCaseDetailById();
                    }
                    break;
                }
                // A null step type stops here before the switch below, which would otherwise throw
                // on it.
                case 0:
                case 2:
                    // A step type this screen does not know has nothing to fire.
                    if (flowStepType == null) {
                        break;
                    }
                    switch (flowStepType) {
                        case REMINDER_STEP:
                        case COMMENT_STEP:
                        case ABSORT_STEP:
                        case APPROVE_STEP:
                        case REJECT_STEP:
                        case TRANSFER_STEP:
                        case END_STEP:
                        case START_STEP:
                        case NO_STEP:
                        case SUPERVISE:
                        case SUSPEND_STEP:
                        case ABORT_SUSPEND_STEP:
                            Byte needProcessor = flowButtonDTO.getNeedProcessor();
                            Byte needSubject = flowButtonDTO.getNeedSubject();
                            // A null branch flag counts as 0. For example, needProcessor 0,
                            // needSubject 1 and a null branch flag give hasNextNode true, so the
                            // follow-up screen opens instead of a direct fire.
                            Byte needSelectBranch = flowButtonDTO.getNeedSelectBranch() == null ? 0 : flowButtonDTO.getNeedSelectBranch();
                            boolean hasNextNode = needProcessor > 0 || needSubject > 0 || needSelectBranch > 0;
                            if (hasNextNode) {
                                String buttonName = flowButtonDTO.getButtonName();
                                Long stepCount = mFlowCaseDetailDto.getStepCount();
                                Long flowCaseId = mFlowCaseDetailDto.getId();
                                long organizationId = mFlowCaseDetailDto.getOrganizationId() == null ? 0 : mFlowCaseDetailDto.getOrganizationId();
                                long flowButtonId = flowButtonDTO.getId();
                                // Null organization id, condition node id and subject-required
                                // flag are each passed as 0. The screen's reply comes back through
                                // onActivityResult.
                                FireButtonActivity.actionActivityForResult(mActivity, buttonName, stepCount, flowCaseId, organizationId, flowButtonId, flowStepType, needProcessor, needSubject, mFlowUserType, needSelectBranch, flowButtonDTO.getConditionNodeId() == null ? 0 : flowButtonDTO.getConditionNodeId(), flowButtonDTO.getSubjectRequiredFlag() == null ? 0 : flowButtonDTO.getSubjectRequiredFlag());
                            } else {
                                //如果是审批和拒绝或放弃或暂缓的按钮，需要进一步确认
                                boolean needVerify = flowStepType.getCode().equals(FlowStepType.APPROVE_STEP.getCode())
                                        || flowStepType.getCode().equals(FlowStepType.REJECT_STEP.getCode())
                                        || flowStepType.getCode().equals(FlowStepType.ABSORT_STEP.getCode())
                                        || flowStepType.getCode().equals(FlowStepType.SUSPEND_STEP.getCode())
                                        || flowStepType.getCode().equals(FlowStepType.ABORT_SUSPEND_STEP.getCode());
                                if (needVerify) {
                                    // Code 0 confirms before firing, while code 2 (from
                                    // onWorkflowEvent) fires at once. Steps outside the verified
                                    // set fire with no dialog for either code.
                                    if (result == 0) {
                                        new AlertDialog.Builder(this)
                                                .setMessage(String.format("确定执行%1$s操作?",
                                                        flowButtonDTO.getButtonName()))
                                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                })
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        fireButton(flowButtonDTO.getId(), flowStepType);
                                                    }
                                                })
                                                .create()
                                                .show();
                                    } else {
                                        fireButton(flowButtonDTO.getId(), flowStepType);
                                    }
                                } else {
                                    fireButton(flowButtonDTO.getId(), flowStepType);
                                }
                            }
                            break;
                        case EVALUATE_STEP:
                                // Collects fields from the loaded detail for the evaluation
                                // screen. The title goes as approvalId, the module name as
                                // keywords and the content as requestType. The create time must be
                                // non-null because getTime is called on it.
                                final Long userId = mFlowCaseDetailDto.getApplyUserId();
                                final Long flowCaseId = mFlowCaseDetailDto.getId();
                                final Long currentNodeId = mFlowCaseDetailDto.getCurrentNodeId();
                                final String approvalId = mFlowCaseDetailDto.getTitle();
                                final String keywords = mFlowCaseDetailDto.getModuleName();
                                final String requestType = mFlowCaseDetailDto.getContent();
                                final Long createTime = mFlowCaseDetailDto.getCreateTime().getTime();
                                final Byte status = mFlowCaseDetailDto.getStatus();
                                EvaluateTaskActivity.actionActivityForResult(mActivity, userId, flowCaseId,
                                        currentNodeId, approvalId, keywords, requestType, createTime, status);
                            break;


                    }
                    break;
            }
        }

    }

    private void contentStatus() {
        if (mFlowLogView != null) {
            mFlowLogView.showContent();
        }
    }

    private void showPopup(View view) {
        if (view != null) {
            // The adapter is rebuilt from the current more-button list each time the popup is
            // opened. Item clicks read the current list by position.
            final List<FlowButtonDTO> buttonList = mFlowCaseDetailDto.getMoreButtons();
            // The popup window and its click listener are built only once. Later calls reuse the
            // same window and only set a fresh adapter on it.
            if (mPopupWindow == null) {
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_work_flow_details_more_pop, null);
                ListView popListView = (ListView) linearLayout.findViewById(R.id.list_pop);
                ChooseMoreAdapter buttonAdapter = new ChooseMoreAdapter(this, buttonList);
                popListView.setAdapter(buttonAdapter);
                popListView.setOnItemClickListener(new OnMildItemClickListener() {
                    @Override
                    public void onMildItemClick(AdapterView<?> parent, View v, int position, long id) {
                        FlowButtonDTO flowButtonDTO = mFlowCaseDetailDto.getMoreButtons().get(position);
                        handleButtonClick(flowButtonDTO);
                        mPopupWindow.dismiss();
                    }
                });
                // The popup is one third of the display width, is focusable, and can be dismissed
                // by touching outside it. The transparent background drawable is set together with
                // outside touch.
                mPopupWindow = new PopupWindow(linearLayout, WidgetUtils.displayWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mPopupWindow.setTouchable(true);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
                mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            ((ListView) mPopupWindow.getContentView().findViewById(R.id.list_pop)).setAdapter(new ChooseMoreAdapter(this, buttonList));
            // A second tap while the popup is open sets the new adapter but does not reposition
            // the window.
            if (!mPopupWindow.isShowing()) {
                int[] outLocation = new int[2];     //0 为横坐标,1为纵坐标
                mButtonContainer.getLocationOnScreen(outLocation);

                int y = outLocation[1];
                int height = mPopupWindow.getContentView().getMeasuredHeight();
                // Before the first show, the content has not been measured, so the height is
                // estimated. For example, 3 items at a density of 2 give 3×96 + 3 + 10 = 301
                // pixels.
                if (height == 0) {
                    height = buttonList.size() * StaticUtils.dpToPixel(48) + buttonList.size() + 10;
                }
                // Places the popup's bottom edge at the top of the button row, aligned with the
                // row's left edge.
                mPopupWindow.showAtLocation(mButtonContainer, Gravity.NO_GRAVITY, outLocation[0], y - height);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10001 reloads the detail on OK, and 10002 closes this screen on OK. Any
        // other code that returns OK reloads after a 500 ms delay and passes RESULT_OK on to this
        // screen's caller.
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                getFlowCaseDetailById();
            }
        } else if (requestCode == 10002) {//返回成功时关闭当前页面
            if (resultCode == RESULT_OK) {
                finish();
            }
        }else {
            // Canceled results under other codes do nothing.
            if (resultCode == RESULT_OK) {
                //延迟刷新详情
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

    //暴露给外部类的方法 获取基本信息
    public Bundle getBaseInfo(){
        // Requires a completed load, since it reads the detail and the create time without null
        // checks.
        Bundle bundle = new Bundle();
        bundle.putString("title",mFlowCaseDetailDto.getTitle());
        bundle.putLong("createTime", mFlowCaseDetailDto.getCreateTime().getTime());
        bundle.putString("content",mFlowCaseDetailDto.getContent());
        bundle.putByte("status",mFlowCaseDetailDto.getStatus());
        bundle.putString("moduleName",mFlowCaseDetailDto.getModuleName());
        return bundle;
    }

    //此处暴露内部的mFlowCaseDetailDto的接口方法
    public FlowCaseDetailDTOV2 getFlowCaseDetailDto(){
        return mFlowCaseDetailDto;
    }
    public void refresh(){
        getFlowCaseDetailById();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);

        MenuItem more = menu.findItem(R.id.menu_more);
        // The delete item is shown only to the applier, compared without case, and only while the
        // status is FINISHED or ABSORTED. All other roles and states hide it.
        if (mFlowUserType.equalsIgnoreCase(FlowUserType.APPLIER.getCode())) {
            if (mStatus == FlowCaseStatus.FINISHED.getCode() || mStatus == FlowCaseStatus.ABSORTED.getCode()) {
                more.setVisible(true);
            } else {
                more.setVisible(false);
            }
        } else {
            more.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_more:
                // The bottom dialog is built once, with a single delete item whose id is 1, and
                // then reused on later taps.
                if (mRemoveDialog == null) {

                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(1, "删除任务记录", 1));
                    mRemoveDialog = new BottomDialog(this, items, new BottomDialog.OnBottomDialogClickListener() {
                        @Override
                        public void onClick(BottomDialogItem item) {
                            // Any item whose id is not 65536, which includes the delete item,
                            // opens a confirmation. Only its positive button calls removeTask.
                            if (item.id != 65536) {
                                new AlertDialog.Builder(FlowCaseDetailActivity.this)
                                        .setMessage("确定删除该任务记录？")
                                        .setNegativeButton(R.string.cancel, null)
                                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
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
        return super.onOptionsItemMildSelected(item);
    }

    private void removeTask() {
        // Progress shown here is hidden when the request reaches DONE or QUIT, or when an error
        // occurs. On success, onRestComplete finishes the screen with RESULT_OK.
        showProgress("");
        DeleteFlowCaseCommand cmd = new DeleteFlowCaseCommand();
        cmd.setFlowCaseId(mFlowCaseId);
        DeleteFlowCaseRequest request = new DeleteFlowCaseRequest(this, cmd);
        request.setId(REQUEST_REMOVE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Subscribe
    public void getRefreshFlowCaseEvent(RefreshFlowCaseEvent event){
        // Runs on the posting thread, since no thread mode is given. It reloads only when a detail
        // has loaded, the event's id is positive and the event's id equals the loaded case id.
        // Events that arrive before the first load are ignored.
        long eventFlowCaseId = event.getFlowCaseId();
        Long flowCaseId = null;
        if(mFlowCaseDetailDto != null){
            flowCaseId = mFlowCaseDetailDto.getId();
        }
        if (flowCaseId != null && eventFlowCaseId > 0 && eventFlowCaseId == flowCaseId) {
            getFlowCaseDetailById();
        }
    }

}
