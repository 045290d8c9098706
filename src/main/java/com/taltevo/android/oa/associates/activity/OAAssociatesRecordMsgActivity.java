/*
 * Shows a paged list of moment messages for one organization, starting either from new messages
 * only or from all messages, and opens a message's moment detail when it is tapped. Launch extras
 * are read once in onCreate. The adapter and Progress view are then built before listeners are
 * attached and the first page is requested. Every request sends the shared pageAnchor, and
 * onRestComplete appends the results, replaces pageAnchor with the server's next anchor and sets
 * the adapter status that gates further loads. A null pageAnchor marks the first page, so failures
 * there fill the whole screen while later failures only show a toast.
 */
package com.taltevo.android.oa.associates.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.associates.adapter.OAAssociatesRecordMsgAdapter;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesRecordMsgBottomHolder;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesRecordMsgHolder;
import com.taltevo.android.oa.associates.rest.ListMomentMessagesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.ListMomentMessagesCommand;
import com.taltevo.rest.enterprisemoment.ListMomentMessagesResponse;
import com.taltevo.rest.enterprisemoment.ListMomentMessagesRestResponse;
import com.taltevo.rest.enterprisemoment.MomentMessageDTO;

import java.util.List;

public class OAAssociatesRecordMsgActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    /**
     * Values sent as the command's new-message flag; NEW_MSG_FLAG is also the only flag that shows
     * the full-screen loading state.
     */
    private static final byte ALL_MSG_FLAG = 0; // 全部消息
    private static final byte NEW_MSG_FLAG = 1; // 新消息
    private static final int PAGE_SIZE = 25;
    /**
     * Falls back to the workbench organization when the launch extras carry no organizationId.
     */
    private                 long            mOrganizationId = WorkbenchHelper.getOrgId();
    private                 long            mAppId;
    private                 boolean         isNewMsg; // 是否查看新消息
    private                 FrameLayout     mFlContainer;
    private                 RecyclerView    mRvList;
    private                 Progress        mProgress;
    private LinearLayoutManager linearLayoutManager;
    private OAAssociatesRecordMsgAdapter adapter;

    /**
     * Packs the organization, the new-message mode and the app id under the same keys
     * parseArgument reads back.
     */
    public static void actionActivity(Context context, long organizationId, boolean isNewMsg, long appId) {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putBoolean("is_new_msg", isNewMsg);
        bundle.putLong("appId", appId);
        final Intent intent = new Intent(context, OAAssociatesRecordMsgActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_record_msg);
        initialize();
    }

    /**
     * Order matters: initListener uses the adapter created in initView, and initData needs the
     * parsed flags and the attached Progress.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    /**
     * Without extras the fields keep their defaults: workbench organization, all-messages mode and
     * app id 0.
     */
    private void parseArgument() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            isNewMsg = bundle.getBoolean("is_new_msg", false);
            mAppId = bundle.getLong("appId", 0);
        }
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);

        linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);

        adapter = new OAAssociatesRecordMsgAdapter(mOrganizationId);
        mRvList.setAdapter(adapter);

        mProgress = new Progress(this, this);
        // Progress swaps the RecyclerView inside fl_container for the loading, empty, error and
        // offline screens.
        mProgress.attach(mFlContainer, mRvList);
    }

    private void initListener() {
        adapter.setOnLoadingHistoryListener(new OAAssociatesRecordMsgBottomHolder.OnLoadingHistoryListener() {
            @Override
            public void onLoading() {
                // Status 1 marks a load in flight so the scroll listener will not start a second
                // one; history continues from the current pageAnchor with the all-messages flag.
                adapter.updateStatus(1);
                adapter.setBootomViewVisiable(false);
                listMomentMessagesRequest(ALL_MSG_FLAG);
            }
        });
        adapter.setOnItemClickListener(new OAAssociatesRecordMsgHolder.OnItemClickListener() {
            @Override
            public void onItemClick(MomentMessageDTO momentMessageDTO) {
                // A missing moment id is passed as 0 instead of unboxing null.
                long mAssociateId = momentMessageDTO.getEnterpriseMomentId() == null ? 0 : momentMessageDTO.getEnterpriseMomentId();
                OAAssociatesDetailActivity.actionActivity(OAAssociatesRecordMsgActivity.this, mAssociateId, mOrganizationId, false, mAppId, 0);
            }
        });

        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling stops with the second-to-last item as
                // the last visible one and the adapter idle (status 0); e.g. with 27 items the
                // last visible position must be exactly 25.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem == adapter.getItemCount() - 2
                        && adapter.getStatus() == 0) {
                    listMomentMessagesRequest(ALL_MSG_FLAG);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cached on every scroll so the idle check above sees the final position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initData() {
        listMomentMessagesRequest(isNewMsg ? NEW_MSG_FLAG : ALL_MSG_FLAG);
    }

    private Long pageAnchor;

    /**
     * Sends one page request; the adapter is set to status 1 first so overlapping scroll triggers
     * are ignored until a callback sets a new status.
     */
    private void listMomentMessagesRequest(Byte newMsgFlag) {
        if (newMsgFlag.equals(NEW_MSG_FLAG))
            mProgress.loading();
        adapter.updateStatus(1);
        ListMomentMessagesCommand cmd = new ListMomentMessagesCommand();
        cmd.setNewMessageFlag(newMsgFlag);
        cmd.setOrganizationId(mOrganizationId);
        cmd.setPageAnchor(pageAnchor);
        cmd.setPageSize(PAGE_SIZE);
        final ListMomentMessagesRequest request = new ListMomentMessagesRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponseBase) {
        if (restResponseBase instanceof ListMomentMessagesRestResponse) {
            ListMomentMessagesResponse response = ((ListMomentMessagesRestResponse) restResponseBase).getResponse();
            Long lastPageAnchor = response.getNextPageAnchor();
            List<MomentMessageDTO> momentMessageDTOS = response.getMomentMessages();
            // An empty result becomes the empty screen only on the first page; on a later page it
            // just ends loading.
            if (momentMessageDTOS == null || momentMessageDTOS.isEmpty()) {
                if (pageAnchor == null)
                    loadingSuccessButEmpty();
                else
                    loadingSuccess();
            } else {
                adapter.addData(momentMessageDTOS);
                loadingSuccess();
            }
            // First page in new-message mode: if more exists, the bottom view is shown with status
            // 4 so the user can load history by hand, otherwise status 3. In every other case a
            // null next anchor means no more pages (3) and a non-null one re-enables scroll
            // loading (0).
            if (pageAnchor == null && isNewMsg) {
                adapter.setBootomViewVisiable(lastPageAnchor != null);
                adapter.updateStatus(lastPageAnchor != null ? 4 : 3);
            } else {
                if (lastPageAnchor == null)
                    adapter.updateStatus(3);
                else
                    adapter.updateStatus(0);
            }
            // Updated last so the checks above can still tell whether this response was the first
            // page.
            pageAnchor = lastPageAnchor;
        }
        return true;
    }

    private void loadingSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无消息", null);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retry restarts with the launch flag; pageAnchor is still null here because only a
        // successful response changes it.
        initData();
    }

    @Override
    public void todoAfterError() {
        initData();
    }

    @Override
    public void todoAfterEmpty() {
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon,
                getString(R.string.no_network_dialog), "再试一次");
    }

    public void error(String msg) {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, msg, "再试一次");
    }

    private void loadingSuccess() {
        mProgress.loadingSuccess();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // A failed first page shows the full-page error with retry; a failed later page keeps the
        // list, shows a toast and sets status 2.
        if (pageAnchor == null)
            error(message);
        else {
            ToastManager.showToastShort(this, message);
            adapter.updateStatus(2);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        switch (restState) {
            // QUIT is the only state handled; it is treated as a lost connection and split by
            // first page the same way as onRestError.
            case QUIT:
                if (pageAnchor == null)
                    netwrokBlock();
                else {
                    ToastManager.showToastShort(this, R.string.net_error_wait_retry);
                    adapter.updateStatus(2);
                }
                break;
        }
    }

}
