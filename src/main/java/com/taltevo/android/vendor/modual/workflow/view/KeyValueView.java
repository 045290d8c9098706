/*
 * Shows one key/value pair as a two-column row, inflated lazily on the first getView call.
 * bindData fills both texts and puts in a placeholder when the value is empty. It also makes a
 * value that passes the phone-number check tappable, to place a call.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.ValidatorUtil;

/**
 * 一行两列
 */
public class KeyValueView extends BaseItemView {
    private static final String TAG = KeyValueView.class.getSimpleName();
    private TextView mTvKey;
    private TextView mTvValue;

    public KeyValueView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // The text views are looked up only here, so getView must run before bindData or mTvKey
        // and mTvValue are null.
        if (mView==null){
            mView = LayoutInflater.from(mContext).inflate(R.layout.post_item_key_value, null);
            mTvKey = (TextView) mView.findViewById(R.id.tv_keyname);
            mTvValue = (TextView) mView.findViewById(R.id.tv_value);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue keyValue) {
        if (keyValue!=null){
            String key = keyValue.getKey();
            final String value = keyValue.getValue();

            mTvKey.setText(key);
            // A null or empty value shows the placeholder 无 instead of blank text.
            mTvValue.setText(TextUtils.isEmpty(value)?"无":value);
            // The check uses the trimmed value, or an empty string for null. On a match, the value
            // is recoloured and a click calls DeviceUtils.call with the trimmed number.
            if (ValidatorUtil.isPhoneNumber(value==null?"":value.trim())) {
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
