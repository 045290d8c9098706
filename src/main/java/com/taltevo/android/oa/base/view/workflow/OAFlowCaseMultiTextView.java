/*
 * Shows a key and a multi-line value, and turns the value into a tappable dialer link when it
 * passes the phone-number check. getView must run before bindData, which uses the two views it
 * finds. An empty or null value displays the placeholder 无.
 */
package com.taltevo.android.oa.base.view.workflow;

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

public class OAFlowCaseMultiTextView extends BaseItemView {
    private static final String TAG = "KeyValueView";

    private TextView mTvKey;
    private TextView mTvValue;

    public OAFlowCaseMultiTextView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.view_oa_flow_case_multi_text, null);
            mTvKey = (TextView) mView.findViewById(R.id.tv_keyname);
            mTvValue = (TextView) mView.findViewById(R.id.tv_value);
        }
        return mView;
    }

    @Override
    public void bindData(final KeyValue keyValue) {
        if (keyValue != null) {
            String key = keyValue.getKey();
            final String value = keyValue.getValue();

            mTvKey.setText(key);
            mTvValue.setText(TextUtils.isEmpty(value) ? "无" : value);

            // A null value is checked as an empty string, and surrounding spaces are trimmed
            // first, so padding around a number does not stop it matching. The listener then dials
            // that same trimmed text, and the value text is recoloured to mark it as a link.
            if (ValidatorUtil.isPhoneNumber((value == null ? "" : value.trim()))) {
                mTvValue.setTextColor(mContext.getResources().getColor(R.color.sdk_color_099));
                mTvValue.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        DeviceUtils.call(mContext, value.trim());
                    }
                });
            }
        }
    }
}
