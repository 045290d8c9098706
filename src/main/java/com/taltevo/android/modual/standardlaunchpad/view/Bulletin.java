/*
 * Renders a launch-pad bulletin widget: an icon plus a MarqueeView that scrolls the titles of
 * BulletinsCard items, over a background built in code. After newView inflates the layout,
 * bindView reads the instance config, starts a remote ListBulletinsCardRequest and, in parallel,
 * reads a cached list on a background task. Any list that is applied goes through updateUI, which
 * rebuilds the marquee and sets a status code. The cache callback and the REST callbacks share the
 * flags mFinishLoadFromRemote, mFinishLoadFromLocal and mRemoteLoadFailure to decide whether
 * cached data may still be shown. Taps on the icon or an item forward to a router, and
 * reconnecting while in status 4 triggers a fresh request.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.StandardBulletinCache;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.rest.launchpadbase.ListBulletinsCardRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.marqueeview.MarqueeView;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.BulletinsCard;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsCommand;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsResponse;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsRestResponse;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Bulletins;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class Bulletin extends LaunchPadBaseView implements NetHelper.NetStateListener, RestCallback {

    private static final String TAG = Bulletin.class.getSimpleName();

    private LayoutInflater mInflater;

    private View mDivider;
    private NetworkImageView mImgBulletin;
    private MarqueeView mMarqueeView;

    /**
     * Cards currently shown. Marquee item positions index into this list, and updateUI replaces
     * its contents rather than the reference.
     */
    private List<BulletinsCard> mBulletList = new ArrayList<BulletinsCard>();

    private ListBulletinsCardRequest mRequest;
    /**
     * Router target for the icon tap. It is taken from cache when cached data is shown, and its
     * fields are overwritten when a remote result arrives.
     */
    protected LaunchPadMoreAction mLaunchPadMoreAction;

    private String mIconUrl;

    /**
     * These defaults stay when the config leaves a field null. setConfig clamps mNoticeCount to at
     * most mRowCount.
     */
    private int mRowCount = 1;
    private int mNoticeCount = 1;
    /**
     * Style 2 selects the custom icon and a padded background. Any other value uses the default
     * look.
     */
    private byte mStyle = 1;
    /**
     * Only read when mStyle is 2. A nonzero value adds the shadow layer.
     */
    private byte mShadow = 0;

    /**
     * Written by the REST callbacks and the cache task, and read by both to decide which result
     * wins.
     */
    private boolean mFinishLoadFromRemote = false;
    private boolean mFinishLoadFromLocal = false;
    private boolean mRemoteLoadFailure = false;
    /**
     * Last known connectivity, compared in onStateChange to detect a disconnected-to-connected
     * transition.
     */
    private boolean mCurrentNetworkConnected = true;

    public Bulletin(FragmentActivity activity, Handler handler, RequestHandler requestHandler) {
        super(activity, handler, requestHandler);
        this.mHiddenInitial = true;
    }

    @Override
    public View newView() {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.launchpad_layout_bulletin, null);

        mDivider = mView.findViewById(R.id.divider);

        mImgBulletin = (NetworkImageView) mView.findViewById(R.id.img_bulletin);
        mImgBulletin.setOnClickListener(mOnClickListener);

        mMarqueeView = (MarqueeView) mView.findViewById(R.id.view_marquee);
        mMarqueeView.setOnItemClickListener(mOnBulletinItemClickListener);
        // The view starts at status 1 before any data is bound.
        updateStatus(1);

        // Registered here and removed in onDestroy, so this view receives onStateChange callbacks
        // while it exists.
        TaltevoApp.getNetHelper().addWeakListener(this);

        return mView;
    }

    /**
     * bind数据
     */
    @Override
    public void bindView() {
        // Snapshot of connectivity at bind time, which becomes the baseline for onStateChange. The
        // remote request is issued before the cache read, and a cache result is dropped if the
        // remote load has already succeeded.
        this.mCurrentNetworkConnected = NetHelper.isNetworkConnected(mContext);
        // 配置
        setConfig();
        // 获取远程数据
        updateData();
        // 加载本地缓存数据
        loadFromCache();
    }

    @Override
    public void onDestroy() {
        mView = null;
        // Unregisters the listener added in newView.
        TaltevoApp.getNetHelper().removeWeakListener(this);
        super.onDestroy();
    }

    /**
     * 更新数据
     */
    @Override
    public void updateData() {
        // Any in-flight request is cancelled first, so only the newest request's callbacks reach
        // this view.
        cancelUpdateData();
        requestBulletin();
    }

    /**
     * 取消更新数据
     */
    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            // The callback is detached before cancelling, so a response already in flight cannot
            // reach onRestComplete or onRestError.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    /**
     * 配置属性
     */
    private void setConfig() {
        // 处理业务参数
        Bulletins bulletins = GsonHelper.fromJson(GsonHelper.toJson(mItemGroup.getInstanceConfig()), Bulletins.class);
        // The instance config is round-tripped through JSON to map it onto Bulletins. Null fields
        // keep their current values.
        if (bulletins != null) {
            if (bulletins.getRowCount() != null) {
                mRowCount = bulletins.getRowCount();
            }
            if (bulletins.getNoticeCount() != null) {
                mNoticeCount = bulletins.getNoticeCount();
            }
            if (bulletins.getStyle() != null) {
                mStyle = bulletins.getStyle();
            }
            if (bulletins.getIconUrl() != null) {
                mIconUrl = bulletins.getIconUrl();
            }
            if (bulletins.getShadow() != null) {
                mShadow = bulletins.getShadow();
            }

            // Example: rowCount 1 and noticeCount 2 give mNoticeCount 1, so the default style then
            // uses the single-words icon at 29dp.
            mNoticeCount = Math.min(mRowCount, mNoticeCount);
        }

        // logo
        int resId;
        int sizeInt;
        ViewGroup.LayoutParams layoutParams = mImgBulletin.getLayoutParams();
        // Style 2 loads mIconUrl with the custom icon as the default resource and hides the
        // divider. Other styles ignore mIconUrl and pick the icon by notice count: 29dp for one
        // notice, 40dp for more.
        switch (mStyle) {
            case 2:
                resId = R.drawable.component_launchpad_bulletin_announcement_custom_default_icon;
                sizeInt = StaticUtils.dpToPixel(29);
                RequestManager.applyPortrait(mImgBulletin, resId, mIconUrl);
                mDivider.setVisibility(View.GONE);
                break;
            default:
                resId = (mNoticeCount <= 1) ? R.drawable.component_launchpad_bulletin_announcement_default_single_words_icon : R.drawable.component_launchpad_bulletin_announcement_default_double_words_icon;
                sizeInt = (mNoticeCount <= 1) ? StaticUtils.dpToPixel(29) : StaticUtils.dpToPixel(40);
                RequestManager.applyPortrait(mImgBulletin, resId, null);
                mDivider.setVisibility(View.VISIBLE);
                break;
        }
        // The icon is kept square, and its size is converted from dp before it is applied.
        layoutParams.width = sizeInt;
        layoutParams.height = sizeInt;
        mImgBulletin.setLayoutParams(layoutParams);

        // marquee
        mMarqueeView.setConfig(mRowCount, mNoticeCount);

        // view background
        mView.setBackgroundDrawable(getBackgroundDrawable());
    }

    /**
     * 添加公告条目
     */
    private synchronized void addBulletinItemViews() {
        // Flipping is stopped and children are removed first, so repeated calls rebuild the list
        // rather than append to it. With an empty list the marquee stays empty and stopped.
        mMarqueeView.stopFlipping();
        mMarqueeView.removeAllViews();
        if (mBulletList != null && mBulletList.size() != 0) {
            List<MarqueeView.ItemModule> itemModuleList = new ArrayList<>();
            for (int i = 0; i < mBulletList.size(); i++) {
                BulletinsCard bulletinsCard = mBulletList.get(i);
                if (bulletinsCard == null) {
                    continue;
                }
                // Cards with a null or blank title are left out of the marquee.
                if (Utils.isNullString(bulletinsCard.getTitle())) {
                    continue;
                }

                // The item keeps the original index i, not its position in itemModuleList, so
                // skipped cards do not shift later indices. onItemClick relies on this when it
                // looks up mBulletList.
                MarqueeView.ItemModule itemModule = new MarqueeView.ItemModule(i, bulletinsCard.getTitle());
                itemModuleList.add(itemModule);
            }
            mMarqueeView.startWithList(itemModuleList);
        }
    }

    /**
     * 加载缓存公告条目
     */
    @SuppressLint("StaticFieldLeak")
    private void loadFromCache() {
        WeakAsyncTask asyncTask = new WeakAsyncTask<Object, Object, List<BulletinsCard>, Object>(mContext) {

            @Override
            protected List<BulletinsCard> doInBackground(Object ref, Object... params) {
                // Reads the cache on a background thread, under the key derived from the same
                // command that requestBulletin sends.
                return StandardBulletinCache.get(mContext, getApiKey());
            }

            @Override
            protected void onPostExecute(Object ref, List<BulletinsCard> bulletins) {
                mFinishLoadFromLocal = true;
                // Cached data is applied only if no remote result has arrived yet or the remote
                // load failed. For example, a remote success that finished first leaves this cache
                // result unused. A later remote success still replaces cached data through
                // updateUI.
                if (!mFinishLoadFromRemote || mRemoteLoadFailure) {
                    // The icon's more-action is also taken from cache, so it matches the cached
                    // list.
                    mLaunchPadMoreAction = LaunchPadMoreActionCache.get(mContext, getApiKey());
                    updateUI(bulletins, false);
                }
            }
        };
        ThreadUtil.executeAsyncTask(asyncTask);
    }

    /**
     * 远程获取公告列表
     */
    private void requestBulletin() {
        mRequest = new ListBulletinsCardRequest(mContext, getCommand());
        mRequest.setRestCallback(Bulletin.this);
        // This view is the request's callback, so onRestStateChanged, onRestComplete and
        // onRestError drive the outcome.
        mRequestHandler.call(mRequest.call());
    }

    private ListBulletinsCardsCommand getCommand() {
        ListBulletinsCardsCommand cmd = new ListBulletinsCardsCommand();
        // The command carries the launch pad type's app context, the layout id and the serialized
        // instance config.
        cmd.setContext(ContextHelper.getAppContext(this.mLaunchPadType));
        cmd.setLayoutId(mLayoutId);
        cmd.setInstanceConfig(GsonHelper.toJson(mItemGroup.getInstanceConfig()));
        return cmd;
    }

    private String getApiKey() {
        // Builds a separate request from the same command only to read its key, so the cache key
        // matches the real request.
        return new ListBulletinsCardRequest(mContext, getCommand()).getApiKey();
    }

    /**
     * 根据公告内容  更新微件视图
     */
    private synchronized void updateUI(List<BulletinsCard> bulletins, boolean isFromServer) {

        // A non-empty list whose JSON equals the current list skips the rebuild, so the marquee
        // does not restart when cache and server return the same cards. An empty list always falls
        // through.
        if (CollectionUtils.isNotEmpty(bulletins) && GsonHelper.toJson(bulletins).equals(GsonHelper.toJson(mBulletList))) {
            updateStatus(2);
            return;
        }
        // Contents are replaced in place, and a null input is treated as empty.
        mBulletList.clear();
        if (bulletins != null) {
            mBulletList.addAll(bulletins);
        }

        // With no cards, being offline gives status 4, a failed remote load gives 3, and an empty
        // server result gives 4. An empty cache result while online and not failed leaves the
        // status unchanged, so the pending request decides it.
        if (mBulletList.size() == 0) {
            if (!TaltevoApp.getNetHelper().isConnected()) {
                // not good
                updateStatus(4);
            } else {
                if (mRemoteLoadFailure) {
                    // not good
                    updateStatus(3);
                } else if (isFromServer) {
                    // good
                    updateStatus(4);
                }
            }
        } else {
            // show item views
            addBulletinItemViews();
            updateStatus(2);
        }

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Set first, so a cache read that finishes afterwards is ignored.
        mFinishLoadFromRemote = true;
        ListBulletinsCardsRestResponse listBulletinsCardResponse = (ListBulletinsCardsRestResponse) response;
        ListBulletinsCardsResponse _response = listBulletinsCardResponse.getResponse();
        List<BulletinsCard> bulletinsCardList = _response.getCards();
        // Created only if cache did not supply one. The four routing fields are then overwritten
        // from the response.
        if (mLaunchPadMoreAction == null) {
            mLaunchPadMoreAction = new LaunchPadMoreAction();
        }
        mLaunchPadMoreAction.setAppId(_response.getAppId());
        mLaunchPadMoreAction.setClientHandlerType(_response.getClientHandlerType());
        mLaunchPadMoreAction.setModuleId(_response.getModuleId());
        mLaunchPadMoreAction.setRouter(_response.getRouter());
        updateUI(bulletinsCardList, true);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Errors and the QUIT state both end in onRequestBulletinFailed.
        onRequestBulletinFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // A new run clears both flags, so an earlier failure cannot let a late cache
                // result override this run.
                mFinishLoadFromRemote = false;
                mRemoteLoadFailure = false;
                break;
            case DONE:
                // The status is recomputed from the list held at this moment.
                mFinishLoadFromRemote = true;
                if (mBulletList.size() == 0) {
                    updateStatus(4);
                } else {
                    updateStatus(2);
                }
                break;
            case QUIT:
                onRequestBulletinFailed();
                break;
        }
    }

    /**
     * 远程获取数据失败
     */
    private void onRequestBulletinFailed() {
        // If the cache read has already finished, the status is settled here: 2 when cards are
        // shown, otherwise 3. If not, the failure is only recorded, and loadFromCache's
        // onPostExecute then applies the cached list. An empty cached list then reaches status 3
        // when online, through mRemoteLoadFailure.
        mFinishLoadFromRemote = true;
        if (mFinishLoadFromLocal) {
            if (mBulletList != null && mBulletList.size() > 0) {
                updateStatus(2);
            } else {
                updateStatus(3);
            }
        } else {
            mRemoteLoadFailure = true;
        }
    }

    private MildClickListener mOnClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only the icon id is handled by this listener.
            if (v.getId() == R.id.img_bulletin) {
                gotoBulletinList();
            }
        }
    };

    /**
     * 跳转到公告列表
     */
    private void gotoBulletinList() {
        // No navigation happens while no cards are loaded, even when a more-action is known.
        if (CollectionUtils.isEmpty(mBulletList)) {
            return;
        }
        if (mLaunchPadMoreAction != null) {
            ModuleDispatchingController.forward(mContext, null, mLaunchPadMoreAction.getRouter());
        }
        logClickEvent();
    }

    private void logClickEvent() {
    }

    /**
     * 设置该微件的背景色
     */
    private Drawable getBackgroundDrawable() {
        RectShape rectLayer = new RectShape();
        ShapeDrawable rectShapeDrawable = new ShapeDrawable();
        rectShapeDrawable.setShape(rectLayer);
        rectShapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        rectShapeDrawable.getPaint().setColor(Color.parseColor("#ffffff"));

        // A 2000px radius on every corner exceeds any normal widget height, so this layer draws
        // with fully rounded ends.
        float r = 2000;
        float[] outerR = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShapeLayer = new RoundRectShape(outerR, null, null);
        ShapeDrawable roundRectShapeDrawable = new ShapeDrawable();
        // The rounded layer's 16dp side padding adds to the LayerDrawable's overall padding, which
        // the view uses as its content inset.
        roundRectShapeDrawable.setPadding(StaticUtils.dpToPixel(16), 0, StaticUtils.dpToPixel(16), 0);
        roundRectShapeDrawable.setShape(roundRectShapeLayer);
        roundRectShapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        roundRectShapeDrawable.getPaint().setColor(Color.parseColor("#ffffff"));

        Drawable[] drawables;
        // LayerDrawable nests padding by default, so each layer's padding insets the layers above
        // it. In style 2, the white pill sits 16dp in from the sides and 12dp from the top and
        // bottom of a white rectangle. With a shadow, the bottom inset shrinks to 2dp and the
        // shadow drawable sits between them.
        switch (mStyle) {
            case 2:
                if (mShadow == 0) {
                    rectShapeDrawable.setPadding(StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(12));
                    drawables = new Drawable[]{rectShapeDrawable, roundRectShapeDrawable};
                } else {
                    rectShapeDrawable.setPadding(StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(2));
                    Drawable shadow = ContextCompat.getDrawable(mContext, R.drawable.bulletin_shadow);
                    drawables = new Drawable[]{rectShapeDrawable, shadow, roundRectShapeDrawable};
                }
                break;
            default:
                // Other styles give the rectangle no padding, so the pill layer covers the full
                // bounds.
                rectShapeDrawable.setPadding(0, 0, 0, 0);
                drawables = new Drawable[]{rectShapeDrawable, roundRectShapeDrawable};
                break;
        }

        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        return layerDrawable;
    }

    /**
     * 跑马灯点击事件
     */
    private MarqueeView.OnItemClickListener mOnBulletinItemClickListener = new MarqueeView.OnItemClickListener() {
        @Override
        public void onItemClick(MarqueeView.ItemModule itemModule) {
            if (itemModule != null) {
                // The position is the card's index in mBulletList, as set in addBulletinItemViews.
                BulletinsCard bulletinsCard = mBulletList.get(itemModule.getPosition());
                if (bulletinsCard != null) {
                    ModuleDispatchingController.forward(mContext, null, bulletinsCard.getRouter());
                }
            }
        }
    };

    @Override
    public void onStateChange(boolean isConnected) {
        // Reloads only while the widget is in status 4 and the network goes from disconnected to
        // connected. For example, false to true refetches, while true to true does nothing.
        if (mCurrentStatus == 4) {
            if (!mCurrentNetworkConnected && isConnected) {
                updateData();
            }
        }
        // Updated on every callback, so the next transition is measured from this state.
        mCurrentNetworkConnected = isConnected;
    }
}
