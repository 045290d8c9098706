/*
 * Shows one day's attendance statistics for a department. On the first lazy fetch it reads the
 * arguments, binds views and listeners, then loads the statistics for today. Each load goes
 * getDailyStatisticsByDepartment → dailyStatisticsByDepartmentRequest → onRestComplete,
 * onRestError or onRestStateChanged, which fill the percentage view, the rest-member text and two
 * grids, or turn the Progress overlay into an error page. The department choice, the date picker
 * and pull-to-refresh all change the shared fields departmentId, departmentName, path and
 * mStatisticsDate and then reload. Item clicks pass those same fields to the member activities.
 */
package com.taltevo.android.oa.punch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.OrganizationCache;
import com.taltevo.android.contacts.ContactConstants;
import com.taltevo.android.contacts.activity.DepartmentChooseActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.base.picker.OADate1PickerView;
import com.taltevo.android.oa.punch.activity.PunchExceptionMemberActivity;
import com.taltevo.android.oa.punch.activity.PunchMemberListActivity;
import com.taltevo.android.oa.punch.activity.PunchStatusMemberActivity;
import com.taltevo.android.oa.punch.adapter.PunchStatisticsApplicationAdapter;
import com.taltevo.android.oa.punch.adapter.PunchStatisticsAttendanceAdapter;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatisticsApplicationHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatisticsAttendanceHolder;
import com.taltevo.android.oa.punch.rest.DailyStatisticsByDepartmentRequest;
import com.taltevo.android.oa.punch.utils.PunchDateUtils;
import com.taltevo.android.oa.punch.view.OAPunchPercentageView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.techpark.punch.PunchDailyStatisticsByDepartmentCommand;
import com.taltevo.rest.techpark.punch.PunchDailyStatisticsByDepartmentResponse;
import com.taltevo.rest.techpark.punch.PunchDailyStatisticsByDepartmentRestResponse;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.util.Calendar;
import java.util.List;

public class PunchStatisticsDayFragment extends OABaseFragment implements SwipeRefreshLayout.OnRefreshListener,Progress.Callback, RestCallback {

    /**
     * Request code for DepartmentChooseActivity; onActivityResult handles only this code itself
     * and passes any other code to the superclass.
     */
    private static final  int REQUEST_ORGANIZATION_ID = 102;

    /**
     * Both ids start as the workbench organization id. parseArgument may replace them when
     * arguments are present.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private long departmentId = WorkbenchHelper.getOrgId();
    /**
     * Set once in parseArgument to the starting department. It is passed to the department chooser
     * on every open, so choosing another department never changes it.
     */
    private long mTopDepartmentId;
    /**
     * Starts as "/" plus the starting department id. After a department is chosen it is replaced
     * by that department's cached path, and it is always handed to the chooser.
     */
    private String path;
    private String departmentName;
    /**
     * Millis of the day being shown. It starts at the current time and is changed by the date
     * picker and by the date the server returns in updateUI.
     */
    private long mStatisticsDate;
    /**
     * When false, iniData strips the department switcher of its drawable and click handling.
     */
    private boolean hasSubDepartments;
    private long mAppId;

    private PunchStatisticsApplicationAdapter applicationAdapter;
    private PunchStatisticsAttendanceAdapter attendanceAdapter;
    /**
     * Lists from the last successful response. The section-header clicks read the first element of
     * each, so they stay null until data arrives.
     */
    private List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsList;
    private List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList;

    private FrameLayout mFlContainer;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private NestedScrollView mNsvContainer;

    private TextView mTvSwitcherDepartment;
    private TextView mTvSwitcherDate;
    private TextView mTvMemberList;
    private TextView mTvSleepPeople;
    private LinearLayout mllPercentageContainer;
    private RecyclerView mRvAttendance;
    private RecyclerView mRvApplication;
    private LinearLayout mllAttendance;
    private LinearLayout mllApplication;

    private OAPunchPercentageView progressView;
    private Progress mProgress;
    /**
     * The request currently in flight. dailyStatisticsByDepartmentRequest cancels it before
     * sending a new one.
     */
    private GsonRequest requestCall;
    /**
     * Created lazily on the first open of the date picker and reused afterwards.
     */
    private OADate1PickerView pickerView;
    private ViewGroup windowView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oa_punch_statistics_day,null);
    }

    /**
     * All setup runs from here, so the views, listeners and the first request exist only after the
     * base class triggers the lazy fetch.
     */
    @Override
    protected void lazyFetchData(){
        initialize();
    }

    /**
     * The order matters: initListener needs the adapters created in initView, and iniData needs
     * both hasSubDepartments and the bound views.
     */
    private void initialize(){
        parseArgument();
        initView();
        initListener();
        iniData();
    }

    private void iniData() {
        // With no sub-departments, the switcher shows only the name and taps on it are ignored.
        if (!hasSubDepartments) {
            mTvSwitcherDepartment.setCompoundDrawables(null,null,null,null);
            mTvSwitcherDepartment.setCompoundDrawablePadding(0);
            mTvSwitcherDepartment.setClickable(false);
        }
        updateDepartmentUI();
        getDailyStatisticsByDepartment();
    }

    private void parseArgument() {
        Bundle intent = getArguments();
        if (intent != null) {
             // A missing or zero department_id falls back to the organization id below. For
             // example, with organizationId 5 and no department_id, departmentId becomes 5 and
             // path becomes "/5".
             departmentId = intent.getLong("department_id",0);
             mOrganizationId = intent.getLong("organizationId",mOrganizationId);
             departmentName = intent.getString("department_name","");
             hasSubDepartments = intent.getBoolean("has_subject_departments",false);
            mAppId = intent.getLong("appId",0);
            departmentId = departmentId > 0? departmentId:mOrganizationId;
        }
        // This runs even when there are no arguments. In that case departmentId keeps the
        // workbench id and departmentName stays null.
        path = "/" + departmentId;
        mTopDepartmentId = departmentId;
        mStatisticsDate = System.currentTimeMillis();
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mNsvContainer = (NestedScrollView)findViewById(R.id.nsv_container);
        mTvSwitcherDepartment = (TextView)findViewById(R.id.tv_oa_punch_statistics_switcher_department);
        mTvSwitcherDate = (TextView)findViewById(R.id.tv_oa_punch_statistics_switcher_date);
        mTvMemberList = (TextView) findViewById(R.id.oa_punch_statistics_member_list);
        mTvSleepPeople = (TextView) findViewById(R.id.tv_oa_punch_statistics_data_sleep_people);
        mllPercentageContainer = (LinearLayout)findViewById(R.id.ll_percentage_container);
        mRvAttendance = (RecyclerView)findViewById(R.id.rv_oa_punch_statistics_data_attendance);
        mRvApplication = (RecyclerView)findViewById(R.id.rv_oa_punch_statistics_data_application);
        mllAttendance = (LinearLayout)findViewById(R.id.ll_oa_punch_statistics_data_attendance);
        mllApplication = (LinearLayout)findViewById(R.id.ll_oa_punch_statistics_data_application);
        // The activity's content root. The date picker's view is added here so that it overlays
        // the whole screen rather than only this fragment.
        windowView = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme));
        initPercentageView();
        mProgress = new Progress(getContext(), this);
        mProgress.attach(mFlContainer, mNsvContainer);
        initAdapter();
        updateDateUI();
    }

    /**
     * 更新日期
     */
    private void updateDateUI() {
        String text = DateUtils.changeDateStringCN(mStatisticsDate);
        mTvSwitcherDate.setText(text);
    }

    /**
     * 总进度显示
     */
    private void initPercentageView() {
        progressView = new OAPunchPercentageView(getContext());
        mllPercentageContainer.addView(progressView.getView());
    }

    private void initAdapter() {
        // Both grids use five columns. Nested scrolling is disabled so they scroll together with
        // the surrounding NestedScrollView instead of on their own.
        mRvAttendance.setLayoutManager(new GridLayoutManager(getContext(),5));
        mRvApplication.setLayoutManager(new GridLayoutManager(getContext(),5));
        mRvAttendance.setNestedScrollingEnabled(false);
        mRvApplication.setNestedScrollingEnabled(false);
        attendanceAdapter = new PunchStatisticsAttendanceAdapter();
        applicationAdapter = new PunchStatisticsApplicationAdapter();
        mRvAttendance.setAdapter(attendanceAdapter);
        mRvApplication.setAdapter(applicationAdapter);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        attendanceAdapter.setOnItemClickListener(new PunchStatisticsAttendanceHolder.OnItemClickListener() {
            @Override
            public void onItemClick(PunchStatusStatisticsItemDTO bean) {
                // Opens the members of the tapped status item for the current department, date and
                // app id.
                PunchStatusMemberActivity.actionActivity(getContext(),mOrganizationId, departmentId, departmentName, mStatisticsDate, bean.getItemType(),mAppId);
            }
        });
        applicationAdapter.setOnItemClickListener(new PunchStatisticsApplicationHolder.OnItemClickListener() {
            @Override
            public void onItemClick(PunchExceptionRequestStatisticsItemDTO bean) {
                PunchExceptionMemberActivity.actionActivity(getContext(),mOrganizationId, departmentId, departmentName, mStatisticsDate, bean.getItemType(),mAppId);
            }
        });
        mTvSwitcherDate.setOnClickListener(mildClickListener);
        mTvSwitcherDepartment.setOnClickListener(mildClickListener);
        mTvMemberList.setOnClickListener(mildClickListener);
        mllApplication.setOnClickListener(mildClickListener);
        mllAttendance.setOnClickListener(mildClickListener);
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Dispatches by view id. The two section headers act like a tap on their grid's first
            // item.
            switch (v.getId()) {
                case R.id.tv_oa_punch_statistics_switcher_department:
                    DepartmentChooseActivity.actionActivityForResult(PunchStatisticsDayFragment.this, path, departmentId, REQUEST_ORGANIZATION_ID, mTopDepartmentId);
                    break;
                case R.id.tv_oa_punch_statistics_switcher_date:
                    showDayPickerView();
                    break;
                case R.id.oa_punch_statistics_member_list:
                    PunchMemberListActivity.actionActivity(getContext(),mOrganizationId, departmentId, departmentName, mStatisticsDate,mAppId);
                    break;
                case R.id.ll_oa_punch_statistics_data_attendance:
                    // Does nothing before the first response or when the server sent an empty
                    // list.
                    if (punchStatusStatisticsList != null && !punchStatusStatisticsList.isEmpty()) {
                        PunchStatusStatisticsItemDTO bean = punchStatusStatisticsList.get(0);
                        PunchStatusMemberActivity.actionActivity(getContext(),mOrganizationId, departmentId, departmentName, mStatisticsDate,bean.getItemType(),mAppId);
                    }
                    break;
                case R.id.ll_oa_punch_statistics_data_application:
                    if (exceptionRequestStatisticsList != null && !exceptionRequestStatisticsList.isEmpty()) {
                        PunchExceptionRequestStatisticsItemDTO bean = exceptionRequestStatisticsList.get(0);
                        PunchExceptionMemberActivity.actionActivity(getContext(),mOrganizationId, departmentId, departmentName, mStatisticsDate, bean.getItemType(),mAppId);
                    }
                    break;
            }
        }
    };

    /**
     * 日期选择
     */
    private void showDayPickerView() {
        // The limits are set only on first creation, so the upper bound stays at the moment the
        // picker was first opened.
        if (pickerView == null) {
            Calendar calendar = Calendar.getInstance();
            // The lower bound is a fixed calendar day. The picker is limited to that day through
            // the time of its first open.
            calendar.set(2018,7,1);
            long mMinTimeMillis = calendar.getTimeInMillis();
            long mMaxTimeMillis = System.currentTimeMillis();
            pickerView = new OADate1PickerView(getContext());
            pickerView.setTimeLimit(mMinTimeMillis, mMaxTimeMillis);
            pickerView.setOnPositiveClickListener(new OADate1PickerView.OnPositiveClickListener() {
                @Override
                public void onClick(String year, String month, String day) {
                    long timeMillis = pickerView.getTimeMillis();
                    // A reload happens only when isSimpleDate reports the picked time and
                    // mStatisticsDate as different; otherwise confirming changes nothing.
                    if (!PunchDateUtils.isSimpleDate(mStatisticsDate, timeMillis)) {
                        mStatisticsDate = timeMillis;
                        updateDateUI();
                        getDailyStatisticsByDepartment();
                    }
                }
            });
            // Added inside the null check so the same view is never given to windowView twice,
            // which Android rejects for a view that already has a parent.
            windowView.addView(pickerView.getView());
        }
        // Each open starts on the day currently shown, including a date corrected by the server.
        pickerView.setSeletedTime(mStatisticsDate);
        pickerView.show();
    }

    private void getDailyStatisticsByDepartment() {
        // Swipe is turned off while the full loading page shows. Only loadingSuccess turns it back
        // on.
        mSwipeRefreshLayout.setEnabled(false);
        mProgress.loading();
        dailyStatisticsByDepartmentRequest();
    }

    private void dailyStatisticsByDepartmentRequest() {
        // The command is built from the fields at send time, so the retries in onRestComplete pick
        // up the latest date and department.
        PunchDailyStatisticsByDepartmentCommand command = new PunchDailyStatisticsByDepartmentCommand();
        command.setDepartmentId(departmentId);
        command.setOrganizationId(mOrganizationId);
        command.setStatisticsDate(mStatisticsDate);
        //先取消上次请求
        if (requestCall != null){
            // Cancelling stops an older department or date response from landing after the newer
            // request was sent.
            executeCancel(requestCall);
        }
        DailyStatisticsByDepartmentRequest dailyStatisticsByDepartmentRequest = new DailyStatisticsByDepartmentRequest(getContext(), command);
        dailyStatisticsByDepartmentRequest.setRestCallback(this);
        requestCall = dailyStatisticsByDepartmentRequest.call();
        executeRequest(requestCall);
    }

    @Override
    public void todoAfterEmpty() {
        getDailyStatisticsByDepartment();
    }

    @Override
    public void todoAfterError() {
        getDailyStatisticsByDepartment();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getDailyStatisticsByDepartment();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Other response types are ignored but still reported as handled.
        if (response instanceof PunchDailyStatisticsByDepartmentRestResponse){
            PunchDailyStatisticsByDepartmentResponse restResponse = ((PunchDailyStatisticsByDepartmentRestResponse) response).getResponse();
            if (restResponse != null) {
                Long statisticsDate = restResponse.getStatisticsDate();
                // A response whose date differs from the currently selected day belongs to an
                // earlier selection, so it is dropped and the request is sent again for
                // mStatisticsDate; a null date is taken as the selected day.
                if (statisticsDate == null || PunchDateUtils.isSimpleDate(mStatisticsDate, statisticsDate)) {
                    updateUI(restResponse);
                    loadingSuccess();
                } else {
                    dailyStatisticsByDepartmentRequest();
                }
            } else {
                // A response without a payload is shown as the network error page.
                networkblocked();
            }
        }
        return true;
    }

    /**
     * Ends both pull-to-refresh and the loading overlay and turns swipe back on, so the content
     * can be refreshed again.
     */
    private void loadingSuccess() {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgress.loadingSuccess();
    }

    /**
     * Swipe stays off on error pages, so the only way to recover is the Progress retry button.
     */
    private void error(String error) {
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon,error,"重试");
    }


    /**
     * Same as error, but with the fixed network message and the no-network icon.
     */
    private void networkblocked() {
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon,"网络连接异常","重试");
    }

    private void updateUI(PunchDailyStatisticsByDepartmentResponse response) {
        if (response != null) {
            // The server's date, when present, becomes mStatisticsDate below, so later requests
            // and clicks use the day the server answered for.
            long date = response.getStatisticsDate() == null ? mStatisticsDate : response.getStatisticsDate();
            PunchStatusStatisticsItemDTO restMemberCount = response.getRestMemberCount();
            PunchStatusStatisticsItemDTO shouldArrivedMemberCount = response.getShouldArrivedMemberCount();
            PunchStatusStatisticsItemDTO arrivedMemberCount = response.getArrivedMemberCount();
            // Null counts and a null rate become 0. For example, 18 arrived out of 20 expected
            // with rate 90 are passed to showView exactly as 18, 20 and 90.
            Integer arrivedMemberCountNum = arrivedMemberCount.getNum() == null ? 0: arrivedMemberCount.getNum();
            int shouldArrivedMemberCountNum = shouldArrivedMemberCount.getNum() == null ? 0: shouldArrivedMemberCount.getNum();
            punchStatusStatisticsList = response.getPunchStatusStatisticsList();
            exceptionRequestStatisticsList = response.getExceptionRequestStatisticsList();
            int rateOfAttendance = response.getRateOfAttendance() == null ? 0 : response.getRateOfAttendance();
            mStatisticsDate = date;
            progressView.showView(arrivedMemberCountNum, shouldArrivedMemberCountNum, rateOfAttendance);
            int restMemberCountNum = restMemberCount.getNum() == null ? 0 : restMemberCount.getNum();
            String itemName = restMemberCount.getItemName();
            // Builds full-width parentheses around the count, "人" and the item name. For example,
            // 3 with item name X gives "（3人X）".
            String format = String.format("（%1$d人%2$s）", restMemberCountNum, itemName);
            mTvSleepPeople.setText(format);
            attendanceAdapter.setDatas(punchStatusStatisticsList);
            applicationAdapter.setDatas(exceptionRequestStatisticsList);

        }
    }

    /**
     * During a pull refresh the current content is kept and only the refresh ends; otherwise the
     * error page shows the message. The toast appears in both cases.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int error, String json) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            loadingSuccess();
        }else {
            error(json);
        }
        ToastManager.show(getContext(),json);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled. It splits the same way as onRestError but shows the network page
        // instead, and every other state is ignored.
        switch (state) {
            case QUIT:
                if (mSwipeRefreshLayout.isRefreshing()) {
                    loadingSuccess();
                }else {
                    networkblocked();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ORGANIZATION_ID:
                // Only an OK result that carries a positive id leads to a lookup.
                if (data != null && resultCode == Activity.RESULT_OK){
                    long organizationId = data.getLongExtra(ContactConstants.KEY_ORGANIZATION_ID, 0);
                    if (organizationId > 0) {
                        parseDepartment(organizationId);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * The chosen id is resolved through OrganizationCache. A missing cache entry, or choosing the
     * department already shown, changes nothing and sends no request.
     */
    private void parseDepartment(long organizationId) {
        if (organizationId > 0) {
            OrganizationDTO dto = OrganizationCache.query(getContext(),organizationId);
            if (dto != null && departmentId != dto.getId()){
                departmentId = dto.getId();
                departmentName = dto.getName();
                path = dto.getPath();
                updateDepartmentUI();
                getDailyStatisticsByDepartment();
            }
        }
    }

    private void updateDepartmentUI() {
        mTvSwitcherDepartment.setText(departmentName);
    }

    /**
     * Sends the request directly, without the loading page, so the old content stays visible under
     * the refresh spinner. Swipe stays off until a result arrives.
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setEnabled(false);
        dailyStatisticsByDepartmentRequest();
    }
}
