/*
 * Builds a vertical list of FlowLogItemView rows from FlowNodeLogDTO entries. It colours each
 * node's circle by whether the node comes after the first current node, and expands only the
 * current nodes. setLogNode creates or clears the container, then creates, colours, adds and
 * records one row per DTO in order. showContent and hideContent later walk the recorded rows to
 * expand all of them or collapse back to the current ones.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.rest.flow.FlowNodeLogDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 流程日志?
 * 只显示节点名和事件日志
 * 提供：展开/合并
 */
public class FlowLogView {

    private static final String TAG = FlowLogView.class.getSimpleName();

    private Activity mActivity;
    private ArrayList<FlowLogItemView> mFlowLogItemViewList = new ArrayList<FlowLogItemView>();
    private LinearLayout mView;

    private long mFlowCaseId;
    private String mFlowUserType;
    public FlowLogView(Activity activity, Long flowCaseId, String flowUserType) {
        mActivity = activity;
        // A null case id is stored as -1 before being handed to every row.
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
    public void setLogNode(List<FlowNodeLogDTO> nodeList){

        // The first call creates the container; later calls clear its rows and the list so nothing
        // is duplicated. nodeList must not be null, since its size() is read below.
        if (mView==null){
            getView();
        }else{
            mView.removeAllViews();

            mFlowLogItemViewList.clear();
        }

        // 根据返回的log，判断节点是否是当前节点，或者是否通过了
        boolean isCurrent = false;
        int size = nodeList.size();
        for (int index=0; index<size;index++){
            FlowNodeLogDTO flowNodeLogDTO = nodeList.get(index);
            FlowLogItemView flowLogItemView = new FlowLogItemView(mActivity, flowNodeLogDTO, mFlowCaseId, mFlowUserType);
            // The colour is chosen before isCurrent is updated for this node, so the current node
            // itself still gets sdk_color_062 and only the nodes after it get sdk_color_003.
            // Example with three nodes and index 1 current: 062, 062, 003.
            if (isCurrent) {
                flowLogItemView.setCircleColor(mActivity.getResources().getColor(R.color.sdk_color_003));
            } else {
                flowLogItemView.setCircleColor(mActivity.getResources().getColor(R.color.sdk_color_062));
            }
            Byte isCurrentNode = flowNodeLogDTO.getIsCurrentNode();
            // Only current nodes start expanded. Once isCurrent is true, it stays true for the
            // rest of the list.
            if (isCurrentNode!=null && isCurrentNode>0){
                isCurrent = true;
                flowLogItemView.showContent();
            }else
                flowLogItemView.hideContent();
            View vi = flowLogItemView.getView();
            mView.addView(vi);

            // The final row hides its line view.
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
     * Returns the rows to their initial state: current rows expanded, all others collapsed. When
     * mItem is non-null, the row at mPrePosition then shows only event position mItem and hides
     * its other event rows.
     */
    public void hideContent(){
        int size = mFlowLogItemViewList.size();
        for (int index=0;index<size;index++){
            FlowLogItemView flowLogItemView = mFlowLogItemViewList.get(index);
            if (flowLogItemView.isCurrentNodeId()){
                flowLogItemView.showContent();
            }else{
                flowLogItemView.hideContent();
            }
        }

        if (mItem != null) {
            FlowLogItemView flowLogItemView = mFlowLogItemViewList.get(mPrePosition);
            flowLogItemView.showContent(mItem);
        }
    }

}
