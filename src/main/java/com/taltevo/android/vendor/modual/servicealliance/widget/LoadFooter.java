/*
 * Holds a list footer view and switches it between five states: hidden (Idle), spinner (Loading),
 * blank spacer (TheEnd), end-of-list message (LoadAll) and error text (Error). The constructor
 * inflates the layout and looks up the indicator and message views. After that, only setState
 * changes their visibility and text. The delayed setState posts the same call onto the footer
 * view's queue. Call setErrorHint before entering Error, because the hint is read only when that
 * state is applied.
 */
package com.taltevo.android.vendor.modual.servicealliance.widget;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.IndicatorView;

/**
 * ListView加载footer（文字样式）
 */

public class LoadFooter {

    private Context mContext;
    private View mLoadingFooter;
    private State mState = State.Idle;
    private IndicatorView mIndicatorView;
    private TextView mTvIndicatorMsg;
    private String mErrorHint;

    public LoadFooter(final Context context) {
        this.mContext = context;
        mLoadingFooter = LayoutInflater.from(context).inflate(R.layout.load_footer, null);
        mLoadingFooter.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
            }
        });

        mIndicatorView = ((IndicatorView) mLoadingFooter.findViewById(R.id.loading_indicator_view));
        mTvIndicatorMsg = ((TextView) mLoadingFooter.findViewById(R.id.tv_indicator_msg));
        setState(State.Idle);
    }

    public View getView() {
        return mLoadingFooter;
    }

    public State getState() {
        return mState;
    }

    /**
     * The target state is captured now and applied after delay milliseconds on the thread that
     * runs the view's queue. A direct setState made in the meantime can be overwritten when this
     * one fires.
     */
    public void setState(final State status, long delay) {
        mLoadingFooter.postDelayed(new Runnable() {

            @Override
            public void run() {
                setState(status);
            }
        }, delay);
    }

    public void setState(State status) {
        // Repeating the current state does nothing. For example, changing the error hint while
        // already in Error leaves the old text until the state moves away and back.
        if (mState == status) {
            return;
        }
        this.mState = status;
        // The whole footer is made visible first, and each case then sets its children. Only Idle
        // hides the footer again.
        mLoadingFooter.setVisibility(View.VISIBLE);
        switch (status) {
            case Loading:
                mTvIndicatorMsg.setVisibility(View.GONE);
                mIndicatorView.setVisibility(View.VISIBLE);
                break;
            case TheEnd:
                // INVISIBLE keeps the message's space while showing nothing, so TheEnd still takes
                // height. Loading, by contrast, removes the text with GONE.
                mTvIndicatorMsg.setVisibility(View.INVISIBLE);
                mTvIndicatorMsg.setText("     ");
                mIndicatorView.setVisibility(View.GONE);
                break;
            case LoadAll:
                mTvIndicatorMsg.setVisibility(View.VISIBLE);
                mTvIndicatorMsg.setText("—  已经到底了!  —");
                mIndicatorView.setVisibility(View.GONE);
                break;
            case Error:
                // The resource text is used when the hint is null or only whitespace; for example
                // "  " trims to length 0.
                if (null == mErrorHint || 0 == mErrorHint.trim().length()) {
                    mTvIndicatorMsg.setText(R.string.widget_loadingfooter_load_data_error);
                } else {
                    mTvIndicatorMsg.setText(mErrorHint);
                }
                mTvIndicatorMsg.setVisibility(View.VISIBLE);
                mIndicatorView.setVisibility(View.GONE);
                break;
            case Idle:
            default:
                mTvIndicatorMsg.setVisibility(View.GONE);
                mLoadingFooter.setVisibility(View.GONE);
                mIndicatorView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置错误页面的文案
     */
    public void setErrorHint(String hint) {
        mErrorHint = hint;
    }

    /**
     * 设置进度指示条（旋转菊花）的颜色
     */
    public void setCircleIndicatorColor(int colorResId) {
        // Takes a color resource id, not a color value, and resolves it against the context given
        // to the constructor.
        mIndicatorView.setIndicatorColor(ContextCompat.getColor(mContext, colorResId));
    }

    public static enum State {
        Idle, TheEnd, Loading, LoadAll, Error
    }

}
