/*
 * Shows one label/value row, with "无" when the value is empty. When the trimmed value passes the
 * phone-number check, it is coloured and tapping it dials the number. getView() must run before
 * bindData(), because the text views are looked up only when the view is first inflated.
 */
package com.taltevo.android.oa.salary.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;

public class PaySlipKeyValueView extends BaseItemView {

    private static final String TAG = "KeyValueView";

    private TextView mTvKey;
    private TextView mTvValue;

    public PaySlipKeyValueView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // Inflates once and reuses the same view afterwards; mTvKey and mTvValue stay null until
        // this first call.
        if (null == mView) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.pay_slip_item_key_value, null);
            mTvKey = (TextView) mView.findViewById(R.id.tv_keyname);
            mTvValue = (TextView) mView.findViewById(R.id.tv_value);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue data) {
        if (null == data) {
            // A null item leaves the row exactly as it was.
            return;
        }
        String key = data.getKey();
        final String value = data.getValue();

        mTvKey.setText(key);
        mTvValue.setText(TextUtils.isEmpty(value) ? "无" : value);

        // Trims before the check, so a number padded with spaces still counts as a phone number; a
        // null value becomes "" and fails the check.
        String phoneNumber = value == null ? "" : value.trim();
        if(ValidatorUtil.isPhoneNumber(phoneNumber)){
            mTvValue.setTextColor(mContext.getResources().getColor(R.color.sdk_color_099));
            // The colour and the click listener are applied only in the phone branch; a non-phone
            // value keeps the layout's default colour and gets no listener from here.
            mTvValue.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Dials the trimmed text, which is the same string that passed the phone
                    // check.
                    DeviceUtils.call(mContext, value.trim());
                }
            });
        }
    }

}
