/*
 * Task search screen: the user types a keyword, the server reports which task tabs have matches,
 * and each matching tab gets a SearchTaskFragment in a ViewPager with custom tab labels. onCreate
 * runs parseData, initViews and initSearchBar in that order, because the views and the request
 * read the organization and location parsed first. Every query goes through getTabRequest, and its
 * callbacks move UiProgress between the loading, error, network and tip states. The same query
 * re-runs from UiProgress retries and from the EventBus handlers for task, workflow and supervisor
 * changes, reusing the last keyword. In the personal-center location only the APPLY tab is shown
 * and the tab strip is hidden.
 */
package com.taltevo.android.vendor.modual.task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.approval.event.UpdateSupervisorEvent;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.adapter.SearchTaskFragmentAdapter;
import com.taltevo.android.vendor.modual.task.event.CreateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.SearchTaskSuccessEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateWorkflowEvent;
import com.taltevo.android.vendor.modual.task.fragment.SearchTaskFragment;
import com.taltevo.android.vendor.modual.task.rest.GetTabTaskFlagRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.generaltask.GeneralTaskType;
import com.taltevo.rest.generaltask.GetTabTaskFlagCommand;
import com.taltevo.rest.generaltask.GetTabTaskFlagResponse;
import com.taltevo.rest.generaltask.GetTabTaskFlagRestResponse;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SearchTaskActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Intent extra keys written by actionActivity and read by parseData.
     */
    public static final String KEY_ORGANIZATION_ID = "organizationId";
    public static final String KEY_FLOW_CASE_LOCATION_TYPE = "flowCaseLocationType";
    public static final int REST_ID_GET_TAB = 1;

    public NavigatorSearchView searchView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SearchTaskFragmentAdapter adapter;
    public long organizationId;
    /**
     * Last submitted search text, trimmed. It is null until the first search, and every later
     * re-query reuses it.
     */
    public String keyword;

    /**
     * The newest request sent; onRestComplete ignores results from any other request.
     */
    public GetTabTaskFlagRequest getTabTaskFlagRequest;

    /**
     * Tabs to show, in TaskTab declaration order, rebuilt on each successful response.
     */
    public List<TaskConstants.TaskTab> taskTabs = new ArrayList<>();

    public FrameLayout layoutResult;
    public FrameLayout layoutTips;
    public TextView tvTips;

    public UiProgress uiProgress;

    /**
     * Defaults to TASK_MANAGEMENT. It changes the command, the visible tabs and the fragments
     * created.
     */
    public FlowCaseLocationType flowCaseLocationType;

    /**
     * Both arguments are optional. Without an organization id, parseData uses the workbench
     * organization; the location travels as its code.
     */
    public static void actionActivity(Context context, Long organizationId, FlowCaseLocationType location) {
        Intent intent = new Intent(context, SearchTaskActivity.class);
        if (organizationId != null) {
            intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        }
        if (location != null) {
            intent.putExtra(KEY_FLOW_CASE_LOCATION_TYPE, location.getCode());
        }
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any drag anywhere on screen closes the keyboard and drops search focus, then the event
        // is dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            hideSoftInputFromWindow();
            searchView.clearFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_task_layout);
        parseData();
        initViews();
        initSearchBar();
    }

    private void parseData() {
        // Without the extra, the workbench's current organization id is used.
        organizationId = getIntent().getLongExtra(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        flowCaseLocationType = FlowCaseLocationType.fromCode(getIntent().getStringExtra(KEY_FLOW_CASE_LOCATION_TYPE));
        // When fromCode returns null, the location falls back to TASK_MANAGEMENT.
        if(flowCaseLocationType == null){
            flowCaseLocationType = FlowCaseLocationType.TASK_MANAGEMENT;
        }
    }

    private void initViews() {
        tabLayout = findViewById(R.id.tabs);
        // The personal-center mode never shows more than the APPLY tab, so the strip is hidden.
        if(flowCaseLocationType == FlowCaseLocationType.PERSONAL_CENTER){
            tabLayout.setVisibility(View.GONE);
        }else{
            tabLayout.setVisibility(View.VISIBLE);
        }
        viewPager = findViewById(R.id.viewpager);
        // Keeps up to three pages alive on each side of the current one, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        layoutResult = findViewById(R.id.layout_result);
        layoutTips = findViewById(R.id.layout_tips);
        tvTips = findViewById(R.id.tv_tips);
        // Retrying from the empty, error or blocked-network state simply re-runs the tab query.
        uiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                getTabRequest();
            }

            @Override
            public void todoAfterError() {
                getTabRequest();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                getTabRequest();
            }
        });
        uiProgress.attach(layoutResult, findViewById(R.id.content));
        // The screen opens in the tip state asking for input, not in loading.
        uiProgress.loadingSuccess();
        showTips(R.string.task_search_input_tip);
    }

    private void initSearchBar() {
        searchView = new NavigatorSearchView(this);
        searchView.setColorFilter(0xffc8c7cc, PorterDuff.Mode.MULTIPLY);
        searchView.setQueryHint("搜索");
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInputFromWindow();
                    keyword = searchView.getInputText().toString().trim();
                    // Blank input shows only a toast, and returning false leaves the editor action
                    // unhandled.
                    if (Utils.isNullString(keyword)) {
                        ToastManager.showToastShort(SearchTaskActivity.this, "请输入搜索内容");
                        return false;
                    }
                    searchView.clearFocus();
                    getTabRequest();
                    return true;
                }
                return false;
            }
        });
        searchView.showButton(false);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box returns to the input tip, which hides the tabs and results.
                if (TextUtils.isEmpty(s)) {
                    showTips(R.string.task_search_input_tip);
                }
            }
        });
        // The search view becomes the action bar's custom view only when the base activity
        // supplies an action bar.
        if (getBaseActionBar() != null) {
            getBaseActionBar().setCustomView(searchView);
            getBaseActionBar().setShowDivide(true);
        }
    }

    private void getTabRequest() {
        // Cancels the earlier request, so only the newest one can update the screen.
        if (getTabTaskFlagRequest != null) {
            getTabTaskFlagRequest.cancel();
        }
        GetTabTaskFlagCommand cmd = new GetTabTaskFlagCommand();
        // Zero is treated as no organization, and the field is left unset.
        if (organizationId != 0) {
            cmd.setOrganizationId(organizationId);
        }
        cmd.setSearchText(keyword);
        // Personal-center searches are limited to flow-case tasks.
        if(flowCaseLocationType == FlowCaseLocationType.PERSONAL_CENTER){
            cmd.setTaskType(GeneralTaskType.FLOW_CASE.getCode());
        }
        if(flowCaseLocationType != null){
            cmd.setLocationType(flowCaseLocationType.getCode());
        }
        getTabTaskFlagRequest = new GetTabTaskFlagRequest(this, cmd);
        getTabTaskFlagRequest.setId(REST_ID_GET_TAB);
        getTabTaskFlagRequest.setRestCallback(this);
        executeRequest(getTabTaskFlagRequest.call());
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // Starting a request clears the tabs, hides tips and pages, and shows loading inside
            // the result area.
            case RUNNING:
                tabLayout.removeAllTabs();
                layoutResult.setVisibility(View.VISIBLE);
                layoutTips.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                uiProgress.loading();
                break;
            case QUIT:
                // Separates a missing connection from a blocked network, which UiProgress shows as
                // different states.
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    uiProgress.networkNo();
                } else {
                    uiProgress.networkblocked();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        layoutResult.setVisibility(View.VISIBLE);
        layoutTips.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        // Any API error shows the error state, whose retry calls getTabRequest again.
        uiProgress.apiError();
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Responses from a cancelled or older request are dropped.
        if (request != getTabTaskFlagRequest) {
            return true;
        }
        GetTabTaskFlagResponse getTabTaskFlagResponse = ((GetTabTaskFlagRestResponse) response).getResponse();
        // A missing response or flag map counts as no results.
        if (getTabTaskFlagResponse == null || getTabTaskFlagResponse.getTabTaskFlag() == null) {
            showTips(R.string.task_search_empty_tip);
        } else {
            taskTabs.clear();
            Map<Byte, Byte> tabFlagMap = getTabTaskFlagResponse.getTabTaskFlag();
            // Keeps TaskTab declaration order, adding a tab only when its type's flag is TRUE.
            // Example: a map marking two types TRUE and a third FALSE yields exactly those two
            // tabs, in enum order.
            for (TaskConstants.TaskTab taskTab : TaskConstants.TaskTab.values()) {
                TrueOrFalseFlag trueOrFalseFlag = TrueOrFalseFlag.fromCode(tabFlagMap.get(taskTab.getType()));
                if (trueOrFalseFlag == TrueOrFalseFlag.TRUE) {
                    taskTabs.add(taskTab);
                }
            }
            if (taskTabs.isEmpty()) {
                showTips(R.string.task_search_empty_tip);
            } else {
                layoutResult.setVisibility(View.VISIBLE);
                // Personal center keeps only the APPLY tab. Matches found only under other tabs
                // show the empty tip.
                if(flowCaseLocationType == FlowCaseLocationType.PERSONAL_CENTER){
                    if(taskTabs.contains(TaskConstants.TaskTab.APPLY)){
                        taskTabs.clear();
                        taskTabs.add(TaskConstants.TaskTab.APPLY);
                        layoutTips.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);
                        updateViewPager();
                    }else{
                        showTips(R.string.task_search_empty_tip);
                    }
                }else{
                    layoutTips.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                    updateViewPager();
                }

            }
        }
        return true;
    }

    private void showTips(int resId) {
        // Ends any loading or error state, clears the tabs and swaps the result area for the tip
        // text.
        uiProgress.loadingSuccess();
        tabLayout.removeAllTabs();
        layoutResult.setVisibility(View.GONE);
        layoutTips.setVisibility(View.VISIBLE);
        tvTips.setText(resId);
    }

    private void updateViewPager() {
        // One fragment per tab in taskTabs order, so page i matches tab i.
        List<SearchTaskFragment> fragments = new ArrayList<>();
        for (TaskConstants.TaskTab taskTab : taskTabs) {
            if(flowCaseLocationType == FlowCaseLocationType.PERSONAL_CENTER){
                // Personal center passes FLOW_CASE as the task type; other locations pass null.
                fragments.add(SearchTaskFragment.newInstance(organizationId, taskTab.getType(),GeneralTaskType.FLOW_CASE.getCode(), keyword, flowCaseLocationType));
            }else{
                fragments.add(SearchTaskFragment.newInstance(organizationId, taskTab.getType(),null, keyword, flowCaseLocationType));
            }
        }
        // The adapter is built once and later handed each new fragment list.
        if (adapter == null) {
            adapter = new SearchTaskFragmentAdapter(getSupportFragmentManager(), fragments);
        } else {
            adapter.setFragments(fragments);
        }
        viewPager.setAdapter(adapter);
        // setupWithViewPager fills the strip from the adapter. Those tabs are then replaced by
        // custom TextView tabs, one per taskTabs entry and so one per page.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.removeAllTabs();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < taskTabs.size(); i++) {
            TaskConstants.TaskTab taskTab = taskTabs.get(i);
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            textView.setText(taskTab.getName(flowCaseLocationType));
            // Tab 0 starts in the selected style because the pager is set to page 0 at the end.
            if (i == 0) {
                textView.setTextAppearance(this, R.style.tab_task_search_selected);
            } else {
                textView.setTextAppearance(this, R.style.tab_task_search_normal);
            }
            tabLayout.addTab(tabLayout.newTab().setCustomView(textView));
            // Set after addTab, once the label is inside its tab view, so the label fills the
            // tab's height and its bottom gravity places the text at the tab's bottom.
            tabLayout.getTabAt(i).getCustomView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Switches label styles as the selection moves between tabs.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView()).setTextAppearance(SearchTaskActivity.this, R.style.tab_task_search_selected);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView()).setTextAppearance(SearchTaskActivity.this, R.style.tab_task_search_normal);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    @Subscribe
    public void onSearchTaskSuccessEvent(SearchTaskSuccessEvent event) {
        // Skips null events and events that arrive after the activity starts finishing.
        if (event == null || isFinishing()) {
            return;
        }
        //避免多个fragment通知页面
        if (event.getContext() != this) {
            return;
        }
        // Does nothing when UiProgress reports progress 2. Otherwise a fragment's successful
        // search ends the activity's loading state.
        if (uiProgress.getProgress() == 2) {
            return;
        }
        uiProgress.loadingSuccess();
    }

    /**
     * A task status change made elsewhere re-runs the tab query with the current keyword. The
     * handlers below do the same for other changes.
     */
    @Subscribe
    public void onUpdateTaskStatusEvent(UpdateTaskStatusEvent event){
        getTabRequest();
    }

    @Subscribe
    public void onCreateTaskEvent(CreateTaskEvent event){
        getTabRequest();
    }

    @Subscribe
    public void onUpdateTaskEvent(UpdateTaskEvent event){
        getTabRequest();
    }

    @Subscribe
    public void updateSupervisorEvent(UpdateSupervisorEvent event) {
        getTabRequest();
    }

    @Subscribe
    public void onUpdateWorkflowEvent(UpdateWorkflowEvent event) {
        getTabRequest();
    }

}
