/*
 * Placeholder row for a form item the app cannot render: it inflates a key-value layout lazily,
 * fixes the value text to a stock unsupported message, and binds only the pair's key.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * 当前版本不支持显示的表单项
 */
public class UnsupportItemView extends BaseItemView {
    private TextView mTvKey;

    public UnsupportItemView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.post_item_key_value, null);
            mTvKey = (TextView) mView.findViewById(R.id.tv_keyname);
            ((TextView) mView.findViewById(R.id.tv_value)).setText(R.string.workflow_unsupport_item);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue keyValue) {
        // mTvKey exists only after getView has run; a null pair changes nothing.
        if (keyValue != null) {
            mTvKey.setText(keyValue.getKey());
        }
    }
}
