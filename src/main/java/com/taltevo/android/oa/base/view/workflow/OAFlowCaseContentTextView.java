/*
 * Shows one workflow field as a single line of key and value. getView inflates the layout once and
 * must run before bindData, because bindData writes to the text view that getView looks up.
 */
package com.taltevo.android.oa.base.view.workflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;

public class OAFlowCaseContentTextView extends BaseItemView {
    private static final String TAG = "TextContentView";

    private TextView mTvContent;

    public OAFlowCaseContentTextView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.view_oa_flow_case_content_text, null);
            mTvContent = (TextView) mView.findViewById(R.id.content);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue keyValue) {
        if (keyValue != null) {
            String key = keyValue.getKey();
            String value = keyValue.getValue();
            // A key of Amount with value 20 gives "Amount： 20" with a full-width colon. A null or
            // empty value shows the placeholder 无, and StringBuilder appends a null key as the
            // text null.
            mTvContent.setText(new StringBuilder().append(key).append("： ").append(Utils.isNullString(value) ? "无" : value).toString());
        }
    }
}
