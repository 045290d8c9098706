/*
 * Lets the user pick a community before opening task management. On view creation it reads the
 * serialized action data, builds the list with a UiSceneView wrapped around it, then asks the
 * server for the entrance privilege of the action's module. Only when that call returns a
 * non-empty privilege string does it request the communities for the current scene token. Both
 * requests report back to this fragment through RestCallback, told apart by request id, and move
 * the UiSceneView between loading, empty, failed and success, or switch to the authority-limit
 * layout. Tapping a community that has an id opens TaskManageFragment with the stored privilege
 * string and that id, then finishes the host activity.
 */
package com.taltevo.android.vendor.modual.taskmanage.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.community.ListCommunitiesBySceneRequest;
import com.taltevo.android.rest.privilege.GetEntranceByPrivilegeRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.taskmanage.adapter.TaskManageCommunityListAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.common.TaskManagerActionData;
import com.taltevo.rest.ui.community.CommunityListCommunitiesBySceneRestResponse;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneCommand;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneResponse;
import com.taltevo.rest.ui.privilege.GetEntranceByPrivilegeCommand;
import com.taltevo.rest.ui.privilege.GetEntranceByPrivilegeResponse;
import com.taltevo.rest.ui.privilege.PrivilegeGetEntranceByPrivilegeRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择小区列表
 */
public class TaskManageChooseCommunityFragment extends BaseFragment implements RestCallback {

    /**
     * Request ids let the shared callbacks tell the two calls apart, so the values must stay
     * distinct.
     */
    private static final int REST_ID_LIST_COMMUNITIES = 1;
    private static final int REST_ID_GET_ENTRANCE_BY_PRIVILEGE = 2;

    /**
     * Written by actionActivity and read by parseArguments, so both sides must use this same key.
     */
    private static final String KEY_ACTION_DATA = "action_data";

    private FrameLayout mView;
    private ListView mListView;
    private TaskManageCommunityListAdapter mAdapter;
    private UiSceneView mUiSceneView;

    /**
     * The adapter is given this list by reference, so onRestComplete appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<CommunityDTO> mList = new ArrayList<>();

    private View mLayoutAuthorityLimit;

    private TaskManagerActionData mTaskManagerActionData;
    /**
     * Set only by a successful privilege response. Whether it is empty decides what a retry sends,
     * and its value is passed on to TaskManageFragment when an item is tapped.
     */
    private String mEntrancePrivilegeStr;

    /**
     * The action data must be non-null, because getEntranceByPrivilege reads its module without a
     * check.
     */
    public static void actionActivity(Context context, String actionBarTitle, TaskManagerActionData actionData) {
        Bundle args = new Bundle();
        args.putString("displayName", actionBarTitle);
        args.putSerializable(KEY_ACTION_DATA, actionData);
        FragmentLaunch.launch(context, TaskManageChooseCommunityFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (FrameLayout) inflater.inflate(R.layout.fragment_task_manage_choose_community, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the action data must be parsed before the privilege request reads its
        // module, and the adapter and mUiSceneView must exist before any callback updates them.
        parseArguments();
        initViews();
        getEntranceByPrivilege();
    }

    private void parseArguments() {
        mTaskManagerActionData = (TaskManagerActionData) getArguments().getSerializable(KEY_ACTION_DATA);
    }

    private void initViews() {
        // Falls back to the task_manage string when no title was supplied.
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.task_manage);
        } else {
            setTitle(mActionBarTitle);
        }

        mListView = (ListView) findViewById(R.id.listview);
        mAdapter = new TaskManageCommunityListAdapter(getActivity(), mList);
        mListView.setAdapter(mAdapter);

        mLayoutAuthorityLimit = findViewById(R.id.layout_authority_limit);

        // The scene view is built around the list and added to the root FrameLayout. Its state is
        // set to success before the first request moves it to loading.
        mUiSceneView = new UiSceneView(getActivity(), mListView);
        mView.addView(mUiSceneView.getView());
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

        initListeners();
    }

    private void initListeners() {
        mListView.setOnItemClickListener(mOnItemClickListener);
        mUiSceneView.setOnRetryListener(mOnUiSceneRetryListener);
    }

    private OnMildItemClickListener mOnItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A null entry or one without an id shows a toast instead of navigating.
            CommunityDTO communityDTO = mAdapter.getItem(position);
            if (communityDTO != null && communityDTO.getId() != null) {
                TaskManageFragment.actionActivity(getActivity(), mEntrancePrivilegeStr, communityDTO.getId());
                // Finishing the activity means going back from task management does not return to
                // this picker.
                getActivity().finish();
            } else {
                ToastManager.showToastShort(getActivity(), R.string.task_manage_invalid_community);
            }

        }
    };

    private UiSceneView.OnUiSceneRetryListener mOnUiSceneRetryListener = new UiSceneView.OnUiSceneRetryListener() {
        @Override
        public void onUiSceneRetry() {
            // Retry resumes where the chain stopped. With no privilege yet, it starts again from
            // the privilege request; otherwise it only reloads the communities.
            if (Utils.isNullString(mEntrancePrivilegeStr)) {
                getEntranceByPrivilege();
            } else {
                loadCommunitiesData();
            }
        }
    };

    private void getEntranceByPrivilege() {
        GetEntranceByPrivilegeCommand cmd = new GetEntranceByPrivilegeCommand();
        // Sends the module from the launch data and the current scene token; the result arrives in
        // the callbacks under id 2.
        cmd.setModule(mTaskManagerActionData.getModule());
        cmd.setSceneToken(SceneHelper.getToken());
        GetEntranceByPrivilegeRequest request = new GetEntranceByPrivilegeRequest(getActivity(), cmd);
        request.setId(REST_ID_GET_ENTRANCE_BY_PRIVILEGE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void loadCommunitiesData() {
        ListCommunitiesBySceneCommand cmd = new ListCommunitiesBySceneCommand();
        // Only the scene token is sent; the privilege string is not part of this request.
        cmd.setSceneToken(SceneHelper.getToken());
        ListCommunitiesBySceneRequest request = new ListCommunitiesBySceneRequest(getActivity(), cmd);
        request.setId(REST_ID_LIST_COMMUNITIES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LIST_COMMUNITIES:
                // The cast relies on the request id matching the response type. A null body shows
                // the failed state, and a null or empty list shows the empty state.
                ListCommunitiesBySceneResponse listCommunitiesBySceneResponse = ((CommunityListCommunitiesBySceneRestResponse) response).getResponse();
                if (listCommunitiesBySceneResponse != null) {
                    List<CommunityDTO> list = listCommunitiesBySceneResponse.getDtos();
                    if (list != null && list.size() != 0) {
                        // Received communities are appended to the list the adapter displays.
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    }
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                return true;
            case REST_ID_GET_ENTRANCE_BY_PRIVILEGE:
                GetEntranceByPrivilegeResponse getEntranceByPrivilegeResponse = ((PrivilegeGetEntranceByPrivilegeRestResponse) response).getResponse();
                // A null response or an empty privilege string is treated as no access and shows
                // the authority-limit layout instead of loading communities.
                if (getEntranceByPrivilegeResponse != null && !Utils.isNullString(getEntranceByPrivilegeResponse.getEntrancePrivilege())) {
                    mEntrancePrivilegeStr = getEntranceByPrivilegeResponse.getEntrancePrivilege();
                    // Success chains straight into the community request.
                    loadCommunitiesData();
                } else {
                    authorityLimit();
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        switch (request.getId()) {
            case REST_ID_LIST_COMMUNITIES:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                return true;
            case REST_ID_GET_ENTRANCE_BY_PRIVILEGE:
                // Error code 100001 is handled like a missing privilege; any other code shows the
                // failed state, from which the user can retry.
                if (errorCode == 100001) {
                    authorityLimit();
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING from either request shows loading and QUIT shows failure; other states leave the
        // view unchanged.
        switch (state) {
            case RUNNING:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
                break;
            case QUIT:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                break;
        }
    }

    /**
     * Swaps the scene view for the authority-limit layout. Setting a click listener, even a null
     * one, makes the layout clickable, so it absorbs taps instead of passing them to views behind
     * it.
     */
    private void authorityLimit() {
        // 权限限制
        mLayoutAuthorityLimit.setVisibility(View.VISIBLE);
        mLayoutAuthorityLimit.setOnClickListener(null);
        mUiSceneView.hide();
    }
}
