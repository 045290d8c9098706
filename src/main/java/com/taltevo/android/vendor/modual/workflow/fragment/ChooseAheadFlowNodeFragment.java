/*
 * Shows a list of flow nodes, lets the user pick one, and returns the choice to the launching
 * activity as an activity result. The nodes come from a JSON list passed in the arguments, from a
 * ListAheadFlowNodesRequest built from a passed FlowCaseFireBean, or from both. All of them are
 * appended into the single mData list that the ChooseNodeAdapter also holds. onViewCreated parses
 * arguments, sets up views, sets up listeners and sends the request, in that order. mRestCallback
 * then moves the UiProgress states as the request finishes.
 */
package com.taltevo.android.vendor.modual.workflow.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.workflow.adapter.ChooseNodeAdapter;
import com.taltevo.android.vendor.modual.workflow.module.FlowCaseFireBean;
import com.taltevo.android.vendor.modual.workflow.rest.ListAheadFlowNodesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowNodeDTO;
import com.taltevo.rest.flow.ListAheadFlowNodesCommand;
import com.taltevo.rest.flow.ListAheadFlowNodesRestResponse;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 前置节点
 */

public class ChooseAheadFlowNodeFragment extends BaseFragment {
    /**
     * Node to mark as chosen in the adapter. Both launchers store 0 when no node id is given.
     */
    public Long mSelectedNodeId;
    public UiProgress mProgress;
    public ListView mListView;
    public ChooseNodeAdapter mAdapter;
    /**
     * The same instance is handed to ChooseNodeAdapter, so the list refreshes by appending here
     * and calling notifyDataSetChanged.
     */
    public ArrayList<FlowNodeDTO> mData = new ArrayList<>();
    public FlowCaseFireBean mFlowCaseFireBean;
    public FrameLayout mRoot;

    /**
     * Launches with a flow case so the nodes are fetched from the server. A null bean is stored as
     * an empty string and a null node id as 0.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, FlowCaseFireBean flowCaseFireBean, Long selectedNodeId) {
        Bundle bundle = new Bundle();
        bundle.putString("flowCaseFireBean", flowCaseFireBean == null ? "" : GsonHelper.toJson(flowCaseFireBean));
        bundle.putLong("selectedNodeId", selectedNodeId == null ? 0 : selectedNodeId);
        FragmentLaunch.launchForResult(activity, ChooseAheadFlowNodeFragment.class.getName(), bundle, requestCode);
    }

    /**
     * Launches with an already known node list and no flow case, so listAheadFlowNodes returns
     * early and only these nodes are shown. A null list leaves the key out.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, List<FlowNodeDTO> aheadFlowNodes, Long selectedNodeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("selectedNodeId", selectedNodeId == null ? 0 : selectedNodeId);
        if (aheadFlowNodes != null) {
            bundle.putString("aheadFlowNodes", GsonHelper.toJson(aheadFlowNodes));
        }
        FragmentLaunch.launchForResult(activity, ChooseAheadFlowNodeFragment.class.getName(), bundle, requestCode);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_ahead_flownode, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Parsing must come first because initViews builds the adapter from mData and
        // mSelectedNodeId. The request needs mProgress, which initViews creates.
        parseArguments();
        initViews();
        initListeners();
        listAheadFlowNodes();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String json = bundle.getString("flowCaseFireBean");
            try {
                // Parse failures are only printed and leave mFlowCaseFireBean null, which later
                // skips the server request.
                mFlowCaseFireBean = GsonHelper.fromJson(json, FlowCaseFireBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getLong falls back to 0 when the key is missing, so this is never null once
            // arguments exist.
            mSelectedNodeId = bundle.getLong("selectedNodeId");
            if (bundle.getString("aheadFlowNodes") != null) {
                try {
                    List<FlowNodeDTO> flowNodes = (List<FlowNodeDTO>) GsonHelper.fromJson(bundle.getString("aheadFlowNodes"), new TypeToken<List<FlowNodeDTO>>() {
                    }.getType());
                    // Nodes passed in the arguments come first, and any nodes from the server
                    // request are appended after them.
                    mData.addAll(flowNodes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initViews() {
        setTitle("选择节点");
        mRoot = (FrameLayout) findViewById(R.id.layout_root);
        mListView = (ListView) findViewById(R.id.listView);

        mAdapter = new ChooseNodeAdapter(getContext(), mData);
        if (mSelectedNodeId != null ) {
            mAdapter.setChoosenNodeId(mSelectedNodeId);
        }
        mListView.setAdapter(mAdapter);
        mProgress = new UiProgress(getContext(), mProgressCallback);
        // Starts in the success state so nodes passed in the arguments show at once.
        // listAheadFlowNodes switches to loading only if it sends a request.
        mProgress.attach(mRoot, mListView);
        mProgress.loadingSuccess();
    }


    private void initListeners() {

        /**
         * 选择上级节点
         */

            mListView.setOnItemClickListener(new OnMildItemClickListener() {
                @Override
                public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes mData directly because the adapter shows that same list.
                    final long choose_node_id = mData.get(position).getId();
                    final String choose_node_name = mData.get(position).getNodeName();
                    Intent intent = new Intent();
                    intent.putExtra("choose_node_id", choose_node_id);
                    intent.putExtra("choose_node_name", choose_node_name);
                    // A missing node level is sent as 0.
                    intent.putExtra("choose_node_level",  mData.get(position).getNodeLevel() == null? 0 :mData.get(position).getNodeLevel().intValue());

                    // The result is set only while the hosting activity exists and is not
                    // finishing. Otherwise the tap returns nothing.
                    if(getActivity()!=null && !getActivity().isFinishing()){
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
            });

    }


    private void listAheadFlowNodes() {
        // Without a flow case there is nothing to query, and the view stays in the success state
        // set by initViews.
        if (mFlowCaseFireBean == null) {
            return;
        }
        this.mProgress.loading();
        ListAheadFlowNodesCommand cmd = new ListAheadFlowNodesCommand();
        cmd.setFlowCaseId(mFlowCaseFireBean.getFlowCaseId());
        cmd.setFlowMainId(mFlowCaseFireBean.getFlowMainId());
        cmd.setFlowVersion(mFlowCaseFireBean.getFlowVersion());
        cmd.setCurrentNodeId(mFlowCaseFireBean.getCurrentNodeId());
        cmd.setModuleId(mFlowCaseFireBean.getModuleId());
        cmd.setModuleType(mFlowCaseFireBean.getModuleType());
        ListAheadFlowNodesRequest request = new ListAheadFlowNodesRequest(getContext(), cmd);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    public RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            mProgress.loadingSuccess();
            // The cast relies on this callback being registered only on the
            // ListAheadFlowNodesRequest sent by listAheadFlowNodes.
            ListAheadFlowNodesRestResponse resp = (ListAheadFlowNodesRestResponse) response;
            // Server nodes are appended after any nodes from the arguments rather than replacing
            // them.
            mData.addAll(resp.getResponse());
            mAdapter.notifyDataSetChanged();
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
            mProgress.error();
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case QUIT:
                    // Only the QUIT state is handled, and it switches to the network-blocked view.
                    // Other states are ignored.
                    mProgress.networkblocked();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Hooks that UiProgress calls after its empty, error and network-blocked states. Each body is
     * empty, so those states start no further work in this fragment.
     */
    public UiProgress.Callback mProgressCallback = new UiProgress.Callback() {
        @Override
        public void todoAfterEmpty() {

        }

        @Override
        public void todoAfterError() {

        }

        @Override
        public void todoAfterNetworkBlocked() {

        }
    };
}
