/*
 * Builds a left-aligned header from launchpad_title_left_style in its constructor. The model's
 * style code decides which of the tinted marker, network icon and subtitle show, and whether the
 * title block is centered vertically. The size code picks the title text size. The more flag shows
 * the "more" text, whose clicks reach the base listener. No footer is built, so getFooterView
 * returns null.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.portal.TitleStyle;

public class LeftStyleTtitleView extends BaseTitleView {

    private LayoutInflater mLayoutInflater;

    private View mLayoutTitle;
    private ImageView mIvLeft;
    private NetworkImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private TextView mTvViewMore;

    public LeftStyleTtitleView(TitleModel titleModel) {
        super(titleModel);
        init();
    }

    @Override
    public void setTitleTextColor(int color) {
        if (mTvTitle!=null){
            mTvTitle.setTextColor(color);
        }
    }

    @Override
    public void setFooterTextColor(int color) {
        if (mTvViewMore!=null){
            mTvViewMore.setTextColor(color);
        }
    }

    private void init(){
        mLayoutInflater = LayoutInflater.from(TaltevoApp.getContext());
        mTitleView = mLayoutInflater.inflate(R.layout.launchpad_title_left_style,null,false);
        mLayoutTitle = mTitleView.findViewById(R.id.layout_title);
        // The cast relies on layout_title sitting inside a RelativeLayout in this layout; the rule
        // added below changes this same params object before the view is measured.
        RelativeLayout.LayoutParams layoutTitleParam = (RelativeLayout.LayoutParams)mLayoutTitle.getLayoutParams();

        mIvLeft = (ImageView) mTitleView.findViewById(R.id.iv_left);
        // The marker's background gets the theme color even for styles that later hide it.
        TintUtils.tintViewBackground(mIvLeft, ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme));

        mIvIcon = (NetworkImageView) mTitleView.findViewById(R.id.iv_icon);
        // The default icon resource and the model's icon URL go to the loader even when the style
        // hides the icon.
        RequestManager.applyPortrait(mIvIcon,R.drawable.uikit_default_icon, mTitleModel.iconUrl);

        mTvTitle = (TextView) mTitleView.findViewById(R.id.tv_title);
        mTvTitle.setText(mTitleModel.title);

        mTvSubTitle = (TextView) mTitleView.findViewById(R.id.tv_sub_title);
        mTvSubTitle.setText(mTitleModel.subTitle);

        mTvViewMore = (TextView)mTitleView.findViewById(R.id.tv_view_more);



        TitleStyle titleStyle = TitleStyle.fromCode(mTitleModel.titleStyle);
        // LEFT_ONE shows the marker only, LEFT_TWO the icon only, and LEFT_THREE or any other code
        // text only, and these all center the title block vertically; LEFT_FOUR shows the marker
        // and subtitle and adds no centering rule.
        switch (titleStyle){
            case LEFT_ONE:
                mIvLeft.setVisibility(View.VISIBLE);
                mIvIcon.setVisibility(View.GONE);
                mTvSubTitle.setVisibility(View.GONE);
                layoutTitleParam.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case LEFT_TWO:
                mIvLeft.setVisibility(View.GONE);
                mIvIcon.setVisibility(View.VISIBLE);
                mTvSubTitle.setVisibility(View.GONE);
                layoutTitleParam.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case LEFT_THREE:
                mIvLeft.setVisibility(View.GONE);
                mIvIcon.setVisibility(View.GONE);
                mTvSubTitle.setVisibility(View.GONE);
                layoutTitleParam.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case LEFT_FOUR:
                mIvLeft.setVisibility(View.VISIBLE);
                mIvIcon.setVisibility(View.GONE);
                mTvSubTitle.setVisibility(View.VISIBLE);
                break;
            default:
                mIvLeft.setVisibility(View.GONE);
                mIvIcon.setVisibility(View.GONE);
                mTvSubTitle.setVisibility(View.GONE);
                layoutTitleParam.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
        }

        //设置了查看更多标志显示“更多”
        mTvViewMore.setVisibility(mTitleModel.moreFlag?View.VISIBLE:View.GONE);

        //标题字体大小
        float size = TaltevoApp.getContext().getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_medium);
        // Example: size code 1 selects the small dimension, 3 the large, and 2 or any other value
        // keeps medium; getDimensionPixelSize already returns pixels, so setTextSize uses
        // COMPLEX_UNIT_PX to avoid scaling again.
        switch (mTitleModel.titleSize){
            case TitleModel.TitleSize.SAMLL:
                size = TaltevoApp.getContext().getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_small);
                break;
            case TitleModel.TitleSize.LARGE:
                size = TaltevoApp.getContext().getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_large);
                break;
        }

        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        initListener();
    }

    private void initListener(){
        mTvViewMore.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Only the "more" text has this listener, so its id is the one that matches; the
                // base listener is read at click time and may still be null.
                switch (v.getId()){
                    case R.id.tv_view_more:
                        if (mOnClickListener!=null){
                            mOnClickListener.onViewMoreClicked();
                        }
                        break;
                }
            }
        });
    }
}
