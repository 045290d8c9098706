/*
 * Lets the user choose and order up to 10 top door keys from their key list and sends that order.
 * onCreate builds two lists, the draggable top list and the common list, then loads the keys
 * through mHandler, whose callbacks lead to onRequestComplete, onRequestError and
 * onRequestStateChanged. Add and delete taps post ChangeEvents on EventBus, and onChangeEvent
 * handles them on the main thread by moving the item between lists. isChange and isDrag record
 * edits, and confirm sends the top ids joined by underscores only when one of them is set. A later
 * code-200 response in case 8 then posts UpdateEvent and closes the screen.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.ListUserAuthResponse;
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.AclinkHandler;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.adapter.CommonKeyAdapter;
import com.taltevo.android.vendor.module.aclink.main.key.adapter.TopKeyAdapter;
import com.taltevo.android.vendor.module.aclink.main.key.event.ChangeEvent;
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopKeyActivity extends BaseFragmentActivity implements UiProgress.Callback{

    public static final String TAG = TopKeyActivity.class.getSimpleName();
    public TextView mTvCancel;
    public TextView mTvConfirm;
    public View mBarDivider;
    public NestedScrollView mScrollView;
    public View mDivider;
    public TextView mTvEmptyHint;
    public RecyclerView mRvTop;
    public RecyclerView mRvCommon;
    public UiProgress mUiProgress;
    /**
     * These are the backing lists of the two adapters, which are built on these instances, so
     * items added here show after a notify call.
     */
    public List<DoorAuthLiteDTO> mTopAuths = new ArrayList<>();
    public List<DoorAuthLiteDTO> mCommonAuths = new ArrayList<>();
    public TopKeyAdapter mTopAdapter;
    public CommonKeyAdapter mCommonAdapter;
    /**
     * Set when a drag on the top list ends and never cleared, so even a drag back to the same
     * order counts as an edit.
     */
    public boolean isDrag;
    /**
     * Set on every ChangeEvent, including an add refused at the limit of 10.
     */
    public boolean isChange = false;
    /**
     * Routes request callbacks back into this activity. The progress, cancel and requestForResult
     * hooks do nothing, so loading feedback comes only from mUiProgress.
     */
    public AclinkHandler mHandler = new AclinkHandler(this) {
        @Override
        public void call(Request request) {
            TopKeyActivity.this.executeRequest(request);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            return onRequestError(request, errorCode, errorDescription);
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            onRequestStateChanged(request, state);
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void cancel(Request request) {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, TopKeyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_top_key);

        // The guard avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);;
        }

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .statusBarDarkFont(true)
                .init();

        mUiProgress = new UiProgress(this, this);
        // Overlays the content root and shows the loading view until the key request completes,
        // fails or quits.
        mUiProgress.attach((ViewGroup) findViewById(android.R.id.content), findViewById(R.id.root));
        mUiProgress.loading();

        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });

        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                List<DoorAuthLiteDTO> data = mTopAdapter.getData();
                // With no add, remove or drag, nothing is sent and the screen simply closes.
                if (!isChange && !isDrag) {
                    finish();
                    return;
                }
                // Ids follow the top list's current order, so a drag changes the string sent. For
                // example, rows with ids 5, 2 and 9 give "5_2_9", and an empty top list gives an
                // empty string.
                List<Long> list = new ArrayList<>();
                for (DoorAuthLiteDTO dto : data) {
                    list.add(dto.getId());
                }
                String join = StringUtils.join(list, "_");
                mHandler.setTopKeyList(join);
            }
        });

        mBarDivider = findViewById(R.id.bar_divider);

        mScrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bar divider is hidden only while the scroll view sits at its very top.
            if (scrollY == 0) {
                mBarDivider.setVisibility(View.GONE);
            } else {
                mBarDivider.setVisibility(View.VISIBLE);
            }
        });

        mDivider = findViewById(R.id.divider);
        mTvEmptyHint = (TextView) findViewById(R.id.tv_empty_hint);

        mRvTop = (RecyclerView) findViewById(R.id.rv_top);
        mRvCommon = (RecyclerView) findViewById(R.id.rv_common);

        mRvTop.setLayoutManager(new LinearLayoutManager(this));
        mRvCommon.setLayoutManager(new LinearLayoutManager(this));
        // A single decoration object is shared by both lists.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.aclink_divider_with_margin_xl_e0e0e0));
        mRvTop.addItemDecoration(itemDecoration);
        mRvCommon.addItemDecoration(itemDecoration);
        mRvTop.setHasFixedSize(true);
        mRvCommon.setHasFixedSize(true);

        mCommonAdapter = new CommonKeyAdapter(mCommonAuths);
        mRvCommon.setAdapter(mCommonAdapter);
        mCommonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                // The item is not moved here, because onChangeEvent does the move. isTop true
                // means the item goes to the top list.
                EventBus.getDefault().post(new ChangeEvent(mCommonAdapter.getItem(position), position, true));
            }
        });


        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from,
                                         RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                isDrag = true;
            }
        };

        mTopAdapter = new TopKeyAdapter(mTopAuths);
        // Dragging is enabled and swiping is disabled, so rows of the top list can be reordered
        // but not swiped away. Only the end of a drag marks the list as changed.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mTopAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvTop);
        mTopAdapter.disableSwipeItem();
        mTopAdapter.enableDragItem(itemTouchHelper);
        mTopAdapter.setOnItemDragListener(onItemDragListener);

        mTopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // Posts with isTop false, which moves the item back to the common list.
                EventBus.getDefault().post(new ChangeEvent(mTopAdapter.getItem(position), position, false));
            }
        });

        mRvTop.setAdapter(mTopAdapter);

        // Loads the user's keys, the same call that the retry hooks at the end make.
        mHandler.listUserAuth();

    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            // Fills both lists from the key response. Both start empty, so inserting from position
            // 0 covers the whole batch.
            case 1:
                ListUserAuthResponse resp = ((ListUserAuthRestResponse) response).getResponse();
                List<DoorAuthLiteDTO> topAuths = resp.getTopAuths();
                if (CollectionUtils.isNotEmpty(topAuths)) {
                    mTopAuths.addAll(topAuths);
                    mDivider.setVisibility(View.VISIBLE);
                    mTopAdapter.notifyItemRangeInserted(0, topAuths.size());
                }
                List<DoorAuthLiteDTO> auths = resp.getAuths();
                if (CollectionUtils.isNotEmpty(auths)) {
                    mCommonAuths.addAll(auths);
                    mCommonAdapter.notifyItemRangeInserted(0, auths.size());
                }
                // The empty view is shown only when both lists are empty. An empty top list alone
                // still shows the content, with the hint text in place of top keys.
                if (mTopAdapter.getItemCount() == 0 && mCommonAdapter.getItemCount() == 0)
                    mUiProgress.loadingSuccessButEmpty();
                else
                    mUiProgress.loadingSuccess();
                if (mTopAdapter.getItemCount() == 0) {
                    mDivider.setVisibility(View.INVISIBLE);
                    mTvEmptyHint.setVisibility(View.VISIBLE);
                }
                break;
            // On a plain response with error code 200, the activity posts UpdateEvent and closes,
            // but only if something was edited.
            case 8:
                RestResponseBase restResponse = response;
                if (restResponse.getErrorCode().intValue() == 200) {
                    if (isChange || isDrag) {
                        EventBus.getDefault().post(new UpdateEvent());
                        finish();
                    }
                }
                break;

        }

    }

    private boolean onRequestError(RestRequestBase request, int error, String errorDescription) {
        switch (request.getId()) {
            case 1:
                // For the key load, the full error view appears only when nothing is listed.
                // Otherwise a toast leaves the current lists on screen. Other request ids return
                // false.
                if (mTopAdapter.getItemCount() == 0 && mCommonAdapter.getItemCount() == 0)
                    mUiProgress.error(getString(R.string.load_data_error_2));
                else
                    ToastManager.show(this, "无法加载，请重试");
                return true;

            default:
                break;
        }
        return false;
    }

    private void onRequestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // When the key load quits, the current connection state decides between the no-network
        // view and the blocked-network view.
        if (state == RestRequestBase.RestState.QUIT && request.getId() == 1) {
            if(!TaltevoApp.getNetHelper().isConnected())
                mUiProgress.networkNo();
            else
                mUiProgress.networkblocked();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish call, from cancel, from an unchanged confirm or after a send, plays the
        // close animation.
        overridePendingTransition(R.anim.aclink_activity_close_enter, R.anim.aclink_activity_bottom_exit);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(ChangeEvent event) {
        isChange = true;
        DoorAuthLiteDTO data = event.data;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (event.isTop) {
            // At 10 or more top keys, an add is refused with a toast and both lists stay as they
            // are.
            if (mTopAdapter.getItemCount() >= 10) {
                ToastManager.showToastShort(this, "最多可置顶10个钥匙");
            } else {
                // The item is removed by value, while the adapter is told about event.position,
                // the row that was tapped.
                mCommonAdapter.getData().remove(data);
                mCommonAdapter.notifyItemRemoved(event.position);

                mDivider.setVisibility(View.VISIBLE);
                mTvEmptyHint.setVisibility(View.GONE);
                mTopAdapter.addData(data);
                // The moved key is appended to the end of the top list.
                mTopAdapter.notifyItemInserted(mTopAdapter.getItemCount());
                // Both lists are reset to match-parent width and wrap-content height after each
                // move.
                mRvTop.setLayoutParams(layoutParams);
                mRvCommon.setLayoutParams(layoutParams);
                mRvTop.setNestedScrollingEnabled(true);
            }
        } else {

            mTopAdapter.getData().remove(data);
            mTopAdapter.notifyItemRemoved(event.position);

            // Emptying the top list brings back the hint and hides the divider, as the load path
            // does.
            if (mTopAdapter.getItemCount() == 0) {
                mDivider.setVisibility(View.INVISIBLE);
                mTvEmptyHint.setVisibility(View.VISIBLE);
            }

            // A removed top key goes to the end of the common list, not back to its earlier place.
            mCommonAdapter.addData(event.data);
            mCommonAdapter.notifyItemInserted(mCommonAdapter.getItemCount());
            mRvTop.setLayoutParams(layoutParams);
            mRvCommon.setLayoutParams(layoutParams);
            mRvCommon.setNestedScrollingEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters, so EventBus stops delivering events to this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retrying after an error reloads the keys. The error views show only for a failed key
        // load, so the lists are still empty.
        mHandler.listUserAuth();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // A blocked network retries by reloading the keys, the same way the error retry does.
        mHandler.listUserAuth();
    }
}
