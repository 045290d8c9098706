/*
 * Shows a group heading. The key goes in the title view, and a non-empty value goes in a values
 * row that is hidden when the value is empty. getView must run before bindData.
 */
package com.taltevo.android.oa.base.view.workflow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;

public class OAFlowCaseGroupView extends BaseItemView {
    private static final String TAG = OAFlowCaseGroupView.class.getSimpleName();

    private TextView mTvKey;
    private TextView mTvValue;
    private LinearLayout mllValues;

    public OAFlowCaseGroupView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.view_oa_flow_case_group, null);
            mTvKey = (TextView) mView.findViewById(R.id.tv_key);
            mllValues = (LinearLayout) mView.findViewById(R.id.ll_values);
            mTvValue = (TextView) mView.findViewById(R.id.tv_value);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue keyValue) {
        if (keyValue != null) {
            String key = keyValue.getKey();
            String value = keyValue.getValue();
            mTvKey.setText(TextUtils.isEmpty(key) ? "" : key);

            if (!TextUtils.isEmpty(value)) {
                mllValues.setVisibility(View.VISIBLE);
                // The pattern has one positional argument, so the formatted string equals the
                // value itself.
                mTvValue.setText(String.format("%1$s", value));
            } else {
                // The text is also cleared, so a reused view keeps no earlier value behind the
                // hidden row.
                mllValues.setVisibility(View.GONE);
                mTvValue.setText("");
            }
        }
    }
}
