/*
 * Loads and shows the flow-lane log for one flow case. onCreate reads the case id and user type,
 * builds a UiSceneView for the failed and retry states, and then sends one
 * GetFlowCaseTrackRequest. Its outcome comes back through the RestCallback methods: lanes in the
 * response fill a FlowLaneLogView created on first use, while a null response, an error or a quit
 * switches to the failed scene, whose retry sends the same request again. The launching Activity
 * is held in a static field so the log view can be built on it while it is alive.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.workflow.rest.GetFlowCaseTrackRequest;
import com.taltevo.android.vendor.modual.workflow.view.FlowLaneLogView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseTrackDTO;
import com.taltevo.rest.flow.FlowLaneLogDTO;
import com.taltevo.rest.flow.GetFlowCaseTrackCommand;
import com.taltevo.rest.flow.GetFlowCaseTrackRestResponse;

import java.util.List;

/**
 * 显示流程日志列表
 */
public class ShowFlowCaseTrackActivity extends BaseFragmentActivity implements UiSceneView.OnUiSceneRetryListener, RestCallback {
    /**
     * Extra keys shared by actionActivity and parseArguments.
     */
    private static final String EXTRA_FLOW_CASE_ID = "flow_case_id";
    private static final String EXTRA_FLOW_USER_TYPE= "flow_user_type";

    private FrameLayout mContainer;
    private RelativeLayout mContainerContent;
    private LinearLayout mLayoutContainer;
    private UiSceneView mUiSceneView;
    private FlowLaneLogView mFlowLogView;

    private long mFlowCaseId;
    private String mFlowUserType;
    /**
     * Launching Activity, held statically across the start of this screen. It becomes the log
     * view's context when it is present and not finishing, and it is cleared when this screen
     * finishes.
     */
    private static Activity mActivity;

    /**
     * Id stamped on the track request so onRestComplete can route its response.
     */
    private final int REQUEST_TRACK = 1;

    /**
     * The caller must be a FlowCaseSimpleDetailActivity, or the cast throws ClassCastException. It
     * is kept statically until this screen finishes.
     */
    public static void actionActivity(Context context, long flowCaseId, String flowUserType) {
        mActivity = (FlowCaseSimpleDetailActivity) context;
        Intent intent = new Intent(context, ShowFlowCaseTrackActivity.class);
        intent.putExtra(EXTRA_FLOW_CASE_ID, flowCaseId);
        intent.putExtra(EXTRA_FLOW_USER_TYPE, flowUserType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_flow_case_track);

        // Order matters: the id must be parsed and mUiSceneView built before loadTrackData uses
        // them.
        parseArguments();
        initView();
        initListener();
        loadTrackData(mFlowCaseId);
    }

    private void initView() {
        mContainer = (FrameLayout) findViewById(R.id.container);
        mContainerContent = (RelativeLayout) findViewById(R.id.container_content);
        // The scene view wraps the content area, and its view is then added into the frame
        // container.
        mUiSceneView = new UiSceneView(this, mContainerContent);
        //设置失败时显示的界面
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        //设置失败时显示的文字
        mUiSceneView.setFailedMsg(R.string.load_data_error);
        mContainer.addView(mUiSceneView.getView());

        mLayoutContainer = (LinearLayout) findViewById(R.id.taskContainer);

    }

    private void initListener() {
        mUiSceneView.setOnRetryListener(this);
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFlowCaseId = bundle.getLong(EXTRA_FLOW_CASE_ID, 0);
            mFlowUserType = bundle.getString(EXTRA_FLOW_USER_TYPE);
        }
    }

    private void loadTrackData(long flowCaseId) {
        mUiSceneView.getCurrentUiScene();
        GetFlowCaseTrackCommand cmd = new GetFlowCaseTrackCommand();
        cmd.setFlowCaseId(flowCaseId);
        GetFlowCaseTrackRequest request = new GetFlowCaseTrackRequest(this, cmd);
        request.setId(REQUEST_TRACK);
        request.setRestCallback(this);
        // executeRequest comes from the base activity; the result comes back through the callback
        // methods below.
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_TRACK:
                GetFlowCaseTrackRestResponse flowLaneLogRestResponse = (GetFlowCaseTrackRestResponse) response;
                // A null response and a null DTO both lead to the failed scene; break skips the
                // lanes step.
                if(flowLaneLogRestResponse == null){
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }else{
                    FlowCaseTrackDTO flowCaseTrackDTO = flowLaneLogRestResponse.getResponse();
                    if (flowCaseTrackDTO == null) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        break;
                    }
                    // Success is shown even when the lanes are null or empty, in which case no log
                    // view is created or filled.
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

                    List<FlowLaneLogDTO> flowLaneLogDTOList = flowCaseTrackDTO.getLanes();
                    if(flowLaneLogDTOList != null && flowLaneLogDTOList.size() > 0) {
                        // The log view is created and attached once; later retries reuse it and
                        // only replace its nodes.
                        if (mFlowLogView == null) {
                            // Uses the stored launcher as the view's context when it is non-null
                            // and not finishing, and falls back to this activity otherwise.
                            mFlowLogView = new FlowLaneLogView(mActivity == null || mActivity.isFinishing() ? this : mActivity, mFlowCaseId, mFlowUserType);
                            View view = mFlowLogView.getView();
                            mLayoutContainer.addView(view);
                        }
                        mFlowLogView.setLogNode(flowLaneLogDTOList);
                        mFlowLogView.showContent();
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int i, String s) {
        // The error path hides progress and shows the failed scene, which offers retry.
        hideProgress();
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // QUIT shows the failed scene, while DONE only hides progress and leaves the scene to
            // onRestComplete.
            case QUIT:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                break;
            case DONE:
                hideProgress();
                break;
        }
    }

    @Override
    public void onUiSceneRetry() {
        // Retry reuses the case id parsed in onCreate.
        loadTrackData(mFlowCaseId);
    }

    @Override
    protected void onDestroy() {
        // Only a real finish clears the static launcher; a destroy caused by a configuration
        // change keeps it.
        if (isFinishing()) {
            mActivity = null;
        }
        super.onDestroy();
    }


}
