/*
 * Wraps an inflated single-column picker whose entries the caller supplies as strings through
 * setData, which also moves the selection to the first entry. Confirm looks up the picker position
 * in that same list and passes the string to the listener only when the list is non-empty and the
 * position is in range, then hides the view either way; cancel just hides it.
 */
package com.taltevo.android.modual.form.component.editor.switcher.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.Picker;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SingleSwitchPickerView {
    public Context mContext;
    public Picker mPicker;
    public View mView;
    public TextView mTvCancel;
    public TextView mTvConfirm;

    public OnSingleSwitchPickListener mOnSingleSwitchPickListener;

    /**
     * Holds the list the caller passed in; confirm indexes it with the picker position, so it must
     * match what the picker shows.
     */
    public List<String> mDatas;

    public SingleSwitchPickerView(Context context) {
        this.mContext = context;
        initViews();
        initListeners();
    }

    private void initViews() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_form_single_switch_picker, null);
        mTvCancel = mView.findViewById(R.id.tv_cancel);
        mTvConfirm = mView.findViewById(R.id.tv_confirm);
        mPicker = mView.findViewById(R.id.picker);
    }

    private void initListeners() {
        mTvCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                hide();
            }
        });

        mTvConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                int position = mPicker.getPosition();
                // All four checks guard the lookup: null or empty data, a position of -1, or e.g.
                // position 5 in a 3-item list reports nothing.
                if (CollectionUtils.isNotEmpty(mDatas) && position >= 0 && position < mDatas.size() && mOnSingleSwitchPickListener != null) {
                    mOnSingleSwitchPickListener.onSinglePicked(mDatas.get(position));
                }

                hide();
            }
        });
    }

    public View getView() {
        return mView;
    }

    /**
     * Hides only a visible view, cancelling any request registered under this object.
     */
    public void hide() {
        if (this.isShow()) {
            RestRequestManager.cancelAll(this);
            mView.setVisibility(View.GONE);
        }
    }

    public boolean isShow() {
        return mView.getVisibility() == View.VISIBLE;
    }

    public void setCancelButtonVisibility(boolean visibility) {
        if (visibility) {
            mTvCancel.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the picker to position 0 after loading, so a confirm right after setData reports the
     * first entry.
     */
    public void setData(List<String> data) {
        mDatas = data;
        mPicker.setData(mDatas);
        mPicker.setPosition(0);
    }

    public void setOnSingleSwitchPickListener(OnSingleSwitchPickListener listener) {
        mOnSingleSwitchPickListener = listener;
    }

    public void show() {
        if (!this.isShow()) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public interface OnSingleSwitchPickListener {
        void onSinglePicked(String value);
    }
}
