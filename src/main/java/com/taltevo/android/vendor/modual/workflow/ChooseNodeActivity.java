/*
 * Lets the user pick the next branch at a workflow decision node. A caller starts it for a result
 * with the case id, the condition node id and the currently chosen node id. onCreate reads those
 * extras, builds the list with an adapter that is given the chosen id, and then asks the server
 * for the branches. The reply fills the shared list in place. Tapping a row sends that node's id
 * and name back to the caller and closes the screen.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.workflow.adapter.ChooseNodeAdapter;
import com.taltevo.android.vendor.modual.workflow.rest.ListNextBranchesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowNodeDTO;
import com.taltevo.rest.flow.ListNextBranchesCommand;
import com.taltevo.rest.flow.ListNextBranchesRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 决策分支节点选择
 */
public class ChooseNodeActivity extends BaseFragmentActivity implements RestCallback {

    public static final String EXTRA_FLOW_CASE_ID = "flow_case_id";
    public static final String EXTRA_CONDITION_NODE_ID = "condition_node_id";
    public static final String EXTRA_CHOOSEN_NODE_ID = "choosen_node_id";

    private ListView mListView;

    private ChooseNodeAdapter mAdapter;

    private ArrayList<FlowNodeDTO> mData;
    private long mFlowCaseId;
    private long mConditionNodeId;
    private long mChoosenNodeId;

    public static void actionActivityForResult(Activity context, long flowCaseId, long conditionNodeId, long choosenNodeId, int requestCode) {
        Intent intent = new Intent(context, ChooseNodeActivity.class);
        intent.putExtra(EXTRA_FLOW_CASE_ID, flowCaseId);
        intent.putExtra(EXTRA_CONDITION_NODE_ID, conditionNodeId);
        intent.putExtra(EXTRA_CHOOSEN_NODE_ID, choosenNodeId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_node);
        // The order matters: initView hands mChoosenNodeId to the adapter, so the arguments must
        // be parsed first, and loadData needs mData and mAdapter to exist before its reply writes
        // into them.
        parseArguments();
        initView();
        loadData();

    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.listView);

        // This list is shared with the adapter, so later updates change it in place with clear and
        // addAll instead of replacing it.
        mData = new ArrayList<FlowNodeDTO>();
        mAdapter = new ChooseNodeAdapter(this, mData);
        mListView.setAdapter(mAdapter);

        mAdapter.setChoosenNodeId(mChoosenNodeId);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes mData directly, so the adapter rows must stay in the
                // same order as mData.
                long chooseNodeId = mData.get(position).getId();
                String chooseNodeName = mData.get(position).getNodeName();
                Intent intent = new Intent();
                // The result uses the keys choose_node_id and choose_node_name, not the EXTRA_
                // constants, so the caller must read these exact strings.
                intent.putExtra("choose_node_id", chooseNodeId);
                intent.putExtra("choose_node_name", chooseNodeName);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extras are missing or a key is absent, each id stays 0.
            mFlowCaseId = bundle.getLong(EXTRA_FLOW_CASE_ID, 0);
            mConditionNodeId = bundle.getLong(EXTRA_CONDITION_NODE_ID, 0);
            mChoosenNodeId = bundle.getLong(EXTRA_CHOOSEN_NODE_ID, 0);
        }
    }

    private void loadData() {
        ListNextBranchesCommand cmd = new ListNextBranchesCommand();
        cmd.setFlowCaseId(mFlowCaseId);
        cmd.setConditionNodeId(mConditionNodeId);
        ListNextBranchesRequest request = new ListNextBranchesRequest(ChooseNodeActivity.this, cmd);
        request.setRestCallback(ChooseNodeActivity.this);
        executeRequest(request.call());
    }



    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes this activity is the callback only for the ListNextBranchesRequest sent
        // from loadData.
        if (((ListNextBranchesRestResponse) response).getResponse() != null) {
            List<FlowNodeDTO> nodes = ((ListNextBranchesRestResponse) response).getResponse().getNodes();
            // A null or empty node list leaves the current rows untouched and returns false; only
            // a non-empty list replaces them and returns true.
            if (nodes != null && nodes.size() > 0) {
                mData.clear();
                mData.addAll(nodes);
                mAdapter.notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Errors are not handled here, so the list stays as it was, empty after a failed first
        // load.
        return false;
    }
}
