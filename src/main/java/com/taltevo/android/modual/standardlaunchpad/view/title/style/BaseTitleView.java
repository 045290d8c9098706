/*
 * Base for the title styles: a subclass builds a header, a footer, both or neither in its
 * constructor and calls the listener when a "more" entry is clicked. The listener is stored after
 * construction, so subclasses read it at click time and check for null.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import android.view.View;

import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;

public abstract class BaseTitleView {

    protected View mTitleView;
    protected View mFooterView;
    protected TitleModel mTitleModel;
    protected OnClickListener mOnClickListener;

    public BaseTitleView(TitleModel titleModel){
        mTitleModel = titleModel;
    }

    public View getTitleView(){
        return mTitleView;
    }

    public View getFooterView(){
        return mFooterView;
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.mOnClickListener = onClickListener;
    }

    public abstract void setTitleTextColor(int color);
    public abstract void setFooterTextColor(int color);

    public interface OnClickListener{
        void onViewMoreClicked();
    }
}
