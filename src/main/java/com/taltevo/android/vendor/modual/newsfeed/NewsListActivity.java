/*
 * Shows a paged list of news for one category, drawn from the local news cache and not straight
 * from network replies. A CursorLoader reads cached rows for this list's api key and tag into the
 * adapter. The loader restarts whenever the ChangeNotifier reports the news cache URI dirty.
 * Network pages go out through a NewsHandler, and its callbacks update the anchor, the has-next
 * flag and the loading footer. The footer state also acts as the request lock, because loadData
 * only sends a request while the footer is Idle. The first load and pull-to-refresh reset paging
 * and fetch page one; touch-scrolling to the bottom fetches the next page with the stored anchor.
 */
package com.taltevo.android.vendor.modual.newsfeed;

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
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.rest.widget.TimeWidgetStyle;

/**
 * The router parameter names are the same strings as the intent extra keys that parseArguments
 * reads, so routed launches deliver the category id, list style and title.
 */
@Router(value = "park-service/news-feed", longParams = "categoryId", stringParams = {"timeWidgetStyle", "displayName"})
public class NewsListActivity extends BaseFragmentActivity implements
        LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ChangeNotifier.ContentListener {

    private static final String TAG = NewsListActivity.class.getSimpleName();

    private static final String KEY_NEWS_CATEGORY_ID = "categoryId";
    private static final String KEY_NEWS_TIME_WIDGET_STYLE = "timeWidgetStyle";
    private static final String KEY_NEWS_LIST_TITLE = "displayName";

    // Page size for every list request; apiKey uses the same value so the loader selects rows
    // under the key the list request derives.
    private static final int PAGE_COUNT = 8;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView mListView;
    private LoadingFooter mLoadingFooter;
    private FrameLayout mTopLayout;

    private UiSceneView mUiSceneView;

    private ChangeNotifier mObserver;

    private NewsAdapter mAdapter;

    private NewsHandler mNewsHandler;

    // A null anchor asks for the first page; after each completed list request it holds that
    // request's next-page anchor.
    private Long mPageAnchor = null;
    private boolean mHasNext = true;
    // True only while a finger drags the list, so paging from onScroll starts only on user scrolls
    // and not on programmatic ones such as the smooth scroll to top.
    private boolean mIsUserOperation = false;

    // One-shot listener stored by requestForResult and consumed by the next onActivityResult.
    private RequestHandler.OnRequestForResultListener mRequestForResultListener;

    // 公告类别
    private long mCategoryId;
    // 公告列表样式
    private TimeWidgetStyle mTimeWidgetStyle;
    // Tag that scopes cache rows; the loader's selection and listNews both use it, so reads and
    // writes hit the same rows.
    private String mCacheTag = Widget.NEWS.getCode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        // Arguments are parsed first because the adapter style and the api key depend on them, and
        // views must exist before initData wires the list.
        parseArguments();
        initViews();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mRequestForResultListener != null) {
            RequestHandler.OnRequestForResultListener listener = mRequestForResultListener;
            // The field is cleared before the call so a listener that starts another
            // request-for-result keeps its new registration.
            mRequestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (mObserver != null) {
            // Stops onContentDirty from restarting the loader after the activity is gone.
            mObserver.unregister();
            mObserver = null;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        super.onDestroy();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The api key comes from the same command fields as the list request, so only rows written
        // for this category and tag match.
        String selection = "api_key = ? AND tag = ?";
        return new CursorLoader(this,
                CacheProvider.CacheUri.CONTENT_NEWS_CACHE,
                NewsCache.PROJECTION, selection, new String[]{apiKey(), mCacheTag}, null);

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (mAdapter != null) {
            mAdapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mAdapter != null) {
            mAdapter.changeCursor(null);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (uri == CacheProvider.CacheUri.CONTENT_NEWS_CACHE) {
            if (!isFinishing()) {
                // Requeries the cache so rows written by a list request reach the adapter; this is
                // skipped once the activity is finishing.
                getSupportLoaderManager().restartLoader(0, null, this);
            }
        }
    }

    @Override
    public void onRefresh() {
        // mLoadingFooter is created in initData, so a refresh arriving before that is ignored.
        if (mLoadingFooter != null) {
            loadFirstPageAndScrollToTop();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mIsUserOperation) {
            // Error is not excluded here, but loadData then does nothing because the footer is not
            // Idle, so after an error only a refresh resumes paging.
            if (mLoadingFooter.getState() != LoadingFooter.State.Loading
                    && mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
                // Loads when the last row is visible and the list holds more than its header and
                // footer views. Example: 8 rows plus 1 footer gives a total of 9, and with first
                // visible 3 and 6 visible, 3+6=9 >= 9 triggers a load.
                if ((firstVisibleItem + visibleItemCount >= totalItemCount) &&
                        totalItemCount != 0
                        && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                        && mAdapter.getCount() > 0) {
                    loadData();
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        switch (scrollState) {
            // 当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                mIsUserOperation = false;
                break;
            // 手指触摸滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                mIsUserOperation = true;
                break;
            // A fling leaves the flag as it was, so a fling that starts from a touch drag can
            // still trigger paging.
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition offsets for headers; the footer added with addFooterView carries null
        // data, so a tap on it fails the null check and does nothing.
        News news = (News) mListView.getItemAtPosition(position);
        if (news != null && !Utils.isNullString(news.newsToken)) {
            NewsInDetailActivity.actionActivity(this, news.newsToken);
        }
    }

    private void parseArguments() {
        String title = getIntent().getStringExtra(KEY_NEWS_LIST_TITLE);
        // Defaults to category 0 when the extra is missing.
        mCategoryId = getIntent().getLongExtra(KEY_NEWS_CATEGORY_ID, 0);
        mTimeWidgetStyle = TimeWidgetStyle.fromCode(getIntent().getStringExtra(KEY_NEWS_TIME_WIDGET_STYLE));
        // Falls back to the generic news title when none was passed.
        setTitle(Utils.isNullString(title) ? getString(R.string.news_feed) : title);
    }

    private void initViews(){
        mTopLayout = (FrameLayout)findViewById(R.id.top_layout);
        mListView = (ListView) findViewById(R.id.list_shots);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The scene view wraps the swipe layout and starts in the success state, so cached rows
        // show while the first page loads.
        mUiSceneView = new UiSceneView(this, mSwipeRefreshLayout);
        mTopLayout.addView(mUiSceneView.getView());
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }

    private void initData(){
        prepare();

        mAdapter = new NewsAdapter(this, mListView);
        mAdapter.setmTimeWidgetStyle(mTimeWidgetStyle);
        // Every adapter data change re-runs emptyCheck to switch between the list and the empty
        // scene.
        mAdapter.registerDataSetObserver(mDataSetObserver);

        mLoadingFooter = new LoadingFooter(this);
        // The footer is added before setAdapter; older Android versions require this order for
        // footer views.
        mListView.addFooterView(mLoadingFooter.getView());

        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);

        // Loader id 0 must match the id that onContentDirty restarts.
        getSupportLoaderManager().initLoader(0, null, this);
        mObserver = new ChangeNotifier(this, new Uri[] {CacheProvider.CacheUri.CONTENT_NEWS_CACHE}, this).register();

        // Starts the first network page while the loader shows whatever is already cached.
        loadFirstPageAndScrollToTop();
    }

    private void prepare() {
        // Routes request execution, progress and result callbacks from the handler back into this
        // activity's state.
        mNewsHandler = new NewsHandler(this) {

            @Override
            public void call(Request request) {
                NewsListActivity.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
               request.cancel();
            }

            @Override
            public void progressShow() {
                NewsListActivity.this.showProgress();
            }

            @Override
            public void progressHide() {
                NewsListActivity.this.hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                mSwipeRefreshLayout.setRefreshing(false);
                switch (request.getId()) {
                    // Only requests with id 6 update the paging state; other ids only stop the
                    // refresh spinner.
                    case 6:
                        // The request class filled these values in while handling its result, so
                        // they describe the page just received.
                        mHasNext = ((ListNewsBySceneRequest) request).isHasNext();
                        mPageAnchor = ((ListNewsBySceneRequest) request).getNextAnchor();

                        if (!mHasNext) {
                            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                        } else {
                            mLoadingFooter.setState(LoadingFooter.State.Idle);
                        }
                        // An empty first page clears the adapter and shows the empty scene; the
                        // footer is no longer Loading here, so emptyCheck is not skipped.
                        if (((ListNewsBySceneRequest) request).isEmpty()) {
                            mAdapter.changeCursor(null);
                            emptyCheck();
                        }
                        break;
                    default:
                        break;
                }

            }

            /**
             * @return 是否接管  true:自行处理   false:交给父类处理
             */
            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                mSwipeRefreshLayout.setRefreshing(false);
                mLoadingFooter.setState(LoadingFooter.State.Error);
                // Returning true keeps the error here, and the Error footer blocks loadData until
                // a refresh sets it back to Idle.
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

                switch (state) {
                    case RUNNING:
                        // The Loading state blocks both loadData and the scroll trigger while a
                        // request runs.
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    case QUIT:
                    case DONE: {
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode0) {
                // Stored so onActivityResult can pass the result back to the handler.
                mRequestForResultListener = listener;
                NewsListActivity.this.startActivityForResult(intent, requestCode0);
            }
        };
    }

    private void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(mListView);
        // Set to Idle first because loadData only sends when Idle; this also clears an Error or
        // TheEnd state. The null anchor makes the request page one, which replaces the cached set.
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }

    private void loadData() {
        // The footer state serves as the lock that prevents overlapping page requests.
        if (mLoadingFooter.getState() == LoadingFooter.State.Idle) {
            ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
            cmd.setSceneToken(SceneHelper.getToken());
            cmd.setCategoryId(mCategoryId);
            cmd.setPageAnchor(mPageAnchor);
            cmd.setPageSize(PAGE_COUNT);
            // The tag is passed so the fetched rows are written under the same tag the loader
            // queries.
            mNewsHandler.listNews(cmd, mCacheTag);
        }
    }

    private String apiKey() {
        // Builds a throwaway request from the same fields loadData uses, without the anchor, only
        // to read the api key the request class derives.
        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setCategoryId(mCategoryId);
        cmd.setPageSize(PAGE_COUNT);
        ListNewsBySceneRequest request = new ListNewsBySceneRequest(this, cmd);
        return request.getApiKey();
    }

    private DataSetObserver mDataSetObserver = new DataSetObserver() {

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
        // Skipped while a request is loading, so a briefly empty adapter during a fetch does not
        // flash the empty scene.
        if (!isFinishing() && mLoadingFooter.getState() != LoadingFooter.State.Loading) {
            if (mAdapter != null && mAdapter.getCount() > 0) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            } else {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
            }
        }
    }
}
