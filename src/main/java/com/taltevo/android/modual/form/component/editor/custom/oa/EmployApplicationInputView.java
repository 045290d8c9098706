/*
 * Builds and manages a regularization application form field. createView inflates the layout,
 * binds views, registers listeners and then parses the field's JSON: fieldValue if present, else
 * fieldExtra. initData fills the read-only applicant and check-in rows and the editable date and
 * reason. It also takes the check-in date as the earliest date the picker may offer. Edits post
 * FormInputUpdateEvent on EventBus. checkInput requires the date and reason, and getInput writes
 * both back into the parsed object before serializing it as the field value.
 */
package com.taltevo.android.modual.form.component.editor.custom.oa;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.oa.base.picker.OADate1PickerView;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponentEmployApplicationValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class EmployApplicationInputView extends BaseComponent {

    public View mRootView;
    public TextView mTvProposer;
    public TextView mTvDepartmentName;
    public TextView mTvJobName;
    public TextView mTvEntryTime;
    public TextView mTvApplyEntryTime;
    public EditText mEditApplyEntryReason;
    public OADate1PickerView mDatePickerView;
    /**
     * getInput writes only the employment time and reason into this object, so the other parsed
     * fields are serialized back unchanged.
     */
    public ComponentEmployApplicationValue mEmployApplicationValue;
    public ViewGroup mWindowView;
    public TextView mTvTextLimit;
    public int mInputTextLimit = 500;
    /**
     * Stays 0 until the user confirms a date, so the first open of the picker preselects epoch
     * time 0.
     */
    public long mTimeMillis;
    /**
     * Lower bound for the picker, taken from the parsed check-in date, or 0 when it does not
     * parse.
     */
    public long minTime;

    public EmployApplicationInputView(Context context, FormLayoutController formController, GeneralFormFieldDTO data) {
        super(context, formController, data);
    }

    @Override
    public View createView() {
        mRootView = mLayoutInflator.inflate(R.layout.form_component_input_employ_application, null, false);
        parseArgument();

        initView();
        initListener();
        try {
            String fieldValue = mFormFieldDTO.getFieldValue();
            String fieldExtra = mFormFieldDTO.getFieldExtra();
            // The cast needs an Activity context; otherwise the exception is caught below and
            // initData never runs. Unlike the picker here, the date picker is attached later, on
            // first open.
            mWindowView = (ViewGroup)((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content);

            // A saved value takes precedence; fieldExtra is parsed only when fieldValue is null or
            // empty.
            if (!TextUtils.isEmpty(fieldValue)) {
                mEmployApplicationValue = GsonHelper.fromJson(fieldValue, ComponentEmployApplicationValue.class);
            } else {
                mEmployApplicationValue = GsonHelper.fromJson(fieldExtra, ComponentEmployApplicationValue.class);
            }
            if (mEmployApplicationValue == null) {
                mEmployApplicationValue = new ComponentEmployApplicationValue();
            }
            initData();
        } catch (Exception e) {

        }
        return mRootView;
    }

    /**
     * Requires mEmployApplicationValue to be non-null; createView supplies an empty value when
     * parsing produces null.
     */
    private void initData() {
        // 申请人
        String applierName = mEmployApplicationValue.getApplierName() == null ? "" : mEmployApplicationValue.getApplierName();
        // 部门
        String applierDepartment = TextUtils.isEmpty(mEmployApplicationValue.getApplierDepartment()) ? "无" : mEmployApplicationValue.getApplierDepartment();
        // 职位
        String applierJobPosition = !TextUtils.isEmpty(mEmployApplicationValue.getApplierJobPosition()) ? mEmployApplicationValue.getApplierJobPosition() : "无";
        // 入职时间
        String checkInTime = mEmployApplicationValue.getCheckInTime() == null ? "" : mEmployApplicationValue.getCheckInTime();
        // A missing or unparseable check-in time yields a null date, which the minTime assignment
        // below turns into 0.
        Date date = DateUtils.changeStringToDate(checkInTime);
        // 申请转正日期
        String applyEntryTime = mEmployApplicationValue.getEmploymentTime() == null ? "" : mEmployApplicationValue.getEmploymentTime();
        // 申请转正原因
        String employmentReason = mEmployApplicationValue.getEmploymentReason() == null ? "" : mEmployApplicationValue.getEmploymentReason();
        // 最小时间为入职时间
        minTime = date == null ? 0 : date.getTime();

        mTvProposer.setText(applierName);
        mTvDepartmentName.setText(applierDepartment);
        mTvJobName.setText(applierJobPosition);
        mTvEntryTime.setText(checkInTime);
        mTvApplyEntryTime.setText(applyEntryTime);
        mEditApplyEntryReason.setText(employmentReason);

        // With the default 500 the counter is shown and starts at the prefilled reason's length.
        if (mInputTextLimit < Integer.MAX_VALUE && mInputTextLimit > 0) {
            mTvTextLimit.setVisibility(View.VISIBLE);
            mTvTextLimit.setText(mContext.getString(R.string.form_count_limit, mEditApplyEntryReason.getText().toString().length(), mInputTextLimit));
            ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(mContext, mEditApplyEntryReason, mInputTextLimit, "");
        } else {
            mTvTextLimit.setVisibility(View.GONE);
        }
        // Tells listeners that the prefilled values are in place.
        EventBus.getDefault().post(new FormInputUpdateEvent());
    }


    private void initListener() {
        mTvApplyEntryTime.setOnClickListener(mildClickListener);
        mEditApplyEntryReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Every edit, including the initial setText, posts an update.
                EventBus.getDefault().post(new FormInputUpdateEvent());
                mTvTextLimit.setText(mContext.getString(R.string.form_count_limit, s.length(), mInputTextLimit));
                // The counter turns red when the length reaches the limit, e.g. 500 of 500; at 499
                // it stays grey.
                mTvTextLimit.setTextColor(s.length() >= mInputTextLimit ? ContextCompat.getColor(mContext, R.color.sdk_color_red) : Color.parseColor("#B2B2B2"));
            }
        });
    }


    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_apply_entry_time) {
                mTvApplyEntryTime.requestFocus();
                // Hides the keyboard through the clicked view before the date picker overlay
                // shows.
                SoftInputUtils.hideSoftInputFromWindow(v);
                showDayPickerView();
            }
        }
    };

    /**
     * Pads single-digit values with a leading zero: 3 gives "03", 10 gives "10".
     */
    public static String formatTime(int time) {
        return (time > 9 ? "" : "0") + time;
    }

    private void initView() {
        mTvProposer = (TextView) mRootView.findViewById(R.id.tv_proposer);
        mTvDepartmentName = (TextView) mRootView.findViewById(R.id.tv_department_name);
        mTvJobName = (TextView) mRootView.findViewById(R.id.tv_job_name);
        mTvEntryTime = (TextView) mRootView.findViewById(R.id.tv_entry_time);
        mTvApplyEntryTime = (TextView) mRootView.findViewById(R.id.tv_apply_entry_time);
        mEditApplyEntryReason = (EditText) mRootView.findViewById(R.id.edit_apply_entry_reason);
        mTvTextLimit = (TextView) mRootView.findViewById(R.id.tv_text_limit);
    }


    private void showDayPickerView() {
        if (mDatePickerView == null) {
            mDatePickerView = new OADate1PickerView(mContext);
            mDatePickerView.setTitle("申请转正日期");
            // 50*365*24*60*60 is 1,576,800,000, within int range; multiplying by 1000L promotes
            // the result to long before it can overflow.
            long maxTime = System.currentTimeMillis() + 50 * 365 * 24 * 60 * 60 * 1000L;
            // Bounds are fixed on first creation; a minTime of 0 sets no lower bound later than
            // the epoch.
            mDatePickerView.setTimeLimit(minTime, maxTime);
            mDatePickerView.setOnPositiveClickListener((v, duration, unit) -> {
                    mTimeMillis = mDatePickerView.getTimeMillis();
                    mTvApplyEntryTime.setText(DateUtils.getYearMonthDay(mTimeMillis));
                    EventBus.getDefault().post(new FormInputUpdateEvent());
            });
            // Added to the activity content once and reused on later opens.
            mWindowView.addView(mDatePickerView.getView());
        }
        // Preselects the last confirmed date, or 0 before any confirmation.
        mDatePickerView.setSeletedTime(mTimeMillis);
        mDatePickerView.show();
    }

    @Override
    public CheckResult checkInput(boolean editable) {
        // The date is checked before the reason, and the first empty one's message is returned.
        if (TextUtils.isEmpty(mTvApplyEntryTime.getText().toString().trim())) {
            return new CheckResult(true, true, "申请转正日期必填");
        } else if (TextUtils.isEmpty(mEditApplyEntryReason.getText().toString().trim())) {
            return new CheckResult(true, true, "申请转正理由必填");
        }
        return super.checkInput(editable);
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        if (mEmployApplicationValue == null) {
            mEmployApplicationValue = new ComponentEmployApplicationValue();
        }
        // Stores the trimmed displayed text; a picked date arrives in the
        // DateUtils.getYearMonthDay format.
        mEmployApplicationValue.setEmploymentTime(mTvApplyEntryTime.getText().toString().trim());
        mEmployApplicationValue.setEmploymentReason(mEditApplyEntryReason.getText().toString().trim());
        mFormFieldDTO.setFieldValue(GsonHelper.toJson(mEmployApplicationValue));
        return mFormFieldDTO;
    }

    private void parseArgument() {

    }

    @Override
    public int getTitleViewWidth() {
        // There is no separate title view here, so the base width is used.
        return super.getTitleViewWidth();
    }

    @Override
    public boolean isInputEmpty() {
        boolean customerNameEmpty = TextUtils.isEmpty(mTvApplyEntryTime.getText().toString().trim());
        boolean customerAddressEmpty = TextUtils.isEmpty(mEditApplyEntryReason.getText().toString().trim());

        // Counts as empty only when both the date and the reason are blank.
        return (customerNameEmpty && customerAddressEmpty);
    }
}
