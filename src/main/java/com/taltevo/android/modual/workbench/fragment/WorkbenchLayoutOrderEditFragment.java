/*
 * Shows a full-screen panel where the user drags workbench layout groups into a new order and
 * saves that order to the server. initViews reads the arguments, wires a drag helper and adapter
 * to the RecyclerView, then starts an async read of the cached groups into mData. The cache key is
 * the API key of a layout request built from mLayoutId and mLaunchPadType. The title bar's done
 * item calls submitOrder, which sends the adapter's group ids. On success, mRestCallback sets
 * mLayoutOrderChanged, posts a refresh event and finishes the host activity; hide posts the same
 * event when that flag is set.
 */
package com.taltevo.android.modual.workbench.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.adapter.WorkbenchLayoutItemAdapter;
import com.taltevo.android.modual.workbench.event.RefreshLaunchpadLayoutEvent;
import com.taltevo.android.rest.launchpadbase.GetLaunchPadLayoutRequest;
import com.taltevo.android.rest.launchpadbase.UpdateUserItemGroupsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.utils.helper.RecyclerViewItemDragHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.GetLaunchPadLayoutCommand;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.UpdateUserItemGroupsCommand;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkbenchLayoutOrderEditFragment extends BasePanelFullFragment {

    /**
     * Keys that parseArguments reads from the bundle passed to newBuilder.
     */
    public static final String KEY_LAYOUT_ID = "layoutId";
    public static final String KEY_LAUNCHPAD_TYPE = "launchpadType";

    public RecyclerView mRecyclerView;
    public WorkbenchLayoutItemAdapter mAdapter;
    public RecyclerViewItemDragHelper mRecyclerViewItemDragHelper;
    /**
     * Stays null when the bundle has no KEY_LAYOUT_ID, and getApiKey passes it to setId unchanged.
     */
    public Long mLayoutId;
    public int mLaunchPadType = 0;

    /**
     * loadData appends the cached groups here and then notifies the adapter that initViews built
     * over this list.
     */
    public List<ItemGroupDTO> mData = new ArrayList<>();
    /**
     * Set to true only by the success branch of mRestCallback, and read by hide.
     */
    public boolean mLayoutOrderChanged = false;   // 布局排序是否有改变

    /**
     * The returned builder carries the bundle and this class's name. The bundle should hold the
     * KEY_ constants above.
     */
    public static Builder newBuilder(Bundle bundle) {
        Builder builder = new Builder()
                .setPanelArguments(bundle)
                .setPanelClassName(WorkbenchLayoutOrderEditFragment.class.getName());
        return builder;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_workbench_layout_order_edit;
    }

    @Override
    public void initViews() {
        // Must run before loadData, because getApiKey reads mLayoutId and mLaunchPadType.
        parseArguments();

        setTitle("编辑卡片");
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.activity_bg));

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new WorkbenchLayoutItemAdapter(getContext(), mData);
        mRecyclerViewItemDragHelper = new RecyclerViewItemDragHelper(mAdapter);
        // Every drag event redraws the whole list rather than just the moved rows.
        mRecyclerViewItemDragHelper.setOnDragListener(() -> mAdapter.notifyDataSetChanged());
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mRecyclerViewItemDragHelper);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        mAdapter.setItemTouchHelper(itemTouchHelper);
        mRecyclerView.setAdapter(mAdapter);

        // Called after the adapter is attached, so the notify in onPostExecute has an adapter to
        // refresh.
        loadData();
    }

    /**
     * 保存排序
     */
    @Override
    public PanelTitleView createPanelTitleView() {
        LayoutInflater vi = LayoutInflater.from(getContext());
        // The done menu view is inflated without a parent and becomes the only menu item of the
        // title bar.
        View doneView = vi.inflate(R.layout.menu_workbench_layout_order_edit_done, null);

        PanelTitleView titleView = new PanelTitleView.Builder(getActivity())
                .setTitle("编辑卡片")
                .setNavigatorType(1)
                .addMenuItem(doneView, new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Tapping done sends the current group ids to the server; nothing is saved
                        // before this.
                        submitOrder();
                    }
                })
                .createTitleView();
        return titleView;
    }

    @SuppressLint("StaticFieldLeak")
    private void loadData() {
        // The cache is read on a background thread, and the result is applied on the callback
        // thread in onPostExecute.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<ItemGroupDTO>, Object>(getContext()) {
            @Override
            public List<ItemGroupDTO> doInBackground(Object o, Object... objects) {
                return StandardLaunchPadLayoutCache.getLayoutGroup(ModuleApplication.getContext(), getApiKey());
            }

            @Override
            public void onPostExecute(Object o, List<ItemGroupDTO> dtos) {
                // Drops the result if the fragment has been detached or is finishing, so mData and
                // the adapter are not touched after the panel is gone.
                if (!isAdded() || isFinishing()) {
                    return;
                }

                // Appends rather than replaces; loadData is only called once, from initViews.
                mData.addAll(dtos);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 获取工作台布局缓存的 apikey
     */
    private String getApiKey() {
        // Builds the same command a layout fetch would use, only to get its API key as the cache
        // key. The organization id is set only when the launchpad type is 0 and an AppContext
        // exists.
        GetLaunchPadLayoutCommand command = new GetLaunchPadLayoutCommand();
        command.setId(mLayoutId);
        if (mLaunchPadType == 0) {
            AppContext appContext = ContextHelper.getAppContext(mLaunchPadType);
            if (appContext != null) {
                command.setOrganizationId(appContext.getOrganizationId());
            }
        }
        GetLaunchPadLayoutRequest request = new GetLaunchPadLayoutRequest(getContext(), command);
        return request.getApiKey();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        if (bundle.containsKey(KEY_LAYOUT_ID)) {
            // The containsKey check keeps mLayoutId null instead of taking getLong's default of 0.
            mLayoutId = bundle.getLong(KEY_LAYOUT_ID);
        }

        // getInt returns 0 when the key is absent, so a missing type means type 0.
        mLaunchPadType = bundle.getInt(KEY_LAUNCHPAD_TYPE);
    }

    /**
     * 提交排序
     */
    private void submitOrder() {
        UpdateUserItemGroupsCommand cmd = new UpdateUserItemGroupsCommand();
        // The request context comes from the launchpad type. If the adapter is null, the command
        // is sent without group ids.
        AppContext appContext = ContextHelper.getAppContext(mLaunchPadType);
        cmd.setContext(appContext);
        if (mAdapter != null) {
            cmd.setGroupIds(mAdapter.getGroupIds());
        }
        UpdateUserItemGroupsRequest request = new UpdateUserItemGroupsRequest(getContext(), cmd);
        // The callback drives the progress indicator and the success handling below.
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {
        // The success path already posts this event, so a saved order is announced once on save
        // and again on hide.
        if (mLayoutOrderChanged) {
            EventBus.getDefault().post(new RefreshLaunchpadLayoutEvent());
        }
    }

    public RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            // On success: show a toast, set the changed flag, post the refresh event, and close
            // the host activity.
            ToastManager.show(getContext(), R.string.toast_save_success);
            mLayoutOrderChanged = true;
            EventBus.getDefault().post(new RefreshLaunchpadLayoutEvent());
            getActivity().finish();
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Progress shows while the request is RUNNING and hides on QUIT or DONE; all other
            // states are ignored.
            switch (state) {
                case RUNNING:
                    showProgress();
                    break;
                case QUIT:
                case DONE:
                    hideProgress();
                    break;
            }
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
            // On error, no flag is set, no event is posted and nothing finishes, so the panel
            // stays open with the order unsaved.
            return false;
        }
    };
}
