/*
 * Base for the parts of a moment card: each subclass builds its own View and fills it from a
 * MomentDTO. getView runs the setup hooks in a fixed order, and the show and hide helpers act on
 * the mView field that initView is expected to set.
 */
package com.taltevo.android.oa.associates.view;

import android.app.Activity;
import android.view.View;

import com.taltevo.rest.enterprisemoment.MomentDTO;

public abstract class AssociatesBaseView {

    protected View mView;
    protected Activity mActivity;

    public AssociatesBaseView(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public View getView(){
        parseArgument();
        View view = initView();
        initListener();
        initData();
        return view;
    }

    public abstract void parseArgument();

    public abstract View initView();

    public abstract void initListener();

    public abstract void initData();

    public abstract void binData(MomentDTO dto);

    /**
     * 隐藏当前view
     */
    public void hideView(){
        // Before getView has run, mView is null and this does nothing.
        if(mView != null){
            mView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示当前view
     */
    public void showView(){
        if(mView != null){
            mView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isShow(){
        return mView != null && mView.getVisibility() == View.VISIBLE;
    }
}
