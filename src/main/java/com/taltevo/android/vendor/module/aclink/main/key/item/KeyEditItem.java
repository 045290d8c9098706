/*
 * Wraps one text-entry form row for an AclinkFormTitlesDTO. getView must run first because it
 * inflates the layout and sets the view fields that bindData, getContent and hiddenOrShowSign use.
 */
package com.taltevo.android.vendor.module.aclink.main.key.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO;
import com.taltevo.android.vendor.module.aclink.R;

public class KeyEditItem {
    public static final String TAG = KeyEditItem.class.getSimpleName();

    public Context mContext;
    public View mView;
    public EditText mTvValue;
    public TextView mTvKey;
    public View mSign;
    public AclinkFormTitlesDTO data;
    public KeyEditItem(Context context, AclinkFormTitlesDTO dto) {
        mContext = context;
        data = dto;
    }


    /**
     * A null key leaves the row untouched; otherwise the value is only shown as the hint, not as
     * entered text.
     */
    public void bindData(String key, String value) {
        if (key == null)
            return ;
        mTvKey.setText(key);
        // An empty or null value falls back to a fixed placeholder prompt.
        mTvValue.setHint(TextUtils.isEmpty(value) ? "请输入内容" : value);
    }

    public String getContent() {
        // Returns what the user typed, with surrounding whitespace removed, so blank input gives
        // an empty string.
        return mTvValue.getText().toString().trim();
    }

    public AclinkFormTitlesDTO getData() {
        return data;
    }

    public View getView() {
        if (mView == null) {
            // Inflated without a parent, once; later calls return the cached view.
            mView = LayoutInflater.from(mContext).inflate(R.layout.aclink_item_key_edit, null);
            mTvKey = mView.findViewById(R.id.tv_keyname);
            mTvValue = mView.findViewById(R.id.et_value);
            mSign = mView.findViewById(R.id.sign);
        }
        return mView;
    }

    public void hiddenOrShowSign(boolean show) {
        if (show) {
            mSign.setVisibility(View.VISIBLE);
        } else {
            mSign.setVisibility(View.GONE);
        }
    }


    public void setData(AclinkFormTitlesDTO data) {
        this.data = data;
    }

}
