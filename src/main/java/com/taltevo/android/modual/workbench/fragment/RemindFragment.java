/*
 * Shows a workbench panel with a calendar strip that switches between a one-week row and a full
 * month grid, and under it the user's reminders for the selected day. Day taps, the today button,
 * create/update/delete events, visibility and organization changes all lead to listRemindRequest,
 * which queries reminders for the calendar's selected date with this fragment as callback. Replies
 * go through onRestComplete into handleRemindList, which drops stale replies, filters invalid
 * reminders by currentInvalidStatus and updates the adapter, footer and panel title. initViews
 * must run first, since every path reads materialCalendarView, adapter and uiProgress.
 */
package com.taltevo.android.modual.workbench.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.modual.workbench.adapter.RemindAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.remind.activity.OARemindCreateActivity;
import com.taltevo.android.oa.remind.event.CreateOrUpdateRemindEvent;
import com.taltevo.android.oa.remind.event.DeleteRemindEvent;
import com.taltevo.android.oa.remind.rest.ListSelfRemindsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.remind.InvalidStatus;
import com.taltevo.rest.remind.ListRemindResponse;
import com.taltevo.rest.remind.ListSelfRemindCommand;
import com.taltevo.rest.remind.ListSelfRemindsRestResponse;
import com.taltevo.rest.remind.RemindDTO;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemindFragment extends BaseWorkbenchPanelFragment implements RestCallback {

    /**
     * Month title above the calendar: four-digit year and two-digit month with the Chinese year
     * and month characters.
     */
    public final SimpleDateFormat FORMAT_YYYY_MM = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);

    /**
     * Values held in currentMode; week mode shows the reminder list, month mode hides it.
     */
    public static final int WEEK_MODE = 0;
    public static final int MONTH_MODE = 1;

    public MaterialCalendarView materialCalendarView;

    public ViewGroup root;
    public TextView tvDate;
    public ImageView btnCalendarToday;
    public ImageView btnCalendarMode;

    public NestedScrollView scrollCalendar;

    public View dividerCalendar;
    public FrameLayout layoutRemindList;
    public RecyclerView recyclerView;
    public RemindAdapter adapter;

    /**
     * Set by listRemindRequest and reset by handleRemindList, so the list jumps to the top at most
     * once per request.
     */
    public boolean needRemindScrollToTop;
    /**
     * Newest request only; replies from any other request object are ignored in onRestComplete and
     * handleRemindList.
     */
    public ListSelfRemindsRequest listSelfRemindsRequest;
    public UiProgress uiProgress;

    /**
     * Bound to the thread that constructs the fragment; onOrganizationChanged posts its reload
     * through it.
     */
    public Handler handler = new Handler();

    public int currentMode = WEEK_MODE;
    /**
     * Day whose reminders are shown; onSelectedDate compares it with the calendar selection to
     * choose between a full loading state and a silent refresh.
     */
    public Date currentSelectedDate;
    public Date todayDate;

    /**
     * UN_INVALID hides invalid reminders, falling back to all when none are valid; ALL shows
     * everything. The list footer toggles it.
     */
    public byte currentInvalidStatus = InvalidStatus.UN_INVALID.getCode();
    /**
     * Handed to the adapter; handleRemindList replaces it with each new result.
     */
    public List<RemindDTO> remindDTOS = new ArrayList<>();

    @Override
    public void onClickBtnAdd() {
        // The created reminder comes back through CreateOrUpdateRemindEvent, which reloads the
        // list.
        Intent intent = new Intent(getContext(), OARemindCreateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", WorkbenchHelper.getOrgId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Both calls touch views and resources, so nothing runs unless the fragment is attached
        // and alive; loading is false, so the list keeps its scroll position.
        if (null != getContext() && !isFinishing() && isAdded()) {
            updateCurPanelView();
            onSelectedDate(false);
        }
    }

    @Override
    public void parseData() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_workbench_remind_layout;
    }

    @Override
    public void initViews() {

        // Scene root for the ChangeBounds transition in changModeAnimation.
        root = (ViewGroup) findViewById(R.id.root);

        materialCalendarView = (MaterialCalendarView) findViewById(R.id.calendarView);

        //设置显示模式
        materialCalendarView.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();

        //隐藏星期栏
        materialCalendarView.setWeekDayFormatter(dayOfWeek -> "");

        //设置选择模式
        materialCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        // The visible selection background comes from SelectedDayViewDecorator.
        materialCalendarView.setSelectionColor(android.R.color.transparent);

        // currentSelectedDate starts equal to today, so the first onSelectedDate shows full
        // loading only if the adapter is empty.
        todayDate = Calendar.getInstance(Locale.CHINA).getTime();
        currentSelectedDate = todayDate;

        materialCalendarView.setCurrentDate(todayDate);
        materialCalendarView.setSelectedDate(todayDate);

        materialCalendarView.setTopbarVisible(false);
        // Lets a tap on a neighbouring-month day select it.
        materialCalendarView.setAllowClickDaysOutsideCurrentMonth(true);

        materialCalendarView.setShowOtherDates(MaterialCalendarView.SHOW_OTHER_MONTHS);//让边界的不在当前月的日期显示气泡

        materialCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Paging leaves the selection unchanged, so there is no repaint or reload, only
                // the title and today-button update.
                updateMaterialCalendarView(false);
            }
        });

        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // tvDate is assigned further down in initViews; this listener only fires on later
                // taps, after it is set.
                tvDate.setText(FORMAT_YYYY_MM.format(date.getDate()));
                // 切换成周模式
                if (currentMode == MONTH_MODE) {
                    changeWeekMode();
                }
                // Repaint because SelectedDayViewDecorator compares each day against the new
                // selection.
                updateMaterialCalendarView(true);
                onSelectedDate(true);
            }
        });

        // Both decorators bold and theme-colour their day; only the selected one gets a
        // background.
        materialCalendarView.addDecorators(new SelectedDayViewDecorator(), new TodayDayViewDecorator());

        // Does nothing until panelHeight is known; onPanelHeightChange calls it again.
        updateCalendarSize();

        tvDate = (TextView) findViewById(R.id.tv_date);
        tvDate.setText(FORMAT_YYYY_MM.format(todayDate.getTime()));
        tvDate.setTextAppearance(getContext(), R.style.tab_workbench_remind_calendar_date_title_collapsed);

        btnCalendarToday =  (ImageView) findViewById(R.id.btn_calendar_today);
        btnCalendarToday.setOnClickListener(mildClickListener);
        // Hidden at start because today is selected; updateMaterialCalendarView shows it once the
        // selection or the visible range leaves today.
        btnCalendarToday.setVisibility(View.GONE);

        btnCalendarMode = (ImageView) findViewById(R.id.btn_calendar_mode);
        btnCalendarMode.setOnClickListener(mildClickListener);

        dividerCalendar = findViewById(R.id.divider_calendar);

        scrollCalendar = (NestedScrollView) findViewById(R.id.scroll_calendar);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin_xl_c107), false));

        adapter = new RemindAdapter(getContext(), remindDTOS);
        adapter.setCallback(new RemindAdapter.Callback() {
            @Override
            public void onClickFooter() {
                // Each footer tap flips between UN_INVALID and ALL, then reloads with the loading
                // overlay and a scroll to the top.
                if (currentInvalidStatus == InvalidStatus.UN_INVALID.getCode()) {
                    currentInvalidStatus = InvalidStatus.ALL.getCode();
                    listRemindRequest(true, true);
                    return;
                }

                currentInvalidStatus = InvalidStatus.UN_INVALID.getCode();
                listRemindRequest(true, true);
            }
        });
        recyclerView.setAdapter(adapter);

        layoutRemindList = (FrameLayout) findViewById(R.id.layout_remind_list);
        // Every retry action in the empty, error and blocked states reissues the same query.
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                listRemindRequest(true, true);
            }

            @Override
            public void todoAfterError() {
                listRemindRequest(true, true);
            }

            @Override
            public void todoAfterNetworkBlocked() {
                listRemindRequest(true, true);
            }
        });
        uiProgress.attach(layoutRemindList, recyclerView);

        updateCurPanelView();

        // Applies the week-mode icon, visibility and title style, and hands recyclerView to the
        // panel host.
        changeWeekMode();

        // onCreate also registers; EventBus throws if one subscriber is registered twice, hence
        // the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.btn_calendar_today:

                    // Refreshed in case the day has changed since initViews.
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);
                    todayDate = calendar.getTime();

                    // setCurrentDate pages the calendar to today's week; setSelectedDate moves the
                    // selection there.
                    materialCalendarView.setCurrentDate(todayDate);
                    materialCalendarView.setSelectedDate(todayDate);
                    tvDate.setText(FORMAT_YYYY_MM.format(todayDate));
                    btnCalendarToday.setVisibility(View.GONE);

                    // 切换成周模式
                    if (currentMode == MONTH_MODE) {
                        changeWeekMode();
                    }

                    updateMaterialCalendarView(true);
                    onSelectedDate(true);

                    break;
                case R.id.btn_calendar_mode:
                    if (currentMode == WEEK_MODE) {
                        changeMonthMode();
                    } else {
                        changeWeekMode();
                    }
                    break;
            }
        }
    };

    /**
     * Tiles are sized so six month rows fill the space the panel leaves below its fixed header
     * parts.
     */
    private void updateCalendarSize() {
        if (null != getContext() && !isFinishing() && isAdded()) {
            // Zero means the panel has not reported a height yet.
            if (panelHeight == 0) {
                return;
            }

            if (null == materialCalendarView) {
                return;
            }

            // Runs before the next draw so getWidth reflects layout; the listener removes itself
            // so each call sizes once.
            materialCalendarView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    materialCalendarView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Example: panelHeight 1600 with the three dimensions summing to 400 gives
                    // remindH 1200.
                    int remindH = panelHeight - getResources().getDimensionPixelOffset(R.dimen.workbench_panel_peek_height) - getResources().getDimensionPixelOffset(R.dimen.workbench_panel_calendar_week_height) - getResources().getDimensionPixelOffset(R.dimen.workbench_panel_calendar_date_height_height);
                    // Clamps (remindH - 10% of panelHeight) / 6 to 53..85dp: (1200 - 160) / 6 =
                    // 173, and at density 2 (106..170 px) the tile height becomes 170.
                    int tileHeight = Math.max(DensityUtils.dp2px(getContext(), 53), Math.min(DensityUtils.dp2px(getContext(), 85), (remindH - (int)(panelHeight * 0.1f))/6)) ;

                    // Seven columns with integer division, e.g. width 1080 gives 154.
                    int tileWidth = materialCalendarView.getWidth()/7;
                    materialCalendarView.setTileHeight(tileHeight);
                    materialCalendarView.setTileWidth(tileWidth);
                    // Redraws decorators so they use the new tile size.
                    materialCalendarView.invalidateDecorators();
                    // Loading indicator sits 10% of remindH from the bottom, 120 px in the example
                    // above.
                    uiProgress.setLoadingMarginBottom((int)(remindH * 0.1f));
                    uiProgress.setDescMarginBottom(0);
                    // True lets this frame draw.
                    return true;
                }
            });

        }
    }

    private void onSelectedDate(boolean loading) {
        // Full loading when the list is empty or another day was picked; refreshing the same day
        // with items present reloads silently.
        boolean massiveMode = adapter.getRealCount() == 0 || !DateUtils.isSameDay(currentSelectedDate, materialCalendarView.getSelectedDate().getDate());
        listRemindRequest(massiveMode, loading);
        // Updated after the request so the next comparison uses the day shown until now.
        currentSelectedDate = materialCalendarView.getSelectedDate().getDate();
    }

    private void changeWeekMode() {
        // Started before the layout changes so the transition can capture the old bounds.
        changModeAnimation(true);
        btnCalendarMode.setImageResource(R.drawable.workplatform_calendar_down_btn_selector);
        currentMode = WEEK_MODE;
        materialCalendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
        dividerCalendar.setVisibility(View.VISIBLE);
        layoutRemindList.setVisibility(View.VISIBLE);
        tvDate.setTextAppearance(getContext(), R.style.tab_workbench_remind_calendar_date_title_collapsed);
        // Tells the host which view scrolls in the new mode.
        updateCurPanelView();
    }

    private void changeMonthMode() {
        changModeAnimation(false);
        btnCalendarMode.setImageResource(R.drawable.workplatform_calendar_up_btn_selector);
        currentMode = MONTH_MODE;
        materialCalendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
        dividerCalendar.setVisibility(View.GONE);
        // Month mode hides the reminder list so the grid takes the panel.
        layoutRemindList.setVisibility(View.GONE);
        tvDate.setTextAppearance(getContext(), R.style.tab_workbench_remind_calendar_date_title_expanded);
        updateCurPanelView();
    }

    private void changModeAnimation(boolean forward) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // beginDelayedTransition records current bounds and animates to the layout of the next
            // frame over 200 ms.
            Transition transition = new ChangeBounds();
            transition.setDuration(200L);
            TransitionManager.beginDelayedTransition(root, transition);
        }
    }

    private void updateCurPanelView() {
        // 底部面板可视才设置
        if (visible()) {
            if (null != callback) {
                if (currentMode == WEEK_MODE) {
                    // Week mode scrolls the list, month mode the calendar container.
                    callback.updateCurPanelView(recyclerView);
                } else {
                    callback.updateCurPanelView(scrollCalendar);
                }
            }
        }
    }

    private void updateMaterialCalendarView(boolean repaint) {
        if (repaint) {
            materialCalendarView.invalidateDecorators();
        }

        // Title follows the displayed page, not the selection, so paging updates it.
        tvDate.setText(FORMAT_YYYY_MM.format(materialCalendarView.getCurrentDate().getDate()));

        // 判断是否是偏移日期
        Calendar today = Calendar.getInstance(Locale.CHINA);
        todayDate = today.getTime();

        Calendar selected = CalendarDay.from(materialCalendarView.getSelectedDate().getDate()).getCalendar();
        boolean sameDay = DateUtils.isSameDay(today, selected);
        // A selection other than today always offers the today button.
        if (!sameDay) {
            btnCalendarToday.setVisibility(View.VISIBLE);
            return;
        }

        // With today selected, the button shows only when the displayed page no longer contains
        // the selection.
        CalendarDay startDay = CalendarDay.from(materialCalendarView.getCurrentDate().getDate());
        Calendar startCalendar = startDay.getCalendar();

        // Copies only year, month and day; time of day stays the current time.
        Calendar endCalendar = Calendar.getInstance(Locale.CHINA);
        endCalendar.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR));
        endCalendar.set(Calendar.MONTH, startCalendar.get(Calendar.MONTH));
        endCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.get(Calendar.DAY_OF_MONTH));
        CalendarDay endDay;
        if (currentMode == WEEK_MODE) {
            // Week page: the first shown day plus six days.
            endCalendar.add(Calendar.DAY_OF_MONTH, 6);
            endDay = CalendarDay.from(endCalendar);
        } else {
            int maxDay = endCalendar.getActualMaximum(Calendar.DATE);
            endCalendar.set(Calendar.DAY_OF_MONTH, maxDay);// 本月的最后一天

            // The grid starts on Sunday, Calendar.SUNDAY being 1.
            int week = startCalendar.get(Calendar.DAY_OF_WEEK);// 本月1号是这周的第几天
            int diff = 0;
            // Example: a 31-day month whose 1st is Wednesday (4) gives diff 3, so the range starts
            // three days earlier on Sunday.
            if (week != 1) {
                diff = week - 1;// 跟星期天相隔多少天
                // 第一条显示区域，本月1号相对第一天显示的日期偏移量
                startCalendar.add(Calendar.DAY_OF_MONTH, -diff);
            }

            // 显示的最后一天的
            if (maxDay + diff < 42) {
                // Pads to 42 cells: 31 + 3 = 34, so the end moves 8 days into the next month,
                // giving six rows of seven.
                endCalendar.add(Calendar.DAY_OF_MONTH, (42 - maxDay - diff));
            }
            startDay = CalendarDay.from(startCalendar);
            endDay = CalendarDay.from(endCalendar);
        }

        // Today button hides when the selected day lies within the displayed range.
        boolean inRange = materialCalendarView.getSelectedDate().isInRange(startDay, endDay);
        btnCalendarToday.setVisibility(inRange ? View.GONE : View.VISIBLE);
    }

    private void listRemindRequest(boolean massiveMode, boolean needRemindScrollToTop) {
        // Without massiveMode the current list stays on screen until the reply arrives.
        if (massiveMode) {
            uiProgress.loading();
        }

        this.needRemindScrollToTop = needRemindScrollToTop;
        Date selectedDate = materialCalendarView.getSelectedDate().getDate();
        ListSelfRemindCommand cmd = new ListSelfRemindCommand();
        cmd.setQueryDate(selectedDate.getTime());
        // The query always asks for all reminders; valid ones are separated in handleRemindList,
        // so the footer toggle reissues the same query.
        cmd.setInvalidStatus(InvalidStatus.ALL.getCode());
        cmd.setOwnerId(WorkbenchHelper.getOrgId());

        // Replacing the field makes replies to any earlier request stale.
        listSelfRemindsRequest = new ListSelfRemindsRequest(getContext(), cmd);
        listSelfRemindsRequest.setRestCallback(this);
        executeRequest(listSelfRemindsRequest.call());
    }

    @Override
    public String getTitle() {
        return ModuleApplication.getContext().getString(R.string.workbench_remind);
    }

    public class SelectedDayViewDecorator implements DayViewDecorator {

        /**
         * Built once, on the first decorate call with a measured tile size, then reused.
         */
        public Drawable drawable;

        private SelectedDayViewDecorator() {
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // CalendarDay equality compares the day, so this matches only the selected day.
            return day.equals(materialCalendarView.getSelectedDate());
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new StyleSpan(Typeface.BOLD));
            view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.theme)));

            int width = materialCalendarView.getTileWidth();
            int height = materialCalendarView.getTileHeight();
            if (width > 0 && height > 0) {
                if (drawable == null) {
                    // Centres a 37dp rounded square with 4dp corners; with tile 154x170 at density
                    // 2 (74 px) the rect is 40, 48, 114, 122.
                    int bestWightHeight = DensityUtils.dp2px(getContext(), 37);
                    Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(mBitmap);
                    Paint mPaint = new Paint();
                    mPaint.setAntiAlias(true);
                    mPaint.setColor(ContextCompat.getColor(getContext(), R.color.sdk_color_148));
                    canvas.drawRoundRect(new RectF((width - bestWightHeight) / 2, (height - bestWightHeight) / 2, (width + bestWightHeight) / 2, (height + bestWightHeight) / 2), DensityUtils.dp2px(getContext(), 4), DensityUtils.dp2px(getContext(), 4), mPaint);
                    drawable = new BitmapDrawable(mBitmap);
                }
                view.setSelectionDrawable(drawable);
            }
        }
    }

    public class TodayDayViewDecorator implements DayViewDecorator {

        private TodayDayViewDecorator() {
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Evaluated on each check, so it follows the date when decorators are invalidated.
            return day.equals(CalendarDay.today());
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new StyleSpan(Typeface.BOLD));
            view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.theme)));
        }
    }

    private void handleRemindList(RestRequestBase request, ListRemindResponse response) {
        // A reply may arrive after the fragment has left its activity.
        if (null == getContext() ||
                !isAdded() ||
                isFinishing()) {
            return;
        }

        if (request != listSelfRemindsRequest) {
            return;
        }

        // Empty or missing result: clears the list, shows the empty message and the plain title.
        if (null == response || CollectionUtils.isEmpty(response.getDtos())) {
            if (null != remindDTOS) {
                remindDTOS.clear();
            }

            adapter.setList(remindDTOS);
            uiProgress.loadingSuccessButEmpty(getString(R.string.workbench_remind_empty));

            if (null != callback) {
                callback.notifyTitle(RemindFragment.this, getString(R.string.workbench_remind));
            }
            return;
        }

        // Local list shadows the field until it is assigned below.
        List<RemindDTO> remindDTOS = response.getDtos();
        List<RemindDTO> unInvalidRemindDTOS = new ArrayList<>();

        if (null != remindDTOS && CollectionUtils.isNotEmpty(remindDTOS)) {
            for (RemindDTO dto: remindDTOS) {
                // Any flag other than TRUE counts as valid.
                if (TrueOrFalseFlag.fromCode(dto.getInvalidFlag()) != TrueOrFalseFlag.TRUE) {
                    unInvalidRemindDTOS.add(dto);
                }
            }
        }

        // If every reminder is invalid, showing all of them beats an empty list.
        if (currentInvalidStatus == InvalidStatus.UN_INVALID.getCode()) {
            if (CollectionUtils.isNotEmpty(unInvalidRemindDTOS)) {
                this.remindDTOS = unInvalidRemindDTOS;
            } else {
                this.remindDTOS = remindDTOS;
            }
        } else {
            this.remindDTOS = remindDTOS;
        }

        // 底部
        final int uninvalidCount = unInvalidRemindDTOS.size();
        final int allCount = null == remindDTOS ? 0 : remindDTOS.size();

        // Footer only when both kinds exist: 3 valid of 5 shows it; 5 of 5 or 0 of 5 hide it.
        if (uninvalidCount > 0 && uninvalidCount != allCount) {
            adapter.setShowFooter(true);
        } else {
            adapter.setShowFooter(false);
        }

        if (currentInvalidStatus == InvalidStatus.UN_INVALID.getCode()) {
            adapter.setShowInvalid(false);
        } else {
            adapter.setShowInvalid(true);
        }

        adapter.setList(this.remindDTOS);

        // Title carries the valid count, e.g. 3 valid reminders fill 3 into the numbered title.
        if (uninvalidCount == 0) {
            if (null != callback) {
                callback.notifyTitle(RemindFragment.this, getString(R.string.workbench_remind));
            }
        } else {
            if (null != callback) {
                callback.notifyTitle(RemindFragment.this, getString(R.string.workbench_remind_with_num, uninvalidCount));
            }
        }

        // Scrolls once per request, then clears the flag.
        if (needRemindScrollToTop && recyclerView.getLayoutManager() != null) {
            needRemindScrollToTop = false;
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
        uiProgress.loadingSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateOrUpdateRemindEvent(CreateOrUpdateRemindEvent event) {
        // Reloads with a scroll to the top; full loading only if the list is empty or the day
        // changed.
        onSelectedDate(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteRemindEvent(DeleteRemindEvent event) {
        onSelectedDate(true);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT shows either the no-network or the blocked state, both of which retry through
        // uiProgress.
        if(state == RestRequestBase.RestState.QUIT){
            if(!TaltevoApp.getNetHelper().isConnected()){
                //网络错误
                uiProgress.networkNo();
            } else {
                //网络阻塞
                uiProgress.networkblocked();
            }

        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Replies to superseded requests are acknowledged but not shown.
        if (request != listSelfRemindsRequest) {
            return true;
        }
        // Cast relies on listSelfRemindsRequest producing this response type.
        handleRemindList(request, ((ListSelfRemindsRestResponse) response).getResponse());

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        uiProgress.apiError();
        return false;
    }

    @Override
    public void onOrganizationChanged() {
        // Posting defers the reload to the handler's queue instead of running inside the change
        // notification.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listRemindRequest(true, true);
            }
        });
    }

    @Override
    public void onPanelHeightChange(int panelHeight) {
        super.onPanelHeightChange(panelHeight);
        // Recomputes tile sizes for the new panel height.
        updateCalendarSize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and in initViews both use the isRegistered guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initViews registers again if the view is recreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (null != remindDTOS) {
            this.remindDTOS.clear();
            this.remindDTOS = null;
        }
    }

}
