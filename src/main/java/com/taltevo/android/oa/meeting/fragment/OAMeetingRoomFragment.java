/*
 * Shows a day's bookable meeting rooms under a one-week calendar strip, starting from today, and
 * loads them page by page from a REST request. The selected day in sltCalendar drives every load:
 * picking a day in the strip, choosing one in the date popup, tapping Today, pulling to refresh,
 * retrying from the Progress placeholder and EventBus events all reset page to 0 and call
 * listMeetingRoomDetailInfosByDay. Scrolling to the end of the list asks for the next page. The
 * RestCallback methods read the shared page field to decide whether a response replaces or extends
 * the adapter data. They also set the adapter's status code, which gates further paging.
 */
package com.taltevo.android.oa.meeting.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.meeting.activity.OAMeetingMainActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingRoomActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingUpdateRoomActivity;
import com.taltevo.android.oa.meeting.adapter.OAMeetingRoomAdapter;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingOrderItemHolder;
import com.taltevo.android.oa.meeting.decorators.MeetingBgDecorator;
import com.taltevo.android.oa.meeting.decorators.MeetingSelectedDecorator;
import com.taltevo.android.oa.meeting.decorators.MeetingTodayDecorator;
import com.taltevo.android.oa.meeting.rest.ListMeetingRoomDetailInfosByDayRequest;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.oa.meeting.view.OAMeetingRoomDatePopupWindow;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.ListMeetingRoomDetailInfoCommand;
import com.taltevo.rest.meeting.ListMeetingRoomDetailInfoResponse;
import com.taltevo.rest.meeting.ListMeetingRoomDetailInfosByDayRestResponse;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;
import com.taltevo.rest.meeting.MeetingRoomDetailInfoDTO;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OAMeetingRoomFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Progress.Callback, RestCallback {

    /**
     * Page size sent with each request; a response with fewer rows than this marks the list as
     * finished.
     */
    private final static int PS = 10;
    public static final String TAG = OAMeetingRoomFragment.class.getSimpleName();

    private RecyclerView mRvOAMeetingRoomList;
    private TextView mTvOAMeetingRoomDateTitle, mTvOAMeetingRoomToday;
    private MaterialCalendarView mMcvOAMeetingRoomWeekly;
    private RelativeLayout mOAMeetingRoomDateTitleLayout;
    private LinearLayout mContainer;

    private SwipeRefreshLayout mRefresh;
    private OAMeetingRoomAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    private Progress progress;

    private long entityContextId;
    /**
     * Zero-based page index, static so it is shared by every instance of this fragment; the
     * response handlers read it to tell a first page from an appended one.
     */
    private static int page = 0;

    private Calendar minimumCalendar;
    private Calendar maximumCalendar;
    /**
     * Starts as the same object as minimumCalendar, so the Today handler's equals checks compare
     * against today until another day is chosen.
     */
    private Calendar sltCalendar; //current selected calendar
    /**
     * Reservation JSON taken from the launching intent, or empty; it is forwarded unchanged to the
     * room screen on item click.
     */
    private String meetingDetailJson;

    private OAMeetingRoomDatePopupWindow popupWindow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oa_meeting_room, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must exist before listeners are attached and before initData triggers the first
        // request.
        initialize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate and removal in onDestroy, so the @Subscribe refresh
        // handlers stay active while the view is torn down and rebuilt.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mContainer = (LinearLayout) findViewById(R.id.container);
        mTvOAMeetingRoomDateTitle = (TextView) findViewById(R.id.tv_oa_meeting_room_date_title);
        mTvOAMeetingRoomToday = (TextView) findViewById(R.id.tv_oa_meeting_room_today);
        mMcvOAMeetingRoomWeekly = (MaterialCalendarView) findViewById(R.id.mcv_oa_meeting_room_weekly);
        mRvOAMeetingRoomList = (RecyclerView) findViewById(R.id.rv_oa_meeting_room_list);
        mOAMeetingRoomDateTitleLayout = (RelativeLayout) findViewById(R.id.layout_oa_meeting_room_date_title);

        mRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_oa_meeting_room_refresh);
        // Sets the pull-to-refresh spinner to the theme color.
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));

        FrameLayout flContainer = (FrameLayout) findViewById(R.id.fl_container);
        progress = new Progress(getContext(), this);
        // Progress swaps between the refresh layout and its loading, empty and error placeholders
        // inside the frame container.
        progress.attach(flContainer, mRefresh);


        linearLayoutManager = new LinearLayoutManager(getContext());
        mRvOAMeetingRoomList.setLayoutManager(linearLayoutManager);
        adapter = new OAMeetingRoomAdapter();
        mRvOAMeetingRoomList.setAdapter(adapter);


        //設置日曆控件星期數據以及起始和結束範圍
        minimumCalendar = DateHelper.getCurrentCalendar();
        maximumCalendar = DateHelper.getMaximumCalendar();
        // The minimum date is today and the week starts on today's weekday, so the first visible
        // week begins with today; the top bar is hidden because the separate date title replaces
        // it.
        mMcvOAMeetingRoomWeekly.setTopbarVisible(false);
        mMcvOAMeetingRoomWeekly.setTileHeightDp(40);
        mMcvOAMeetingRoomWeekly.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        mMcvOAMeetingRoomWeekly.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .setMinimumDate(minimumCalendar)
                .setMaximumDate(maximumCalendar)
                .setFirstDayOfWeek(minimumCalendar.get(Calendar.DAY_OF_WEEK))
                .commit();

        mMcvOAMeetingRoomWeekly.setShowOtherDates(MaterialCalendarView.SHOW_OUT_OF_RANGE);
        MeetingTodayDecorator todayDecorator = new MeetingTodayDecorator();
        // The selected-day decorator is the field below; updateSelectedDate changes its date and
        // invalidates decorators so the highlight follows the selection.
        mMcvOAMeetingRoomWeekly.addDecorators(meetingBgDecorator(), todayDecorator, decorator);
        sltCalendar = minimumCalendar;
        mMcvOAMeetingRoomWeekly.setCurrentDate(minimumCalendar);
        // Sets the initial highlight and the Today button state before initData possibly moves
        // them to a reservation's date.
        updateSelectedDate(sltCalendar);
        mTvOAMeetingRoomDateTitle.setText(DateHelper.getStrByDate(minimumCalendar.getTime()));
        // Passing false selects the fold icon; the popup dismiss path never calls this again.
        updateArrow(false);
    }

    private MeetingSelectedDecorator decorator = new MeetingSelectedDecorator();

    private void updateSelectedDate(Calendar calendar) {
        mMcvOAMeetingRoomWeekly.setSelectedDate(calendar);
        // The selection decorator keeps its own copy of the date, so it must be updated and the
        // decorators invalidated alongside setSelectedDate.
        decorator.setDate(new Date(calendar.getTimeInMillis()));
        mMcvOAMeetingRoomWeekly.invalidateDecorators();

        updateTodayUI(calendar);
    }

    private void updateTodayUI(Calendar calendar) {
        // Uses INVISIBLE rather than GONE, so the Today button keeps its layout space while the
        // selected day is today.
        boolean isToday = DateHelper.isSampleday(System.currentTimeMillis(), calendar.getTimeInMillis());
        mTvOAMeetingRoomToday.setVisibility(isToday ? View.INVISIBLE : View.VISIBLE);
    }

    private MeetingBgDecorator meetingBgDecorator() {
        // Splits the screen width, less 9 dp padding on each side, into seven day columns; for
        // example, with a 1080 px display and dpToPixel(9) returning 27, (1080 - 54) / 7 gives 146
        // px per tile after integer division.
        int width = StaticUtils.getDisplayWidth() - (StaticUtils.dpToPixel(9) * 2);
        int itemWidth = width / 7;
        MeetingBgDecorator bgDecorator = new MeetingBgDecorator(getContext());
        bgDecorator.setWidth(itemWidth);
        return bgDecorator;
    }

    private void initListener() {
        adapter.setOnItemClickLisenter(new OAMeetingOrderItemHolder.OnItemClickListener() {
            @Override
            public void onItemClick(MeetingRoomDetailInfoDTO dto) {
                Bundle bundle = new Bundle();
                String json = GsonHelper.toJson(dto);
                // The room screen gets the organization, the chosen room as JSON, the selected day
                // in milliseconds and any reservation JSON from the launching intent.
                bundle.putLong("organizationId", entityContextId);
                bundle.putString("MeetingRoomDetailInfoDTO", json);
                bundle.putLong("current_selected_date", sltCalendar.getTimeInMillis());
                bundle.putString("MeetingReservationDetailDTO", meetingDetailJson);
                OAMeetingRoomActivity.actionActivity(getContext(), bundle);
            }
        });

        mRvOAMeetingRoomList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page loads only when scrolling stops with the last row visible and the
                // adapter status is 0, which onRestComplete sets only after a full page; a short
                // page or error changes the status and stops further paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == adapter.getItemCount() - 1 && adapter.getStatus() == 0) {
                    listMeetingRoomDetailInfosByDay(sltCalendar.getTimeInMillis(), ++page);
                    // Pull-to-refresh is disabled while a page is appended; loadSuccess turns it
                    // back on.
                    mRefresh.setEnabled(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracked on every scroll so the idle check above sees the latest last visible
                // position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        mRefresh.setOnRefreshListener(this);
        mTvOAMeetingRoomDateTitle.setOnClickListener(listener);
        mTvOAMeetingRoomToday.setOnClickListener(listener);

        mMcvOAMeetingRoomWeekly.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Swiping to another week only updates the title text; the selected day and loaded
                // data stay the same.
                if (date != null && date.getDate() != null) {
                    Date currentDate = date.getDate();
                    updateTitileByDate(currentDate);
                }
            }
        });

        mMcvOAMeetingRoomWeekly.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                decorator.setDate(date.getDate());
                mMcvOAMeetingRoomWeekly.invalidateDecorators();
                Calendar calendar = date.getCalendar();
                // Re-tapping the current day does nothing beyond redrawing the decorators; only a
                // different day clears the list and reloads from page 0.
                if (!sltCalendar.equals(calendar)) {
                    sltCalendar = calendar;
                    listMeetingRoomDetailInfosByDay(sltCalendar.getTimeInMillis(), page = 0);
                    updateTodayUI(sltCalendar);
                }
            }
        });
    }

    private void updateTitileByDate(Date date) {
        String dateStr = DateHelper.getStrByDate(date);
        String currentTitle = mTvOAMeetingRoomDateTitle.getText().toString().trim();
        // Avoids resetting the text when the formatted date already matches the title.
        if (TextUtils.isEmpty(currentTitle) || !dateStr.equals(currentTitle)) {
            mTvOAMeetingRoomDateTitle.setText(dateStr);
        }
    }

    private MildClickListener listener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_oa_meeting_room_date_title:
                    Calendar currentCalendar = mMcvOAMeetingRoomWeekly.getCurrentDate().getCalendar();
                    // The popup is built once and then reused, with its range, visible date and
                    // selection refreshed before each showing.
                    if (popupWindow == null) {
                        popupWindow = new OAMeetingRoomDatePopupWindow(getActivity(), mContainer, minimumCalendar, maximumCalendar, currentCalendar, sltCalendar);
                        popupWindow.setOnDismissListener(new OAMeetingRoomDatePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss(Calendar minCalendar, Calendar selectDateCalendar) {
                                // A null result or the same calendar day as the current selection
                                // leaves everything unchanged; otherwise the strip, highlight,
                                // title and list all move to the chosen day.
                                if (null != selectDateCalendar && !DateHelper.isSampleday(sltCalendar.getTimeInMillis(), selectDateCalendar.getTimeInMillis())) {
                                    mMcvOAMeetingRoomWeekly.setCurrentDate(selectDateCalendar);
                                    updateSelectedDate(selectDateCalendar);
                                    updateTitileByDate(mMcvOAMeetingRoomWeekly.getCurrentDate().getDate());
                                    sltCalendar = selectDateCalendar;
                                    page = 0;
                                    listMeetingRoomDetailInfosByDay(sltCalendar.getTimeInMillis(), page);
                                }
                            }
                        });
                    } else {
                        popupWindow.setMinCalendar(minimumCalendar);
                        popupWindow.setMaxCalendar(maximumCalendar);
                        popupWindow.setCurrentCalendar(currentCalendar);
                        popupWindow.setSelectedCalendar(sltCalendar);
                    }

                    // The popup hangs below the host activity's toolbar, and only these two host
                    // activity types are handled; any other host opens nothing.
                    if (getActivity() instanceof OAMeetingMainActivity) {
                        Toolbar toolbar = ((OAMeetingMainActivity) getActivity()).getToolbar();
                        popupWindow.showAsDropDown(toolbar);
                    } else if (getActivity() instanceof OAMeetingUpdateRoomActivity) {
                        Toolbar toolbar = ((OAMeetingUpdateRoomActivity) getActivity()).getToolbar();
                        popupWindow.showAsDropDown(toolbar);
                    }

                    break;
                case R.id.tv_oa_meeting_room_today:
                    // Jumps the week strip back to today, and reloads only when the selection was
                    // somewhere else.
                    if (!mMcvOAMeetingRoomWeekly.getCurrentDate().getCalendar().equals(minimumCalendar)) {
                        mMcvOAMeetingRoomWeekly.setCurrentDate(minimumCalendar);
                    }

                    if (!sltCalendar.equals(minimumCalendar)) {
                        sltCalendar = minimumCalendar;
                        updateSelectedDate(sltCalendar);
                        listMeetingRoomDetailInfosByDay(sltCalendar.getTimeInMillis(), page = 0);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    private void initData() {
        Bundle bundle = getActivity().getIntent().getExtras();
        meetingDetailJson = "";
        if (null != bundle) {
            entityContextId = bundle.getLong("organizationId", 0);
            // An organization id of 0 or less, or one missing from the extras, falls back to
            // WorkbenchHelper's current organization.
            entityContextId = entityContextId > 0 ? entityContextId : WorkbenchHelper.getOrgId();
            meetingDetailJson = bundle.getString("MeetingReservationDetailDTO", "");
            if (!TextUtils.isEmpty(meetingDetailJson)) {
                // When opened for an existing reservation, the reservation's meeting date becomes
                // the selected day instead of today.
                MeetingReservationDetailDTO meetingDTO = GsonHelper.newGson().fromJson(meetingDetailJson, MeetingReservationDetailDTO.class);
                Calendar meetingDateCalendar = Calendar.getInstance();
                meetingDateCalendar.setTimeInMillis(meetingDTO.getMeetingDate());
                sltCalendar = meetingDateCalendar;
                mMcvOAMeetingRoomWeekly.setCurrentDate(sltCalendar.getTime());
                updateSelectedDate(sltCalendar);
                updateTitileByDate(mMcvOAMeetingRoomWeekly.getCurrentDate().getDate());
            }

        } else {
            entityContextId = WorkbenchHelper.getOrgId();
        }

        long currentTime = sltCalendar.getTimeInMillis();
        page = 0;
        // The first load always uses page 0, so the full-screen loading state is shown.
        listMeetingRoomDetailInfosByDay(currentTime, page);
    }

    private void listMeetingRoomDetailInfosByDay(long queryDate, int page) {
        // Page 0 clears the adapter's list before the request, so a day change or retry never
        // mixes rows from the previous day; status 1 is set for every call through this overload.
        if (page == 0) {
            List<MeetingRoomDetailInfoDTO> dtos = adapter.getData();
            if (dtos != null && !dtos.isEmpty()) {
                dtos.clear();
            }
        }
        adapter.updateStatus(1);
        // The parameter named page shadows the static field; callers keep the field in step so the
        // response handlers interpret the reply for the same page.
        listMeetingRoomDetailInfosByDay(queryDate, page, false);
    }

    private void listMeetingRoomDetailInfosByDay(long queryDate, int page, boolean fromRefresh) {
        // Pull-to-refresh passes true and keeps the current rows on screen; other first-page loads
        // show the Progress loading view.
        if (!fromRefresh && page == 0)
            progress.loading();
        ListMeetingRoomDetailInfoCommand command = new ListMeetingRoomDetailInfoCommand();
        command.setOrganizationId(entityContextId);
        command.setQueryDate(queryDate);
        // The server offset is one-based: page 0 requests offset 1, and the first scroll-triggered
        // load (page 1) requests offset 2.
        command.setPageOffset(page + 1);
        command.setPageSize(PS);
        ListMeetingRoomDetailInfosByDayRequest request = new ListMeetingRoomDetailInfosByDayRequest(getContext(), command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void updateArrow(boolean up) {
        Drawable drawable = getResources().getDrawable(
                up ? R.drawable.ic_unfold_grey : R.drawable.ic_fold_grey);
        // setCompoundDrawables uses the drawable's own bounds, so they are set first or the icon
        // would not appear at a usable size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        mTvOAMeetingRoomDateTitle.setCompoundDrawables(null, null, drawable, null);
        mTvOAMeetingRoomDateTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
    }

    @Override
    public void todoAfterEmpty() {
        long currentTime = sltCalendar.getTimeInMillis();
        page = 0;
        // The Progress empty, error and network-blocked retry callbacks all reload the selected
        // day from page 0.
        listMeetingRoomDetailInfosByDay(currentTime, page);
    }

    @Override
    public void todoAfterError() {
        long currentTime = sltCalendar.getTimeInMillis();
        page = 0;
        listMeetingRoomDetailInfosByDay(currentTime, page);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        long currentTime = sltCalendar.getTimeInMillis();
        page = 0;
        listMeetingRoomDetailInfosByDay(currentTime, page);
    }

    public void loadSuccess() {
        progress.loadingSuccess();
        mRefresh.setRefreshing(false);
        // Re-enables pull-to-refresh after it was disabled for a next-page load.
        mRefresh.setEnabled(true);
    }

    public void loadSuccessButEmpty() {
        progress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "\u6682\u65e0\u4f1a\u8bae\u5ba4", null);
        mRefresh.setRefreshing(false);
    }

    public void netwrokBlock() {
        progress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "\u518d\u8bd5\u4e00\u6b21");
        mRefresh.setRefreshing(false);
    }

    public void error() {
        progress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "\u518d\u8bd5\u4e00\u6b21");
        mRefresh.setRefreshing(false);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ListMeetingRoomDetailInfosByDayRestResponse) {
            ListMeetingRoomDetailInfoResponse resp = ((ListMeetingRoomDetailInfosByDayRestResponse) response).getResponse();
            if (resp != null && resp.getDtos() != null) {
                List<MeetingRoomDetailInfoDTO> roomDetailInfoDTOList = resp.getDtos();
                int size = roomDetailInfoDTOList.size();
                // Page 0 replaces the adapter data and shows the empty placeholder when no rooms
                // come back; later pages append.
                if (page == 0) {
                    adapter.setData(roomDetailInfoDTOList);
                    if (size == 0) {
                        loadSuccessButEmpty();
                    } else {
                        loadSuccess();
                    }
                } else {
                    adapter.addData(roomDetailInfoDTOList);
                    loadSuccess();
                }

                // A page shorter than PS gives status 3 and one of exactly PS gives status 0; only
                // status 0 lets the scroll listener ask for more. A full last page therefore costs
                // one extra request, which returns a short or empty page.
                if (size < PS) {
                    adapter.updateStatus(3);
                } else {
                    adapter.updateStatus(0);
                }

            } else {
                // A missing body or list counts as an empty day on page 0, or as the end of the
                // list on later pages.
                if (page == 0) {
                    loadSuccessButEmpty();
                } else {
                    adapter.updateStatus(3);
                    loadSuccess();
                }
            }
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On a first-page failure, rows still in the adapter (as after a pull-to-refresh) stay
        // visible with a toast; with no rows the error placeholder appears. A failed later page
        // keeps the rows and sets status 2.
        if (page == 0) {
            List<MeetingRoomDetailInfoDTO> dtos = adapter.getData();
            if (dtos != null && dtos.size() > 0) {
                ToastManager.show(getContext(), R.string.no_network_dialog);
                loadSuccess();
            } else {
                error();
            }
        } else {
            loadSuccess();
            adapter.updateStatus(2);
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // Only QUIT is handled; it follows the same page-based split as onRestError but
            // without the toast.
            case QUIT:
                if (page == 0) {
                    List<MeetingRoomDetailInfoDTO> dtos = adapter.getData();
                    if (dtos != null && dtos.size() > 0) {
                        loadSuccess();
                    } else {
                        error();
                    }
                } else {
                    loadSuccess();
                    adapter.updateStatus(2);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Status 4 is set and page 0 is reloaded without clearing the adapter first, so the
        // current rows remain until the response replaces them.
        adapter.updateStatus(4);
        long currentTime = sltCalendar.getTimeInMillis();
        page = 0;
        listMeetingRoomDetailInfosByDay(currentTime, page, true);
    }

    @Subscribe
    public void getMeetingReservationDetailDTO(MeetingReservationDetailDTO detailDTO) {
        // Any posted reservation detail refreshes the list, with the spinner shown by hand because
        // this path does not start from a swipe.
        mRefresh.setRefreshing(true);
        onRefresh();
    }

    @Subscribe
    public void strEvent(String event) {
        // Only these two string events trigger a refresh; other strings are ignored.
        if (event.equals("cancel_meeting_reservation") || event.equals("end_meeting_reservation")) {
            mRefresh.setRefreshing(true);
            onRefresh();
        }
    }
}
