/*
 * Shows the clubs of one club type that the current user has joined. The type arrives as a byte
 * code in the launching intent. onCreate binds an adapter to the shared mGroupDTOs list, registers
 * for events and starts the first request. loadData sends a list request for this user and type,
 * and onRestComplete refills the list in place. A RefreshClubEvent for the same type repeats the
 * load, and unregistering in onDestroy ends those reloads.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.group.adapter.MyClubAdapter;
import com.taltevo.android.group.event.RefreshClubEvent;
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
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的俱乐部：列出当前用户加入的该类型俱乐部。
 */
public class MyClubActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Intent extra holding the ClubType code, written by actionActivity and read back in onCreate.
     */
    private static final String KEY_TYPE = "key_type";

    private ClubType type;
    private MyClubAdapter mAdapter;
    private List<GroupDTO> mGroupDTOs = new ArrayList<>();

    public static void actionActivity(Context context, byte type) {
        Intent intent = new Intent(context, MyClubActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_list);
        // A missing extra falls back to NORMAL, so launching without actionActivity still gives a
        // usable type.
        type = ClubType.fromCode(getIntent().getByteExtra(KEY_TYPE, ClubType.NORMAL.getCode()));
        setTitle("我的" + ClubHelper.getTitle(type));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this same list instance, so later loads must change mGroupDTOs in
        // place and call notifyDataSetChanged rather than replace the field.
        mAdapter = new MyClubAdapter(this, mGroupDTOs, type);
        mAdapter.setStyle(mAdapter.STYLE_WITH_SEARCH);
        recyclerView.setAdapter(mAdapter);
        // The check keeps a second register call from failing if this object is already
        // subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Stops RefreshClubEvent delivery once the screen is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadData() {
        ListPublicGroupCommand command = new ListPublicGroupCommand();
        // Setting the user id limits the listing to this user's clubs; SearchClubActivity leaves
        // it unset when not searching only its own.
        command.setUserId(UserCacheSupport.get(this).getId());
        command.setClubType(type.getCode());
        ListPublicGroupsRequest request = new ListPublicGroupsRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Clearing first makes each reload replace the rows instead of appending; a null response
        // leaves the list empty.
        mGroupDTOs.clear();
        List<GroupDTO> groupDTOs = ((ListPublicGroupsRestResponse) response).getResponse();
        if (groupDTOs != null) {
            mGroupDTOs.addAll(groupDTOs);
        }
        // Stores the joined count per type, e.g. three groups returned gives 3 for this type.
        ClubHelper.setJoinedCount(type, mGroupDTOs.size());
        mAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Any other state leaves the progress indicator as it is.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshClubEvent event) {
        // Events for another club type, or arriving while the activity finishes, are ignored.
        if (event != null && event.getType() == type && !isFinishing()) {
            loadData();
        }
    }
}
