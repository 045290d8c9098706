/*
 * Shows a launchpad block of OP push cards in the presentation class chosen for the group's style.
 * bindView builds that presentation view by reflection, reads the display limit from the group's
 * instance config, registers for changes to the OP push and more-action caches, and then starts
 * updateData. Rows reach the presentation view only through a CursorLoader over the OP push cache,
 * filtered by the request's api key; the REST request sent alongside changes the status only when
 * it fails or quits. Cache change notifications either restart the loader or refresh the
 * more-action entry and the title.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import android.view.View;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.LaunchPadOPPushCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchpadTitleView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.OPPushBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.UnSupportView;
import com.taltevo.android.rest.launchpadbase.ListOPPushCardsRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.ListOPPushCardsCommand;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.OPPush;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class OPPushView extends LaunchPadBaseView implements LoaderManager.LoaderCallbacks<Cursor>, ChangeNotifier.ContentListener, LaunchpadTitleView.OnMoreClickListener, RestCallback {

    /**
     * Loader id taken from this instance's hash code, giving each such view its own loader in the
     * activity's LoaderManager.
     */
    private final int                        LOADER = this.hashCode();
    private       ListOPPushCardsRequest     mRequest;
    private       ChangeNotifier             mObserver;
    private       OPPushBaseView             mOPPushView;
    private       FrameLayout                mRoot;
    private       Cursor                     mCursor;
    private       OPPush                     mConfig;
    /**
     * Row limit for the loader query, taken from the config's newsSize; 0 when the config or
     * newsSize is absent.
     */
    private       int                        mMaxShowCount = 0;

    public OPPushView(FragmentActivity activity, Handler handler, RequestHandler requestHandler) {
        super(activity, handler, requestHandler);
    }

    @Override
    public View newView() {
        mRoot = (FrameLayout) mLayoutInflater.inflate(R.layout.launchpad_layout_oppush, null);
        return mRoot;
    }
    @Override
    public void bindView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Unknown styles come back as UnSupportView rather than null.
        Class<? extends OPPushBaseView> cls = new ViewStyleMapping().getViewClassByStyle(mItemGroup.getStyle());
        if(cls != null) {
            try {
                // Each presentation class needs a constructor taking exactly an Activity, which is
                // why mContext is cast to Activity.
                Constructor<? extends OPPushBaseView> constructor = cls.getDeclaredConstructor(Activity.class);
                mOPPushView = (OPPushBaseView)constructor.newInstance((Activity)mContext);
                if(mRoot != null){
                    mRoot.addView(mOPPushView.getView(mLayoutInflater,mRoot),params);
                }
                // For an unsupported style only the title is shown; returning here skips the
                // observer, the more-action lookup and updateData.
                if (mOPPushView instanceof UnSupportView) {
                    updateStatus(2);
                    configAndShowTitleView(this);
                    return;
                }

                if (mItemGroup != null) {
                    // Round-trips the instance config through JSON to get a typed OPPush.
                    mConfig = GsonHelper.fromJson(GsonHelper.toJson(mItemGroup.getInstanceConfig()), OPPush.class);
                    mMaxShowCount = mConfig != null && mConfig.getNewsSize() != null ? mConfig.getNewsSize(): 0;
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }

        // One observer covers both caches; onContentDirty tells them apart by URI.
        mObserver = new ChangeNotifier(mContext, new Uri[]{CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE   , CacheProvider.CacheUri.LAUNCHPAD_MORE_ACTION}, this).register();
        // The more-action entry is looked up by the same api key the card request uses.
        mLaunchPadMoreAction = LaunchPadMoreActionCache.get(mContext, getApiKey());
        if (mLaunchPadMoreAction != null && mOPPushView != null){
            mOPPushView.setModuleId(mLaunchPadMoreAction.getModuleId());
        }
        configAndShowTitleView(this);
        updateData();
    }

    @Override
    public void onDestroy(){
        mRoot = null;
        // The observer is not registered when the style is unsupported
        if (mObserver != null) {
            mObserver.unregister();
        }
        super.onDestroy();
    }

    @Override
    public void updateData() {
        super.updateData();
        // Cached rows are shown first through the loader; then any request still running is
        // cancelled before a new one is sent.
        if(mOPPushView != null){
            loadFromCache();
            cancelUpdateData();
            mRequest = newRequest();
            mRequest.setRestCallback(this);
            mRequestHandler.call(mRequest.call());
        }else{
            updateStatus(3);
        }
    }

    private void loadFromCache() {
        // initLoader on first use, restartLoader afterwards, so the query runs again with the
        // current api key and limit.
        Loader loader = mContext.getSupportLoaderManager().getLoader(LOADER);
        if (loader == null) {
            mContext.getSupportLoaderManager().initLoader(LOADER, null, this);
        } else {
            mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }
    }

    private ListOPPushCardsRequest newRequest() {
        ListOPPushCardsCommand cmd = new ListOPPushCardsCommand();
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));
        cmd.setLayoutId(mLayoutId);
        cmd.setInstanceConfig(GsonHelper.toJson(mItemGroup.getInstanceConfig()));
        return new ListOPPushCardsRequest(mContext, cmd);
    }

    /**
     * Builds a whole request only to read its key, so it needs mItemGroup to be set, since
     * newRequest dereferences it.
     */
    private String getApiKey() {
        ListOPPushCardsRequest request = newRequest();
        return request.getApiKey();
    }

    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            // Detaches this view as the callback before cancelling, then drops the request so the
            // next call starts fresh.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    private void onLoadFailed() {
        // A failed fetch changes the status only when there are no cached rows; rows already
        // loaded stay visible.
        if (mCursor == null || mCursor.getCount() == 0) {
            updateStatus(3);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The response body is not read here; displayed rows come only from the cache loader.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String desc) {
        onLoadFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                onLoadFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Ignores notifications once the activity is finishing.
        if (!mContext.isFinishing()) {
            if (uri == CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE) {
                mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
            } else if (uri == CacheProvider.CacheUri.LAUNCHPAD_MORE_ACTION) {
                mLaunchPadMoreAction = LaunchPadMoreActionCache.get(mContext, getApiKey());
                if (mLaunchPadMoreAction != null && mOPPushView != null){
                    mOPPushView.setModuleId(mLaunchPadMoreAction.getModuleId());
                }
                configAndShowTitleView(this);
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Rows are filtered to this view's api key and capped through the sort order: a limit of 5
        // gives "_id LIMIT 5", and a limit of 0 gives "_id LIMIT 0".
        String selection = "api_key = '" + getApiKey() + "'";
        String sortOrder = "_id LIMIT " + mMaxShowCount;
        Loader<Cursor> loader = new CursorLoader(mContext, CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE,
                LaunchPadOPPushCache.PROJECTION, selection, null, sortOrder);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mCursor = data;
        if(mOPPushView != null){
            mOPPushView.changeCursor(mCursor);
        }
        // Status 2 when any row is present, 4 for a null or empty cursor.
        if (mCursor != null && mCursor.getCount() != 0) {
            updateStatus(2);
        } else {
            updateStatus(4);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The loader's cursor is no longer usable, so the presentation view is given null to drop
        // its reference.
        mCursor = null;
        if(mOPPushView != null){
            mOPPushView.changeCursor(mCursor);
        }
    }

    @Override
    public void onMoreClicked() {
        // Does nothing until the more-action entry has been read from its cache.
        if(mLaunchPadMoreAction != null) {
            ModuleDispatchingController.forward(mContext,null,mLaunchPadMoreAction.getRouter());
        }
    }
}
