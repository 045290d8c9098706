/*
 * A launchpad banner that shows a community business logo at a 3:1 ratio and opens the business
 * URL when tapped. `bindView` reads a cached `CommunityBizDTO` on a background task, shows it, and
 * then always asks the server. `updateData` asks the server only. A server reply replaces the
 * shared `mCommunityBizDTO`, refreshes the UI and is written back to the cache under the request's
 * api key. The cache read in `loadData` uses that same key. Status 2 is set whenever a DTO is
 * present. Status 4 is set when the server returns none. Status 3 is set on error or QUIT only if
 * nothing was loaded earlier.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.CommunityBizCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.communitybiz.FindCommunityBizForAppRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.CommunityBizDTO;
import com.taltevo.rest.launchpadbase.FindCommunityBizForAppCommand;
import com.taltevo.rest.launchpadbase.FindCommunityBizForAppRestResponse;

public class NavigatorTempView extends LaunchPadBaseView implements RestCallback {

    private NetworkImageView mImageView;
    /**
     * The last business loaded from the cache or the server. It is null until one arrives, and the
     * click, UI and failure handlers all decide on it.
     */
    private CommunityBizDTO mCommunityBizDTO;
    public NavigatorTempView(FragmentActivity context, Handler handler,
                             RequestHandler requestCallback) {
        super(context, handler, requestCallback);
    }

    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.launchpad_navigator_temp_view, null);
        mImageView = (NetworkImageView) mView.findViewById(R.id.imageview);
        mImageView.setOnClickListener(mMildClickListener);

        // The view's width is unknown until layout has run, so this waits for the first pass with
        // a positive width. It removes itself and therefore sizes the image only once.
        mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if(mView.getWidth() > 0) {
                    mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int width = mView.getWidth() - mView.getPaddingLeft() - mView.getPaddingRight();
                    // Integer division, e.g. a width of 1080 with 30 px padding on each side gives
                    // 1020 and a height of 340.
                    int height = width / 3; // 3:1
                    mImageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                }
            }
        });

        return mView;
    }
    @Override
    public void bindView() {
        loadData();
    }

    @Override
    public void updateData() {
        super.updateData();
        loadFromRemote();
    }

    @Override
    public void onDestroy() {
        mView = null;
        super.onDestroy();
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(final View v) {
            // A tap does nothing until a business with a non-empty URL has been loaded.
            if(mCommunityBizDTO != null && !Utils.isNullString(mCommunityBizDTO.getBizUrl())) {
                UrlHandler.redirect(mContext, mCommunityBizDTO.getBizUrl());
            }
        }
    };

    /**
     * `remote` separates a cache miss, which leaves the status as it is while the server is asked,
     * from a server reply with no business, which sets status 4.
     */
    private void updateUI(boolean remote) {
        if(mCommunityBizDTO != null) {
            RequestManager.applyPortrait(mImageView, R.drawable.default_bg, mCommunityBizDTO.getLogoUrl());
            updateStatus(2);
        } else {
            if(remote) {
                updateStatus(4);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadData() {
        WeakAsyncTask<Object, Object, Object, Object> asyncTask = new WeakAsyncTask<Object, Object, Object, Object>(mContext) {

            @Override
            protected Object doInBackground(Object weakObj, Object... params) {
                // The key comes from a freshly built request for the current community id, so it
                // matches the key `onRestComplete` writes under.
                mCommunityBizDTO = CommunityBizCache.get(mContext, getRequest().getApiKey());
                return null;
            }

            @Override
            protected void onPostExecute(Object weakObj, Object result) {
                super.onPostExecute(weakObj, result);

                // Cached data is shown first, then the server is queried even on a cache hit, so a
                // stale entry is replaced.
                updateUI(false);
                loadFromRemote();
            }
        };

        ThreadUtil.executeAsyncTask(asyncTask);
    }

    /**
     * A new request is built on each call. Its command holds only the community id, which is what
     * the api key is derived from.
     */
    private FindCommunityBizForAppRequest getRequest() {

        FindCommunityBizForAppCommand cmd = new FindCommunityBizForAppCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        return new FindCommunityBizForAppRequest(mContext, cmd);
    }

    private void loadFromRemote() {
        RestRequestBase request = getRequest();
        request.setRestCallback(this);
        mRequestHandler.call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The reply replaces whatever the cache supplied, so an empty reply leads `updateUI` to
        // set status 4.
        mCommunityBizDTO = ((FindCommunityBizForAppRestResponse)response).getResponse();
        updateUI(true);
        CommunityBizCache.deleteOldThenInsertNew(mContext, request.getApiKey(), mCommunityBizDTO);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        onGetFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                onGetFailed();
                break;
            default:
                break;
        }
    }

    private void onGetFailed() {

        if(mCommunityBizDTO == null) {
            // Status 3 only when nothing is shown. A previously loaded business keeps status 2.
            updateStatus(3);
        } else {
            updateStatus(2);
        }
    }
}
