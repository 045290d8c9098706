/*
 * Shows a paged list of topics for one forum, with pull-to-refresh, load-more on scroll and a menu
 * entry for a new topic. Pages are requested over the network with ListTopicsRequest. The list
 * itself is filled from the local post cache by a CursorLoader filtered on the request's api key,
 * and a ChangeNotifier restarts that loader when the cache Uri changes. pageAnchor and hasNext
 * carry paging state from onRestComplete to the next loadData, and the LoadingFooter state also
 * guards against overlapping loads. Arguments and setup run in onViewCreated, after onCreateView
 * has found the views that initData uses.
 */
package com.taltevo.android.forum.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.optionmenu.OptionMenuView;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.PostNewActionData;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.forum.PostEntityTag;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.visibility.VisibilityScope;
import com.taltevo.rest.visibility.VisibleRegionType;
import com.taltevo.utils.Action2Router;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 话题列表
 */
public class ForumFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, ChangeNotifier.ContentListener, RestCallback{

    /**
     * Bundle key under which newInstance stores the forum id and parseArguments reads it back.
     */
    private static final String KEY_FORUM_ID = "key_forum_id";

    /**
     * Id of the list request; onRestComplete and onRestStateChanged switch on it.
     */
    private static final int REST_LOAD_POSTS = 1;

    private static final int OPTION_MENU_TOPIC = 1;

    private static final int OPTION_MENU_ACTIVITY = 2;
    private static final int OPTION_MENU_VOTE = 3;

    private long forumId;

    private PopupWindow optionPopup;
    private OptionMenuView optionMenuView;

    private View rightAnchorView;

    private View emptyView;
    private ListView listView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LoadingFooter loadingFooter;

    /**
     * Anchor for the next page. Null asks for the first page, loadFirstPageAndScrollToTop resets
     * it to null, and each successful load replaces it with the next anchor from the response.
     */
    private Long pageAnchor = null;
    private boolean hasNext = true;
    /**
     * Set when the user starts a touch scroll and cleared when the list comes to rest, so onScroll
     * only loads more pages in that window.
     */
    private boolean isUserOperation;

    private PlayVoice playVoice;
    private PostAdapter adapter;
    private ChangeNotifier observer;
    private PostHandler handler;

    /**
     * Listener saved by the handler's requestForResult and used once in onActivityResult.
     */
    private RequestHandler.OnRequestForResultListener requestForResultListener;

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The footer row was added without data, so tapping it yields a null item and is
            // ignored here.
            Post post = (Post)listView.getItemAtPosition(position);
            if (post == null) {
                return;
            }
            ForumHelper.gotoDetail(getActivity(), post.getPostDTO());
        }
    };

    public static ForumFragment newInstance(long forumId){
        ForumFragment fragment = new ForumFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_FORUM_ID, forumId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * EventBus delivers this on the main thread. It reloads from the first page so the new post
     * can appear at the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_forum, container, false);

        rightAnchorView = view.findViewById(R.id.helper_right);

        listView = (ListView)view.findViewById(R.id.list_shots);
        emptyView = view.findViewById(R.id.layout_empty);
        ((TextView)view.findViewById(R.id.tv_hint)).setText(R.string.post_empty_hint);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();
        initData();
    }

    private void parseArguments(){
        Bundle args = getArguments();
        // Falls back to 0 when no forum id was stored; getArguments is used without a null check,
        // so the fragment must carry arguments, as newInstance provides.
        forumId = args.getLong(KEY_FORUM_ID, 0);
    }

    private void initData(){
        prepare();

        // prepare must run first, because the adapter is built with the handler it creates.
        adapter = new PostAdapter(getActivity(), handler, listView);
        loadingFooter = new LoadingFooter(getActivity());
        // The footer is added before setAdapter, which older Android versions require for list
        // footers.
        listView.addFooterView(loadingFooter.getView());
        adapter.registerDataSetObserver(dataSetObserver);
        adapter.noTargetDisplay(true);
        adapter.noDelete(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        listView.setOnScrollListener(this);

        // Loader id 0 is the one onContentDirty restarts. Each time the loader is created, its
        // selection is rebuilt from the current forum, community and pageAnchor.
        getLoaderManager().initLoader(0, null, this);
        //register ChangeNotifier
        if (observer != null) {
            observer.unregister();
        }
        observer = new ChangeNotifier(getActivity(), new Uri[] { CacheProvider.CacheUri.CONTENT_POST }, this).register();
        // The check avoids registering twice when the view is recreated, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        loadFirstPageAndScrollToTop();
    }

    private void prepare(){
        playVoice = TaltevoApp.getPlayVoice();
        // Handler used by the adapter's post views. Requests go through this fragment's
        // executeRequest. Progress goes to the host activity only if it is a BaseFragmentActivity.
        // Launches that need a result are routed back through requestForResultListener.
        handler = new PostHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressShow() {
                if (getActivity() instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) getActivity()).showProgress();
                }
            }

            @Override
            public void progressHide() {
                if (getActivity() instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) getActivity()).hideProgress();
                }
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
                requestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }
        };
    }

    /**
     * Scrolls to the top and resets paging to the first page. It also sets the footer to Idle,
     * clearing states such as TheEnd or Error, because loadData only proceeds from Idle.
     */
    public void loadFirstPageAndScrollToTop(){
        ListViewUtils.smoothScrollListViewToTop(listView);
        loadingFooter.setState(LoadingFooter.State.Idle);
        pageAnchor = null;
        hasNext = true;
        loadData();
    }

    private void loadData(){
        // Any footer state other than Idle, such as Loading while a request is in flight or TheEnd
        // after the last page, ends the call without sending a request.
        if (loadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }

        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setPageAnchor(pageAnchor);
        cmd.setForumId(forumId);
        cmd.setVisibilityScope(VisibilityScope.ALL.getCode());
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        ListTopicsRequest request = new ListTopicsRequest(getActivity(), cmd);
        request.setId(REST_LOAD_POSTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Builds the same command loadData would send, without sending it, so the loader selects cache
     * rows whose api_key matches that request's key for the current state.
     */
    private String generateApiKey(){
        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setPageAnchor(pageAnchor);
        cmd.setForumId(forumId);
        cmd.setVisibilityScope(VisibilityScope.ALL.getCode());
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        ListTopicsRequest request = new ListTopicsRequest(getActivity(), cmd);
        return request.getApiKey();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The key text is inserted between quotes to form the filter, as in api_key = '<key>'.
        String selection = "api_key = '" + generateApiKey() + "'";
        return new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST, PostCache.PROJECTION, selection, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if(adapter != null){
            adapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if(adapter != null){
            adapter.changeCursor(null);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Restarts the query only for the post content Uri and skips it while the fragment is
        // finishing.
        if(uri == CacheProvider.CacheUri.CONTENT_POST) {
            if (!isFinishing()) {
                getLoaderManager().restartLoader(0, null, this);
            }
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REST_LOAD_POSTS:
                // Stores the paging values from the response for the next loadData. With no
                // further pages the footer becomes TheEnd, which both onScroll and loadData treat
                // as a stop.
                hasNext = ((ListTopicsRequest)request).isHasNext();
                pageAnchor = ((ListTopicsRequest)request).getNextAnchor();

                mSwipeRefreshLayout.setRefreshing(false);

                if(!hasNext){
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                }else{
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }

                // An empty response empties the list and then rechecks whether the list or the
                // empty view should show.
                if(((ListTopicsRequest)request).isEmpty()){
                    adapter.swapCursor(null);
                    emptyCheck();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Marks the footer Error and stops the pull-to-refresh spinner.
        loadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // While the list request runs, the footer shows Loading. Both QUIT and DONE return it to
        // Idle and stop the refresh spinner.
        switch (request.getId()){
            case REST_LOAD_POSTS:
                switch (state){
                    case RUNNING:
                        loadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    case QUIT:
                    case DONE:
                        loadingFooter.setState(LoadingFooter.State.Idle);
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (isUserOperation) {
            if(loadingFooter.getState() == LoadingFooter.State.Loading || loadingFooter.getState() == LoadingFooter.State.TheEnd)
                return;
            // Loads more once the last visible row reaches the end. totalItemCount includes header
            // and footer rows, so comparing it with their sum skips a list that holds only those,
            // and adapter.getCount() > 0 requires real posts. Example: 10 posts plus the footer
            // give a total of 11; with the first visible at 5 and 6 visible, 5 + 6 >= 11 starts a
            // load.
            if(firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0 &&
                    totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount() && adapter.getCount() > 0){
                loadData();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The new-topic item only appears when the AUTH access check passes.
        if (AccessController.verify(getActivity(), new Access[]{Access.AUTH})) {
            inflater.inflate(R.menu.menu_new_with_icon, menu);
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_new:
                // Builds the data for a new topic in this forum, created as a user post and
                // visible to the current community. It then opens it through the router as a
                // POST_NEW action.
                PostNewActionData actionData = new PostNewActionData();
                actionData.setForumId(forumId);
                actionData.setCreatorEntityTag(PostEntityTag.USER.getCode());
                actionData.setVisibleRegionType(VisibleRegionType.COMMUNITY.getCode());
                actionData.setVisibleRegionId(CommunityHelper.getCommunityId());
                actionData.setContentCategory(1001L);
                actionData.setEmbedAppId(0L);
                actionData.setDisplayName("新建话题");
                Router.open(getActivity(), Action2Router.action(ActionType.POST_NEW.getCode(), GsonHelper.toJson(actionData), actionData.getDisplayName()));
                break;
            default:
                handled = super.onOptionsItemMildSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener is cleared before it is called, so it fires only once, and the callback may
        // set a new one through requestForResult.
        if(requestForResultListener != null){
            RequestHandler.OnRequestForResultListener listener = requestForResultListener;
            requestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        // Stops voice playback when the fragment pauses; the player itself is only released in
        // onDestroy.
        if(playVoice != null){
            playVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the voice player, the cache observer, the adapter observer and the EventBus
        // registration that initData set up.
        if(playVoice != null){
            playVoice.quit();
            playVoice = null;
        }
        if(observer != null) {
            observer.unregister();
            observer = null;
        }
        if(adapter != null){
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs emptyCheck on every adapter data change, so cursor updates from the loader toggle the
     * empty view.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    /**
     * Shows either the list or the empty view based on the adapter's row count. It does nothing
     * while a load is running, so the empty view does not flash before a page arrives, and it
     * stops once the fragment is finishing.
     */
    private void emptyCheck(){
        if(isFinishing())
            return;

        if(loadingFooter.getState() == LoadingFooter.State.Loading)
            return;

        if(adapter.getCount() == 0){
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }else{
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

}
