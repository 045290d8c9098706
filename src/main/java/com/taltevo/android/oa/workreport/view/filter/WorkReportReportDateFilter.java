/*
 * Holds an optional start date and end date for the report filter and shows them on two buttons.
 * Clicks on the buttons reach the registered listeners only while the filter is enabled. Chosen
 * dates come back through setStartDate, setEndDate or setValues, each of which keeps start no
 * later than end by copying one date over the other. Values cross the popup as JSON strings under
 * two keys. setFilterEnable and reset control the placeholder labels and styling, and disabling
 * clears both dates.
 */
package com.taltevo.android.oa.workreport.view.filter;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

public class WorkReportReportDateFilter implements Filter{

    private static final String TAG = WorkReportReportDateFilter.class.getSimpleName();

    public static final String KEY_WORKREPORT_REPORT_DATE_START = "workreport_report_date_start";
    public static final String KEY_WORKREPORT_REPORT_DATE_END = "workreport_report_date_end";

    private Context mContext;
    private View mView;

    private TextView mTvFilterWorkReportReportDateStart;
    private TextView mTvFilterWorkReportReportDateEnd;

    private WorkReportDate mStartDate;
    private WorkReportDate mEndDate;
    private OnWorkReportStartDateClickListener mOnWorkReportStartDateClickListener;
    private OnWorkReportEndDateClickListener mOnWorkReportEndDateClickListener;

    /**
     * One chosen date. text is what the button shows, and time is the value start and end are
     * ordered by. getValues serializes the object's fields to JSON.
     */
    public static class WorkReportDate{

        private String text;
        private long time;
        private long lastTime;

        public WorkReportDate(String text, long time, long lastTime){
            this.text = text;
            this.time = time;
            this.lastTime = lastTime;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getLastTime() {
            return lastTime;
        }

        public void setLastTime(long lastTime) {
            this.lastTime = lastTime;
        }
    }

    /**
     * Starts false. It gates the button clicks and picks which placeholder label is shown, and
     * only setFilterEnable and reset change it.
     */
    private boolean mIsEnable = false;

    public WorkReportReportDateFilter(Context context){
        this.mContext = context;
        this.mView = LayoutInflater.from(context).inflate(R.layout.filter_workreport_report_date, null);
        mTvFilterWorkReportReportDateStart = (TextView) mView.findViewById(R.id.tv_filter_workreport_report_date_start);
        mTvFilterWorkReportReportDateStart.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // While disabled, taps are swallowed even if a listener is set.
                if (mOnWorkReportStartDateClickListener != null && mIsEnable){
                    mOnWorkReportStartDateClickListener.onClick(v);
                }
            }
        });
        mTvFilterWorkReportReportDateEnd = (TextView) mView.findViewById(R.id.tv_filter_workreport_report_date_end);
        mTvFilterWorkReportReportDateEnd.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mOnWorkReportEndDateClickListener != null && mIsEnable){
                    mOnWorkReportEndDateClickListener.onClick(v);
                }
            }
        });
        // Runs after both buttons are found, because it writes their placeholder text. The filter
        // therefore starts disabled and with no dates.
        reset();
    }

    @Override
    public View getFilterView() {
        return mView;
    }

    @Override
    public ContentValues getValues() {
        // An unset date leaves its key out, so after a reset the popup's merged values hold
        // neither key.
        ContentValues values = new ContentValues();
        if (mStartDate != null){
            String startDateJs = GsonHelper.toJson(mStartDate);
            values.put(KEY_WORKREPORT_REPORT_DATE_START, startDateJs);
        }
        if (mEndDate != null){
            String endDateJs = GsonHelper.toJson(mEndDate);
            values.put(KEY_WORKREPORT_REPORT_DATE_END, endDateJs);
        }
        return values;
    }

    @Override
    public void setValues(ContentValues values) {
        // An absent or empty key keeps the date already held instead of clearing it.
        String startDateJs = values.getAsString(KEY_WORKREPORT_REPORT_DATE_START);
        if (!TextUtils.isEmpty(startDateJs)){
            mStartDate = GsonHelper.fromJson(startDateJs, WorkReportDate.class);
        }
        String endDateJs = values.getAsString(KEY_WORKREPORT_REPORT_DATE_END);
        if (!TextUtils.isEmpty(endDateJs)){
            mEndDate = GsonHelper.fromJson(endDateJs, WorkReportDate.class);
        }
        // Reconciles the pair: a lone date fills both sides, and when start is later than end, end
        // becomes the start object. For example, start time 200 with end 100 leaves both fields
        // pointing at the start date.
        if (mStartDate == null && mEndDate != null) {
            mStartDate = mEndDate;
        } else if (mStartDate != null && mEndDate == null) {
            mEndDate = mStartDate;
        }else if (mStartDate != null) {
            if (mStartDate.getTime() > mEndDate.getTime()){
                mEndDate = mStartDate;
            }
        }
        // The enabled or disabled placeholder styling is applied first, then the restored dates'
        // text is written to the buttons.
        initStartFilterEnable();
        initEndFilterEnable();
        initStartText();
        initEndText();
    }

    /**
     * Writes the date's text with the enabled color and background. With no date it does nothing,
     * leaving whatever initStartFilterEnable set.
     */
    private void initStartText(){
        if (mStartDate != null){
            mTvFilterWorkReportReportDateStart.setText(mStartDate.getText());
            mTvFilterWorkReportReportDateStart.setTextColor(mView.getResources().getColor(R.color.sdk_color_104));
            mTvFilterWorkReportReportDateStart.setBackgroundResource(R.drawable.shape_workreport_filter_report_date_btn_enable);
        }
    }

    /**
     * Same as initStartText, for the end button.
     */
    private void initEndText(){
        if (mEndDate != null){
            mTvFilterWorkReportReportDateEnd.setText(mEndDate.getText());
            mTvFilterWorkReportReportDateEnd.setTextColor(mView.getResources().getColor(R.color.sdk_color_104));
            mTvFilterWorkReportReportDateEnd.setBackgroundResource(R.drawable.shape_workreport_filter_report_date_btn_enable);
        }
    }

    /**
     * A null argument is ignored. If there is no end date, or the new start is later than the end,
     * end is set to the same object, so both buttons then show the start's text.
     */
    public void setStartDate(WorkReportDate startDate) {
        if (startDate != null){
            this.mStartDate = startDate;
            if (this.mStartDate != null && mEndDate == null){
                mEndDate = this.mStartDate;
            }else {
                if(this.mStartDate.getTime() > mEndDate.getTime()){
                    mEndDate = this.mStartDate;
                }
            }
            initStartText();
            initEndText();
        }
    }

    /**
     * Mirror of setStartDate. A lone end, or one earlier than the start, also becomes the start;
     * for example, end time 100 against start 200 sets start to the end object.
     */
    public void setEndDate(WorkReportDate endDate) {
        if(endDate != null){
            this.mEndDate = endDate;
            if (this.mEndDate != null && mStartDate == null){
                mStartDate = this.mEndDate;
            }else {
                if(this.mStartDate.getTime() > mEndDate.getTime()){
                    mStartDate = this.mEndDate;
                }
            }
            initStartText();
            initEndText();
        }
    }

    @Override
    public void reset() {
        // mIsEnable is cleared before the placeholders are written, so both buttons show the
        // disabled label. The dates are dropped without notifying any listener.
        mIsEnable = false;
        mStartDate = null;
        initStartFilterEnable();
        mEndDate = null;
        initEndFilterEnable();
    }

    public void setOnWorkReportStartDateClickListener(OnWorkReportStartDateClickListener onWorkReportStartDateClickListener) {
        this.mOnWorkReportStartDateClickListener = onWorkReportStartDateClickListener;
    }
    public void setOnWorkReportEndDateClickListener(OnWorkReportEndDateClickListener onWorkReportEndDateClickListener) {
        this.mOnWorkReportEndDateClickListener = onWorkReportEndDateClickListener;
    }

    public interface OnWorkReportStartDateClickListener{
        void onClick(View view);
    }

    public interface OnWorkReportEndDateClickListener{
        void onClick(View view);
    }

    public void setFilterEnable(boolean isEnable){
        // only act when the state changes
        if (mIsEnable != isEnable){
            this.mIsEnable = isEnable;
            // Enabling only rewrites the placeholder labels and keeps the unset color and
            // background until a date is set. Disabling goes through reset, which also drops both
            // dates.
            if (mIsEnable){
                initStartFilterEnable();
                initEndFilterEnable();
            }else{
                reset();
            }
        }
    }

    /**
     * Shows one of two fixed labels chosen by mIsEnable, always with the unset color and
     * background. initStartText overrides these once a date exists.
     */
    private void initStartFilterEnable(){
        if (mIsEnable){
            mTvFilterWorkReportReportDateStart.setText("\u5f00\u59cb");
        }else {
            mTvFilterWorkReportReportDateStart.setText("\u8bf7\u9009\u62e9\u6c47\u62a5\u7c7b\u578b");
        }
        mTvFilterWorkReportReportDateStart.setTextColor(mView.getResources().getColor(R.color.sdk_color_006));
        mTvFilterWorkReportReportDateStart.setBackgroundResource(R.drawable.shape_workreport_filter_report_date_btn_disable);
    }

    /**
     * Same as initStartFilterEnable, for the end button, with its own enabled label.
     */
    private void initEndFilterEnable(){
        if (mIsEnable){
            mTvFilterWorkReportReportDateEnd.setText("\u7ed3\u675f");
        }else {
            mTvFilterWorkReportReportDateEnd.setText("\u8bf7\u9009\u62e9\u6c47\u62a5\u7c7b\u578b");
        }
        mTvFilterWorkReportReportDateEnd.setTextColor(mView.getResources().getColor(R.color.sdk_color_006));
        mTvFilterWorkReportReportDateEnd.setBackgroundResource(R.drawable.shape_workreport_filter_report_date_btn_disable);
    }

}
