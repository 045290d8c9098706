/*
 * Builds one label/value row view and fills it, showing "无" in place of an empty or null value.
 */
package com.taltevo.android.vendor.modual.onecard.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

public class KeyvalueItemView {
    private static final String TAG = KeyvalueItemView.class.getSimpleName();
    private Context mContext;
    private TextView mTvKey;
    private TextView mTvValue;
    protected View mView;

    public KeyvalueItemView(Context context) {
        mContext = context;

    }

    /**
     * Inflates and caches the row on the first call only, and bindData relies on the text views
     * found here, so call this first.
     */
    public View getView() {

        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.item_key_value, null);
            mTvKey = (TextView) mView.findViewById(R.id.tv_keyname);
            mTvValue = (TextView) mView.findViewById(R.id.tv_value);
        }
        return mView;
    }

    /**
     * A null key leaves both fields unchanged.
     */
    public void bindData(String key, String value) {
        if (null != key){
            mTvKey.setText(key);
            mTvValue.setText(TextUtils.isEmpty(value) ? "无" : value);
        }
    }
}
