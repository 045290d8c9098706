/*
 * A launchpad news widget that lists up to `LIMIT_COUNT` items from the local news cache and
 * refreshes that cache from the server. `bindView` parses the group's instance config for a
 * category id and time style. It then starts a cursor loader on the news cache table, filtered by
 * an api key and this widget's tag, and sends a `ListNewsByScene` request. The list and the "more"
 * label are driven only by the loader: changes to the news cache URI restart it. The REST
 * callbacks only record the "more" URL settings and set an empty or error status. `newView` must
 * run before `bindView`, which uses the list and label it creates.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.vendor.modual.newsfeed.NewsAdapter;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.news.BriefNewsDTO;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.rest.ui.news.ListNewsBySceneResponse;
import com.taltevo.rest.ui.news.NewsListNewsBySceneRestResponse;
import com.taltevo.rest.widget.TimeWidgetStyle;

import java.util.List;

public class NewsFeed extends LaunchPadBaseView implements LoaderManager.LoaderCallbacks<Cursor>, ChangeNotifier.ContentListener,
        RestCallback {
    private static final String TAG = NewsFeed.class.getSimpleName();

    /**
     * Taken from this instance's hash, so each NewsFeed registers its own loader id in the
     * activity's shared loader manager.
     */
    private final int LOADER = hashCode();
    /**
     * Used as the server page size, as the SQL row limit, and as the row count that reveals the
     * "more" label.
     */
    private static final int LIMIT_COUNT = 5;
    private ListView mListView;
    private NewsAdapter mAdapter;
    private LinearLayout mView;
    private ChangeNotifier mObserver;
    private FragmentActivity mContext;
    private ListNewsBySceneRequest mRequest;
    /**
     * Set to the NEWS widget code in the constructor. It tags each request and is part of the
     * cursor selection.
     */
    private String mCacheTag;
    private Long mCategoryId;//内容分类ID
    private TextView mTvMore;
    private String mMoreUrl;
    private boolean mIsMoreUrlEnable;
    private TimeWidgetStyle mTimeWidgetStyle;

    public NewsFeed(FragmentActivity context, Handler handler, RequestHandler requestCallback) {
        super(context, handler, requestCallback);
        mCacheTag = Widget.NEWS.getCode();
        mContext = context;
    }

    @Override
    public View newView() {
        mView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_newsfeed, null);
        mListView = (ListView) mView.findViewById(R.id.list_shots);
        mTvMore = (TextView) mView.findViewById(R.id.tv_more);
        mTvMore.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The server's render URL is used only when the last reply flagged it and the
                // string matches `Patterns.WEB_URL`. Otherwise the in-app news list route opens
                // with the category id and the time style code, or an empty string when there is
                // no style.
                if (mIsMoreUrlEnable && !TextUtils.isEmpty(mMoreUrl) && Patterns.WEB_URL.matcher(mMoreUrl).matches()) {
                    UrlHandler.redirect(mContext, mMoreUrl);
                } else {
                    Router.open(new Route.Builder(mContext)
                            .path("zl://park-service/news-feed")
                            .withParam("categoryId", mCategoryId)
                            .withParam("timeWidgetStyle", mTimeWidgetStyle == null ? "" : mTimeWidgetStyle.getCode())
                            .build());
                }
            }
        });
        // Hidden until `onLoadFinished` sees a full page.
        mTvMore.setVisibility(View.GONE);
        return mView;
    }

    @Override
    public void bindView() {
        mAdapter = new NewsAdapter(mContext, mListView);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                News item = (News) mListView.getItemAtPosition(position);
                // Each row maps to a `News` item whose token opens the detail screen.
                NewsInDetailActivity.actionActivity(mContext, item.newsToken);
            }
        });

        // Watches both the launchpad items and news cache URIs, but `onContentDirty` acts only on
        // the news cache.
        mObserver = new ChangeNotifier(mContext, new Uri[]{CacheProvider.CacheUri.CONTENT_LAUNCHPAD_ITEMS, CacheProvider.CacheUri.CONTENT_NEWS_CACHE}, this).register();

        // The generic instance config is round-tripped through JSON to map it onto the news config
        // type. A null result leaves the category and time style unset.
        com.taltevo.rest.launchpadbase.groupinstanceconfig.News newsConfig = GsonHelper.fromJson(GsonHelper.toJson(mItemGroup.getInstanceConfig()),
                com.taltevo.rest.launchpadbase.groupinstanceconfig.News.class);
        if (newsConfig != null) {
            // A missing category stays null, so both the request and the cache key are built
            // without one.
            mCategoryId = newsConfig.getCategoryId() != null ? Long.valueOf(newsConfig.getCategoryId().intValue()) : null;
            mTimeWidgetStyle = TimeWidgetStyle.fromCode(newsConfig.getTimeWidgetStyle());
            mAdapter.setmTimeWidgetStyle(mTimeWidgetStyle);
        }
        // Created after the config is parsed, as its api key takes the category id. An existing
        // loader with this id is restarted so it picks up this instance as its callbacks.
        Loader<?> loader = ((FragmentActivity) mContext).getSupportLoaderManager().getLoader(LOADER);
        if (null == loader) {
            ((FragmentActivity) mContext).getSupportLoaderManager().initLoader(LOADER, null, this);
        } else {
            ((FragmentActivity) mContext).getSupportLoaderManager().restartLoader(LOADER, null, this);
        }
        updateData();
    }

    @Override
    public void updateData() {
        super.updateData();

        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        // A null anchor always asks for the first page.
        cmd.setPageAnchor(null);
        cmd.setPageSize(LIMIT_COUNT);
        cmd.setCategoryId(mCategoryId);
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setGroupId(mItemGroup.getGroupId());
        cmd.setWidget(mItemGroup.getWidget());
        // The previous request is cancelled and its callback detached before it is replaced, so a
        // late reply to it cannot change this view's status.
        cancelUpdateData();
        mRequest = new ListNewsBySceneRequest(mContext, cmd);
        mRequest.setTag(mCacheTag);
        mRequest.setRestCallback(this);
        mRequestHandler.call(mRequest.call());
    }

    @Override
    public void cancelUpdateData() {
        if (null != mRequest) {
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The selection pairs the key from `apiKey()` with the cache tag. The limit is appended to
        // the sort order, so the query returns at most `LIMIT_COUNT` rows, highest top_flag first.
        final String selection = "api_key = '" + apiKey() + "' AND tag = '" + mCacheTag + "'";
        return new CursorLoader(mContext, CacheProvider.CacheUri.CONTENT_NEWS_CACHE, NewsCache.PROJECTION, selection, null, "top_flag DESC LIMIT " + LIMIT_COUNT);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (null != mAdapter) {
            if (null != data && data.getCount() > 0) {
                updateStatus(2);
                // For example, 5 rows show "more" and 3 rows hide it. With 0 rows status 4 is set,
                // and the label keeps whatever visibility it had.
                if (data.getCount() == LIMIT_COUNT) {
                    mTvMore.setVisibility(View.VISIBLE);
                } else {
                    mTvMore.setVisibility(View.GONE);
                }
            } else {
                updateStatus(4);
            }
            // The adapter receives the cursor even when it is null or empty, so the list always
            // reflects the latest query.
            mAdapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (null != mAdapter) {
            mAdapter.changeCursor(null);
        }
    }

    @Override
    public void onContentDirty(Uri contentUri) {
        if (!((FragmentActivity) mContext).isFinishing() &&
                contentUri == CacheProvider.CacheUri.CONTENT_NEWS_CACHE) {
            if (!((FragmentActivity) mContext).isFinishing() &&
                    contentUri == CacheProvider.CacheUri.CONTENT_NEWS_CACHE) {
                ((FragmentActivity) mContext).getSupportLoaderManager().restartLoader(LOADER, null, this);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (null != mObserver) {
            mObserver.unregister();
        }

        mView = null;
        super.onDestroy();
    }

    /**
     * Builds the same command as updateData (without page anchor) to get the cache api key.
     */
    private String apiKey() {
        // These fields must stay in step with `updateData`, or the loader's selection will use a
        // different key from the request's.
        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setCategoryId(mCategoryId);
        cmd.setPageSize(LIMIT_COUNT);
        cmd.setGroupId(mItemGroup.getGroupId());
        cmd.setWidget(mItemGroup.getWidget());
        return new ListNewsBySceneRequest(mContext, cmd).getApiKey();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListNewsBySceneResponse containt = ((NewsListNewsBySceneRestResponse) response).getResponse();
        mMoreUrl = containt.getRenderUrl();
        // The server URL is enabled only when the flag is exactly 1. Null or any other value
        // disables it.
        mIsMoreUrlEnable = containt.getNeedUseUrl() != null && containt.getNeedUseUrl() == 1;
        List<BriefNewsDTO> newsDTOList = containt.getNewsList();
        // Status 4 is set only when the cache held no rows before this request and the reply has
        // no news. Otherwise the loader decides what is shown.
        if (((ListNewsBySceneRequest) request).getPreviousCacheCount() == 0 && (newsDTOList == null || newsDTOList.size() == 0)) {
            updateStatus(4);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Status 3 is set only when the list shows nothing, so cached rows stay visible after a
        // failure.
        if (mAdapter == null || mAdapter.isEmpty()) {
            updateStatus(3);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // A QUIT state is treated like an error, with the same empty-list check.
                if (mAdapter == null || mAdapter.isEmpty()) {
                    updateStatus(3);
                }
                break;
            default:
                break;
        }
    }

}
