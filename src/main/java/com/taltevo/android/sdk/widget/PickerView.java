/*
 * A helper object, not a View itself, that builds a picker panel from the piker_view layout: a
 * title row with cancel and confirm texts above a Picker. getView inflates the layout once and
 * wires it up, and later calls return the same view. Every method apart from the constructor and
 * the two listener setters reads views found there, so getView has to be called first. Confirm
 * passes the Picker's current position to OnPositiveClickListener, and cancel calls
 * OnNegativeClickListener; both then hide the panel by making it GONE, and show makes it VISIBLE
 * again.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.List;

public class PickerView {

    private Context mContext;
    private View mView;

    private RelativeLayout mRelativeContainer;
    private LinearLayout mLinearContainer;

    private RelativeLayout mRelativeTitleContainer;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private Picker mPicker;

    private OnPositiveClickListener mOnPositiveClickListener;
    private OnNegativeClickListener mOnNegativeClickListener;

    public PickerView(Context context) {
        mContext = context;
    }

    public View getView() {
        if (mView != null) {
            return mView;
        }

        // Inflated with a null root, so layout_ attributes on the layout's root element are not
        // applied; the caller adds the returned view to a container with its own params.
        mView = LayoutInflater.from(mContext).inflate(R.layout.piker_view, null);

        initialize();

        return mView;
    }

    private void initialize() {
        // initViews has to come first because the listeners are set on the views it looks up.
        initViews();
        initListener();
        initData();
    }

    private void initData() {
    }

    private void initListener() {
        mTvCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The listener runs before hide(), so a show() called inside it is undone straight
                // away.
                if (mOnNegativeClickListener != null)
                    mOnNegativeClickListener.onClick();
                hide();
            }
        });

        mTvConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Reads the picker's position at click time; a drag still in progress has not
                // changed it yet.
                if (mOnPositiveClickListener != null)
                    mOnPositiveClickListener.onClick(mPicker.getPosition());
                hide();
            }
        });
    }

    private void initViews() {
        mRelativeContainer = (RelativeLayout) mView.findViewById(R.id.relative_container);
        mLinearContainer = (LinearLayout) mView.findViewById(R.id.linear_container);

        mRelativeTitleContainer = (RelativeLayout) mView.findViewById(R.id.relative_title_container);

        mTvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        mTvConfirm = (TextView) mView.findViewById(R.id.tv_confirm);

        mPicker = (Picker) mView.findViewById(R.id.picker);
    }

    public void show() {
        // isShow is true only for VISIBLE, so show() also brings back an INVISIBLE panel, while
        // hide() leaves an INVISIBLE one as it is.
        if (!isShow()) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (isShow()) {
            mView.setVisibility(View.GONE);
        }
    }

    public void setCancelButtonVisibility(boolean visibility) {
        if (visibility) {
            mTvCancel.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
        }
    }

    public boolean isShow() {
        return mView.getVisibility() == View.VISIBLE;
    }

    public void setPositiveText(String text) {
        // null is shown as empty text.
        if (text == null) {
            text = "";
        }
        mTvConfirm.setText(text);
    }

    public void setNegativeText(String text) {
        if (text == null) {
            text = "";
        }
        mTvCancel.setText(text);
    }

    public void setPositiveTextColor(int color) {
        mTvConfirm.setTextColor(color);
    }

    public void setNegativeTextColor(int color) {
        mTvCancel.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) takes the size in sp; the negative text setter below does the
     * same.
     */
    public void setPositiveTextSize(float size) {
        mTvConfirm.setTextSize(size);
    }

    public void setNegativeTextSize(float size) {
        mTvCancel.setTextSize(size);
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        mOnPositiveClickListener = onPositiveClickListener;
    }

    public void setOnNegativeClickListener(OnNegativeClickListener onNegativeClickListener) {
        mOnNegativeClickListener = onNegativeClickListener;
    }

    public void setDataList(List<String> dataList) {
        // Picker.setData uses the picker's current text size and band height to set the scroll
        // range.
        mPicker.setData(dataList);
    }

    public String getItem(int position) {
        return mPicker.getItem(position);
    }

    public interface OnPositiveClickListener {
        void onClick(int position);
    }

    public interface OnNegativeClickListener {
        void onClick();
    }
}
