/*
 * Builds one entry of a workflow timeline: a lane name, a marker icon and connecting lines styled
 * by NodeType, and a list of event log rows. The constructor inflates the layout, runs init to
 * look up widgets and attach listeners, and then binds the lane DTO. A log row can open a route
 * from its extra JSON, the evaluation screen or the postscript detail screen. Callers then trim
 * the entry with the head-line, line and content visibility methods, and call isCurrentNodeId to
 * ask whether this lane is the current one.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.app.Activity;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.workflow.EvaluateTaskActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.vendor.modual.workflow.PostscriptDetailActivity;
import com.taltevo.android.vendor.modual.workflow.model.FlowEventLogRoute;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowEventLogDTO;
import com.taltevo.rest.flow.FlowLaneLogDTO;

import java.util.List;

public class FlowLaneLogItemView {

    private static final String TAG = "FlowLogItemView";
    private TextView mFlowCaseSection;
    private TextView mFlowCasePostscript;
    /**
     * Kept so that isCurrentNodeId can read the lane's current flag. Calling bindData with another
     * DTO does not replace it.
     */
    private FlowLaneLogDTO mFlowNodeLogDTO;
    private Long mFlowCaseId;
    /**
     * Fixed at construction; bindData uses it to pick the marker icon and the colours.
     */
    private NodeType mNodeType;
    private LinearLayout mLogContainer;
    private View mCircle;
    private View mLine;
    private View mHeadLine;
    private String mFlowUserType;
    private Activity mActivity;

    private View mView;

    public enum NodeType {
        START,
        PASSED,
        CURRENT,
        NOT_YET,
        REJECTED,
        TERMINATED
    }

    public FlowLaneLogItemView(Activity activity, FlowLaneLogDTO dto, Long flowCaseId, String flowUserType, NodeType type) {
        this.mActivity = activity;
        this.mFlowNodeLogDTO = dto;
        this.mFlowCaseId = flowCaseId;
        this.mFlowUserType = flowUserType;
        this.mNodeType = type;
        // Inflation must come before init, because init searches this view for its widgets. init
        // must come before bindData, which writes into those widgets.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.item_case_log, null);
        init();
        bindData(dto);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                default:
                    break;

            }
        }
    };

    /**
     * The widget lookups run before the listener is attached, because the listener goes onto a
     * looked-up view.
     */
    private void init() {
        initView();
        initLinstener();
        initData();
    }

    private void initView() {
        mFlowCaseSection = (TextView) mView.findViewById(R.id.flow_case_section);
        mFlowCasePostscript = (TextView) mView.findViewById(R.id.flow_case_postscript);
        mLogContainer = (LinearLayout) mView.findViewById(R.id.log_item);
        mCircle = (View) mView.findViewById(R.id.circle_big);
        mLine = (View) mView.findViewById(R.id.line);
        mHeadLine = (View) mView.findViewById(R.id.lineHead);
    }

    private void initLinstener() {
        mFlowCasePostscript.setOnClickListener(mMildClickListener);
    }

    private void initData() {

    }

    /**
     * INVISIBLE rather than GONE keeps the space the head line takes up in the layout.
     */
    public void hiddenHeadLine(){
        mHeadLine.setVisibility(View.INVISIBLE);
    }

    public void showHeadLine(){
        mHeadLine.setVisibility(View.VISIBLE);
    }

    /**
     * Each NodeType picks the marker drawable and the colours of the two lines and the lane name,
     * and a null type leaves the layout defaults. For example, CURRENT draws the head line in
     * sdk_color_003 but the line below in sdk_color_002, the colour that NOT_YET uses for both
     * lines.
     */
    public void bindData(FlowLaneLogDTO dto) {
        if (dto != null) {
            mFlowCaseSection.setText(dto.getLaneName());
            if (mNodeType == NodeType.START) {
                mCircle.setBackgroundResource(R.drawable.task_management_tracking_start_icon);
                mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
                mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
                mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_black_light));
            }else if (mNodeType == NodeType.PASSED) {
                mCircle.setBackgroundResource(R.drawable.task_management_tracking_checked_icon);
                mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
                mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
                mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_black_light));
            }else if (mNodeType == NodeType.CURRENT) {
                mCircle.setBackgroundResource(R.drawable.task_management_tracking_checking_icon);
                mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_002));
                mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
                mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_black_light));
            } else if (mNodeType == NodeType.NOT_YET){
                mCircle.setBackgroundResource(R.drawable.task_management_tracking_unchecked);
                mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_002));
                mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_002));
                mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_106));
            }else if (mNodeType == NodeType.REJECTED) {
                mCircle.setBackgroundResource(R.drawable.task_management_tracking_rejected);
                mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
                mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
                mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_black_light));
            }else if (mNodeType == NodeType.TERMINATED) {
                mCircle.setBackgroundResource(R.drawable.task_management_tracking_terminated);
                mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
                mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
                mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_black_light));
            }

            // A null log list leaves the container untouched. A non-null list, even an empty one,
            // clears the previous rows first, so binding again does not duplicate them.
            List<FlowEventLogDTO> flowEventLogs = dto.getLogs();

            if (flowEventLogs != null) {
                int size = flowEventLogs.size();
                mLogContainer.removeAllViews();
                for (int i = 0; i < size; i++) {
                    // Each row is inflated without a parent and then appended with addView.
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.item_flow_log_section, null);
                    TextView content = (TextView) view.findViewById(R.id.content);
                    TextView timeTextView = (TextView) view.findViewById(R.id.time);
                    View divider = view.findViewById(R.id.divider);
                    // The divider shows between rows and is hidden under the last; for example,
                    // with three logs rows 0 and 1 show it and row 2 does not.
                    if (i == size-1){
                        divider.setVisibility(View.GONE);
                    }else {
                        divider.setVisibility(View.VISIBLE);
                    }
                    final FlowEventLogDTO flowEventLogDTO = flowEventLogs.get(i);
                    String contentString = flowEventLogDTO.getLogContent();
                    content.setText(contentString);
                    // A missing create time is passed to DateUtils as 0, and the row's time is
                    // hidden only when DateUtils returns an empty string.
                    long time = 0;
                    if (flowEventLogDTO.getCreateTime()!= null){
                        time = flowEventLogDTO.getCreateTime().getTime();
                    }
                    String timeString = DateUtils.getTimeWithOutYearAndMillis(time);
                    if (TextUtils.isEmpty(timeString)) {
                        timeTextView.setVisibility(View.GONE);
                    } else {
                        timeTextView.setText(timeString);
                    }
                    mLogContainer.addView(view);
                    // These are copied into finals so the click listener below can read them.
                    final Long subjectId = flowEventLogDTO.getSubjectId();
                    final Byte isEvaluate = flowEventLogDTO.getIsEvaluate();

                    View imgRight = view.findViewById(R.id.img_right);

                    // A route parsed from the extra JSON takes priority. The row opens it through
                    // Router, and the continue skips the evaluate and postscript handling.
                    String jsonExta = flowEventLogDTO.getExtra();
                    if (jsonExta != null){
                        FlowEventLogRoute flowEventLogRoute = GsonHelper.fromJson(jsonExta,FlowEventLogRoute.class);
                        if (flowEventLogRoute != null && flowEventLogRoute.getRoute() != null){
                            imgRight.setVisibility(View.VISIBLE);
                            final String url = flowEventLogRoute.getRoute();
                            view.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    Router.open(mActivity,url);
                                }
                            });
                            continue;
                        }
                    }

                    // Without a route, a positive subjectId or isEvaluate makes the row clickable.
                    // Otherwise the arrow stays hidden and the row has no click action.
                    imgRight.setVisibility(View.GONE);
                    if ((subjectId !=null && subjectId>0) || (isEvaluate!=null && isEvaluate>0)){
                        imgRight.setVisibility(View.VISIBLE);
                        view.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                // Evaluation takes priority over the postscript when both are set;
                                // for example, subjectId 5 with isEvaluate 1 opens
                                // EvaluateTaskActivity.
                                if (isEvaluate != null && isEvaluate > 0){
                                    Bundle bundle = null;
                                    if (mActivity instanceof FlowCaseDetailActivity){
                                        bundle = ((FlowCaseDetailActivity) mActivity).getBaseInfo();
                                    }else {
                                        // Base info is taken from either detail activity. For any
                                        // other activity the failed cast is swallowed, and the
                                        // evaluation screen opens with a null bundle.
                                        try{
                                            bundle = ((FlowCaseSimpleDetailActivity) mActivity).getBaseInfo();
                                        }catch (Exception e){}
                                    }
                                    EvaluateTaskActivity.actionActivity(mActivity,flowEventLogDTO.getFlowCaseId(),bundle);
                                }else {
                                    PostscriptDetailActivity.actionActivity(mActivity,subjectId);
                                }
                            }
                        });
                    }else {
                        imgRight.setVisibility(View.GONE);
                    }
                }
            }

        }

    }

    /**
     * Returns the view inflated in the constructor.
     */
    public View getView() {
        return mView;
    }

    /**
     * Hides the whole log list but leaves each row's own visibility as it was.
     */
    public void hideContent() {
        if (mLogContainer.getVisibility() != View.GONE){
            mLogContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the list and every row, then hides the rows at the given indexes, ignoring indexes at
     * or beyond the row count. For example, five rows with hideContent(1, 7) hides only row 1.
     */
    public void hideContent(int ...skipIndex) {
        mLogContainer.setVisibility(View.VISIBLE);
        int childCount = mLogContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mLogContainer.getChildAt(i);
            if (childAt.getVisibility() != View.VISIBLE){
                childAt.setVisibility(View.VISIBLE);
            }
        }

        for (int index:skipIndex) {
            if (index < childCount){
                View childAt = mLogContainer.getChildAt(index);
                if (childAt.getVisibility() != View.GONE){
                    childAt.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Makes every row visible before showing the container, which undoes either form of
     * hideContent.
     */
    public void showContent() {
        int childCount = mLogContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mLogContainer.getChildAt(i);
            if (childAt.getVisibility() != View.VISIBLE){
                childAt.setVisibility(View.VISIBLE);
            }
        }
        mLogContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Works as the inverse of hideContent(int...): every row is hidden, then only the listed
     * indexes are shown. For example, three rows with showContent(0, 2) leaves row 1 gone, and no
     * indexes leaves a visible but empty list.
     */
    public void showContent(int ...showIndex) {
        mLogContainer.setVisibility(View.VISIBLE);
        int childCount = mLogContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mLogContainer.getChildAt(i);
            if (childAt.getVisibility() != View.GONE){
                childAt.setVisibility(View.GONE);
            }
        }

        for (int index:showIndex) {
            if (index < childCount){
                View childAt = mLogContainer.getChildAt(index);
                if (childAt.getVisibility() != View.VISIBLE){
                    childAt.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * True only when the lane DTO given at construction has a current-lane flag above zero; a null
     * flag counts as not current.
     */
    public boolean isCurrentNodeId(){
        boolean isCurrentNode = false;
        Byte isCurrentLane = mFlowNodeLogDTO.getIsCurrentLane();
        if (isCurrentLane != null && isCurrentLane.byteValue() > 0){
            isCurrentNode = true;
        }
        return isCurrentNode;
    }


    /**
     * GONE also removes the space of the connecting line, unlike hiddenHeadLine.
     */
    public void hideLine(){
      mLine.setVisibility(View.GONE);
    }

    public void showLine(){
        mLine.setVisibility(View.VISIBLE);
    }


}
