/*
 * Wraps an inflated layout holding cancel and confirm buttons around a `WheelView`, and is not
 * itself a view. `getView` lazily inflates the layout and wires it, and must run before any
 * setter, `show`, `hide` or `isShow`, since those dereference `mView` or its child views. Confirm
 * passes the wheel's current index to the positive listener and then hides. Cancel calls the
 * negative listener and hides. The data list is kept locally so callers can map a reported index
 * back to its string with `getItem`.
 */
package com.taltevo.android.sdk.widget.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.sdk.widget.picker.wheel.WheelAdapter;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PickerView {


    public TextView mTvCancel;
    public TextView mTvConfirm;
    public WheelView mPicker;
    public OnPositiveClickListener mOnPositiveClickListener;
    public OnNegativeClickListener mOnNegativeClickListener;

    public View mView;
    public Context mContext;
    public WheelAdapter mWheelAdapter;
    public List<String> list;

    public PickerView(Context context) {
        mContext = context;
    }

    private void initData() {

    }

    private void initViews() {
        mTvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        mTvConfirm = (TextView) mView.findViewById(R.id.tv_confirm);
        mPicker = (WheelView) mView.findViewById(R.id.picker);
        mWheelAdapter = new WheelAdapter();
        mPicker.setAdapter(mWheelAdapter);
    }

    private void initialize() {
        initViews();
        // Runs after `initViews` because the listeners are attached to the text views it looks up.
        initListener();
        initData();
    }

    private void initListener() {
        mTvCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (mOnNegativeClickListener != null) {
                    mOnNegativeClickListener.onClick();
                }
                hide();
            }
        });

        mTvConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (mOnPositiveClickListener != null) {
                    // Reports an index, not a string; `getItem` maps it back through the stored
                    // list.
                    mOnPositiveClickListener.onClick(mPicker.getCurrentItem());
                }
                hide();
            }
        });
    }

    public String getItem(int position) {
        // Returns null for a null or empty list, or a position at or beyond its size.
        if (CollectionUtils.isNotEmpty(list)) {
            if (position < list.size()) {
                return list.get(position);
            }
        }
        return null;
    }

    public View getView() {
        if (mView != null) {
            return mView;
        }
        // Inflates once and returns the same view on later calls; with a null root, the layout
        // root's own layout params are not applied until the caller adds the view to a parent.
        mView = LayoutInflater.from(mContext).inflate(R.layout.piker_view, null);
        initialize();
        return mView;
    }

    public void hide() {
        // Only toggles visibility; the view stays attached wherever the caller placed it.
        if (isShow()) {
            mView.setVisibility(View.GONE);
        }
    }

    public boolean isShow() {
        return mView.getVisibility() == View.VISIBLE;
    }

    public void setCancelButtonVisibility(boolean show) {
        if (show) {
            mTvCancel.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
        }
    }

    public void setDataList(List<String> data) {
        // Kept for `getItem` and also handed to the wheel adapter as its titles.
        list = data;
        mWheelAdapter.setTitleList(data);
    }

    public void setNegativeText(String text) {
        // A null text shows as empty instead of being passed on.
        mTvCancel.setText(text == null ? "" : text);
    }

    public void setNegativeTextColor(int textColor) {
        mTvCancel.setTextColor(textColor);
    }

    public void setNegativeTextSize(float textSize) {
        mTvCancel.setTextSize(textSize);
    }

    public void setOnNegativeClickListener(OnNegativeClickListener onNegativeClickListener) {
        this.mOnNegativeClickListener = onNegativeClickListener;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.mOnPositiveClickListener = onPositiveClickListener;
    }

    public void setPositiveText(String text) {
        mTvConfirm.setText(text == null ? "" : text);
    }

    public void setPositiveTextColor(int textColor) {
        mTvConfirm.setTextColor(textColor);
    }

    public void setPositiveTextSize(float textSize) {
        mTvConfirm.setTextSize(textSize);
    }

    public void show() {
        if (!isShow()) {
            mView.setVisibility(View.VISIBLE);
        }
    }


    public interface OnNegativeClickListener {
        void onClick();
    }

    public interface OnPositiveClickListener {
        /**
         * `position` is the wheel's current item index at the moment confirm was tapped.
         */
        void onClick(int position);
    }

}
