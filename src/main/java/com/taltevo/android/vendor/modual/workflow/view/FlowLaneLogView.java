/*
 * Builds a vertical list of lane rows for a flow case from FlowLaneLogDTO entries, giving each row
 * a NodeType worked out from the lane's reject, abort and current flags and its place in the list.
 * setLogNode is the entry point. It creates or clears the LinearLayout returned by getView, then
 * creates one FlowLaneLogItemView per DTO in list order, adds its view and keeps it in
 * mFlowLogItemViewList. showContent and hideContent later walk that list to expand every row or to
 * collapse back to the current ones.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.rest.flow.FlowLaneLogDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 流程日志?
 * 只显示节点名和事件日志
 * 提供：展开/合并
 */
public class FlowLaneLogView {

    private static final String TAG = FlowLogView.class.getSimpleName();

    private Activity mActivity;
    private ArrayList<FlowLaneLogItemView> mFlowLogItemViewList = new ArrayList<FlowLaneLogItemView>();
    private LinearLayout mView;

    private long mFlowCaseId;
    private String mFlowUserType;
    public FlowLaneLogView(Activity activity, Long flowCaseId, String flowUserType) {
        mActivity = activity;
        // A null case id is stored as -1, so the primitive field always has a value to pass to
        // each row.
        mFlowCaseId = flowCaseId==null?-1:flowCaseId;
        mFlowUserType = flowUserType;
    }

    public View getView(){
        if (mView==null){
            mView = new LinearLayout(mActivity);
            mView.setOrientation(LinearLayout.VERTICAL);
        }
        return mView;
    }

    /**
     * 设置节点
     */
    public void setLogNode(List<FlowLaneLogDTO> nodeDTOList){

        // The first call only creates the container. Later calls drop the previous rows and their
        // list entries so a rebuild does not duplicate rows. nodeDTOList must not be null, since
        // its size() is read below.
        if (mView==null){
            getView();
        }else {
            mView.removeAllViews();

            mFlowLogItemViewList.clear();
        }

        // 根据返回的log，判断节点是否是当前节点，或者是否通过了
        boolean isCurrent = false;
        int size = nodeDTOList.size();
        for (int index=0; index<size;index++){
            FlowLaneLogDTO nodeDTO = nodeDTOList.get(index);
            // Missing flags count as 0. Only a flag equal to 1 selects REJECTED, TERMINATED or the
            // current-lane branch.
            Byte isCurrentNode =  nodeDTO.getIsCurrentLane() == null ? 0 : nodeDTO.getIsCurrentLane();
            Byte isRejectNode  = nodeDTO.getIsRejectLane() == null ? 0 : nodeDTO.getIsRejectLane();
            Byte isAbsortNode = nodeDTO.getIsAbsortLane() == null ? 0 : nodeDTO.getIsAbsortLane();

            FlowLaneLogItemView.NodeType nodeType = FlowLaneLogItemView.NodeType.NOT_YET;
            // Reject is checked before abort, and both before position, so a rejected first lane
            // is REJECTED, not START.
            if(1 == isRejectNode) {
                //打回
                nodeType = FlowLaneLogItemView.NodeType.REJECTED;
            }
            else if (1 == isAbsortNode) {
                //终止
                nodeType = FlowLaneLogItemView.NodeType.TERMINATED;
            }
            else if (index == 0) {
                //初始?
                nodeType =  FlowLaneLogItemView.NodeType.START;
            }
            else {
                // Before any current lane has been seen, lanes are PASSED; after one, they are
                // NOT_YET. Example with four lanes and index 2 current: 0 START, 1 PASSED, 2
                // CURRENT, 3 NOT_YET.
                nodeType = (isCurrent ? FlowLaneLogItemView.NodeType.NOT_YET : FlowLaneLogItemView.NodeType.PASSED);
                if (1==isCurrentNode) {
                    // A current flag on the last lane gives PASSED instead of CURRENT.
                    nodeType = (index == size -1 ? FlowLaneLogItemView.NodeType.PASSED : FlowLaneLogItemView.NodeType.CURRENT);
                }
            }
            FlowLaneLogItemView flowLogItemView = new FlowLaneLogItemView(mActivity, nodeDTO, mFlowCaseId, mFlowUserType, nodeType);

            // Expansion uses a >0 test rather than ==1. isCurrent is set here, after this lane's
            // type is fixed, so only the lanes that follow see it.
            Byte isCN = nodeDTO.getIsCurrentLane();
            if (isCN != null && isCN>0) {
                flowLogItemView.showContent();
                isCurrent = true;
            }
            else
                flowLogItemView.hideContent();
            // Only the first row hides its head line; every other row shows it.
            if (index == 0) {
                flowLogItemView.hiddenHeadLine();
            } else {
                flowLogItemView.showHeadLine();
            }
            View vi = flowLogItemView.getView();
            mView.addView(vi);

            // Only the final row calls hideLine(), after its view is already added.
            if (index == size -1) {
                flowLogItemView.hideLine();
            }

            mFlowLogItemViewList.add(flowLogItemView);
        }
    }

    public void showContent(){
        int size = mFlowLogItemViewList.size();
        for (int index=0;index<size;index++){
            mFlowLogItemViewList.get(index).showContent();
        }
    }


    /**
     * item为position，用于点击某条时展开
     */
    private Integer mItem;
    private int mPrePosition;
    /**
     * Expands the rows whose isCurrentNodeId() is true and collapses the rest. When mItem is
     * non-null, the row at mPrePosition then calls showContent(mItem) for that single log
     * position.
     */
    public void hideContent(){
        int size = mFlowLogItemViewList.size();
        for (int index=0;index<size;index++){
            FlowLaneLogItemView flowLogItemView = mFlowLogItemViewList.get(index);
            if (flowLogItemView.isCurrentNodeId()){
                flowLogItemView.showContent();
            }else{
                flowLogItemView.hideContent();
            }
        }

        if (mItem != null) {
            FlowLaneLogItemView flowLogItemView = mFlowLogItemViewList.get(mPrePosition);
            flowLogItemView.showContent(mItem);
        }
    }

}
