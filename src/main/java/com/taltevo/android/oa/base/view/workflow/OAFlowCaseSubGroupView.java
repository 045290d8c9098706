/*
 * Shows a sub-group heading from a key/value pair. bindData puts the key, not the value, into the
 * single text view, and getView must run before it.
 */
package com.taltevo.android.oa.base.view.workflow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;

public class OAFlowCaseSubGroupView extends BaseItemView {
    private static final String TAG = OAFlowCaseSubGroupView.class.getSimpleName();

    private TextView mTvValue;

    public OAFlowCaseSubGroupView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.view_oa_flow_case_sub_group, null);
            mTvValue = (TextView) mView.findViewById(R.id.tv_value);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue keyValue) {
        if (keyValue != null) {
            String value = keyValue.getKey();
            // A null or empty key shows as empty text, and the pair's value is never read.
            mTvValue.setText(TextUtils.isEmpty(value) ? "" : value);
        }
    }
}
