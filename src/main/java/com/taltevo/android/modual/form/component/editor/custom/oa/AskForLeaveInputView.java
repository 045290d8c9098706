/*
 * Provides a form field for a leave request. The user picks a leave category from a
 * server-supplied list, then a start and an end time; the picker works in half days or in half
 * hours depending on the category's time unit, and the server computes the duration. createView
 * inflates the layout, restores a previously saved JSON value into the texts and the pickers'
 * millis, and starts two requests: one for the category list with balance labels, one for a
 * rule-detail link. Only the first complete range is calculated automatically; later edits zero
 * the duration and show a recount control, while a 500 ms timer animates a loading hint during
 * each calculation. getInput serializes the current texts and duration back into the field, and
 * checkInput blocks submission on missing values, a zero duration or a duration above the
 * category's remaining balance.
 */
package com.taltevo.android.modual.form.component.editor.custom.oa;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.editor.rest.CalculateAskForLeaveDurationRequest;
import com.taltevo.android.editor.rest.GetAdjustRuleUrlRequest;
import com.taltevo.android.editor.rest.ListApprovalCategoriesRequest;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.oa.base.picker.AskForLeaveDayPickerView;
import com.taltevo.android.oa.base.picker.AskForLeaveHourPickerView;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.oa.base.utils.WebViewUtils;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.PickerView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalCategoryDTO;
import com.taltevo.rest.approval.ApprovalCategoryReminderFlag;
import com.taltevo.rest.approval.ApprovalCategoryTimeUnit;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.enterpriseApproval.ComponentAskForLeaveValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.techpark.punch.CalculateAskForLeaveDurationCommand;
import com.taltevo.rest.techpark.punch.CalculateAskForLeaveDurationResponse;
import com.taltevo.rest.techpark.punch.GetAdjustRuleUrlResponse;
import com.taltevo.rest.techpark.punch.ListApprovalCategoriesCommand;
import com.taltevo.rest.techpark.punch.PunchCalculateAskForLeaveDurationRestResponse;
import com.taltevo.rest.techpark.punch.PunchGetAdjustRuleUrlRestResponse;
import com.taltevo.rest.techpark.punch.PunchListApprovalCategoriesRestResponse;
import com.taltevo.rest.techpark.punch.admin.ListApprovalCategoriesResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class AskForLeaveInputView extends BaseComponent {

    /**
     * Values of mState: LOADING while a duration request runs and the hint is animated,
     * LOAD_SUCCESS once a server or restored duration is shown.
     */
    public static final int LOADING = 0;
    public static final int LOAD_SUCCESS = 1;

    public PickerView mPickerView;

    public LinearLayout mllPicker;
    public TextView mTvContent;
    public LinearLayout mllSelectDate;
    public TextView mTvStartTime;
    public TextView mTvEndTime;

    public TextView mTvAutomaticCount;
    public TextView mTvRecount;
    public TextView mTvRuleDetail;

    // 请假余额
    public TextView mTvLeaveBalanceDes;
    public LinearLayout mllLeaveBalanceDes;

    /**
     * Parsed from the field's saved JSON in createView; getInput creates one when none was parsed
     * and writes all current values back into it.
     */
    public ComponentAskForLeaveValue mAskForLeaveValue;

    /**
     * Maps category name to category id, because the selection is held only as the displayed name;
     * getInput looks the id up by that name. Filled from the saved value and then from every
     * category in the list response.
     */
    public HashMap<String, Long> mRestMap = new HashMap<>();

    /**
     * Chosen range in epoch millis, where 0 means that end is not set. The pickers and the range
     * check in toCalculateOverTimeDuration compare these, not the texts.
     */
    public long start, end;
    /**
     * Duration as returned by the duration request. A restored hour-unit value is multiplied by 8
     * here and divided by 8 in getInput and checkInput, e.g. saved 1.5 becomes 12 and back. It is
     * zeroed whenever the range changes without a new calculation, which makes checkInput fail.
     */
    public double mDuration;
    public String mDurationDisplay;

    public AskForLeaveDayPickerView askForLeaveDayPickerView;
    public AskForLeaveHourPickerView askForLeaveHourPickerView;
    /**
     * The activity's content view; the category picker and the lazily created date pickers are
     * attached to it so they overlay the form.
     */
    public ViewGroup mWindowView;
    /**
     * Server category list; its order matches mAskForLeaveTypeList because both are built in one
     * loop, so a picker position indexes both.
     */
    public List<ApprovalCategoryDTO> categoryList;
    public List<String> mAskForLeaveTypeList;   //展示的假期
    public View mRootView;

    /**
     * Read by mLocatingRunnable on each tick, so a tick arriving after success leaves the text
     * alone.
     */
    public int mState;

    /**
     * True until the first duration request starts. While true, a completed pick starts a request;
     * afterwards picks switch to the recount state instead.
     */
    public boolean isFirstCount = true;
    /**
     * Set from the category's time unit; selects the hour or day picker, the text format parsed on
     * restore, the suffix shown and the by-8 conversion.
     */
    public boolean isHourUnit;
    /**
     * Last category applied by updateUI; checkInput reads its reminder flag and remaining count.
     */
    public ApprovalCategoryDTO approvalCategoryDTO;

    /**
     * Latest duration request, kept so the next calculation can cancel it.
     */
    public GsonRequest mGsonRequest;

    public String mOwnerType = EntityType.ORGANIZATIONS.getCode();
    public Long mOrganizationId;

    //休假详情地址
    public String mLeaveRuleDetailUrl;
    //休假余额地址
    public String mLeavelBalanceUrl;

    public int mPaddingSmall;
    public int mColorBlue;
    public int mColorTransparent;

    public AskForLeaveInputView(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO template) {
        super(context, formLayoutController, template);
    }

    /**
     * Each picker click first focuses its field and hides the soft keyboard so the overlay is not
     * covered. Time fields open the hour or day picker per isHourUnit; recount passes false, so it
     * sends a request only when both ends are set and in order.
     */
    public MildClickListener mildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.ll_topic_editer_picker_input) {
                mTvContent.requestFocus();
                SoftInputUtils.hideSoftInputFromWindow(mllPicker);
                mPickerView.show();
            } else if (v.getId() == R.id.tv_start_time) {
                mTvStartTime.requestFocus();
                SoftInputUtils.hideSoftInputFromWindow(mTvStartTime);
                if (isHourUnit) {
                    showDatePickerByHourUnit(true);
                } else {
                    showDatePickerByDayUnit(true);
                }
            } else if (v.getId() == R.id.tv_end_time) {
                mTvEndTime.requestFocus();
                SoftInputUtils.hideSoftInputFromWindow(mTvEndTime);
                if (isHourUnit) {
                    showDatePickerByHourUnit(false);
                } else {
                    showDatePickerByDayUnit(false);
                }
            } else if (v.getId() == R.id.tv_leave_rule_detail) {
                WebViewUtils.openWebViewActivity(mContext, mLeaveRuleDetailUrl, "自动校准规则");
            } else if (v.getId() == R.id.tv_recount) {
                toCalculateOverTimeDuration(false);
            }
        }
    };

    @Override
    public View createView() {
        mRootView = mLayoutInflator.inflate(R.layout.form_component_input_ask_for_leave, null, false);
        // Arguments first so mOrganizationId and the colours exist, then the views must be found
        // before listeners are attached and before initData writes into them.
        parseArgument();
        initView();
        initListener();

        try {
            // Everything from here is inside the try, so a context that is not an Activity, or a
            // failure while restoring, skips data loading and both requests while the inflated
            // view is still returned.
            mWindowView = (ViewGroup) (((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content));
            mWindowView.addView(mPickerView.getView());

            mAskForLeaveValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), ComponentAskForLeaveValue.class);
            initData();

            // Both requests start after initData, so on first creation categoryList is still null
            // there and the saved category's unit and tip are applied when the list arrives.
            listApprovalCategories();
            getAdjustRuleUrlRequest();
        } catch (Exception e) {
        }
        return mRootView;
    }

    private void parseArgument() {
        FormLayoutController.Config config = mFormLayoutController.getConfig();
        if (config != null) {
            // Stays null without a config; it is sent as the organization id of the duration
            // request and the owner id of the category request.
            mOrganizationId = config.orgId;
        }

        // Resolved once here and reused by updateLeaveBalanceUI for padding and link highlight.
        mPaddingSmall = (int) mContext.getResources().getDimension(R.dimen.padding_small);
        mColorBlue = ContextCompat.getColor(mContext, R.color.sdk_color_099);
        mColorTransparent = ContextCompat.getColor(mContext, android.R.color.transparent);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Nothing saved: the view stays empty until the user picks.
        if (mAskForLeaveValue == null) {
            return;
        }

        String startTime = mAskForLeaveValue.getStartTime();
        String endTime = mAskForLeaveValue.getEndTime();
        Double duration = mAskForLeaveValue.getDuration();
        String restName = mAskForLeaveValue.getRestName();
        String timeUnit = mAskForLeaveValue.getTimeUnit();
        Long restId = mAskForLeaveValue.getRestId();
        String durationDisplay = mAskForLeaveValue.getDurationDisplay();

        // The unit comes from the saved value so restored times are parsed in the right format
        // before the category list is known.
        isHourUnit = !Utils.isNullString(timeUnit) && timeUnit.equals(ApprovalCategoryTimeUnit.HOUR.getCode());
        if (Utils.isNullString(startTime)) {
            startTime = "";
        }
        if (Utils.isNullString(endTime)) {
            endTime = "";
        }
        if (Utils.isNullString(restName)) {
            restName = "";
        }
        if (restId == null) {
            restId = 0L;
        }

        // Seeds the name-to-id map with the saved id so getInput can return it before the list
        // arrives; an existing entry is not overwritten.
        if (restId > 0 && !Utils.isNullString(restName) && mRestMap.get(restName) == null) {
            mRestMap.put(restName, restId);
        }

        mTvStartTime.setText(startTime);
        mTvEndTime.setText(endTime);
        // The restored times are read back into the millis that the pickers keep (an afternoon 12
        // hours after its day's start), so picking one end later is checked against the other.
        Date startDate = isHourUnit ? DateUtils.changeString2DateDetail2(startTime) : DateUtils.changeStringToDate(startTime);
        Date endDate = isHourUnit ? DateUtils.changeString2DateDetail2(endTime) : DateUtils.changeStringToDate(endTime);
        start = startDate == null ? 0 : startDate.getTime() + (startTime.endsWith(DateUtils.getHalfDay(1)) ? 12 * 60 * 60 * 1000L : 0);
        end = endDate == null ? 0 : endDate.getTime() + (endTime.endsWith(DateUtils.getHalfDay(1)) ? 12 * 60 * 60 * 1000L : 0);
        // A saved duration is shown at once with its saved display text; the request sent below
        // may replace it.
        if (duration != null && duration >= 0) {
            mDuration = isHourUnit ? duration * 8 : duration;
            mDurationDisplay = durationDisplay;
            updateAutomaticUI(LOAD_SUCCESS);
        }
        mTvContent.setText(restName);

        // Only matches when the category list is already loaded; otherwise the list callback
        // applies the same name match.
        if (categoryList != null && !categoryList.isEmpty()) {
            for (ApprovalCategoryDTO categoryDTO : categoryList) {
                if (categoryDTO.getCategoryName().equals(restName)) {
                    updateUI(categoryDTO);
                }
            }
        }

        // A request is sent whenever both saved texts are non-empty, and it clears isFirstCount,
        // so later edits go to the recount state.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            //不需要计算天数
        } else {
            toCalculateOverTimeDuration(true);
        }
    }

    private void initListener() {
        mllPicker.setOnClickListener(mildClickListener);
        mTvStartTime.setOnClickListener(mildClickListener);
        mTvEndTime.setOnClickListener(mildClickListener);
        mTvRuleDetail.setOnClickListener(mildClickListener);
        mTvRecount.setOnClickListener(mildClickListener);

        //完成按钮
        mPickerView.setOnPositiveClickListener(position -> {
            // position indexes categoryList because the picker's labels were built from it in the
            // same order; the bounds check ignores a confirm before the list has loaded. A changed
            // or empty name clears the range and duration, since they were chosen under the old
            // category's unit.
            if (categoryList != null && categoryList.size() > position) {
                ApprovalCategoryDTO categoryDTO = categoryList.get(position);
                String newRestName = categoryDTO.getCategoryName();
                String oldRestName = mTvContent.getText().toString().trim();
                if (Utils.isNullString(newRestName) || Utils.isNullString(oldRestName) || !oldRestName.equals(newRestName)) {
                    //如果假期类型变化，清除其下数据
                    clearSelectedData();
                }

                mTvContent.setText(newRestName == null ? "" : newRestName);
                updateUI(categoryDTO);
                // Tells the form that this field's value changed.
                EventBus.getDefault().post(new FormInputUpdateEvent());
            }
        });

        // Any change of the duration text, whether a loading hint, a result or the reset to 0,
        // notifies the form.
        mTvAutomaticCount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                EventBus.getDefault().post(new FormInputUpdateEvent());
            }
        });

    }

    private void clearSelectedData() {
        // Resets range and duration to unset and shows 0. isFirstCount is left as is, so if a
        // calculation already ran, the next pick goes to the recount state.
        start = 0;
        end = 0;
        mDuration = 0;
        mTvStartTime.setText("");
        mTvEndTime.setText("");
        mTvAutomaticCount.setText("0");
        mTvRecount.setVisibility(View.GONE);
        mTvAutomaticCount.setVisibility(View.VISIBLE);
    }

    private void initView() {
        mllPicker = (LinearLayout) mRootView.findViewById(R.id.ll_topic_editer_picker_input);
        mTvContent = (TextView) mRootView.findViewById(R.id.tv_edit_text_content);

        mllSelectDate = (LinearLayout) mRootView.findViewById(R.id.ll_select_date);
        mTvStartTime = (TextView) mRootView.findViewById(R.id.tv_start_time);
        mTvEndTime = (TextView) mRootView.findViewById(R.id.tv_end_time);

        mTvAutomaticCount = (TextView) mRootView.findViewById(R.id.tv_automatic_count);
        mTvRecount = (TextView) mRootView.findViewById(R.id.tv_recount);
        mTvRuleDetail = (TextView) mRootView.findViewById(R.id.tv_leave_rule_detail);

        mllLeaveBalanceDes = mRootView.findViewById(R.id.ll_leave_balance_des);
        mTvLeaveBalanceDes = mRootView.findViewById(R.id.tv_leave_balance_des);

        // Created here but attached to the window view in createView.
        mPickerView = new PickerView(mContext);
    }

    /**
     * 展示天日期选择框
     */
    private void showDatePickerByDayUnit(boolean isStartTime) {
        // Created once and attached to the window view; later calls reuse it and only replace the
        // title and listener.
        if (askForLeaveDayPickerView == null) {
            askForLeaveDayPickerView = new AskForLeaveDayPickerView(mContext);
            mWindowView.addView(askForLeaveDayPickerView.getView());
        }
        String title = isStartTime ? "开始时间" : "结束时间";
        askForLeaveDayPickerView.setTitle(title);
        askForLeaveDayPickerView.setOnPositiveClickListener(new AskForLeaveDayPickerView.OnPositiveClickListener() {
            @Override
            public void onClick(long timestamp, int partOfDay) {
                // partOfDay picks the half: 0 keeps the day's start, 1 adds 12 hours, e.g. day
                // start T with the afternoon gives T + 43,200,000 ms, matching how initData
                // restores a text ending in the afternoon suffix.
                String suffix = DateUtils.getHalfDay(partOfDay);
                String yearMonthDay = DateUtils.getYearMonthDay(timestamp);
                yearMonthDay = yearMonthDay + " " + suffix;
                long dayMinTimes = DateUtils.getDayMinTimes(timestamp);
                dayMinTimes = dayMinTimes + partOfDay * 12 * 60 * 60 * 1000L;
                if (isStartTime) {
                    mTvStartTime.setText(yearMonthDay);
                    start = dayMinTimes;
                    // Keeps end at or after start. A start later than an existing end drags end to
                    // it; an end with no start, or before start, drags start to it, in both text
                    // and millis.
                    if (end > 0 && end < start) {
                        mTvEndTime.setText(yearMonthDay);
                        end = start;
                    }
                } else {
                    mTvEndTime.setText(yearMonthDay);
                    end = dayMinTimes;
                    if (start == 0 || start > end) {
                        mTvStartTime.setText(yearMonthDay);
                        start = end;
                    }
                }
                // The first complete pick calculates automatically; later picks zero the duration
                // and ask for a recount instead.
                if (isFirstCount) {
                    toCalculateOverTimeDuration(false);
                } else {
                    updateRecountUI();
                }
            }
        });
        askForLeaveDayPickerView.show();
    }


    /**
     * 展示小时日期选择框
     */
    private void showDatePickerByHourUnit(boolean isStartTime) {
        if (askForLeaveHourPickerView == null) {
            askForLeaveHourPickerView = new AskForLeaveHourPickerView(mContext);
            mWindowView.addView(askForLeaveHourPickerView.getView());
        }

        String title = isStartTime ? "开始时间" : "结束时间";
        askForLeaveHourPickerView.setTitle(title);
        askForLeaveHourPickerView.setOnPositiveClickListener((timestamp, hour, minute) -> {
            // Hours under 10 are zero-padded, so 9 shows as 09.
            String hourStr = hour < 10 ? "0" + hour : String.valueOf(hour);
            String yearMonthDay = DateUtils.getYearMonthDay(timestamp);
            String yearMonthDayHourMinute = yearMonthDay + " " + hourStr + ":" + DateUtils.getHalfHour(minute);
            long dayMinTimes = DateUtils.getDayMinTimes(timestamp);
            // minute counts half hours, e.g. hour 9 and minute 1 gives day start + 9 h + 30 min =
            // day start + 34,200,000 ms.
            long confirmTime = dayMinTimes + hour * 60 * 60 * 1000L + minute * 30 * 60 * 1000L;

            if (isStartTime) {
                mTvStartTime.setText(yearMonthDayHourMinute);
                start = confirmTime;
                if (end > 0 && end < start) {
                    mTvEndTime.setText(yearMonthDayHourMinute);
                    end = start;
                }
            } else {
                mTvEndTime.setText(yearMonthDayHourMinute);
                end = confirmTime;
                if (start == 0 || start > end) {
                    mTvStartTime.setText(yearMonthDayHourMinute);
                    start = end;
                }
            }
            if (isFirstCount) {
                toCalculateOverTimeDuration(false);
            } else {
                updateRecountUI();
            }
        });
        askForLeaveHourPickerView.show();
    }


    /**
     * 展示假期余额
     */
    private void updateLeaveBalanceUI(@NonNull String des) {
        // Bottom padding only when there is a description, so an empty one leaves no gap.
        if(TextUtils.isEmpty(des)){
            mTvLeaveBalanceDes.setPadding(0, 0, 0, 0);
        }else {
            mTvLeaveBalanceDes.setPadding(0, 0, 0, mPaddingSmall);
        }

        // Without a balance link the plain description is shown and hidden when empty; with a link
        // the view is always shown so the link stays reachable.
        if (Utils.isNullString(mLeavelBalanceUrl)) {
            mTvLeaveBalanceDes.setText(des);
            mTvLeaveBalanceDes.setVisibility(Utils.isNullString(des) ? View.GONE : View.VISIBLE);
        } else {
            mTvLeaveBalanceDes.setVisibility(View.VISIBLE);
            // Posted so the width is read after layout.
            mTvLeaveBalanceDes.post(() -> {
                TextPaint p = mTvLeaveBalanceDes.getPaint();
                p.setTextSize(mTvLeaveBalanceDes.getTextSize());
                int flWidth = mTvLeaveBalanceDes.getWidth();
                String viewStr = "查看假期余额";
                // Estimates where the link would end: the description's width modulo the view
                // width approximates its last line, plus the link's width. E.g. width 600,
                // description 1400 and link 300 give 200 + 300 = 500, which fits, so no line break
                // is inserted.
                float len1 = p.measureText(viewStr) + p.measureText(des) % flWidth;
                boolean isLineFeed = len1 > flWidth;
                AskForLeaveInputViewLeaveBalanceLinkClosure clickableSpan = new AskForLeaveInputViewLeaveBalanceLinkClosure(this);
                mTvLeaveBalanceDes.setClickable(true);
                // LinkMovementMethod makes the click span respond; the transparent highlight hides
                // the pressed-link background.
                mTvLeaveBalanceDes.setMovementMethod(LinkMovementMethod.getInstance());
                mTvLeaveBalanceDes.setHighlightColor(mColorTransparent);

                SpanUtils spanUtils = new SpanUtils().append(des);
                if (isLineFeed) {
                    spanUtils.appendLine();
                }
                spanUtils.append(viewStr).setClickSpan(clickableSpan);
                mTvLeaveBalanceDes.setText(spanUtils.create());
            });
        }
    }

    /**
     * 显示规则层
     */
    private void updateRuleDetailUI() {
        // The link is shown only when the rule URL is non-empty.
        if (mContext != null && mTvRuleDetail != null) {
            mTvRuleDetail.setVisibility(Utils.isNullString(mLeaveRuleDetailUrl) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 更新时长
     */
    private void updateAutomaticUI(int state) {
        // Success stops the ticker and shows the display text with a day or hour suffix. Both
        // states hide the recount control and show the duration.
        mState = state;
        if (state == LOAD_SUCCESS) {
            cancelTimer();
            String countStr = mDurationDisplay + (isHourUnit ? "小时" : "天");
            mTvAutomaticCount.setText(countStr);
        } else if (state == LOADING) {
            // The timer and its task are created once per loading run. A repeated LOADING state
            // does not schedule a second ticker. The timer is cancelled once loading ends, and the
            // runnable only changes the text while mState is LOADING.
            if (mTimer == null) {
                mTimer = new Timer();
            }
            if (mTimerTask == null) {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        mTvAutomaticCount.post(mLocatingRunnable);
                    }
                };
                mTimer.schedule(mTimerTask, 0, 500);
            }

            updateLocationUI(mState);
        }

        mTvRecount.setVisibility(View.GONE);
        mTvAutomaticCount.setVisibility(View.VISIBLE);
    }

    /**
     * 更新重新计算布局
     */
    private void updateRecountUI() {
        // Zeroing the duration makes checkInput reject the form until a recount succeeds; the
        // ticker is stopped so the hint stops changing.
        mDuration = 0;
        cancelTimer();
        mTvRecount.setVisibility(View.VISIBLE);
        mTvAutomaticCount.setVisibility(View.GONE);
        EventBus.getDefault().post(new FormInputUpdateEvent());
    }

    /**
     * Clearing both references lets the next LOADING state create a fresh timer and task, since a
     * cancelled Timer cannot schedule again.
     */
    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimerTask = null;
    }


    public Timer mTimer;
    public TimerTask mTimerTask;
    public String mPointStr = "";
    /**
     * Runs on the UI thread via post from the timer task. It cycles the suffix through none, one,
     * two and three dots, one step per 500 ms tick, so a full cycle takes 2 seconds.
     */
    public Runnable mLocatingRunnable = () -> {
        int len = mPointStr.length();
        if (len == 0) {
            mPointStr = ".";
        } else if (len == 1) {
            mPointStr = "..";
        } else if (len == 2) {
            mPointStr = "...";
        } else {
            mPointStr = "";
        }
        updateLocationUI(mState);
    };

    private void updateLocationUI(int state) {
        // Clears the text so the hint shows; the hint carries the animated dots.
        if (state == LOADING) {
            mTvAutomaticCount.setText("");
            mTvAutomaticCount.setHint("核算中" + mPointStr);
        }
    }

    /**
     * 请求服务端计算时长
     */
    private void calculateOverTimeDuration() {
        // A request still in flight is cancelled, so a response for an earlier range cannot
        // overwrite the result of this one.
        if (mGsonRequest != null) {
            mGsonRequest.cancel();
        }

        // The shown texts, not the millis, are sent, so restored values go out exactly as saved.
        String startTime = mTvStartTime.getText().toString().trim();
        String endTime = mTvEndTime.getText().toString().trim();
        String unit = isHourUnit ? ApprovalCategoryTimeUnit.HOUR.getCode() : ApprovalCategoryTimeUnit.DAY.getCode();

        CalculateAskForLeaveDurationCommand cmd = new CalculateAskForLeaveDurationCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setStartTime(startTime);
        cmd.setEndTime(endTime);
        cmd.setTimeUnit(unit);

        CalculateAskForLeaveDurationRequest request = new CalculateAskForLeaveDurationRequest(mContext, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                if (restResponseBase instanceof PunchCalculateAskForLeaveDurationRestResponse) {

                    CalculateAskForLeaveDurationResponse response = ((PunchCalculateAskForLeaveDurationRestResponse) restResponseBase).getResponse();
                    // A missing duration becomes 0 and an empty display text becomes "0", so
                    // checkInput then rejects the form.
                    mDuration = response.getDuration() == null ? 0 : response.getDuration();
                    String durationDisplay = response.getDurationDisplay();
                    mDurationDisplay = TextUtils.isEmpty(durationDisplay) ? "0" : durationDisplay;
                    updateAutomaticUI(LOAD_SUCCESS);

                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                // Failure zeroes the duration and offers a recount.
                updateRecountUI();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        // QUIT also shows a network error toast before switching to recount.
                        ToastManager.show(mContext, R.string.net_error_wait_retry);
                        updateRecountUI();
                        break;
                    default:
                        break;
                }
            }
        });
        mGsonRequest = request.call();
        RestRequestManager.addRequest(mGsonRequest, this);
    }

    @Override
    public boolean isInputEmpty() {
        // Empty only when category, start and end are all blank; a category alone counts as input.
        boolean isContentEmpty = TextUtils.isEmpty(mTvContent.getText().toString());
        boolean isTimeNull = TextUtils.isEmpty(mTvStartTime.getText().toString().trim());
        boolean isEndTimeNull = TextUtils.isEmpty(mTvEndTime.getText().toString().trim());
        if (isContentEmpty && isTimeNull && isEndTimeNull) {
            return true;
        }
        return false;
    }

    /**
     * 如果开始时间和结束时间返回变化，重新计算时长
     */
    private void toCalculateOverTimeDuration(boolean isStartUI) {
        // isStartUI forces a request when restoring saved times, even where their text could not
        // be read back into millis. Otherwise a request is sent only once both ends are set and end
        // is not before start.
        if (isStartUI || start > 0 && end > 0 && end >= start) {
            isFirstCount = false;
            updateAutomaticUI(LOADING);
            calculateOverTimeDuration();
        }
    }

    /**
     * 请假类型列表
     */
    private void listApprovalCategories() {
        // Requests the categories owned by mOrganizationId as an organization.
        ListApprovalCategoriesCommand cmd = new ListApprovalCategoriesCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setOwnerId(mOrganizationId);
        cmd.setOwnerType(mOwnerType);

        ListApprovalCategoriesRequest request = new ListApprovalCategoriesRequest(mContext, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                PunchListApprovalCategoriesRestResponse punchListApprovalCategoriesRestResponse = (PunchListApprovalCategoriesRestResponse) restResponseBase;
                ListApprovalCategoriesResponse response = punchListApprovalCategoriesRestResponse.getResponse();
                if (response != null && response.getCategoryList() != null) {
                    categoryList = response.getCategoryList();
                    mAskForLeaveTypeList = new ArrayList<>();
                    for (ApprovalCategoryDTO categoryDTO : categoryList) {
                        mRestMap.put(categoryDTO.getCategoryName(), categoryDTO.getId());

                        // When the category's reminder flag is active, its remaining count is
                        // appended in parentheses to the picker label; the map, the name matches
                        // and the checks still use the bare name.
                        Byte remainderFlag = categoryDTO.getRemainderFlag();
                        String remainCountDisplay = categoryDTO.getRemainCountDisplay();
                        boolean showRemain = remainderFlag != null && remainderFlag.byteValue() == ApprovalCategoryReminderFlag.ACTIVE.getCode();
                        String show = showRemain ? "（剩余 " + remainCountDisplay + "）" : "";
                        String category = categoryDTO.getCategoryName() + show;
                        mAskForLeaveTypeList.add(category);
                    }

                    //请假余额地址
                    mLeavelBalanceUrl = response.getUrl();

                    // Once the list arrives, a category already shown by name, such as one
                    // restored by initData, is matched again so its unit and tip text are applied;
                    // with no category chosen the balance line is reset to empty.
                    if (mPickerView!=null) {
                        mPickerView.setDataList(mAskForLeaveTypeList);
                        String oldRestName = mTvContent.getText().toString().trim();
                        if (!Utils.isNullString(oldRestName)) {
                            if ( categoryList != null && !categoryList.isEmpty()) {
                                for (ApprovalCategoryDTO categoryDTO : categoryList) {
                                    if (categoryDTO.getCategoryName().equals(oldRestName)) {
                                        updateUI(categoryDTO);
                                        break;
                                    }
                                }
                            }
                        }else {
                            updateLeaveBalanceUI("");
                        }
                    }else {
                        updateLeaveBalanceUI("");
                    }


                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 更新开始时间结束时间布局
     *
     * @param categoryDTO
     */
    private void updateUI(ApprovalCategoryDTO categoryDTO) {
        // Applied on restore, on list arrival and on picker confirm. The category is kept for
        // checkInput, and its unit switches between the hour and day pickers.
        if (categoryDTO == null || mContext == null) {
            return;
        }
        approvalCategoryDTO = categoryDTO;
        String timeUnit = categoryDTO.getTimeUnit();
        String timeUnitTipInfo = categoryDTO.getTimeUnitTipInfo();
        timeUnitTipInfo = Utils.isNullString(timeUnitTipInfo) ? "" : timeUnitTipInfo;
        timeUnit = Utils.isNullString(timeUnit) ? "" : timeUnit;
        isHourUnit = timeUnit.equals(ApprovalCategoryTimeUnit.HOUR.getCode());
        mllSelectDate.setVisibility(View.VISIBLE);
        // The date row and balance line become visible only once a category is applied.
        mllLeaveBalanceDes.setVisibility(View.VISIBLE);
        updateLeaveBalanceUI(timeUnitTipInfo);
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        // A field with no saved value gets a new value object on first read.
        if (mAskForLeaveValue == null) {
            mAskForLeaveValue = new ComponentAskForLeaveValue();
        }
        String startTime = mTvStartTime.getText().toString().trim();
        String endTime = mTvEndTime.getText().toString().trim();
        String unit = isHourUnit ? ApprovalCategoryTimeUnit.HOUR.getCode() : ApprovalCategoryTimeUnit.DAY.getCode();
        // Hour-unit durations are stored divided by 8: (mDuration + 8) / 8 - 1 equals mDuration /
        // 8, e.g. 12 gives 20 / 8 - 1 = 1.5. Day durations go out unchanged.
        double duration = isHourUnit ? (mDuration + 8) / 8 - 1 : mDuration;
        String restName = mTvContent.getText().toString();
        // Null when the shown name is not in the map, e.g. when no category is chosen.
        Long restId = mRestMap.get(restName);

        mAskForLeaveValue.setStartTime(startTime);
        mAskForLeaveValue.setEndTime(endTime);
        mAskForLeaveValue.setDuration(duration);
        mAskForLeaveValue.setTimeUnit(unit);
        mAskForLeaveValue.setRestId(restId);
        mAskForLeaveValue.setRestName(restName);
        mAskForLeaveValue.setDurationDisplay(mDurationDisplay);

        // The field value is replaced with the serialized object on each call, so the returned
        // field reflects the current view.
        mFormFieldDTO.setFieldValue(GsonHelper.toJson(mAskForLeaveValue));
        return mFormFieldDTO;
    }

    @Override
    public int getTitleViewWidth() {
        return super.getTitleViewWidth();
    }

    @Override
    public CheckResult checkInput(boolean showErrorHint) {
        double computedLimit = 0.0, computedAmount = 0.0;

        // Checks run in order and stop at the first failure: category, start, end, a positive
        // duration, then the balance.
        if (TextUtils.isEmpty(mTvContent.getText().toString().trim())) {
            CheckResult checkResult = new CheckResult(true, true, "请假类型必填");
            return checkResult;
        }

        if (TextUtils.isEmpty(mTvStartTime.getText().toString().trim())) {
            return new CheckResult(true, true, mTvStartTime.getText() + "必填");
        }

        if (TextUtils.isEmpty(mTvEndTime.getText().toString().trim())) {
            return new CheckResult(true, true, mTvEndTime.getText() + "必填");
        }


        // Zero after any range change without a recount, or after a failed or empty calculation.
        if (mDuration <= 0) {
            return new CheckResult(false, false, "加班时长不能为0");
        }

        if (approvalCategoryDTO != null) {
            Byte remainderFlag = approvalCategoryDTO.getRemainderFlag();
            Double remainCount = approvalCategoryDTO.getRemainCount();
            boolean showRemain = (remainderFlag != null && remainderFlag.byteValue() == ApprovalCategoryReminderFlag.ACTIVE.getCode());
            double computedDuration = mDuration;

            // The balance is checked only when the category's reminder flag is active; a missing
            // remaining count counts as 0, so any positive amount fails. Hours are compared in
            // days: 20 hours gives 28 / 8 - 1 = 2.5, which exceeds a balance of 2.
            if (showRemain) {
                computedLimit = remainCount == null ? 0.0 : remainCount;
                if (isHourUnit) {
                    computedAmount = (mDuration + 8) / 8 - 1;
                } else {
                    computedAmount = computedDuration;
                }

                //判断余额是否不足
                if (computedAmount > computedLimit) {
                    return new CheckResult(false, false, "余额不足");
                }

            }
        }

        // All of this view's own checks passed; the base class decides the result.
        return super.checkInput(showErrorHint);
    }

    private void getAdjustRuleUrlRequest() {
        // Fetches the URL behind the rule-detail link; on error nothing changes.
        GetAdjustRuleUrlRequest request = new GetAdjustRuleUrlRequest(mContext);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                if (restResponseBase instanceof PunchGetAdjustRuleUrlRestResponse) {

                    GetAdjustRuleUrlResponse response = ((PunchGetAdjustRuleUrlRestResponse) restResponseBase).getResponse();
                    mLeaveRuleDetailUrl = response.getUrl();
                    updateRuleDetailUI();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }
        });
        RestRequestManager.addRequest(request.call(), AskForLeaveInputView.this);
    }

}
