/*
 * The default tab view: a single title inflated from the default layout, used for STYLE_DEFAULT
 * and for unknown style codes. setSelected stores the flag and passes it to the title so that
 * state-based colours change; the two BaseTabView callbacks only call setSelected.
 */
package com.taltevo.android.sdk.widget.zltablayout.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

public class TextTabView extends LinearLayout implements BaseTabView {
    private TextView mTvTitle;
    private boolean mSelected;

    public TextTabView(Context context) {
        super(context);
        init();
    }

    public TextTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_item_default, this);
        mTvTitle = (TextView) findViewById(com.taltevo.android.sdk.R.id.tv_title);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        mTvTitle.setSelected(selected);
    }

    @Override
    public void onSelected() {
        setSelected(true);
    }

    @Override
    public void onUnselected() {
        setSelected(false);
    }
}
