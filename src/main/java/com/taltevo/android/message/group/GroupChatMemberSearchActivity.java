/*
 * Searches a group's active members by nickname in the local group-members cache. No query runs at
 * start; the list stays empty until the user submits a keyword from the keyboard's search action.
 * Blank input only shows a toast. Otherwise searchMembers stores the keyword and starts a loader
 * under a new id. onCreateLoader builds a LIKE filter from the stored keyword and the group's api
 * key, and onLoadFinished shows either the results or the empty layout.
 */
package com.taltevo.android.message.group;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.GroupMembersCache;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.group.adapter.GroupMemberListAdapter;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListMemberInStatusCommand;

public class GroupChatMemberSearchActivity extends BaseFragmentActivity implements
        LoaderManager.LoaderCallbacks<Cursor> {

    private EditText mEditSearch;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private GroupMemberListAdapter mAdapter;
    private View mLayoutEmpty;

    private long mGroupId;
    private String mKeyWord;
    /**
     * Raised by one for each search, so every search runs under a fresh loader id.
     */
    private int mLoaderId = 0;

    /**
     * Passes the group id as the "groupId" extra that parseArgument reads.
     */
    public static void actionActivity(Context context, long groupId) {
        Bundle args = new Bundle();
        args.putLong("groupId", groupId);

        Intent intent = new Intent();
        intent.setClass(context, GroupChatMemberSearchActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupchat_member_search);
        parseArgument();
        initViews();
        initListeners();
    }

    private void parseArgument() {
        // A missing extra gives group id 0.
        mGroupId = getIntent().getLongExtra("groupId", 0);
    }

    private void initViews() {
        initSearchBar();

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // No cursor until the first search finishes loading.
        mAdapter = new GroupMemberListAdapter(this, null, null);
        // 不显示头
        mAdapter.setHeaderEnable(false);
        // 加载完所有数据
        mAdapter.setStopLoadingMore(true);
        mRecyclerView.setAdapter(mAdapter);

        // Shown in place of the list when a search returns no rows.
        mLayoutEmpty = findViewById(R.id.layout_empty);
    }

    private void initSearchBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SearchView searchView = (SearchView) findViewById(R.id.searchView);
        searchView.findViewById(R.id.search_plate)
                .getBackground().setColorFilter(0xffc8c7cc, PorterDuff.Mode.MULTIPLY);

        // Together with setIconified(false), opens the field already expanded and ready for
        // typing.
        searchView.onActionViewExpanded();
        searchView.setIconified(false);

        searchView.setQueryHint("搜索");

        mEditSearch = (EditText) searchView.findViewById(R.id.search_src_text);
        // Makes the keyboard's action key send IME_ACTION_SEARCH, the only action the listener
        // below acts on.
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mEditSearch.getContext()
                            .getSystemService(INPUT_METHOD_SERVICE);

                    // Hides the keyboard before the search runs.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String keyWord = mEditSearch.getText().toString().trim();

                    // Input that is blank after trimming, such as "  ", gets a toast and no
                    // search.
                    if (Utils.isNullString(keyWord)) {
                        ToastManager.showToastShort(GroupChatMemberSearchActivity.this, "请输入搜索内容");
                    } else {
                        searchMembers(keyWord);
                        ret = true;
                    }
                }
                // True only when a search started; other actions and blank input return false.
                return ret;
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Cancel closes the screen without a search.
                finish();
            }
        });
    }

    private void initListeners() {
    }

    /**
     * Same key derivation as the member list: the ACTIVE-status list command for this group, used
     * only to read its api key for the cache filter.
     */
    private String getApiKey() {
        ListMemberInStatusCommand command = new ListMemberInStatusCommand();
        command.setGroupId(mGroupId);
        command.setStatus(GroupMemberStatus.ACTIVE.getCode());
        ListMembersInStatusRequest request = new ListMembersInStatusRequest(GroupChatMemberSearchActivity.this, command);
        return request.getApiKey();
    }

    private void searchMembers(String keyWord) {
        mAdapter.setStopLoadingMore(false);
        // Stored before the restart, because onCreateLoader reads mKeyWord.
        mKeyWord = keyWord;
        // The first search destroys loader 0, which was never started, and starts loader 1; the
        // next search destroys 1 and starts 2.
        getSupportLoaderManager().destroyLoader(mLoaderId);
        mLoaderId += 1;
        // 重新启动 Cursor Loader
        getSupportLoaderManager().restartLoader(mLoaderId, null, GroupChatMemberSearchActivity.this);
    }

    /**
     * Matches nicknames that contain the keyword anywhere, since it is wrapped in % on both sides;
     * for example, "an" matches "Dan" and "Anna" when the database's LIKE ignores case. Rows are
     * limited to this group's active-member api key.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // 关键字需转义后再拼入查询条件
        String where = "member_nickname like " + DatabaseUtils.sqlEscapeString("%" + mKeyWord + "%")
                + " AND api_key = '" + getApiKey() + "'";

        return new CursorLoader(this
                , CacheProvider.CacheUri.GROUP_MEMBERS_CACHE
                , GroupMembersCache.PROJECTION
                , where
                , null
                , null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        mAdapter.changeCursor(cursor);
        // 加载完所有数据
        mAdapter.setStopLoadingMore(true);

        // A null cursor or one with 0 rows shows the empty layout and hides the list; otherwise
        // the list is shown and the empty layout hidden.
        mLayoutEmpty.setVisibility((cursor == null || cursor.getCount() == 0) ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility((cursor == null || cursor.getCount() == 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The loader's cursor is being released, so the adapter must stop using it.
        mAdapter.changeCursor(null);
    }
}
