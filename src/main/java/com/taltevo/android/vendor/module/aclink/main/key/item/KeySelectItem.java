/*
 * Wraps one selection form row for an AclinkFormTitlesDTO. The row does no picking itself: a tap
 * is forwarded to the SelectClickListener, and the caller writes the chosen text back with
 * setContent. getView must run before bindData, setContent, getContent or hiddenOrShowSign,
 * because it creates the views those methods use.
 */
package com.taltevo.android.vendor.module.aclink.main.key.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;

public class KeySelectItem {
    public static final String TAG = KeySelectItem.class.getSimpleName();

    public Context mContext;
    public View mView;
    public TextView mTvValue;
    public TextView mTvKey;
    public View mSign;
    public AclinkFormTitlesDTO data;
    /**
     * Read at click time, so it may be set before or after bindData.
     */
    public SelectClickListener listener;

    public KeySelectItem(Context context, AclinkFormTitlesDTO dto) {
        mContext = context;
        data = dto;
    }


    /**
     * A null key returns before the click handler is attached, so that row does not forward taps.
     */
    public void bindData(String key, String value) {
        if (key == null)
            return ;
        mTvKey.setText(key);
        // An empty value only sets the hint and leaves any earlier text in place; a non-empty
        // value becomes the shown text.
        if (TextUtils.isEmpty(value)) {
            mTvValue.setHint("请选择");
        } else {
            mTvValue.setText(value);
        }

        // Replaced on each bind; a tap with no listener set does nothing.
        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.clickListener();
                }
            }
        });
    }

    public String getContent() {
        // Returns the selected text trimmed, or an empty string when only the hint is shown.
        return mTvValue.getText().toString().trim();
    }

    public void setContent(String content) {
        // A null content is ignored and keeps the current text.
        if (content != null)
            mTvValue.setText(content);
    }

    public AclinkFormTitlesDTO getData() {
        return data;
    }

    public View getView() {
        if (mView == null) {
            // Inflated without a parent, once; later calls return the cached view.
            mView = LayoutInflater.from(mContext).inflate(R.layout.aclink_item_key_select, null);
            mTvKey = mView.findViewById(R.id.tv_key);
            mTvValue = mView.findViewById(R.id.tv_value);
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

    public void setSelectListener(SelectClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback fired when the row is tapped.
     */
    public interface SelectClickListener {
        void clickListener();
    }
}
