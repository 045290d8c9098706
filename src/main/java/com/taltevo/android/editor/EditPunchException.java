/*
 * Shows a read-only block for one abnormal punch record and turns it into JSON. The block holds
 * the exception date, plus the missed punch's on/off-duty label and its rule time. Callers set the
 * four values through the setters before getView first runs, because getView builds the view once
 * and copies the values into its text views only at that point. getString reads back the displayed
 * texts rather than the raw fields, adds the interval number and the punch type code, and
 * serializes the result with GsonHelper. Drafts are not stored, and checkValid always passes.
 */
package com.taltevo.android.editor;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponentAbnormalPunchValue;
import com.taltevo.rest.techpark.punch.PunchType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EditPunchException extends EditView{
    /**
     * Formats epoch milliseconds as year-month-day with dashes; used for the shown date, which
     * getString later sends as text.
     */
    private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    //error日期
    public static final String KEY_PUNCH_EXCEPTION_DATE = "punch_exception_date";
    //规则时间
    public static final String KEY_PUNCH_RULE_TIME = "punch_rule_time";
    //上下班类型
    public static final String KEY_PUNCH_TYPE = "punch_type";
    //上下班第几次
    public static final String KEY_PUNCH_INTERVAL_NO = "punch_interval_no";

    /**
     * Kept apart from the tag name given to the superclass; only getTag reads it.
     */
    private String tag;
    private ViewGroup mView;
    private LinearLayout mLlExceptionDate;

    private TextView mTvExceptionStatusTitle;
    private TextView mTvExceptionStatusIsImportant;
    private TextView mTvExceptionStatusDate;

    private LinearLayout mLlExceptionInterval;
    private TextView mTvExceptionIntervalTitle;
    private TextView mTvExceptionIntervalIsImportant;
    private TextView mTvExceptionIntervalPunchType;
    private TextView mTvExceptionIntervalPunchRuleTime;

    /**
     * Epoch milliseconds; stays 0 unless setExceptionDate runs before the view is built.
     */
    private long mExceptionDate;
    /**
     * A millisecond count, turned into display text by PunchUtils.getPreHHMMByMillisecond.
     */
    private long mPunchRuleTime;
    private PunchType mPunchType;
    /**
     * Never shown in the view; getString sends it unchanged.
     */
    private int mPunchIntervalNo;

    /**
     * Replaced with a new object on every getString call.
     */
    private ComponentAbnormalPunchValue dto;

    public EditPunchException(String tag, String tagName) {
        super(tagName);
        this.tag = tag;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // Inflated only once, so later calls return the same view and values set after the first
        // call are never displayed.
        if (mView == null) {
            mView = (ViewGroup) inflater.inflate(R.layout.topic_editer_punch_exception, parent, false);
            // 异常状态
            mLlExceptionDate = (LinearLayout) mView.findViewById(R.id.linear_exception_date);
            mTvExceptionStatusTitle = (TextView) mView.findViewById(R.id.tv_exception_status_title);
            mTvExceptionStatusIsImportant = (TextView) mView.findViewById(R.id.tv_exception_status_is_important);
            mTvExceptionStatusDate = (TextView) mView.findViewById(R.id.tv_exception_status_date);

            // 未打卡间隔
            mLlExceptionInterval = (LinearLayout) mView.findViewById(R.id.linear_exception_interval);
            mTvExceptionIntervalTitle = (TextView) mView.findViewById(R.id.tv_exception_interval_title);
            mTvExceptionIntervalIsImportant = (TextView) mView.findViewById(R.id.tv_exception_interval_is_important);
            mTvExceptionIntervalPunchType = (TextView) mView.findViewById(R.id.tv_exception_interval_punch_type);
            mTvExceptionIntervalPunchRuleTime = (TextView) mView.findViewById(R.id.tv_exception_interval_punch_rule_time);
            //Restore data to View
            mTvExceptionStatusDate.setText(DATE_FORMAT.format(new Date(mExceptionDate)));
            // A null punch type shows an empty label.
            mTvExceptionIntervalPunchType.setText(getPunchTypeString(mPunchType));
            mTvExceptionIntervalPunchRuleTime.setText(PunchUtils.getPreHHMMByMillisecond(mPunchRuleTime));
        }
        return mView;
    }

    @Override
    public boolean checkValid() {
        return true;
    }

    @Override
    public void useDraft(String parentTagName, SparseArray<String> draft) {

    }

    @Override
    public void saveDraft(String parentTagName, SparseArray<String> draft) {

    }

    @Override
    public String getString() {
        dto = new ComponentAbnormalPunchValue();
        // Reads the formatted text, so the JSON carries the date as shown rather than as
        // milliseconds.
        dto.setAbnormalDate(mTvExceptionStatusDate.getText().toString());
        // The item is the type label and the rule time text joined by one space, so an on-duty
        // label with rule time text 09:00 gives the label, a space, then 09:00.
        dto.setAbnormalItem(mTvExceptionIntervalPunchType.getText().toString() + " " + mTvExceptionIntervalPunchRuleTime.getText().toString());
        dto.setPunchIntervalNo(mPunchIntervalNo);
        // Requires a punch type to have been set, because getCode is called on it directly, unlike
        // getPunchTypeString which accepts null.
        dto.setPunchType(mPunchType.getCode());

        return GsonHelper.toJson(dto);
    }

    public String getTag() {
        return tag;
    }

    public void setText(String text) {
    }

    /**
     * Returns the longer trimmed length of the two titles: lengths 4 and 6 give 6, and two empty
     * titles give 0. The title views exist only after getView.
     */
    @Override
    public int getTitleSize() {
        int titleSize = 0;
        int dataSize = mTvExceptionStatusTitle.getText().toString().trim().length();
        if (dataSize > 0) {
            titleSize = dataSize;
        }
        dataSize = mTvExceptionIntervalTitle.getText().toString().trim().length();
        if (dataSize > titleSize) {
            titleSize = dataSize;
        }

        return titleSize;
    }

    /**
     * Limits both titles to maxEms and ends longer text with an ellipsis; needs getView first,
     * since the title views are created there.
     */
    @Override
    public void setTitleSize(int maxEms) {
        mTvExceptionStatusTitle.setMaxEms(maxEms);
        mTvExceptionStatusTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvExceptionIntervalTitle.setMaxEms(maxEms);
        mTvExceptionIntervalTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setExceptionDate(long exceptionDate){
        this.mExceptionDate = exceptionDate;
    }

    public void setPunchRuleTime(long punchRuleTime){
        this.mPunchRuleTime = punchRuleTime;
    }

    public void setPunchType(PunchType punchType){
        this.mPunchType = punchType;
    }

    public void setPunchIntervalNo(int punchIntervalNo){
        this.mPunchIntervalNo = punchIntervalNo;
    }

    /**
     * Maps ON_DUTY and OFF_DUTY to their Chinese labels; null or any other constant gives an empty
     * string because the switch has no default.
     */
    private String getPunchTypeString(PunchType punchType){
        String result = "";
        if (punchType != null){
            switch (punchType){
                case ON_DUTY :
                    result = "上班";
                    break;
                case OFF_DUTY:
                    result = "下班";
                    break;
            }
        }
        return result;
    }
}
