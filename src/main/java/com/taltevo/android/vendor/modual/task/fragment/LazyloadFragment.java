/*
 * Base for fragments that defer loading. onViewCreated runs parseData and then initViews, and
 * lazyLoad runs once per created view, on the first check where the views exist and the fragment
 * is visible or lazy loading is off. onVisible runs on every passing check, and onHide on every
 * hint of false.
 */
package com.taltevo.android.vendor.modual.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragment;

public abstract class LazyloadFragment extends BaseFragment {
    /**
     * Set only after initViews, so isCanLoadData does nothing before the views exist.
     */
    public boolean isInitView = false;
    public boolean isVisible = false;
    public boolean isOpenLazyLoad = true;//是否开启懒加载，不需要时调用setOpenLazyLoad(false)
    public View rootView;
    /**
     * Set to true for each new view and cleared after lazyLoad, so lazyLoad runs once per view.
     */
    public boolean isFirst;

    public abstract int setContentView();

    public abstract void initViews();

    /**
     * 懒加载，仅当页面显示时才会被调用
     */
    public abstract void lazyLoad();

    public abstract void onHide();

    public abstract void onVisible();

    public abstract void parseData();

    private void isCanLoadData() {
        if (!isInitView) {
            return;
        }

        // Once the views exist, the first passing check calls lazyLoad, and every passing check
        // calls onVisible.
        if (isVisible || !isOpenLazyLoad) {
            if (isFirst) {
                lazyLoad();
                isFirst = false;
            }
            onVisible();
        }
    }

    public boolean isFirst() {
        return isFirst;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseData();
        initViews();
        // Set after initViews; the check that follows loads at once if the fragment is already
        // visible or lazy loading is off.
        isFirst = true;
        isInitView = true;
        isCanLoadData();
    }

    public void setOpenLazyLoad(boolean openLazyLoad) {
        isOpenLazyLoad = openLazyLoad;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // 加载子fragment时setUserVisibleHint不一定调用onViewCreated, 用isInitView标记，防止空指针
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            // onHide is called on every hint of false, even before the views exist.
            isVisible = false;
            onHide();
        }
    }

    /**
     * false为隐藏
     */
    public boolean visible() {
        return isVisible;
    }
}
