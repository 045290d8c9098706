/*
 * Shows a footer row for a paged list. The constructor creates a LoadingFooter, adds its view to
 * the fl_container frame and puts the row straight into the loading state. Each public state
 * method sets two things together: the footer's visual state and the int state field. A footer
 * click reports that int state to the listener, so callers can choose a reaction such as retrying
 * on ERROR.
 */
package com.taltevo.android.oa.base.holder;

import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.LoadingFooter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadingHolder extends RecyclerView.ViewHolder {
    private FrameLayout mContainer;
    private LoadingFooter mLoadingFooter;
    private final View footerView;
    public static final int COMPLETED = 0;
    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int LOADEND = 3;
    public static final int UNLOAD = 4;
    /**
     * Starts as COMPLETED, but the constructor's loading() call switches it to LOADING before any
     * caller can read it.
     */
    private int state = COMPLETED;

    @IntDef({COMPLETED, LOADING, ERROR, LOADEND, UNLOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {}

    public LoadingHolder(View view) {
        super(view);
        mContainer = view.findViewById(R.id.fl_container);
        mLoadingFooter = new LoadingFooter(view.getContext());
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        footerView = mLoadingFooter.getView();
        mContainer.addView(footerView);
        loading();
    }

    /**
     * The footer drawn on the given background colour.
     */
    public LoadingHolder(View view, @ColorRes int backgroundColor) {
        this(view);
        // Runs after this(view), so footerView already exists and is already in the container.
        footerView.setBackgroundResource(backgroundColor);
    }

    public void loading() {
        mLoadingFooter.setState(LoadingFooter.State.Loading);
        state = LOADING;
    }

    public void loadEnd() {
        // The one-argument overload does the same with a caller-supplied hint instead of this
        // fixed text.
        mLoadingFooter.setTheEndHint("没有更多数据");
        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        state = LOADEND;
    }

    public void loadEnd(String hint) {
        mLoadingFooter.setTheEndHint(hint);
        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        state = LOADEND;
    }

    /**
     * The footer shows nothing (Idle), yet the recorded state is LOADEND, so a click still reports
     * end-of-data.
     */
    public void loadEndAndHide() {
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        state = LOADEND;
    }

    public void completed() {
        // Keeps the footer's Loading look while recording COMPLETED; completedAndHideLoading
        // records the same state but shows the Idle footer instead.
        mLoadingFooter.setState(LoadingFooter.State.Loading);
        state = COMPLETED;
    }

    public void error() {
        mLoadingFooter.setState(LoadingFooter.State.Error);
        state = ERROR;
    }

    public void completedAndHideLoading() {
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        state = COMPLETED;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The state is read when the click happens, not when the listener was set, so
                    // it reflects the most recent state call. With a null listener, clicks do
                    // nothing.
                    listener.onItemClick(state);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int state);
    }
}
