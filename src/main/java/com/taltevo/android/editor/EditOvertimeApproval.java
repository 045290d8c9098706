/*
 * An overtime-request row in an approval form. The user picks a start and an end date-time from a
 * picker overlay on the activity's content view. The row then shows the duration as hours and
 * minutes and saves the start text, end text and duration in minutes as JSON. Building it reads
 * the owner from the intent extras, falls back to defaults, and fetches the punch-rule URL. The
 * reply turns the hint into a "view rules" link, or into a notice that no rules are set. getView
 * must run before setText, checkValid, isEmpty and the title methods, because they use the views
 * it inflates.
 */
package com.taltevo.android.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.editor.rest.GetUserPunchRuleInfoUrlRequest;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.oa.base.picker.AskForOvertimePickerView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.enterpriseApproval.ComponentOverTimeValue;
import com.taltevo.rest.general_approval.GeneralFormSourceType;
import com.taltevo.rest.techpark.punch.GetUserPunchRuleInfoUrlCommand;
import com.taltevo.rest.techpark.punch.GetUserPunchRuleInfoUrlResponse;
import com.taltevo.rest.techpark.punch.PunchGetUserPunchRuleInfoUrlRestResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 加班申请
 */
public class EditOvertimeApproval extends EditView {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm",
            Locale.CHINA);
    /**
     * Filled from the intent by initData, then replaced by defaults where empty; only mOwnerId is
     * sent in the punch-rule request.
     */
    private String mSourceType;
    private long mOwnerId;
    private String mOwnerType;

    private ViewGroup mView;
    private LinearLayout mLlStartTime;
    private TextView mTvStartTimeTitle;
    private TextView mTvStartTimeIsImportant;
    private TextView mTvStartTimeContent;
    private LinearLayout mLlEndTime;
    private TextView mTvEndTimeTitle;
    private TextView mTvEndTimeIsImportant;
    private TextView mTvEndTimeContent;
    private LinearLayout mLlIntervalTime;
    private TextView mTvIntervalTimeTitle;
    private TextView mTvIntervalTimeIsImportant;
    private EditText mEtIntervalDayContent;
    private TextView mTvIntervalTimeDay;
    private TextView mTvHint;
    private ViewGroup windowView;
    private AskForOvertimePickerView askForOvertimePickerView;

    private String tag;
    private Activity activity;
    private boolean isShow = true;
    /**
     * Millisecond units used to turn the stored duration into minutes and hours.
     */
    public static long ONE_MINUTE = 60 * 1000;
    public static long ONE_HOUE = 60 * ONE_MINUTE;

    /**
     * Epoch milliseconds of the chosen end and start; 0 means not chosen or not parseable.
     */
    private long end;
    private long start;
    /**
     * Duration in milliseconds, despite the name; -1 until computed from start and end or loaded
     * by setText.
     */
    private long mOvertimeHour = -1;

    private String mOverTimeRuleUrl;
    /**
     * Reused across getString calls and replaced by setText, so fields not set here keep whatever
     * the loaded JSON held.
     */
    private ComponentOverTimeValue overTimeValue;

    /**
     * initData starts the rule-URL request at once, before any view exists; updateRuleUI skips
     * while mTvHint is null, and getView calls it again.
     */
    public EditOvertimeApproval(@NonNull Activity activity, String tag, String tagName) {
        super(tagName);
        this.activity = activity;
        this.tag = tag;

        initData();
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates and binds only once; later calls return the same view tree.
        if (null == mView) {
            mView = (ViewGroup) inflater.inflate(R.layout.topic_editer_overtime_approval, parent,
                    false);
            mLlStartTime = (LinearLayout) mView.findViewById(R.id.linear_start_time);
            mTvStartTimeTitle = (TextView) mView.findViewById(R.id.tv_start_time_title);
            mTvStartTimeIsImportant = (TextView) mView
                    .findViewById(R.id.tv_start_time_is_important);
            mTvStartTimeContent = (TextView) mView.findViewById(R.id.tv_start_time_content);
            mLlEndTime = (LinearLayout) mView.findViewById(R.id.linear_end_time);
            mTvEndTimeTitle = (TextView) mView.findViewById(R.id.tv_end_time_title);
            mTvEndTimeIsImportant = (TextView) mView.findViewById(R.id.tv_end_time_is_important);
            mTvEndTimeContent = (TextView) mView.findViewById(R.id.tv_end_time_content);
            mLlIntervalTime = (LinearLayout) mView.findViewById(R.id.linear_interval_time);
            mTvIntervalTimeTitle = (TextView) mView.findViewById(R.id.tv_interval_time_title);
            mTvIntervalTimeIsImportant = (TextView) mView
                    .findViewById(R.id.tv_interval_time_is_important);
            mEtIntervalDayContent = (EditText) mView
                    .findViewById(R.id.et_edit_text_interval_day_content);
            mTvIntervalTimeDay = (TextView) mView.findViewById(R.id.tv_interval_time_day);
            mTvHint = (TextView) mView.findViewById(R.id.tv_hint);
            // The activity's content root, where the picker overlay is added the first time it is
            // needed.
            windowView = (ViewGroup) activity.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            // Always shows the hint once inflated, so a setHintVisibility(false) call takes effect
            // only if made after getView.
            setHintVisibility(true);
            mTvIntervalTimeTitle.setText("加班时长");
            mEtIntervalDayContent.setHint("自动计算");
            // The duration field is read-only; only updateAutomaticUI and setText change its text.
            mEtIntervalDayContent.setFocusable(false);
            mEtIntervalDayContent.setFocusableInTouchMode(false);
            mTvIntervalTimeIsImportant.setText("");
            mTvIntervalTimeDay.setVisibility(View.GONE);
            initListener();
            // Draws the hint with whatever URL has arrived so far, in case the reply came before
            // inflation.
            updateRuleUI();
        }
        return mView;
    }

    private void initListener() {
        mLlStartTime.setOnClickListener(mildClickListener);
        mLlEndTime.setOnClickListener(mildClickListener);
    }

    /**
     * The picker is created and attached only once, but its listener is replaced on every call, so
     * the captured isStart matches the row just tapped.
     */
    private void showDatePickerByHourUnit(final boolean isStart) {

        if (null == askForOvertimePickerView) {
            askForOvertimePickerView = new AskForOvertimePickerView(activity);
            windowView.addView(askForOvertimePickerView.getView());
        }

        askForOvertimePickerView
                .setOnPositiveClickListener(new AskForOvertimePickerView.OnPositiveClickListener() {
                    @Override
                    public void onClick(long dayStartTime, int hour, int min) {

                        String dayStr = DateUtils.getYearMonthDay(dayStartTime);
                        String media = dayStr + " " + FormatUtils.getFormatNum2(hour) + ":"
                                + FormatUtils.getFormatNum2(min);
                        // Rebuilds the epoch time from the day's start plus the chosen hour and
                        // minute, e.g. 18:30 adds 18*3,600,000 + 30*60,000 = 66,600,000 ms.
                        long sel = DateUtils.getDayMinTimes(dayStartTime)
                                + hour * 60 * 60 * 1000L
                                + min * 60 * 1000L;

                        // Keeps start no later than end. A start after the current end pulls end
                        // up to it, and an end before start, or with no start yet, copies into
                        // start; e.g. end 10:00 and new start 11:00 gives end 11:00 and a zero
                        // duration.
                        if (isStart) {
                            mTvStartTimeContent.setText(media);
                            start = sel;
                            if (end > 0 && end < start) {
                                mTvEndTimeContent.setText(media);
                                end = start;
                            }
                        } else {
                            mTvEndTimeContent.setText(media);
                            end = sel;
                            if (start == 0 || start > end) {
                                mTvStartTimeContent.setText(media);
                                start = end;
                            }
                        }
                        updateAutomaticUI();
                    }
                });

        askForOvertimePickerView.show();
    }

    /**
     * Hides the soft keyboard so it does not cover the picker.
     */
    private void closeKeyboard(View v) {
        InputMethodManager manager = (InputMethodManager) v.getContext().
                getSystemService(v.getContext().INPUT_METHOD_SERVICE);

        if (manager != null && manager.isActive()) {
            manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Sends a click to the picker by row id, telling it whether the start or the end is being
     * chosen.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.linear_start_time:
                    mTvStartTimeContent.requestFocus();
                    closeKeyboard(v);
                    showDatePickerByHourUnit(true);
                    break;
                case R.id.linear_end_time:
                    mTvEndTimeContent.requestFocus();
                    closeKeyboard(v);
                    showDatePickerByHourUnit(false);
                    break;
            }
        }
    };

    /**
     * Extras are read only when there is no "approvalId" extra. Otherwise the defaults are used:
     * the general-approval source, the workbench organisation id and the organisation owner type.
     */
    private void initData() {
        Intent intent = activity.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.get("approvalId") == null) {
            mSourceType = bundle.getString("sourceType");
            mOwnerId = bundle.getLong("ownerId", 0);
            mOwnerType = bundle.getString("ownerType");
        }
        mSourceType = TextUtils.isEmpty(mSourceType) ? GeneralFormSourceType.GENERAL_APPROVE
                .getCode() : mSourceType;
        mOwnerId = mOwnerId > 0 ? mOwnerId : WorkbenchHelper.getOrgId();
        mOwnerType = TextUtils.isEmpty(mOwnerType) ? EntityType.ORGANIZATIONS.getCode()
                : mOwnerType;

        getUserPunchRuleInfoUrl();
    }

    /**
     * Asks for the rule URL for the owner at the current time. On success it stores the URL and
     * redraws the hint. On error nothing changes, so the hint keeps its no-rules text.
     */
    private void getUserPunchRuleInfoUrl() {
        GetUserPunchRuleInfoUrlCommand request = new GetUserPunchRuleInfoUrlCommand();
        request.setOwnerId(mOwnerId);
        request.setPunchDate(System.currentTimeMillis());

        GetUserPunchRuleInfoUrlRequest restRequest = new GetUserPunchRuleInfoUrlRequest(activity, request);
        restRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (response instanceof PunchGetUserPunchRuleInfoUrlRestResponse) {
                    GetUserPunchRuleInfoUrlResponse info = ((PunchGetUserPunchRuleInfoUrlRestResponse) response)
                            .getResponse();
                    mOverTimeRuleUrl = info.getUrl();
                    updateRuleUI();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState restState) {

            }
        });
        RestRequestManager.addRequest(restRequest.call(), this);
    }

    /**
     * Does nothing before inflation. With a non-empty URL it shows a blue, non-underlined link
     * that opens the rules page; otherwise it shows the notice that the request cannot take
     * effect.
     */
    private void updateRuleUI() {
        if (null != mTvHint && null != activity) {
            final int blueColor = ContextCompat.getColor(mView.getContext(), R.color.sdk_color_099);
            int white = ContextCompat.getColor(activity, android.R.color.transparent);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View tv) {
                    openWebViewActivity(mOverTimeRuleUrl, "考勤规则");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(blueColor);
                    ds.setUnderlineText(false);
                }
            };
            SpanUtils spanUtils = new SpanUtils();
            if (!Utils.isNullString(mOverTimeRuleUrl)) {
                spanUtils.append("查看规则").setClickSpan(clickableSpan);
            } else {
                spanUtils.append("管理员未设置你的考勤规则，申请无法生效。");
            }
            mTvHint.setClickable(true);
            mTvHint.setMovementMethod(LinkMovementMethod.getInstance());
            // The highlight colour is transparent, so tapping the link leaves no highlight.
            mTvHint.setHighlightColor(white);
            mTvHint.setText(spanUtils.create());
        }
    }

    /**
     * 加班时长自动计算
     */
    private void updateAutomaticUI() {
        if (start > 0 && end > 0) {
            mOvertimeHour = end - start;
        }
        if (mOvertimeHour >= 0) {
            mEtIntervalDayContent.setText(getmOvertimeHour(mOvertimeHour));
        } else {
            mEtIntervalDayContent.setText("");
        }

    }


    /**
     * Zero-pads to two digits, e.g. 5 gives "05" and 12 gives "12".
     */
    public static String formatTime(int pTime) {
        return pTime > 9 ? "" + pTime : "0" + pTime;
    }

    /**
     * Checks start, then end, then duration, and toasts only the first failure; equal start and
     * end give a 0 duration and are rejected.
     */
    @Override
    public boolean checkValid() {
        boolean valid = true;
        if (TextUtils.isEmpty(mTvStartTimeContent.getText().toString().trim())) {
            valid = false;
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvStartTimeTitle.getText() + "必填");
        } else if (TextUtils.isEmpty(mTvEndTimeContent.getText().toString().trim())) {
            valid = false;
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvEndTimeTitle.getText() + "必填");
        } else if (mOvertimeHour <= 0) {
            valid = false;
            ToastManager.showToastShort(TaltevoApp.getContext(), "加班时长不能为0");
        }

        return valid;
    }

    @Override
    public boolean isEmpty() {
        boolean startIsEmpty = Utils.isNullString(mTvStartTimeContent.getText().toString());
        boolean endIsEmpty = Utils.isNullString(mTvEndTimeContent.getText().toString());
        return mView.getVisibility() != View.VISIBLE || startIsEmpty && endIsEmpty;
    }

    @Override
    public void useDraft(String key, SparseArray<String> drafts) {

    }

    @Override
    public void saveDraft(String key, SparseArray<String> drafts) {

    }

    /**
     * Writes the displayed start and end text and the duration in whole minutes.
     */
    @Override
    public String getString() {
        if (overTimeValue == null) {
            overTimeValue = new ComponentOverTimeValue();
        }

        String startTime = mTvStartTimeContent.getText().toString().trim();
        String endTime = mTvEndTimeContent.getText().toString().trim();

        overTimeValue.setStartTime(startTime);
        overTimeValue.setEndTime(endTime);
        // (ms + 60000) / 60000 - 1 rounds down to whole minutes: 5,430,000 ms gives 5,490,000 /
        // 60000 = 91, minus 1 is 90; the unset value -1 gives 0 - 1 = -1.
        long overTime = (mOvertimeHour + EditOvertimeApproval.ONE_MINUTE) / EditOvertimeApproval.ONE_MINUTE - 1;
        overTimeValue.setDurationInMinute(overTime);
        return GsonHelper.toJson(overTimeValue);
    }

    public String getTag() {
        return tag;
    }

    /**
     * Loads saved JSON. Minutes are turned back into milliseconds, or -1 when missing. Each time
     * string is parsed to epoch milliseconds, with 0 when blank or unparseable. updateAutomaticUI
     * then recomputes the duration whenever both times parsed.
     */
    public void setText(String text) {
        overTimeValue = GsonHelper.fromJson(text, ComponentOverTimeValue.class);

        String startTime = overTimeValue.getStartTime();
        String endTime = overTimeValue.getEndTime();
        Long overtimeHour = overTimeValue.getDurationInMinute();

        mOvertimeHour = overtimeHour == null ? -1 : overtimeHour * EditOvertimeApproval.ONE_MINUTE;
        if (Utils.isNullString(startTime)) {
            startTime = "";
            start = 0;
        } else {
            Date date = DateUtils.changeString2DateDetail(startTime);
            start = date == null ? 0 : date.getTime();
        }

        if (Utils.isNullString(endTime)) {
            endTime = "";
            end = 0;
        } else {
            Date date = DateUtils.changeString2DateDetail(endTime);
            end = date == null ? 0 : date.getTime();
        }


        mTvStartTimeContent.setText(startTime);
        mTvEndTimeContent.setText(endTime);

        updateAutomaticUI();

    }

    /**
     * 显示提示, 默认显示
     */
    public void setHintVisibility(boolean isShow) {
        this.isShow = isShow;
        if (null != mTvHint) {
            if (isShow) {
                mTvHint.setVisibility(View.VISIBLE);
            } else {
                mTvHint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getTitleSize() {
        int start = mTvStartTimeTitle.getText().toString().trim().length();
        int end = mTvEndTimeTitle.getText().toString().trim().length();
        int overtime = mTvIntervalTimeTitle.getText().toString().trim().length();
        int result = 0;
        if (start > result) {
            result = start;
        }
        if (end > result) {
            result = end;
        }
        if (overtime > result) {
            result = overtime;
        }
        return result;
    }

    @Override
    public void setTitleSize(int valueToSet) {
        mTvStartTimeTitle.setMaxEms(valueToSet);
        mTvStartTimeTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvEndTimeTitle.setMaxEms(valueToSet);
        mTvEndTimeTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvIntervalTimeTitle.setMaxEms(valueToSet);
        mTvIntervalTimeTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * False when the picker has never been opened.
     */
    public boolean isShow() {
        return null != askForOvertimePickerView ? askForOvertimePickerView.isShow() : false;
    }

    public void hide() {
        if (null != askForOvertimePickerView) {
            askForOvertimePickerView.hide();
        }
    }

    /**
     * Turns tapping of both rows on or off. Disabling also strips their compound drawables, and
     * enabling again does not put them back.
     */
    public void setEditable(boolean editable) {
        mLlStartTime.setClickable(editable);
        mLlEndTime.setClickable(editable);
        if (!editable) {
            mTvStartTimeContent.setCompoundDrawables(null, null, null, null);
            mTvStartTimeContent.setCompoundDrawablePadding(0);
            mTvEndTimeContent.setCompoundDrawables(null, null, null, null);
            mTvEndTimeContent.setCompoundDrawablePadding(0);
        }
    }

    /**
     * Opens the in-app browser route with the title, and does nothing for an empty URL.
     */
    private void openWebViewActivity(String url, String title) {
        if (!Utils.isNullString(url)) {
            Route route = new Route.Builder(activity).path("zl://browser/i")
                    .withParam("displayName", title).withParam("url", url)
                    .build();
            Router.open(route);
        }
    }

    /**
     * 加班时长格式化显示, 如 1小时34分钟
     */
    private String getmOvertimeHour(long mOvertimeHour) {
        String hous = "0分钟";
        if (mOvertimeHour <= 0) {
            return hous;
        }
        if (mOvertimeHour >= EditOvertimeApproval.ONE_HOUE) {
            hous = (mOvertimeHour / EditOvertimeApproval.ONE_HOUE) + "小时";
            if (mOvertimeHour % EditOvertimeApproval.ONE_HOUE > 0) {
                hous = hous
                        + (mOvertimeHour % EditOvertimeApproval.ONE_HOUE / EditOvertimeApproval.ONE_MINUTE)
                        + "分钟";
            }
            return hous;
        }
        hous = mOvertimeHour / EditOvertimeApproval.ONE_MINUTE + "分钟";
        return hous;
    }

}
