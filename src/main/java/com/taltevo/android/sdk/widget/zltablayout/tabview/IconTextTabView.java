/*
 * A tab view with a title and two network-loaded icons, one shown while unselected and one while
 * selected. Both icons are requested as soon as their URLs are set, so a change of selection only
 * swaps which one is visible. setSelected is the one place that changes state; onSelected and
 * onUnselected route to it, and the title gets the same flag so a state-based text colour can
 * follow.
 */
package com.taltevo.android.sdk.widget.zltablayout.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

public class IconTextTabView extends LinearLayout implements BaseTabView {
    private NetworkImageView mIvIcon, mIvIconSelected;
    private TextView mTvTitle;
    private boolean mSelected;
    private AttributeSet mAttrs;

    public IconTextTabView(Context context) {
        super(context);
        init();
    }

    public IconTextTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mAttrs = attrs;
        init();
    }

    public IconTextTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mAttrs = attrs;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_item_with_text_icon, this);
        mIvIcon = (NetworkImageView) findViewById(R.id.iv_icon);
        mIvIconSelected = (NetworkImageView) findViewById(R.id.iv_icon_selected);
        mTvTitle = (TextView) findViewById(com.taltevo.android.sdk.R.id.tv_title);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    /**
     * Loads into the unselected icon via RequestManager.applyPortrait with a transparent colour
     * and the normal default drawable; setSelectedIconUrl mirrors this for the selected icon with
     * its own default.
     */
    public void setNormalIconUrl(String url){
        RequestManager.applyPortrait(mIvIcon, R.color.bg_transparent, R.drawable.ic_association_default_normal, url);
    }

    public void setSelectedIconUrl(String url){
        RequestManager.applyPortrait(mIvIconSelected, R.color.bg_transparent, R.drawable.ic_association_default_selected, url);
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        mIvIcon.setVisibility(mSelected ? GONE : VISIBLE);
        mIvIconSelected.setVisibility(mSelected ? VISIBLE : GONE);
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
