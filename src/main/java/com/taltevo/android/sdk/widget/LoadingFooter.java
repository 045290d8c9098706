/*
 * Builds a list footer from a layout and switches its spinner, message and side lines to match one
 * of four states. setState stores the state and redraws at once; its delayed form posts the same
 * call on the view. The end hint and the line option redraw only through show(), which reads the
 * stored state. Idle hides the whole footer.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * The footer of a paged list: a spinner while the next page loads, a hint at the end or on an
 * error, nothing when idle. Lists add getView() as their footer and read getState() before asking
 * for the next page.
 */
public class LoadingFooter {

    public enum State {
        Idle, TheEnd, Loading, Error
    }

    private final View mView;
    private final View mIndicator;
    private final TextView mTvMsg;
    private final View mLineLeft;
    private final View mLineRight;
    private State mState = State.Idle;
    private String mTheEndHint;
    private boolean mShowMsgLine;

    public LoadingFooter(Context context) {
        // It is inflated with no parent, so the list that adds it supplies the layout params.
        mView = LayoutInflater.from(context).inflate(R.layout.sdk_loading_footer, null);
        mIndicator = mView.findViewById(R.id.loading_indicator_view);
        mTvMsg = mView.findViewById(R.id.tv_indicator_msg);
        mLineLeft = mView.findViewById(R.id.msg_line_left);
        mLineRight = mView.findViewById(R.id.msg_line_right);
        mTheEndHint = context.getString(R.string.sdk_loadingfooter_the_end);
        // The footer starts hidden in Idle.
        show(State.Idle);
    }

    public View getView() {
        return mView;
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
        show(state);
    }

    /**
     * The state is applied after delay milliseconds through the view's message queue; a setState
     * made meanwhile is overwritten when the posted one runs.
     */
    public void setState(final State state, long delay) {
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(state);
            }
        }, delay);
    }

    public void setTheEndHint(String hint) {
        mTheEndHint = hint;
        // The footer is redrawn only if the end hint is on screen; otherwise the new hint appears
        // at the next switch to TheEnd.
        if (mState == State.TheEnd) {
            show(mState);
        }
    }

    public void showMsgLine(boolean show) {
        mShowMsgLine = show;
        show(mState);
    }

    public void setLayoutMsgBackgroundColor(int colorResId) {
        mView.setBackgroundResource(colorResId);
    }

    private void show(State state) {
        mView.setVisibility(state == State.Idle ? View.GONE : View.VISIBLE);
        mIndicator.setVisibility(state == State.Loading ? View.VISIBLE : View.GONE);
        String msg = null;
        if (state == State.TheEnd) {
            msg = mTheEndHint;
        } else if (state == State.Error) {
            msg = mView.getContext().getString(R.string.widget_loadingfooter_load_data_error);
        }
        // A null or empty message hides the text and its side lines, e.g. an empty end hint makes
        // TheEnd show only the footer's background.
        boolean hasMsg = msg != null && msg.length() > 0;
        mTvMsg.setText(msg);
        mTvMsg.setVisibility(hasMsg ? View.VISIBLE : View.GONE);
        // The side lines need both a message and showMsgLine(true).
        int lines = hasMsg && mShowMsgLine ? View.VISIBLE : View.GONE;
        mLineLeft.setVisibility(lines);
        mLineRight.setVisibility(lines);
    }
}
