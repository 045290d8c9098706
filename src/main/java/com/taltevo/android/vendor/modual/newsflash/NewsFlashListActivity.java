/*
 * Shows a paged list of news for one category, with a local content-provider cache as the list's
 * only data source. A CursorLoader reads the cache rows that match this list's api key and tag;
 * network requests made through NewsHandler.listNews get the same tag, and a ChangeNotifier
 * restarts the loader whenever the cache URI changes, which swaps the adapter's cursor. Paging
 * state (anchor, hasNext) comes from each completed request, and the footer state gates every new
 * request. onCreate has to parse the intent extras before it sets up the views and data, because
 * the category id feeds both the cache query and the requests.
 */
package com.taltevo.android.vendor.modual.newsflash;

import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.vendor.modual.newsfeed.NewsHandler;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;

@Router(value = {"park-service/newsflash", "news-feed/index"}, longParams = "categoryId", stringParams = "displayName")
public class NewsFlashListActivity extends BaseFragmentActivity implements LoaderManager.LoaderCallbacks<Cursor>,
        SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener,
ChangeNotifier.ContentListener {
    private static final String TAG = NewsFlashListActivity.class.getSimpleName();

    private static final String KEY_NEWS_LIST_TITLE = "displayName";
    private static final String KEY_NEWS_CATEGORY_ID = "categoryId";

    private NewsHandler mNewsHandler;
    private UiSceneView mUiSceneView;
    private FrameLayout mTopLayout;
    private ListView mListView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LoadingFooter mLoadingFooter;
    private NewsFlashAdapter mAdapter;
    private RequestHandler.OnRequestForResultListener mRequestForResultListener;
    // Null asks for the first page; otherwise it holds the anchor returned by the last completed
    // request.
    private Long mPageAnchor = null;
    private boolean mHasNext = true;
    // True only while the user drags the list, so scroll callbacks from layout changes or the
    // smooth scroll to top don't load more pages.
    private boolean mIsUserOperation = false;
    // The number of news items asked for in each request.
    private static final int PAGE_COUNT = 8;
    private ChangeNotifier mObserver;
    // Used both in the loader's selection and as the tag passed to listNews, so both refer to the
    // same cached rows.
    private String mCacheTag = Widget.NEWS_FLASH.getCode();
    private long mCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        parseArguments();
        initViews();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != mRequestForResultListener) {
            // The listener is cleared before it is called, so it fires once, and a listener that
            // starts another request can set a new one.
            RequestHandler.OnRequestForResultListener listener = mRequestForResultListener;
            mRequestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered so cache changes no longer restart the loader after the activity is gone.
        if(null != mObserver) {
            mObserver.unregister();
            mObserver = null;
        }

        if(mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        super.onDestroy();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Limits the query to rows stored under this list's api key and cache tag, so another
        // list's cached news is not shown.
        String selection = "api_key = '" + apiKey() + "' AND tag = '" + mCacheTag + "'";
        return new CursorLoader(this, CacheProvider.CacheUri.CONTENT_NEWS_CACHE,
                NewsCache.PROJECTION, selection, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if(mAdapter != null) {
            // changeCursor closes the previous cursor, so each new query result replaces the old
            // one.
            mAdapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if(mAdapter != null) {
            mAdapter.changeCursor(null);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Restarting loader 0 runs the query again and delivers the fresh cursor through
        // onLoadFinished; this is skipped while finishing.
        if(uri == CacheProvider.CacheUri.CONTENT_NEWS_CACHE && !isFinishing()) {
            getSupportLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public void onRefresh() {
        if (null != mLoadingFooter) {
            loadFirstPageAndScrollToTop();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!mIsUserOperation) {
            return;
        }

        // Returns if a request is running or the last page is reached, the last item isn't visible
        // yet, the list holds only the header and footer views, or the adapter has no rows. For
        // example, with first 5, visible 4 and total 9, 5 + 4 is not less than 9, so the next page
        // loads.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd
                || firstVisibleItem + visibleItemCount < totalItemCount
                || totalItemCount == 0
                || totalItemCount == mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                || mAdapter.getCount() <= 0) {
            return;
        }

        loadData();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A fling keeps the value set by the touch that started it, so a fling that reaches the
        // end still loads; only IDLE clears it.
        switch(scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                mIsUserOperation = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                mIsUserOperation = false;
                break;
        }
    }

    private void parseArguments() {
        String title = getIntent().getStringExtra(KEY_NEWS_LIST_TITLE);
        // Defaults to 0 when the extra is missing.
        mCategoryId = getIntent().getLongExtra(KEY_NEWS_CATEGORY_ID, 0L);

        // Falls back to the generic news title when no display name was passed.
        setTitle(Utils.isNullString(title) ? getString(R.string.news_feed) : title);
    }

    private void initViews() {
        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mListView = (ListView) findViewById(R.id.list_shots);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //UiSceneView
        mUiSceneView = new UiSceneView(this, mSwipeRefreshLayout);
        mTopLayout.addView(mUiSceneView.getView());
        //设置初始化状态
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }

    private void initData() {
        //Network prepare
        prepare();

        //CursorAdapter 用于缓存
        mAdapter = new NewsFlashAdapter(this, mListView);
        // Registered before the adapter is attached, so the first cursor change already runs
        // emptyCheck.
        mAdapter.registerDataSetObserver(mDataSetObserver);

        mLoadingFooter = new LoadingFooter(this);
        // Added before setAdapter, which older ListView versions require, and marked not
        // selectable, so it takes no item clicks.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mListView.setOnScrollListener(this);

        //query local cache
        getSupportLoaderManager().initLoader(0, null, this);
        // Its callback is onContentDirty, which restarts the loader started just above with the
        // same id 0.
        mObserver = new ChangeNotifier(this, new Uri[]{CacheProvider.CacheUri.CONTENT_NEWS_CACHE}, this).register();

        // Runs last, once the footer, adapter and loader exist, because loadData reads the footer
        // state.
        loadFirstPageAndScrollToTop();
    }

    private void prepare() {
        mNewsHandler = new NewsHandler(this) {
            @Override
            public void call(Request task) {
                NewsFlashListActivity.this.executeRequest(task);
            }

            @Override
            public void cancel(Request task) {
                task.cancel();
            }

            @Override
            public void progressShow() {
                NewsFlashListActivity.this.showProgress();
            }

            @Override
            public void progressHide() {
                NewsFlashListActivity.this.hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Ends the pull-to-refresh indicator whatever the request type.
                mSwipeRefreshLayout.setRefreshing(false);
                switch (request.getId()) {
                    // The code treats a request with this id as a ListNewsBySceneRequest and keeps
                    // its paging data for the next loadData.
                    case 6:
                        mHasNext = ((ListNewsBySceneRequest) request).isHasNext();
                        mPageAnchor = ((ListNewsBySceneRequest) request).getNextAnchor();
                        if(!mHasNext) {
                            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                        } else {
                            mLoadingFooter.setState(LoadingFooter.State.Idle);
                        }

                        // Clearing the cursor only invalidates the adapter, and the data set
                        // observer ignores onInvalidated, so emptyCheck is called here directly.
                        if(((ListNewsBySceneRequest) request).isEmpty()) {
                            mAdapter.changeCursor(null);
                            emptyCheck();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Error stops loadData, which runs only in Idle, until a QUIT or a refresh sets
                // Idle again.
                mLoadingFooter.setState(LoadingFooter.State.Error);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
                switch (restState) {
                    case RUNNING:
                        // Setting Loading here makes loadData and onScroll ignore further requests
                        // while this one runs.
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    case DONE:
                    case QUIT:
                        // DONE comes before onComplete or onError, so their TheEnd or Error stands.
                        // QUIT comes after onError when no reply came, and its Idle lets a scroll
                        // ask for the same page again.
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                // Stored so the result reaches this listener through onActivityResult.
                mRequestForResultListener = listener;
                NewsFlashListActivity.this.startActivityForResult(intent, requestCode);
            }
        };
    }

    private void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(mListView);
        // Reset to Idle first, so loadData's gate passes even after TheEnd or Error.
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        // Clearing the anchor and hasNext restarts paging from the first page.
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }

    private void loadData() {
        // Only Idle sends a request, so a page can't be asked for twice while one is running.
        if (mLoadingFooter.getState() == LoadingFooter.State.Idle) {
            ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
            cmd.setSceneToken(SceneHelper.getToken());
            cmd.setCategoryId(mCategoryId);
            cmd.setPageAnchor(mPageAnchor);
            cmd.setPageSize(PAGE_COUNT);
            mNewsHandler.listNews(cmd, mCacheTag);
        }
    }

    // Builds a request that is never sent, only to get its api key; it uses the same scene token,
    // category and page size as loadData but no page anchor.
    private String apiKey() {
        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setCategoryId(mCategoryId);
        cmd.setPageSize(PAGE_COUNT);
        ListNewsBySceneRequest request = new ListNewsBySceneRequest(this, cmd);
        return request.getApiKey();
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItemAtPosition takes the header offset into account and returns the adapter's
            // News for that row.
            News news = (News) mListView.getItemAtPosition(position);
            NewsInDetailActivity.actionActivity(NewsFlashListActivity.this, news.newsToken);
        }
    };

    private void emptyCheck() {
        // Skipped while a request is loading, so the empty scene doesn't show before the first
        // page arrives.
        if(!isFinishing() && mLoadingFooter.getState() != LoadingFooter.State.Loading) {
            //setEmptyView
            if(mAdapter == null || mAdapter.getCount() <= 0) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
            } else {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            }
        }
    }

    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Runs on every cursor swap that leaves data, so the scene switches between EMPTY and
            // LOADING_SUCCESS as cached rows come and go.
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };
}
