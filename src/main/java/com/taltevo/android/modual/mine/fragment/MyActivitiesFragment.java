/*
 * Shows a paged list of activities, either the ones the current user posted or the ones they
 * marked as favourites, chosen by an action-type argument. loadData sends a list request for the
 * current page anchor. The rows themselves come from a CursorLoader over the activity cache,
 * filtered by the api key of an equivalent request, and a ChangeNotifier restarts that loader
 * whenever the cache URI reports changes. REST callbacks advance the page anchor and stop the
 * refresh spinner, while an adapter data observer switches the scene view between empty and
 * loaded. onViewCreated must build the views and listeners before it starts the loader and the
 * first request, because both use the adapter and scene view.
 */
package com.taltevo.android.modual.mine.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.activity.AddUserFavoriteRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.rest.user.ListActivityFavoriteRequest;
import com.taltevo.android.rest.user.ListPostedActivitiesRequest;
import com.taltevo.android.vendor.main.adapter.ActivityAdapter;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.ListPostedActivityByOwnerIdCommand;
import com.taltevo.rest.user.ListUserFavoriteActivityCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

/**
 * One object serves as loader callbacks, refresh and retry listener, cache-change listener,
 * adapter click listener and REST callback, so request ids are what tell the callbacks apart.
 */
public class MyActivitiesFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener, ChangeNotifier.ContentListener,
        ActivityAdapter.OnCancelFavClickListener, ActivityAdapter.OnFavClickListener, ActivityAdapter.OnItemLongClickListener, UiSceneView.OnUiSceneRetryListener, RestCallback {

    /**
     * parseArguments reads this argument key, and a missing value falls back to ACTION_TYPE_MINE.
     */
    public static final String KEY_ACTION_TYPE = "action_type";

    /**
     * Launches this fragment through FragmentLaunch without passing an action type.
     */
    public static void actionActivity(Context context) {
        FragmentLaunch.launch(context, MyActivitiesFragment.class);
    }

    /**
     * In favourite mode the long-click cancel menu is enabled and the favourite empty hint is
     * shown.
     */
    public static final int ACTION_TYPE_FAVORITE = 1;//我感兴趣的
    public static final int ACTION_TYPE_MINE = 2;

    private FrameLayout mRoot;
    private int mActionType = ACTION_TYPE_MINE;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView.OnScrollListener mOnRecyclerViewScrollListener;
    private RecyclerView mRecyclerView;
    private UiSceneView mUiSceneView;
    /**
     * Updated on every scroll and compared with the item count once scrolling stops, to detect
     * that the end of the list is reached.
     */
    private int lastVisibleItem;//滚动的引用
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Null asks for the first page; after a response it holds the server's next anchor, and null
     * then means there are no more pages.
     */
    private Long mPageAnchor;
    private ActivityAdapter mAdapter;
    private PostHandler handler;//取消收藏
    /**
     * The list ids route onRestComplete and onRestError; the two favourite-toggle ids make
     * onRestStateChanged ignore those requests.
     */
    private static final int REST_ID_MINE = 0x01;
    private static final int REST_ID_FAVORITE = 0x02;
    private static final int USE_FAV_REQUEST_ID = 0x3E9;
    private static final int CANCEL_FAV_REQUEST_ID = 0x3EA;

    /**
     * The scroll listener is built here, but it reads mAdapter and mLinearLayoutManager, which
     * exist only after initViews.
     */
    public MyActivitiesFragment() {
        mOnRecyclerViewScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loading more fires when scrolling stops on the last adapter position, e.g. with
                // 20 items and last visible position 19: 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    // A null anchor means either no page has arrived yet or the last page was
                    // reached, so no extra request is sent.
                    if (mPageAnchor != null) {
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = (FrameLayout) inflater.inflate(R.layout.fragment_my_activities, container, false);
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument must be parsed before initViews, which picks the empty message from it, and
        // before initListeners.
        parseArguments();
        prepare();
        initViews();
        initListeners();
        // Loader id 0 is the only loader here; onContentDirty restarts that same id.
        getLoaderManager().initLoader(0, null, this);
        // The first request is sent with a null anchor, so it fetches the first page.
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Stops cache notifications and adapter callbacks from reaching this fragment once its
        // views are gone.
        mChangeNotifier.unregister();
        mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        super.onDestroyView();
    }

    private void parseArguments() {
        mActionType = getArguments().getInt(KEY_ACTION_TYPE, ACTION_TYPE_MINE);
    }

    private void prepare() {
        // Only call, progressShow and progressHide do work here; the handler is used by the
        // long-press menu to cancel a favourite.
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
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };
    }

    private void initViews() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts with no cursor; onLoadFinished supplies the cached rows.
        mAdapter = new ActivityAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mAdapter);

        // The scene view wraps the swipe layout and shows LOADING until a REST callback or
        // emptyCheck changes the scene; a zero delay shows empty or failed states at once.
        mUiSceneView = new UiSceneView(getContext(), mSwipeRefreshLayout);
        mUiSceneView.setEmptyOrFailedShowDelayMillis(0l);
        mRoot.addView(mUiSceneView.getView());
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        // Any other action type keeps the scene view's default empty message.
        switch (mActionType) {
            case ACTION_TYPE_FAVORITE:
                mUiSceneView.setEmptyMsg(R.string.favorite_empty_hint);
                break;
            case ACTION_TYPE_MINE:
                mUiSceneView.setEmptyMsg(R.string.post_of_mine_empty_hint);
                break;
        }

    }

    private void initListeners() {
        mUiSceneView.setOnRetryListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(mOnRecyclerViewScrollListener);

        // The long-click cancel menu is offered only for favourites.
        if (mActionType == ACTION_TYPE_FAVORITE) {
            mAdapter.setOnItemLongClickListener(this);
        }

        // The notifier is kept in a field so onDestroyView can unregister it.
        mChangeNotifier = new ChangeNotifier(getActivity(),
                new Uri[]{CacheProvider.CacheUri.ACTIVITY},
                this)
                .register();

        // Every whole-data change of the adapter, such as a cursor swap, runs emptyCheck.
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver);


        mAdapter.setOnFavClickListener(this);
        mAdapter.setOnCancelFavClickListener(this);
    }

    /**
     * Builds the command from the current mPageAnchor, so a null anchor means the first page; the
     * request id chosen here decides which callback branch handles the result.
     */
    private void loadData() {
        switch (mActionType) {
            case ACTION_TYPE_FAVORITE: {
                ListActivityFavoriteRequest request = new ListActivityFavoriteRequest(getActivity(), getListUserFavoriteActivityCommand());
                request.setRestCallback(this);
                request.setId(REST_ID_FAVORITE);
                executeRequest(request.call());
            }

            break;
            case ACTION_TYPE_MINE: {
                ListPostedActivitiesRequest request = new ListPostedActivitiesRequest(getActivity(), getListPostedActivityByOwnerIdCommand());
                request.setRestCallback(this);
                request.setId(REST_ID_MINE);
                executeRequest(request.call());
            }

            break;

        }
    }

    @Override
    public void onUiSceneRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        // The anchor is cleared first so the refresh fetches the first page again.
        mPageAnchor = null;
        loadData();
    }

    private ListUserFavoriteActivityCommand getListUserFavoriteActivityCommand() {
        ListUserFavoriteActivityCommand command = new ListUserFavoriteActivityCommand();
        command.setPageAnchor(mPageAnchor);
        return command;
    }

    private ListPostedActivityByOwnerIdCommand getListPostedActivityByOwnerIdCommand() {
        ListPostedActivityByOwnerIdCommand command = new ListPostedActivityByOwnerIdCommand();
        // Posted activities are looked up by the owner uid stored in LocalPreferences.
        command.setOwnerUid(LocalPreferences.getUid(getActivity()));
        command.setPageAnchor(mPageAnchor);
        return command;
    }

    /**
     * Builds a request only to read its api key, which onCreateLoader uses to pick the matching
     * cache rows; for any other action type the key keeps its initial value.
     */
    private String generateApiKey() {
        String key = "";
        switch (mActionType) {
            case ACTION_TYPE_FAVORITE:
                key = new ListActivityFavoriteRequest(getActivity(), getListUserFavoriteActivityCommand()).getApiKey();
                break;
            case ACTION_TYPE_MINE:
                key = new ListPostedActivitiesRequest(getActivity(), getListPostedActivityByOwnerIdCommand()).getApiKey();
                break;
        }
        return key;
    }

    /**
     * Sent straight through RestRequestManager rather than executeRequest; the favourite-toggle id
     * makes onRestStateChanged ignore it.
     */
    private void userFavorite(Context context, ActivityDTO activityDTO) {
        AddUserFavoriteCommand cmd = new AddUserFavoriteCommand();
        cmd.setTargetId(activityDTO.getPostId());
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        AddUserFavoriteRequest request = new AddUserFavoriteRequest(context, cmd, activityDTO);
        request.setId(USE_FAV_REQUEST_ID);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Mirrors userFavorite, but sends the cancel command under CANCEL_FAV_REQUEST_ID.
     */
    private void cancelUserFavorite(Context context, ActivityDTO activityDTO) {
        CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
        cmd.setTargetId(activityDTO.getPostId());
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        CancelFavoriteRequest request = new CancelFavoriteRequest(context, cmd, activityDTO);
        request.setId(CANCEL_FAV_REQUEST_ID);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public void onItemLongClick(int position, ActivityDTO data) {
        showOperationMenu(data);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ELog.e(2, MyActivitiesFragment.class.getName(), "onRestComplete");
        mSwipeRefreshLayout.setRefreshing(false);

        switch (request.getId()) {
            case REST_ID_FAVORITE: {
                ListActivityFavoriteRequest req = (ListActivityFavoriteRequest) request;
                mPageAnchor = req.getNextPageAnchor();
                mAdapter.setStopLoadingMore(mPageAnchor == null);
            }
            return true;
            case REST_ID_MINE: {
                ListPostedActivitiesRequest req = (ListPostedActivitiesRequest) request;
                mPageAnchor = req.getNextPageAnchor();
                mAdapter.setStopLoadingMore(mPageAnchor == null);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mSwipeRefreshLayout.setRefreshing(false);
        switch (request.getId()) {
            case REST_ID_MINE:
                ListPostedActivityByOwnerIdCommand cmd = (ListPostedActivityByOwnerIdCommand) request.getCommand();
                if (null == cmd.getPageAnchor() && mAdapter.getItemCount() <= 1) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    return true;
                }
                break;
            case REST_ID_FAVORITE:
                ListUserFavoriteActivityCommand favoriteCmd = (ListUserFavoriteActivityCommand) request.getCommand();
                if (null == favoriteCmd.getPageAnchor() && mAdapter.getItemCount() <= 1) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Favourite toggles must not touch the spinner or the list scene.
        if (request.getId() == USE_FAV_REQUEST_ID
                || request.getId() == CANCEL_FAV_REQUEST_ID) {
            return;
        }

        switch (state) {
            case DONE:
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            // On QUIT the scene becomes failed if the adapter holds at most one item, and loaded
            // otherwise.
            case QUIT:
                if (mAdapter.getItemCount() <= 1) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    /**
     * A count of one or less counts as empty, e.g. after a cursor swap that yields no rows the
     * EMPTY scene is shown.
     */
    private synchronized void emptyCheck() {
        ELog.e(2, MyActivitiesFragment.class.getName(), "item count : " + mAdapter.getItemCount());
        if (mAdapter.getItemCount() <= 1) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }
    }

    /**
     * Does nothing for a null item; the dialog has a single entry, so only index 0 is handled, and
     * that passes the item to the handler's cancelFavorite.
     */
    private void showOperationMenu(final ActivityDTO activityDTO) {
        if (activityDTO != null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_more)
                    .setItems(new String[]{
                            //取消收藏
                            getString(R.string.menu_cancel_favorite)
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0: // 取消收藏
                                    handler.cancelFavorite(activityDTO);
                                    break;
                            }
                        }
                    }).create().show();
        }
    }

    /**
     * Only onChanged is overridden, so range-specific adapter notifications do not run emptyCheck.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            ELog.e(2, MyActivitiesFragment.class.getName(), "adapter data observer");
            emptyCheck();
        }
    };

    private ChangeNotifier mChangeNotifier;

    @Override
    public void onContentDirty(Uri uri) {
        // Compares by reference with the constant URI and restarts loader 0 so the cursor is
        // queried again.
        if (uri == CacheProvider.CacheUri.ACTIVITY) {
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // Selects cache rows whose api_key column equals the key of the current list request; the
        // key is placed inside single quotes.
        String select = "api_key" + " = '" + generateApiKey() + "'";
        return new CursorLoader(getActivity(),
                CacheProvider.CacheUri.ACTIVITY,
                ActivityCache.PROJECTION, select, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The loaded cursor replaces the adapter's cursor; the observer then runs emptyCheck on
        // the new count.
        mAdapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Drops the cursor so the adapter stops reading it once the loader resets.
        mAdapter.swapCursor(null);
    }

    @Override
    public void onCancelFavClickListener(int position, ActivityDTO activityDTO) {
        cancelUserFavorite(getActivity(), activityDTO);
    }

    @Override
    public void onFavClickListener(int position, ActivityDTO activityDTO) {
        userFavorite(getActivity(), activityDTO);
    }
}
