/*
 * Lists a club's broadcasts a page at a time and lets managers send or delete them, all through
 * one RestCallback that tells requests apart by the id execute stamps on each. loadPage feeds the
 * list from onCreate, pull-to-refresh, the scroll listener and every successful send or delete. A
 * null anchor marks a fresh first page, which onRestComplete answers by clearing mBroadcasts
 * first. mLoading and mNextAnchor are shared by the scroll listener, loadPage, onRestComplete and
 * onRestStateChanged, so scrolling stops asking while a page loads and after the last page.
 * Sending takes two calls in order: the remaining-count request, then the editor and the create
 * request.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.group.NewBroadcastEvent;
import com.taltevo.android.group.adapter.BroadcastAdapter;
import com.taltevo.android.group.rest.DeleteBroadcastByTokenCommand;
import com.taltevo.android.group.rest.DeleteBroadcastByTokenRequest;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.group.CreateBroadcastRequest;
import com.taltevo.android.rest.group.GetBroadcastByTokenRequest;
import com.taltevo.android.rest.group.GetRemainBroadcastCountRequest;
import com.taltevo.android.rest.group.ListBroadcastsRequest;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.BroadcastDTO;
import com.taltevo.rest.group.CreateBroadcastCommand;
import com.taltevo.rest.group.GetBroadcastByTokenCommand;
import com.taltevo.rest.group.GetBroadcastByTokenRestResponse;
import com.taltevo.rest.group.GetRemainBroadcastCountCommand;
import com.taltevo.rest.group.GetRemainBroadcastCountRestResponse;
import com.taltevo.rest.group.ListBroadcastsCommand;
import com.taltevo.rest.group.ListBroadcastsResponse;
import com.taltevo.rest.group.ListBroadcastsRestResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A club's broadcasts ("group/broadcast", with the club's groupId and the user's memberRole): listed
 * newest first page by page, a tap reads one; the club's creator or admins send one while the
 * club has broadcasts left, and delete one with a long press.
 */
public class BroadcastDetailActivity extends BaseFragmentActivity implements RestCallback,
        SwipeRefreshLayout.OnRefreshListener, BroadcastAdapter.OnItemClickListener {

    /**
     * Extra names read back by longExtra, which accepts a number, as actionActivity puts them, or
     * text.
     */
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_MEMBER_ROLE = "memberRole";

    /**
     * Ids stamped on each request by execute; onRestComplete switches on them and
     * onRestStateChanged watches only REST_LIST.
     */
    private static final int REST_LIST = 1;
    private static final int REST_READ = 2;
    private static final int REST_REMAIN = 3;
    private static final int REST_CREATE = 4;
    private static final int REST_DELETE = 5;
    /**
     * Sent with every list request; whether more pages follow is decided by the returned next
     * anchor, not by this count.
     */
    private static final int PAGE_SIZE = 20;

    private long mGroupId;
    /**
     * Role of the user in this club, 0 when the extra is missing or not a number; isManager reads
     * it.
     */
    private long mMemberRole;
    /**
     * Anchor of the next page from the last list response; null means no further page and also
     * switches off the adapter's load-more.
     */
    private Long mNextAnchor;
    /**
     * True from loadPage until the list request leaves RUNNING, so scrolling does not ask for the
     * same page twice.
     */
    private boolean mLoading;
    /**
     * Handed to the adapter in onCreate and edited in place by onRestComplete: cleared for a first
     * page, appended to for later ones.
     */
    private final List<BroadcastDTO> mBroadcasts = new ArrayList<>();
    private BroadcastAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mEmptyView;

    public static void actionActivity(Context context, long groupId, long memberRole) {
        Intent intent = new Intent(context, BroadcastDetailActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_MEMBER_ROLE, memberRole);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_detail);
        // A title already held in mActionBarTitle takes precedence over the default broadcast
        // title.
        setTitle(Utils.isNullString(mActionBarTitle) ? getString(R.string.social_broadcast_title) : mActionBarTitle);
        // Both fall back to 0 when absent or unreadable, so a missing role hides the manager
        // actions.
        mGroupId = longExtra(KEY_GROUP_ID);
        mMemberRole = longExtra(KEY_MEMBER_ROLE);

        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mEmptyView = findViewById(R.id.layout_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new BroadcastAdapter(mBroadcasts);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // Example: with getItemCount() of 21, the next page is asked for once position 20 is
        // visible, unless paging has stopped or a load is running.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // the footer in sight asks for the next page
                if (!mAdapter.isStopLoadingMore() && !mLoading
                        && layoutManager.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    loadPage(mNextAnchor);
                }
            }
        });
        loadPage(null);
    }

    /** A route hands its parameters on as text, the starter above as numbers. */
    private long longExtra(String key) {
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
        // Example: a Long 42 gives 42, the text "42" gives 42, and "abc" or a missing key gives 0.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The club's creator (4) and admins (5) send and delete broadcasts. */
    private boolean isManager() {
        return mMemberRole == 4L || mMemberRole == 5L;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only managers get the send item; other users get an empty menu.
        if (isManager()) {
            getMenuInflater().inflate(R.menu.menu_broadcast, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Send does not open the editor at once: it asks how many broadcasts are left, and
        // REST_REMAIN in onRestComplete opens the editor only for a positive count.
        if (item.getItemId() == R.id.menu_broadcast_send) {
            GetRemainBroadcastCountCommand cmd = new GetRemainBroadcastCountCommand();
            cmd.setGroupId(mGroupId);
            execute(new GetRemainBroadcastCountRequest(this, cmd), REST_REMAIN);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onRefresh() {
        loadPage(null);
    }

    private void loadPage(Long anchor) {
        // Set before the request starts so a scroll event arriving meanwhile does not start a
        // second load.
        mLoading = true;
        ListBroadcastsCommand cmd = new ListBroadcastsCommand();
        cmd.setGroupId(mGroupId);
        cmd.setPageAnchor(anchor);
        cmd.setPageSize(PAGE_SIZE);
        execute(new ListBroadcastsRequest(this, cmd), REST_LIST);
    }

    private void execute(RestRequestBase request, int id) {
        // Id and callback are set before call(), since responses are routed back to this activity
        // by id.
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onItemClick(BroadcastDTO broadcast) {
        // Only the token of the tapped row is used; the broadcast shown comes from a fresh fetch
        // handled under REST_READ.
        GetBroadcastByTokenCommand cmd = new GetBroadcastByTokenCommand();
        cmd.setBroadcastToken(broadcast.getBroadcastToken());
        execute(new GetBroadcastByTokenRequest(this, cmd), REST_READ);
    }

    @Override
    public boolean onItemLongClick(final BroadcastDTO broadcast) {
        // Returning false for non-managers leaves the long press unconsumed.
        if (!isManager()) {
            return false;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.social_broadcast_delete_confirm)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deleting happens only on confirm; success is handled like a create,
                        // reloading the first page.
                        DeleteBroadcastByTokenCommand cmd = new DeleteBroadcastByTokenCommand();
                        cmd.setBroadcastToken(broadcast.getBroadcastToken());
                        execute(new DeleteBroadcastByTokenRequest(BroadcastDetailActivity.this, cmd), REST_DELETE);
                    }
                }).show();
        return true;
    }

    /**
     * Builds the dialog body from whichever parts are present: content, a blank line and the
     * creator name, then a newline and the formatted create time. The final trim drops leading
     * breaks, so with no content and creator "A" the body "\n\nA" becomes "A".
     */
    private void showBroadcast(BroadcastDTO broadcast) {
        StringBuilder message = new StringBuilder();
        if (!Utils.isNullString(broadcast.getContent())) {
            message.append(broadcast.getContent());
        }
        if (!Utils.isNullString(broadcast.getCreatorName())) {
            message.append("\n\n").append(broadcast.getCreatorName());
        }
        if (broadcast.getCreateTime() != null) {
            message.append("\n").append(DateUtils.formatTime(broadcast.getCreateTime().getTime(), this));
        }
        new AlertDialog.Builder(this)
                .setTitle(broadcast.getTitle())
                .setMessage(message.toString().trim())
                .setPositiveButton(R.string.button_confirm, null)
                .show();
    }

    private void showEditor(int remain) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_broadcast_editor, null);
        final EditText title = view.findViewById(R.id.et_title);
        final EditText content = view.findViewById(R.id.et_content);
        ((TextView) view.findViewById(R.id.tv_remain)).setText(getString(R.string.social_broadcast_remain, remain));
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.social_broadcast_send)
                .setView(view)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.social_broadcast_send, null)
                .show();
        // The positive button's listener is replaced after show(), because getButton returns null
        // before that and a builder listener would close the dialog even with an empty field; this
        // one closes it only once the create request is sent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both trimmed fields must be non-empty; otherwise a toast is shown and the dialog
                // stays open.
                if (Utils.isNullString(title.getText().toString().trim()) || Utils.isNullString(content.getText().toString().trim())) {
                    ToastManager.showToastShort(BroadcastDetailActivity.this, R.string.social_broadcast_empty);
                    return;
                }
                CreateBroadcastCommand cmd = new CreateBroadcastCommand();
                cmd.setGroupId(mGroupId);
                cmd.setTitle(title.getText().toString().trim());
                cmd.setContent(content.getText().toString().trim());
                execute(new CreateBroadcastRequest(BroadcastDetailActivity.this, cmd), REST_CREATE);
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_LIST:
                // A null page is treated as an empty last page: nothing is added and paging stops.
                ListBroadcastsResponse page = ((ListBroadcastsRestResponse) response).getResponse();
                // The anchor comes from the request that produced this response, so a first page
                // clears the list even if mNextAnchor has changed meanwhile.
                if (((ListBroadcastsCommand) request.getCommand()).getPageAnchor() == null) {
                    mBroadcasts.clear();
                }
                if (page != null && page.getBroadcasts() != null) {
                    mBroadcasts.addAll(page.getBroadcasts());
                }
                mNextAnchor = page == null ? null : page.getNextPageAnchor();
                mAdapter.setStopLoadingMore(mNextAnchor == null);
                mEmptyView.setVisibility(mBroadcasts.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case REST_READ:
                BroadcastDTO broadcast = ((GetBroadcastByTokenRestResponse) response).getResponse();
                if (broadcast != null) {
                    showBroadcast(broadcast);
                }
                break;
            case REST_REMAIN:
                // A null count is treated as none left, as is zero or less.
                Integer remain = ((GetRemainBroadcastCountRestResponse) response).getResponse();
                if (remain == null || remain <= 0) {
                    ToastManager.showToastShort(this, R.string.social_broadcast_none_left);
                } else {
                    showEditor(remain);
                }
                break;
            case REST_CREATE:
            case REST_DELETE:
                // NewBroadcastEvent lets other screens, ClubDetailActivity among them, reload;
                // this list reloads its first page so the new or deleted broadcast shows.
                EventBus.getDefault().post(new NewBroadcastEvent());
                loadPage(null);
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Any state other than RUNNING ends a list load, whether it succeeded or failed, so
        // mLoading and the refresh spinner are cleared here rather than in onRestComplete.
        if (request.getId() == REST_LIST && state != RestRequestBase.RestState.RUNNING) {
            mLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
