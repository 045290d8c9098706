/*
 * Shows a month calendar marking each day's attendance status and, below it, the selected day's
 * punch records, for the signed-in user or, given a positive userId extra, for that colleague.
 * onCreate reads the extras, builds 31 reusable day decorators and sends month-status, day-status
 * and abnormal-status requests. Calendar callbacks send new month or day requests. onRestComplete
 * routes each reply by request id: month replies are spread over the decorators, and the rest go
 * to the list adapter.
 */
package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.punch.adapter.PunchRecordAdapter;
import com.taltevo.android.oa.punch.decorator.PunchRecordDecorator;
import com.taltevo.android.oa.punch.rest.CheckAbnormalStatusRequest;
import com.taltevo.android.oa.punch.rest.GetPunchDayStatusRequest;
import com.taltevo.android.oa.punch.rest.ListPunchMonthStatusRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusCommand;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusResponse;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusCommand;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusResponse;
import com.taltevo.rest.techpark.punch.MonthDayStatusDTO;
import com.taltevo.rest.techpark.punch.PunchCheckAbnormalStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchListPunchMonthStatusRestResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 打卡记录：月历标出每天的考勤状态，下方列出选中那天的打卡记录。可查看自己或同事的
 */
public class PunchRecordActivity extends BaseFragmentActivity implements OnDateSelectedListener, OnMonthChangedListener, RestCallback {

    /**
     * Ids that onRestComplete switches on; any id other than the month and abnormal ids is handled
     * as a day-status reply.
     */
    private static final int REQUEST_MONTH_STATUS = 1;
    private static final int REQUEST_DAY_STATUS = 2;
    private static final int REQUEST_ABNORMAL_STATUS = 3;

    private MaterialCalendarView mMcvRecordMonth;
    private PunchRecordAdapter mAdapter;
    /**
     * One decorator per possible day, reused across months: index i stands for day i + 1, first of
     * the starting month, then of the month last passed to updateMonth.
     */
    private final List<PunchRecordDecorator> mDecorators = new ArrayList<>();

    private long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Null means the user's own records: the adapter is told so, and the commands carry a null
     * user id.
     */
    private Long mUserId;

    public static void actionActivity(Context context, long organizationId, long date) {
        Intent intent = new Intent(context, PunchRecordActivity.class);
        intent.putExtra("organizationId", organizationId);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    /**
     * Null ids are left out of the extras; onCreate then treats a missing userId as the user's own
     * records.
     */
    public static void actionActivity(Context context, long organizationId, long date, Long userId, Long detailId, String userName) {
        Intent intent = new Intent(context, PunchRecordActivity.class);
        intent.putExtra("organizationId", organizationId);
        intent.putExtra("date", date);
        if (userId != null) {
            intent.putExtra("userId", userId.longValue());
        }
        if (detailId != null) {
            intent.putExtra("user_detail_id", detailId.longValue());
        }
        intent.putExtra("user_name", userName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_record);
        Bundle bundle = getIntent().getExtras();
        long date = 0;
        String userName = null;
        if (bundle != null) {
            // Only positive values override the defaults; e.g. a missing userId reads as 0 and
            // becomes null.
            long organizationId = bundle.getLong("organizationId", 0);
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
            long userId = bundle.getLong("userId", 0);
            mUserId = userId > 0 ? userId : null;
            date = bundle.getLong("date", 0);
            userName = bundle.getString("user_name");
        }
        setTitle(TextUtils.isEmpty(userName) ? "打卡记录" : userName + "的打卡记录");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_punch_record_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PunchRecordAdapter();
        mAdapter.setIsMySelf(mUserId == null);
        recyclerView.setAdapter(mAdapter);

        Calendar calendar = Calendar.getInstance();
        if (date > 0) {
            calendar.setTimeInMillis(date);
        }
        // Tile width is the screen width minus a 9 dp margin on each side, split over seven
        // columns with integer division; e.g. 1080 px wide and 9 dp = 27 px gives (1080 - 54) / 7
        // = 146 px.
        int width = (getWindowManager().getDefaultDisplay().getWidth() - 2 * StaticUtils.dpToPixel(9)) / 7;
        for (int i = 1; i <= 31; i++) {
            PunchRecordDecorator decorator = new PunchRecordDecorator(this, CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i));
            decorator.setWidth(width);
            mDecorators.add(decorator);
        }
        mMcvRecordMonth = (MaterialCalendarView) findViewById(R.id.mcv_punch_record_month);
        mMcvRecordMonth.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        mMcvRecordMonth.setTileHeight(StaticUtils.dpToPixel(53));
        mMcvRecordMonth.addDecorators(mDecorators);
        // The start date is set before the listeners are attached, so the first data comes from
        // the explicit calls below rather than from callbacks.
        mMcvRecordMonth.setSelectedDate(calendar.getTime());
        mMcvRecordMonth.setCurrentDate(calendar.getTime());
        mMcvRecordMonth.setOnDateChangedListener(this);
        mMcvRecordMonth.setOnMonthChangedListener(this);

        // The three replies may arrive in any order; each branch of onRestComplete touches only
        // its own part of the screen.
        listPunchMonthStatus(calendar.getTimeInMillis());
        getPunchDayStatus(calendar.getTimeInMillis());
        checkAbnormalStatus();
    }

    /**
     * 异常申请是否开启及其审批路由，给到记录列表
     */
    private void checkAbnormalStatus() {
        // A null reply body leaves the adapter's settings as they were.
        CheckAbnormalStatusCommand cmd = new CheckAbnormalStatusCommand();
        cmd.setOrganizationId(mOrganizationId);
        CheckAbnormalStatusRequest request = new CheckAbnormalStatusRequest(this, cmd);
        request.setId(REQUEST_ABNORMAL_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * queryTime may be any instant in the wanted month; onRestComplete reads it back from this
     * command to learn which month a reply belongs to.
     */
    private void listPunchMonthStatus(long queryTime) {
        ListPunchMonthStatusCommand cmd = new ListPunchMonthStatusCommand();
        cmd.setEnterpriseId(mOrganizationId);
        cmd.setUserId(mUserId);
        cmd.setTimeZone(TimeZone.getDefault().getID());
        cmd.setQueryTime(queryTime);
        ListPunchMonthStatusRequest request = new ListPunchMonthStatusRequest(this, cmd);
        request.setId(REQUEST_MONTH_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * The adapter gets the selected day before the request goes out, so it already holds that day
     * when the reply arrives.
     */
    private void getPunchDayStatus(long queryTime) {
        mAdapter.setPunchDate(queryTime);
        mAdapter.setDate(new Date(queryTime));
        GetPunchDayStatusCommand cmd = new GetPunchDayStatusCommand();
        cmd.setEnterpriseId(mOrganizationId);
        cmd.setUserId(mUserId);
        cmd.setQueryTime(queryTime);
        GetPunchDayStatusRequest request = new GetPunchDayStatusRequest(this, cmd);
        request.setId(REQUEST_DAY_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Only selections fetch; a callback with selected false is ignored.
        if (selected) {
            getPunchDayStatus(date.getDate().getTime());
        }
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Only the calendar marks are refreshed; the list keeps showing the day selected before.
        listPunchMonthStatus(date.getDate().getTime());
    }

    /**
     * 把一个月的状态按日期分给各天的装饰
     */
    private void updateMonth(long queryTime, ListPunchMonthStatusResponse response) {
        // Decorator i is rebound to day i + 1 of queryTime's month and gets the first status whose
        // punchDate has that day of month in the default time zone, or null. Year and month are
        // read first because the Calendar is then reused for each punchDate. E.g. for a March
        // query, a status dated 5 March lands on index 4; a null reply or list clears every day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(queryTime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        List<MonthDayStatusDTO> dayStatus = response == null ? null : response.getDayStatus();
        for (int i = 0; i < mDecorators.size(); i++) {
            PunchRecordDecorator decorator = mDecorators.get(i);
            decorator.setCalendarDay(CalendarDay.from(year, month, i + 1));
            MonthDayStatusDTO match = null;
            if (dayStatus != null) {
                for (MonthDayStatusDTO dto : dayStatus) {
                    if (dto.getPunchDate() != null) {
                        calendar.setTimeInMillis(dto.getPunchDate());
                        if (calendar.get(Calendar.DAY_OF_MONTH) == i + 1) {
                            match = dto;
                            break;
                        }
                    }
                }
            }
            decorator.setMonthDayStatusDTO(match);
        }
        // The decorators changed in place, so the calendar must redraw them.
        mMcvRecordMonth.invalidateDecorators();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REQUEST_MONTH_STATUS) {
            // The month comes from the request's own command, not from the calendar, so the marks
            // are built for the month that was asked for.
            long queryTime = ((ListPunchMonthStatusCommand) request.getCommand()).getQueryTime();
            updateMonth(queryTime, ((PunchListPunchMonthStatusRestResponse) response).getResponse());
        } else if (request.getId() == REQUEST_ABNORMAL_STATUS) {
            CheckAbnormalStatusResponse resp = ((PunchCheckAbnormalStatusRestResponse) response).getResponse();
            if (resp != null) {
                mAdapter.setAbnormalStatus(resp.getAbnormalStatus());
                mAdapter.setApprovalRoute(resp.getApprovalRoute());
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Any remaining id is the day reply; its body is passed on as is, null included.
            mAdapter.setGetPunchDayStatusResponse(((PunchGetPunchDayStatusRestResponse) response).getResponse());
            mAdapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
