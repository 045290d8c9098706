/*
 * Shows a card with the user's to-do flow cases: a count header and a short list. Each refresh
 * reads the cached list in the background and sends two REST requests, one for the total count and
 * one for the first page of cases. The count is saved to LocalPreferences and drives the header
 * text. The list result is written into FlowCasesCache, and the adapter is filled only from that
 * cache by loadCache, which also runs when the FLOWCASE_CACHE uri is reported dirty. An EventBus
 * UpdateEvent also triggers refresh, and destroy undoes the registrations made in the constructor
 * and in getView.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.FlowCasesCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter.TaskTodoCardAdapter;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.approval.rest.GetFlowCaseCountRequest;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.workflow.rest.SearchFlowCaseRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.GetFlowCaseCountResponse;
import com.taltevo.rest.flow.GetFlowCaseCountRestResponse;
import com.taltevo.rest.flow.SearchFlowCaseCommand;
import com.taltevo.rest.flow.SearchFlowCaseResponse;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;
import com.taltevo.rest.module.AccessControlType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskTodoContentView extends BaseContentView implements ChangeNotifier.ContentListener, RestCallback{

    /**
     * Request ids that let the shared callbacks tell the count request from the list request.
     */
    private final static int REST_ID_GET_COUNT = 1;
    private final static int REST_ID_GET_LIST = 2;
    /**
     * Preference key for the last known count, so the header has a value before the count request
     * answers or when it fails.
     */
    private final static String KEY_TASK_TODO_COUNT = "key_task_todo_count";

    private View mView;
    private TextView mTvTaskCount;
    private ListView mListTask;
    private TaskTodoCardAdapter mAdapter;
    /**
     * Shared with the adapter at creation; loadCache later replaces this reference and hands the
     * new list to the adapter.
     */
    private List<FlowCaseDTO> mFlowCaseDTOS = new ArrayList<>();
    private ChangeNotifier mChangeNotifier;
    private TextView mTvTaskLeaveCount;
    private int mTaskTodoCount;
    /**
     * Set by refresh and cleared only when the list request reaches DONE or QUIT; the count
     * request's state does not affect it.
     */
    private boolean isRefreshing;
    /**
     * Upper bound on rows shown, also used as the list request's page size.
     */
    private int mShowNum;

    public TaskTodoContentView(Context context, Bundle args) {
        super(context, args);
        // Registered here and unregistered only in destroy, so every instance must be destroyed to
        // leave the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public View getView() {
        mView = mInflater.inflate(R.layout.launchpad_card_extension_todo_task_view, null);
        mTvTaskCount = (TextView) mView.findViewById(R.id.tv_task_count);
        mListTask = (ListView) mView.findViewById(R.id.list_view);
        mAdapter = new TaskTodoCardAdapter(mContext, mFlowCaseDTOS);
        mListTask.setAdapter(mAdapter);
        mTvTaskLeaveCount = (TextView) mView.findViewById(R.id.tv_task_leave_count);
        // Restores the saved count; the first updateText call comes only after a callback, so this
        // value is what an error on the count request shows.
        mTaskTodoCount = LocalPreferences.getInt(mContext, KEY_TASK_TODO_COUNT, 0);
        // setListener and initShowNum must run before refresh: the change notifier must exist to
        // catch cache writes, and getCommand and getApiKey read mShowNum, which would otherwise
        // still be 0.
        setListener();
        initShowNum();
        refresh();
        return mView;
    }

    @Override
    public void refresh() {
        // Drops overlapping refreshes, such as an UpdateEvent arriving while the list request is
        // still running.
        if(isRefreshing) return;
        isRefreshing = true;
        loadCache();
        getFlowCaseCountRequest();
        getFlowCaseListRequest();
    }

    @Override
    public void destroy() {
        if(mChangeNotifier != null){
            mChangeNotifier.unregister();
        }
        EventBus.getDefault().unregister(this);
        RestRequestManager.cancelAll(this);
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Compared by reference against the cache uri constant, so only that exact instance
        // triggers a reload.
        if(uri == CacheProvider.CacheUri.FLOWCASE_CACHE){
            loadCache();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REST_ID_GET_COUNT:
                GetFlowCaseCountResponse getFlowCaseCountResponse = ((GetFlowCaseCountRestResponse) response).getResponse();
                // A missing response or a null count becomes 0, which makes updateText hide the
                // card.
                mTaskTodoCount = getFlowCaseCountResponse != null && getFlowCaseCountResponse.getCount() != null ? getFlowCaseCountResponse.getCount() : 0;
                LocalPreferences.saveInt(mContext, KEY_TASK_TODO_COUNT, mTaskTodoCount);
                updateText();
                break;
            case REST_ID_GET_LIST:
                SearchFlowCaseResponse searchFlowCaseResponse = ((SearchFlowCasesRestResponse) response).getResponse();
                if (searchFlowCaseResponse != null) {
                    // The cases are not given to the adapter here; they reach it through the cache
                    // and loadCache.
                    FlowCasesCache.updateAll(mContext, getApiKey(), searchFlowCaseResponse.getFlowCases());
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        switch (request.getId()){
            case REST_ID_GET_COUNT:
                // Redraws the header with the count already held, either the saved preference
                // value or an earlier result.
                updateText();
                break;
            case REST_ID_GET_LIST:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the list request resets the guard, so a new refresh can start once that request has
        // finished or quit, whatever the count request is doing.
        if(request.getId() == REST_ID_GET_LIST){
            switch (state) {
                case DONE:
                case QUIT:
                    isRefreshing = false;
                    break;
            }
        }

    }

    private void setListener(){
        // Listens for changes to the flow case cache with this view as the listener; destroy
        // unregisters it.
        mChangeNotifier = new ChangeNotifier(mContext, CacheProvider.CacheUri.FLOWCASE_CACHE, this).register();

        mTvTaskLeaveCount.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(mCardExtension != null){
                    // Opens the card's router with the LOGON access code; nothing happens when no
                    // card extension is set.
                    ModuleDispatchingController.forward(mContext, AccessControlType.LOGON.getCode(), mCardExtension.getRouter());
                }
            }
        });
    }

    private void initShowNum(){
        // Uses the card's maximum only when it is present and positive; for example, a null or 0
        // maximum gives 3.
        if(mCardExtension != null && mCardExtension.getMaxShowNum() != null && mCardExtension.getMaxShowNum() > 0){
            mShowNum = mCardExtension.getMaxShowNum();
        } else {
            mShowNum = 3;
        }
        mAdapter.setShowNum(mShowNum);
    }

    private void updateText(){
        // Worked example: a count of 5 with mShowNum 3 shows the remainder text with 2, a count of
        // 3 hides it, and a count of 0 hides the whole card.
        if(mTaskTodoCount > 0){
            mOnContentViewListener.onViewShowed();
            mTvTaskCount.setText(mContext.getString(R.string.task_todo_count, mTaskTodoCount));
            mTvTaskCount.setVisibility(View.VISIBLE);
            if(mShowNum < mTaskTodoCount){
                mTvTaskLeaveCount.setVisibility(View.VISIBLE);
                mTvTaskLeaveCount.setText(mContext.getString(R.string.task_todo_leave_count, (mTaskTodoCount - mShowNum)));
            } else {
                mTvTaskLeaveCount.setVisibility(View.GONE);
            }
        } else {
            mOnContentViewListener.onViewHided();
        }
    }

    private void loadCache(){
        // Reads the cache off the main thread and applies the result in onPostExecute.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<FlowCaseDTO>, Object>(mContext) {
            @Override
            protected List<FlowCaseDTO> doInBackground(Object context, Object... params) {
                return FlowCasesCache.getAllByApiKey(mContext, getApiKey());
            }

            @Override
            protected void onPostExecute(Object context, List<FlowCaseDTO> flowCaseDTOS) {
                super.onPostExecute(context, flowCaseDTOS);
                mFlowCaseDTOS = flowCaseDTOS;
                if(mAdapter != null){
                    mAdapter.setList(mFlowCaseDTOS);
                }
                // An empty cache hides the card, but a later count response above 0 shows it
                // again, so visibility follows whichever callback runs last.
                if(CollectionUtils.isNotEmpty(mFlowCaseDTOS)){
                    mOnContentViewListener.onViewShowed();
                    updateText();
                } else {
                    mOnContentViewListener.onViewHided();
                }
            }
        });
    }

    private void getFlowCaseCountRequest(){
        SearchFlowCaseCommand cmd = new SearchFlowCaseCommand();
        // Same search type and organization as the list request, but with no page size because
        // only the total is needed.
        cmd.setFlowCaseSearchType(FlowCaseSearchType.TODO_LIST.getCode());
        cmd.setNamespaceId(999918);
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        GetFlowCaseCountRequest request = new GetFlowCaseCountRequest(mContext, cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_GET_COUNT);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void getFlowCaseListRequest(){
        SearchFlowCaseRequest request = new SearchFlowCaseRequest(mContext, getCommand());
        request.setId(REST_ID_GET_LIST);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private SearchFlowCaseCommand getCommand(){
        SearchFlowCaseCommand cmd = new SearchFlowCaseCommand();
        cmd.setPageAnchor(null);
        // Asks for no more cases than the card shows, for example 3 with the default.
        cmd.setPageSize(mShowNum);
        cmd.setNamespaceId(999918);
        cmd.setFlowCaseSearchType(FlowCaseSearchType.TODO_LIST.getCode());
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        return cmd;
    }

    /**
     * Builds a list request only to read its API key, so cache reads in loadCache and writes in
     * onRestComplete use the same key as long as mShowNum and the organization id are unchanged.
     */
    private String getApiKey(){
        SearchFlowCaseRequest request = new SearchFlowCaseRequest(mContext, getCommand());
        return request.getApiKey();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateEvent event){
        refresh();
    }

    /**
     * Empty marker event with no payload; posting it on the default EventBus asks every registered
     * card to refresh.
     */
    public static class UpdateEvent{

    }


}
