/*
 * Builds and refreshes a vertical launch pad container from layout data that comes from two
 * sources at once: a local cache read on a background task and a REST request for the latest
 * layout. update() starts both. The flags mLocalDataLoadFinished, mRemoteDataLoadFinished and
 * mRemoteLayoutLoadFailed let whichever source finishes second decide whether to render, keep what
 * is shown, or report through OnLayoutListener. Rendering maps each item group's widget code to a
 * LaunchPadBaseView subclass through LaunchPadViewType, creates it by reflection and stacks it
 * with an optional divider. Each child view reports back through OnDataLoadListener, and once all
 * of them have reported, OnDataListener is told.
 */
package com.taltevo.android.modual.standardlaunchpad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.modual.launchpad.view.Divider;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRequest;
import com.taltevo.android.rest.launchpadbase.GetLaunchPadLayoutRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRestResponse;
import com.taltevo.rest.launchpad.GetLaunchPadLayoutCommand;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpadbase.GetLaunchPadLayoutRestResponse;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.LayoutJsonDTO;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandardLaunchPadLayoutController implements LaunchPadBaseView.OnDataLoadListener, RestCallback {
    /**
     * Request ids tell onRestComplete which response type to cast to.
     */
    private final int REST_ID_GET_BY_VERSION = 1;
    private final int REST_ID_GET_BY_LAYOUT_ID = 2;

    private Context mContext;
    private @LaunchPadType
    int mLaunchPadType = LaunchPadType.COMMUNITY;
    private String mLayoutName;
    private RequestHandler mRequestHandler;
    private OnLayoutListener mOnLayoutListener;
    private OnDataListener mOnDataListener;

    /**
     * Picks both the request type and the key for the cache: true means the layout is fetched by
     * id, false means by name and scene.
     */
    private boolean isCustomLayout = false;;
    /**
     * Given by the id constructor; otherwise filled from the cache or from the server response.
     */
    private Long mLayoutId = null;
    /**
     * Groups currently rendered; refreshUI compares against them, and isEmpty reads them.
     */
    private List<ItemGroupDTO> mItemGroupDTOs = new ArrayList<>();
    /**
     * Child views currently in the container, in display order; destroyed and cleared before each
     * rebuild.
     */
    private List<LaunchPadBaseView> views = new ArrayList<>();
    /**
     * Child views that have not yet reported data loaded; when it empties, OnDataListener fires.
     */
    private List<LaunchPadBaseView> loadingViews = new ArrayList<>();
    private boolean mLocalDataLoadFinished = false;
    private boolean mRemoteDataLoadFinished = false;
    /**
     * Set when the remote load fails before the cache read finishes, so the cache callback knows
     * it must render or report failure itself.
     */
    private boolean mRemoteLayoutLoadFailed = false;

    private RestRequestBase mRequest;
    /**
     * Created without a looper argument, so it is bound to the thread that constructs the
     * controller. update() posts to it, and it is handed to every child view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    private LinearLayout mView;

    /**
     * Name-based layout: fetched by layout name, scene token and cached version code.
     */
    public StandardLaunchPadLayoutController(FragmentActivity context, @LaunchPadType int lauchPadType, String layoutName, RequestHandler requestHandler, OnLayoutListener onLayoutListener) {
        mContext = context;
        mLaunchPadType = lauchPadType;
        mLayoutName = layoutName;
        mRequestHandler = requestHandler;
        mOnLayoutListener = onLayoutListener;
        isCustomLayout= false;
    }

    /**
     * Id-based (custom) layout: fetched by the given layout id.
     */
    public StandardLaunchPadLayoutController(FragmentActivity context,@LaunchPadType int lauchPadType, Long layoutId, final RequestHandler requestHandler, OnLayoutListener onLayoutListener) {
        mContext = context;
        mLaunchPadType = lauchPadType;
        mLayoutId = layoutId;
        mRequestHandler = requestHandler;
        mOnLayoutListener = onLayoutListener;
        isCustomLayout = true;
    }

    /**
     * Created lazily; after onDestroy a later call builds a fresh container. Focus is blocked for
     * descendants so child views cannot take focus.
     */
    public ViewGroup getView() {
        if (null == mView) {
            mView = new LinearLayout(mContext);
            mView.setOrientation(LinearLayout.VERTICAL);
            mView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mView.setLayoutParams(layoutParams);
        }
        return mView;
    }

    /**
     * 更新
     */
    public void update() {
        // The work runs as a posted task on mHandler's thread, so a refresh started elsewhere
        // still touches views and flags on that thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Stale requests and view updates are dropped first, so an earlier response cannot
                // land after the flags are reset.
                cancelUpdateFromRemote();
                cancelLaunchPadViewUpdateData();
                mLocalDataLoadFinished = false;
                mRemoteDataLoadFinished = false;
                // The cache and the server are read concurrently; the callback that finishes last
                // decides what stays on screen.
                updateFromCache();
                updateFromRemote();
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private void updateFromCache() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<ItemGroupDTO>, Object>(
                mContext) {
            String bgColor = "";

            @Override
            protected List<ItemGroupDTO> doInBackground(Object from,
                    Object... param) {
                // Only fills a missing id, so an id from the constructor or an earlier response is
                // not overwritten by the cached one.
                if (mLayoutId == null) {
                    mLayoutId = StandardLaunchPadLayoutCache.getLayoutId(mContext, getApiKey());
                }
                bgColor = StandardLaunchPadLayoutCache.getLayoutBackgroundColor(mContext, getApiKey());
                return StandardLaunchPadLayoutCache.getLayoutGroup(mContext, getApiKey());
            }

            @Override
            protected void onPostExecute(Object from,
                    List<ItemGroupDTO> itemGroups) {
                // If the remote callback already ran, the cache is used only when the remote load
                // failed: cached groups are shown, or failure is reported if none are cached. A
                // successful remote result already handled the UI, so nothing more is done.
                mLocalDataLoadFinished = true;
                if (mRemoteDataLoadFinished) {
                    if (mRemoteLayoutLoadFailed) {
                        if (null != itemGroups && itemGroups.size() != 0) {
                            refreshUI(bgColor, itemGroups);
                        } else {
                            mOnLayoutListener.onLayoutFailed();
                        }
                    }
                    return;
                }

                // The remote result is still pending, so cached groups are shown at once; an empty
                // cache shows nothing and leaves reporting to the remote callback.
                if (null != itemGroups && itemGroups.size() > 0) {
                    refreshUI(bgColor, itemGroups);
                }
            }
        });
    }

    /**
     * 取消从服务器更新
     */
    private void cancelUpdateFromRemote() {
        if (null != mRequest) {
            // The callback is detached before cancelling so a response already in flight does not
            // reach this controller.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
    }

    /**
     * 从服务器更新
     */
    private void updateFromRemote() {
        if (null != mOnLayoutListener) {
            mOnLayoutListener.onLayoutStart();
        }
        if (!isCustomLayout) {
            mRequest = new GetLastLaunchPadLayoutByVersionCodeRequest(mContext, getLaunchPadLayoutBySceneCommand());
            mRequest.setId(REST_ID_GET_BY_VERSION);
        } else {
            mRequest = new GetLaunchPadLayoutRequest(mContext, getLaunchPadLayoutCommand());
            mRequest.setId(REST_ID_GET_BY_LAYOUT_ID);
        }

        // Requests are registered under this controller, which lets onDestroy cancel all of them
        // with cancelAll(this).
        mRequest.setRestCallback(this);
        RestRequestManager.addRequest(mRequest.call(), this);
    }

    private GetLaunchPadLayoutBySceneCommand getLaunchPadLayoutBySceneCommand() {
        GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();
        // Sends the version of the cached layout together with the layout name and the scene
        // token.
        Long vCode = StandardLaunchPadLayoutCache.getLaunchPadLayoutVersion(mContext, getApiKey());
        cmd.setVersionCode(vCode);
        cmd.setName(mLayoutName);
        String token = SceneHelper.getToken();
        cmd.setSceneToken(token);
        return cmd;
    }

    private GetLaunchPadLayoutCommand getLaunchPadLayoutCommand() {
        GetLaunchPadLayoutCommand command = new GetLaunchPadLayoutCommand();
        command.setId(mLayoutId);
        return command;
    }

    /**
     * Builds a throwaway request only to read its key; the cache uses this key both to read and to
     * store the layout. In name mode the version code is forced to null so the key stays the same
     * whatever version is cached.
     */
    private String getApiKey() {
        RestRequestBase base = null;
        if (isCustomLayout) {
            base = new GetLaunchPadLayoutRequest(mContext, getLaunchPadLayoutCommand());
        } else {
            GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();
            cmd.setVersionCode(null);
            cmd.setName(mLayoutName);
            String token = SceneHelper.getToken();
            cmd.setSceneToken(token);
            base = new GetLastLaunchPadLayoutByVersionCodeRequest(mContext, cmd);
        }
        return base.getApiKey();
    }

    /**
     * Synchronized because both the cache path and the remote path call it. The old and new groups
     * are serialized to JSON and their hashes compared; equal hashes count as the same layout, so
     * the existing views are only asked to reload their data. Different hashes trigger a full
     * rebuild.
     */
    private synchronized void refreshUI(final String bgColor, List<ItemGroupDTO> itemGroupDTOs) {
        if (null != itemGroupDTOs) {
            int oldHash = GsonHelper.toJson(mItemGroupDTOs).hashCode();
            int newHash = GsonHelper.toJson(itemGroupDTOs).hashCode();
            if (oldHash == newHash) {
                // With no rebuild there are no newly created views to wait for, so the pending
                // list is emptied before the existing views reload.
                loadingViews.clear();
                updateLaunchPadViews(views);
            } else {
                // The remote path builds bgColor with String.valueOf, which turns a null color
                // into the text "null", so that value is skipped like an empty string. A value
                // without a leading # gets one added, for example "f5f5f5" becomes "#f5f5f5". A
                // format Color.parseColor cannot read throws IllegalArgumentException.
                if (null !=mView && !TextUtils.isEmpty(bgColor) && !bgColor.equalsIgnoreCase("null")) {
                    String color = bgColor;
                    if (!bgColor.startsWith("#")) {
                        color = "#" + bgColor;
                    }
                    mView.setBackgroundColor(Color.parseColor(color));
                }
                addViews(itemGroupDTOs);
            }
        }
    }


    /**
     * 逐一更新
     * @param views
     */
    private void updateLaunchPadViews(List<LaunchPadBaseView> views) {
        // The listener is attached again because onDataLoadFinished detaches it once a view has
        // reported.
        for (LaunchPadBaseView view : views) {
            if (null != view) {
                view.setOnDataLoadListener(this);
                view.updateData();
            }
        }
    }

    private void addViews(List<ItemGroupDTO> itemGroupDTOs) {
        // The groups are stored before anything is built, so isEmpty reflects this layout even if
        // no view could be created for it.
        mItemGroupDTOs = itemGroupDTOs;
        getView().removeAllViews();
        loadingViews.clear();

        // Old views get onDestroy before new ones are made, and the views list is cleared along
        // with them.
        destroyLaunchPadView();

        if (null != itemGroupDTOs && itemGroupDTOs.size() != 0) {
            // LinkedHashMap keeps the groups in their layout order for the add loop below.
            Map<ItemGroupDTO, LaunchPadBaseView> map = new LinkedHashMap<>();
            for (ItemGroupDTO itemGroupDTO : itemGroupDTOs) {
                if (null != itemGroupDTO) {
                    Class<? extends LaunchPadBaseView> clazz =
                            LaunchPadViewType.fromCode(itemGroupDTO.getWidget());
                    if (null != clazz) {
                        try {
                            // Every view class must offer a (FragmentActivity, Handler,
                            // RequestHandler) constructor. A class that lacks it, or whose
                            // construction throws, is logged and its group is left out.
                            LaunchPadBaseView view =
                                    clazz.getConstructor(FragmentActivity.class, Handler.class, RequestHandler.class)
                                    .newInstance(mContext, mHandler, mRequestHandler);
                            map.put(itemGroupDTO, view);
                            loadingViews.add(view);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            for (ItemGroupDTO key : map.keySet()) {
                LaunchPadBaseView view = map.get(key);
                // Only views that supply a non-null View are added to the container and to views.
                if (null != view && null != view.getView()) {
                    addViewToContainer(getView(), views, key, view);
                }
            }
            // Reported after all groups are processed, even if some of them produced no view; an
            // empty or null list reports onLayoutEmpty instead.
            if (null != mOnLayoutListener) {
                mOnLayoutListener.onLayoutFinished();
            }
        } else {
            if (null != mOnLayoutListener) {
                mOnLayoutListener.onLayoutEmpty();
            }
        }
    }

    private void addViewToContainer(ViewGroup container, List<LaunchPadBaseView> views, ItemGroupDTO itemGroupDTO, LaunchPadBaseView view) {
        if (null != container && null != itemGroupDTO && null != view) {
            final Divider divider;
            // A divider is made only when the separator flag is 1 and a height is present. The
            // height is truncated to int, for example 8.7 becomes 8.
            if (null != itemGroupDTO.getSeparatorFlag() && itemGroupDTO.getSeparatorFlag().intValue() == (byte) 1 && null != itemGroupDTO.getSeparatorHeight()) {
                int height = (int) itemGroupDTO.getSeparatorHeight().doubleValue();
                divider = new Divider(mContext, height);
            } else {
                divider = null;
            }
            // The divider is shown or hidden together with its view, so a hidden widget leaves no
            // orphan gap.
            view.setOnVisibilityChangedListener(new LaunchPadBaseView.OnVisibilityChangedListener() {
                @Override
                public void onVisibilityChanged(boolean visible) {
                    if (null != divider && null != divider.getView()) {
                        int visibility = visible ? View.VISIBLE : View.GONE;
                        if (visibility != divider.getView().getVisibility()) {
                            divider.getView().setVisibility(visibility);
                        }
                    }
                }
            });
            view.setOnDataLoadListener(this);

            // The view is added before bindData, and its divider goes after it, so each divider
            // sits below its own widget.
            container.addView(view.getView());
            view.bindData(mLaunchPadType, mLayoutId, itemGroupDTO);
            views.add(view);
            if (null != divider) {
                container.addView(divider.getView());
            }
        }
    }

    /**
     * Cancels every request registered under this controller, destroys the child views and drops
     * the container.
     */
    public void onDestroy() {
        RestRequestManager.cancelAll(this);
        destroyLaunchPadView();
        mView = null;
    }

    private synchronized void destroyLaunchPadView() {
        if (null != views) {
            for (LaunchPadBaseView view : views) {
                if (null != view) {
                    view.onDestroy();
                }
            }
            views.clear();
        }
    }

    private void cancelLaunchPadViewUpdateData() {
        if (null != views) {
            for (LaunchPadBaseView view : views) {
                if (null != view) {
                    view.cancelUpdateData();
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public boolean onRestComplete(final RestRequestBase request, final RestResponseBase response) {

        // The response is parsed and the cache updated on a background task; the UI decision is
        // made in onPostExecute.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(
                mContext) {
            List<ItemGroupDTO> itemGroupDTOS = null;
            String bgColor = null;

            @Override
            protected Object doInBackground(Object from, Object... param) {
                boolean changed = false;
                // A null response is written to the cache as a null layout, and the returned
                // changed flag still drives the decision below.
                if (null == response) {
                    changed = StandardLaunchPadLayoutCache.update(
                            mContext,
                            getApiKey(),
                            null);
                } else {
                    LaunchPadLayoutDTO layoutDTO = null;

                    switch (request.getId()) {
                        case REST_ID_GET_BY_LAYOUT_ID:
                            layoutDTO = ((GetLaunchPadLayoutRestResponse) response).getResponse();
                            break;
                        case REST_ID_GET_BY_VERSION:
                            layoutDTO = ((GetLastLaunchPadLayoutByVersionCodeRestResponse) response).getResponse();
                            break;
                        default:
                            break;
                    }

                    // The cache update reports whether the stored layout changed. The key is taken
                    // before mLayoutId is replaced below.
                    changed = StandardLaunchPadLayoutCache.update(
                            mContext,
                            getApiKey(),
                            layoutDTO);

                    if (layoutDTO != null) {
                        mLayoutId = layoutDTO.getId();
                        // A null color becomes the text "null" here, which refreshUI skips.
                        bgColor = String.valueOf(layoutDTO.getBgColor());
                        LayoutJsonDTO layoutJsonDTO = GsonHelper.fromJson(layoutDTO.getLayoutJson(), LayoutJsonDTO.class);
                        if (layoutJsonDTO != null) {
                            itemGroupDTOS = layoutJsonDTO.getGroups();
                        }
                    }
                }
                return changed;
            }

            @Override
            protected void onPostExecute(Object from, Object result) {
                if (result == null) {
                    return;
                }
                boolean changed = (boolean) result;
                mRemoteDataLoadFinished = true;
                if (changed) {
                    // A changed layout is rendered directly only when nothing is shown yet.
                    // Otherwise the listener is only told about the change, and the container is
                    // not rebuilt here.
                    if (isEmpty()) {
                        if (null != itemGroupDTOS && itemGroupDTOS.size() != 0) {
                            refreshUI(bgColor, itemGroupDTOS);
                        } else {
                            mOnLayoutListener.onLayoutEmpty();
                        }
                    } else {
                        if (null != mOnLayoutListener) {
                            mOnLayoutListener.onLayoutChanged();
                        }
                    }
                } else {
                    // With no change and the cache already applied, the screen is left as it is,
                    // except that an empty screen is reported. If the cache read has not finished,
                    // the remote groups are rendered now; refreshUI ignores a null list.
                    if (mLocalDataLoadFinished) {
                        if (isEmpty()) {
                            mOnLayoutListener.onLayoutEmpty();
                        }
                    } else {
                        refreshUI(bgColor, itemGroupDTOS);
                    }
                }
            }
        });
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // An error and a QUIT state are handled alike: the remote side counts as finished and as
        // failed.
        mRemoteDataLoadFinished = true;
        onGetLayoutFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                mRemoteDataLoadFinished = true;
                onGetLayoutFailed();
                break;
            default:
                break;
        }
    }

    /**
     * If the cache read has finished, the outcome is decided here: failure if nothing is shown,
     * otherwise the cached layout stands as finished. If not, the flag is left for updateFromCache
     * to decide.
     */
    private void onGetLayoutFailed() {
        if (mLocalDataLoadFinished) {
            if (isEmpty()) {
                mOnLayoutListener.onLayoutFailed();
            } else {
                mOnLayoutListener.onLayoutFinished();
            }
        } else {
            mRemoteLayoutLoadFailed = true;
        }
    }

    /**
     * True when no groups have been stored yet, or the stored list is empty.
     */
    public boolean isEmpty() {
        return null == mItemGroupDTOs || mItemGroupDTOs.size() == 0;
    }

    @Override
    public void onDataLoadFinished(LaunchPadBaseView view) {
        if (null != loadingViews) {
            // Locked on the list so reports from several views do not interleave.
            synchronized (loadingViews) {
                if (null != view) {
                    loadingViews.remove(view);
                    // Detached so a view is counted once per load; updateLaunchPadViews attaches
                    // it again.
                    view.setOnDataLoadListener(null);
                }
                // Fires once the last pending view reports, and again on any later report while
                // the list is already empty.
                if (null != loadingViews && loadingViews.size() == 0) {
                    if (null != mOnDataListener) {
                        mOnDataListener.onDataLoadFinished();
                    }
                }
            }
        }
    }

    public interface OnLayoutListener {
        void onLayoutStart();

        void onLayoutFinished();

        void onLayoutChanged();

        void onLayoutFailed();

        void onLayoutEmpty();
    }

    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        mOnLayoutListener = onLayoutListener;
    }

    public interface OnDataListener {
        void onDataLoadFinished();
    }

    public Long getLayoutId() {
        return mLayoutId;
    }

    public void setOnDataListener(OnDataListener listener) {
        mOnDataListener = listener;
    }
}
