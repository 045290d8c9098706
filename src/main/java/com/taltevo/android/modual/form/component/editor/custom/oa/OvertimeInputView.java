/*
 * Renders an overtime form field with two tappable times that open a date-time picker, a duration
 * line filled by a server calculation, and a hint that links to the punch rule page. createView
 * inflates the layout, restores any saved JSON value, recalculates the duration when both saved
 * times are set, and fetches the rule URL. Picks store epoch milliseconds in start and end. Until
 * a calculation has started, a pick triggers one; after that, changes swap the duration line for a
 * recount button. While a calculation runs, a Timer animates dots in the duration hint every 500
 * ms. checkInput validates the field and getInput writes the state back as JSON.
 */
package com.taltevo.android.modual.form.component.editor.custom.oa;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.editor.rest.CalculateOverTimeDurationRequest;
import com.taltevo.android.editor.rest.GetUserPunchRuleInfoUrlRequest;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.oa.base.picker.AskForOvertimeDurationPickerView;
import com.taltevo.android.oa.base.picker.DateTimePickerView;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.oa.base.utils.WebViewUtils;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterpriseApproval.ComponentOverTimeValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.techpark.punch.CalculateOverTimeDurationCommand;
import com.taltevo.rest.techpark.punch.CalculateOverTimeDurationResponse;
import com.taltevo.rest.techpark.punch.GetUserPunchRuleInfoUrlCommand;
import com.taltevo.rest.techpark.punch.GetUserPunchRuleInfoUrlResponse;
import com.taltevo.rest.techpark.punch.PunchCalculateOverTimeDurationRestResponse;
import com.taltevo.rest.techpark.punch.PunchGetUserPunchRuleInfoUrlRestResponse;

import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Form component for entering an overtime start time, end time and the duration calculated by the server.
 */
public class OvertimeInputView extends BaseComponent {
    public View mRootView;

    public TextView mTvStartTime;
    public TextView mTvEndTime;
    public TextView mTvRecount;
    public TextView mTvAutomaticCount;
    public TextView mTvHint;
    public DateTimePickerView askForOvertimePickerView;
    public AskForOvertimeDurationPickerView durationPickerView;
    /**
     * Picked start time in epoch milliseconds; 0 means no start is set, and
     * toCalculateOverTimeDuration treats it that way.
     */
    public long start;
    public long end;

    /**
     * Minutes sent back by getInput. It is set by a server result, a duration pick or the saved
     * value, and reset to 0 by updateRecountUI so checkInput rejects the field until a new result
     * arrives.
     */
    public long mDurationInMinute;
    public String mDurationDisPlay;
    public ComponentOverTimeValue mOverTimeValue;

    /** 是否是第一次核算  */
    public boolean isFirstCount = true;

    /**
     * Set to 1 after a manual duration pick and to 0 after a server result; restored from the
     * saved value, or 0 if absent.
     */
    public byte mCustomEditFlag;

    /**
     * The Timer and its single repeating task drive the loading dots; stopTimer nulls both so the
     * next LOADING state builds fresh ones.
     */
    public Timer mTimer;
    public TimerTask mTimerTask;

    public static final int LOADING = 0;
    public static final int LOAD_SUCCESS = 1;
    /**
     * Holds LOADING or LOAD_SUCCESS; as an int field it starts at 0, which equals LOADING.
     */
    public int mState;

    /**
     * Sent as organization and owner id in both requests; stays null when the controller has no
     * config.
     */
    public Long mOrganizationId;

    public String mOverTimeRuleUrl;

    public int mBlueColor;
    public int mTransparentColor;
    /**
     * The Activity's content view; each picker view is added to it once and then reused.
     */
    public ViewGroup mWindowView;


    public OvertimeInputView(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        // Order matters: updateRuleUI needs the colors from parseArgument and the hint view from
        // initView, and initData needs the views bound.
        mRootView = mLayoutInflator.inflate(R.layout.form_component_input_overtime, null, false);
        parseArgument();
        initView();
        initListener();
        updateRuleUI();
        try {
            // If any step in this block throws, the exception is swallowed and the field shows
            // without restored data or rule URL.
            mWindowView = (ViewGroup) ((Activity)mContext).getWindow().getDecorView().findViewById(android.R.id.content);
            mOverTimeValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), ComponentOverTimeValue.class);
            initData();
            getUserPunchRuleInfoUrl();
        } catch (Exception e) {

        }
        return mRootView;
    }

    private void parseArgument() {

        mBlueColor = ContextCompat.getColor(mContext, R.color.sdk_color_099);
        mTransparentColor = ContextCompat.getColor(mContext, android.R.color.transparent);

        FormLayoutController.Config config = mFormLayoutController.getConfig();
        if (config != null) {
            mOrganizationId = config.orgId;
        }
    }


    private void initView() {
        mTvStartTime = (TextView) mRootView.findViewById(R.id.tv_start_time);
        mTvEndTime = (TextView) mRootView.findViewById(R.id.tv_end_time);
        mTvHint = (TextView) mRootView.findViewById(R.id.tv_hint);
        mTvAutomaticCount = (TextView) mRootView.findViewById(R.id.tv_automatic_count);
        mTvRecount = (TextView) mRootView.findViewById(R.id.tv_recount);
        // The hint stays visible and shows the rule message built by updateRuleUI.
        setHintVisibility(true);


    }

    private void initListener() {

        mTvStartTime.setOnClickListener(mildClickListener);
        mTvEndTime.setOnClickListener(mildClickListener);
        mTvRecount.setOnClickListener(mildClickListener);
        mTvAutomaticCount.setOnClickListener(mildClickListener);
        // Detaching stops the dot timer. Reattaching restarts the animation only if still LOADING,
        // no timer is running and the recount button is hidden.
        mRootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mTimer == null && mState == LOADING && mTvRecount.getVisibility() != View.VISIBLE) {
                    updateAutomaticUI(LOADING);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                stopTimer();
            }
        });
        mTvAutomaticCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, including the empty text set on each loading tick, posts a
                // FormInputUpdateEvent.
                EventBus.getDefault().post(new FormInputUpdateEvent());
            }
        });
    }



    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_start_time) {
                // Both time views move focus to the start view and hide the soft keyboard before
                // the picker opens.
                mTvStartTime.requestFocus();
                SoftInputUtils.hideSoftInputFromWindow(mTvStartTime);
                showDatePickerByHourUnit(true);
            } else if (v.getId() == R.id.tv_end_time) {
                mTvStartTime.requestFocus();
                SoftInputUtils.hideSoftInputFromWindow(mTvStartTime);
                showDatePickerByHourUnit(false);
            } else if (v.getId() == R.id.tv_recount) {
                // A recount tap calculates only when both times are set and end is not before
                // start.
                toCalculateOverTimeDuration(false);
            }
        }
    };

    /**
     * Cycles "", ".", "..", "..." on each tick and back to "", so one full cycle takes four 500 ms
     * ticks.
     */
    public String mPointStr = "";

    /**
     * Posted to the view's thread by the timer task so the hint is changed there rather than on
     * the Timer thread.
     */
    public Runnable mLocatingRunnable = () -> {
        int pointSize = mPointStr.length();
        if (pointSize == 0) {
            mPointStr = ".";
        } else if (pointSize == 1) {
            mPointStr = "..";
        } else if (pointSize == 2) {
            mPointStr = "...";
        } else {
            mPointStr = "";
        }
        updateLocationUI(mState);
    };

    /**
     * During initialization the range checks are skipped; initData calls this only when both
     * parsed times are positive. Any call clears isFirstCount, so later picks show the recount
     * button instead of calculating.
     */
    private void toCalculateOverTimeDuration(boolean isOnInitializing) {
        if (!isOnInitializing && start <= 0) return;
        if (!isOnInitializing &&  end <= 0) return;
        if (!isOnInitializing && end < start) return;
        isFirstCount = false;
        updateAutomaticUI(LOADING);
        calculateOverTimeDuration();
    }

    private void initData() {
        if (mOverTimeValue != null) {
            String start = mOverTimeValue.getStartTime();
            String end = mOverTimeValue.getEndTime();

            // A null duration or flag in the saved JSON falls back to 0.
            Long durationInMinute = mOverTimeValue.getDurationInMinute();
            mDurationDisPlay = mOverTimeValue.getDurationInMinuteDisplay();
            mDurationInMinute = durationInMinute == null ? 0 : durationInMinute;
            mCustomEditFlag = mOverTimeValue.getCustomEditFlag() == null ? (byte)0 : mOverTimeValue.getCustomEditFlag();

            if (Utils.isNullString(start)) {
                start = "";
                this.start = 0;
            } else {
                // If parsing fails, the field keeps 0 milliseconds while the raw string is still
                // shown in the text view.
                Date startDate = DateUtils.changeString2DateDetail2(start);
                this.start = startDate == null ? 0 : startDate.getTime();
            }

            if (Utils.isNullString(end)) {
                end = "";
                this.end = 0;
            } else {
                Date endDate = DateUtils.changeString2DateDetail2(end);
                this.end = endDate == null ? 0 : endDate.getTime();
            }
            mTvStartTime.setText(start);
            mTvEndTime.setText(end);
            // Shows the saved display text first; the recalculation below then replaces it and
            // resets the custom flag to 0 when the server answers.
            updateAutomaticUI(LOAD_SUCCESS);

            if (this.start > 0 && this.end > 0) {
                //传进来的时候自动计算一次
                toCalculateOverTimeDuration(true);
            }
        }
    }


    /**
     * 显示datePickerDialog
     * @param isStartTime true-选择开始时间,false-结束时间
     */
    private void showDatePickerByHourUnit(final boolean isStartTime) {
        String title;
        // The picker view is created and added to the window once, then reused for both start and
        // end.
        if (askForOvertimePickerView == null) {
            askForOvertimePickerView = new DateTimePickerView(mContext);
            mWindowView.addView(askForOvertimePickerView.getView());
        }

        title = isStartTime ? "开始时间" : "结束时间";
        askForOvertimePickerView.setTitle(title);
        // The listener is replaced on every show so the callback captures the current isStartTime.
        askForOvertimePickerView.setOnPositiveClickListener((dateMilli, hour, min) -> {
            String date = DateUtils.getYearMonthDay(dateMilli) + " " + FormatUtils.getFormatNum2(hour) + ":" + FormatUtils.getFormatNum2(min);
            // Adds the hour and minute offset to what getDayMinTimes returns for the picked date;
            // 18:30 adds 18 × 3,600,000 + 30 × 60,000 = 66,600,000 ms.
            long time = DateUtils.getDayMinTimes(dateMilli) + 3600000L * hour + 60000L * min;
            if (isStartTime) {
                mTvStartTime.setText(date);
                start = time;
                // A start later than the current end moves the end to the same time so the range
                // never runs backwards.
                if (end > 0 && end < start) {
                    mTvEndTime.setText(date);
                    end = start;
                }
            } else {
                mTvEndTime.setText(date);
                end = time;
                // An end picked with no start, or before the start, pulls the start to the same
                // time; both then show the end's text.
                if (start == 0 || start > end) {
                    mTvStartTime.setText(date);
                    start = end;
                }
            }

            if (isFirstCount) {
                toCalculateOverTimeDuration(false);
            } else {
                updateRecountUI();
            }
        });
        askForOvertimePickerView.show();
    }

    private void showDurationPicker() {
        if (durationPickerView == null) {
            durationPickerView = new AskForOvertimeDurationPickerView(mContext, (int) mDurationInMinute);
            mWindowView.addView(durationPickerView.getView());
        } else {
            durationPickerView.setMinutes((int) mDurationInMinute);
        }
        // A manual pick marks the duration as custom and formats it locally without calling the
        // server.
        durationPickerView.setOnPositiveClickListener((durationInMinute) -> {
            mDurationInMinute = durationInMinute;
            mCustomEditFlag = 1;

            //6小时1分钟 = 6* 60 + 1
            //整小时数: (x+60) / 60 - 1
            long durationHour = (mDurationInMinute + 60)/60 - 1;
            long durationMinute = mDurationInMinute % 60;

            String h = durationHour > 0
                    ? String.format("%1$d小时", durationHour)
                    : "";
            String m = durationMinute > 0
                    ? String.format("%1$d分钟", durationMinute)
                    : "";
            String durationDisplay = h + m;
            mDurationDisPlay = durationDisplay;
            updateAutomaticUI(LOAD_SUCCESS);
        });
        durationPickerView.show();


    }


    //=============================================server call===============================================
    public GsonRequest mGsonRequest;
    private void calculateOverTimeDuration() {
        // Cancels any request still in flight so an older response cannot overwrite the result for
        // newer times.
        if (mGsonRequest != null) {
            mGsonRequest.cancel();
        }

        CalculateOverTimeDurationCommand overTtimeDurationCommand = new CalculateOverTimeDurationCommand();
        overTtimeDurationCommand.setOrganizationId(this.mOrganizationId);
        overTtimeDurationCommand.setOverTimeBeginTime(this.start);
        overTtimeDurationCommand.setOverTimeEndTime(this.end);

        CalculateOverTimeDurationRequest request = new CalculateOverTimeDurationRequest(this.mContext, overTtimeDurationCommand);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                if(restResponseBase instanceof PunchCalculateOverTimeDurationRestResponse) {
                    CalculateOverTimeDurationResponse calculateOverTimeDurationResponse = ((PunchCalculateOverTimeDurationRestResponse) restResponseBase).getResponse();

                    mDurationDisPlay = calculateOverTimeDurationResponse.getDurationDisPlay();
                    // A null duration from the server becomes 0, which checkInput then rejects.
                    mDurationInMinute = calculateOverTimeDurationResponse.getDurationInMinute() == null ? 0 : calculateOverTimeDurationResponse.getDurationInMinute();
                    // A server result replaces any manual duration, so the custom flag goes back
                    // to 0.
                    mCustomEditFlag = 0;
                    updateAutomaticUI(LOAD_SUCCESS);
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                // On error the duration is zeroed and the recount button is shown so the user can
                // retry.
                updateRecountUI();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase base, RestRequestBase.RestState restState) {
                switch (restState) {
                    // When the request gives up, the user sees a retry toast and the recount
                    // button.
                    case QUIT:
                        ToastManager.show(mContext, R.string.net_error_wait_retry);
                        updateRecountUI();
                        break;
                    default:
                        break;
                }
            }
        });
        mGsonRequest = request.call();
        // Registered against this component as its tag.
        RestRequestManager.addRequest(mGsonRequest, this);
    }

    /**
     * 获取加班规则url-不一定能获取到
     */
    private void getUserPunchRuleInfoUrl() {
        GetUserPunchRuleInfoUrlCommand command = new GetUserPunchRuleInfoUrlCommand();
        // Asks for the rule that applies at the current moment in the device's default time zone.
        command.setOwnerId(mOrganizationId);
        command.setPunchDate(System.currentTimeMillis());
        command.setTimeZone(TimeZone.getDefault().getID());
        RestRequestBase request = new GetUserPunchRuleInfoUrlRequest(mContext, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                if(restResponseBase instanceof PunchGetUserPunchRuleInfoUrlRestResponse) {
                    GetUserPunchRuleInfoUrlResponse response = ((PunchGetUserPunchRuleInfoUrlRestResponse) restResponseBase).getResponse();
                    // A URL from the response switches the hint from the warning text to the
                    // "查看规则" link.
                    mOverTimeRuleUrl = response.getUrl();
                    updateRuleUI();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                // Errors leave mOverTimeRuleUrl unset, so the hint keeps the warning built by the
                // first updateRuleUI call.
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {}
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    private void updateRuleUI() {
        // Returns early when the hint view or context is not available yet.
        if (mTvHint == null || mContext == null) {
            return;
        }
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Reads mOverTimeRuleUrl when clicked, so it opens whatever URL is stored at that
                // moment.
                WebViewUtils.openWebViewActivity(mContext, mOverTimeRuleUrl, "考勤规则");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mBlueColor);
                ds.setUnderlineText(false);
            }
        };
        SpanUtils spanUtils = new SpanUtils();
        //显示查看规则链接
        if (!Utils.isNullString(mOverTimeRuleUrl)) {
            spanUtils.append("查看规则")
                    .setClickSpan(span);
        } else {
            spanUtils.append("管理员未设置你的考勤规则，申请无法生效。");
        }

        mTvHint.setClickable(true);
        // The movement method makes the span clickable; the transparent highlight color hides the
        // press highlight on the link.
        mTvHint.setMovementMethod(LinkMovementMethod.getInstance());
        mTvHint.setHighlightColor(mTransparentColor);
        mTvHint.setText(spanUtils.create());
    }



    //===============================UI======================================

    public void setHintVisibility(boolean visible) {
            if (mTvHint == null) return;

        if (visible) {
            mTvHint.setVisibility(View.VISIBLE);
        } else {
            mTvHint.setVisibility(View.GONE);
        }
    }

    private void updateAutomaticUI(int state) {
        mState = state;
        // Both states hide the recount button and show the duration line.
        if (mState == LOAD_SUCCESS) {
            stopTimer();
            mTvAutomaticCount.setText(TextUtils.isEmpty(mDurationDisPlay) ? "" : mDurationDisPlay);
        } else if (mState == LOADING) {
            // A Timer is created only when none exists, and stopTimer nulls it after cancel. A
            // cancelled Timer rejects new schedules, so it is never reused.
            if (mTimer == null) {
                mTimer = new Timer();
            }
            // Only one task is scheduled at a time. It is cancelled when loading ends or the view
            // is detached, and updateLocationUI ignores ticks unless the state is LOADING.
            if (mTimerTask == null) {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer thread; it only posts the runnable, which updates the
                        // view on that view's thread.
                        mTvAutomaticCount.post(mLocatingRunnable);

                    }
                };
                // Fires immediately and then every 500 ms until stopTimer cancels the Timer.
                mTimer.schedule(mTimerTask, 0, 500);
            }
            updateLocationUI(mState);
        }
        mTvRecount.setVisibility(View.GONE);
        mTvAutomaticCount.setVisibility(View.VISIBLE);
    }

    /**
     * Ticks change nothing unless the state is LOADING, so a tick that lands after a result is
     * ignored.
     */
    private void updateLocationUI(int state) {
        if (state == LOADING) {
            // The text is emptied so the hint with the animated dots shows in its place.
            mTvAutomaticCount.setText("");
            mTvAutomaticCount.setHint("核算中" + mPointStr);
        }
    }

    private void updateRecountUI() {
        stopTimer();
        // Zeroing the duration makes checkInput fail with "加班时长不能为0" until a recount succeeds.
        mDurationInMinute = 0;
        mTvRecount.setVisibility(View.VISIBLE);
        mTvAutomaticCount.setVisibility(View.GONE);
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // The task is dropped with its Timer so the next LOADING state schedules a fresh one.
        mTimerTask = null;
    }

    @Override
    public CheckResult checkInput(boolean showHint) {
        // Empty start or end times return a result with different flags from the zero-duration
        // case; only when all three pass does the base check run.
        String startTimeStr = mTvStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTimeStr)) {
            return new CheckResult(true, true, "开始时间必填");
        }

        String endTimeStr = mTvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTimeStr)) {
            return new CheckResult(true, true, "结束时间必填");
        }

        if (mDurationInMinute <= 0) {
            return new CheckResult(false, false, "加班时长不能为0");
        }

        return super.checkInput(showHint);
    }

    @Override
    public boolean isInputEmpty() {
        boolean emptyStart = TextUtils.isEmpty(mTvStartTime.getText().toString().trim());
        boolean emptyEnd = TextUtils.isEmpty(mTvEndTime.getText().toString().trim());
        // The field counts as empty only when both times are blank; a single time makes it
        // non-empty.
        return emptyStart && emptyEnd;
    }


    @Override
    public GeneralFormFieldDTO getInput() {
        // Reuses the object parsed from the saved value when there is one, so its other fields
        // carry over into the new JSON.
        if (mOverTimeValue == null) {
            mOverTimeValue = new ComponentOverTimeValue();
        }
        // The times are saved as the displayed strings, not the millisecond fields.
        String start = mTvStartTime.getText().toString().trim();
        String end = mTvEndTime.getText().toString().trim();
        mOverTimeValue.setStartTime(start);
        mOverTimeValue.setEndTime(end);

        mOverTimeValue.setDurationInMinute(mDurationInMinute);
        mOverTimeValue.setDurationDisPlay(mDurationDisPlay);
        mOverTimeValue.setCustomEditFlag(mCustomEditFlag);

        // The JSON replaces the field value on the shared form field object, which is returned.
        String fieldValue = GsonHelper.toJson(mOverTimeValue);
        mFormFieldDTO.setFieldValue(fieldValue);
        return mFormFieldDTO;
    }


    @Override
    public int getTitleViewWidth() {
        return super.getTitleViewWidth();
    }


}
