/*
 * A tab view that pairs a title with two network images, one for the unselected and one for the
 * selected state, inflated from the text-image layout. Both images load when their URLs are set,
 * so selection changes only toggle which is visible. onSelected and onUnselected delegate to
 * setSelected, which also passes the flag to the title for state-based styling.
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

public class ImageTextTabView extends LinearLayout implements BaseTabView {
    private NetworkImageView mIvIcon, mIvIconSelected;
    private TextView mTvTitle;
    private boolean mSelected;
    private AttributeSet mAttrs;

    public ImageTextTabView(Context context) {
        super(context);
        init();
    }

    public ImageTextTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mAttrs = attrs;
        init();
    }

    public ImageTextTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mAttrs = attrs;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_item_with_text_image, this);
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
     * Passes the URL to RequestManager.applyPortrait for the unselected image, with a transparent
     * colour and the normal default drawable; setSelectedIconUrl does the same for the selected
     * image.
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
