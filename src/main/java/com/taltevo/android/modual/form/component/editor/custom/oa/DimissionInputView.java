/*
 * Builds and manages a resignation application form field. createView inflates the layout, binds
 * its views and creates the reason picker (initView), then registers listeners (initListener). It
 * then adds the picker to the activity content view and parses the field's JSON: fieldValue if
 * present, otherwise fieldExtra. initData fills the read-only applicant rows and the editable
 * date, reason and remark, and starts a request for the list of reasons. User edits post
 * FormInputUpdateEvent on EventBus. checkInput requires all three editable values, and getInput
 * writes them back into the parsed object and serializes it as the field value.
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
import com.taltevo.android.oa.approval.rest.ListArchivesDismissCategoriesRequest;
import com.taltevo.android.oa.base.picker.OADate1PickerView;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.PickerView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ListArchivesDismissCategoriesRestResponse;
import com.taltevo.rest.archives.ListDismissCategoriesResponse;
import com.taltevo.rest.enterpriseApproval.ComponentDismissApplicationValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.Calendar;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class DimissionInputView extends BaseComponent {

    public View mRootView;
    public Calendar calendar = Calendar.getInstance();
    public TextView mTvProposer;
    public TextView mTvDepartmentName;
    public TextView mTvJobName;
    public TextView mTvApplyDimissionTimeTitle;
    public TextView mTvApplyDimissionTime;
    public TextView mTvDimissionReason;
    public EditText mEditDimissionReasonRemark;
    public OADate1PickerView mDatePickerView;
    /**
     * Parsed from the field JSON in createView; getInput writes only date, reason and remark into
     * it, so the applicant fields parsed here are serialized back unchanged.
     */
    public ComponentDismissApplicationValue mDismissionApplicationValue;
    public ViewGroup mWindowView;
    public TextView mTvTextLimit;
    /**
     * initData shows the counter only for limits between 1 and Integer.MAX_VALUE - 1; with 500 it
     * is shown.
     */
    public int mInputTextLimit = 500;
    /**
     * Initial selection for the date picker until the user confirms a date; it starts at
     * construction time.
     */
    public long mTimeMillis = System.currentTimeMillis();
    /**
     * Lower bound of the date picker, set to the current time in initData.
     */
    public long mMinTime;
    public PickerView mPickerView;
    /**
     * Reasons from the server; stays null until a response with a non-null list arrives, so the
     * picker listener checks it before indexing.
     */
    public List<String> mList;

    public DimissionInputView(Context context, FormLayoutController formController, GeneralFormFieldDTO data) {
        super(context, formController, data);
    }

    @Override
    public View createView() {
        mRootView = mLayoutInflator.inflate(R.layout.form_component_input_dimission, null, false);
        parseArgument();

        // initView must run before initListener, because registering listeners dereferences the
        // bound views and mPickerView.
        initView();
        initListener();
        try {
            String fieldValue = mFormFieldDTO.getFieldValue();
            String fieldExtra = mFormFieldDTO.getFieldExtra();
            // The cast needs an Activity context; otherwise the exception is caught below,
            // initData never runs, and the returned view keeps its layout defaults.
            mWindowView = (ViewGroup)((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content);
            // The picker is attached to the activity content, not to mRootView, so it can show
            // over the whole screen.
            mWindowView.addView(mPickerView.getView());

            // A saved value takes precedence; fieldExtra is parsed only when fieldValue is null or
            // empty.
            if (!TextUtils.isEmpty(fieldValue)) {
                mDismissionApplicationValue = GsonHelper.fromJson(fieldValue, ComponentDismissApplicationValue.class);
            } else {
                mDismissionApplicationValue = GsonHelper.fromJson(fieldExtra, ComponentDismissApplicationValue.class);
            }
            if (mDismissionApplicationValue == null) {
                mDismissionApplicationValue = new ComponentDismissApplicationValue();
            }
            initData();
        } catch (Exception e) {

        }
        return mRootView;
    }

    /**
     * Requires mDismissionApplicationValue to be non-null; createView supplies an empty value when
     * parsing produces null.
     */
    private void initData() {
        // 申请人
        String applierName = mDismissionApplicationValue.getApplierName() == null ? "" : mDismissionApplicationValue.getApplierName();
        // 部门
        String applierDepartment = TextUtils.isEmpty(mDismissionApplicationValue.getApplierDepartment()) ? "无" : mDismissionApplicationValue.getApplierDepartment();
        // 职位
        String applierJobPosition = !TextUtils.isEmpty(mDismissionApplicationValue.getApplierJobPosition()) ? mDismissionApplicationValue.getApplierJobPosition() : "无";
        // 申请离职日期
        String dismissTime = mDismissionApplicationValue.getDismissTime() == null ? "" : mDismissionApplicationValue.getDismissTime();
        // 离职原因
        String dismissReason = mDismissionApplicationValue.getDismissReason() == null ? "" : mDismissionApplicationValue.getDismissReason();
        // 离职原因备注
        String dismissRemark = mDismissionApplicationValue.getDismissRemark() == null ? "" : mDismissionApplicationValue.getDismissRemark();
        // The earliest selectable resignation date is the moment the data loads; the date picker
        // is built lazily, so this bound is captured on its first open.
        mMinTime = System.currentTimeMillis();

        mTvProposer.setText(applierName);
        mTvDepartmentName.setText(applierDepartment);
        mTvJobName.setText(applierJobPosition);
        mTvApplyDimissionTime.setText(dismissTime);
        mTvDimissionReason.setText(dismissReason);
        mEditDimissionReasonRemark.setText(dismissRemark);

        // Worked case: with mInputTextLimit = 500 both bounds pass, so the counter shows the
        // prefilled remark length against 500.
        if (mInputTextLimit < Integer.MAX_VALUE && mInputTextLimit > 0) {
            mTvTextLimit.setVisibility(View.VISIBLE);
            mTvTextLimit.setText(mContext.getString(R.string.form_count_limit, mEditDimissionReasonRemark.getText().toString().length(), mInputTextLimit));
            ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(mContext, mEditDimissionReasonRemark, mInputTextLimit, "");
        } else {
            mTvTextLimit.setVisibility(View.GONE);
        }
        // The reasons load asynchronously; until the reply arrives, the reason picker has no
        // entries.
        listArchivesDismissCategoriesRequest();
        // Tells listeners that the prefilled values are in place.
        EventBus.getDefault().post(new FormInputUpdateEvent());
    }


    private void initListener() {
        mTvApplyDimissionTime.setOnClickListener(mildClickListener);
        mTvDimissionReason.setOnClickListener(mildClickListener);
        mEditDimissionReasonRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Every edit, including the setText in initData, posts an update so the form can
                // react.
                EventBus.getDefault().post(new FormInputUpdateEvent());
                mTvTextLimit.setText(mContext.getString(R.string.form_count_limit, s.length(), mInputTextLimit));
                // The counter turns red once the length reaches the limit, e.g. 500 of 500; at 499
                // it stays grey.
                mTvTextLimit.setTextColor(s.length() >= mInputTextLimit ? ContextCompat.getColor(mContext, R.color.sdk_color_red) : Color.parseColor("#B2B2B2"));
            }
        });

        // The bounds check ignores a confirmed position past the list, e.g. position 3 when only 3
        // reasons were loaded.
        mPickerView.setOnPositiveClickListener(position -> {
            if (mList != null && mList.size() > position) {
                String s = mList.get(position);
                mTvDimissionReason.setText(s == null ? "" : s);
                EventBus.getDefault().post(new FormInputUpdateEvent());
            }
        });
    }


    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Dispatches by view id to either the date picker or the reason picker.
            if (v.getId() == R.id.tv_apply_dimission_time) {
                mTvApplyDimissionTime.requestFocus();
                // Hides any keyboard left open by the remark field before the overlay appears.
                SoftInputUtils.hideSoftInputFromWindow(mTvApplyDimissionTime);
                showDayPickerView();
            } else if (v.getId() == R.id.tv_dimission_reason) {
                mTvDimissionReason.requestFocus();
                SoftInputUtils.hideSoftInputFromWindow(mTvDimissionReason);
                mPickerView.show();
            }
        }
    };

    /**
     * Pads single-digit values with a leading zero: 7 gives "07", 12 gives "12".
     */
    public static String formatTime(int time) {
        return (time > 9 ? "" : "0") + time;
    }

    private void initView() {
        mTvProposer = (TextView) mRootView.findViewById(R.id.tv_proposer);
        mTvDepartmentName = (TextView) mRootView.findViewById(R.id.tv_department_name);
        mTvJobName = (TextView) mRootView.findViewById(R.id.tv_job_name);
        mTvApplyDimissionTimeTitle = (TextView) mRootView.findViewById(R.id.tv_apply_dimission_time_title);
        mTvApplyDimissionTime = (TextView) mRootView.findViewById(R.id.tv_apply_dimission_time);
        mTvDimissionReason = (TextView) mRootView.findViewById(R.id.tv_dimission_reason);
        mEditDimissionReasonRemark = (EditText) mRootView.findViewById(R.id.edit_dimission_reason_remark);
        mTvTextLimit = (TextView) mRootView.findViewById(R.id.tv_text_limit);

        // Created here rather than in createView so initListener can register its positive-click
        // listener.
        mPickerView = new PickerView(mContext);
    }

    /****************************************** NetWork *******************************************/
    private void listArchivesDismissCategoriesRequest() {
        RestRequestBase request = new ListArchivesDismissCategoriesRequest(mContext);
        request.setRestCallback(new RestCallback() {
            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }

            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Responses of any other type are ignored; returning true in every branch marks
                // the callback as handled.
                if (response instanceof ListArchivesDismissCategoriesRestResponse) {
                    ListDismissCategoriesResponse mResponse = ((ListArchivesDismissCategoriesRestResponse) response).getResponse();
                    if (mResponse != null && mResponse.getReasons() != null) {
                        mList = mResponse.getReasons();
                        // An empty list is not pushed, so the picker keeps whatever data it
                        // already had.
                        if (mPickerView != null && CollectionUtils.isNotEmpty(mList)) {
                            mPickerView.setDataList(mList);
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // Errors leave mList null and the reason picker empty, so no reason can be chosen
                // and checkInput will keep rejecting the form.
                return true;
            }
        });

        // The request is queued with this component passed alongside it.
        RestRequestManager.addRequest(request.call(), this);
    }


    private void showDayPickerView() {
        if (mDatePickerView == null) {
            mDatePickerView = new OADate1PickerView(mContext);
            mDatePickerView.setTitle("申请离职日期");
            // 50*365*24*60*60 is 1,576,800,000, which still fits in an int; the final 1000L
            // promotes the product to long, giving about 50 years of 365 days in milliseconds.
            long maxTime = System.currentTimeMillis() + 50 * 365 * 24 * 60 * 60 * 1000L;
            // Bounds are set only when the picker is first created, not on later opens.
            mDatePickerView.setTimeLimit(mMinTime, maxTime);
            mDatePickerView.setOnPositiveClickListener((v, duration, unit) -> {
                    mTimeMillis = mDatePickerView.getTimeMillis();
                    mTvApplyDimissionTime.setText(DateUtils.getYearMonthDay(mTimeMillis));
                    EventBus.getDefault().post(new FormInputUpdateEvent());
            });
            // The date picker view is added to the content view once and reused on later opens.
            mWindowView.addView(mDatePickerView.getView());
        }
        // Reopening preselects the last confirmed date, or the construction time before any
        // confirmation.
        mDatePickerView.setSeletedTime(mTimeMillis);
        mDatePickerView.show();
    }

    @Override
    public CheckResult checkInput(boolean editable) {
        // Checks run in field order, and the first empty field's message is returned.
        if (TextUtils.isEmpty(mTvApplyDimissionTime.getText().toString().trim())) {
            return new CheckResult(true, true, "申请离职日期必填");
        } else if (TextUtils.isEmpty(mTvDimissionReason.getText().toString().trim())) {
            return new CheckResult(true, true, "离职原因正必填");
        } else if (TextUtils.isEmpty(mEditDimissionReasonRemark.getText().toString().trim())) {
            return new CheckResult(true, true, "离职原因备注必填");
        }
        // Once all three fields are filled, the base class's check decides.
        return super.checkInput(editable);
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        // Reached only if createView stopped before assigning the value.
        if (mDismissionApplicationValue == null) {
            mDismissionApplicationValue = new ComponentDismissApplicationValue();
        }
        // Trimmed text is stored exactly as displayed; for a picked date this is the
        // DateUtils.getYearMonthDay format.
        mDismissionApplicationValue.setDismissTime(mTvApplyDimissionTime.getText().toString().trim());
        mDismissionApplicationValue.setDismissReason(mTvDimissionReason.getText().toString().trim());
        mDismissionApplicationValue.setDismissRemark(mEditDimissionReasonRemark.getText().toString().trim());
        mFormFieldDTO.setFieldValue(GsonHelper.toJson(mDismissionApplicationValue));
        return mFormFieldDTO;
    }

    private void parseArgument() {

    }

    @Override
    public int getTitleViewWidth() {
        if (mTvApplyDimissionTimeTitle != null) {
            // measure(0, 0) uses UNSPECIFIED specs, so the result is the title's natural width.
            mTvApplyDimissionTimeTitle.measure(0, 0);
            return mTvApplyDimissionTimeTitle.getMeasuredWidth();
        } else {
            return super.getTitleViewWidth();
        }
    }

    @Override
    public boolean isInputEmpty() {
        boolean customerNameEmpty = TextUtils.isEmpty(mTvApplyDimissionTime.getText().toString().trim());
        boolean customerAddressEmpty = TextUtils.isEmpty(mTvDimissionReason.getText().toString().trim());
        boolean projectInchargeEmpty = TextUtils.isEmpty(mEditDimissionReasonRemark.getText().toString().trim());

        // Counts as empty only when all three are blank; one filled field makes it non-empty.
        return (customerNameEmpty && customerAddressEmpty && projectInchargeEmpty);
    }
}
