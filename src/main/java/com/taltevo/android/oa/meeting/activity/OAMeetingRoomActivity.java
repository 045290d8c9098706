/*
 * Shows one meeting room's bookings as a grid of 15-minute slots from 8:00, across 9 consecutive
 * days, and lets the user pick a run of slots on one day to book or to move an existing
 * reservation. Intent extras set the organization, room, start day and optional reservation, then
 * a room-detail request fills mScheduleMap, which the ScheduleView reads back through the
 * IScheduleLoader callbacks. Clicks in onEventClick change cell statuses and the ordered selection
 * list, and updateRservationDateUI turns that selection into beginTimes and endTimes. The
 * reservation button sends those bounds as a lock request, creating or updating by whether
 * meetingId is set. Every REST call routes its callbacks through the request id constants.
 */
package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.event.OAMeetingCardEvent;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.meeting.bean.MeetingRoomStatusEvent;
import com.taltevo.android.oa.meeting.bean.MeetingStatusEvent;
import com.taltevo.android.oa.meeting.rest.GetMeetingReservationSimpleInfoByTimeUnitRequest;
import com.taltevo.android.oa.meeting.rest.GetMeetingRoomDetailInfoRequest;
import com.taltevo.android.oa.meeting.rest.MeetingReservationLockTimeRequest;
import com.taltevo.android.oa.meeting.schedule.IScheduleLoader;
import com.taltevo.android.oa.meeting.schedule.ScheduleView;
import com.taltevo.android.oa.meeting.schedule.model.IndexHeader;
import com.taltevo.android.oa.meeting.schedule.model.ScheduleEvent;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.oa.meeting.view.OAMeetingRoomActivityDatePopupWindow;
import com.taltevo.android.oa.meeting.view.OAMeetingRoomLockedPopupWindow;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.GetMeetingReservationSimpleByTimeUnitCommand;
import com.taltevo.rest.meeting.GetMeetingRoomDetailCommand;
import com.taltevo.rest.meeting.GetMeetingRoomDetailInfoRestResponse;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;
import com.taltevo.rest.meeting.MeetingReservationLockTimeCommand;
import com.taltevo.rest.meeting.MeetingReservationLockTimeRestResponse;
import com.taltevo.rest.meeting.MeetingRoomDetailInfoDTO;
import com.taltevo.rest.meeting.MeetingRoomReservationDTO;
import com.taltevo.rest.meeting.MeetingRoomReservationTimeDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会议室时间
 */
public class OAMeetingRoomActivity extends BaseFragmentActivity implements Progress.Callback, IScheduleLoader, ScheduleView.EventClickListener, RestCallback {
    /**
     * Request ids stored on each request with setId and switched on in onRestComplete, onRestError
     * and onRestStateChanged to tell the four calls apart.
     */
    private static final int GET_MEETING_ROOM_DETAIL_INFO_REQUEST = 0;
    private static final int MEETING_RESERVATION_LOCK_TIME_REQUEST = 1;
    private static final int GET_MEETING_RESERVATION_SIMPLE_INFO_BY_TIME_UNIT_REQUEST = 2;
    private static final int UPDATE_MEETING_RESERVATION_LOCK_TIME_REQUEST = 3;

    /**
     * Used both to step between day columns in cell times and to bound the query window, which
     * spans DATE_COUNT days.
     */
    private static final long ONE_DAY = 24 * 3600 * 1000L;//1天
    /**
     * 每个格子的时间粒度，目前设定为15分钟
     */
    private static final long ONE_PERIOD = 15 * 60 * 1000L;
    /**
     * 一天开始时间，设定从早上8点开始
     */
    private static final long START_TIME = 8 * 3600 * 1000L;//8:00
    /**
     * Number of day columns in the grid and the number of days each horizontal page jump moves the
     * window.
     */
    private static final int DATE_COUNT = 9;

    /**
     * Month label shown in the grid's corner through onContextDisplayLoader.
     */
    private final SimpleDateFormat FORMAT_MM = new SimpleDateFormat("M月", Locale.CHINA);
    /**
     * Column header format, day of month then short weekday, in the Chinese locale.
     */
    private final SimpleDateFormat FORMAT_DD_WEEKDAY = new SimpleDateFormat("dd  EE", Locale.CHINA);

    /**
     * First day of the 9-column window; every detail request queries from this instant, and the
     * scroll, date-picker and intent paths all move it.
     */
    private final Calendar mCalendar = Calendar.getInstance();//当前日期
    /**
     * Row and column the grid scrolls to after the next data load; callers reset them before each
     * reload.
     */
    private int mDefaultShowRow = 0;
    private int mDefaultShowColumn = 0;

    /**
     * Time-slot labels keyed by slot index, loaded once from a string array resource; its size
     * sets how many slots each day column gets.
     */
    private final SparseArray<String> mIndexArray = new SparseArray<>();//时间段
    private final SparseArray<IndexHeader> mIndexHeaderArray = new SparseArray<>();
    private final SparseArray<String> mColumnArray = new SparseArray<>();//日期
    private final SparseArray<Calendar> mCurrentCalendar = new SparseArray<>();//每一列的日历
    private final ArrayMap<String, ScheduleEvent> mScheduleMap = new ArrayMap<>();//key=时间段索引+","+日期索引,value=ScheduleEvent
    //下面3个变量，多选选中事件
    private final LinkedList<ScheduleEvent> mScheduleEvents = new LinkedList<>();
    /**
     * Cells of one other reservation that are currently highlighted after a click, so they can all
     * be turned back to CONFLICT on the next click or when its popup closes.
     */
    private final LinkedList<ScheduleEvent> mConflictHighlightScheduleEvents = new LinkedList<>();
    /**
     * Which way a range selection is growing: positive toward later slots, negative toward earlier
     * ones, empty when the selection was just restarted.
     */
    private enum Direction { positive, negative, empty }
    private Direction mCurrentDirection;

    //传值的变量
    private MeetingRoomDetailInfoDTO dto;
    /**
     * Reservation passed in by intent when an existing booking is being changed; its id becomes
     * meetingId.
     */
    private MeetingReservationDetailDTO reservationDetailDTO;

    private Toolbar mToolbar;
    private LinearLayout mllContainer, mllContent;
    private FrameLayout mFlContainer;
    private Progress mProgress;
    private ScheduleView mSvOAMeetingReservation;
    private TextView mOAMeetingSelectedDate;
    private TextView mTvOAMeetingReservation;
    private OAMeetingRoomActivityDatePopupWindow popupWindow;

    /**
     * 组织的id
     */
    private long entityContextId;

    /**
     * 进行预约的会议室的id
     */
    private long meetingRoomId;
    /**
     * Room parsed from the intent JSON; its id and name seed meetingRoomId and the title.
     */
    private MeetingRoomDetailInfoDTO roomDetailInfoDTO;

    /**
     * 在预约列表点确认更改进入时的 预约id
     */
    private long meetingId;


    /**
     * Start and exclusive end, in milliseconds, of the current selection; written by
     * updateRservationDateUI and read by the lock request, so the button only sends what the last
     * UI update computed.
     */
    private long beginTimes;
    private long endTimes;

    /**
     * The layout must be set before initialize, since initView looks up every view in it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_room);
        initialize();
    }

    /**
     * Order matters: listeners must be attached before initData starts the first request, whose
     * callbacks touch the views and the grid.
     */
    private void initialize() {
        initView();
        initListener();
        initData();
    }

    /**
     * Binds the views, installs the toolbar as action bar with an up arrow, and wraps the content
     * in a Progress holder used for the empty state.
     */
    private void initView(){
        mllContainer = findViewById(R.id.ll_container);
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mllContent = findViewById(R.id.ll_content_container);
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        mSvOAMeetingReservation = findViewById(R.id.sv_oa_meeting_reservation);
        mOAMeetingSelectedDate = findViewById(R.id.tv_oa_meeting_selected_date);
        mTvOAMeetingReservation = findViewById(R.id.tv_oa_meeting_reservation);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This activity is the Progress callback, and attach lets Progress swap mllContent inside
        // mFlContainer for its loading or empty pages.
        mProgress = new Progress(this, this);
        mProgress.attach(mFlContainer, mllContent);
        initScheduleView();
    }

    /**
     * Grid setup that needs no server data: blank empty text, AUTO type until data arrives, and
     * the slot labels.
     */
    private void initScheduleView() {
        mSvOAMeetingReservation.setEmptyDisplay("");
        mSvOAMeetingReservation.setScheduleType(ScheduleView.Type.AUTO);
        mIndexArray.clear();
        // Each array entry becomes one slot row, index i matching the first part of every cell
        // key.
        String[] indexs = getResources().getStringArray(R.array.oa_meeting_time_bucket);
        for (int i = 0, len = indexs.length; i < len; i++) {
            mIndexArray.put(i, indexs[i]);
        }
    }

    /**
     * Only the reservation button is handled; it sends the lock request for the current beginTimes
     * and endTimes.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_oa_meeting_reservation:
                    meetingReservationLockTimeRequest();
                    break;

            }
        }
    };

    /**
     * Wires the reservation button, cell clicks, the data loader role, the two edge-scroll paging
     * listeners and the date picker switcher.
     */
    private void initListener() {
        mTvOAMeetingReservation.setOnClickListener(mildClickListener);
        mSvOAMeetingReservation.setEventClickListener(this);
        mSvOAMeetingReservation.setScheduleLoader(this);
        // Scrolling past the right edge pages the window forward by DATE_COUNT days unless a load
        // is already running.
        mSvOAMeetingReservation.setOnHorizontalRightScrollListener(new ScheduleView.HorizontalRightScrollListener() {
            @Override
            public void onHorizontalRightScrollListener() {
                if (!mSvOAMeetingReservation.isLoading()) {
                    // Latest allowed window start: 9 days before DateHelper's maximum date, so the
                    // 9 columns stay at or before that limit.
                    long visibleMaximumTime = DateHelper.getMaximumCalendar().getTimeInMillis() - 9 * ONE_DAY;
                    //已到可见的最大日期，不再处理
                    if (DateHelper.isSampleday(mCalendar.getTimeInMillis(), visibleMaximumTime)) {
                        return;
                    }

                    // Example: start on the 1st moves to the 10th; if that passes the latest
                    // allowed start it is clamped back to it.
                    mCalendar.add(Calendar.DAY_OF_MONTH, DATE_COUNT);
                    if (mCalendar.getTimeInMillis() > visibleMaximumTime) {
                        mCalendar.setTimeInMillis(visibleMaximumTime);
                    }
                    // A forward page opens at its first row and column.
                    mDefaultShowRow = 0;
                    mDefaultShowColumn = 0;
                    getMeetingRoomDetailInfoRequest();
                }

            }
        });
        // Scrolling past the left edge pages back by DATE_COUNT days, but never to a start before
        // the current moment.
        mSvOAMeetingReservation.setOnHorizontalLeftScrollListener(new ScheduleView.HorizontalLeftScrollListener() {
            @Override
            public void onHorizontalLeftScrollListener() {
                // Paging back is skipped when the window already starts today or a load is
                // running.
                if (!mSvOAMeetingReservation.isLoading() && !DateHelper.isSampleday(System.currentTimeMillis(), mCalendar.getTimeInMillis())) {
                    mCalendar.add(Calendar.DAY_OF_MONTH, -DATE_COUNT);
                    // When going back 9 days would land in the past, the window restarts at now
                    // and shows its first column.
                    if (mCalendar.getTimeInMillis() < System.currentTimeMillis()) {
                        mCalendar.setTimeInMillis(System.currentTimeMillis());
                        mDefaultShowColumn = 0;
                    } else {
                        // A full page back passes DATE_COUNT as the column, so the view opens at
                        // the right-hand end of the earlier window, next to where the user left.
                        mDefaultShowColumn = DATE_COUNT;
                    }
                    mDefaultShowRow = 0;
                    getMeetingRoomDetailInfoRequest();
                }
            }
        });
        // The switcher opens a date picker under the toolbar; the popup is built once and then
        // reused.
        mSvOAMeetingReservation.setSwitcherClickListener(new ScheduleView.SwitcherClickListener() {
            @Override
            public void onSwitcherClick() {
                // On first open the popup gets this activity's calendar and a dismiss handler that
                // reloads only when a different day was chosen.
                if (popupWindow == null) {
                    popupWindow = new OAMeetingRoomActivityDatePopupWindow(OAMeetingRoomActivity.this, mllContainer, mCalendar);
                    popupWindow.setOnDismissListener(new OAMeetingRoomActivityDatePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss(Calendar currentCalendar, Calendar selectedCalendar) {
                            // A null selection or the same day leaves the grid alone; otherwise
                            // the picked day becomes the window start.
                            if (selectedCalendar != null && !DateHelper.isSampleday(mCalendar.getTimeInMillis(), selectedCalendar.getTimeInMillis())) {
                                mCalendar.setTimeInMillis(selectedCalendar.getTimeInMillis());
                                // The same clamp as paging, so a picked day near the limit still
                                // leaves room for 9 columns.
                                long visibleMaximumTime = DateHelper.getMaximumCalendar().getTimeInMillis() - 9 * ONE_DAY;
                                if (mCalendar.getTimeInMillis() > visibleMaximumTime) {
                                    mCalendar.setTimeInMillis(visibleMaximumTime);
                                }
                                mDefaultShowRow = 0;
                                mDefaultShowColumn = 0;
                                getMeetingRoomDetailInfoRequest();
                            }
                        }
                    });
                } else {
                    // On reuse the popup is reset so both its shown and selected month follow the
                    // current window start.
                    popupWindow.setCurrentCalendar(mCalendar);
                    popupWindow.setSelectedCalendar(mCalendar);
                }
                popupWindow.showAsDropDown(mToolbar);
            }
        });
    }

    /**
     * Reads intent extras into the organization, room, start day and optional reservation, sets
     * the title and button text, then asks for the room's data.
     */
    private void initData() {
        String title = "会议室详情";
        Bundle bundle;
        String roomDetailInfoJson;
        String reservationDetailJson;
        if (null != getIntent() && getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            // An organization id of zero or below falls back to the workbench's current
            // organization.
            entityContextId = bundle.getLong("organizationId");
            if (entityContextId > 0) {
                entityContextId = entityContextId;
            } else {
                entityContextId = WorkbenchHelper.getOrgId();
            }

            // Optional start day in milliseconds; 0 means keep the current time set at
            // construction.
            long current_selected_date = bundle.getLong("current_selected_date", 0);
            roomDetailInfoJson = bundle.getString("MeetingRoomDetailInfoDTO", "");
            reservationDetailJson = bundle.getString("MeetingReservationDetailDTO", "");

            if (current_selected_date > 0) {
                mCalendar.setTimeInMillis(current_selected_date);
                long visibleMaximumTime = DateHelper.getMaximumCalendar().getTimeInMillis() - 9 * ONE_DAY;
                if (mCalendar.getTimeInMillis() > visibleMaximumTime) {
                    mCalendar.setTimeInMillis(visibleMaximumTime);
                }
                mDefaultShowRow = 0;
                mDefaultShowColumn = 0;
            }

            // A room JSON makes this a new booking: the room id is taken from it, a null id
            // becoming 0, and the button reads as booking a meeting.
            if (!TextUtils.isEmpty(roomDetailInfoJson)) {
                roomDetailInfoDTO = GsonHelper.newGson().fromJson(roomDetailInfoJson, MeetingRoomDetailInfoDTO.class);
                meetingRoomId = roomDetailInfoDTO.getId() == null ? 0 : roomDetailInfoDTO.getId();
                title = TextUtils.isEmpty(roomDetailInfoDTO.getName()) ? "会议室详情" : roomDetailInfoDTO.getName();
                mTvOAMeetingReservation.setText("预定开会");
            }


            // A reservation JSON makes this a change of that reservation; meetingId is set and the
            // button reads as confirm change.
            if (!TextUtils.isEmpty(reservationDetailJson)) {
                reservationDetailDTO = GsonHelper.newGson().fromJson(reservationDetailJson, MeetingReservationDetailDTO.class);
                meetingId = reservationDetailDTO.getId();
                long jsonMeetingRoomId = reservationDetailDTO.getMeetingRoomId();
                // The reservation's room only replaces the current one when no room was given or
                // both agree; if they differ, the room, title and date from the room JSON stay.
                if (meetingRoomId <= 0 || meetingRoomId == jsonMeetingRoomId) {
                    meetingRoomId = jsonMeetingRoomId;
                    if (!TextUtils.isEmpty(reservationDetailDTO.getMeetingRoomName())) {
                        title = reservationDetailDTO.getMeetingRoomName();
                    }
                    long meetingDate = reservationDetailDTO.getMeetingDate();
                    // An explicit start day wins over the reservation's own date; here the window
                    // start is not clamped to the latest allowed day.
                    mCalendar.setTimeInMillis(current_selected_date > 0 ? current_selected_date : meetingDate);
                }

                // The button text follows the presence of a reservation even when its room did not
                // match.
                mTvOAMeetingReservation.setText("确认更改");
            }
            setTitle(title);
        } else {
            // Without extras only the organization is set, meetingRoomId stays 0 and the request
            // below sends nothing.
            entityContextId = WorkbenchHelper.getOrgId();
        }

        //获取会议室的详细信息
        getMeetingRoomDetailInfoRequest();

    }

    /**
     * 获取会议室预订信息
     */
    private void getMeetingRoomDetailInfoRequest() {
        // Nothing is sent until a room id is known; the grid then stays unfilled.
        if (meetingRoomId > 0) {
            GetMeetingRoomDetailCommand cmd = new GetMeetingRoomDetailCommand();
            cmd.setMeetingRoomId(meetingRoomId);
            cmd.setOrganizationId(entityContextId);
            // Queries from the window start to 8 days later, covering the 9 columns;
            // onRestComplete reads this start back from the command.
            cmd.setQueryStartDate(mCalendar.getTimeInMillis());
            cmd.setQueryEndDate(mCalendar.getTimeInMillis() + 8 * ONE_DAY);
            GetMeetingRoomDetailInfoRequest request = new GetMeetingRoomDetailInfoRequest(this, cmd);
            // The id routes loading, success and error callbacks to the grid loading state and
            // resetAll.
            request.setId(GET_MEETING_ROOM_DETAIL_INFO_REQUEST);
            request.setRestCallback(OAMeetingRoomActivity.this);
            executeRequest(request.call());
        }
    }

    /**
     * 锁定会议室预订时间
     */
    private void meetingReservationLockTimeRequest() {
        // Sends the selected range: begin and end are turned into time-of-day values by
        // DateHelper, and the meeting date is the begin instant itself.
        MeetingReservationLockTimeCommand command = new MeetingReservationLockTimeCommand();
        command.setOrganizationId(entityContextId);
        command.setMeetingRoomId(meetingRoomId);
        command.setBeginTime(DateHelper.getHhmmssByTime(beginTimes));
        command.setEndTime(DateHelper.getHhmmssByTime(endTimes));
        command.setMeetingDate(beginTimes);

        // With a reservation being changed, its id is sent and the update id is used, so the reply
        // opens the detail screen instead of the edit screen.
        int requestID = MEETING_RESERVATION_LOCK_TIME_REQUEST;
        if (meetingId > 0){
            command.setMeetingReservationId(meetingId);
            requestID = UPDATE_MEETING_RESERVATION_LOCK_TIME_REQUEST;
        }

        MeetingReservationLockTimeRequest request = new MeetingReservationLockTimeRequest(this, command);
        request.setId(requestID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 查询预约结果
     */
    private void getMeetingReservationSimpleInfoByTimeUnitRequest(long meetingDate, long beginTime, long endTime) {
        // Asks for the bookings inside one cell's time range on a given day; its callbacks only
        // show and hide the progress dialog.
        GetMeetingReservationSimpleByTimeUnitCommand command = new GetMeetingReservationSimpleByTimeUnitCommand();
        command.setOrganizationId(entityContextId);
        command.setMeetingDate(meetingDate);
        command.setMeetingRoomId(meetingRoomId);
        command.setCellBeginTime(beginTime);
        command.setCellEndTime(endTime);

        GetMeetingReservationSimpleInfoByTimeUnitRequest request = new GetMeetingReservationSimpleInfoByTimeUnitRequest(this, command);
        request.setId(GET_MEETING_RESERVATION_SIMPLE_INFO_BY_TIME_UNIT_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    /**
     * Dispatches successful replies by request id and always reports them as handled.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case GET_MEETING_ROOM_DETAIL_INFO_REQUEST:
                mSvOAMeetingReservation.setLoading(false);
                if (response instanceof GetMeetingRoomDetailInfoRestResponse) {
                    dto = ((GetMeetingRoomDetailInfoRestResponse) response).getResponse();
                    if (null != dto) {
                        // The grid is built from the start date the request was sent with, not
                        // from mCalendar, so a reply still lines up with the dates it was asked
                        // for.
                        long queryStartDate = ((GetMeetingRoomDetailCommand) request.getCommand()).getQueryStartDate();
                        resetAll(dto, queryStartDate);
                    }
                }
                break;
            case MEETING_RESERVATION_LOCK_TIME_REQUEST:
                hideProgressDialog();
                if (response instanceof MeetingReservationLockTimeRestResponse) {
                    // A locked time comes back as a reservation, which is passed as JSON to the
                    // edit screen together with the organization.
                    MeetingReservationDetailDTO dto = ((MeetingReservationLockTimeRestResponse) response).getResponse();
                    if (dto != null){
                        String json = GsonHelper.newGson().toJson(dto, MeetingReservationDetailDTO.class);
                        Bundle bundle = new Bundle();
                        // Marks the edit screen as opened from this activity.
                        bundle.putInt("parent_activity", 1);
                        bundle.putString("MeetingReservationDetailDTO", json);
                        bundle.putLong("organizationId", entityContextId);

                        OAMeetingEditActivity.actionActivity(OAMeetingRoomActivity.this, bundle);
                    }

                }
                break;
            case GET_MEETING_RESERVATION_SIMPLE_INFO_BY_TIME_UNIT_REQUEST:
                hideProgressDialog();
                break;
            case UPDATE_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                hideProgressDialog();
                if (response instanceof MeetingReservationLockTimeRestResponse) {
                    MeetingReservationDetailDTO dto = ((MeetingReservationLockTimeRestResponse) response).getResponse();
                    if (dto != null) {
                        // Other screens listening on EventBus get the changed reservation and a
                        // card refresh event before the detail screen opens.
                        EventBus.getDefault().post(dto);
                        EventBus.getDefault().post(new OAMeetingCardEvent());

                        String json = GsonHelper.newGson().toJson(dto, MeetingReservationDetailDTO.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("organizationId", entityContextId);
                        bundle.putString("MeetingReservationDetailDTO", json);
                        OAMeetingDetailActivity.actionActivity(OAMeetingRoomActivity.this, bundle);

                        ToastManager.show(OAMeetingRoomActivity.this, "更改成功");
                    }else {
                        ToastManager.show(OAMeetingRoomActivity.this, "更改失败");
                    }

                }
                break;
        }
        // Replies with a type or content other than expected are still reported as handled, with
        // no grid change.
        return true;
    }

    /**
     * Maps selected error codes to dialogs or the empty page and returns true for those; other
     * codes return false, leaving them unhandled here.
     */
    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String errorDescription) {

        // Every branch first clears the loading state its request set in onRestStateChanged.
        switch (restRequestBase.getId()){
            case GET_MEETING_ROOM_DETAIL_INFO_REQUEST:
                mSvOAMeetingReservation.setLoading(false);
                // Error 100000 on the room query shows the empty page with the room-deleted
                // message instead of the grid.
                if (errorCode == 100000) {
                    loadSuccessButEmpty();
                    return true;
                }
                break;
            case MEETING_RESERVATION_LOCK_TIME_REQUEST:
                hideProgressDialog();
                // These five codes on a new booking show a failure dialog whose dismissal reloads
                // the grid.
                switch (errorCode) {
                    case 100000:
                    case 100008:
                    case 100009:
                    case 100014:
                    case 100015:
                        showFailureDialog("预定失败", errorCode, errorDescription);
                        return true;
                }
                break;
            case GET_MEETING_RESERVATION_SIMPLE_INFO_BY_TIME_UNIT_REQUEST:
                hideProgressDialog();
                break;
            case UPDATE_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                hideProgressDialog();
                switch (errorCode) {
                    case 100000:
                    case 100008:
                    case 100009:
                    case 100014:
                    case 100015:
                        // Code 100015 on a change also posts a meeting status event, and its
                        // dialog dismissal opens the reservation detail instead of reloading.
                        if (errorCode == 100015){
                            EventBus.getDefault().post(new MeetingStatusEvent());
                        }

                        showFailureDialog("更改失败", errorCode, errorDescription);
                        return true;
                    // No-permission and cancelled-meeting codes each get a non-cancellable dialog
                    // that ends on the detail screen.
                    case 100007:
                        showNotPermissionDialog("更改失败");
                        return true;
                    case 100010:
                        showMeetingCancelDialog("更改失败");
                        return true;
                }
        }
        // Also reached by codes the update branch does not list, since that branch has no break.
        return false;
    }

    /**
     * Non-cancellable notice that the meeting was cancelled; its only button posts a status event
     * and opens the reservation's detail by id.
     */
    private void showMeetingCancelDialog(String title){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage("该会议已取消");
        builder.setCancelable(false);
        builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                EventBus.getDefault().post(new MeetingStatusEvent());
                Bundle bundle = new Bundle();
                bundle.putLong("meetingReservationId", meetingId);
                bundle.putLong("organizationId", entityContextId);

                OAMeetingDetailActivity.actionActivity(OAMeetingRoomActivity.this, bundle);
            }
        });
        builder.show();
    }

    /**
     * Same flow as the cancelled dialog, with a no-permission message.
     */
    private void showNotPermissionDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage("你无权执行此操作");
        builder.setCancelable(false);
        builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                EventBus.getDefault().post(new MeetingStatusEvent());
                Bundle bundle = new Bundle();
                bundle.putLong("meetingReservationId", meetingId);
                bundle.putLong("organizationId", entityContextId);

                OAMeetingDetailActivity.actionActivity(OAMeetingRoomActivity.this, bundle);
            }
        });
        builder.show();
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        // RUNNING turns on the loading state for each request and QUIT turns it off again, so an
        // abandoned request still clears the spinner.
        switch (restState) {
            case RUNNING:
                switch (restRequestBase.getId()) {
                    case GET_MEETING_ROOM_DETAIL_INFO_REQUEST:
                        mSvOAMeetingReservation.setLoading(true);
                        break;
                    case MEETING_RESERVATION_LOCK_TIME_REQUEST:
                        showProgress("预约中...");
                        break;
                    case GET_MEETING_RESERVATION_SIMPLE_INFO_BY_TIME_UNIT_REQUEST:
                        showProgress("查询中...");
                        break;
                    case UPDATE_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                        showProgress("更改中...");
                        break;
                }
                break;
            // QUIT mirrors RUNNING one to one: grid loading for the room query, the progress
            // dialog for the other three.
            case QUIT:
                switch (restRequestBase.getId()) {
                    case GET_MEETING_ROOM_DETAIL_INFO_REQUEST:
                        mSvOAMeetingReservation.setLoading(false);
                        break;
                    case MEETING_RESERVATION_LOCK_TIME_REQUEST:
                        hideProgressDialog();
                        break;
                    case GET_MEETING_RESERVATION_SIMPLE_INFO_BY_TIME_UNIT_REQUEST:
                        hideProgressDialog();
                        break;
                    case UPDATE_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                        hideProgressDialog();
                        break;
                }
                break;

        }
    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    protected void onDestroy() {
        // Dropping the view reference lets late callbacks find no grid; super runs last.
        mSvOAMeetingReservation = null;
        super.onDestroy();
    }

    //-----------------接口--------------------------------
    @Override
    public String onContextDisplayLoader() {
        // Corner label: an underscore followed by the month of the window start, for example
        // "_3月".
        return "_" + FORMAT_MM.format(mCalendar.getTime());
    }

    @Override
    public SparseArray<String> onIndexLoader() {
        // The loader methods hand out the live collections, so the grid shows changes after
        // notifyDataChanged without a new load.
        return mIndexArray;
    }

    @Override
    public SparseArray<IndexHeader> onIndexHeadLoader() {
        return mIndexHeaderArray;
    }

    @Override
    public SparseArray<String> onColumnLoader() {
        return mColumnArray;
    }

    @Override
    public ArrayMap<String, ScheduleEvent> onOriginLoader() {
        return mScheduleMap;
    }

    @Override
    public void onEventClick(String key, ScheduleEvent scheduleEvent) {
        // Cells marking time already past today cannot be clicked.
        if (scheduleEvent.status.equals(ScheduleEvent.Status.DISABLE)) {
            return;
        }
        // A click on another booking's cell toggles the highlight of that booking's whole block
        // and opens its popup; it never joins the selection.
        if (scheduleEvent.status.equals(ScheduleEvent.Status.CONFLICT) || scheduleEvent.status.equals(ScheduleEvent.Status.CONFLICT_HIGHLIGHT)) {//冲突
            ScheduleEvent tempScheduleEvent;
            // Any pending selection is dropped first, so a highlighted booking and a selected
            // range never show together.
            clearScheduleEvent();

            ScheduleEvent.Status currentStatus = scheduleEvent.status;
            // Toggles the clicked cell between CONFLICT and CONFLICT_HIGHLIGHT; currentStatus
            // keeps the old value for matching neighbours.
            scheduleEvent.status = scheduleEvent.status.equals(ScheduleEvent.Status.CONFLICT) ? ScheduleEvent.Status.CONFLICT_HIGHLIGHT : ScheduleEvent.Status.CONFLICT;
            // When this cell becomes highlighted, any earlier highlighted block is turned back to
            // CONFLICT so only one booking is lit.
            if (!mConflictHighlightScheduleEvents.isEmpty()) {
                if (scheduleEvent.status.equals(ScheduleEvent.Status.CONFLICT_HIGHLIGHT)) {
                    //把之前其它高亮变为不高亮
                    Iterator<ScheduleEvent> iterator = mConflictHighlightScheduleEvents.iterator();
                    while (iterator.hasNext()) {
                        tempScheduleEvent = iterator.next();
                        tempScheduleEvent.status = ScheduleEvent.Status.CONFLICT;
                        mScheduleMap.put(tempScheduleEvent.key, tempScheduleEvent);
                    }
                    mConflictHighlightScheduleEvents.clear();
                    mConflictHighlightScheduleEvents.add(scheduleEvent);
                }
            } else {
                if (scheduleEvent.status.equals(ScheduleEvent.Status.CONFLICT_HIGHLIGHT)) {
                    mConflictHighlightScheduleEvents.clear();
                    mConflictHighlightScheduleEvents.add(scheduleEvent);
                }
            }
            // Neighbours are then scanned along the same day in both directions while they hold
            // the old status and the same cate, the reservation id set in updateScheduleData.
            mScheduleMap.put(key, scheduleEvent);
            // For this grid the first key part is the slot index and the second the day index, so
            // the scans move through time slots of one day.
            int columnsIndex = getEventColumnIndex(scheduleEvent);
            int row_index = getEventRowIndex(scheduleEvent);

            //向前找
            for (int i = columnsIndex - 1; i >= 0; i--) {
                // Example: a booking filling slots 4 to 7; clicking 5 flips 5, then 4 here, then 6
                // and 7 below, stopping at 3 and 8 where cate or status differ.
                tempScheduleEvent = mScheduleMap.get(i + "," + row_index);
                if (tempScheduleEvent == null || !tempScheduleEvent.status.equals(currentStatus) || !scheduleEvent.getCate().equals(tempScheduleEvent.getCate())) {
                    break;
                }
                tempScheduleEvent.status = scheduleEvent.status;
                mScheduleMap.put(i + "," + row_index, tempScheduleEvent);
                mConflictHighlightScheduleEvents.add(tempScheduleEvent);
            }
            //向后找
            for (int i = columnsIndex + 1; i < mIndexArray.size(); i++) {
                // The upward scan is capped by the slot count in mIndexArray.
                tempScheduleEvent = mScheduleMap.get(i + "," + row_index);
                if (tempScheduleEvent == null || !tempScheduleEvent.status.equals(currentStatus) || !scheduleEvent.getCate().equals(tempScheduleEvent.getCate())) {
                    break;
                }
                tempScheduleEvent.status = scheduleEvent.status;
                mScheduleMap.put(i + "," + row_index, tempScheduleEvent);
                mConflictHighlightScheduleEvents.add(tempScheduleEvent);
            }


            // A CONFLICT cell's tag holds the booking's time record as JSON, written in
            // updateScheduleData, which is parsed to feed the popup.
            mSvOAMeetingReservation.notifyDataChanged();
            String jsonTag = scheduleEvent.getJsonTag();
            MeetingRoomReservationTimeDTO dto = GsonHelper.newGson().fromJson(jsonTag, MeetingRoomReservationTimeDTO.class);
            showLockedPopWindow(dto.getMeetingDate(), dto.getBeginTime(), dto.getEndTime());

        } else {
            // Free or selected cell: extend, restart or clear the selected range, then refresh the
            // summary.
            ScheduleEvent lastScheduleEvent;
            // Leaving a highlighted booking: its cells go back to plain CONFLICT; the statuses
            // change on the objects the map already holds.
            if (!mConflictHighlightScheduleEvents.isEmpty()) {
                //把之前其它高亮变为不高亮
                Iterator<ScheduleEvent> iterator = mConflictHighlightScheduleEvents.iterator();
                while (iterator.hasNext()) {
                    lastScheduleEvent = iterator.next();
                    lastScheduleEvent.status = ScheduleEvent.Status.CONFLICT;
                    mScheduleMap.put(key, scheduleEvent);
                }
                mConflictHighlightScheduleEvents.clear();
            }

            // First click with nothing selected starts a one-cell selection.
            if (mScheduleEvents.isEmpty()) {//当前无选中事件，直接选中该事件
                //清除已选情况数据
                clearScheduleEvent();
                mScheduleEvents.add(scheduleEvent);
                activeScheduleEvent(scheduleEvent);
                mScheduleMap.put(key, scheduleEvent);
                mSvOAMeetingReservation.notifyDataChanged();
                mCurrentDirection = Direction.empty;
            } else {//已有选择，不能跨日期
                // The first list entry is the earliest selected slot, since forward growth appends
                // and backward growth prepends.
                lastScheduleEvent = mScheduleEvents.getFirst();
                int row_index = getEventRowIndex(scheduleEvent);
                int lastRow_index = getEventRowIndex(lastScheduleEvent);
                // A different day always restarts the selection at the clicked cell; a range never
                // spans two days.
                if (row_index != lastRow_index) {//不同row
                    //清除已选情况数据
                    clearScheduleEvent();
                    activeScheduleEvent(scheduleEvent);
                    mScheduleEvents.add(scheduleEvent);
                    mScheduleMap.put(key, scheduleEvent);
                    mSvOAMeetingReservation.notifyDataChanged();
                    mCurrentDirection = Direction.empty;
                    updateRservationDateUI();//处理至此
                    return;
                } else {
                    // Same day: min and max bound the slots strictly between the click and the
                    // first selected cell.
                    int columnIndex = getEventColumnIndex(scheduleEvent);
                    int lastColumnIndex = getEventColumnIndex(lastScheduleEvent);
                    int minColumnIndex = Math.min(columnIndex, lastColumnIndex);
                    int maxColumnIndex = columnIndex < lastColumnIndex ? lastColumnIndex : columnIndex;
                    ScheduleEvent tempScheduleEvent;
                    boolean containsConflict = false;
                    //当前列比较接近，中间不能有占用事件
                    for (int i = minColumnIndex + 1; i < maxColumnIndex; i++) {
                        // A missing, DISABLE or CONFLICT cell between the two ends sets
                        // containsConflict, which limits how far the range can grow.
                        tempScheduleEvent = mScheduleMap.get(i + "," + row_index);
                        if (tempScheduleEvent == null || tempScheduleEvent.status.equals(ScheduleEvent.Status.DISABLE) || tempScheduleEvent.status.equals(ScheduleEvent.Status.CONFLICT)) {
                            containsConflict = true;
                            break;
                        }
                    }
                    // Debug log of the conflict flag, both slot indexes and the selection size.
                    Log.d("aaa", containsConflict + "," + columnIndex + "," + lastColumnIndex + "," + mScheduleEvents.size());
                    // Growth only happens from a one-cell selection; with two or more cells any
                    // same-day click restarts.
                    if (mScheduleEvents.size() == 1) {
                        // Clicking the one selected cell again clears the selection.
                        if (columnIndex == lastColumnIndex) {//重复点击上一个，取消选中，不会存在循环问题
                            //清除已选情况数据
                            clearScheduleEvent();
                            inactiveScheduleEvent(scheduleEvent);
                            mScheduleMap.put(key, scheduleEvent);
                            mSvOAMeetingReservation.notifyDataChanged();
                            mCurrentDirection = Direction.empty;
                        } else {
                            // Clicking a later slot grows forward, an earlier slot grows backward.
                            mCurrentDirection = columnIndex < lastColumnIndex ? Direction.negative : Direction.positive;
                            switch (mCurrentDirection) {
                                case positive:
                                    Log.d("aaa", "positive");
                                    // If the slot right after the selected one is taken, the range
                                    // cannot grow at all, so the clicked cell becomes a new single
                                    // selection.
                                    ScheduleEvent containsConflictBehindEvent = mScheduleMap.get((lastColumnIndex + 1) + "," + row_index);
                                    if (containsConflict && containsConflictBehindEvent.status == ScheduleEvent.Status.CONFLICT) {//本列的后面，发现了冲突(点哪选哪，当前事件选中)
                                        //清除已选情况数据
                                        clearScheduleEvent();
                                        activeScheduleEvent(scheduleEvent);
                                        mScheduleEvents.add(scheduleEvent);
                                        mScheduleMap.put(key, scheduleEvent);
                                        mSvOAMeetingReservation.notifyDataChanged();
                                        mCurrentDirection = Direction.empty;
                                        updateRservationDateUI();//处理至此
                                        return;
                                    }
                                    // Example: slot 4 selected, click slot 7 with nothing taken
                                    // between: slots 5, 6 and 7 are activated and appended, giving
                                    // 9:00 to 10:00.
                                    for (int i = lastColumnIndex + 1; i <= columnIndex; i++) {
                                        tempScheduleEvent = mScheduleMap.get(i + "," + row_index);
                                        // With a blocker in between, growth stops at the first
                                        // CONFLICT cell and keeps the slots already added.
                                        if (containsConflict && tempScheduleEvent.status == ScheduleEvent.Status.CONFLICT) {//本列的后面，发现了冲突
                                            updateRservationDateUI();//处理循环
                                            return;
                                        }
                                        activeScheduleEvent(tempScheduleEvent);
                                        mScheduleEvents.add(tempScheduleEvent);
                                        mScheduleMap.put(key, scheduleEvent);
                                        mSvOAMeetingReservation.notifyDataChanged();
                                    }
                                    break;
                                case negative:
                                    Log.d("aaa", "negative");
                                    // Mirror of the forward case: a taken slot right before the
                                    // selected one restarts at the clicked cell.
                                    ScheduleEvent containsConflictLastEvent = mScheduleMap.get((lastColumnIndex - 1) + "," + row_index);
                                    if (containsConflict && containsConflictLastEvent.status == ScheduleEvent.Status.CONFLICT) {//本列的前面，发现了冲突(点哪选哪，当前事件选中)
                                        //清除已选情况数据
                                        clearScheduleEvent();
                                        activeScheduleEvent(scheduleEvent);
                                        mScheduleEvents.add(scheduleEvent);
                                        mScheduleMap.put(key, scheduleEvent);
                                        mSvOAMeetingReservation.notifyDataChanged();
                                        mCurrentDirection = Direction.empty;
                                        updateRservationDateUI();//处理至此
                                        return;
                                    }
                                    // Walks from just before the selected slot down to the clicked
                                    // one.
                                    for (int i = lastColumnIndex - 1; i >= columnIndex; i--) {
                                        tempScheduleEvent = mScheduleMap.get(i + "," + row_index);
                                        if (containsConflict && tempScheduleEvent.status == ScheduleEvent.Status.CONFLICT) {//本列的前面，发现了冲突
                                            updateRservationDateUI();//处理循环
                                            return;
                                        }
                                        activeScheduleEvent(tempScheduleEvent);
                                        // Prepending keeps the list in time order, so its first
                                        // and last entries stay the range ends.
                                        mScheduleEvents.addFirst(tempScheduleEvent);
                                        mScheduleMap.put(key, scheduleEvent);
                                        mSvOAMeetingReservation.notifyDataChanged();
                                    }
                                    break;
                            }
                        }
                    } else {
                        //清除已选情况数据
                        clearScheduleEvent();
                        // Restart path for an existing multi-cell selection: the clicked cell
                        // becomes the only one.
                        activeScheduleEvent(scheduleEvent);
                        mScheduleEvents.add(scheduleEvent);
                        mScheduleMap.put(key, scheduleEvent);
                        mSvOAMeetingReservation.notifyDataChanged();
                        mCurrentDirection = Direction.empty;
                    }
                }

            }

            //status改变的数据已在mScheduleMap中，此处无需再改变mScheduleMap
        }
        // Recomputes the range text, beginTimes and endTimes, and enables the button after any
        // change.
        updateRservationDateUI();
    }

    //-----------------------------------------------------------------------------

    public void loadSuccessButEmpty() {
        // Replaces the content with the empty page showing the room-deleted message.
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_error_interface_icon, "该会议室已删除", null);
    }

    /**
     * Default after a user change: the reservation button is enabled once something is selected.
     */
    private void updateRservationDateUI() {
        updateRservationDateUI(true);
    }

    /**
     * Derives beginTimes and endTimes from the selection; each selected cell's tag must be a
     * millisecond time, since it is parsed with Long.valueOf.
     */
    private void updateRservationDateUI(boolean enableTvOAMeetingReservation) {
        // With nothing selected the prompt asks to choose a time and the button is disabled
        // whatever the argument.
        if (mScheduleEvents.isEmpty()) {
            mOAMeetingSelectedDate.setText("请选择时间");
            mTvOAMeetingReservation.setEnabled(false);
        } else if (mScheduleEvents.size() == 1) {
            // One cell spans its own 15 minutes, for example 9:00 to 9:15.
            String jsonTag = mScheduleEvents.get(0).getJsonTag();
            beginTimes = Long.valueOf(jsonTag);
            endTimes = beginTimes + ONE_PERIOD;

            String content = DateHelper.getMeetingRoomDtlDate(beginTimes, beginTimes, endTimes);

            mOAMeetingSelectedDate.setText(content);
            mTvOAMeetingReservation.setEnabled(enableTvOAMeetingReservation);
        } else {
            // Several cells run from the first start to the last start plus one period, for
            // example starts 9:00 and 9:45 give 9:00 to 10:00.
            String firstJsonTag = mScheduleEvents.get(0).getJsonTag();
            String lastJsonTag = mScheduleEvents.get(mScheduleEvents.size() - 1).getJsonTag();
            //防止顺序乱
            long firstJsonTagL = Long.valueOf(firstJsonTag);
            long lastJsonTagL = Long.valueOf(lastJsonTag);
            // Swaps the two values without a temporary: with 1000 and 400, the sum 1400, then 1400
            // - 400 = 1000, then 1400 - 1000 = 400.
            if (firstJsonTagL > lastJsonTagL) {
                firstJsonTagL = firstJsonTagL + lastJsonTagL;
                lastJsonTagL = firstJsonTagL - lastJsonTagL;
                firstJsonTagL = firstJsonTagL - lastJsonTagL;
            }

            // beginTimes is passed twice because DateHelper takes the day and the start
            // separately.
            beginTimes = firstJsonTagL;
            endTimes = lastJsonTagL + ONE_PERIOD;
            String content = DateHelper.getMeetingRoomDtlDate(beginTimes, beginTimes, endTimes);
            mOAMeetingSelectedDate.setText(content);
            mTvOAMeetingReservation.setEnabled(enableTvOAMeetingReservation);
        }
    }

    /**
     * Drops the selection and all cells before rebuilding the grid from the reply for the given
     * start day.
     */
    private void resetAll(MeetingRoomDetailInfoDTO dto, long selectedDate) {
        mScheduleEvents.clear();
        mScheduleMap.clear();
        // Redraws with the empty map first, so no old cells linger while the new ones are built.
        mSvOAMeetingReservation.notifyDataChanged();

        //ready for active event
        updateScheduleData(dto, selectedDate);
    }

    //仅设定需要展示的，其余的默认为IDLE
    private void updateScheduleData(MeetingRoomDetailInfoDTO dto, long selectedDate) {
        //时间
        Calendar currentCalendar = Calendar.getInstance();
        // Current time as given by DateHelper.getHhmmssByTime, compared below with each slot's
        // offset from midnight.
        long now = DateHelper.getHhmmssByTime(currentCalendar.getTimeInMillis());
        // Fills every cell first as IDLE or DISABLE, then overlays the reservations; later steps
        // rely on every in-grid key existing.
        for (int j = 0; j < DATE_COUNT; j++) {
            // Only the first column, and only when it is today, has past slots disabled.
            boolean currentDate = j == 0 && DateHelper.isSampleday(currentCalendar.getTimeInMillis(), selectedDate);
            //时间点
            for (int i = 0, len = mIndexArray.size(); i < len; i++) {
                String key = i + "," + j;
                // Slot offset from the window start day: for slot 4 in column 1, 8:00 + 1 hour + 1
                // day, 118,800,000 milliseconds.
                long time = START_TIME + i * ONE_PERIOD + j * ONE_DAY;
                ScheduleEvent.Status status = ScheduleEvent.Status.IDLE;
                // Example: at 9:10 slots 0 to 4 (8:00 to 9:00) start at or before now and are
                // disabled; 9:15 stays open.
                if (currentDate && time <= now) {
                    status = ScheduleEvent.Status.DISABLE;
                }
                // The tag is selectedDate less DateHelper.getHhmmssByTime(selectedDate), plus the
                // offset, a millisecond instant kept as text for updateRservationDateUI.
                String jsonTag = String.valueOf((selectedDate - DateHelper.getHhmmssByTime(selectedDate) + time));
                mScheduleMap.put(key, new ScheduleEvent(j * i + i, status, "", jsonTag, key, ""));
            }
        }

        //用于选中
        List<MeetingRoomReservationDTO> dtoReservationDTOs = dto.getMeetingRoomReservationDTOs();
        // A missing reservation list is treated as empty, leaving every cell as built above.
        if (dtoReservationDTOs == null) {
            dtoReservationDTOs = new ArrayList<>();
        }
        for (MeetingRoomReservationDTO reservationDTO : dtoReservationDTOs) {
            // Day base plus 8:00; with a slot index times 15 minutes it gives each slot's start.
            long currentMillis = reservationDTO.getMeetingDate() + START_TIME;
            // Column of the reservation's day relative to the window start, worked out by
            // DateHelper.
            int column_index = DateHelper.getRowByDate(currentMillis, selectedDate);
            List<MeetingRoomReservationTimeDTO> reservationTimeDTOs = reservationDTO.getReservationTimeDTOS();
            for (MeetingRoomReservationTimeDTO reservationTime : reservationTimeDTOs) {
                String reservationTimeJsonTag = GsonHelper.toJson(reservationTime);
                long reservationBeginTime = reservationTime.getBeginTime();
                long reservationEndTime = reservationTime.getEndTime();
                // Covers slots from begin up to but not including end: 9:00 to 10:00 gives slots
                // 4, 5, 6 and 7.
                long row_index = (reservationBeginTime - START_TIME) / ONE_PERIOD;
                long lastRow_index = (reservationEndTime - START_TIME) / ONE_PERIOD;
                // The reservation id as text groups cells of one booking, used by the conflict
                // highlight scan.
                String cate = String.valueOf(reservationTime.getMeetingReservationId());
                ScheduleEvent scheduleEvent;
                for (; row_index < lastRow_index; row_index++) {
                    String key = row_index + "," + column_index;
                    scheduleEvent = mScheduleMap.get(key);
                    ScheduleEvent.Status status;
                    // A past slot stays DISABLE even if booked.
                    if (scheduleEvent.getStatus() == ScheduleEvent.Status.DISABLE) {
                        status = ScheduleEvent.Status.DISABLE;
                    } else if (meetingId > 0 && meetingId == reservationTime.getMeetingReservationId()){
                        status = ScheduleEvent.Status.ACTIVE;
                        // Slot start as milliseconds: day base with 8:00, plus row_index periods.
                        String time = String.valueOf(currentMillis + ONE_PERIOD * row_index);
                        scheduleEvent.setJsonTag(time);
                        mScheduleEvents.add(scheduleEvent);
                        mScheduleMap.put(key, scheduleEvent);
                    } else {
                        // Other bookings become CONFLICT cells carrying their time record as JSON,
                        // read back when the cell is clicked.
                        scheduleEvent.setJsonTag(reservationTimeJsonTag);
                        status = ScheduleEvent.Status.CONFLICT;
                        scheduleEvent.setCate(cate);
                    }
                    scheduleEvent.setStatus(status);
                }
            }
        }

        //column
        mColumnArray.clear();
        // Headers for 9 days from the window start; each index also stores a copy of mCalendar.
        mCurrentCalendar.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.mCalendar.getTime());
        for (int i = 0; i < DATE_COUNT; i++) {
            Log.d("aaa", FORMAT_DD_WEEKDAY.format(calendar.getTime()));
            mColumnArray.put(i, FORMAT_DD_WEEKDAY.format(calendar.getTime()));
            // A clone keeps later moves of mCalendar out of the stored entries.
            mCurrentCalendar.put(i, (Calendar) this.mCalendar.clone());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Runs after all cells and headers are in place, so the grid draws one complete state.
        notifyScheduleViewDataChange();
    }

    /**
     * Switches the grid to Type.THREE and scrolls to the default cell only when slots, columns and
     * cells all exist.
     */
    private void notifyScheduleViewDataChange() {
        if (!isEmpty()) {
            mSvOAMeetingReservation.setScheduleType(ScheduleView.Type.THREE);
            mSvOAMeetingReservation.notifyDataChanged();
            mSvOAMeetingReservation.scrollTo(mDefaultShowRow, mDefaultShowColumn);
        }

        // When changing a reservation, the button stays disabled until the user alters the
        // preselected range.
        updateRservationDateUI(meetingId > 0 ? false : true);
    }

    /**
     * True when any of slots, columns or cells is missing, which stops the grid refresh.
     */
    private boolean isEmpty() {
        return mIndexArray.size() == 0 || mColumnArray.size() == 0 || mScheduleMap.size() == 0;
    }

    /**
     * Starts this activity, passing the bundle's extras unchanged when one is given.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OAMeetingRoomActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }


    /**
     * First key part, the slot index for keys built as slot then day; -1 for a null event, empty
     * key or unparseable part.
     */
    private int getEventColumnIndex(ScheduleEvent scheduleEvent) {
        int columnsIndex = -1;
        if (scheduleEvent != null && !TextUtils.isEmpty(scheduleEvent.key)) {
            String[] keyArray = scheduleEvent.key.split(",");
            if (keyArray.length >= 1) {
                try {
                    columnsIndex = Integer.valueOf(keyArray[0]);
                } catch (NumberFormatException e) {
                    Log.d("aaa", "ReserveFragment getEventColumnIndex: the second value of key cannot be parsed as an integer value. ");
                }
            }
        }
        return columnsIndex;
    }

    /**
     * Second key part, the day index; -1 when the key has no second part or it does not parse.
     */
    private int getEventRowIndex(ScheduleEvent scheduleEvent) {
        int row_index = -1;
        if (scheduleEvent != null && !TextUtils.isEmpty(scheduleEvent.key)) {
            String[] keyArray = scheduleEvent.key.split(",");
            if (keyArray.length >= 2) {
                try {
                    row_index = Integer.valueOf(keyArray[1]);
                } catch (NumberFormatException e) {
                    Log.d("aaa", "ReserveFragment getEventColumnIndex: the first value of key cannot be parsed as an integer value. ");
                }
            }
        }
        return row_index;
    }

    /**
     * Returns every selected cell from ACTIVE to IDLE and empties the list; other statuses are
     * left unchanged.
     */
    private void clearScheduleEvent() {
        if (!mScheduleEvents.isEmpty()) {
            Iterator<ScheduleEvent> iterator = mScheduleEvents.iterator();
            ScheduleEvent scheduleEvent;
            while (iterator.hasNext()) {
                scheduleEvent = iterator.next();
                inactiveScheduleEvent(scheduleEvent);
                mScheduleMap.put(scheduleEvent.key, scheduleEvent);
                iterator.remove();
            }
        }
    }

    //active event in mScheduleEvents
    private void activeScheduleEvent(ScheduleEvent scheduleEvent) {
        // Only IDLE becomes ACTIVE, so DISABLE and CONFLICT cells keep their status even if passed
        // here.
        if (scheduleEvent != null && scheduleEvent.status != null) {
            if (ScheduleEvent.Status.IDLE == scheduleEvent.status) {
                scheduleEvent.status = ScheduleEvent.Status.ACTIVE;
            }
        }
    }

    /**
     * Only ACTIVE goes back to IDLE; null events or statuses are ignored.
     */
    private void inactiveScheduleEvent(ScheduleEvent scheduleEvent) {
        if (scheduleEvent != null && scheduleEvent.status != null) {
            if (ScheduleEvent.Status.ACTIVE == scheduleEvent.status) {
                scheduleEvent.status = ScheduleEvent.Status.IDLE;
            }
        }
    }

    /**
     * Failure dialog; whichever way it closes, the dismiss listener either opens the reservation
     * detail or reloads the grid.
     */
    private void showFailureDialog(String title, final int errCode, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(text);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only a failed change with code 100015 goes to the detail screen; every other
                // failure reloads the room's bookings.
                if ("更改失败".equals(title) && errCode == 100015){

                    Bundle bundle = new Bundle();
                    bundle.putLong("meetingReservationId", meetingId);
                    bundle.putLong("organizationId", entityContextId);

                    OAMeetingDetailActivity.actionActivity(OAMeetingRoomActivity.this, bundle);
                }else {
                    getMeetingRoomDetailInfoRequest();
                }
            }
        });
        builder.show();
    }


    /**
     * 查询预约结果之后的弹窗
     */
    private void showLockedPopWindow(long meetingDate, long beginTime, long endTime) {
        // Popup for the clicked booking's date and times in this room; when it closes the
        // highlighted block is cleared.
        OAMeetingRoomLockedPopupWindow popupWindow = new OAMeetingRoomLockedPopupWindow(this, mllContainer, meetingDate, beginTime, endTime, entityContextId, meetingRoomId);
        popupWindow.show();
        popupWindow.setOnDismissListener(new OAMeetingRoomLockedPopupWindow.OnDismissListener() {
            @Override
            public void onDismiss(boolean refresh) {
                ScheduleEvent scheduleEvent;
                //把之前其它高亮变为不高亮.
                Iterator<ScheduleEvent> iterator = mConflictHighlightScheduleEvents.iterator();
                while (iterator.hasNext()) {
                    scheduleEvent = iterator.next();
                    // Each highlighted cell goes back to CONFLICT before the list is emptied and
                    // the grid redrawn.
                    scheduleEvent.status = ScheduleEvent.Status.CONFLICT;
                    mScheduleMap.put(scheduleEvent.key, scheduleEvent);
                }
                mConflictHighlightScheduleEvents.clear();
                mSvOAMeetingReservation.notifyDataChanged();
                // The popup decides whether its action needs a full reload of the bookings.
                if (refresh) {
                    getMeetingRoomDetailInfoRequest();
                }
            }
        });
    }

    /**
     * A reservation posted on EventBus closes this screen; the update reply posts one.
     */
    @Subscribe
    public void getMeetingReservationDetailDTO(MeetingReservationDetailDTO dto){
        finish();
    }

    /**
     * A room status event reloads the current window's bookings.
     */
    @Subscribe
    public void getMeetingRoomStatusEvent(MeetingRoomStatusEvent event){
        getMeetingRoomDetailInfoRequest();
    }
}
