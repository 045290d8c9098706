/*
 * Searches the current user's reminders by keyword and shows the results in a paged list. The
 * extras read in parseArgument choose between the self list (type 0) and the share list, and they
 * supply the category, shared-user and organization filters. Each search round sends one unpaged
 * request for undone reminders and one paged request for done ones, and onRestComplete routes each
 * response by request id and command status into the adapter. isLocked and mPageOffset gate paging
 * together: submit and refresh reset both, each done response advances the offset, and scrolling
 * near the end asks for the next page.
 */
package com.taltevo.android.oa.remind.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.remind.adapter.OARemindSearchListAdapter;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.helper.OARemindBeanConvertHelper;
import com.taltevo.android.oa.remind.rest.ListSelfRemindsRequest;
import com.taltevo.android.oa.remind.rest.ListShareRemindsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.ListRemindResponse;
import com.taltevo.rest.remind.ListSelfRemindCommand;
import com.taltevo.rest.remind.ListSelfRemindsRestResponse;
import com.taltevo.rest.remind.ListShareRemindCommand;
import com.taltevo.rest.remind.ListShareRemindsRestResponse;
import com.taltevo.rest.remind.RemindStatus;

import java.util.List;

public class OARemindSearchActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    private FrameLayout mRlOARemindContainer;
    private SearchView mSvOARemindSearch;
    private TextView mTvOARemindCancel;
    private EditText mEtOARemindSearchKeyword;
    private RecyclerView mRvOARemindSearchList;
    private OARemindSearchListAdapter mOaRemindSearchListAdapter;
    private Progress mOARemindProgress;
    private Toolbar mTbOARemindSearch;

    /**
     * Comes from the "remindType" extra; 0 selects the self-reminder requests, and any other value
     * selects the share-reminder requests, in the submit, scroll and refresh paths alike.
     */
    private Byte mListType;
    private Long mRemindCategoryId;//只有mine列表的查找才会带有
    private Long mShareUserId;//只有share列表的查找才会带有
    /**
     * Only a positive "organizationId" extra replaces this. It is sent as the owner id in every
     * list command and passed on to every screen opened from a result.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();//默认使用工作台的organizationId

    /**
     * Also sets the scroll threshold: with 50, the next page is requested once the last visible
     * position passes itemCount - 25.
     */
    private int mPageSize = 50;//设置初始加载大小个数
    /**
     * Offset of the next done page. Null means the next round is a first page, which also fetches
     * the undone list and makes the done response clear the old rows.
     */
    private Integer mPageOffset;
    /**
     * Set while a round of list requests is out. It is cleared by unlock when a done page reports
     * a further offset, on error or QUIT, and by submit and refresh. It stays set after the last
     * page, so scrolling then sends nothing.
     */
    private Boolean isLocked = false;
    private String mKeyword;

    /**
     * Ids that onRestComplete switches on; the undone and done requests of one list share an id
     * and are told apart by the status in their command.
     */
    private static final int REQUEST_LIST_SELF_REMINDS = 1;
    private static final int REQUEST_LIST_SHARE_REMINDS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_search);
        initialize();
    }

    private void initialize() {
        parseArgument();
        initViews();
        initListenr();
        initData();
    }

    @Override
    protected void onDestroy() {
        RestRequestManager.cancelAll(toString());
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs the last submitted search from the first page on every resume, including the
        // return from a screen opened by tapping a result; nothing is sent before the first
        // submit.
        if(!Utils.isEmpty(mKeyword)) {
            refresh();
        }
    }

    private void parseArgument() {
        Bundle arguments = getIntent().getExtras();
        if(arguments != null){
            // Defaults to 0, the self list, when the extra is absent.
            mListType = arguments.getByte("remindType", (byte)0);

            long remindCategoryId = arguments.getLong("remind_category_id", 0L);
            // Non-positive ids leave the field null, so the list commands receive null for this
            // filter rather than 0; the same holds for the shared-user id below.
            if(remindCategoryId > 0) {
                mRemindCategoryId = remindCategoryId;
            }

            long remindUserId = arguments.getLong("remindUserId", 0L);
            if(remindUserId > 0) {
                mShareUserId = remindUserId;
            }

            long organizationId = arguments.getLong("organizationId", 0L);
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
        }
    }

    private void initViews() {
        mTbOARemindSearch = (Toolbar) findViewById(R.id.tb_oa_remind_search);
        setSupportActionBar(mTbOARemindSearch);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mSvOARemindSearch = (SearchView) findViewById(R.id.sv_oa_remind_search);
        mTvOARemindCancel = (TextView) findViewById(R.id.tv_oa_remind_cancel);
        mRlOARemindContainer = (FrameLayout) findViewById(R.id.frame_oa_remind_container);
        mRvOARemindSearchList = (RecyclerView) findViewById(R.id.rv_oa_remind_search_list);

        // setIconified(false) and onActionViewExpanded show the text field already expanded rather
        // than as a search icon.
        mSvOARemindSearch.setIconified(false);
        mSvOARemindSearch.setQueryHint("搜索");
        mSvOARemindSearch.clearFocus();
        mSvOARemindSearch.onActionViewExpanded();

        // Reaches the SearchView's inner text field through the AppCompat search_src_text id to
        // set its IME action, text size and color directly.
        mEtOARemindSearchKeyword = (EditText) mSvOARemindSearch.findViewById(R.id.search_src_text);
        mEtOARemindSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtOARemindSearchKeyword.setTextSize(16);
        mEtOARemindSearchKeyword.setTextColor(getResources().getColor(R.color.sdk_color_008));

        mOARemindProgress = new Progress(this, this);
        mOARemindProgress.attach(mRlOARemindContainer, mRvOARemindSearchList);
        // Starts in the loaded state, so the empty list shows before any search instead of a
        // loading view.
        mOARemindProgress.loadingSuccess();
    }

    private void initListenr() {
        mTvOARemindCancel.setOnClickListener(new MildClickListener(){
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });

        mOaRemindSearchListAdapter = new OARemindSearchListAdapter(this);
        mOaRemindSearchListAdapter.setOnItemClickListener(new OARemindSearchListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OARemindBean remindBean, byte remindType) {
                Bundle bundle = new Bundle();
                bundle.putLong("organizationId", mOrganizationId);
                // In the self list, a reminder owned by the current user opens the create screen
                // with its own id, and one owned by someone else opens the share detail with
                // getTrackRemindId(). In the share list every item opens the share detail with its
                // own id. The owner id is passed on only when present.
                if(remindType == 0) {
                    // Compares as long values against the cached current user's id; a null owner
                    // id falls to the share-detail branch.
                    if(remindBean.getOwnerUserId() != null && remindBean.getOwnerUserId().longValue()
                            == UserCacheSupport.get(TaltevoApp.getContext()).getId().longValue()){
                        Intent intent = new Intent(OARemindSearchActivity.this, OARemindCreateActivity.class);
                        bundle.putLong("remindId", remindBean.getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(OARemindSearchActivity.this, OARemindShareDetailActivity.class);
                        bundle.putLong("remindId", remindBean.getTrackRemindId());
                        if (remindBean.getOwnerUserId() != null) {
                            bundle.putLong("remindUserId", remindBean.getOwnerUserId());
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(OARemindSearchActivity.this, OARemindShareDetailActivity.class);
                    bundle.putLong("remindId", remindBean.getId());
                    if (remindBean.getOwnerUserId() != null) {
                        bundle.putLong("remindUserId", remindBean.getOwnerUserId());
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        mSvOARemindSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new submit always starts fresh. It cancels the requests still pending, clears
                // their lock and resets paging to the first page.
                RestRequestManager.cancelAll(OARemindSearchActivity.this);
                unlock();
                mPageOffset = null;
                mKeyword = query;
                if(mListType == (byte)0){
                    listSelfReminds(query);
                } else {
                    listShareReminds(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        mRvOARemindSearchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean isIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
                // Example with mPageSize 50 and 60 rows: the threshold is 35, so an idle stop with
                // last visible position 36 or more asks for the next page. The lock in the list
                // methods drops this call while a round is out or after the last page.
                boolean isNearEnd = ((LinearLayoutManager)mRvOARemindSearchList.getLayoutManager())
                        .findLastVisibleItemPosition() > (mOaRemindSearchListAdapter.getItemCount() - mPageSize / 2);
                if (isIdle && isNearEnd ) {
                    if(mListType == (byte)0){
                        listSelfReminds(mKeyword);
                    } else {
                        listShareReminds(mKeyword);
                    }
                }
            }
        });
    }

    private void listShareReminds(String keyword) {
        // Checked both outside and inside the synchronized block, so only one caller sets the lock
        // and sends a round; the lock is released from the callbacks, submit or refresh, never
        // here.
        if(!isLocked) {
            synchronized (isLocked) {
                if(!isLocked){
                    isLocked = true;
                    // First page only: the undone reminders come in a single request without page
                    // size or offset.
                    if(mPageOffset == null) {
                        ListShareRemindCommand undoListCmd = new ListShareRemindCommand();
                        undoListCmd.setOwnerId(mOrganizationId);
                        undoListCmd.setKeyWord(keyword);
                        undoListCmd.setShareUserId(mShareUserId);
                        undoListCmd.setStatus(RemindStatus.UNDO.getCode());
                        ListShareRemindsRequest undoListShareRemindsRequest = new ListShareRemindsRequest(
                                TaltevoApp.getContext(), undoListCmd);
                        undoListShareRemindsRequest.setId(REQUEST_LIST_SHARE_REMINDS);
                        undoListShareRemindsRequest.setRestCallback(this);
                        RestRequestManager.addRequest(undoListShareRemindsRequest.call(), this);
                    }

                    // Done reminders are always requested, paged by mPageSize from mPageOffset
                    // (null for the first page). Both requests are registered with this activity,
                    // the same object onQueryTextSubmit passes to cancelAll.
                    ListShareRemindCommand doneListCmd = new ListShareRemindCommand();
                    doneListCmd.setOwnerId(mOrganizationId);
                    doneListCmd.setKeyWord(keyword);
                    doneListCmd.setShareUserId(mShareUserId);
                    doneListCmd.setStatus(RemindStatus.DONE.getCode());
                    doneListCmd.setPageSize(mPageSize);
                    doneListCmd.setPageOffset(mPageOffset);
                    ListShareRemindsRequest doneListShareRemindsRequest = new ListShareRemindsRequest(
                            TaltevoApp.getContext(), doneListCmd);
                    doneListShareRemindsRequest.setId(REQUEST_LIST_SHARE_REMINDS);
                    doneListShareRemindsRequest.setRestCallback(this);
                    RestRequestManager.addRequest(doneListShareRemindsRequest.call(), this);
                }
            }
        }
    }

    /**
     * Same flow as listShareReminds, but it sends the category filter instead of the shared-user
     * id.
     */
    private void listSelfReminds(String keyword) {
        if(!isLocked){
            synchronized (isLocked) {
                if(!isLocked) {
                    isLocked = true;
                    if(mPageOffset == null) {
                        ListSelfRemindCommand undoListCmd = new ListSelfRemindCommand();
                        undoListCmd.setOwnerId(mOrganizationId);
                        undoListCmd.setKeyWord(keyword);
                        undoListCmd.setStatus(RemindStatus.UNDO.getCode());
                        undoListCmd.setRemindCategoryId(mRemindCategoryId);
                        ListSelfRemindsRequest undoListSelfRemindsRequest = new ListSelfRemindsRequest(
                                TaltevoApp.getContext(), undoListCmd);
                        undoListSelfRemindsRequest.setId(REQUEST_LIST_SELF_REMINDS);
                        undoListSelfRemindsRequest.setRestCallback(this);
                        RestRequestManager.addRequest(undoListSelfRemindsRequest.call(), this);
                    }

                    ListSelfRemindCommand doneListCmd = new ListSelfRemindCommand();
                    doneListCmd.setOwnerId(mOrganizationId);
                    doneListCmd.setKeyWord(keyword);
                    doneListCmd.setStatus(RemindStatus.DONE.getCode());
                    doneListCmd.setRemindCategoryId(mRemindCategoryId);
                    doneListCmd.setPageSize(mPageSize);
                    doneListCmd.setPageOffset(mPageOffset);
                    ListSelfRemindsRequest doneListSelfRemindsRequest = new ListSelfRemindsRequest(
                            TaltevoApp.getContext(), doneListCmd);
                    doneListSelfRemindsRequest.setId(REQUEST_LIST_SELF_REMINDS);
                    doneListSelfRemindsRequest.setRestCallback(this);
                    RestRequestManager.addRequest(doneListSelfRemindsRequest.call(), this);
                }
            }
        }
    }

    private void initData() {
        mOaRemindSearchListAdapter.setListType(mListType);
        mRvOARemindSearchList.setLayoutManager(new LinearLayoutManager(this));
        mRvOARemindSearchList.setAdapter(mOaRemindSearchListAdapter);
    }

    @Override
    public void todoAfterEmpty() {
        refresh();
    }

    @Override
    public void todoAfterError() {
        refresh();

    }

    @Override
    public void todoAfterNetworkBlocked() {
        refresh();
    }

    /**
     * Restarts the current keyword's search from the first page and drops any held lock; called on
     * resume and by all three Progress callbacks.
     */
    public void refresh() {
        unlock();
        mPageOffset = null;

        if(mListType == (byte)0){
            listSelfReminds(mKeyword);
        } else {
            listShareReminds(mKeyword);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Detaches this activity from the finished request before handling its result.
        request.setRestCallback(null);

        switch (request.getId()) {
            case REQUEST_LIST_SELF_REMINDS:
                ListRemindResponse listSelfRemindResponse = ((ListSelfRemindsRestResponse)response).getResponse();
                ListSelfRemindCommand listSelfRemindCommand = (ListSelfRemindCommand)request.getCommand();
                Long categoryId = listSelfRemindCommand.getRemindCategoryId();
                Byte status = listSelfRemindCommand.getStatus();

                List<OARemindBean> selfRemindList = OARemindBeanConvertHelper.transRemindDTOList2BeanList(
                        listSelfRemindResponse.getDtos());
                // Undone results replace the undone list. Done results are appended, after the old
                // done rows are cleared when mPageOffset is still null, which is true only for the
                // first page of a search.
                if(status == RemindStatus.UNDO.getCode()) {
                    mOaRemindSearchListAdapter.setSelfRemindUndoList(selfRemindList);
                } else {
                    if (mPageOffset == null){
                        mOaRemindSearchListAdapter.clearSelfRemindDoneList();
                    }
                    mOaRemindSearchListAdapter.addSelfRemindDoneList(selfRemindList);

                    // The server's next offset drives paging: non-null unlocks for the next scroll
                    // load, while null keeps the lock held so no further pages are requested.
                    mPageOffset = listSelfRemindResponse.getNextPageOffset();
                    if(mPageOffset != null){
                        unlock();
                    }
                }

                mOaRemindSearchListAdapter.notifyDataSetChanged();

                // The empty or loaded state is recomputed after each of the round's two responses,
                // so the page reflects what the adapter holds after the later one.
                if(mOaRemindSearchListAdapter.isSelfEmpty()){
                    mOARemindProgress.loadingSuccessButEmpty(R.drawable.schedule_blankpage_no_result_icon,
                            "没有相关结果", null);
                } else {
                    mOARemindProgress.loadingSuccess();
                }

                break;
            case REQUEST_LIST_SHARE_REMINDS:
                ListRemindResponse listShareRemindResponse = ((ListShareRemindsRestResponse)response).getResponse();
                Byte listShareRemindsStatus = ((ListShareRemindCommand)request.getCommand()).getStatus();

                List<OARemindBean> shareRemindList = OARemindBeanConvertHelper.transRemindDTOList2BeanList(
                        listShareRemindResponse.getDtos());
                // Same handling as the self case, applied to the adapter's share lists.
                if(listShareRemindsStatus == RemindStatus.UNDO.getCode()) {
                    mOaRemindSearchListAdapter.setShareRemnidUndoList(shareRemindList);
                } else {
                    if (mPageOffset == null){
                        mOaRemindSearchListAdapter.clearShareRemindDoneList();
                    }
                    mOaRemindSearchListAdapter.addShareRemindDoneList(shareRemindList);
                    mPageOffset = listShareRemindResponse.getNextPageOffset();
                    if(mPageOffset != null){
                        unlock();
                    }
                }

                mOaRemindSearchListAdapter.notifyDataSetChanged();

                if(mOaRemindSearchListAdapter.isShareEmpty()){
                    mOARemindProgress.loadingSuccessButEmpty(R.drawable.schedule_blankpage_no_result_icon,
                            "没有相关结果", null);
                } else {
                    mOARemindProgress.loadingSuccess();
                }

                break;
            default:
                break;
        }

        return false;
    }

    private void unlock() {
        isLocked = false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        request.setRestCallback(null);
        // Shows the network error page with a retry action and frees the lock, so a retry or the
        // next submit can send a new round.
        mOARemindProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
        unlock();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // A request that quits is handled exactly like an error.
            case QUIT:
                request.setRestCallback(null);
                mOARemindProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                unlock();
                break;
        }
    }
}
