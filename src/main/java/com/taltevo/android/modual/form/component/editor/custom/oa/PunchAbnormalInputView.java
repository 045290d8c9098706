/*
 * Shows an abnormal-punch form field as two labels, a date and an item, and keeps the punch type
 * and interval number in fields. createView inflates the layout, binds the labels, and parses the
 * field's stored JSON value. initData then fills the labels from that value, or from the hosting
 * Activity's "businessData" extra when the value holds no abnormal item. getInput rebuilds the
 * JSON from the two labels' text plus the stored type and number, so it relies on createView
 * having run first.
 */
package com.taltevo.android.modual.form.component.editor.custom.oa;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.oa.punch.bean.PunchAbnormalParameter;
import com.taltevo.android.oa.punch.bean.PunchFormV2Parameter;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponentAbnormalPunchValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.techpark.punch.PunchType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 异常打卡控件
 */
public class PunchAbnormalInputView extends BaseComponent {

    /**
     * Shared formatter for the date label: a four-digit year, then a two-digit month and day,
     * separated by hyphens.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public View mRootView;
    /**
     * Parsed field value. It stays null if parsing fails or yields nothing, until getInput creates
     * an empty one.
     */
    public ComponentAbnormalPunchValue mAbnormalPunchVaue;
    public PunchType mPunchType; // 打卡类型
    /**
     * Stays 0 when neither the field value nor the extra supplies an interval number.
     */
    public int mPunchIntervalNo; // 第几次打卡
    public TextView mTvExceptionStatusDate;
    public TextView mTvExceptionClass;

    public PunchAbnormalInputView(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        // Inflated with no parent, so the caller attaches mRootView itself.
        mRootView = mLayoutInflator.inflate(R.layout.form_component_input_punch_abnormal, null, false);
        // Must run before initData, which writes into the two text views bound here.
        initView();

        // Any exception from parsing or from initData is only logged, and the labels keep whatever
        // the layout gave them.
        try {
            mAbnormalPunchVaue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), ComponentAbnormalPunchValue.class);
            initData();
        } catch (Exception e){
            Log.w("PunchAbnormalInputView", "init abnormal punch value failed", e);
        }

        return mRootView;
    }

    private void initView() {
        mTvExceptionStatusDate = (TextView)mRootView.findViewById(R.id.tv_exception_status_date);
        mTvExceptionClass = (TextView)mRootView.findViewById(R.id.tv_exception_class);
    }

    private void initData() {
        // Assumes mContext is an Activity; the extras are only read when the stored value has no
        // abnormal item.
        Bundle bundle = ((Activity)mContext).getIntent().getExtras();


        // 从字段值读取
        if (mAbnormalPunchVaue != null && mAbnormalPunchVaue.getAbnormalItem() != null){
            // Null interval number and null punch type both fall back to 0. The type code is
            // narrowed to a byte before lookup.
            mPunchIntervalNo = mAbnormalPunchVaue.getPunchIntervalNo() == null ? 0 : mAbnormalPunchVaue.getPunchIntervalNo();
            mPunchType = PunchType.fromCode(mAbnormalPunchVaue.getPunchType() == null ? 0 : mAbnormalPunchVaue.getPunchType().byteValue());

            String abnormalDate = mAbnormalPunchVaue.getAbnormalDate() == null ? "" : mAbnormalPunchVaue.getAbnormalDate();
            String abnormalItem = mAbnormalPunchVaue.getAbnormalItem() == null ? "" : mAbnormalPunchVaue.getAbnormalItem();
            mTvExceptionStatusDate.setText(abnormalDate);
            mTvExceptionClass.setText(abnormalItem);
        } else if (bundle != null){   // 从EXTRA读取
            // JSON payload in the launching Intent; a missing or empty string leaves both labels
            // untouched.
            String businessData = bundle.getString("businessData");
            if (!TextUtils.isEmpty(businessData)) {
                PunchFormV2Parameter punchFormV2Parameter = GsonHelper.fromJson(businessData, PunchFormV2Parameter.class);
                if (punchFormV2Parameter == null) {
                    // A payload that parses to null also leaves the labels untouched.
                    return;
                }
                PunchAbnormalParameter abnormalParameter = punchFormV2Parameter.getAbnormalParameter();

                // 日期 异常项参数
                Byte punchType = abnormalParameter.getPunchType() == null ?  0 : abnormalParameter.getPunchType().byteValue();
                // A missing query time or rule time becomes 0, so a missing query time formats as
                // the epoch day.
                long queryDateTimes = abnormalParameter.getQueryDateTimes() == null ?  0x0 : abnormalParameter.getQueryDateTimes().longValue();
                long ruleTime = abnormalParameter.getRuleTime() == null ? 0x0 : abnormalParameter.getRuleTime().longValue();
                mPunchIntervalNo = abnormalParameter.getPunchIntervalNo() == null ? 0 : abnormalParameter.getPunchIntervalNo().intValue();
                mPunchType = PunchType.fromCode(punchType);

                // The date label is derived from milliseconds here, while the stored-value branch
                // shows the saved date string as is.
                mTvExceptionStatusDate.setText(DATE_FORMAT.format(new Date(queryDateTimes)));

                // The item label is the punch type's toString, a space, then the rule time as
                // hours and minutes from PunchUtils.
                String exceptionClass = mPunchType.toString() + " " + PunchUtils.getPreHHMMByMillisecond(ruleTime);
                mTvExceptionClass.setText(exceptionClass);
            }
        }
    }

    /**
     * Rebuilds the value from the displayed text, so any edit to the labels is what gets saved.
     * If initData did not set mPunchType, the punch type is saved as null.
     */
    @Override
    public GeneralFormFieldDTO getInput() {
        String abnormalDate = mTvExceptionStatusDate.getText().toString();
        String abnormalItem = mTvExceptionClass.getText().toString();

        // Creates a blank value when createView never produced one, so the serialised JSON always
        // carries the four fields set below.
        if (mAbnormalPunchVaue == null){
            mAbnormalPunchVaue = new ComponentAbnormalPunchValue();
        }

        mAbnormalPunchVaue.setAbnormalDate(abnormalDate);
        mAbnormalPunchVaue.setAbnormalItem(abnormalItem);
        // Saves 0 when initData found no interval number.
        mAbnormalPunchVaue.setPunchIntervalNo(mPunchIntervalNo);
        mAbnormalPunchVaue.setPunchType(mPunchType == null ? null : mPunchType.getCode());

        // Overwrites the field value parsed in createView with the rebuilt JSON.
        mFormFieldDTO.setFieldValue(GsonHelper.toJson(mAbnormalPunchVaue));
        return mFormFieldDTO;
    }

    @Override
    public boolean isInputEmpty() {
        // Returns true in every case, whatever the labels show.
        return true;
    }

    @Override
    public int getTitleViewWidth() {
        return super.getTitleViewWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
    }
}
