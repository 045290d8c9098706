/*
 * Shows a key and a content text from post_item_multi_line, inflated lazily on the first getView
 * call. bindData fills both, substitutes a placeholder, and makes a value that passes the
 * phone-number check tappable, to place a call.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;

/**
 * 项目需求的中的多行展示内容类
 */
public class MultiLineView extends BaseItemView {
    private static final String TAG = MultiLineView.class.getSimpleName();
    private TextView mTvContent, mTvKey;

    public MultiLineView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // The text views are found only here, so getView must run before bindData or mTvKey and
        // mTvContent are null.
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.post_item_multi_line, null);
            mTvContent = (TextView) mView.findViewById(R.id.content);
            mTvKey = (TextView) mView.findViewById(R.id.key);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue keyValue) {
        if (keyValue != null) {
            String key = keyValue.getKey();
            final String value = keyValue.getValue();
            mTvKey.setText(key);
            // Whether the placeholder 无 is used is decided by Utils.isNullString rather than
            // TextUtils.isEmpty.
            mTvContent.setText(Utils.isNullString(value) ? "无" : value);

            // The trimmed value, or an empty string for null, is checked. On a match, the content
            // is recoloured and a click calls DeviceUtils.call with the trimmed number.
            if (ValidatorUtil.isPhoneNumber(value==null?"":value.trim())) {
                mTvContent.setTextColor(mContext.getResources().getColor(R.color.sdk_color_099));
                mTvContent.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        DeviceUtils.call(mContext, value.trim());
                    }
                });
            }
        }
    }
}
