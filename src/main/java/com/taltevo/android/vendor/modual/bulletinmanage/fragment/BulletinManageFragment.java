/*
 * Shows a paged, pull-to-refresh list of bulletin posts for the current organization, narrowed by
 * a community filter in the list header. Three REST requests run from here: the community filter
 * list, pages of posts, and the user's privileges, which decide whether a create menu appears.
 * Results from all three return to this one instance and are told apart by request id. Posts do
 * not go to the list straight from the REST response; the adapter is fed by a CursorLoader over
 * the post cache, and that loader is restarted whenever the change notifier reports the cache
 * dirty. mCommunityId and mPageAnchor are shared by the filter, the paging and the loader's
 * selection key, so every path that changes one of them then calls loadData.
 */
package com.taltevo.android.vendor.modual.bulletinmanage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.BulletinFilterCache;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.modual.launchpad.view.FilterView;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.rest.acl.ListUserRelatedPrivilegeByModuleIdRequest;
import com.taltevo.android.rest.community.ListCommunitiesBySceneRequest;
import com.taltevo.android.rest.org.QueryOrgTopicByCategoryRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.LongListRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ListUserRelatedPrivilegeByModuleIdCommand;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.forum.QueryOrganizationTopicCommand;
import com.taltevo.rest.ui.community.CommunityListCommunitiesBySceneRestResponse;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneCommand;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries every list, scroll, refresh, loader, retry and REST callback itself, so each event lands
 * in the same fields that the other paths read.
 */
@Deprecated
public class BulletinManageFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>
        , SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener
        , ChangeNotifier.ContentListener, UiSceneView.OnUiSceneRetryListener, RestCallback {

    /**
     * Several of these ids share the value 1, but request codes, loader ids and REST ids are each
     * matched in their own callback, so they never clash.
     */
    private static final int REQUEST_CODE_CREATE_BULLETIN      = 1;
    private static final int LOADER_ID_ALL                     = 1;
    private static final int REST_ID_GET_FILTERS               = 1;
    private static final int REST_ID_LIST_POSTS                = 2;
    private static final int REST_ID_LIST_USER_RELATED_PRIVILEGE = 3;
    /**
     * Its data is null, so choosing it sets mCommunityId to null and the post query is sent with
     * no community restriction.
     */
    private static final FilterView.FilterItem mFilterAll      = new FilterView.FilterItem(TaltevoApp.getContext().getString(R.string.all), 0L, null);
    private FrameLayout mRoot;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FilterView mFilterView;
    private ListView mListView;
    private PostAdapter mAdapter;
    private PostHandler mPostHandler;
    private LoadingFooter mLoadingFooter;
    private UiSceneView mUiSceneView;
    private View mLayoutAuthorityLimit;//没有权限
    private ChangeNotifier mNotifier;
    private PlayVoice mPlayVoice;
    /**
     * A null value means no community restriction; it is set from the selected filter item's
     * CommunityDTO id.
     */
    private Long mCommunityId;
    private boolean mBulletinCreateEnable = false;
    /**
     * A null value requests the first page; after each post response it holds the next anchor, so
     * the scroll path keeps it and fetches the following page.
     */
    private Long mPageAnchor              = null;
    private boolean mHasNext              = true; //表明还有没有下一页
    /**
     * Set on a touch scroll and cleared on idle, so only scrolling begun by the user loads more;
     * smoothScrollListViewToTop cannot trigger paging. A fling leaves the flag unchanged.
     */
    private boolean isUserOperation;

    /**
     * A routing entry point that opens this fragment in a host screen through FragmentLaunch,
     * passing the given extras along.
     */
    @Router(value = "bulletin/own-by-org", stringParams = "displayName")
    public static void actionActivity(Context context, Bundle extra) {
        FragmentLaunch.launch(context, BulletinManageFragment.class.getName(), extra);
    }

    /**
     * getItemAtPosition is used because the filter header shifts adapter positions; the header and
     * footer were added with no data, so tapping them gives null and is ignored.
     */
    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = mListView == null ? null : mListView.getItemAtPosition(position);
            if (object != null) {
                Post post = (Post) object;
                ForumHelper.gotoDetail(getActivity(), post.getPostDTO());
            }
        }
    };
    /**
     * Community items carry a CommunityDTO in data, and the All item carries null. Changing the
     * filter resets paging and reloads from the first page.
     */
    private FilterView.OnFilterChanged mOnFilterChangedListener = new FilterView.OnFilterChanged() {
        @Override
        public void onFilterChanged(FilterView.FilterItem filterItem) {
            if (filterItem != null && filterItem.data != null) {
                CommunityDTO responseContentDTO = (CommunityDTO) filterItem.data;
                mCommunityId = responseContentDTO.getId();
            } else {
                mCommunityId = null;
            }
            loadFirstPageAndScrollToTop();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept as a FrameLayout so initViews can add the UiSceneView overlay on top of
        // the list.
        mRoot = (FrameLayout) inflater.inflate(R.layout.fragment_bulletin_manage, container, false);
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: initViews creates the filter view, adapter and scene view that
        // initData uses, and initData's cached filters start the first post load before the
        // network filter list arrives.
        initViews();
        initData();
        loadCommunityFilters();
        listUserRelatedPrivilege();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt from scratch on every prepare, so the new item appears only after
        // the privilege response sets mBulletinCreateEnable and invalidates the menu.
        menu.clear();
        if (mBulletinCreateEnable) {
            getActivity().getMenuInflater().inflate(R.menu.menu_new_with_icon, menu);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_new) {
            // The editor's result returns under REQUEST_CODE_CREATE_BULLETIN, which
            // onActivityResult turns into a first-page reload.
            Intent intent = PostEditorActivity.buildIntent(getActivity(), PostCategory.BULLETIN, 0L, 0L,
                    ForumModuleType.ANNOUNCEMENT.getCode());
            startActivityForResult(intent, REQUEST_CODE_CREATE_BULLETIN);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onDestroyView() {
        // The notifier holds this fragment as its listener, so unregistering it here stops
        // onContentDirty from restarting the loader after the view is gone.
        if (mPlayVoice != null) {
            mPlayVoice.quit();
            mPlayVoice = null;
        }
        if (mNotifier != null) {
            mNotifier.unregister();
            mNotifier = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful create triggers a reload. Other request codes, including those started
        // through the PostHandler, fall through to super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CREATE_BULLETIN:
                    loadFirstPageAndScrollToTop();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initPostHandler() {
        mPlayVoice = TaltevoApp.getPlayVoice();
        // Adapter actions go out through the fragment's own request queue and progress UI. cancel,
        // onComplete and onError do nothing, and onError returns false.
        mPostHandler = new PostHandler(getActivity()) {

            @Override
            public void call(Request request) {
                BulletinManageFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressShow() {
                BulletinManageFragment.this.showProgress();
            }

            @Override
            public void progressHide() {
                BulletinManageFragment.this.hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                BulletinManageFragment.this.startActivityForResult(intent, requestCode);
            }
        };
    }

    private void initViews() {
        // An action bar title supplied to the fragment wins; otherwise the default bulletin-manage
        // string is used.
        setTitle(Utils.isNullString(mActionBarTitle) ? getActivity().getString(R.string.bulletin_manage) : mActionBarTitle);
        initPostHandler();
        mFilterView = new FilterView(getActivity(), mOnFilterChangedListener);
        mFilterView.setAvatarVisible(false);
        mLoadingFooter = new LoadingFooter(getActivity());
        mListView = (ListView) findViewById(R.id.listview);
        // With one header and one footer, an empty list reports totalItemCount 2, which onScroll
        // compares against to avoid paging an empty list.
        mListView.addHeaderView(mFilterView.getView());
        mListView.addFooterView(mLoadingFooter.getView());

        mAdapter = new PostAdapter(getActivity(), mPostHandler, mListView);
        mAdapter.noTargetDisplay(true);
        mListView.setAdapter(mAdapter);
        mListView.setHeaderDividersEnabled(false);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mLayoutAuthorityLimit = findViewById(R.id.layout_authority_limit);

        // The scene view wraps the list to show loading and failed states, and is added over it in
        // the root frame.
        mUiSceneView = new UiSceneView(getActivity(), mListView);
        mUiSceneView.setOnRetryListener(this);
        mRoot.addView(mUiSceneView.getView());


        initListener();
    }

    private void initListener() {
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mListView.setOnScrollListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        // The cache key equals the api key of the filter request, so filters saved by an earlier
        // response show at once. updateFilter also sends the first post request.
        List<FilterView.FilterItem> list = BulletinFilterCache.get(getActivity(), generateCommunityFiltersApiKey(), CommunityDTO.class);
        updateFilter(list);

        // 暂无缓存则显示loading
        if (list == null || list.size() == 0) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }

        // 注册content listener
        mNotifier = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.CONTENT_POST, this).register();

        // The loader's selection is built from mCommunityId and mPageAnchor, which updateFilter
        // has just set.
        getLoaderManager().initLoader(LOADER_ID_ALL, null, this);
    }

    /**
     * Builds the same command as loadData, field for field, so the api key matches the key under
     * which that query's posts are cached. Any field added to one must be added to the other, or
     * the loader selects no rows.
     */
    private String generateOrgTopicApiKey() {
        QueryOrganizationTopicCommand cmd = new QueryOrganizationTopicCommand();
        cmd.setContentCategory(1003L); // 公告类别
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setCommunityId(mCommunityId);
        cmd.setPageAnchor(mPageAnchor);
        cmd.setForumId(ForumHelper.getDefaultForumId());
        QueryOrgTopicByCategoryRequest restRequest = new QueryOrgTopicByCategoryRequest(getActivity(), cmd);
        return restRequest.getApiKey();
    }

    /**
     * Mirrors the command in loadCommunityFilters, so BulletinFilterCache is read and written
     * under the same key.
     */
    private String generateCommunityFiltersApiKey() {
        ListCommunitiesBySceneCommand cmd = new ListCommunitiesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        ListCommunitiesBySceneRequest request = new ListCommunitiesBySceneRequest(getActivity(), cmd);
        return request.getApiKey();
    }

    /**
     * Sends the query for the current community and anchor. The result arrives in onRestComplete
     * under REST_ID_LIST_POSTS, and failures arrive in onRestError.
     */
    private void loadData() {
        QueryOrganizationTopicCommand cmd = new QueryOrganizationTopicCommand();
        cmd.setContentCategory(1003L); // 公告类别
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setCommunityId(mCommunityId);
        cmd.setPageAnchor(mPageAnchor);
        cmd.setForumId(ForumHelper.getDefaultForumId());
        QueryOrgTopicByCategoryRequest restRequest = new QueryOrgTopicByCategoryRequest(getActivity(), cmd);
        restRequest.setRestCallback(this);
        restRequest.setId(REST_ID_LIST_POSTS);
        executeRequest(restRequest.call());
    }

    /**
     * Also used by the scene retry. A successful response calls updateFilter, which in turn loads
     * posts.
     */
    private void loadCommunityFilters() {
        ListCommunitiesBySceneCommand cmd = new ListCommunitiesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        ListCommunitiesBySceneRequest request = new ListCommunitiesBySceneRequest(getActivity(), cmd);
        request.setId(REST_ID_GET_FILTERS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * The returned list of privilege ids is checked for 10155 in onRestComplete to enable the
     * create menu.
     */
    private void listUserRelatedPrivilege() {
        ListUserRelatedPrivilegeByModuleIdCommand cmd = new ListUserRelatedPrivilegeByModuleIdCommand();
        cmd.setModuleId(10100L);
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        ListUserRelatedPrivilegeByModuleIdRequest request = new ListUserRelatedPrivilegeByModuleIdRequest(getActivity(), cmd);
        request.setId(REST_ID_LIST_USER_RELATED_PRIVILEGE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Copies the input, so the All item is never inserted into the caller's list or into the
     * cached list. For example, 0 items gives [All], 1 item gives just that community, and 3 items
     * gives [All, A, B, C]. The community id is then taken from whatever item the filter view
     * selects after reset.
     */
    private void updateFilter(List<FilterView.FilterItem> filterItemList) {
        List<FilterView.FilterItem> filters = new ArrayList<>();
        if (filterItemList != null) {
            filters.addAll(filterItemList);
        }

        // 无项或多于1项时，显示 [全部] 项
        if (filters.size() == 0 || filters.size() > 1) {
            filters.add(0, mFilterAll);
        }

        mFilterView.reset(filters);
        if (mFilterView.getCurrentItem() != null && mFilterView.getCurrentItem().data != null) {
            CommunityDTO communityDTO = (CommunityDTO) mFilterView.getCurrentItem().data;
            mCommunityId = communityDTO.getId();
        } else {
            mCommunityId = null;
        }

        loadData();
    }

    /**
     * Resetting the footer to Idle clears TheEnd or Error, so paging works again after the reload.
     */
    public void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(mListView);
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }

    //Class SwipeRefreshLayout.OnRefreshListener
    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    //Class AbsListView.OnScrollListener
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only touch and idle change the flag; a fling keeps the value set when the touch began.
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An active load or a final page blocks new requests. Because the footer state moves to
        // Loading on RUNNING, repeated scroll events during a fetch do not send duplicates.
        if (isUserOperation && mLoadingFooter.getState() == LoadingFooter.State.Loading)
            return;
        if (isUserOperation && mLoadingFooter.getState() == LoadingFooter.State.TheEnd)
            return;
        // The sum reaching totalItemCount means the footer row is on screen. For example, rows 8
        // to 12 visible with 5 visible and a total of 13 gives 8 + 5 = 13, so the next page loads.
        if (isUserOperation && firstVisibleItem + visibleItemCount >= totalItemCount) {
            if (totalItemCount == 0)
                return;
            // A total equal to header plus footer (1 + 1) means no posts are loaded yet, so there
            // is nothing to page from.
            if (totalItemCount == mListView.getHeaderViewsCount() + mListView.getFooterViewsCount())
                return;
            if (mAdapter.getCount() <= 0)
                return;
            loadData();
        }
    }

    //Class ChangeNotifier.ContentListener
    @Override
    public void onContentDirty(Uri uri) {
        // The Uri is compared by reference, so only the same instance registered in initData
        // matches. isAdded keeps getLoaderManager from being called on a detached fragment.
        if (uri == CacheProvider.CacheUri.CONTENT_POST && isAdded()) {
            getLoaderManager().restartLoader(LOADER_ID_ALL, null, this);
        }
    }

    //Class LoaderManager.LoaderCallbacks<Cursor>
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The api key is quoted directly into the selection with no selection arguments, and is
        // computed from the fields as they stand when the loader is created or restarted.
        String selection = "api_key = " + "'" + generateOrgTopicApiKey() + "'";
        return new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST, PostCache.PROJECTION, selection, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The null check covers loader callbacks that arrive before initViews has created the
        // adapter.
        if (mAdapter != null)
            mAdapter.changeCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mAdapter != null)
            mAdapter.changeCursor(null);
    }

    @Override
    public void onUiSceneRetry() {
        // Only the filter request is retried; its success chains into updateFilter and a post
        // load.
        loadCommunityFilters();
    }

    //Class RestCallback
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            // The next anchor and hasNext come from the request object, not the response. An empty
            // result clears the cursor so rows from a previous filter do not linger. TheEnd then
            // stops onScroll from paging.
            case REST_ID_LIST_POSTS: {
                mSwipeRefreshLayout.setRefreshing(false);
                // The success scene is suppressed while the no-authority layout is visible.
                updateUiSceneView(UiSceneView.UiScene.LOADING_SUCCESS);
                mHasNext = ((QueryOrgTopicByCategoryRequest) request).isHasNext();
                mPageAnchor = ((QueryOrgTopicByCategoryRequest) request).getNextAnchor();
                if (((QueryOrgTopicByCategoryRequest) request).isEmpty()) {
                    mAdapter.changeCursor(null);
                }
                if (mHasNext) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
            }
            break;
            // A missing body or a missing list hides the filter. Otherwise null entries are
            // skipped and a null id becomes 0. The list without All is cached under the request's
            // api key, which equals generateCommunityFiltersApiKey.
            case REST_ID_GET_FILTERS: {
                ListCommunitiesBySceneResponse responseBody = ((CommunityListCommunitiesBySceneRestResponse) response).getResponse();
                if (responseBody == null || responseBody.getDtos() == null) {
                    mFilterView.hide();
                } else {
                    List<CommunityDTO> communityDTOs = responseBody.getDtos();
                    List<FilterView.FilterItem> list = new ArrayList<>();
                    for (CommunityDTO dto : communityDTOs) {
                        if (dto != null) {
                            list.add(new FilterView.FilterItem(dto.getName(), dto.getId() == null ? 0L : dto.getId(), dto));
                        }
                    }
                    updateFilter(list);
                    // 缓存社区列表
                    BulletinFilterCache.updateAll(getActivity(), request.getApiKey(), list);

                }
            }
            break;
            // The flag is only ever set to true here; invalidateOptionsMenu then runs
            // onPrepareOptionsMenu, which inflates the new item. The menu is not touched once the
            // fragment is detached or the activity is finishing.
            case REST_ID_LIST_USER_RELATED_PRIVILEGE: {
                LongListRestResponse longListRestResponse = (LongListRestResponse) response;
                if (longListRestResponse != null && longListRestResponse.getResponse() != null) {
                    List<Long> ids = longListRestResponse.getResponse();
                    for (Long id : ids) {
                        if (id != null && id == 10155L) {
                            mBulletinCreateEnable = true;
                            if (isAdded() && !isFinishing()) {
                                getActivity().invalidateOptionsMenu();
                            }
                        }
                    }
                }
            }
            break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // The Error footer state is not blocked in onScroll, so scrolling to the bottom again
        // retries the page. Privilege errors reach default and return false, leaving them
        // unhandled here.
        switch (request.getId()) {
            case REST_ID_LIST_POSTS: {
                mSwipeRefreshLayout.setRefreshing(false);
                mLoadingFooter.setState(LoadingFooter.State.Error);
                // The no-authority layout replaces the scene view, and updateUiSceneView keeps the
                // scene view hidden from then on.
                if (errorCode == 100001) { //无权限查看帖子
                    authorityLimit();
                }
            }
            break;
            case REST_ID_GET_FILTERS: {
                updateUiSceneView(UiSceneView.UiScene.LOADING_FAILED);
            }
            break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The privilege request runs beside the list requests, so its states must not move the
        // footer or the refresh spinner.
        if (request.getId() == REST_ID_LIST_USER_RELATED_PRIVILEGE) {
            return;
        }
        switch (state) {
            case RUNNING:
                // The Loading state is what onScroll checks to avoid sending a second page
                // request.
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case QUIT:
                updateUiSceneView(UiSceneView.UiScene.LOADING_FAILED);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            case DONE:
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    /**
     * Clearing the click listener removes any earlier handler on the overlay. Hiding the scene
     * view leaves the authority message as the only state shown.
     */
    private void authorityLimit() {
        mLayoutAuthorityLimit.setVisibility(View.VISIBLE);
        mLayoutAuthorityLimit.setOnClickListener(null);
        mUiSceneView.hide();
    }

    private void updateUiSceneView(UiSceneView.UiScene uiScene) {
        // The no-authority layout takes priority, so while it is visible every scene update just
        // keeps the scene view hidden.
        if (mLayoutAuthorityLimit.getVisibility() == View.VISIBLE) {
            mUiSceneView.hide();
        } else {
            mUiSceneView.updateUIStatus(uiScene);
        }
    }
}
