/*
 * Builds only a footer from launchpad_footer, shown when the model's more flag is set. There is no
 * header, so getTitleView returns null and the title color is ignored. Clicks on the "more" text
 * go to the base listener.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;
import com.taltevo.android.sdk.widget.MildClickListener;

public class NoTitleStyleView extends BaseTitleView {

    private LayoutInflater mLayoutInflater;

    private TextView mTvViewMore;


    public NoTitleStyleView(TitleModel titleModel) {
        super(titleModel);
        init();
    }

    @Override
    public void setTitleTextColor(int color) {
    }

    @Override
    public void setFooterTextColor(int color) {
        if (mTvViewMore!=null){
            mTvViewMore.setTextColor(color);
        }
    }

    private void init(){
        mLayoutInflater = LayoutInflater.from(TaltevoApp.getContext());
        mFooterView = mLayoutInflater.inflate(R.layout.launchpad_footer, null, false);

        mFooterView.setVisibility(mTitleModel.moreFlag?View.VISIBLE:View.GONE);

        mTvViewMore = (TextView) mFooterView.findViewById(R.id.tv_view_more);
        initListener();
    }


    /**
     * Initialised before the constructor body runs, so init can attach it.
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
        // Looks up the same tv_view_more view already stored in mTvViewMore.
        mFooterView.findViewById(R.id.tv_view_more).setOnClickListener(mildClickListener);
    }
}
