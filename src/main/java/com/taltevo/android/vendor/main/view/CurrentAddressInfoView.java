/*
 * Builds a detached toolbar view that shows the current address title, taken from
 * AddressSwitchDialog.getAddressTitle. The constructor inflates the layout, tags the root with
 * VIEW_TAG, sends root clicks to the OnClick callback and schedules the first text update.
 * setStyle switches the text colour and trailing arrow icon between a white and a grey look, and
 * show and hide toggle the root's visibility.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CurrentAddressInfoView {

    /**
     * The class name is set as the root view's tag, so the view can be found by tag once it is
     * added to a hierarchy.
     */
    public static final String VIEW_TAG = CurrentAddressInfoView.class.getName();

    /**
     * Holds the last value given to setStyle, or 0 (WHITE) if setStyle was never called.
     */
    private int mStyle;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Style.WHITE, Style.GREY})
    public @interface Style {

        int WHITE = 0;
        int GREY = 1;
    }

    private Context mContext;
    private View mView;
    private TextView tvAddr;
    private OnClick mListener;

    /**
     * Clicks anywhere on the root are forwarded to the OnClick callback; with a null callback they
     * do nothing.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (null != mListener) {
                mListener.onClick();
            }
        }
    };

    public CurrentAddressInfoView(Context context, OnClick onClick) {
        mContext = context;
        mListener = onClick;
        // The layout is inflated without a parent, so the caller must attach the result of getView
        // itself.
        mView = LayoutInflater.from(mContext).inflate(R.layout.toolbar_main, null);
        mView.setTag(VIEW_TAG);
        tvAddr = (TextView) mView.findViewById(R.id.tv_addr);
        mView.setOnClickListener(mMildClickListener);
        // The white icon set here matches the default mStyle of 0, which is WHITE.
        tvAddr.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.address_homepage_detail_white_icon, 0);

        update();
    }

    public View getView() {
        return mView;
    }

    public void update() {
        // The text is set 50 ms later from the view's message queue, and requestLayout then
        // remeasures the toolbar for the new text width.
        tvAddr.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvAddr.setText(AddressSwitchDialog.getAddressTitle(mContext));
                mView.requestLayout();
            }
        }, 50);
    }

    public void show() {
        if (null != mView) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (null != mView) {
            mView.setVisibility(View.GONE);
        }
    }

    public void setStyle(@Style int style) {
        mStyle = style;
        int color = 0;
        int drawableResId = 0;
        switch (style) {
            case Style.GREY:
                color = R.color.text_black;
                drawableResId = R.drawable.address_homepage_detail_dark_icon;
                break;

            // The default case falls through into WHITE, so an unknown style renders white.
            default:
            case Style.WHITE:
                color = R.color.text_white;
                drawableResId = R.drawable.address_homepage_detail_white_icon;
                break;
        }

        tvAddr.setTextColor(ContextCompat.getColor(mContext, color));
        tvAddr.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0);
    }

    public int getStyle() {
        return mStyle;
    }

    public interface OnClick {
        void onClick();
    }
}
