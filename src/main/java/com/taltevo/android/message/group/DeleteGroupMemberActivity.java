/*
 * Shows the group's cached active members, leaving out the local user, as a checkable list so the
 * user can revoke some of them from the group. onCreate starts a cursor loader over the
 * group-members cache and a sync service for the group. Each change to that cache restarts the
 * loader, so the list follows the sync. Checking a row updates mSelectedCount, which sets the
 * delete menu item's title and enabled state. Confirming the delete sends one revoke request with
 * the selected members, and its completion returns RESULT_OK and closes the activity.
 */
package com.taltevo.android.message.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.GroupMembersCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.message.group.adapter.GroupMemberListAdapter;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.rest.group.RevokeMemberListRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListMemberCommandResponse;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;
import com.taltevo.rest.group.RevokeGroupMemberListCommand;

import java.util.ArrayList;

public class DeleteGroupMemberActivity extends BaseFragmentActivity implements
        LoaderManager.LoaderCallbacks<Cursor>,
        ChangeNotifier.ContentListener,
        RestCallback {

    /**
     * Ids are set on each request before it is sent, so onRestComplete and onRestStateChanged can
     * tell the revoke call from the member-list call.
     */
    private static final int REST_ID_DELETE_MEMBER = 2;
    private static final int REST_ID_QUERY_GROUP_MEMBERS = 1;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private GroupMemberListAdapter mAdapter;

    private long mGroupId;
    private ArrayList<GroupMemberDTO> mGroupMembers = new ArrayList<>();
    /**
     * Next page anchor from the last member-list response; null means there is no further page.
     */
    private Long mNextPageAnchor;
    /**
     * Count of checked rows, recomputed on each check change; zero disables the delete menu item.
     */
    private int mSelectedCount = 0;
    /**
     * Registered in initListeners and unregistered in onDestroy.
     */
    private ChangeNotifier mObserver;

    /**
     * The result reaches the fragment's onActivityResult with requestCode, and RESULT_OK is set
     * only after a successful revoke. groupId must be non-null, because putLong takes a primitive
     * long and unboxing null throws NullPointerException.
     */
    public static void actionActivityForResult(Fragment fragment, Long groupId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), DeleteGroupMemberActivity.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_delete_group_member);
        // Must run first, because the loader's query (through getApiKey) and the sync service both
        // read mGroupId.
        parseArgument();
        initViews();
        // Needs the adapter that initViews creates.
        initListeners();
        getSupportLoaderManager().initLoader(0, null, this);
        GroupMemberSyncServices.startService(this, mGroupId);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared and inflated again on every invalidateOptionsMenu, so the item
        // follows mSelectedCount. With 3 rows checked, the title is menu_delete_with_count
        // formatted with 3 and the item is enabled. With 0 rows, the title is plain menu_delete
        // and the item is disabled.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        MenuItem item = menu.findItem(R.id.menu_delete);
        item.setTitle(mSelectedCount > 0 ? getString(R.string.menu_delete_with_count, mSelectedCount) : getString(R.string.menu_delete));
        item.setEnabled(mSelectedCount > 0 ? true : false);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = true;

        // Only the delete item is handled here; any other item goes to the base class, whose
        // return value is passed on.
        switch (item.getItemId()) {
            case R.id.menu_delete:
                delete();
                break;
            default:
                handled = super.onOptionsItemMildSelected(item);
                break;
        }

        return handled;
    }

    @Override
    protected void onDestroy() {
        // mObserver is null if onCreate never reached initListeners; unregistering stops further
        // onContentDirty calls after destruction.
        if (null != mObserver) {
            mObserver.unregister();
        }
        super.onDestroy();
    }

    private void parseArgument() {
        // A missing extra gives group id 0.
        mGroupId = getIntent().getLongExtra("groupId", 0);
    }

    private void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Starts with no cursor; onLoadFinished supplies one once the loader delivers.
        mAdapter = new GroupMemberListAdapter(this, null, null, true);
        mAdapter.setHeaderEnable(false);
        // 加载完所有数据
        mAdapter.setStopLoadingMore(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListeners() {
        mAdapter.setOnCheckChangeListener(new GroupMemberListAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChange(int position, boolean isChecked) {
                // The count is read from the adapter's selected list instead of being adjusted by
                // isChecked, so it cannot drift from what the adapter holds.
                synchronized (DeleteGroupMemberActivity.this) {
                    mSelectedCount = mAdapter.getSelectedMembers().size();
                    // 刷新统计
                    DeleteGroupMemberActivity.this.invalidateOptionsMenu();
                }
            }
        });

        mObserver = new ChangeNotifier(this, CacheProvider.CacheUri.GROUP_MEMBERS_CACHE, this).register();
    }

    private void delete() {
        // Nothing is sent until the user confirms; the cancel button has no listener and only
        // closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("确定删除所选成员？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        showProgress();
                        RevokeGroupMemberListCommand command = new RevokeGroupMemberListCommand();
                        command.setGroupId(mGroupId);
                        // The user ids are the members selected at the moment of confirming.
                        command.setUserIds(mAdapter.getSelectedMembers());

                        RevokeMemberListRequest request = new RevokeMemberListRequest(DeleteGroupMemberActivity.this, command);
                        // This id makes onRestComplete set RESULT_OK and finish.
                        request.setId(REST_ID_DELETE_MEMBER);
                        request.setRestCallback(DeleteGroupMemberActivity.this);
                        executeRequest(request.call());

                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Builds the ACTIVE-status list command for this group only to read its api key.
     * onCreateLoader filters cached rows by that key.
     */
    private String getApiKey() {
        ListMemberInStatusCommand command = new ListMemberInStatusCommand();
        command.setGroupId(mGroupId);
        command.setStatus(GroupMemberStatus.ACTIVE.getCode());
        ListMembersInStatusRequest request = new ListMembersInStatusRequest(DeleteGroupMemberActivity.this, command);
        return request.getApiKey();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
        switch (request.getId()) {
            case REST_ID_QUERY_GROUP_MEMBERS:
                if (null != restResponse) {
                    // A null page anchor on the request marks the first page, so the held list and
                    // the selections are reset before members are added; later pages only append.
                    if (null == ((ListMembersInStatusRequest) request).getRequestPageAnchor()) {
                        mGroupMembers.clear();
                        // 初始化时，清空所有选中的成员
                        mAdapter.clearSelected();
                        mAdapter.notifyDataSetChanged();
                    }

                    ListMembersInStatusRestResponse listMembersInStatusRestResponse = (ListMembersInStatusRestResponse) restResponse;

                    ListMemberCommandResponse response = listMembersInStatusRestResponse.getResponse();
                    if (null != response) {

                        if (null != response.getMembers()) {
                            mGroupMembers.addAll(response.getMembers());
                            mAdapter.notifyDataSetChanged();
                        }

                        // For example, a null next anchor sets stopLoadingMore to true, and a
                        // non-null anchor sets it to false.
                        mNextPageAnchor = response.getNextPageAnchor();
                        // 加载完所有数据
                        mAdapter.setStopLoadingMore(mNextPageAnchor == null ? true : false);
                    }
                }
                break;
            case REST_ID_DELETE_MEMBER:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Every error is reported as not handled here.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows progress only for the revoke request, while QUIT or DONE hides progress
        // for any request.
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case REST_ID_DELETE_MEMBER:
                        showProgress();
                        break;
                }
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Skips reloading while the activity is closing.
        if (isFinishing())
            return;

        if (uri.equals(CacheProvider.CacheUri.GROUP_MEMBERS_CACHE)) {
            // restartLoader, unlike initLoader, reruns the query so the new cache contents are
            // delivered.
            getSupportLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // Keeps rows whose api_key matches this group's active-member key and whose member_id is
        // not the local uid, so the current user never appears as a member to delete.
        String where = "api_key = '" + getApiKey() + "'"
                + " AND member_id <> " + LocalPreferences.getUid(TaltevoApp.getContext());

        ELog.e(DeleteGroupMemberActivity.class.getSimpleName(), "where:" + where);
        return new CursorLoader(this
                , CacheProvider.CacheUri.GROUP_MEMBERS_CACHE
                , GroupMembersCache.PROJECTION
                , where
                , null
                , null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Hands the loader's new cursor to the adapter on each load, including reloads triggered
        // by cache changes.
        mAdapter.changeCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The loader's cursor is being released, so the adapter must stop using it.
        mAdapter.changeCursor(null);
    }
}
