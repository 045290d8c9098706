/*
 * Builds a centered header from launchpad_title_center_style and a separate footer from
 * launchpad_footer, each with its own "more" text. The style code decides whether the subtitle
 * shows and whether "more" appears inline in the header or as the footer. The more flag then
 * decides whether that chosen entry is visible. Both entries share one click listener that
 * forwards to the base listener.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.portal.TitleStyle;

public class MiddleStyleTitleView extends BaseTitleView {

    private LayoutInflater mLayoutInflater;

    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private TextView mTvViewMore;
    private TextView mTvFooterViewMore;

    public MiddleStyleTitleView(TitleModel titleModel) {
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
        // Colors both "more" texts, since the style decides which one is shown.
        if (mTvViewMore!=null){
            mTvViewMore.setTextColor(color);
        }
        if (mTvFooterViewMore!=null){
            mTvFooterViewMore.setTextColor(color);
        }
    }

    private void init(){
        mLayoutInflater = LayoutInflater.from(TaltevoApp.getContext());
        mTitleView = mLayoutInflater.inflate(R.layout.launchpad_title_center_style,null,false);

        mTvTitle = (TextView) mTitleView.findViewById(R.id.tv_title);
        mTvTitle.setText(mTitleModel.title);

        mTvSubTitle = (TextView) mTitleView.findViewById(R.id.tv_sub_title);
        mTvSubTitle.setText(mTitleModel.subTitle);

        mTvViewMore = (TextView)mTitleView.findViewById(R.id.tv_view_more);

        mFooterView = mLayoutInflater.inflate(R.layout.launchpad_footer, null, false);
        mTvFooterViewMore = (TextView) mFooterView.findViewById(R.id.tv_view_more);


        TitleStyle titleStyle = TitleStyle.fromCode(mTitleModel.titleStyle);
        // CENTER_ONE shows the footer when the more flag is set; CENTER_TWO shows the inline
        // "more" when set; CENTER_THREE shows the subtitle plus the footer when set; any other
        // code hides the subtitle, the inline link and the footer.
        switch (titleStyle){
            case CENTER_ONE:
                mTvSubTitle.setVisibility(View.GONE);

                mTvViewMore.setVisibility(View.GONE);
                mFooterView.setVisibility(mTitleModel.moreFlag?View.VISIBLE:View.GONE);
                break;
            case CENTER_TWO:
                mTvSubTitle.setVisibility(View.GONE);

                mTvViewMore.setVisibility(mTitleModel.moreFlag?View.VISIBLE:View.GONE);
                mFooterView.setVisibility(View.GONE);
                break;
            case CENTER_THREE:
                mTvSubTitle.setVisibility(View.VISIBLE);

                mTvViewMore.setVisibility(View.GONE);
                mFooterView.setVisibility(mTitleModel.moreFlag?View.VISIBLE:View.GONE);
                break;
            default:
                mTvSubTitle.setVisibility(View.GONE);

                mTvViewMore.setVisibility(View.GONE);
                mFooterView.setVisibility(View.GONE);
                break;
        }

        //标题字体大小
        float size = TaltevoApp.getContext().getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_medium);
        // Same rule as the left style: 1 is small, 3 is large, anything else is medium, applied in
        // pixels.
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


    /**
     * Field initialisers run after super() returns but before the constructor calls init(), so
     * this listener exists when initListener attaches it.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (mOnClickListener!=null){
                mOnClickListener.onViewMoreClicked();
            }
        }
    };

    private void initListener(){
        mTvViewMore.setOnClickListener(mildClickListener);
        mTvFooterViewMore.setOnClickListener(mildClickListener);
    }
}
