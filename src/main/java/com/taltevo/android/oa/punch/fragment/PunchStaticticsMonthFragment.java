/*
 * Shows one department's monthly attendance statistics in two five-column grids, one for
 * attendance status counts and one for exception requests. OABaseFragment's lazyFetchData starts
 * setup, which reads the arguments, binds the views and sends the first
 * MonthlyStatisticsByDepartmentRequest. Several actions send the request again: choosing a month,
 * choosing a department, pull-to-refresh and the retry callbacks from Progress. departmentId,
 * departmentName and mStatisticsDate are shared state. Both the request and every detail-screen
 * launch read them.
 */
package com.taltevo.android.oa.punch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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
import com.taltevo.android.oa.punch.activity.PunchExceptionMemberActivity;
import com.taltevo.android.oa.punch.activity.PunchMemberListActivity;
import com.taltevo.android.oa.punch.activity.PunchStatusMemberActivity;
import com.taltevo.android.oa.punch.adapter.PunchStatisticsApplicationAdapter;
import com.taltevo.android.oa.punch.adapter.PunchStatisticsAttendanceAdapter;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatisticsApplicationHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatisticsAttendanceHolder;
import com.taltevo.android.oa.punch.rest.MonthlyStatisticsByDepartmentRequest;
import com.taltevo.android.oa.punch.utils.PunchDateUtils;
import com.taltevo.android.oa.punch.view.MonthlyPicker2View;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByDepartmentCommand;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByDepartmentResponse;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByDepartmentRestResponse;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PunchStaticticsMonthFragment extends OABaseFragment implements SwipeRefreshLayout.OnRefreshListener, Progress.Callback, RestCallback {
    private static final int REQUEST_ORGANIZATION_ID = 102;

    private long mTopDepartmentId;//最上层部门
    /**
     * Default only; parseArgument overwrites it whenever arguments exist, and falls back to
     * mOrganizationId when the "department_id" argument is missing or not positive.
     */
    private long departmentId = WorkbenchHelper.getOrgId();
    /**
     * Any instant inside the chosen month works, because only its year-month string from
     * getYearMonthByTime1 is sent or compared. updateUI replaces it with the value parsed from the
     * server's month.
     */
    private long mStatisticsDate;//月份     UTC时间戳
    private String departmentName;
    private boolean hasSubDepartments;
    /**
     * Handed to DepartmentChooseActivity. It starts as the department id as a string and is later
     * replaced by the chosen department's path from OrganizationCache.
     */
    private String path;
    private long mOrganizationId = WorkbenchHelper.getOrgId();  //机构id
    private long mAppId;
    private List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList;
    private List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsList;

    /**
     * The latest call is kept so that it can be passed to executeCancel before the next request is
     * built.
     */
    private GsonRequest requestCall;    //当前请求

    private FrameLayout mFlContainer;
    private Progress mProgress;
    private NestedScrollView mNsvContainer;//内容
    private SwipeRefreshLayout mSwipeRefreshLayout;//下拉刷新
    private PunchStatisticsAttendanceAdapter attendanceAdapter;//出勤数据
    private PunchStatisticsApplicationAdapter applicationAdapter;//申请数据
    private RecyclerView mRvApplication;//申请数据列表
    private RecyclerView mRvAttendance;//出勤数据列表
    private ViewGroup windowView;
    private MonthlyPicker2View monthlyPicker2View;
    private LinearLayout mllApplication;//申请数据
    private LinearLayout mllAttendance;//出勤数据
    private TextView mTvSleepPeople;//睡眠日数人数
    private TextView mTvUpdateTime;//时间更新
    private TextView mTvMemberList;//查看明细
    private TextView mTvSwitcherDate;//日期
    private TextView mTvSwitcherDepartment;//部门

    //点击事件
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // One listener serves all five views registered in initListener, and the view id picks
            // the action.
            switch (v.getId()) {
                case R.id.tv_oa_punch_statistics_switcher_date:
                    showMonthPicker();
                    break;
                case R.id.oa_punch_statistics_member_list://查看明细
                    // The month goes out as the year-month string of mStatisticsDate, the same
                    // form the request uses.
                    PunchMemberListActivity.actionActivity(getContext(), mOrganizationId, departmentId, departmentName, DateUtils.getYearMonthByTime1(mStatisticsDate), mAppId);
                    break;
                case R.id.tv_oa_punch_statistics_switcher_department:
                    //选择部门
                    DepartmentChooseActivity.actionActivityForResult(PunchStaticticsMonthFragment.this, path, departmentId, REQUEST_ORGANIZATION_ID, mTopDepartmentId);
                    break;
                // Opens the first attendance item's type. It does nothing while the list is null,
                // before any successful response, or when the list is empty.
                case R.id.ll_oa_punch_statistics_data_attendance://跳转出勤
                    if (punchStatusStatisticsList != null) {
                        PunchStatusStatisticsItemDTO dto = null;
                        if (!punchStatusStatisticsList.isEmpty()) {
                            dto = punchStatusStatisticsList.get(0);
                            PunchStatusMemberActivity.actionActivity(getContext(), mOrganizationId, departmentId, departmentName, DateUtils.getYearMonthByTime1(mStatisticsDate), dto.getItemType(), mAppId);
                        }
                    }
                    break;
                // Same as the attendance branch, but uses the first exception-request item.
                case R.id.ll_oa_punch_statistics_data_application://跳转申请
                    if (exceptionRequestStatisticsList != null) {
                        PunchExceptionRequestStatisticsItemDTO dto = null;
                        if (!exceptionRequestStatisticsList.isEmpty()) {
                            dto = exceptionRequestStatisticsList.get(0);
                            PunchExceptionMemberActivity.actionActivity(getContext(), mOrganizationId, departmentId, departmentName, DateUtils.getYearMonthByTime1(mStatisticsDate), dto.getItemType(), mAppId);
                        }
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oa_punch_statistics_month, null);
    }

    @Override
    protected void lazyFetchData() {
        initialize();
    }

    private void initialize() {
        // The order matters. initView calls updateDateUI, which reads mStatisticsDate set by
        // parseArgument. initListener needs the adapters that initView creates. iniData comes last
        // because it starts the request that uses mProgress.
        parseArgument();
        initView();
        initListener();
        iniData();
    }

    private void iniData() {
        // This runs after initListener because setOnClickListener makes a view clickable again.
        // Run earlier, setClickable(false) would be undone and the chooser could still open.
        if (!hasSubDepartments) {
            mTvSwitcherDepartment.setCompoundDrawables(null, null, null, null);
            mTvSwitcherDepartment.setCompoundDrawablePadding(0);
            mTvSwitcherDepartment.setClickable(false);
        }
        updateDepartmentUI();
        getMonthlyStatisticsByDepartmentRequest();
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        if(null != bundle){
            // Missing keys give 0, "" or false. A zero or negative department id is resolved
            // below: with no "department_id" and organizationId 5, departmentId becomes 5.
            departmentId = bundle.getLong("department_id", 0);
            mOrganizationId = bundle.getLong("organizationId",mOrganizationId);
            departmentName = bundle.getString("department_name","");
            hasSubDepartments = bundle.getBoolean("has_subject_departments", false);
            mAppId = bundle.getLong("appId", 0);
            departmentId = departmentId > 0 ? departmentId : mOrganizationId;
        }

        // Fixed to the starting department and passed to the chooser on every open, while
        // departmentId follows later choices.
        mTopDepartmentId = departmentId;
        path = String.valueOf(departmentId);
        // The screen starts on the current month.
        mStatisticsDate = System.currentTimeMillis();
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mNsvContainer = (NestedScrollView) findViewById(R.id.nsv_container);
        mTvSwitcherDepartment = (TextView) findViewById(R.id.tv_oa_punch_statistics_switcher_department);
        mTvSwitcherDate = (TextView) findViewById(R.id.tv_oa_punch_statistics_switcher_date);
        mTvMemberList = (TextView) findViewById(R.id.oa_punch_statistics_member_list);
        mTvSleepPeople = (TextView) findViewById(R.id.tv_oa_punch_statistics_data_sleep_people);
        mRvAttendance = (RecyclerView) findViewById(R.id.rv_oa_punch_statistics_data_attendance);
        mRvApplication = (RecyclerView) findViewById(R.id.rv_oa_punch_statistics_data_application);
        mTvUpdateTime = (TextView) findViewById(R.id.tv_oa_punch_statistics_update_time);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme));
        //隐藏睡眠人数
        mTvSleepPeople.setVisibility(View.GONE);
        // The activity's content root, where the month picker's view is added as an overlay.
        windowView = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        mProgress = new Progress(getContext(), this);
        // Progress switches between loading, error and content states inside mFlContainer around
        // the scroll view.
        mProgress.attach(mFlContainer, mNsvContainer);

        mllAttendance = (LinearLayout) findViewById(R.id.ll_oa_punch_statistics_data_attendance);
        mllApplication = (LinearLayout) findViewById(R.id.ll_oa_punch_statistics_data_application);


        initAdapter();
        updateDateUI();
    }

    private void initAdapter() {
        // Both grids use five columns.
        mRvAttendance.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRvApplication.setLayoutManager(new GridLayoutManager(getContext(), 5));

        // Nested scrolling is turned off so the grids scroll together with the surrounding
        // NestedScrollView instead of on their own.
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
            public void onItemClick(PunchStatusStatisticsItemDTO dto) {
                PunchStatusMemberActivity.actionActivity(getContext(), mOrganizationId, departmentId, departmentName, DateUtils.getYearMonthByTime1(mStatisticsDate), dto.getItemType(), mAppId);
            }
        });

        applicationAdapter.setOnItemClickListener(new PunchStatisticsApplicationHolder.OnItemClickListener() {
            @Override
            public void onItemClick(PunchExceptionRequestStatisticsItemDTO dto) {
                PunchExceptionMemberActivity.actionActivity(getContext(), mOrganizationId, departmentId, departmentName, DateUtils.getYearMonthByTime1(mStatisticsDate), dto.getItemType(), mAppId);
            }
        });
        //选择日期
        mTvSwitcherDate.setOnClickListener(mildClickListener);
        //选择部门
        mTvSwitcherDepartment.setOnClickListener(mildClickListener);
        //查看明细
        mTvMemberList.setOnClickListener(mildClickListener);


        //点击跳转到出勤
        mllAttendance.setOnClickListener(mildClickListener);
        //点击跳转到申请
        mllApplication.setOnClickListener(mildClickListener);
    }


    private void showMonthPicker() {
        // The picker is built and added to windowView only once and reused afterwards. Its upper
        // limit therefore stays at the moment of first opening.
        if (monthlyPicker2View == null) {
            //最早可选2018年8月
            Calendar startCalendar = Calendar.getInstance();
            // Calendar months are zero-based. Fields set() leaves alone, such as the hour, keep
            // their values from now.
            startCalendar.set(2018, 7, 1);
            long mBeginDate = startCalendar.getTimeInMillis();
            long mEndDate = System.currentTimeMillis();

            monthlyPicker2View = new MonthlyPicker2View(getContext());
            monthlyPicker2View.setTimeLimit(mBeginDate, mEndDate);
            monthlyPicker2View.setOnPositiveClickListener(new MonthlyPicker2View.OnPositiveClickListener() {
                @Override
                public void onClick(long positiveTime) {
                    // A new request goes out only when the picked year-month differs, so picking
                    // the current month again sends nothing.
                    if (!PunchDateUtils.isSimpleYearMonth(mStatisticsDate, positiveTime)) {
                        mStatisticsDate = positiveTime;
                        updateDateUI();
                        getMonthlyStatisticsByDepartmentRequest();
                    }
                }
            });

            windowView.addView(monthlyPicker2View.getView());
        }
        // Each opening preselects the month now shown.
        monthlyPicker2View.setSeletedTime(mStatisticsDate);
        monthlyPicker2View.show();
    }


    //获取考勤数据-----加载界面
    private void getMonthlyStatisticsByDepartmentRequest() {
        // The full-screen loading state is shown and pull-to-refresh is turned off until
        // loadingSuccess turns it back on. onRefresh skips this method, so it keeps the content
        // visible.
        mProgress.loading();
        mSwipeRefreshLayout.setEnabled(false);
        monthlyStatisticsByDepartmentRequest();
    }

    private void monthlyStatisticsByDepartmentRequest() {
        PunchMonthlyStatisticsByDepartmentCommand cmd = new PunchMonthlyStatisticsByDepartmentCommand();
        cmd.setDepartmentId(departmentId);
        cmd.setOrganizationId(mOrganizationId);
        cmd.setStatisticsMonth(DateUtils.getYearMonthByTime1(mStatisticsDate));
        // Any earlier call is handed to executeCancel first, so an older response should not
        // overwrite a newer month or department.
        if(requestCall != null){
            executeCancel(requestCall);
        }
        MonthlyStatisticsByDepartmentRequest request = new MonthlyStatisticsByDepartmentRequest(getContext(), cmd);
        request.setRestCallback(this);
        requestCall = request.call();
        executeRequest(requestCall);
    }

    //加载成功
    private void loadingSuccess() {
        // Pull-to-refresh is enabled again only after a successful load.
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgress.loadingSuccess();
    }

    //加载失败
    private void error(String errorDescription) {
        //失败的时候不显示之前的时间
        mTvUpdateTime.setText("");
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, "重试");
    }

    //失败或者数据异常
    private void networkblocked() {
        // Same as error(), but with the no-network page and a fixed message.
        mTvUpdateTime.setText("");
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
    }

    @Override
    public void todoAfterEmpty() {
        // Each of the three retry callbacks restarts with the loading state.
        getMonthlyStatisticsByDepartmentRequest();
    }

    @Override
    public void todoAfterError() {
        getMonthlyStatisticsByDepartmentRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getMonthlyStatisticsByDepartmentRequest();
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Responses of other types are ignored but still reported as handled.
        if (response instanceof PunchMonthlyStatisticsByDepartmentRestResponse) {
            PunchMonthlyStatisticsByDepartmentResponse restResponse = ((PunchMonthlyStatisticsByDepartmentRestResponse) response).getResponse();
            if (restResponse != null) {
                String statisticsMonthStr = restResponse.getStatisticsMonth();
                String mStatisticsDateStr = DateUtils.getYearMonthByTime1(mStatisticsDate);
                // The response counts only if its month matches the selected one. If the user
                // picked another month while the call was in flight, or the month is empty, the
                // request is sent again instead.
                if (!TextUtils.isEmpty(statisticsMonthStr) && statisticsMonthStr.equalsIgnoreCase(mStatisticsDateStr)) {
                    updateUI(restResponse);
                    loadingSuccess();
                } else {//如果返回的日期和当前选择的日期不一样，就重新请求服务器的数据
                    getMonthlyStatisticsByDepartmentRequest();
                }
            } else {
                // A response with no body is shown as a network failure.
                networkblocked();
            }
        }
        return true;
    }
    private void updateUI(PunchMonthlyStatisticsByDepartmentResponse restResponse) {
        if (restResponse != null) {
            String statisticsMonth = TextUtils.isEmpty(restResponse.getStatisticsMonth()) ? "" : restResponse.getStatisticsMonth();
            punchStatusStatisticsList = restResponse.getPunchStatusStatisticsList();
            exceptionRequestStatisticsList = restResponse.getExceptionRequestStatisticsList();

            // A missing update time falls back to the current time for the display.
            long lastUpdateTime = restResponse.getLastUpdateTime() == null ? System.currentTimeMillis() : restResponse.getLastUpdateTime();

            // Since the month already matched, this keeps the same month and only normalizes the
            // stored instant.
            mStatisticsDate = DateUtils.getTimeByYearMonthStr(statisticsMonth);
            attendanceAdapter.setDatas(punchStatusStatisticsList);
            applicationAdapter.setDatas(exceptionRequestStatisticsList);

            String updateTime = DateUtils.changeDate2String3(new Date(lastUpdateTime));
            //数据更新时间
            mTvUpdateTime.setText(new SpanUtils().append("月度数据非实时统计，更新于").setForegroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_106)).append(updateTime).setForegroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_020)).create());
        }
    }

    //更新时间
    private void updateDateUI() {
        String time = DateUtils.changeDateStringCN1(mStatisticsDate);
        mTvSwitcherDate.setText(time);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // During pull-to-refresh the old content stays and only the spinner stops. Otherwise the
        // error page is shown. The toast appears in both cases.
        if (mSwipeRefreshLayout.isRefreshing()) {
            loadingSuccess();
        } else {
            error(errorDescription);
        }

        ToastManager.show(getContext(), errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled. It splits like onRestError but shows the no-network page and no
        // toast.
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

    /**
     * 获取返回的部门Id,从Activity返回传值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the department chooser's result is handled here. A missing intent, a cancelled
        // result or a non-positive id changes nothing, and other request codes go to super.
        if (requestCode == REQUEST_ORGANIZATION_ID) {
            if (data == null)
                return;
            if (resultCode == Activity.RESULT_OK) {
                long organizationId = data.getLongExtra(ContactConstants.KEY_ORGANIZATION_ID, 0);
                if (organizationId > 0) {
                    parseDepartment(organizationId);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * 解析部门信息
     */
    private void parseDepartment(long organizationId) {
        if (organizationId > 0) {
            OrganizationDTO departmentDTO = OrganizationCache.query(getContext(), organizationId);
            // Nothing happens if the id is not in OrganizationCache or is already the current
            // department, so choosing the same department sends no request.
            if (departmentDTO != null && departmentId != departmentDTO.getId()) {
                departmentId = departmentDTO.getId();
                departmentName = departmentDTO.getName();
                path = departmentDTO.getPath();

                updateDepartmentUI();
                getMonthlyStatisticsByDepartmentRequest();

            }
        }
    }

    private void updateDepartmentUI() {
        mTvSwitcherDepartment.setText(departmentName);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh stays off until the response path turns it back on. No loading state is
        // shown, so existing data stays visible.
        mSwipeRefreshLayout.setEnabled(false);
        monthlyStatisticsByDepartmentRequest();
    }
}
