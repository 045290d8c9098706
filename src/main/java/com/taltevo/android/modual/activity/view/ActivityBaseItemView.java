/*
 * Defines the contract each detail item view follows: it is built with a Context, getView returns
 * its root view, and bindData fills that view from one form field.
 */
package com.taltevo.android.modual.activity.view;

import android.content.Context;
import android.view.View;

import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

/**
 * 活动审批详情相关itemview的基类
 */
public abstract class ActivityBaseItemView {
    public static final String TAG = "ActivityBaseItemView";
    public View mView;
    public Context mContext;
    public ActivityBaseItemView(Context context){
        this.mContext = context;
    }
    public abstract void bindData(GeneralFormFieldDTO field);
    public abstract View getView();
}
