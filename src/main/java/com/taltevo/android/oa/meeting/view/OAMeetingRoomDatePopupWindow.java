/*
 * Wraps a full-screen-width PopupWindow holding a MaterialCalendarView, so the user can pick one
 * day between a minimum and a maximum calendar. The constructor inflates the layout and wires the
 * click, month-change, date-select and dismiss listeners. It then pushes the bounds, the displayed
 * page and the selected day into the widget through initData, which every public setter also
 * re-runs. The shared MeetingSelectedDecorator is moved to the new day before decorators are
 * invalidated, so the highlight follows the selection. Choosing a different day or the today label
 * closes the popup, and the dismiss listener then reports the widget's current and selected days
 * to the registered OnDismissListener.
 */
package com.taltevo.android.oa.meeting.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.decorators.MeetingBgDecorator;
import com.taltevo.android.oa.meeting.decorators.MeetingSelectedDecorator;
import com.taltevo.android.oa.meeting.decorators.MeetingTodayDecorator;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Owns a single PopupWindow built once in the constructor; each show method returns without doing
 * anything while that window is already visible.
 */
public class OAMeetingRoomDatePopupWindow {
    private Activity activity;
    private View parent;
    private PopupWindow mOAMeetingPopupWindow;
    // UI
    private TextView mTvOAMeetingRoomDateTitle;
    private TextView mTvOAMeetingRoomToday;
    private MaterialCalendarView mMcvOAMeetingRoomMonthly;
    private FrameLayout mTabBackground;
    private View mRoot;

    /**
     * Highlights the selected day; initView declares a local MeetingTodayDecorator with the same
     * name, so it passes this one as this.decorator.
     */
    private MeetingSelectedDecorator decorator = new MeetingSelectedDecorator();
    private Calendar minCalendar;
    private Calendar maxCalendar;
    /**
     * crtCaLendar picks the page the widget shows and sltCalendar picks the highlighted day; the
     * one-date constructor assigns the same object to both.
     */
    private Calendar crtCaLendar;
    private Calendar sltCalendar;

    // 回调
    private OnDateSelectListener mOnDateSelectListener;
    private OnDismissListener mOnDismissListener;

    /**
     * Takes its range from DateHelper's current and maximum calendars, then shows and selects the
     * given day.
     */
    public OAMeetingRoomDatePopupWindow(Activity activity, ViewGroup parent, Calendar crtCaLendar) {
        this.activity = activity;
        this.parent = parent;
        this.minCalendar = DateHelper.getCurrentCalendar();
        this.maxCalendar = DateHelper.getMaximumCalendar();
        this.crtCaLendar = crtCaLendar;
        this.sltCalendar = crtCaLendar;
        initialize();
    }

    /**
     * sltCalendar must be non-null whenever the other three are, because initData then reads its
     * time.
     */
    public OAMeetingRoomDatePopupWindow(Activity activity, ViewGroup parent, Calendar minCalendar, Calendar maxCalendar, Calendar crtCaLendar, Calendar sltCalendar) {
        this.activity = activity;
        this.parent = parent;
        this.minCalendar = minCalendar;
        this.maxCalendar = maxCalendar;
        this.crtCaLendar = crtCaLendar;
        this.sltCalendar = sltCalendar;
        initialize();
    }

    /**
     * Each setter replaces one value and re-applies all state through initData, which does nothing
     * until min, max and current are all non-null.
     */
    public void setMinCalendar(Calendar minCalendar) {
        this.minCalendar = minCalendar;
        initData();
    }

    public void setMaxCalendar(Calendar maxCalendar) {
        this.maxCalendar = maxCalendar;
        initData();
    }

    public void setCurrentCalendar(Calendar crtCaLendar) {
        this.crtCaLendar = crtCaLendar;
        initData();
    }

    public void setSelectedCalendar(Calendar sltCalendar) {
        this.sltCalendar = sltCalendar;
        initData();
    }

    /**
     * The views must exist before listeners attach to them, and before initData writes into them.
     */
    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // 初始化PopupWindow
        mRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_oa_meeting_room_date, (ViewGroup) parent, false);
        mOAMeetingPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background, together with setOutsideTouchable, lets a touch outside the
        // content close the window.
        mOAMeetingPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mOAMeetingPopupWindow.setOutsideTouchable(true);
        mOAMeetingPopupWindow.setTouchable(true);
        mOAMeetingPopupWindow.setFocusable(true);
        mOAMeetingPopupWindow.setAnimationStyle(0);

        // UI
        mTvOAMeetingRoomDateTitle = (TextView) mRoot.findViewById(R.id.tv_oa_meeting_room_date_title);
        mTvOAMeetingRoomToday = (TextView) mRoot.findViewById(R.id.tv_oa_meeting_room_today);
        mMcvOAMeetingRoomMonthly = (MaterialCalendarView) mRoot.findViewById(R.id.mcv_oa_meeting_room_monthly);
        mTabBackground = (FrameLayout) mRoot.findViewById(R.id.fl_tab_background);

        // 初始化日历
        mMcvOAMeetingRoomMonthly.setTopbarVisible(false);
        mMcvOAMeetingRoomMonthly.setTileHeightDp(42);
        mMcvOAMeetingRoomMonthly.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        // Weekly mode is only the initial state; initData commits again in MONTHS mode once all
        // three calendars are set.
        mMcvOAMeetingRoomMonthly.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .setMinimumDate(minCalendar)
                .setMaximumDate(maxCalendar)
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .commit();
        mMcvOAMeetingRoomMonthly.setShowOtherDates(MaterialCalendarView.SHOW_OUT_OF_RANGE);

        // Decorator
        MeetingTodayDecorator decorator = new MeetingTodayDecorator();
        // The background decorator is added first, then today's decorator, then the selection
        // decorator.
        mMcvOAMeetingRoomMonthly.addDecorators(meetingBgDecorator(), decorator, this.decorator);
    }

    /**
     * calendar must be non-null; the method selects it in the widget, moves the selection
     * highlight, redraws, and then refreshes the today label.
     */
    private void updateSelectedDate(Calendar calendar) {
        mMcvOAMeetingRoomMonthly.setSelectedDate(calendar); // 聚焦当前日期
        decorator.setDate(new Date(calendar.getTimeInMillis())); // 更新当前装饰
        mMcvOAMeetingRoomMonthly.invalidateDecorators(); // 刷新装饰

        updateTodayUI(calendar);
    }

    private void updateTodayUI(Calendar calendar) {
        // 更新今天
        boolean sampleday = DateHelper.isSampleday(System.currentTimeMillis(), calendar.getTimeInMillis());
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when
        // the selected day is today.
        mTvOAMeetingRoomToday.setVisibility(sampleday ? View.INVISIBLE : View.VISIBLE);
    }

    private MeetingBgDecorator meetingBgDecorator() {
        // Gives the width of one of seven weekday columns after a 9dp margin on each side; e.g.
        // 1080px wide at density 3 gives (1080 - 27*2) / 7 = 146 after truncation.
        int width = (int) ((StaticUtils.getDisplayWidth() - StaticUtils.dpToPixel(9) * 2) / 7);
        MeetingBgDecorator decorator = new MeetingBgDecorator(activity);
        decorator.setWidth(width);
        return decorator;
    }

    private void initListener() {
        mTvOAMeetingRoomDateTitle.setOnClickListener(listener);
        mTvOAMeetingRoomToday.setOnClickListener(listener);
        mTabBackground.setOnClickListener(listener);

        mMcvOAMeetingRoomMonthly.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // The title is rewritten only when the formatted month differs from its trimmed
                // text; an empty title is always filled.
                if (date != null && date.getDate() != null) {
                    String strByDate = DateHelper.getStrByDate(date.getDate());
                    String currentTitle = mTvOAMeetingRoomDateTitle.getText().toString().trim();
                    if (!TextUtils.isEmpty(currentTitle) && strByDate.equals(currentTitle)) {
                        return;
                    }
                    mTvOAMeetingRoomDateTitle.setText(strByDate);
                }
            }
        });
        mMcvOAMeetingRoomMonthly.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The highlight moves and redraws even when the same day is tapped again.
                decorator.setDate(date.getDate()); // 设置选中日期
                mMcvOAMeetingRoomMonthly.invalidateDecorators(); // 刷新装饰

                Calendar calendar = date.getCalendar();
                // Only a first selection or a different day updates sltCalendar and closes the
                // popup; tapping the already selected day leaves the popup open.
                if (sltCalendar == null || !sltCalendar.equals(calendar)) {
                    sltCalendar = calendar;

                    // UI
                    updateTodayUI(sltCalendar);

                    // 隐藏
                    dismiss();
                }
            }
        });

        mOAMeetingPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Cancels queued RestRequestManager requests whose tag equals the toString() of
                // this dismiss-listener object.
                RestRequestManager.cancelAll(toString());
                if (mOnDismissListener != null) {
                    // Reads the page and the selection back from the widget rather than from the
                    // fields, so changes made through the today label are included.
                    Calendar crt = mMcvOAMeetingRoomMonthly.getCurrentDate().getCalendar();
                    Calendar slt = mMcvOAMeetingRoomMonthly.getSelectedDate().getCalendar();
                    mOnDismissListener.onDismiss(crt, slt);
                }
            }
        });
    }

    private void initData() {
        if (minCalendar != null && maxCalendar != null && crtCaLendar != null) {
            mMcvOAMeetingRoomMonthly.state().edit()
                    .setCalendarDisplayMode(CalendarMode.MONTHS)
                    .setMinimumDate(minCalendar)
                    .setMaximumDate(maxCalendar)
                    .setFirstDayOfWeek(Calendar.SUNDAY)
                    .commit();

            // The page is switched before selecting, so the widget shows crtCaLendar's month even
            // when sltCalendar falls in another month.
            mMcvOAMeetingRoomMonthly.setCurrentDate(crtCaLendar); // 切换视图至当前日期

            // 聚焦选中日期
            updateSelectedDate(sltCalendar);

            // 更新标题
            mTvOAMeetingRoomDateTitle.setText(DateHelper.getStrByDate(crtCaLendar.getTime()));

            // 更新箭头方向
            updateArrow(true);
        }
    }

    /**
     * Clicks on the title or the background only close the popup, while the today label jumps to
     * minCalendar, which the one-date constructor takes from DateHelper.getCurrentCalendar().
     */
    private MildClickListener listener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_oa_meeting_room_date_title:
                case R.id.fl_tab_background:
                    updateArrow(false);
                    dismiss();
                    break;
                case R.id.tv_oa_meeting_room_today:
                    updateSelectedDate(minCalendar);
                    mMcvOAMeetingRoomMonthly.setCurrentDate(minCalendar); // 切换视图至当前日期
                    decorator.setDate(new Date(minCalendar.getTimeInMillis()));
                    mMcvOAMeetingRoomMonthly.invalidateDecorators();

                    dismiss();
                    break;
            }
        }
    };

    public void showAsDropDown(View anchor) {
        if (!mOAMeetingPopupWindow.isShowing()) {
            // 更新height
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];

            // Height is measured from the anchor's bottom edge on screen; e.g. an anchor at y=200
            // with height 120 gives header 320, and on a 1920px display the popup is 1600px tall.
            int header = y + anchor.getHeight();

            refreshPopupWindowHeight(header);
            mOAMeetingPopupWindow.showAsDropDown(anchor);
        }
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        if (!mOAMeetingPopupWindow.isShowing()) {
            // 更新height
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];

            // The vertical offset moves the popup's top edge, so it is added to the header as
            // well.
            int header = y + yOffset + anchor.getHeight();

            refreshPopupWindowHeight(header);
            mOAMeetingPopupWindow.showAsDropDown(anchor, xOffset, yOffset);
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (!mOAMeetingPopupWindow.isShowing()) {
            // 更新height
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int locationX = location[0];
            int locationY = location[1];

            // Only the parent's screen top plus y sets the top edge here; gravity and x do not
            // affect the height.
            int header = locationY + y;

            refreshPopupWindowHeight(header);
            mOAMeetingPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    private void refreshPopupWindowHeight(int header) {
        // The popup stretches from header to the bottom of the display.
        int height = StaticUtils.getDisplayHeight() - header;
        ViewGroup.LayoutParams params = mRoot.getLayoutParams();
        params.height = height;
        mRoot.setLayoutParams(params);

        // The root view and the window get the same height, so the content fills the window
        // exactly.
        mOAMeetingPopupWindow.setHeight(height);
    }

    /**
     * 更新箭头方向
     *
     * @param isUnfold 是否展开
     */
    private void updateArrow(boolean isUnfold) {
        Drawable drawable = parent.getResources().getDrawable(isUnfold ? R.drawable.ic_unfold_grey : R.drawable.ic_fold_grey);
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvOAMeetingRoomDateTitle.setCompoundDrawables(null, null, drawable, null);
        mTvOAMeetingRoomDateTitle.setCompoundDrawablePadding((int) StaticUtils.dpToPixel(5));
    }

    public boolean isShowing() {
        return mOAMeetingPopupWindow.isShowing();
    }

    /**
     * Triggers the PopupWindow dismiss listener set in initListener, which cancels requests and
     * notifies mOnDismissListener.
     */
    public void dismiss() {
        mOAMeetingPopupWindow.dismiss();
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        mOnDateSelectListener = onDateSelectListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public interface OnDateSelectListener {
        void onDateSelected(Calendar selectedCalendar);
    }

    /**
     * Receives the calendars read from the widget when the popup closes: first the day of the page
     * shown, then the selected day.
     */
    public interface OnDismissListener {
        void onDismiss(Calendar currentCalendar, Calendar selectedCalendar);
    }
}
