/*
 * Shows a month calendar in a drop-down popup for choosing a date between a minimum and a maximum.
 * The constructors store the bounds, the displayed month and the selected date, then build the
 * views, listeners and calendar state in that order. Any setter reapplies the state through
 * initData. Picking a different date, the title, the background or the today label closes the
 * popup. On close, the calendar's current month and selected date go to the OnDismissListener.
 */
package com.taltevo.android.oa.meeting.view;

import android.app.Activity;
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

public class OAMeetingRoomActivityDatePopupWindow {
    private PopupWindow mOAMeetingPopupWindow;
    private Activity activity;
    private View parent;
    private View mRoot;
    private TextView mTvOAMeetingRoomToday;
    private TextView mTvOAMeetingRoomDateTitle;
    private FrameLayout mTabBackground;
    private MaterialCalendarView mMcvOAMeetingRoomMonthly;

    /**
     * A single selected-date decorator shared by every selection path. Each path updates its date
     * and then invalidates the calendar so the highlight moves.
     */
    private MeetingSelectedDecorator decorator = new MeetingSelectedDecorator();

    /**
     * The minimum and maximum bound the selectable range. The current calendar is the month shown,
     * and the selected calendar is the picked day, which is compared on each selection.
     */
    private Calendar minCalendar;
    private Calendar maxCalendar;
    private Calendar crtCaLendar;
    private Calendar sltCalendar;

    private OnDismissListener mOnDismissListener;
    private OnDateSelectListener mOnDateSelectListener;


    private MildClickListener listener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                // The title and background both close the popup and switch the title arrow to the
                // fold icon first.
                case R.id.tv_oa_meeting_room_date_title:
                case R.id.fl_tab_background:
                    updateArrow(false);
                    dismiss();
                    break;
                // Selects and shows minCalendar, which is today when the three-argument
                // constructor was used, then closes the popup.
                case R.id.tv_oa_meeting_room_today:
                    updateSelectedDate(minCalendar);
                    mMcvOAMeetingRoomMonthly.setCurrentDate(minCalendar);
                    decorator.setDate(new Date(minCalendar.getTimeInMillis()));
                    mMcvOAMeetingRoomMonthly.invalidateDecorators();
                    dismiss();
                    break;
            }
        }
    };

    public OAMeetingRoomActivityDatePopupWindow(Activity activity, ViewGroup parent, Calendar currentCalendar){
        this.activity = activity;
        this.parent = parent;
        // The minimum and maximum come from DateHelper, and the given calendar serves as both the
        // shown month and the selection.
        this.minCalendar = DateHelper.getCurrentCalendar();
        this.maxCalendar = DateHelper.getMaximumCalendar();
        this.crtCaLendar = currentCalendar;
        this.sltCalendar = currentCalendar;
        initialize();
    }

    public OAMeetingRoomActivityDatePopupWindow(Activity activity, ViewGroup parent, Calendar minCalendar, Calendar maxCalendar, Calendar currentCalendar, Calendar selectedCalendar){
        this.activity = activity;
        this.parent = parent;
        this.minCalendar = minCalendar;
        this.maxCalendar = maxCalendar;
        this.crtCaLendar = currentCalendar;
        this.sltCalendar = selectedCalendar;
        initialize();
    }

    /**
     * Each setter reruns initData, so one change reapplies the whole calendar state, the
     * selection, the title and the arrow.
     */
    public void setMinCalendar(Calendar minCalendar){
        this.minCalendar = minCalendar;
        initData();
    }

    public void setMaxCalendar(Calendar maxCalendar){
        this.maxCalendar = maxCalendar;
        initData();
    }

    public void setCurrentCalendar(Calendar currentCalendar){
        this.crtCaLendar = currentCalendar;
        initData();
    }

    public void setSelectedCalendar(Calendar selectedCalendar){
        this.sltCalendar = selectedCalendar;
        initData();
    }

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView(){
        // Inflating against the parent without attaching gives mRoot layout params from that
        // parent. refreshPopupWindowHeight relies on them being present.
        mRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_oa_meeting_room_activity_date, (ViewGroup) parent, false);
        mOAMeetingPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mOAMeetingPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mOAMeetingPopupWindow.setOutsideTouchable(true);
        mOAMeetingPopupWindow.setTouchable(true);
        mOAMeetingPopupWindow.setFocusable(true);
        // Style 0 shows and hides the popup without a window animation.
        mOAMeetingPopupWindow.setAnimationStyle(0);

        mTvOAMeetingRoomDateTitle = (TextView) mRoot.findViewById(R.id.tv_oa_meeting_room_date_title);
        mTvOAMeetingRoomToday = (TextView) mRoot.findViewById(R.id.tv_oa_meeting_room_today);
        mMcvOAMeetingRoomMonthly = (MaterialCalendarView) mRoot.findViewById(R.id.mcv_oa_meeting_room_monthly);
        mTabBackground = (FrameLayout) mRoot.findViewById(R.id.fl_tab_background);


        mMcvOAMeetingRoomMonthly.setTopbarVisible(false);
        mMcvOAMeetingRoomMonthly.setTileHeightDp(42);
        mMcvOAMeetingRoomMonthly.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);

        // A week-mode state is committed here, but initData later commits month mode when all
        // three of min, max and current are set.
        mMcvOAMeetingRoomMonthly.state()
                .edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .setMinimumDate(minCalendar)
                .setMaximumDate(maxCalendar)
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .commit();

        mMcvOAMeetingRoomMonthly.setShowOtherDates(2);

        // This local decorator marks today. It is separate from the selected-date field it shadows
        // inside this method.
        MeetingTodayDecorator decorator = new MeetingTodayDecorator();
        mMcvOAMeetingRoomMonthly.addDecorator(decorator);


    }

    /**
     * Moves the calendar selection and the highlight decorator together, then updates the today
     * label's visibility for that date.
     */
    private void updateSelectedDate(Calendar calendar){
        mMcvOAMeetingRoomMonthly.setSelectedDate(calendar);
        decorator.setDate(new Date(calendar.getTimeInMillis()));
        mMcvOAMeetingRoomMonthly.invalidateDecorators();
        updateTodayUI(calendar);
    }

    /**
     * The today label is hidden, not removed, when DateHelper.isSampleMonth holds for now and the
     * given date. The layout keeps its space either way.
     */
    private void updateTodayUI(Calendar calendar){
        long currentTimeMillis = System.currentTimeMillis();
        long checkTimeMillis = calendar.getTimeInMillis();
        boolean isNow = DateHelper.isSampleMonth(currentTimeMillis, checkTimeMillis);
        mTvOAMeetingRoomToday.setVisibility(isNow ? View.INVISIBLE : View.VISIBLE);
    }

    private MeetingBgDecorator meetingBgDecorator(){
        int padding = StaticUtils.dpToPixel(9) * 2;
        int width = (StaticUtils.getDisplayWidth() -  padding) / 7;
        MeetingBgDecorator decorator = new MeetingBgDecorator(activity);
        decorator.setWidth(width);
        return decorator;
    }

    private void initListener(){

        mTvOAMeetingRoomDateTitle.setOnClickListener(listener);
        mTvOAMeetingRoomToday.setOnClickListener(listener);
        mTabBackground.setOnClickListener(listener);

        // Keeps the title in step with the month being browsed. It also shows or hides the today
        // label for that month.
        mMcvOAMeetingRoomMonthly.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
                if(calendarDay == null || calendarDay.getDate() == null){
                    return;
                }

                String dateStr = DateHelper.getStrByDate(calendarDay.getDate());
                String charSequence = mTvOAMeetingRoomDateTitle.getText().toString().trim();
                // Rewrites the title only when it is empty or differs from the formatted month.
                if(TextUtils.isEmpty(charSequence) || !dateStr.equals(charSequence)){
                    mTvOAMeetingRoomDateTitle.setText(dateStr);
                }

                updateTodayUI(calendarDay.getCalendar());
            }
        });

        // The highlight follows every tap, even on the already-selected date.
        mMcvOAMeetingRoomMonthly.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                decorator.setDate(date.getDate());
                mMcvOAMeetingRoomMonthly.invalidateDecorators();

                Calendar calendar = date.getCalendar();
                // The popup closes only when the picked day differs from sltCalendar. Re-tapping
                // the same day leaves it open.
                if(sltCalendar == null || !sltCalendar.equals(calendar)){
                    sltCalendar = calendar;
                    updateTodayUI(sltCalendar);
                    dismiss();
                }
            }
        });

        // Cancels pending RestRequestManager requests under this object's toString() tag. It then
        // reports the calendar's shown month and selected day, not the stored fields.
        mOAMeetingPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                RestRequestManager.cancelAll(toString());

                if(mOnDismissListener != null){
                    CalendarDay currentDate = mMcvOAMeetingRoomMonthly.getCurrentDate();
                    Calendar currentCalendar = currentDate.getCalendar();
                    CalendarDay selectedDate = mMcvOAMeetingRoomMonthly.getSelectedDate();
                    Calendar selectedCalendar = selectedDate.getCalendar();
                    mOnDismissListener.onDismiss(currentCalendar, selectedCalendar);
                }
            }
        });


    }


    private void initData(){
        // With no bounds or no shown month, the calendar is left in its initial week-mode state
        // and the title stays unset.
        if(minCalendar == null || maxCalendar == null || crtCaLendar == null){
            return;
        }
        // Month mode replaces the week mode set in initView. The bounds are recommitted so setter
        // changes take effect.
        mMcvOAMeetingRoomMonthly.state()
                .edit()
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .setMinimumDate(minCalendar)
                .setMaximumDate(maxCalendar)
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .commit();
        mMcvOAMeetingRoomMonthly.setCurrentDate(crtCaLendar);

        // Applied after setCurrentDate so the selection and the today label reflect sltCalendar,
        // not the shown month.
        updateSelectedDate(sltCalendar);

        String titleDate = DateHelper.getStrByDate(crtCaLendar.getTime());
        mTvOAMeetingRoomDateTitle.setText(titleDate);

        // Resets the title arrow to the unfold icon, undoing the icon set on close.
        updateArrow(true);
    }

    /**
     * Ignored while open. The popup height becomes the display height minus the anchor's bottom
     * edge, so the calendar fills the rest of the screen.
     */
    public void showAsDropDown(View anchor) {
        if (!mOAMeetingPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0], y = location[1];
            y = y + anchor.getHeight();
            refreshPopupWindowHeight(y);
            mOAMeetingPopupWindow.showAsDropDown(anchor);
        }
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (!mOAMeetingPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0], y = location[1];
            y = y + yOff + anchor.getHeight();
            refreshPopupWindowHeight(y);
            mOAMeetingPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (!mOAMeetingPopupWindow.isShowing()) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int px = location[0], py = location[1];
            py = py + y;
            refreshPopupWindowHeight(py);
            mOAMeetingPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    private void refreshPopupWindowHeight(int top){
        // Example: display height 2000 and an anchor bottom at 400 give a popup 1600 pixels high.
        int height = StaticUtils.getDisplayHeight() - top;
        ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
        layoutParams.height = height;
        mRoot.setLayoutParams(layoutParams);
        mOAMeetingPopupWindow.setHeight(height);
    }

    private void updateArrow(boolean show){
        // True selects the unfold icon and false the fold icon. Bounds are set from the icon's
        // minimum size because setCompoundDrawables draws nothing without bounds.
        int resId = show ? R.drawable.ic_unfold_grey : R.drawable.ic_fold_grey;
        Drawable drawable = parent.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvOAMeetingRoomDateTitle.setCompoundDrawables(null, null, drawable, null);
        mTvOAMeetingRoomDateTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
    }

    public boolean isShowing(){
        return mOAMeetingPopupWindow.isShowing();
    }

    /**
     * Closing by any path triggers the dismiss callback above, which reports the dates.
     */
    public void dismiss() {
        mOAMeetingPopupWindow.dismiss();
    }

    public void setOnDateSelectListener(OnDateSelectListener l){
        this.mOnDateSelectListener = l;
    }

    public void setOnDismissListener(OnDismissListener l){
        this.mOnDismissListener = l;
    }

    /**
     * Receives the month shown in the calendar and the selected day at the moment the popup
     * closed.
     */
    public interface OnDismissListener{
        void onDismiss(Calendar curentCalendar, Calendar selectedCalendar);
    }

    public interface OnDateSelectListener{
        void onDateSelected(Calendar currentCalendar);
    }

}
