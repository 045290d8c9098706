/*
 * Abstract base for case info views: it holds the context, the incoming bundle and the inflated
 * container, which subclasses build in getView and fill in bindData.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseCaseInfoView {
    @SuppressWarnings("unused")
    private static final String TAG = BaseCaseInfoView.class.getSimpleName();

    /**
     * 上下文
     */
    public Context mContext;

    /**
     * 处理数据包
     */
    public Bundle mBundle;


    /**
     * 生成的View的容器
     */
    public ViewGroup mContainer;


    /**
     * Stores both arguments as given; mContainer stays null until a subclass's getView fills it.
     */
    public BaseCaseInfoView(Context context, Bundle bundle) {
        mContext = context;
        mBundle = bundle;
    }


    /**
     * 填充显示的数据
     *
     * @param bundle 可带有参数的数据包
     */
    public abstract void bindData(Object bundle);


    /**
     * 获取自定义View，可在方法中添加事件处理
     *
     * @return 一般为xml解析得到的View
     */
    public abstract View getView();
}
