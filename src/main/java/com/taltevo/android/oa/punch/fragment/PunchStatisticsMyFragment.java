/*
 * Shows one month's attendance statistics for an organization. It fetches a monthly summary, shows
 * work and rest day counts and the last update time, and lists punch-status and exception-request
 * groups that have a positive count. The first time a group is opened, its detail rows are
 * fetched; when they arrive, the same group-click handler runs again and expands the group.
 * Tapping a detail row opens a punch record screen or a workflow detail. Every request reports
 * back to this fragment's RestCallback methods, and the month stored with each monthly request
 * ties later detail requests and response checks to the month on screen.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.adapter.ApplicationAbnormalAdapter;
import com.taltevo.android.oa.punch.adapter.PunchAbnormalAdapter;
import com.taltevo.android.oa.punch.adapter.SecondaryListAdapter.DataTree;
import com.taltevo.android.oa.punch.adapter.holder.ApplicationAbnormalGroupHolder;
import com.taltevo.android.oa.punch.adapter.holder.ApplicationAbnormalSubItemHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchAbnormalGroupHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchAbnormalSubItemHolder;
import com.taltevo.android.oa.punch.rest.ListItemDetailsOfAPunchExceptionRequest;
import com.taltevo.android.oa.punch.rest.ListItemDetailsOfAPunchStatusRequest;
import com.taltevo.android.oa.punch.rest.MonthlyStatisticsByMemberRequest;
import com.taltevo.android.oa.punch.view.MonthlyPicker2View;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.independent.CaseInfoViewMapping;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestItemDetailCommand;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestItemDetailResponse;
import com.taltevo.rest.techpark.punch.ListPunchStatusItemDetailCommand;
import com.taltevo.rest.techpark.punch.ListPunchStatusItemDetailResponse;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestItemDetailDTO;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchListItemDetailsOfAPunchExceptionRequestRestResponse;
import com.taltevo.rest.techpark.punch.PunchListItemDetailsOfAPunchStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberCommand;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberResponse;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberRestResponse;
import com.taltevo.rest.techpark.punch.PunchStatusItemDetailDTO;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The fragment implements refresh, progress retry, both group-click listeners and RestCallback
 * itself. Every response, error and state change of the three request kinds therefore comes back
 * to the methods below, which tell them apart by request id or by response class.
 */
public class PunchStatisticsMyFragment extends OABaseFragment implements SwipeRefreshLayout.OnRefreshListener, Progress.Callback, ApplicationAbnormalAdapter.onApplicationAbnormalGroupItemClickListener, PunchAbnormalAdapter.onPunchAbnormalGroupItemClickListener, RestCallback {

    /**
     * Ids set on each request. onRestError and onRestStateChanged read them back to decide which
     * part of the UI to reset, while onRestComplete branches on the response class instead.
     */
    private static final int MONTHLY_STATISTICS_BY_MEMBER = 0;
    private static final int LIST_ITEM_DETAIL_OF_APUNCH_STATUS = 1;
    private static final int LSIT_ITEM_DETAILS_OF_PUNCH_EXCEPTION = 2;

    /**
     * Defaults to the workbench organization. parseArgument may replace it with an
     * "organizationId" argument before the first request is built.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    private FrameLayout mFlContainer;
    private SwipeRefreshLayout mSrlContainer;
    private NestedScrollView mNsvContainer;

    private Calendar mCalendar;
    private TextView mTvDate;
    private TextView mTvPunchSumStatic;
    private TextView mTvUpdateTime;
    private LinearLayout mllDate;
    private ImageView mIvPunchNotAbnoremal;
    private ImageView mIvApplicationNotAbnoremal;

    private RecyclerView mRvPunchAbnoremal;
    private RecyclerView mRvApplicationAbnoremal;

    private PunchAbnormalAdapter mPunchAbnormalAdapter;
    private ApplicationAbnormalAdapter mApplicationAbnormalAdapter;

    /**
     * Content root of the activity window. The month picker's view is added here once, so it sits
     * in the window content rather than inside this fragment's layout.
     */
    private ViewGroup windowView;
    private MonthlyPicker2View monthlyPicker2View;

    private Progress mProgress;
    /**
     * Pending detail request for a punch-status group, kept so that a tap on another group can
     * cancel it.
     */
    private GsonRequest aPunchStatusGsonRequest;
    /**
     * Holder and index of the punch-status group whose details were last requested. The success,
     * error and quit callbacks use them to attach rows or reset the arrow, so both must be set
     * before the request is sent.
     */
    private PunchAbnormalGroupHolder abnormalGroupHolder;
    private int abnormalGroupItemIndex;
    /**
     * Backing data for the punch-status adapter, rebuilt on each successful monthly load. A null
     * sub-item list in a tree means that group's details have not been fetched yet.
     */
    private List<DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO>> punchStaticDts;

    /**
     * Counterparts of the three punch-status fields above, used for exception-request groups.
     */
    private GsonRequest aPunchExceptionGsonRequest;
    private ApplicationAbnormalGroupHolder applicationGroupHolder;
    private int applicationGroupItemIndex;
    private List<DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO>> applicationStaticDts;

    /**
     * Current monthly request. It is cancelled when a new one starts, so only the latest month's
     * summary request stays in flight.
     */
    private GsonRequest requestCall;
    /**
     * Month string sent with the latest monthly request. Detail requests reuse it, and
     * onRestComplete re-requests instead of showing a summary whose month differs from it.
     */
    private String statisticsMonth;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_punch_statistics_my, null);
        return view;
    }

    /**
     * The whole setup runs on the first lazy load rather than in onCreateView. The order inside
     * initialize matters: the organization id must be parsed before initData sends the request,
     * and views must exist before initListener attaches to them.
     */
    @Override
    protected void lazyFetchData() {
        initialize();
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }


    private void parseArgument() {
        Bundle extras = getArguments();
        if (extras != null) {
            // The current default is passed as the fallback, so a missing key keeps the workbench
            // organization.
            mOrganizationId = extras.getLong("organizationId", mOrganizationId);
        }
    }

    private void initView() {
        mFlContainer = findViewById(R.id.fl_container);
        mSrlContainer = findViewById(R.id.swipe_refresh_layout);
        mNsvContainer = findViewById(R.id.nsv_container);

        mTvDate = findViewById(R.id.tv_oa_punch_date);
        mTvPunchSumStatic = findViewById(R.id.tv_punch_sum_static);
        mllDate = findViewById(R.id.ll_oa_punch_date);
        mIvPunchNotAbnoremal = findViewById(R.id.iv_oa_punch_my_static_punch_not_abnoremal);
        mIvApplicationNotAbnoremal = findViewById(R.id.iv_oa_punch_my_static_application_not_abnoremal);
        mRvPunchAbnoremal = findViewById(R.id.rv_oa_punch_my_static_punch_abnormal);
        mRvApplicationAbnoremal = findViewById(R.id.rv_oa_punch_my_static_application_abnormal);
        mTvUpdateTime = findViewById(R.id.tv_oa_punch_statistics_update_time);

        mSrlContainer.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mSrlContainer.setOnRefreshListener(this);
        // Refresh stays disabled until a monthly load succeeds or a refresh-time failure turns it
        // back on. This means a pull cannot start while the first load is still running.
        mSrlContainer.setEnabled(false);
        //打卡异常
        mRvPunchAbnoremal.setNestedScrollingEnabled(false);
        // Nested scrolling was turned off just above so that this list moves with the outer
        // NestedScrollView instead of scrolling on its own. The same setup is repeated for the
        // exception-request list below.
        mRvPunchAbnoremal.setLayoutManager(new LinearLayoutManager(getContext()));
        mPunchAbnormalAdapter = new PunchAbnormalAdapter();
        mRvPunchAbnoremal.setAdapter(mPunchAbnormalAdapter);
        //申请异常
        mRvApplicationAbnoremal.setNestedScrollingEnabled(false);
        mRvApplicationAbnoremal.setLayoutManager(new LinearLayoutManager(getContext()));
        mApplicationAbnormalAdapter = new ApplicationAbnormalAdapter();
        mRvApplicationAbnoremal.setAdapter(mApplicationAbnormalAdapter);

        windowView = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);

        mProgress = new Progress(getContext(), this);
        mProgress.attach(mFlContainer, mNsvContainer);

        // The calendar starts at the current time, so the first load asks for the current month.
        // From then on it is the single source of the selected month for the label, the picker and
        // every request.
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        updateDateUI();
    }


    private void updateDateUI(){
        // The label uses getYearMonthByTime while the request uses getYearMonthByTime1. The
        // displayed text and the month sent to the server therefore come from different formatters
        // of the same calendar time.
        String timeStr = DateUtils.getYearMonthByTime(mCalendar.getTimeInMillis());
        mTvDate.setText(timeStr);
    }

    private void initData() {
        monthlyStatisticsByMemberRequest();
    }

    private void initListener() {
        // Taps on the date row open the month picker through a MildClickListener.
        mllDate.setOnClickListener(mildClickListener);

        // The fragment handles group taps itself because they start detail requests whose
        // responses arrive in onRestComplete.
        mPunchAbnormalAdapter.setOnPunchAbnormalGroupItemClickListener(this);
        mPunchAbnormalAdapter.setOnPunchAbnormalSubItemClickListener(new PunchAbnormalAdapter.onPunchAbnormalSubItemClickListener() {
            @Override
            public void onGroupItemClick(PunchAbnormalSubItemHolder abnormalSubItemHolder, int groupIndex, int subItemIndex) {
                // groupIndex and subItemIndex index into punchStaticDts and its sub-item list. A
                // sub-item row exists only after its group's details were stored there.
                DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO> dataTree = punchStaticDts.get(groupIndex);
                PunchStatusItemDetailDTO punchStatusItemDetailDTO = dataTree.getSubItems().get(subItemIndex);
                // A missing punch date is sent as 0 instead of unboxing null, which would throw.
                long punchDate = punchStatusItemDetailDTO.getPunchDate() == null ? 0 : punchStatusItemDetailDTO.getPunchDate();
                PunchRecordActivity.actionActivity(getContext(),mOrganizationId,punchDate);
            }
        });
        mApplicationAbnormalAdapter.setOnApplicationAbnormalGroupItemClickListener(this);
        mApplicationAbnormalAdapter.setOnApplicationAbnormalSubItemClickListener(new ApplicationAbnormalAdapter.onApplicationAbnormalSubItemClickListener() {
            @Override
            public void onGroupItemClick(ApplicationAbnormalSubItemHolder abnormalSubItemHolder, int groupIndex, int subItemIndex) {
                DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO> dataTree = applicationStaticDts.get(groupIndex);
                PunchExceptionRequestItemDetailDTO punchExceptionRequestItemDetailDTO = dataTree.getSubItems().get(subItemIndex);
                // The flow case id is passed on as it is, even if null.
                Long flowCaseId = punchExceptionRequestItemDetailDTO.getFlowCaseId();

                // Opens the workflow detail page for this case, viewed as the applier within the
                // OA approval module, by router path.
                Router.open(new Route.Builder(getActivity()).path("zl://workflow/detail")
                        .withParam("flowCaseId", flowCaseId)
                        .withParam("flowUserType", FlowCaseSearchType.APPLIER.getCode())
                        .withParam("moduleId", CaseInfoViewMapping.OA_APPROVAL.getCode())
                        .build());
            }
        });
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            showMonthPicker();
        }
    };

    private void showMonthPicker(){
        // The picker is built and added to the window only on first use. Later calls just reselect
        // the month and show it.
        if (monthlyPicker2View == null) {
            Calendar c = Calendar.getInstance();
            // Lower limit of the picker, set with Calendar's zero-based month numbering. The
            // current time is passed as the upper limit.
            c.set(2018, 7, 1);
            long minTime = c.getTimeInMillis();
            long maxTime = System.currentTimeMillis();
            monthlyPicker2View = new MonthlyPicker2View(getContext());
            monthlyPicker2View.setTimeLimit(minTime, maxTime);
            monthlyPicker2View.setOnPositiveClickListener(new MonthlyPicker2View.OnPositiveClickListener() {
                @Override
                public void onClick(long time) {
                    // Year and month are read before the calendar is overwritten, so that a change
                    // can be detected.
                    int beforeYear = mCalendar.get(Calendar.YEAR);
                    int beforeMonth  = mCalendar.get(Calendar.MONTH);

                    mCalendar.setTimeInMillis(time);
                    // The day is pinned to 15 within the chosen month, so only the year and month
                    // of the picked time count. Picking the month already shown sends no request
                    // and leaves the label unchanged.
                    mCalendar.set(Calendar.DAY_OF_MONTH, 15);
            
                    int afterYear = mCalendar.get(Calendar.YEAR);
                    int afterMonth = mCalendar.get(Calendar.MONTH);
                    if(beforeYear != afterYear || beforeMonth != afterMonth){
                        updateDateUI();
                        monthlyStatisticsByMemberRequest();
                    }
                }
            });
            windowView.addView(monthlyPicker2View.getView());
        }
        // Each time the picker is shown, it preselects the month currently on screen.
        monthlyPicker2View.setSeletedTime(mCalendar.getTimeInMillis());
        monthlyPicker2View.show();
    }
    /**
     * Normal load, which shows the full-page loading state.
     */
    private void monthlyStatisticsByMemberRequest() {
        monthlyStatisticsByMemberRequest(false);
    }
    /**
     * fresh is true only from onRefresh, where the swipe spinner already shows progress, so the
     * loading page is skipped and the current content stays visible. Refresh is disabled while the
     * request runs; loadingSuccess, or the refreshing branches of networkblocked and
     * notCreateMonthStatistics, enable it again.
     */
    private void monthlyStatisticsByMemberRequest(boolean fresh) {
        if (!fresh) {
            mProgress.loading();
        }
        mSrlContainer.setEnabled(false);
        // The month is stored in the field before sending. onRestComplete compares the response's
        // month with this value, and the detail requests reuse it.
        statisticsMonth = DateUtils.getYearMonthByTime1(mCalendar.getTimeInMillis());
        PunchMonthlyStatisticsByMemberCommand cmd = new PunchMonthlyStatisticsByMemberCommand();
        cmd.setOrganizationId(mOrganizationId);
        // An empty month string leaves the command's month unset.
        if (!Utils.isNullString(statisticsMonth)) {
            cmd.setStatisticsMonth(statisticsMonth);
        }
        // Cancelling the previous call keeps an older month's response from replacing the one now
        // being requested.
        if (requestCall != null) {
            executeCancel(requestCall);
        }

        MonthlyStatisticsByMemberRequest request = new MonthlyStatisticsByMemberRequest(getContext(), cmd);
        request.setRestCallback(this);
        // The id lets onRestError and onRestStateChanged route failures of this request.
        request.setId(MONTHLY_STATISTICS_BY_MEMBER);
        requestCall = request.call();
        executeRequest(requestCall);
    }


    /**
     * Requests the detail rows of one exception-request group by its item type, for the month
     * stored at the last monthly request, so the details match the summary on screen. The result
     * arrives in onRestComplete, which fills the sub-items of the group at
     * applicationGroupItemIndex.
     */
    private void listItemDetailsOfAPunchExceptionRequest(PunchExceptionRequestStatisticsItemDTO staticService) {
        Byte itemType = staticService.getItemType();
        ListPunchExceptionRequestItemDetailCommand cmd = new ListPunchExceptionRequestItemDetailCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setStatisticsMonth(statisticsMonth);
        cmd.setPunchExceptionRequestStatisticsItemType(itemType);

        ListItemDetailsOfAPunchExceptionRequest request = new ListItemDetailsOfAPunchExceptionRequest(getContext(), cmd);
        request.setId(LSIT_ITEM_DETAILS_OF_PUNCH_EXCEPTION);
        request.setRestCallback(this);

        // Kept so that a tap on another exception-request group can cancel it while it is pending.
        aPunchExceptionGsonRequest = request.call();
        executeRequest(aPunchExceptionGsonRequest);
    }

    /**
     * Punch-status counterpart of the request above. Its result is stored under
     * abnormalGroupItemIndex.
     */
    private void listItemDetailsOfAPunchStatusRequest(PunchStatusStatisticsItemDTO staticService) {
        ListPunchStatusItemDetailCommand cmd = new ListPunchStatusItemDetailCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setStatisticsMonth(statisticsMonth);
        cmd.setPunchStatusStatisticsItemType(staticService.getItemType());

        ListItemDetailsOfAPunchStatusRequest request = new ListItemDetailsOfAPunchStatusRequest(getContext(), cmd);
        request.setId(LIST_ITEM_DETAIL_OF_APUNCH_STATUS);
        request.setRestCallback(this);

        aPunchStatusGsonRequest = request.call();
        executeRequest(aPunchStatusGsonRequest);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // For the summary, a null body is handled like a blocked network.
        if (response instanceof PunchMonthlyStatisticsByMemberRestResponse) {
            PunchMonthlyStatisticsByMemberResponse restStaticRseponse = ((PunchMonthlyStatisticsByMemberRestResponse) response).getResponse();

            if (restStaticRseponse != null) {
                String statisticsMonth = restStaticRseponse.getStatisticsMonth();
                // A missing or different month means the response is not for the month in the
                // field. In that case the request is sent again with the loading page, instead of
                // showing another month's data.
                if (Utils.isNullString(statisticsMonth) || !statisticsMonth.equals(this.statisticsMonth)) {
                    monthlyStatisticsByMemberRequest();
                } else {
                    updateUI(restStaticRseponse);
                    loadingSuccess();
                }
            } else {
                networkblocked();
            }
        } else if (response instanceof PunchListItemDetailsOfAPunchStatusRestResponse) {
            // For punch-status details, a null body or null list becomes an empty list. The group
            // then has non-null sub-items, so later taps toggle it instead of fetching again.
            ListPunchStatusItemDetailResponse staticInfoResponse = ((PunchListItemDetailsOfAPunchStatusRestResponse) response).getResponse();
            List<PunchStatusItemDetailDTO> staticInfos = new ArrayList<>();
            if (staticInfoResponse != null) {
                staticInfos = staticInfoResponse.getDetails();
            }
            staticInfos = staticInfos == null ? new ArrayList<PunchStatusItemDetailDTO>() : staticInfos;
            // Stores the rows in the group saved when the request was sent, then calls the
            // group-click handler again. With sub-items now set, it takes the toggle branch, marks
            // the group expanded and inserts the rows.
            punchStaticDts.get(abnormalGroupItemIndex).setSubItems(staticInfos);
            onGroupItemClick(true, abnormalGroupHolder, abnormalGroupItemIndex);
        } else if (response instanceof PunchListItemDetailsOfAPunchExceptionRequestRestResponse) {
            ListPunchExceptionRequestItemDetailResponse staticInfoResponse = ((PunchListItemDetailsOfAPunchExceptionRequestRestResponse) response).getResponse();
            List<PunchExceptionRequestItemDetailDTO> staticInfos = new ArrayList<>();
            if (staticInfoResponse != null) {
                staticInfos = staticInfoResponse.getDetails();
            }
            staticInfos = staticInfos == null ? new ArrayList<PunchExceptionRequestItemDetailDTO>() : staticInfos;
            applicationStaticDts.get(applicationGroupItemIndex).setSubItems(staticInfos);
            // Same path for exception-request details: the rows go into the saved group, and the
            // handler is re-run to expand it.
            onGroupItemClick(true, applicationGroupHolder, applicationGroupItemIndex);
        }
        return true;
    }

    /**
     * Reached only after a summary for the matching month was shown. It hides the progress view,
     * enables pull-to-refresh and stops the spinner if this load came from a pull.
     */
    private void loadingSuccess() {
        mProgress.loadingSuccess();
        mSrlContainer.setEnabled(true);
        if (mSrlContainer.isRefreshing()) {
            mSrlContainer.setRefreshing(false);
        }
    }

    /**
     * During pull-to-refresh only the spinner is stopped and refresh enabled again, so the content
     * already shown stays. Otherwise the page switches to the blocked state and refresh is disabled
     * until a load succeeds.
     */
    private void networkblocked() {
        if (mSrlContainer.isRefreshing()) {
            mSrlContainer.setRefreshing(false);
            mSrlContainer.setEnabled(true);
        } else {
            mTvUpdateTime.setText("");
            mProgress.networkblocked();
            mSrlContainer.setEnabled(false);
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case MONTHLY_STATISTICS_BY_MEMBER:
                // Error code 10300 on the summary shows the report-not-generated empty page rather
                // than the network-blocked state. Every other code goes to networkblocked.
                if (errorCode == 10300) {
                    notCreateMonthStatistics();
                } else {
                    networkblocked();
                }
                break;
            case LIST_ITEM_DETAIL_OF_APUNCH_STATUS:
                // A failed detail load resets the group's arrow to state 0 and shows a short
                // "加载失败" toast. The group keeps null sub-items, so the next tap fetches again.
                aPunchStatusError();
                ToastManager.showToastShort(getContext(), "加载失败");
                break;
            case LSIT_ITEM_DETAILS_OF_PUNCH_EXCEPTION:
                punchExceptionError();
                ToastManager.showToastShort(getContext(), "加载失败");
                break;
        }
        return true;
    }

    /**
     * While refreshing, this only stops the spinner and enables refresh again. Otherwise the update
     * time is cleared and the empty page is shown with refresh disabled.
     */
    private void notCreateMonthStatistics() {
        if (mSrlContainer.isRefreshing()) {
            mSrlContainer.setRefreshing(false);
            mSrlContainer.setEnabled(true);
        } else {
            mTvUpdateTime.setText("");
            mSrlContainer.setEnabled(false);
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_error_interface_icon, "本月报表尚未生成，请稍后再试", null);
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Only the QUIT state is handled. It resets the same UI parts as an error for each request
        // id, but without a toast.
        switch (restState) {
            case QUIT:
                switch (request.getId()) {
                    case MONTHLY_STATISTICS_BY_MEMBER:
                        networkblocked();
                        break;
                    case LIST_ITEM_DETAIL_OF_APUNCH_STATUS:
                        aPunchStatusError();
                        break;
                    case LSIT_ITEM_DETAILS_OF_PUNCH_EXCEPTION:
                        punchExceptionError();
                        break;
                }
                break;
        }
    }

    /**
     * Resets the arrow of the last requested punch-status group to state 0. The null check covers
     * a callback that arrives before any group was tapped.
     */
    private void aPunchStatusError() {
        if (abnormalGroupHolder != null) {
            abnormalGroupHolder.updateArrow(0);
        }
    }

    private void punchExceptionError() {
        if (applicationGroupHolder != null) {
            applicationGroupHolder.updateArrow(0);
        }
    }

    /**
     * Fills the header and both lists from a summary whose month matched. Null day counts become 0
     * and a null update time becomes the current time. Example: 22 work days and 8 rest days give
     * （出勤：22天 休息：8天）.
     */
    private void updateUI(@NonNull PunchMonthlyStatisticsByMemberResponse restStaticRseponse) {
        Integer workDays = restStaticRseponse.getWorkDayCount();
        Integer restDays = restStaticRseponse.getRestDayCount();
        List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList = restStaticRseponse.getPunchStatusStatisticsList();
        List<PunchExceptionRequestStatisticsItemDTO> punchExceptionRequestStatisticsList = restStaticRseponse.getExceptionRequestStatisticsList();
        Long lastUpdateTime = restStaticRseponse.getLastUpdateTime() == null ?  System.currentTimeMillis() : restStaticRseponse.getLastUpdateTime();
        workDays = workDays == null ? 0 : workDays;
        restDays = restDays == null ? 0 : restDays;
        String lastUpdateTimeStr = DateUtils.changeDate2String3(new Date(lastUpdateTime));

        String punchSumStatic = String.format("（出勤：%1$d天 休息：%2$d天）", workDays, restDays);
        mTvPunchSumStatic.setText(punchSumStatic);
        // The update-time line is built as a fixed prefix in one color followed by the formatted
        // time in another.
        mTvUpdateTime.setText(new SpanUtils()
                .append("月度数据非实时统计，更新于")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_106))
                .append(lastUpdateTimeStr)
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_020))
                .create());

        // A missing or empty list shows the no-abnormal image in place of the list.
        if (punchStatusStatisticsList == null || punchStatusStatisticsList.isEmpty()) {
            mRvPunchAbnoremal.setVisibility(View.GONE);
            mIvPunchNotAbnoremal.setVisibility(View.VISIBLE);
        } else {
            boolean anyNonEmpty = false;
            int size = punchStatusStatisticsList.size();
            // Drops groups whose num is null or not positive, removing them in place. After each
            // removal both size and i step back, so the element shifted into slot i is checked
            // next. Example: nums [0, 3, null] remove index 0, keep 3 at index 0, then remove null
            // at index 1, leaving [3].
            for (int i = 0; i < size; i++) {
                PunchStatusStatisticsItemDTO punchStatusStatisticsItemDTO = punchStatusStatisticsList.get(i);
                Integer num = punchStatusStatisticsItemDTO.getNum();
                if (num == null || num <= 0) {
                    punchStatusStatisticsList.remove(i);
                    size--;
                    i--;
                } else {
                    anyNonEmpty = true;
                }
            }
            // If every group was dropped, only the image is shown; setData is not called, so the
            // adapter and punchStaticDts keep their earlier content.
            if (anyNonEmpty) {
                updatePunchAbnormalData(punchStatusStatisticsList);
                mRvPunchAbnoremal.setVisibility(View.VISIBLE);
                mIvPunchNotAbnoremal.setVisibility(View.GONE);
            } else {
                mRvPunchAbnoremal.setVisibility(View.GONE);
                mIvPunchNotAbnoremal.setVisibility(View.VISIBLE);
            }
        }

        if (punchExceptionRequestStatisticsList == null || punchExceptionRequestStatisticsList.isEmpty()) {
            mRvApplicationAbnoremal.setVisibility(View.GONE);
            mIvApplicationNotAbnoremal.setVisibility(View.VISIBLE);
        } else {
            boolean anyNonEmpty = false;
            int size = punchExceptionRequestStatisticsList.size();
            // Same in-place filtering as for the punch-status groups, with the same index
            // step-back after each removal.
            for (int i = 0; i < size; i++) {
                PunchExceptionRequestStatisticsItemDTO statisticsItemDTO = punchExceptionRequestStatisticsList.get(i);
                Integer num = statisticsItemDTO.getNum();
                if (num == null || num <= 0) {
                    punchExceptionRequestStatisticsList.remove(i);
                    size--;
                    i--;
                } else {
                    anyNonEmpty = true;
                }
            }
            if (anyNonEmpty) {
                updateApplicationAbnormalData(punchExceptionRequestStatisticsList);
                mRvApplicationAbnoremal.setVisibility(View.VISIBLE);
                mIvApplicationNotAbnoremal.setVisibility(View.GONE);
            } else {
                mRvApplicationAbnoremal.setVisibility(View.GONE);
                mIvApplicationNotAbnoremal.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wraps each group in a DataTree and hands the new list to the adapter, replacing
     * punchStaticDts. A group gets an empty sub-item list only when num is exactly 0, and null
     * otherwise. A null list makes the first tap on that group fetch its details.
     */
    private void updatePunchAbnormalData(@NonNull List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList) {
        punchStaticDts = new ArrayList<>();
        // 直接将返回的statusStatic数量全部展示出来
        for (PunchStatusStatisticsItemDTO punchStatusStatisticsItemDTO : punchStatusStatisticsList) {
            Integer num = punchStatusStatisticsItemDTO.getNum();
            List<PunchStatusItemDetailDTO> punchStatusItemDetailDTOS = null;
            if (num != null && num == 0) {
                punchStatusItemDetailDTOS = new ArrayList<>();
            }
            DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO> dataTree = new DataTree<>(punchStatusStatisticsItemDTO, punchStatusItemDetailDTOS);
            punchStaticDts.add(dataTree);
        }
        mPunchAbnormalAdapter.setData(punchStaticDts);
    }

    private void updateApplicationAbnormalData(@NonNull List<PunchExceptionRequestStatisticsItemDTO> punchExceptionRequestStatisticsList) {
        applicationStaticDts = new ArrayList<>();
        // 直接将返回的statusStatic数量全部展示出来
        for (PunchExceptionRequestStatisticsItemDTO punchExceptionRequestStatisticsItemDTO : punchExceptionRequestStatisticsList) {
            Integer num = punchExceptionRequestStatisticsItemDTO.getNum();
            List<PunchExceptionRequestItemDetailDTO> punchExceptionRequestItemDetailDTOS = null;
            if (num != null && num == 0) {
                punchExceptionRequestItemDetailDTOS = new ArrayList<>();
            }
            DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO> dataTree = new DataTree<>(punchExceptionRequestStatisticsItemDTO, punchExceptionRequestItemDetailDTOS);
            applicationStaticDts.add(dataTree);
        }
        mApplicationAbnormalAdapter.setData(applicationStaticDts);
    }

    @Override
    public void todoAfterEmpty() {
        monthlyStatisticsByMemberRequest();
    }

    @Override
    public void todoAfterError() {
        monthlyStatisticsByMemberRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        monthlyStatisticsByMemberRequest();
    }

    @Override
    public void onGroupItemClick(Boolean noSubItems, PunchAbnormalGroupHolder abnormalGroupHolder, int groupItemIndex) {
        if (abnormalGroupHolder != null) {
            DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO> dataTree = punchStaticDts.get(groupItemIndex);
            List<PunchStatusItemDetailDTO> subItems = dataTree.getSubItems();
            if (subItems == null) {
                // State 2 is set further down while a detail request is pending. A second tap on
                // that same group is ignored. A tap on a different group cancels the pending
                // request and resets the old arrow, so only one punch-status detail request runs
                // at a time.
                if (this.abnormalGroupHolder != null && this.abnormalGroupHolder.getState() == 2) {
                    if (this.abnormalGroupItemIndex == groupItemIndex) {
                        return;
                    }
                    if (aPunchStatusGsonRequest != null) {
                        executeCancel(aPunchStatusGsonRequest);
                    }
                    aPunchStatusError();
                }
                // The holder and index are saved before sending, because the callbacks use them to
                // store the rows and update this arrow.
                this.abnormalGroupHolder = abnormalGroupHolder;
                this.abnormalGroupItemIndex = groupItemIndex;
                this.abnormalGroupHolder.updateArrow(2);
                // 请求数据
                listItemDetailsOfAPunchStatusRequest(dataTree.getGroupItem());
            } else {
                // The adapter's per-group expanded flags are read here and flipped before the
                // adapter is notified.
                List<Boolean> groupItemStatus = mPunchAbnormalAdapter.getGroupItemStatus();
                boolean hasExpand = groupItemStatus.get(groupItemIndex);

                if (!hasExpand) {
                    groupItemStatus.set(groupItemIndex, true);
                    // Rows are inserted or removed right below the group's current adapter
                    // position, counted by the size of the detail list. Example: a group at
                    // position 3 with 4 details inserts rows 4 to 7. An empty list changes no rows
                    // but still turns the arrow.
                    mPunchAbnormalAdapter.notifyItemRangeInserted(abnormalGroupHolder.getAdapterPosition() + 1, subItems.size());
                } else {
                    groupItemStatus.set(groupItemIndex, false);
                    mPunchAbnormalAdapter.notifyItemRangeRemoved(abnormalGroupHolder.getAdapterPosition() + 1, subItems.size());
                }
                // The arrow state becomes 1 after expanding and 0 after collapsing.
                abnormalGroupHolder.updateArrow(hasExpand ? 0 : 1);
            }

        }
    }

    @Override
    public void onGroupItemClick(Boolean noSubItems, ApplicationAbnormalGroupHolder applicationGroupHolder, int groupItemIndex) {
        if (applicationGroupHolder != null) {
            DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO> dataTree = applicationStaticDts.get(groupItemIndex);
            List<PunchExceptionRequestItemDetailDTO> subItems = dataTree.getSubItems();
            if (subItems == null) {
                if (this.applicationGroupHolder != null && this.applicationGroupHolder.getState() == 2) {
                    if (this.applicationGroupItemIndex == groupItemIndex) {
                        return;
                    }
                    if (aPunchExceptionGsonRequest != null) {
                        executeCancel(aPunchExceptionGsonRequest);
                    }
                    punchExceptionError();
                }
                this.applicationGroupHolder = applicationGroupHolder;
                this.applicationGroupItemIndex = groupItemIndex;
                this.applicationGroupHolder.updateArrow(2);
                // 请求数据
                listItemDetailsOfAPunchExceptionRequest(dataTree.getGroupItem());
            } else {
                List<Boolean> groupItemStatus = mApplicationAbnormalAdapter.getGroupItemStatus();
                boolean hasExpand = groupItemStatus.get(groupItemIndex);

                if (!hasExpand) {
                    groupItemStatus.set(groupItemIndex, true);
                    mApplicationAbnormalAdapter.notifyItemRangeInserted(applicationGroupHolder.getAdapterPosition() + 1, subItems.size());
                } else {
                    groupItemStatus.set(groupItemIndex, false);
                    mApplicationAbnormalAdapter.notifyItemRangeRemoved(applicationGroupHolder.getAdapterPosition() + 1, subItems.size());
                }
                applicationGroupHolder.updateArrow(hasExpand ? 0 : 1);
            }
        }
    }

    @Override
    public void onRefresh() {
        monthlyStatisticsByMemberRequest(true);
    }
}
