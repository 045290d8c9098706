/*
 * Lists the attachments of one owner in pages of 20, with pull-to-refresh and load-more on scroll.
 * listAttachments builds a command from mOwnerId and mPageAnchor and sends it, with this activity
 * as the callback. onRestComplete merges each page into mAttachments, which the adapter displays
 * directly. A null anchor means the first page: sending one clears the list when the reply
 * arrives, and receiving one ends paging. UiSceneView shows the empty, failed or no-network state
 * whenever the list holds nothing.
 */
package com.taltevo.android.vendor.modual.attachment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.attachment.adater.AttachmentsAdapter;
import com.taltevo.android.vendor.modual.attachment.rest.ListAttachmentsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.AttachmentDTO;
import com.taltevo.rest.yellowPage.ListAttachmentsCommand;
import com.taltevo.rest.yellowPage.ListAttachmentsResponse;
import com.taltevo.rest.yellowPage.ListAttachmentsRestResponse;

import java.util.ArrayList;
import java.util.List;

public class AttachmentListActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener,
    UiSceneView.OnUiSceneRetryListener, RestCallback {

    private static final String TAG = AttachmentListActivity.class.getSimpleName();
    private static final String OWNER_ID = "ownerId";
    private static final String BUSINESS_TYPE = "businessType";

    private Context mContext;
    private FrameLayout mTopLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private UiSceneView mUiSceneView;
    private LinearLayoutManager mLinearLayoutManager;
    private AttachmentsAdapter mAdapter;

    /**
     * Read from the intent; -1 when absent.
     */
    private Long mOwnerId;
    /**
     * Null requests the first page. After each reply it holds the reply's next-page anchor, and
     * null then means there are no further pages.
     */
    private Long mPageAnchor;
    private Integer mPageSize = 20;

    private List<AttachmentDTO> mAttachments = new ArrayList<>();


    /**
     * The router passes both params as longs. A missing key gives -1 and falls to the default branch.
     */
    @Router(value = {"attachment/detail"}, longParams = {"ownerId", "businessType"})
    public static void actionActivity(Context context, Bundle bundle) {
        // The long is narrowed to int only for the switch.
        int businessType = (int) bundle.getLong(BUSINESS_TYPE, -1);
        long ownerId = bundle.getLong(OWNER_ID, -1);
        switch (businessType) {
            // Business type 0: the owner is an activity, opened through the activity module
            case 0:
                com.taltevo.android.router.Router.open(context,"zl://activity/attachment?activityId=" + ownerId);
                break;
            default:
                // ownerId may be -1 here when the bundle lacked it; listAttachments then sends no
                // owner id.
                actionActivity(context, ownerId);
                break;
        }
    }

    public static void actionActivity(Context context, Long ownerId) {
        Intent intent = new Intent();
        intent.setClass(context, AttachmentListActivity.class);
        intent.putExtra(OWNER_ID, ownerId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachments);

        mContext = this;
        parseArguments();
        initViews();
        initListeners();

        listAttachments();
    }

    private void parseArguments() {
        mOwnerId = getIntent().getLongExtra(OWNER_ID, -1);
    }

    private void initViews() {
        mTopLayout = (FrameLayout) this.findViewById(R.id.top_layout);
        mSwipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mRecyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);

        mUiSceneView = new UiSceneView(this, mSwipeRefreshLayout);
        mUiSceneView.attachTo(mTopLayout);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        // The adapter gets the same list object, so clearing or appending to mAttachments followed
        // by notifyDataSetChanged updates the screen.
        mAdapter = new AttachmentsAdapter(this, mAttachments);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListeners(){
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mUiSceneView.setOnRetryListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll, so the idle-state check below can tell whether the last
                // item was on screen.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page loads when scrolling settles with the last adapter item visible.
                // Nothing is requested once paging has ended, since a null anchor would reload
                // the first page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem + 1 == mAdapter.getItemCount()
                    && mPageAnchor != null) {
                    listAttachments();
                }
            }
        });
    }

    private void listAttachments(){
        ListAttachmentsCommand cmd = new ListAttachmentsCommand();
        // Any id of zero or below, including the -1 default, is sent as null.
        cmd.setOwnerId(mOwnerId > 0 ? mOwnerId : null);
        cmd.setPageAnchor(mPageAnchor);
        cmd.setPageSize(mPageSize);

        ListAttachmentsRequest request = new ListAttachmentsRequest(mContext, cmd);
        request.setRestCallback(this);
        request.setId(0);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mSwipeRefreshLayout.setRefreshing(false);

        ListAttachmentsResponse attachmentsResponse = ((ListAttachmentsRestResponse) response).getResponse();
        // The anchor of the request that completed is checked rather than the field, so a
        // first-page reply replaces the list even if the field changed while it was in flight.
        if (((ListAttachmentsCommand) ((ListAttachmentsRequest) request).getCommand()).getPageAnchor() == null) {
            mAttachments.clear();
        }
        // A reply without attachments leaves both the anchor and the list as they were; the empty
        // check below still runs.
        if (attachmentsResponse != null && attachmentsResponse.getAttachments() != null) {
            mPageAnchor = attachmentsResponse.getNextPageAnchor();
            mAttachments.addAll(attachmentsResponse.getAttachments());
            mAdapter.notifyDataSetChanged();
        }
        if (mAttachments.size() == 0) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }
        // Tells the adapter to stop offering more items once paging has ended.
        mAdapter.setStopLoadingMore(mPageAnchor == null);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mSwipeRefreshLayout.setRefreshing(false);
        // With nothing listed the failed scene is shown and the error counts as handled. With
        // items already listed the scene is left alone and false is returned.
        if (mAttachments.size() == 0) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return true;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                mSwipeRefreshLayout.setRefreshing(false);
                // On QUIT with nothing listed, connectivity decides between the no-network scene
                // and the empty scene.
                if (mAttachments.size() == 0) {
                    if (!TaltevoApp.getNetHelper().isConnected()) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    }
                }
                break;
            case DONE:
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the anchor makes the next reply a first page, so onRestComplete clears the old
        // items before adding the new ones.
        mPageAnchor = null;
        listAttachments();
    }

    @Override
    public void onUiSceneRetry() {
        // Repeats the request with the current anchor unchanged.
        listAttachments();
    }

}
