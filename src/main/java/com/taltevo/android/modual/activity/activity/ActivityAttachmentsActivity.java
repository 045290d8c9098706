/*
 * Lists an activity's attachments page by page in a RecyclerView, with pull-to-refresh and a
 * UiSceneView for the loading, empty, failed and offline states. A caller may pass a first-page
 * response as JSON, which is shown without a request; otherwise onCreate asks
 * ActivityRequestManager for the first page, with this class as callback. mPageAnchor carries the
 * next-page anchor between requests. A request sent with a null anchor makes its response replace
 * the list, a non-null anchor appends, and a null anchor after a response stops further loading.
 * Scrolling to rest on the last item, pull-to-refresh and retry all issue the same list request.
 */
package com.taltevo.android.modual.activity.activity;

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
import com.taltevo.android.modual.activity.ActivityRequestManager;
import com.taltevo.android.modual.activity.adapter.ActivityAttachmentsAdapter;
import com.taltevo.android.rest.activity.ListActivityAttachmentsRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityAttachmentDTO;
import com.taltevo.rest.activity.ListActivityAttachmentsCommand;
import com.taltevo.rest.activity.ListActivityAttachmentsResponse;
import com.taltevo.rest.activity.ListActivityAttachmentsRestResponse;

import java.util.ArrayList;
import java.util.List;

public class ActivityAttachmentsActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, UiSceneView.OnUiSceneRetryListener, RestCallback {

    private static final String KEY_ACTIVITY_ID = "activityId";
    private static final String KEY_ATTACHMENTS_RESPONSE_JSON = "attachments_response_json";

    private Long mActivityId;
    private Long mPageAnchor;
    private List<ActivityAttachmentDTO> mAttachments = new ArrayList<>();
    private ActivityRequestManager mActivityRequestManager;
    private ListActivityAttachmentsResponse mListActivityAttachmentsResponse;

    private FrameLayout mTopLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private ActivityAttachmentsAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private UiSceneView mUiSceneView;

    /**
     * Router entry point; activityId arrives in the bundle as a long parameter.
     */
    @Router(value = "activity/attachment", longParams = KEY_ACTIVITY_ID )
    public static void actionActivity(Context context, Bundle bundle) {
        actionActivity(context, bundle.getLong(KEY_ACTIVITY_ID));
    }

    public static void actionActivity(Context context, Long activityId) {
        // The empty JSON makes parseArguments skip parsing, so the first page is fetched from the
        // server.
        actionActivity(context, activityId, "");
    }
    public static void actionActivity(Context context, Long activityId, String listActivityAttachmentsResponseJson) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityAttachmentsActivity.class);
        intent.putExtra(KEY_ACTIVITY_ID, activityId);
        intent.putExtra(KEY_ATTACHMENTS_RESPONSE_JSON, listActivityAttachmentsResponseJson);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activity_attachments);

        parseArguments();
        initViews();
        initListeners();

        mActivityRequestManager = new ActivityRequestManager(this);

        // With a prefilled response, the anchor and items come from it and no request is sent; a
        // null next anchor turns off load-more straight away.
        if (mListActivityAttachmentsResponse != null) {
            mPageAnchor = mListActivityAttachmentsResponse.getNextPageAnchor();
            if (mListActivityAttachmentsResponse.getAttachments() != null) {
                mAttachments.addAll(mListActivityAttachmentsResponse.getAttachments());
            }
            mAdapter.notifyDataSetChanged();
            mAdapter.setStopLoadingMore(mPageAnchor == null);
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        } else {
            mActivityRequestManager.listActivityAttachments(mActivityId, mPageAnchor, ActivityAttachmentsActivity.this);
        }
    }

    private void parseArguments() {
        // A missing id reads as 0 and is still used for requests.
        mActivityId = getIntent().getLongExtra(KEY_ACTIVITY_ID, 0);
        String attachmentsResponseJson = getIntent().getStringExtra(KEY_ATTACHMENTS_RESPONSE_JSON);

        if (!Utils.isNullString(attachmentsResponseJson)) {
            // JSON that fails to parse is logged and ignored, which falls back to fetching the
            // first page.
            try {
                mListActivityAttachmentsResponse = GsonHelper.fromJson(attachmentsResponseJson, ListActivityAttachmentsResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initViews() {
        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mUiSceneView = new UiSceneView(this, mSwipeRefreshLayout);
        mUiSceneView.attachTo(mTopLayout);

        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter is given mAttachments itself, so every change to that list must be followed
        // by notifyDataSetChanged.
        mAdapter = new ActivityAttachmentsAdapter(this, mAttachments);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mUiSceneView.setOnRetryListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on each scroll by onScrolled and read when scrolling settles.
            int lastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动停止在最后一项时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && mPageAnchor != null) {
                    // For example, with getItemCount at 20, coming to rest with position 19
                    // visible requests the page after mPageAnchor; a null anchor means there is no
                    // further page.
                    mActivityRequestManager.listActivityAttachments(mActivityId, mPageAnchor, ActivityAttachmentsActivity.this);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mSwipeRefreshLayout.setRefreshing(false);

        ListActivityAttachmentsResponse listActivityAttachmentsResponse = ((ListActivityAttachmentsRestResponse) response).getResponse();
        // The anchor sent with this request decides, not mPageAnchor: null marks a first-page or
        // refresh request, so old items are cleared before new ones are added.
        if (((ListActivityAttachmentsCommand) ((ListActivityAttachmentsRequest) request).getCommand()).getPageAnchor() == null) {
            mAttachments.clear();
        }

        // A null response or null list leaves mPageAnchor unchanged; after a clear, this leads to
        // the empty scene below.
        if (listActivityAttachmentsResponse != null && listActivityAttachmentsResponse.getAttachments() != null) {
            mPageAnchor = listActivityAttachmentsResponse.getNextPageAnchor();
            mAttachments.addAll(listActivityAttachmentsResponse.getAttachments());
            mAdapter.notifyDataSetChanged();
        }

        if (mAttachments.size() == 0) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }
        // Load-more is turned off once the server gives no next anchor.
        mAdapter.setStopLoadingMore(mPageAnchor == null);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mSwipeRefreshLayout.setRefreshing(false);

        // A failure replaces the screen only when nothing is shown; with items present, it returns
        // false and the current list stays visible.
        if (mAttachments.size() == 0) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return true;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case DONE:
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            case QUIT:
                mSwipeRefreshLayout.setRefreshing(false);
                // With nothing listed, a disconnected device gets the network-unavailable scene
                // and a connected one gets the empty scene.
                if (mAttachments.size() == 0) {
                    if (!TaltevoApp.getNetHelper().isConnected()) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the anchor makes this a first-page request, so onRestComplete clears and
        // replaces the list.
        mPageAnchor = null;
        mActivityRequestManager.listActivityAttachments(mActivityId, mPageAnchor, this);
    }

    @Override
    public void onUiSceneRetry() {
        // Retry reuses the current anchor, which is still null if no page has loaded, so it
        // refetches the first page.
        mActivityRequestManager.listActivityAttachments(mActivityId, mPageAnchor, this);
    }
}
