/*
 * An Android screen where the user picks one of their own scheduled days and then a colleague to
 * swap that shift with; the chosen target is returned to the caller as JSON. onCreate runs
 * parseArgument, initView, initListener and initData in that order. Showing a month requests that
 * month's day statuses, which are matched onto 31 per-day calendar decorators on a background
 * task. Selecting a valid day fills the initiator slot, which requests that date's exchange
 * targets into the list. Tapping a target fills the accepter slot and enables confirm, which sets
 * the result and finishes; the two request ids route every REST callback.
 */
package com.taltevo.android.oa.punch.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.punch.adapter.OAExchangeSelectListAdapter;
import com.taltevo.android.oa.punch.adapter.holder.OAExchangeSelecteHolder;
import com.taltevo.android.oa.punch.decorator.PunchDefualtRecordDecorator;
import com.taltevo.android.oa.punch.decorator.PunchExchangeDecorator;
import com.taltevo.android.oa.punch.rest.ListPunchMonthStatusRequest;
import com.taltevo.android.oa.punch.rest.ListPunchScheduleExchangeTargetsRequest;
import com.taltevo.android.oa.punch.view.PunchExchangeView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ExchangeTargetDTO;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusCommand;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusResponse;
import com.taltevo.rest.techpark.punch.ListPunchScheduleExchangeTargetsCommand;
import com.taltevo.rest.techpark.punch.MonthDayStatusDTO;
import com.taltevo.rest.techpark.punch.PunchListPunchMonthStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchListPunchScheduleExchangeTargetsRestResponse;
import com.taltevo.rest.techpark.punch.PunchRuleType;
import com.taltevo.rest.user.UserInfo;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The activity is its own listener for calendar day and month events, REST results, progress-page
 * retry buttons and taps on the exchange view's two slots.
 */
public class PunchExchangeClassActivity extends BaseFragmentActivity implements OnDateSelectedListener, OnMonthChangedListener, RestCallback, UiProgress.Callback, PunchExchangeView.OnPunchExchangeListener {

    /**
     * Starts the screen for a result with a bottom-enter animation; on confirm the caller receives
     * the chosen target as JSON under "ExchangeTargetDTO".
     */
    public static void actionActivityForResult(int requestCode, Activity activity, long organizationId) {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        Intent intent = new Intent(activity, PunchExchangeClassActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_open_exit);
    }

    /**
     * Builds the intent without starting it. A non-null dto is serialized so parseArgument can
     * restore it and initData can open straight into the exchange list; with a null dto the key is
     * absent and the screen starts in date picking.
     */
    public static Intent buildIntent(Activity activity, long organizationId, ExchangeTargetDTO dto) {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId",organizationId);
        bundle.putBoolean("is_bottom_into_anim",true);
        if (dto != null) {
            String json = GsonHelper.newGson().toJson(dto);
            bundle.putString("ExchangeTargetDTO", json);
        }
        Intent intent = new Intent(activity, PunchExchangeClassActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    public TextView mTvDate;
    public MaterialCalendarView mMcvRecordMonth;
    public UiProgress mProgress;
    /**
     * Month of the last status request; onMonthChanged compares against it so the same month is
     * not requested twice in a row.
     */
    public CalendarDay mSelectedMonth;
    /**
     * 31 background decorators, one per possible day number, built with a placeholder CalendarDay
     * whose year and month are 0.
     */
    public List<PunchDefualtRecordDecorator> mPunchDefaultRecoratorList;
    /**
     * 31 decorators where index i always stands for day i + 1 of the displayed month;
     * onDateSelected and parsePunchMonthStatus both index by that rule.
     */
    public List<PunchExchangeDecorator> mPunchRecordDecoratorList;
    /**
     * Formats the month title shown in mTvDate, e.g. year then month without a leading zero.
     */
    public static final SimpleDateFormat YYYYM_FORMAT = new SimpleDateFormat("yyyy年M月");
    /**
     * Request ids set on each request and switched on in onRestComplete, onRestError and
     * onRestStateChanged.
     */
    public static final int REQUEST_LIST_PUNCH_MONTH_STATUS = 0;
    public static final int LIST_PUNCH_SCHEDULE_EXCHANGE_TARGETS_REQUEST = 1;
    /**
     * Set by initDecorators so both decorator lists are added to the calendar once, on the first
     * status response.
     */
    public boolean isInitDecorators;
    public long mOrganizationId;
    /**
     * Stays null when no user is cached, in which case the status command is sent with a null user
     * id.
     */
    public Long mUserId;
    /**
     * Created with the activity on the main thread, so runnables posted from the background task
     * in parsePunchMonthStatus run on the UI thread.
     */
    public Handler mHandler = new Handler();
    public LinearLayout mllPunchChangeClass;
    public LinearLayout mllExchangeClassContainer;
    public TextView mTvCanExchangeTitle;
    public OAExchangeSelectListAdapter mAdapter;
    public LinearLayout mllSelectClassContainer;
    public Calendar maximumCalendar;
    public Calendar minimumCalendar;
    public PunchExchangeView mExchangeView;
    /**
     * Exchange target currently chosen; it is what confirm returns, and a null value makes confirm
     * do nothing.
     */
    public ExchangeTargetDTO mSelectedDto;
    /**
     * The user's own day accepted by onDateSelected; reset to null when the day is rejected or the
     * initiator slot is tapped.
     */
    public MonthDayStatusDTO mInitiatorMonthDayStatusDTO;
    public SubmitMaterialButton mSmbConfirm;
    /**
     * Date of the last target request, kept so the error and network-blocked retry buttons can
     * repeat it.
     */
    public Long exchangeDate;

    @Override
    public void finish() {
        // Plays the exit animation that mirrors the bottom-enter animation used when the screen
        // was opened.
        super.finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_bottom_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_exchange_class);
        initialize();
    }

    /**
     * Order matters: the calendar bounds from parseArgument are used by initView, and the adapter
     * and exchange view made in initView must exist before initListener and initData use them.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    /**
     * 解析参数
     */
    private void parseArgument() {
        // Minimum is the first day of the current month and maximum the last day of next month.
        // E.g. on Jan 31, add(MONTH, 1) gives Feb 28 or 29, and the actual maximum then keeps it
        // at the last February day.
        minimumCalendar = Calendar.getInstance();
        minimumCalendar.set(Calendar.DAY_OF_MONTH, 1);
        maximumCalendar = Calendar.getInstance();
        maximumCalendar.add(Calendar.MONTH, 1);
        int maxDay = maximumCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        maximumCalendar.set(Calendar.DAY_OF_MONTH, maxDay);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key keeps the field's default of 0.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            String json = bundle.getString("ExchangeTargetDTO");
            // The DTO arrives as JSON from buildIntent; an empty or missing string leaves
            // mSelectedDto null.
            if (!TextUtils.isEmpty(json))
                mSelectedDto = GsonHelper.newGson().fromJson(json, ExchangeTargetDTO.class);
        }
        UserInfo userInfo = UserCacheSupport.get(this);
        if (userInfo != null) {
            mUserId = userInfo.getId();
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mllPunchChangeClass = (LinearLayout) findViewById(R.id.ll_punch_change_class);
        mMcvRecordMonth = (MaterialCalendarView) findViewById(R.id.mcv_punch_record_month);
        mSmbConfirm = (SubmitMaterialButton) findViewById(R.id.smb_commit);
        mSmbConfirm.setText("确定");
        FrameLayout flContainer = (FrameLayout) findViewById(R.id.fl_container);
        mllSelectClassContainer = (LinearLayout) findViewById(R.id.ll_select_class_container);
        mllExchangeClassContainer = (LinearLayout) findViewById(R.id.ll_exchange_class_container);
        mTvCanExchangeTitle = (TextView) findViewById(R.id.tv_can_exchange_title);
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        // The progress view is attached over the list container so loading, empty and error pages
        // replace the target list, with this activity handling their buttons.
        mProgress = new UiProgress(this, this);
        mProgress.attach(flContainer, rvList);

        mMcvRecordMonth.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        mMcvRecordMonth.setTopbarVisible(false);

        mMcvRecordMonth.setTileHeight(StaticUtils.dpToPixel(53));
        // Month mode limited to the two-month range from parseArgument, so only the current and
        // next month can be shown.
        mMcvRecordMonth.state().edit()
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .setMinimumDate(minimumCalendar)
                .setMaximumDate(maximumCalendar)
                .commit();
        initExchangeView();
        LinearLayoutManager anager = new LinearLayoutManager(this);
        rvList.setLayoutManager(anager);
        mAdapter = new OAExchangeSelectListAdapter();
        rvList.setAdapter(mAdapter);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is hidden because the month is shown in mTvDate instead.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Starting state: initiator slot in picking mode with the calendar visible, accepter slot
     * showing hints; with null DTOs no target request is made here.
     */
    private void initExchangeView() {
        mExchangeView = new PunchExchangeView(this);
        mExchangeView.setOnPunchExchageListener(this);
        mllPunchChangeClass.addView(mExchangeView.getView());
        updateInitiatorSelectedUI(null,true);
        updateAccepterSelectedUI(null, false);


    }

    private void initListener() {
        mMcvRecordMonth.setOnDateChangedListener(this);
        mMcvRecordMonth.setOnMonthChangedListener(this);
        mSmbConfirm.setOnClickListener(mildClickListener);
        // Tapping a row stores the target, shows it in the accepter slot (which enables confirm)
        // and highlights that row.
        mAdapter.setOnModelListClickListener(new OAExchangeSelecteHolder.OnItemClickListener() {
            @Override
            public void onItemClick(ExchangeTargetDTO model,  int position) {
                mSelectedDto = model;
                updateAccepterSelectedUI(mSelectedDto, true);
                mAdapter.setSelectedItem(position);
            }
        });
    }


    /**
     * Decorators are created before any status arrives. With a target passed in, the initiator
     * slot is rebuilt from the target's exchange date and request time-rule name, and
     * updateInitiatorSelectedUI requests targets for that date; otherwise onMonthChanged starts
     * the first month-status load, since mSelectedMonth is still null.
     */
    private void initData() {
        mPunchDefaultRecoratorList = factoryPunchDefualtRecordDecoratorList();
        mPunchRecordDecoratorList = factoryPunchRecordDecoratorList();
        Date date = Calendar.getInstance().getTime();
        mMcvRecordMonth.setCurrentDate(date);
        if (mSelectedDto != null) {
            // A target without an exchange date falls back to the current time.
            Long punchDate = mSelectedDto.getExchangeDate() == null ? System.currentTimeMillis(): mSelectedDto.getExchangeDate();
            MonthDayStatusDTO dto = new MonthDayStatusDTO();
            dto.setPunchDate(punchDate);
            dto.setTimeRuleName(mSelectedDto.getRequestTimeRuleName());
            updateInitiatorSelectedUI(dto, false);
            updateAccepterSelectedUI(mSelectedDto, true);
        }else{
            onMonthChanged(mMcvRecordMonth, getCurrentDate());
        }
    }

    private List<PunchDefualtRecordDecorator> factoryPunchDefualtRecordDecoratorList() {
        List<PunchDefualtRecordDecorator> list = new ArrayList<>();
        // Cell width is screen width minus two 9 dp margins, split into 7 columns; e.g. 1080 px at
        // density 3 gives (1080 − 54) / 7 = 146 px.
        int width = (getWindowManager().getDefaultDisplay().getWidth() - (2 * StaticUtils.dpToPixel(9))) / 7;
        for (int i = 1; i < 32; i++) {
            PunchDefualtRecordDecorator decorator = new PunchDefualtRecordDecorator(this, new CalendarDay(0, 0, i));
            decorator.setWidth(width);
            list.add(decorator);
        }
        return list;
    }


    private List<PunchExchangeDecorator> factoryPunchRecordDecoratorList() {
        List<PunchExchangeDecorator> list = new ArrayList<>();
        int width = (getWindowManager().getDefaultDisplay().getWidth() - (2 * StaticUtils.dpToPixel(9))) / 7;
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        // Days 1 to 31 of the current month to start with; parsePunchMonthStatus rewrites each
        // CalendarDay for whichever month is displayed.
        for (int i = 1; i < 32; i++) {
            PunchExchangeDecorator decorator = new PunchExchangeDecorator(this, new CalendarDay(y, m, i));
            decorator.setWidth(width);
            list.add(decorator);
        }
        return list;
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The callback arguments are not used; the widget's current selection is read instead and
        // mapped to decorator day − 1.
        CalendarDay calendarDay = getSelectedDate();
        if (calendarDay != null) {
            int day = calendarDay.getDay();
            PunchExchangeDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(day - 1);
            MonthDayStatusDTO dto = punchRecordDecorator.getMonthDayStatusDTO();
            // With no status for that day, either not loaded yet or absent from the response, the
            // tap changes nothing.
            if (dto != null) {
                Long timeRuleId = dto.getTimeRuleId();
                 Long punchDate = dto.getPunchDate();
                Byte ruleTypeByte = dto.getRuleType();
                PunchRuleType ruleType = ruleTypeByte == null ? null : PunchRuleType.fromCode(ruleTypeByte);

                // Days with a punch date before this decorator-provided time cannot be exchanged.
                long time = PunchExchangeDecorator.getTimeMillis();

                // The day is rejected when it has no time rule (null or 0), no punch date, a date
                // before the threshold, an unknown rule type, or the GUDING rule type. Only the
                // initiator label is reset; container visibility and the confirm state are left as
                // they were.
                if (timeRuleId == null || timeRuleId == 0L || punchDate == null || punchDate < time || ruleType == null || ruleType.equals(PunchRuleType.GUDING)) {
                    mInitiatorMonthDayStatusDTO = null;
                    mExchangeView.setInitiatorClassesSelect("日期 班次");
                } else {
                    mInitiatorMonthDayStatusDTO = dto;
                    // Exchange mode hides the calendar and requests this day's targets; the
                    // accepter slot is reset to its picking placeholder.
                    updateInitiatorSelectedUI(mInitiatorMonthDayStatusDTO, false);
                    updateAccepterSelectedUI(null, true);


                }
            }
        }

    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Requests only when the year or month differs from the last request, or either value is
        // null. E.g. paging from January to February sends one request, and onPunchInitiator on
        // the month already loaded sends none.
        if (mSelectedMonth == null || date == null || mSelectedMonth.getYear() != date.getYear() || mSelectedMonth.getMonth() != date.getMonth()) {
            mSelectedMonth = date;
            setDateTitle(date);
            listPunchMonthStatus();
        }
    }

    private void setDateTitle(CalendarDay day) {
        String title = YYYYM_FORMAT.format(day.getDate());
        mTvDate.setText(title);
    }

    private CalendarDay getCurrentDate() {
        return mMcvRecordMonth.getCurrentDate();
    }

    private CalendarDay getSelectedDate() {
        return mMcvRecordMonth.getSelectedDate();
    }

    /**
     * The query time is the displayed page's date, and onRestComplete later compares its year and
     * month with the page to drop stale results; the device time-zone id lets the server bucket
     * days the same way.
     */
    private void listPunchMonthStatus() {
        ListPunchMonthStatusCommand cmd = new ListPunchMonthStatusCommand();
        cmd.setEnterpriseId(mOrganizationId);
        cmd.setUserId(mUserId);
        cmd.setTimeZone(TimeZone.getDefault().getID());
        cmd.setQueryTime(getCurrentDate().getDate().getTime());

        ListPunchMonthStatusRequest request = new ListPunchMonthStatusRequest(ModuleApplication.getContext(), cmd);
        request.setId(REQUEST_LIST_PUNCH_MONTH_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listPunchScheduleExchangeTargetsRequest(Long date) {
        // Stored before sending so a retry can repeat the same date.
        exchangeDate = date;
        mProgress.loading();

        ListPunchScheduleExchangeTargetsCommand cmd = new ListPunchScheduleExchangeTargetsCommand();
        cmd.setExchangeDate(date);
        cmd.setOrganizationId(mOrganizationId);
        ListPunchScheduleExchangeTargetsRequest request = new ListPunchScheduleExchangeTargetsRequest(this, cmd);
        request.setId(LIST_PUNCH_SCHEDULE_EXCHANGE_TARGETS_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.smb_commit:
                    // Without a chosen target the click is ignored and the screen stays open.
                    if (mSelectedDto == null) return;

                    // The target is returned as JSON under the same key that buildIntent and
                    // parseArgument use.
                    String json = GsonHelper.newGson().toJson(mSelectedDto);
                    Bundle bundle = new Bundle();
                    bundle.putString("ExchangeTargetDTO", json);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    };



    /**
     * 刷新成功
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_LIST_PUNCH_MONTH_STATUS:
                Long queryTime = ((ListPunchMonthStatusCommand) request.getCommand()).getQueryTime();
                Date queryDate = new Date(queryTime);
                Date date = getCurrentDate().getDate();

                // A month-status response is applied only if its query month still matches the
                // displayed page, so paging while a request is in flight does not paint old data
                // on the new month.
                if (date.getYear() == queryDate.getYear() && date.getMonth() == queryDate.getMonth()) {//只处理当前显示月份的结果
                    ListPunchMonthStatusResponse getPunchDayStatusResponse = ((PunchListPunchMonthStatusRestResponse) response).getResponse();
                    parsePunchMonthStatus(getPunchDayStatusResponse);
                }
                // Called on every month-status response, including a stale one; its flag makes
                // only the first call add the decorators.
                initDecorators();
                return true;

            case LIST_PUNCH_SCHEDULE_EXCHANGE_TARGETS_REQUEST:
                // A response of another type leaves the progress view in its loading state.
                if (!(response instanceof PunchListPunchScheduleExchangeTargetsRestResponse)) break;
                PunchListPunchScheduleExchangeTargetsRestResponse targetsRestResponse = (PunchListPunchScheduleExchangeTargetsRestResponse) response;

                List<ExchangeTargetDTO> list = targetsRestResponse.getResponse().getTargets();
                if (list == null || list.isEmpty()) {
                    loadingSuccessEmpty();
                } else {
                    mAdapter.setData(list);
                    // Re-highlights the previously chosen target if it appears in the new list.
                    mAdapter.setSelectedItem(mAdapter.getPositionBySelectedDto(mSelectedDto, list));
                    loadingSuccess();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String s) {
        switch (request.getId()) {
            case REQUEST_LIST_PUNCH_MONTH_STATUS:
                ToastManager.showToastShort(this, s);
                return true;
            case LIST_PUNCH_SCHEDULE_EXCHANGE_TARGETS_REQUEST:
                error(s);
                return true;
            default:
                break;
        }
        return true;
    }

    /**
     * On a background task, each of the 31 decorators gets the status whose punch date falls on
     * its day of month, or null, plus the displayed year and month. E.g. a status dated the 5th
     * lands on index 4. The calendar is redrawn afterwards on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private void parsePunchMonthStatus(ListPunchMonthStatusResponse getPunchDayStatusResponse) {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this.toString()) {
            @Override
            public Object doInBackground(Object weakTarget, Object... params) {
                Date date = getCurrentDate().getDate();


                Calendar calendar= Calendar.getInstance();
                calendar.setTime(date);
                int y = calendar.get(Calendar.YEAR);
                // Year and month are read before the loop because the same Calendar is reused to
                // convert each punch date below.
                int m = calendar.get(Calendar.MONTH);
                int day = 0;
                List<MonthDayStatusDTO> dayStatus = getPunchDayStatusResponse.getDayStatus();
                if (dayStatus != null) {
                    int statusSize = dayStatus.size();
                    MonthDayStatusDTO monthDayStatusDTO;
                    PunchExchangeDecorator decorator;
                    for (int i = 0, size = mPunchRecordDecoratorList.size(); i < size; i++) {
                        decorator = mPunchRecordDecoratorList.get(i);
                        if (statusSize > 0) {
                            // A mismatch sets null and keeps scanning, while a match sets the
                            // status and breaks, so each decorator ends with its day's status or
                            // null.
                            for (int j = 0; j < statusSize; j++) {
                                monthDayStatusDTO = dayStatus.get(j);
                                calendar.setTimeInMillis(monthDayStatusDTO.getPunchDate());
                                day = calendar.get(Calendar.DATE);
                                if (day == (i+1)) {
                                    decorator.setMonthDayStatusDTO(monthDayStatusDTO);
                                    decorator.setGetPunchDayStatusResponse(null);
                                    break;
                                } else {
                                    decorator.setMonthDayStatusDTO(null);
                                    decorator.setGetPunchDayStatusResponse(null);
                                }
                            }
                        } else {
                            decorator.setMonthDayStatusDTO(null);
                            decorator.setGetPunchDayStatusResponse(null);
                        }
                        day = i + 1;
                        CalendarDay calendarDay = new CalendarDay(y, m, day);
                        decorator.setCalendarDay(calendarDay);
                    }
                } else {
                    for (int i = 0, size = mPunchRecordDecoratorList.size(); i < size; i++) {
                        PunchExchangeDecorator decorator = mPunchRecordDecoratorList.get(i);
                        decorator.setMonthDayStatusDTO(null);
                        decorator.setGetPunchDayStatusResponse(null);
                        decorator.setCalendarDay(new CalendarDay(y, m, i + 1));
                    }
                }

                // Runs on the main thread through mHandler, 300 ms later, so the calendar redraws
                // with the decorator state just written.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMcvRecordMonth.invalidateDecorators();

                    }
                }, 300);
                return null;
            }
        });
    }

    /**
     * Decorators are added once and later updated in place by parsePunchMonthStatus; posting to
     * the view defers the add to the UI queue.
     */
    private void initDecorators() {
        if (isInitDecorators) return;
        isInitDecorators = true;
        mMcvRecordMonth.post(new Runnable() {
            @Override
            public void run() {
                mMcvRecordMonth.addDecorators(mPunchDefaultRecoratorList);
                mMcvRecordMonth.addDecorators(mPunchRecordDecoratorList);
            }
        });
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REQUEST_LIST_PUNCH_MONTH_STATUS:
                switch (state) {
                    case QUIT:
                        break;
                    default:
                        break;
                }
                break;

            case LIST_PUNCH_SCHEDULE_EXCHANGE_TARGETS_REQUEST:
                switch (state) {
                    case QUIT:
                        networkBlocked();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void loadingSuccessEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "没有可换班人员", null);
    }

    private void loadingSuccess() {
        mProgress.loadingSuccess();
    }

    private void error(String error) {
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, error, "重试");
    }

    private void networkBlocked() {
        mProgress.networkblocked();
    }

    /**
     * 点击重试监听
     */
    @Override
    public void todoAfterError() {
        // Repeats the target request for the last requested date.
        listPunchScheduleExchangeTargetsRequest(exchangeDate);
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        listPunchScheduleExchangeTargetsRequest(exchangeDate);
    }

    @Override
    public void onPunchInitiator() {
        loadingSuccess();
        mSelectedDto = null;
        mAdapter.setSelectedItem(-1);
        mInitiatorMonthDayStatusDTO = null;
        mMcvRecordMonth.clearSelection();
        updateInitiatorSelectedUI(null, true);
        updateAccepterSelectedUI(null, false);
        onMonthChanged(mMcvRecordMonth, getCurrentDate());




    }

    @Override
    public void onPunchAccpter() {
    }




    /**
     * isSelect true means picking mode with the calendar shown; false means exchange mode with the
     * target list shown. Both branches disable confirm, so a new target must be tapped after any
     * initiator change. A non-null dto also sets the list title to its month and day and fires a
     * target request for its punch date.
     */
    private void updateInitiatorSelectedUI(MonthDayStatusDTO dto,boolean isSelect) {
        if (dto == null) {
            mSmbConfirm.setEnabled(false);
            if (isSelect) {
                mExchangeView.setInitiatorNameSelect("我");
                mExchangeView.setInitiatorClassesSelect("日期 班次");
            }else {
                mExchangeView.setInitiatorClassesHint("日期 班次");
                mExchangeView.setInitiatorNameHint("我");
            }
            
        } else {
            Long punchDate = dto.getPunchDate();
            // A missing time-rule name shows as blank next to the date.
            String name = dto.getTimeRuleName() == null ? "" : dto.getTimeRuleName();
            if (isSelect) {
                mExchangeView.setInitiatorClassesSelect(punchDate, name);
                mExchangeView.setInitiatorNameSelect("我");
            }else {
                mExchangeView.setInitiatorClasses(punchDate, name);
                mExchangeView.setInitiatorName("我");
            }
            mSmbConfirm.setEnabled(false);
            mTvCanExchangeTitle.setText(String.format("%1$s可换班的人员：", DateUtils.changeMonthDayStrCN(punchDate)));
            listPunchScheduleExchangeTargetsRequest(punchDate);
        }
        // The calendar container and the exchange-list container are always shown one at a time.
        mllSelectClassContainer.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        mllExchangeClassContainer.setVisibility(isSelect ? View.GONE : View.VISIBLE);
    }

    /**
     * A null dto shows placeholders and leaves confirm as it is. A non-null dto shows its name and
     * time rule (blank if missing) and its exchange date (now if missing), and enables confirm.
     */
    private void updateAccepterSelectedUI(ExchangeTargetDTO dto,boolean isSelect) {
        if (dto == null) {
            if (isSelect) {
                mExchangeView.setAccepterNameSelect("换班对象");
                mExchangeView.setAccepterClassesSelect("日期 班次");
            }else {
                mExchangeView.setAccepterNameHint("换班对象");
                mExchangeView.setAccepterClassesHint("日期 班次");
            }


        } else {
            String name = dto.getTargetContactName() == null ? "" : dto.getTargetContactName();
            String timeRuleName = dto.getTargetTimeRuleName() == null ? "" : dto.getTargetTimeRuleName();
            Long exchangeDate = dto.getExchangeDate() == null ? System.currentTimeMillis() : dto.getExchangeDate();
            if (isSelect) {
                mExchangeView.setAccepterNameSelect(name);
                mExchangeView.setAccepterClassesSelect(exchangeDate, timeRuleName);
            }else {
                mExchangeView.setAccepterName(name);
                mExchangeView.setAccepterClasses(exchangeDate, timeRuleName);
            }
            mSmbConfirm.setEnabled(true);
        }
    }
}
