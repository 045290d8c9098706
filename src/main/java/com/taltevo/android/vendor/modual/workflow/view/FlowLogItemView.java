/*
 * Renders one workflow node: its name, an optional postscript entry and a container of event log
 * rows, which the owner can expand or collapse. The constructor inflates the layout, looks up the
 * child views through init, then fills them with bindData; every later method works on the views
 * found there. An event row becomes clickable when its subject id or its evaluate flag is
 * positive, and it then opens either an evaluation screen or a postscript detail screen. The
 * show/hide methods set the container's visibility, and the position-taking forms also set the
 * visibility of single event rows by child index.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.workflow.EvaluateTaskActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.vendor.modual.workflow.PostscriptDetailActivity;
import com.taltevo.rest.flow.FlowEventLogDTO;
import com.taltevo.rest.flow.FlowNodeLogDTO;

import java.util.List;

/**
 * 流程日志?
 * 只显示节点名和事件日志，可以合并和展开
 */
public class FlowLogItemView {
    private static final String TAG = FlowLogItemView.class.getSimpleName();

    private Activity mActivity;
    private LinearLayout mLogContainer;
    private TextView mFlowCaseSection;
    private TextView mFlowCasePostscript;
    private View mView;
    private FlowNodeLogDTO mFlowNodeLogDTO;
    private Long mFlowCaseId;
    private String mFlowUserType;
    private View mLine;
    private View mCircle;

    public FlowLogItemView(Activity activity, FlowNodeLogDTO flowNodeLogDTO, Long flowCaseId, String flowUserType) {
        mActivity = activity;
        mFlowNodeLogDTO = flowNodeLogDTO;
        mFlowCaseId = flowCaseId;
        mFlowUserType = flowUserType;

        mView = LayoutInflater.from(mActivity).inflate(R.layout.item_case_log, null);
        // init must run before bindData, because bindData writes into the views that initView
        // looks up.
        init();
        bindData(flowNodeLogDTO);
    }

    private void init(){
        initView();
        initLinstener();
        initData();
    }

    private void initView(){
        mFlowCaseSection = (TextView) mView.findViewById(R.id.flow_case_section);
        mFlowCasePostscript = (TextView) mView.findViewById(R.id.flow_case_postscript);
        mLogContainer = (LinearLayout) mView.findViewById(R.id.log_item);
        mCircle = mView.findViewById(R.id.circle_big);
        mLine = mView.findViewById(R.id.line);
    }

    private void initLinstener(){
        // Clicks on the postscript entry go to mMildClickListener.
        mFlowCasePostscript.setOnClickListener(mMildClickListener);
    }

    private void initData(){
    }

    public void bindData(FlowNodeLogDTO flowNodeLogDTO){
        // A null DTO leaves every view untouched.
        if (flowNodeLogDTO!=null){
            mFlowCaseSection.setText(flowNodeLogDTO.getNodeName());

            Byte allowComment = flowNodeLogDTO.getAllowComment();
            // The postscript entry is visible only for a positive allowComment; null or 0 hides
            // it.
            if (allowComment!=null && allowComment>0){
                mFlowCasePostscript.setVisibility(View.VISIBLE);
            }else{
                mFlowCasePostscript.setVisibility(View.GONE);
            }

            final List<FlowEventLogDTO> flowEventLogDTOs = flowNodeLogDTO.getLogs();
            // When getLogs() returns null, the container is not cleared, so rows from an earlier
            // bindData remain. Otherwise it is emptied first, so a rebind replaces the rows.
            if (flowEventLogDTOs!=null){
                int size = flowEventLogDTOs.size();
                mLogContainer.removeAllViews();
                for(int index=0; index<size;index++){
                    // Each event gets its own section row, added in list order, so child index i
                    // in mLogContainer matches log i. The position-based show/hide methods depend
                    // on this.
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.item_flow_log_section, null);
                    TextView content = (TextView) view.findViewById(R.id.content);
                    TextView time = (TextView) view.findViewById(R.id.time);
                    final FlowEventLogDTO flowEventLogDTO = flowEventLogDTOs.get(index);
                    content.setText(flowEventLogDTO.getLogContent());
                    // A null create time is passed as 0 ms. When the formatted text is empty, the
                    // time view is hidden rather than left blank.
                    String timeText = DateUtils.getTimeWithOutYearAndMillis(flowEventLogDTO.getCreateTime() == null ? 0 : flowEventLogDTO.getCreateTime().getTime());
                    if (TextUtils.isEmpty(timeText)) {
                        time.setVisibility(View.GONE);
                    } else {
                        time.setText(timeText);
                    }
                    mLogContainer.addView(view);
                    final Long subjectId = flowEventLogDTO.getSubjectId();

                    final Byte isEvaluate = flowEventLogDTO.getIsEvaluate();
                    View imgRight = view.findViewById(R.id.img_right);
                    // The arrow and the click handler are attached only for a positive subject id
                    // or a positive evaluate flag; rows with neither stay plain.
                    if ((subjectId != null && subjectId > 0) || (isEvaluate != null && isEvaluate > 0)){
                        imgRight.setVisibility(View.VISIBLE);
                        view.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                // The evaluate flag wins, so a row with both flags opens
                                // EvaluateTaskActivity. The base-info bundle comes from the host
                                // only when it is one of the two detail activities; otherwise null
                                // is passed. The case id comes from the event, not from
                                // mFlowCaseId.
                                if (isEvaluate != null && isEvaluate > 0) {
                                    Bundle mBundle = null;
                                    if (mActivity instanceof FlowCaseDetailActivity) {
                                        mBundle = ((FlowCaseDetailActivity) mActivity).getBaseInfo();
                                    } else if (mActivity instanceof FlowCaseSimpleDetailActivity) {
                                        mBundle = ((FlowCaseSimpleDetailActivity) mActivity).getBaseInfo();
                                    }
                                    EvaluateTaskActivity.actionActivity(mActivity, flowEventLogDTO.getFlowCaseId(), mBundle);
                                } else {
                                    // Reached only when the evaluate flag is not positive, so
                                    // subjectId is positive here.
                                    PostscriptDetailActivity.actionActivity(mActivity, subjectId);
                                }
                            }
                        });
                    } else{
                        imgRight.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public View getView(){
        return mView;
    }

    public void hideContent(){
        // Hides only the container; the event rows keep their own visibility while it is hidden.
        if (mLogContainer.getVisibility()!=View.GONE){
            mLogContainer.setVisibility(View.GONE);
        }
    }



    /**
     * 隐藏指定position的
     */
    public void hideContent(int... positions){
        // Shows the container and every event row, then hides the rows at the given positions.
        // Positions not below the child count are skipped. Example with 3 rows: hideContent(0, 5)
        // leaves rows 1 and 2 visible.
        mLogContainer.setVisibility(View.VISIBLE);

        int size = mLogContainer.getChildCount();
        for (int i=0; i<size; i++){
            View view = mLogContainer.getChildAt(i);
            if (view.getVisibility()!=View.VISIBLE){
                view.setVisibility(View.VISIBLE);
            }
        }
        for (int position : positions) {
            if (position < size) {
                View view = mLogContainer.getChildAt(position);
                if (view.getVisibility()!=View.GONE) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    public void showContent(){
        // Resets every row to visible before showing the container, so rows hidden by the
        // positional methods reappear.
        int size = mLogContainer.getChildCount();
        for (int i=0; i<size; i++){
            View view = mLogContainer.getChildAt(i);
            if (view.getVisibility()!=View.VISIBLE){
                view.setVisibility(View.VISIBLE);
            }
        }
        mLogContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 显示指定position的
     */
    public void showContent(int... positions){
        // Shows the container, sets every row GONE, then shows only the listed positions. Example
        // with 3 rows: showContent(1) leaves only row 1 visible. With no positions, the container
        // is visible but none of its rows are.
        mLogContainer.setVisibility(View.VISIBLE);

        int size = mLogContainer.getChildCount();
        for (int i=0; i<size; i++){
            View view = mLogContainer.getChildAt(i);
            if (view.getVisibility()!=View.GONE){
                view.setVisibility(View.GONE);
            }
        }

        for (int position : positions) {
            if (position < size) {
                View view = mLogContainer.getChildAt(position);
                if (view.getVisibility()!=View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public boolean isCurrentNodeId(){
        // True only for a positive isCurrentNode; null counts as false. It reads the DTO given to
        // the constructor, not one passed to a later bindData.
        Byte isCurrentNode = mFlowNodeLogDTO.getIsCurrentNode();
        if (isCurrentNode!=null && isCurrentNode>0){
            return true;
        }
        return false;
    }

    public void hideLine(){
        mLine.setVisibility(View.GONE);
    }

    public void showLine(){
        mLine.setVisibility(View.VISIBLE);
    }

    public void setCircleColor(int color){
        // The circle view's background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) mCircle.getBackground();
        gradientDrawable.setColor(color);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                default:
                    break;
            }
        }
    };
}
