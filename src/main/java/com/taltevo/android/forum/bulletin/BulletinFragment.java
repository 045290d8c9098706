/*
 * Shows a community's published announcements as a paged, pull-to-refresh list. Each page is
 * fetched by a ListAnnouncementRequest. The rows on screen come from a CursorLoader over the
 * bulletin cache URI, filtered by that request's api key, and the loader restarts whenever
 * ChangeNotifier reports that URI dirty. The request callbacks move pageAnchor, hasNext and the
 * footer state, and the footer state in turn gates every fetch. Adapter changes run emptyCheck,
 * which switches the Progress overlay between the list and the empty hint.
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
import com.taltevo.android.router.Route;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.announcement.AnnouncementPublishStatus;
import com.taltevo.rest.announcement.ListAnnouncementCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公告列表
 *
 */
public class BulletinFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, ChangeNotifier.ContentListener, RestCallback {

    private static final String TAG = BulletinFragment.class.getName();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView listView;
    /**
     * Watches the bulletin cache URI; it is created in onViewCreated and released in onDestroy.
     */
    private ChangeNotifier observer;

    private BulletinAdapter adapter;
    private LoadingFooter loadingFooter;

    private long communityId;

    /**
     * Anchor sent with the next page request. Null asks for the first page, and each completed
     * response replaces it with the request's next anchor.
     */
    private Long pageAnchor = null;
    /**
     * True from the start of a touch scroll until the list goes idle, so onScroll pages only on
     * user drags and not on programmatic moves such as the smooth scroll to the top.
     */
    private boolean isUserOperation;
    private boolean hasNext = true;
    private Progress progress;
    private FrameLayout layoutContainer;

    public BulletinFragment() {
        super();
    }

    /**
     * The annotation binds the "bulletin/index" route, with communityId and appId as long params
     * and displayName as a string param; actionActivity passes the args to FragmentLaunch together
     * with this class name.
     */
    @Router(value = {"bulletin/index"}, longParams = {"communityId", "appId"}, stringParams = {"displayName"})
    public static void actionActivity(Context context, Bundle args) {
        FragmentLaunch.launch(context, BulletinFragment.class.getName(), args);
    }

    /**
     * Delivered on the main thread because it touches views; any new post restarts paging from the
     * first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs before inflation so the title and communityId are set before any request is built.
        parseArgument();

        View contentView = inflater.inflate(R.layout.fragment_bulletin, container, false);

        listView = (ListView) contentView.findViewById(R.id.list_shots);
        listView.setOnScrollListener(this);

        layoutContainer = (FrameLayout) contentView.findViewById(R.id.layout_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        // The overlay is attached over the swipe layout and starts in the loading state;
        // emptyCheck and onRestError later replace it. All three callbacks do nothing.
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
        progress.attach(layoutContainer, mSwipeRefreshLayout);
        progress.loading();

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registering before the first cursor arrives means every data change runs emptyCheck.
        adapter = new BulletinAdapter(getActivity(), listView);
        adapter.registerDataSetObserver(dataSetObserver);

        loadingFooter = new LoadingFooter(getActivity());
        loadingFooter.setTheEndHint("已经到底了");
        loadingFooter.setLayoutMsgBackgroundColor(R.color.activity_bg);
        loadingFooter.showMsgLine(true);

        // The footer shows the Loading, TheEnd or Error state and counts in the ListView's item
        // total, which onScroll has to discount.
        listView.addFooterView(loadingFooter.getView());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this.mOnMildItemClickListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Loader id 0 is the only loader here; onContentDirty restarts the same id.
        getLoaderManager().initLoader(0, null, this);
        // Drops an observer left from an earlier view of this fragment so cache changes are not
        // delivered twice.
        if (observer != null) {
            observer.unregister();
        }
        observer = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.BULLETIN_CACHE}, this).register();
        // EventBus throws if the same subscriber registers twice, and onViewCreated runs again
        // whenever the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // First fetch; meanwhile the loader shows whatever rows the cache holds for this request's
        // api key.
        loadFirstPageAndScrollToTop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first leaves only this fragment's history entry in the menu.
        menu.clear();
        inflater.inflate(R.menu.menu_bulletin_history, menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.history_btn:
                // Opens the history screen for the same community.
                com.taltevo.android.router.Router.open(new Route.Builder(getContext()).path("zl://bulletin/history").withParam("communityId", communityId).build());
                handled = true;
                break;
        }
        if (!handled) {
            handled = super.onOptionsItemMildSelected(item);
        }
        return handled;
    }

    private void parseArgument() {
        // A non-empty mActionBarTitle wins over the default community bulletin title.
        if (Utils.isNullString(this.mActionBarTitle)) {
            setTitle(R.string.community_bulletin);
        }else {
            setTitle(this.mActionBarTitle);
        }
        // Bundle.getLong returns 0 when the key is absent, so a missing id requests community 0.
        this.communityId = getArguments().getLong("communityId");
    }

    /**
     * Shared by the first load, pull-to-refresh and new post events.
     */
    private void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(listView);
        // Forcing Idle lets loadData's guard pass even when the footer still shows TheEnd or Error
        // from an earlier page.
        loadingFooter.setState(LoadingFooter.State.Idle);
        pageAnchor = null;
        hasNext = true;
        loadData();
    }

    private void loadData() {

        // The footer state is the only guard against overlapping fetches: Loading (set when the
        // request starts running), TheEnd and Error all block a new request.
        if (loadingFooter.getState() == LoadingFooter.State.Idle) {
            ListAnnouncementRequest request = this.getRequest();
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    private ListAnnouncementRequest getRequest() {
        ListAnnouncementCommand cmd = new ListAnnouncementCommand();
        cmd.setCommunityId(communityId);
        cmd.setPageAnchor(pageAnchor);
        // Each page holds up to eight announcements.
        cmd.setPageSize(8);
        //只查已发布的公告
        cmd.setPublishStatus(AnnouncementPublishStatus.PUBLISHED.getCode());
        return new ListAnnouncementRequest(getActivity(), cmd);
    }

    /**
     * Builds a throwaway request from the current communityId and pageAnchor only to read its api
     * key, which onCreateLoader uses as the cache filter.
     */
    private String generateApiKey() {
        return getRequest().getApiKey();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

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
        this.loadFirstPageAndScrollToTop();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Restarts only while attached, since getLoaderManager needs a host.
        if (this.isAdded() && uri == CacheProvider.CacheUri.BULLETIN_CACHE) {
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects only the cached rows stored under this request's api key.
        String where = "api_key = '" + generateApiKey() + "'";
        ELog.d(TAG, "onCreateLoader, where = " + where);
        return new CursorLoader(getActivity(), CacheProvider.CacheUri.BULLETIN_CACHE, BulletinCache.PROJECTION, where, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (adapter != null) {
            // changeCursor closes the previous cursor, as CursorAdapter does.
            adapter.changeCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The loader is about to close its cursor, so the adapter lets go of it.
        adapter.changeCursor(null);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The next anchor and hasNext from the finished request feed the next loadData call
        // triggered by onScroll.
        hasNext = ((ListAnnouncementRequest) request).hasNext();
        pageAnchor = ((ListAnnouncementRequest) request).getNextAnchor();
        //返回空列表时清空列表并显示空状态
        if (((ListAnnouncementRequest) request).isEmpty()) {
            // swapCursor(null) reports invalidation rather than a change, so the data set observer
            // does not fire and emptyCheck has to be called directly.
            adapter.swapCursor(null);
            emptyCheck();
        }

        if (hasNext) {
            loadingFooter.setState(LoadingFooter.State.Idle);
        } else {
            // TheEnd blocks both onScroll and loadData until a refresh resets the footer.
            loadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // The Error footer also blocks loadData until a refresh sets it back to Idle.
        loadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        progress.error();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING maps to the Loading footer, which blocks loadData and onScroll; DONE and QUIT
        // return it to Idle. Other states leave it unchanged.
        switch (state) {
            case RUNNING:
                loadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case DONE:
            case QUIT:
                loadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fling is not handled, so the flag keeps its touch value until the list settles.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                isUserOperation = false;
                break;
            }
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
                isUserOperation = true;
                break;
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation) {
            return;
        }
        if (loadingFooter.getState() == LoadingFooter.State.Loading ||
                loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }
        // Fires at the bottom, with a list holding more than its header and footer views and an
        // adapter with rows. Example: eight rows plus one footer give a total of 9; with first 3
        // and 6 visible, 3 + 6 >= 9 triggers the next page.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount() && adapter.getCount() > 0) {
            loadData();
        }
    }

    /**
     * Runs emptyCheck whenever the adapter reports changed data, for example after each new cursor
     * from the loader.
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

    private void emptyCheck() {
        // Nothing is updated once isFinishing reports true.
        if (isFinishing()) {
            return;
        }
        // While a request runs, the empty or loaded verdict is left to a later call.
        if (loadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }
        if (adapter.getCount() == 0) {
            progress.loadingSuccessButEmpty(-1, "暂无公告", null);
        } else {
            progress.loadingSuccess();
        }
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItemAtPosition counts header and footer views; the footer was added without data,
            // so tapping it yields null and nothing opens.
            Bulletin item = (Bulletin) listView.getItemAtPosition(position);
            if (item == null) {
                return;
            }
            // Uses the current community when the announcement carries no community id.
            BulletinDetailActivity.actionActivity(BulletinFragment.this.getActivity(), item.getAnnouncementDTO().getId(),
                    item.getAnnouncementDTO().getCommunityId() == null ? CommunityHelper.getCommunityId() : item.getAnnouncementDTO().getCommunityId());
        }
    };
}
