/*
 * Shows a paged list of expired announcements for one community, with pull-to-refresh, load-more
 * on scroll and a reload whenever a NewPostEvent arrives. List rows come from a CursorLoader over
 * the bulletin cache, filtered by the api key of the current list request, and a ChangeNotifier
 * restarts that loader whenever the cache changes. The REST callbacks only update paging state
 * (pageAnchor, hasNext), the footer and the progress view. The loading footer's state is the gate
 * for new requests: loadData sends only while it is Idle. Empty and success states are
 * re-evaluated whenever the adapter's data changes and whenever a response comes back empty.
 */
package com.taltevo.android.forum.bulletin;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.bulletin.request.ListAnnouncementRequest;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.announcement.AnnouncementPublishStatus;
import com.taltevo.rest.announcement.ListAnnouncementCommand;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BulletinHistoryFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>
        , SwipeRefreshLayout.OnRefreshListener,AbsListView.OnScrollListener, ChangeNotifier.ContentListener, RestCallback {

    private static final String TAG = BulletinHistoryFragment.class.getName();

    private ListView listView;
    private LoadingFooter loadingFooter;
    private BulletinHistoryAdapter adapter;
    private Progress progress;
    /**
     * Next-page anchor from the last response; null asks for the first page and is restored by
     * every reset to the first page.
     */
    private Long pageAnchor = null;
    /**
     * Set by a touch scroll and cleared on idle, while a fling keeps the previous value, so
     * scrolls made by code (layout or scroll-to-top) never trigger load-more.
     */
    private boolean isUserOperation;
    /**
     * Copied from each response; false means the footer is moved to TheEnd and scrolling stops
     * requesting.
     */
    private boolean hasNext = true;
    private ChangeNotifier observer;
    private FrameLayout layoutContainer;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private long communityId;
    /**
     * Opens the detail screen for the tapped row, falling back to the current community when the
     * announcement has no community id.
     */
    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {

        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
            // The footer added without data yields null here, so a tap on it is ignored.
            Bulletin bulletin = (Bulletin) listView.getItemAtPosition(position);
            if (bulletin == null) {
                return;
            }
            BulletinDetailActivity.actionActivity(getActivity(),
                    bulletin.getAnnouncementDTO().getId(), bulletin.getAnnouncementDTO().getCommunityId() == null ? CommunityHelper
                            .getCommunityId() : bulletin.getAnnouncementDTO().getCommunityId());
        }
    };


    /**
     * Route entry: the bundle becomes the fragment arguments, and parseArgument reads communityId
     * from it (0 when absent).
     */
    @Router(longParams = {"communityId", "appId"}, stringParams = {"displayName"}, value = {"bulletin/history"})
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, BulletinHistoryFragment.class.getName(), bundle);
    }

    /**
     * Delivered on the main thread, so it can touch the list and footer directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent things){
        loadFirstPageAndScrollToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation so the title and communityId are set before any request is built.
        parseArgument();
        View view = inflater.inflate(R.layout.fragment_bulletin, container, false);
        listView = (ListView)view.findViewById(R.id.list_shots);
        listView.setOnScrollListener(this);
        layoutContainer = (FrameLayout) view.findViewById(R.id.layout_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        progress = new Progress(getContext(), new Progress.Callback() {
            @Override
            public void todoAfterEmpty() {

            }

            @Override
            public void todoAfterError() {

            }

            @Override
            public void todoAfterNetworkBlocked() {

            }
        });
        // The progress view covers the refresh layout and shows loading until emptyCheck switches
        // it to success or empty.
        progress.attach(layoutContainer, mSwipeRefreshLayout);
        progress.loading();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.adapter = new BulletinHistoryAdapter(getActivity(), listView);
        // Every data change in the adapter re-runs emptyCheck through this observer.
        adapter.registerDataSetObserver(dataSetObserver);
        loadingFooter = new LoadingFooter(getActivity());
        loadingFooter.setTheEndHint("已经到底了");
        loadingFooter.setLayoutMsgBackgroundColor(R.color.activity_bg);
        loadingFooter.showMsgLine(true);
        // The footer is added before setAdapter, so the list wraps the adapter with footer support
        // from the start.
        listView.addFooterView(loadingFooter.getView());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The loader's selection is fixed when it is created, using the api key of the request for
        // the current paging state.
        getLoaderManager().initLoader(0, null, this);
        // A recreated view would otherwise leave a second notifier registered on the cache URI.
        if (observer != null) {
            observer.unregister();
        }
        observer = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.BULLETIN_CACHE}, this).register();
        // Guarded because EventBus throws if the same subscriber registers twice, which could
        // happen if the view is created again for this fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadFirstPageAndScrollToTop();
    }

    private void parseArgument(){
        if (Utils.isNullString(mActionBarTitle)){
            setTitle("历史公告");
        } else {
            setTitle(mActionBarTitle);
        }
        communityId = getArguments().getLong("communityId");
    }

    /**
     * The footer is forced to Idle before loadData, since loadData sends nothing in Loading,
     * TheEnd or Error; this lets a refresh restart after an error or at the end.
     */
    private void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(listView);
        loadingFooter.setState(LoadingFooter.State.Idle);
        pageAnchor = null;
        hasNext = true;
        loadData();
    }

    private void loadData() {
        // Doubles as the in-flight guard: while Loading, a second scroll event sends no duplicate
        // request.
        if (loadingFooter.getState() == LoadingFooter.State.Idle) {
            ListAnnouncementRequest request = getRequest();
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    /**
     * Builds a request for ten expired announcements, starting after pageAnchor (or from the start
     * when it is null).
     */
    private ListAnnouncementRequest getRequest(){
        final ListAnnouncementCommand cmd = new ListAnnouncementCommand();
        cmd.setCommunityId(communityId);
        cmd.setPageAnchor(pageAnchor);
        cmd.setPageSize(10);
        cmd.setPublishStatus(AnnouncementPublishStatus.EXPIRED.getCode());
        return new ListAnnouncementRequest(getActivity(), cmd);
    }

    /**
     * Builds a throwaway request from the current fields only to read its api key for the cache
     * selection.
     */
    private String generateApiKey() {
        ListAnnouncementRequest request = getRequest();
        return request.getApiKey();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Drops the cache notifier, the adapter observer and the EventBus subscription so no callback
     * reaches a destroyed fragment.
     */
    @Override
    public void onDestroy() {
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

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    /**
     * Ignored once the fragment is detached; only the bulletin cache URI restarts the loader,
     * which re-queries and hands a new cursor to the adapter.
     */
    @Override
    public void onContentDirty(Uri uri) {
        if (isAdded()) {
            if (uri == CacheProvider.CacheUri.BULLETIN_CACHE) {
                getLoaderManager().restartLoader(0, null, this);
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The selection is built as a literal string with no selection args.
        String where = "api_key = '" + generateApiKey() + "'";
        ELog.d(TAG, "onCreateLoader, where = " + where);
        return new CursorLoader(getActivity(), CacheProvider.CacheUri.BULLETIN_CACHE, BulletinCache.PROJECTION, where, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (adapter != null) {
            adapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Releases the old cursor when the loader is reset.
        adapter.changeCursor(null);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mSwipeRefreshLayout.setRefreshing(false);

        // Paging state for the next loadData comes from the finished request.
        hasNext = ((ListAnnouncementRequest) request).hasNext();
        pageAnchor = ((ListAnnouncementRequest) request).getNextAnchor();
        // An empty page clears the list and updates the empty view right away.
        if (((ListAnnouncementRequest) request).isEmpty()) {
            adapter.swapCursor(null);
            emptyCheck();
        }
        // Idle lets the next scroll to the bottom fetch the following page; TheEnd makes onScroll
        // return early.
        if (hasNext) {
            loadingFooter.setState(LoadingFooter.State.Idle);
        } else {
            loadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Error blocks loadData until a refresh or new post resets the footer to Idle.
        loadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        progress.error();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING marks the footer as Loading, which blocks loadData and onScroll; QUIT and DONE
        // set it back to Idle and stop the refresh spinner.
        switch (state) {
            case RUNNING:
                loadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case QUIT:
            case DONE:
                loadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;

        }
    }

    /**
     * Requests the next page only for user scrolls that reach the last row.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if(!isUserOperation){
            return;
        }
        if ( loadingFooter.getState() == LoadingFooter.State.Loading ||
                loadingFooter.getState() == LoadingFooter.State.TheEnd){
            return;
        }
        // With 10 rows plus the footer, totalItemCount is 11; firstVisibleItem 5 and
        // visibleItemCount 6 give 11 >= 11, so the next page loads. An empty list has only the
        // footer, so 1 equals the header and footer count, and nothing loads.
        if ( firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                && adapter.getCount() > 0 ) {
            loadData();
        }
    }

    /**
     * Skipped while finishing or still loading, so the empty hint is not shown before a response
     * has arrived.
     */
    private void emptyCheck(){
        if (isFinishing()){
            return;
        }
        if (loadingFooter.getState() == LoadingFooter.State.Loading){
            return;
        }

        if (adapter.getCount() == 0) {
            progress.loadingSuccessButEmpty(-1, "暂无历史公告", null);
        } else {
            progress.loadingSuccess();
        }
    }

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

}
