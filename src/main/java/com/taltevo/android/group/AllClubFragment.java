/*
 * Lists the public clubs of one ClubType in a pull-to-refresh list. onCreate reads the type and
 * the isIndex flag from the arguments, and onViewCreated builds the list and starts the first
 * load. Each load replaces the contents of mGroupDTOs, the list the adapter holds, with the
 * server's answer. A pull reloads the list, and so does a RefreshClubEvent for the same type that
 * asks all fragments to refresh. The fragment stays registered on EventBus from onCreate to
 * onDestroy.
 */
package com.taltevo.android.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.group.adapter.AllClubAdapter;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.event.UpdateClubParamsEvent;
import com.taltevo.android.group.event.UpdateLoadingStateEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.rest.group.ListPublicGroupsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 全部俱乐部：列出该类型的公开俱乐部，可加入或进入详情。
 */
public class AllClubFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RestCallback {
    private boolean isIndex;
    private ClubType type;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private AllClubAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place, never
     * reassigned.
     */
    private List<GroupDTO> mGroupDTOs = new ArrayList<>();

    /**
     * The type is stored as its byte code and turned back into a ClubType in onCreate.
     */
    public static Bundle newBundle(boolean index, byte type) {
        Bundle args = new Bundle();
        args.putByte("key_type", type);
        args.putBoolean("key_index", index);
        return args;
    }

    public static Fragment newInstance(boolean index, byte type) {
        Fragment fragment = new AllClubFragment();
        fragment.setArguments(newBundle(index, type));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Missing keys default to NORMAL and not embedded. The arguments bundle itself must be
        // set, as newInstance does.
        type = ClubType.fromCode(getArguments().getByte("key_type", ClubType.NORMAL.getCode()));
        isIndex = getArguments().getBoolean("key_index", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_club, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().post(new UpdateLoadingStateEvent(type));
        // Only a stand-alone screen sets its own title, "全部" plus the type's title; when embedded,
        // the host's title is left as it is.
        if (!isIndex) {
            setTitle("全部" + ClubHelper.getTitle(type));
        }
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AllClubAdapter(getActivity(), getContext(), mGroupDTOs, type);
        mAdapter.setStyle(mAdapter.STYLE_WITH_SEARCH);
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    /**
     * Each load fetches all public groups of the type in one request, with no paging.
     */
    private void loadData() {
        ListPublicGroupCommand command = new ListPublicGroupCommand();
        command.setClubType(type.getCode());
        ListPublicGroupsRequest request = new ListPublicGroupsRequest(getContext(), command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The old list is cleared first, so a null group list in the answer leaves an empty list.
        mGroupDTOs.clear();
        List<GroupDTO> groupDTOs = ((ListPublicGroupsRestResponse) response).getResponse();
        if (groupDTOs != null) {
            mGroupDTOs.addAll(groupDTOs);
        }
        // Loading more is switched off, since one answer carries the whole list.
        mAdapter.setStopLoadingMore(true);
        // Stops the refresh spinner whether or not the load came from a pull.
        mSwipeRefreshLayout.setRefreshing(false);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error the old list stays shown; only the spinner and loading-more are turned off.
        mAdapter.setStopLoadingMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Subscribe
    public void onEvent(RefreshClubEvent event) {
        // Reloads only when the refresh is for this same type and is meant for all fragments, and
        // not while the host is finishing.
        if (event != null && event.getType() == type && event.isRefreshAllFragment() && !isFinishing()) {
            loadData();
        }
    }

    @Subscribe
    public void onEvent(UpdateClubParamsEvent event) {
        if (mAdapter != null && !isFinishing()) {
            // Only redraws the rows with the current data; nothing is fetched again.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
