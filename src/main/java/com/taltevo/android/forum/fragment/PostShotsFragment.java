/*
 * Lists either the current user's own posts or their favorite posts, chosen by the action type in
 * the fragment arguments. Rows come from a CursorLoader over the post cache, filtered by the api
 * key of the matching list request. A ChangeNotifier on that cache restarts the loader whenever
 * the cache changes. The REST requests sent by loadData page through the server, and their
 * callbacks update mPageAnchor and the LoadingFooter, whose state gates loadData so that one
 * request runs at a time. A DataSetObserver on the adapter runs emptyCheck to switch between the
 * list and the empty scene, and both pull-to-refresh and NewPostEvent reload the first page.
 */
package com.taltevo.android.forum.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.ListPostedTopicsRequest;
import com.taltevo.android.rest.user.ListTopicFavoriteRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.ListPostResponse;
import com.taltevo.rest.user.ListPostedTopicByOwnerIdCommand;
import com.taltevo.rest.user.ListPostedTopicsRestResponse;
import com.taltevo.rest.user.ListTopicFavoriteRestResponse;
import com.taltevo.rest.user.ListUserFavoriteTopicCommand;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostShotsFragment extends BaseFragment implements
        LoaderManager.LoaderCallbacks<Cursor>,
        SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener,
        AdapterView.OnItemLongClickListener,
        ChangeNotifier.ContentListener,
        RestCallback {

    /**
     * Argument key and values for the list to show; parseArgument reads it with Bundle's default
     * of 0, which loads and queries nothing.
     */
    public static final String KEY_ACTION_TYPE = "action_type";
    public static final int ACTION_TYPE_FAVORITE = 1;
    public static final int ACTIOIN_TYPE_MINE = 2;

    /**
     * Ids set on each request so that onRestComplete knows which response type to cast to.
     */
    private static final int REST_ID_MINE = 1;
    private static final int REST_ID_FAVORITE = 2;

    private ViewGroup mRoot;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView listView;
    private LoadingFooter loadingFooter;
    private PlayVoice playVoice;
    private PostAdapter adapter;
    private PostHandler handler;
    private ChangeNotifier observer;
    /**
     * True only while the user is dragging the list; see onScrollStateChanged.
     */
    private boolean isUserOperation;
    private UiSceneView mUiSceneView;
    /**
     * Listener saved by the handler's requestForResult and handed the next onActivityResult.
     */
    private RequestHandler.OnRequestForResultListener requestForResultListener;

    /**
     * Category ids excluded from both list requests; static, so shared by every instance, and
     * filled once by the static block.
     */
    private static List<Long> mExcludeCategories = new ArrayList<Long>();

    static {
        mExcludeCategories.add(1010L);
    }

    private int actionType = ACTIOIN_TYPE_MINE;
    /**
     * Anchor of the next server page, where null requests the first page; set by
     * loadFirstPageAndScrollToTop and by each successful response.
     */
    private Long mPageAnchor;

    /**
     * Opens the detail of the tapped post; the cast assumes the adapter's items are Post objects.
     */
    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            Post post = (Post) listView.getItemAtPosition(position);
            if (post != null) {
                ForumHelper.gotoDetail(getActivity(), post.getPostDTO());
            }
        }
    };

    /**
     * Stores the action type in the arguments, where parseArgument reads it in onCreateView.
     */
    public static PostShotsFragment newInstance(int actionType) {
        Bundle args = new Bundle();
        args.putInt(KEY_ACTION_TYPE, actionType);
        PostShotsFragment fragment = new PostShotsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread because it touches the list and the footer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_shots, container, false);
        // actionType must be known before onViewCreated, since initViews starts the loader and
        // onCreateLoader switches on it.
        parseArgument();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: prepare creates the PostHandler that the adapter in initViews needs, and
        // initViews creates the list and footer that loadFirstPageAndScrollToTop uses.
        prepare();
        initViews();
        initListeners();
        loadFirstPageAndScrollToTop();
    }

    private void initViews(){
        mRoot = (ViewGroup) findViewById(R.id.root);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        listView = (ListView) findViewById(R.id.list_shots);
        adapter = new PostAdapter(getActivity(), handler, listView);
        loadingFooter = new LoadingFooter(getActivity());
        // The footer goes in before setAdapter and counts as one footer view in the onScroll
        // paging check.
        listView.addFooterView(loadingFooter.getView());
        // Every adapter change, such as a swapped cursor, runs emptyCheck.
        adapter.registerDataSetObserver(dataSetObserver);
        listView.setAdapter(adapter);
        // Loader 0 queries the post cache; onLoadFinished puts the result into the adapter.
        getLoaderManager().initLoader(0, null, this);
        // An earlier notifier is unregistered so that a repeated initViews does not leave two
        // listeners on the cache URI.
        if (observer != null) {
            observer.unregister();
        }
        observer = new ChangeNotifier(getActivity(), new Uri[]{ CacheProvider.CacheUri.CONTENT_POST }, this).register();
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mUiSceneView = new UiSceneView(getContext(), mSwipeRefreshLayout);
        // A delay of 0 shows the empty or failed scene at once; the scene starts as LOADING until
        // data or a response arrives.
        mUiSceneView.setEmptyOrFailedShowDelayMillis(0);
        mRoot.addView(mUiSceneView.getView());
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        // Only the two known action types get an empty-state message.
        switch (actionType) {
            case ACTION_TYPE_FAVORITE:
                mUiSceneView.setEmptyMsg(R.string.favorite_empty_hint);
                break;
            case ACTIOIN_TYPE_MINE:
                mUiSceneView.setEmptyMsg(R.string.post_of_mine_empty_hint);
                break;
        }

        initListeners();
    }

    private void initListeners(){
        mSwipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        listView.setOnItemLongClickListener(this);
        listView.setOnScrollListener(this);
    }

    private void parseArgument() {
        actionType = getArguments().getInt(KEY_ACTION_TYPE);
    }

    private void prepare(){
        playVoice = TaltevoApp.getPlayVoice();
        // Connects the adapter's row actions to this fragment: requests run through
        // executeRequest, progress through showProgress and hideProgress, and activity results
        // through requestForResultListener. Completion and error callbacks do nothing here, and
        // cancel is a no-op.
        handler = new PostHandler(getActivity()) {

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                ;
            }

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String message) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener , Intent intent, int requestCode) {
                // Only one pending listener is kept; a second call before the result replaces the
                // first.
                requestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }
        };
    }
    public void loadFirstPageAndScrollToTop() {
        // Resetting the anchor and forcing the footer to Idle lets loadData run even after TheEnd
        // or Error, and the request then asks for page one.
        ListViewUtils.smoothScrollListViewToTop(listView);
        mPageAnchor = null;
        loadingFooter.setState(LoadingFooter.State.Idle);
        loadData();
    }
    private void loadData() {
        // Loading, TheEnd and Error all block the request; only Idle lets it through.
        if (loadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }
        // An action type other than the two known ones sends nothing.
        switch (actionType) {
            case ACTIOIN_TYPE_MINE:
                ListPostedTopicsRequest listPostedTopicsRequest = new ListPostedTopicsRequest(getActivity(), getListPostedTopicByOwnerIdCommand());
                listPostedTopicsRequest.setRestCallback(this);
                listPostedTopicsRequest.setId(REST_ID_MINE);
                executeRequest(listPostedTopicsRequest.call());
                break;
            case ACTION_TYPE_FAVORITE:
                ListTopicFavoriteRequest listTopicFavoriteRequest = new ListTopicFavoriteRequest(getActivity(), getListUserFavoriteTopicCommand());
                listTopicFavoriteRequest.setRestCallback(this);
                listTopicFavoriteRequest.setId(REST_ID_FAVORITE);
                executeRequest(listTopicFavoriteRequest.call());
        }
    }

    private String generateApiKey(int actionType) {
        // Builds a request only to read its api key, so the key comes from the same command
        // loadData would send at this moment; an unknown type gives a single space.
        String apiKey = " ";
        switch (actionType) {
            case ACTIOIN_TYPE_MINE:
                apiKey = new ListPostedTopicsRequest(getActivity(), getListPostedTopicByOwnerIdCommand()).getApiKey();
                break;
            case ACTION_TYPE_FAVORITE:
                apiKey = new ListTopicFavoriteRequest(getActivity(), getListUserFavoriteTopicCommand()).getApiKey();
                break;
        }
        return apiKey;
    }

    private ListUserFavoriteTopicCommand getListUserFavoriteTopicCommand() {
        ListUserFavoriteTopicCommand command = new ListUserFavoriteTopicCommand();
        command.setCommunityId(CommunityHelper.getCommunityId());
        // Both commands carry the community id, the excluded categories and the current anchor, so
        // they are rebuilt on each call to pick up a changed mPageAnchor.
        command.setExcludeCategories(mExcludeCategories);
        command.setPageAnchor(mPageAnchor);
        return command;
    }

    // 2. 我发表过的话题 ListPostedTopicByOwnerIdCommand
    private ListPostedTopicByOwnerIdCommand getListPostedTopicByOwnerIdCommand() {
        // The owner is the user id stored in local preferences.
        ListPostedTopicByOwnerIdCommand command = new ListPostedTopicByOwnerIdCommand();
        command.setOwnerUid(LocalPreferences.getUid(getActivity()));
        command.setCommunityId(CommunityHelper.getCommunityId());
        command.setExcludeCategories(mExcludeCategories);
        command.setPageAnchor(mPageAnchor);
        return command;
    }

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Paging only follows a user drag, not scrolls caused by layout or data changes.
        if (!isUserOperation) {
            return;
        }

        if (loadingFooter.getState() == LoadingFooter.State.Loading || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // For example, with 12 rows plus the footer, firstVisibleItem 7 and visibleItemCount 6
        // give 13 >= 13, so the next page loads; when only the footer is present, totalItemCount
        // equals the header and footer count and nothing loads.
        if ((firstVisibleItem + visibleItemCount >= totalItemCount)
                && totalItemCount != 0 && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                && adapter.getCount() > 0) {
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader cl = null;
        switch (actionType) {
            case ACTIOIN_TYPE_MINE:
            case ACTION_TYPE_FAVORITE:
                // The filter keeps only cached posts stored under the api key of the list being
                // shown.
                String exp = "api_key = '" + generateApiKey(actionType) + "'";
                cl = new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST, PostCache.PROJECTION, exp, null, null);
                break;
        }
        // Returns null for any other action type.
        return cl;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (adapter != null) {
            adapter.changeCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (adapter != null) {
            // Drops the cursor the loader is about to release.
            adapter.changeCursor(null);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Only changes to the post cache matter; restartLoader runs onCreateLoader again, so the
        // filter is rebuilt with the api key for the current mPageAnchor.
        if (uri == CacheProvider.CacheUri.CONTENT_POST) {
            // Skips reloading while the host is finishing.
            if (isFinishing()) {
                return;
            }
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // TheEnd is set first so that a response with an unexpected id leaves paging stopped; each
        // known id then overrides it from the next-page anchor.
        loadingFooter.setState(LoadingFooter.State.TheEnd);
        mSwipeRefreshLayout.setRefreshing(false);
        switch (request.getId()) {
            case REST_ID_FAVORITE:
                mPageAnchor = ((ListTopicFavoriteRestResponse)response).getResponse().getNextPageAnchor();

                if (mPageAnchor == null) {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }
                // Only an empty result re-runs emptyCheck here; other changes reach it through the
                // adapter's DataSetObserver.
                if(((ListTopicFavoriteRequest)request).isEmpty()) {
                    emptyCheck();
                }
                break;
            case REST_ID_MINE:
                ListPostResponse listPostResponse = ((ListPostedTopicsRestResponse) response).getResponse();
                // If the response body is null, mPageAnchor keeps its previous value, and the
                // footer state below follows that value.
                if (listPostResponse != null) {
                    mPageAnchor = listPostResponse.getNextPageAnchor();
                }

                if (mPageAnchor == null) {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }
                if(((ListPostedTopicsRequest)request).isEmpty()) {
                    emptyCheck();
                }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Error blocks loadData until the footer returns to Idle, as loadFirstPageAndScrollToTop
        // or a DONE or QUIT state change does.
        loadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case RUNNING:
                // Loading both shows progress in the footer and blocks further loadData calls.
                loadingFooter.setState(LoadingFooter.State.Loading);
                break;
            // DONE and QUIT put the footer back to Idle and stop the refresh spinner.
            case DONE:
            case QUIT:
                loadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // A long press offers the menu only for favorites and consumes the event; own posts fall
        // through to normal handling.
        switch (actionType) {
            case ACTIOIN_TYPE_MINE:
                return false;
            case ACTION_TYPE_FAVORITE:
                Post post = (Post) listView.getItemAtPosition(i);
                showOperationMenu(post);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The field is cleared before the call, so a listener that starts another request for
        // result keeps its new listener instead of having it wiped afterwards; with no pending
        // listener, the result goes to the base class.
        if (requestForResultListener != null) {
            //Do not use 'requestForResultListener.onActivityResult(requestCode, resultCode, data);' twice.
            RequestHandler.OnRequestForResultListener listener = requestForResultListener;
            requestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        // Stops any voice playback when the fragment leaves the foreground.
        if (playVoice != null) {
            playVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the player, the cache notifier, the adapter observer and the EventBus
        // subscription set up in prepare and initViews.
        if (playVoice != null) {
            playVoice.quit();
            playVoice = null;
        }
        if (observer != null) {
            observer.unregister();
            observer = null;
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Re-checks the empty state on every adapter change; invalidation gets no extra handling.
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

    private void showOperationMenu(final Post post) {
        // A long press on a row that yields no Post, such as the footer, shows no menu.
        if (post == null) {
            return;
        }
        new AlertDialog.Builder(getActivity()).setTitle(R.string.dialog_more)
                .setItems(new String[]{getString(R.string.menu_cancel_favorite)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Index 0 is the only entry, and the PostHandler acts on it.
                                switch (which) {
                                    case 0: // 删除收藏.
                                        handler.cancelFavorite(post);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).create().show();
    }

    /**
     * 空界面监测
     */
    private void emptyCheck() {
        // Does nothing while the host is finishing or a request is loading, so a list that is
        // empty mid-request is not yet shown as empty.
        if (isFinishing()) {
            return;
        }
        if (loadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }
        // With no rows, the list is hidden, the cursor is released and the empty scene is shown;
        // otherwise the list and the success scene are shown.
        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            adapter.changeCursor(null);
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        } else {//Show the list content.
            listView.setVisibility(View.VISIBLE);
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }
    }
}
