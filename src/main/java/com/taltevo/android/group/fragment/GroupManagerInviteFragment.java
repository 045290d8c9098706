/*
 * Shows a paged list of the members of group mUcId who hold role id 7, and removes a member from
 * that list once a request with id 3 succeeds through the group handler. Pages come from
 * ListMembersInRoleRequest and are appended to dataSet, which the adapter shares. The fragment is
 * its own RestCallback for the member-list request (id 1). onRestStateChanged moves the
 * LoadingFooter between Loading and TheEnd, and onScroll asks for the next page with
 * mNextPageAnchor once the user drags to the bottom. Tapping a member row opens that member's
 * profile.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.group.GroupHandler;
import com.taltevo.android.group.adapter.GroupMemberListAdapter;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.group.InviteToBeAdminRequest;
import com.taltevo.android.rest.group.ListMembersInRoleRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.InviteToBeAdminCommand;
import com.taltevo.rest.group.ListMemberCommandResponse;
import com.taltevo.rest.group.ListMemberInRoleCommand;
import com.taltevo.rest.group.ListMembersInRoleRestResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 指定管理员
 */
public class GroupManagerInviteFragment extends BaseFragment implements AbsListView.OnScrollListener, RestCallback {

    /**
     * Written as an intent extra by actionActivity and read back from the fragment arguments in
     * onActivityCreated.
     */
    private static final String KEY_UC_ID        = "uc_id";
    /**
     * Group id, used both for the cache lookup and as the group of every member query.
     */
    private              long   mUcId;
    private GroupDTO         mGroupDTO;
    /**
     * Built in prepare(), which initData runs before it constructs the adapter, so the adapter
     * never receives null here.
     */
    private GroupHandler     mGroupHandler;

    private ListView         mListView;
    private GroupMemberListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter: handleGroupMemberResult appends each page and the
     * handler's onComplete removes invited users. A list position maps straight to an index here.
     */
    private ArrayList<GroupMemberDTO> dataSet = new ArrayList<GroupMemberDTO>();

 // 群成员相关
    private LoadingFooter    mLoadingFooter;
    /**
     * True only during SCROLL_STATE_TOUCH_SCROLL, so the layout passes and flings that also fire
     * onScroll never start a page load.
     */
    private boolean          isUserOperation;
    /**
     * Anchor from the most recent page response. It is null before the first response and whenever
     * the server reports no further page.
     */
    private Long             mNextPageAnchor;

    /**
     * Opens the generic FragmentLaunch host, which is told by class name to show this fragment for
     * the given group.
     */
    public static void actionActivity(Context context, long ucId){
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", GroupManagerInviteFragment.class.getName());
        intent.putExtra(KEY_UC_ID, ucId);
        context.startActivity(intent);
    }

    /**
     * Request id that onRestComplete, onRestError and onRestStateChanged switch on to recognise
     * the member-list call.
     */
    public static final int NET_ID_LOAD_GROUP_MEMBERS = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_list_container, container, false);
        mListView = (ListView)contentView.findViewById(R.id.list);
        setTitle(R.string.ng_invite_manager);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bundle.getLong returns 0 when the key is absent, so a launch without the extra queries
        // group 0.
        mUcId = getArguments().getLong(KEY_UC_ID);
        mGroupDTO = GroupCacheSupport.getByGroupId(getActivity(), mUcId);
        // Runs after mUcId and mGroupDTO are set, because the adapter and the first query both
        // read them.
        initData();
    }

    private void initData() {
        prepare();
        mAdapter = new GroupMemberListAdapter(getActivity(), mGroupDTO, mGroupHandler, dataSet);
        mListView.setFastScrollEnabled(true);

     // group member list footer
        mLoadingFooter = new LoadingFooter(getActivity());
        // The footer goes in before setAdapter, the order older ListView versions require. The
        // footer then sits at position dataSet.size().
        mListView.addFooterView(mLoadingFooter.getView());

     // list view config
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops taps on the footer row. With 3 members, the footer is position 3, which
                // fails position < 3.
                if (dataSet != null
                        && position >= 0
                        && position < dataSet.size()) {
                    GroupMemberDTO members = dataSet.get(position);
                    if (members != null
                            && members.getMemberId() != null) {
                        UserInfoActivity.actionActivity(getActivity(), members.getMemberId());
                    }
                }
            }
        });
        mListView.setOnScrollListener(this);

        // A null anchor asks for the first page.
        queryDataJob(null);
    }

    private void prepare() {

        // Routes the handler's requests and progress calls through this fragment's executeRequest,
        // showProgress and hideProgress.
        mGroupHandler = new GroupHandler(getActivity()) {

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase base, RestResponseBase response) {
                switch (base.getId()) {
                    case 3:
                        ToastManager.showToastShort(getActivity(), R.string.toast_invite_success);
                        // Removes the user named in the command from dataSet, so that member's row
                        // disappears after the success toast.
                        if (base != null
                                && base instanceof InviteToBeAdminRequest) {
                            InviteToBeAdminRequest request = (InviteToBeAdminRequest)base;
                            if (request.getCommand() != null) {
                                InviteToBeAdminCommand command = (InviteToBeAdminCommand)request.getCommand();
                                for (GroupMemberDTO dto : dataSet){
                                    if(dto != null && dto.getMemberId() != null
                                            && dto.getMemberId().longValue() == command.getUserId()){
                                        // Removing inside the for-each is only valid because the
                                        // loop breaks at once; continuing would throw
                                        // ConcurrentModificationException.
                                        dataSet.remove(dto);
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                }

            }

            @Override
            public boolean onError(RestRequestBase base, int errorCode, String errorDescription) {
                // Only id 3 gets a failure toast and returns true; every other id returns false.
                switch (base.getId()) {
                    case 3:
                        ToastManager.showToastShort(getActivity(), R.string.toast_invite_fail);
                        return true;
                }
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }
        };
    }

    private void queryDataJob(Long pageAnchor) {
        ListMemberInRoleCommand command = new ListMemberInRoleCommand();
        // The role filter is a fixed one-element list, so only that role's members are ever
        // listed.
        command.setRoleIds(Arrays.asList(7L));
        command.setGroupId(mUcId);
        // Without an anchor the command carries none and the server starts from the first page.
        if (pageAnchor != null) {
            command.setPageAnchor(pageAnchor);
        }
        ListMembersInRoleRequest request = new ListMembersInRoleRequest(getActivity(), command);
        request.setId(NET_ID_LOAD_GROUP_MEMBERS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void handleGroupMemberResult(RestResponseBase response) {
        if (response != null
                && response instanceof ListMembersInRoleRestResponse) {
            ListMemberCommandResponse listresponse = ((ListMembersInRoleRestResponse)response).getResponse();
            if (listresponse != null) {
                List<GroupMemberDTO> members = listresponse.getMembers();
                // The anchor is stored before the emptiness check, so an empty last page with a
                // null anchor still ends paging.
                mNextPageAnchor = listresponse.getNextPageAnchor();
                if (members != null
                        && members.size() > 0) {
                    dataSet.addAll(members);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case NET_ID_LOAD_GROUP_MEMBERS:
                handleGroupMemberResult(response);
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDescription) {
        switch (request.getId()) {
            case NET_ID_LOAD_GROUP_MEMBERS:
                // Error is neither Loading nor TheEnd, so the next drag to the bottom passes
                // onScroll's first guard and retries with the same anchor.
                mLoadingFooter.setState(LoadingFooter.State.Error);
                break;
        }
        return false;
    }
    
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case RUNNING:
                switch (request.getId()) {
                    case NET_ID_LOAD_GROUP_MEMBERS:
                        // Loading makes onScroll return early, so one page request never overlaps
                        // another.
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                }
                break;
            case DONE:
            case QUIT:
                switch (request.getId()) {
                    case NET_ID_LOAD_GROUP_MEMBERS:
                        // The footer is set to TheEnd after every finished request, not only the
                        // last page; onScroll still loads a new page while a next page anchor
                        // exists.
                        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                        break;
                }
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch(scrollState){
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: // 1
                // 当屏幕停止滚动时为0；当屏幕滚动且用户使用的触碰或手指还在屏幕上时为1；由于用户的操作，屏幕产生惯性滑动时为2
                this.isUserOperation = true;
                break;
            default:
                // Idle (0) and fling (2) both clear the flag.
                this.isUserOperation = false;
                break;
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // No load starts while one is running or once the footer shows the end with no next page.
        if (!isUserOperation
                || mLoadingFooter.getState() == LoadingFooter.State.Loading
                || (mLoadingFooter.getState() == LoadingFooter.State.TheEnd && mNextPageAnchor == null)){
            return;
        }
        // Waits until the last row is visible. For example, first 10 + visible 8 = 18 continues
        // when the total is 18 but returns when it is 19.
        if (firstVisibleItem + visibleItemCount < totalItemCount){
            return;
        }
        // Skips an empty list and a list holding only header and footer rows, where the footer
        // alone would look like the bottom.
        if (totalItemCount == 0
                || totalItemCount == mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()){
            return;
        }
        // Pages only after at least one member has arrived and while the server still gives an
        // anchor.
        if (mAdapter.getCount() > 0
                && mNextPageAnchor != null){
            queryDataJob(mNextPageAnchor);
        }
    }
}
