/*
 * Builds a padded bar that holds one centred grey hint text with a search icon at its start, and
 * forwards taps on the whole bar to an optional listener. Taps go through MildClickListener, so
 * repeated taps within its gap reach the listener once. The visibility helpers switch between
 * VISIBLE and GONE, so a hidden bar takes no space in its parent.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * A search box look-alike put above a list: a tap on it tells the listener, which opens the real
 * search. show/hide fold it in and out of the list.
 */
public class SearchHintBar extends FrameLayout {
    private final TextView mTvHint;
    /**
     * Null until setOnSearchBarClickListener is called, and taps before then are dropped.
     */
    private OnSearchBarClickListener mListener;

    public interface OnSearchBarClickListener {
        void onSearchBarClick(View headerView);
    }

    public SearchHintBar(Context context) {
        this(context, null);
    }

    public SearchHintBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Padding is 8dp converted to pixels, doubled at the sides. At density 3 that is 24px top
        // and bottom and 48px left and right.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding * 2, padding, padding * 2, padding);
        mTvHint = new TextView(context);
        mTvHint.setGravity(Gravity.CENTER);
        mTvHint.setPadding(padding, padding, padding, padding);
        mTvHint.setBackgroundColor(0xFFF2F2F2);
        mTvHint.setTextColor(0xFF999999);
        mTvHint.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0, 0, 0);
        mTvHint.setText(R.string.search_hint);
        addView(mTvHint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    // The bar itself is passed as headerView, because the click listener sits on
                    // the whole frame.
                    mListener.onSearchBarClick(SearchHintBar.this);
                }
            }
        });
    }

    public void setOnSearchBarClickListener(OnSearchBarClickListener listener) {
        mListener = listener;
    }

    public void setSearchHint(CharSequence hint) {
        mTvHint.setText(hint);
    }

    public void setSearchHint(int resId) {
        mTvHint.setText(resId);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
