/*
 * Shows a short list of news items as a launchpad widget, reading rows from the local news cache
 * through a CursorLoader while a network request fetches items under the same api key and tag.
 * bindView reads the widget's instance config for category and item count, clamps the count, sends
 * the request through updateData, and then starts or restarts the loader. The request callback
 * stores where the "more" link leads and marks the widget empty when neither the cache nor the
 * response has items. The loader callback fills the adapter and shows "more" when the cache holds
 * more rows than are shown. A content observer restarts the loader whenever the news cache
 * changes.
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
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.vendor.modual.newsflash.NewsFlashAdapter;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.NewsFlash;
import com.taltevo.rest.news.BriefNewsDTO;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.rest.ui.news.ListNewsBySceneResponse;
import com.taltevo.rest.ui.news.NewsListNewsBySceneRestResponse;

import java.util.List;

public class NewsFlashView extends LaunchPadBaseView implements LoaderManager.LoaderCallbacks<Cursor>, ChangeNotifier.ContentListener, RestCallback {
    private static final String TAG = NewsFlashView.class.getSimpleName();
    /**
     * Upper bound on the number of rows shown, whatever the config asks for.
     */
    private static final int LIMIT_COUNT = 5;
    /**
     * Loader id taken from this instance, so each widget gets its own loader in the activity's
     * loader manager.
     */
    private final int LOADER = this.hashCode();
    private FragmentActivity mContext;
    private ListView mListView;
    private LinearLayout mView;
    private NewsFlashAdapter mAdapter;
    private TextView mTvMore;
    private ChangeNotifier mObserver;
    private Long mCategoryId;
    /**
     * Rows to show; stays 0 when the config can't be read, which hides the widget in bindView.
     */
    private int mNewsSize;
    private Integer mPageSize;
    private ListNewsBySceneRequest mRequest;
    /**
     * Tag shared by the request and the cache query, so the loader selects only rows of this
     * widget type.
     */
    private String mCacheTag = Widget.NEWS_FLASH.getCode();
    private String mMoreUrl;
    private boolean mIsMoreUrlEnable;

    public NewsFlashView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
        this.mContext = context;
    }

    @Override
    public View newView() {
        mView = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_newsflash, null);
        mListView = (ListView) mView.findViewById(R.id.list);
        mTvMore = (TextView)mView.findViewById(R.id.tv_more);
        mTvMore.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The server's render URL is used only when the response enabled it and it parses
                // as a web URL; otherwise the in-app news flash list for the category opens.
                if(mIsMoreUrlEnable && !TextUtils.isEmpty(mMoreUrl)
                        && Patterns.WEB_URL.matcher(mMoreUrl).matches()) {
                    UrlHandler.redirect(mContext, mMoreUrl);
                } else {

                    Router.open(new Route.Builder(mContext).path("zl://park-service/newsflash")
                            .withParam("categoryId", mCategoryId).build());
                }
            }
        });
        // Stays hidden until onLoadFinished finds more cached rows than are shown.
        mTvMore.setVisibility(View.GONE);
        return mView;
    }

    @Override
    public void bindView() {
        mAdapter = new NewsFlashAdapter(mContext, mListView);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                News news = (News) mListView.getItemAtPosition(position);
                NewsInDetailActivity.actionActivity(mContext, news.newsToken);
            }
        });
        // Both URIs are watched, but onContentDirty restarts the loader only for the news cache
        // one.
        mObserver = new ChangeNotifier(mContext, new Uri[]{CacheProvider.CacheUri.CONTENT_LAUNCHPAD_ITEMS,
                CacheProvider.CacheUri.CONTENT_NEWS_CACHE}, this).register();
        // Round-trips the generic instance config through JSON to read it as a NewsFlash.
        NewsFlash newsFlash = GsonHelper.fromJson(GsonHelper.toJson(mItemGroup.getInstanceConfig()), NewsFlash.class);
        if(newsFlash != null) {
            mCategoryId = newsFlash.getCategoryId() != null ? Long.valueOf(newsFlash.getCategoryId().intValue()) : null;
            // A missing size defaults to 5; a null config leaves mNewsSize at 0.
            mNewsSize = newsFlash.getNewsSize() == null ? 5 :newsFlash.getNewsSize();
        }
        if(mNewsSize == 0){
            hide();
        }else {
            if(mNewsSize > LIMIT_COUNT) {
                mNewsSize = LIMIT_COUNT;
            }
            // At the limit one extra item is requested so the cache can hold more than are shown
            // and enable "more": size 5 gives page size 6, while size 3 gives 5, already above 3.
            mPageSize = mNewsSize == LIMIT_COUNT ? mNewsSize + 1 : LIMIT_COUNT;
            updateData();
        }
        // Created after the config is read, as its query takes the news size, page size and
        // category. The loader may already exist under this id when the view is bound again. In
        // that case it is restarted so it runs with this instance's callbacks and current query.
        if (mContext.getSupportLoaderManager().getLoader(LOADER) == null) {
            mContext.getSupportLoaderManager().initLoader(LOADER, null, this);
        } else {
            mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }
    }

    @Override
    public void updateData() {
        super.updateData();

        // Built fresh each time; a null anchor asks for the first page.
        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setPageAnchor(null);
        cmd.setPageSize(mPageSize);
        cmd.setCategoryId(mCategoryId);
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setGroupId(mItemGroup.getGroupId());
        cmd.setWidget(mItemGroup.getWidget());
        // Any request still in flight is detached and cancelled first, so only the newest request
        // reports back.
        cancelUpdateData();
        mRequest = new ListNewsBySceneRequest(mContext, cmd);
        mRequest.setTag(mCacheTag);
        mRequest.setRestCallback(this);
        mRequestHandler.call(mRequest.call());
    }

    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            // The callback is cleared before cancelling so a cancelled request can't reach this
            // view.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = "api_key = ? AND tag = ?";
        String[] selectionArgs = new String[]{apiKey(), mCacheTag};
        // CursorLoader has no limit argument, so the limit rides on the sort order, with top_flag
        // rows first; mNewsSize 3 gives "top_flag DESC LIMIT 3".
        String sortOrder = "top_flag DESC LIMIT " + mNewsSize;
        return new CursorLoader(mContext, CacheProvider.CacheUri.CONTENT_NEWS_CACHE, NewsCache.PROJECTION, selection, selectionArgs, sortOrder);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The adapter exists only after bindView; a load finishing earlier is ignored.
        if(mAdapter != null) {
            if (data != null && data.getCount() > 0) {
                updateStatus(2);
                // Counts every cached row for this key and tag, not just the limited cursor, so
                // "more" shows only when rows exist beyond mNewsSize.
                if(NewsCache.getNewsCountByApiKey(mContext, apiKey(), mCacheTag) > mNewsSize) {
                    mTvMore.setVisibility(View.VISIBLE);
                } else {
                    mTvMore.setVisibility(View.GONE);
                }
            }else{
                updateStatus(4);
            }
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
        if(mContext.isFinishing()) {
            return;
        }
        // Compared by reference against the provider's constant URI.
        if (uri == CacheProvider.CacheUri.CONTENT_NEWS_CACHE) {
            if(mContext.isFinishing()) {
                return;
            }
            // Restarting re-runs the query so the list follows cache changes.
            mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }
    }

    @Override
    public void onDestroy() {
        // The observer was registered in bindView; unregistering stops further onContentDirty
        // calls.
        if(mObserver != null) {
            mObserver.unregister();
        }
        mView = null;
        super.onDestroy();
    }

    /**
     * Rebuilds a request, without sending it, from the same scene token, category, page size,
     * group and widget as updateData, only to read its api key; the fields must stay in step with
     * updateData or the cache query stops matching the stored rows.
     */
    private String apiKey() {
        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setCategoryId(mCategoryId);
        cmd.setPageSize(mPageSize);
        cmd.setGroupId(mItemGroup.getGroupId());
        cmd.setWidget(mItemGroup.getWidget());
        ListNewsBySceneRequest mRequest = new ListNewsBySceneRequest(mContext, cmd);
        return mRequest.getApiKey();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        NewsListNewsBySceneRestResponse restResponse = (NewsListNewsBySceneRestResponse) response;
        ListNewsBySceneResponse listNewsBySceneResponse = restResponse.getResponse();
        mMoreUrl = listNewsBySceneResponse.getRenderUrl();
        // The URL is enabled only when needUseUrl is exactly 1; null or any other value falls back
        // to the in-app route.
        mIsMoreUrlEnable = listNewsBySceneResponse.getNeedUseUrl() != null && listNewsBySceneResponse.getNeedUseUrl().byteValue() == (byte)1;
        List<BriefNewsDTO> dtos = listNewsBySceneResponse.getNewsList();
        // Marked empty only when the cache was empty before the request and the response brought
        // no items; otherwise the loader result decides the status.
        if(((ListNewsBySceneRequest)request).getPreviousCacheCount() == 0 && (dtos == null || dtos.size() == 0)) {
            updateStatus(4);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Status changes only when nothing is shown, so cached items stay visible after a failed
        // request.
        if(mAdapter == null || mAdapter.isEmpty()) {
            updateStatus(3);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState requestState) {
        switch (requestState) {
            case QUIT:
                // A quit request follows the same rule as an error: status changes only when the
                // list is empty.
                if(mAdapter == null || mAdapter.isEmpty()) {
                    updateStatus(3);
                }
                break;
        }
    }
}
