/*
 * Calls lazyFetchData at most once per view lifetime, and only when three conditions hold: the
 * view exists, the user-visible hint is true, and the fragment is not hidden — the last applies
 * only to subclasses whose isHideFragment returns true. Each of the three events that can change
 * these conditions re-runs the same check, so whichever arrives last triggers the fetch.
 * onDestroyView clears the flags, so a recreated view fetches again.
 */
package com.taltevo.android.oa.base.ui;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.taltevo.android.base.BaseFragment;

public class OABaseFragment extends BaseFragment {

    private boolean isViewPrepared; // 标志位，View已经初始化完成。
    private boolean hasFetchData; // 标志位，是否已加载过数据
    private boolean isHideFragment;
    private boolean isHideShow = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here, so an override of isHideFragment must not depend on state that changes
        // later.
        isHideFragment = isHideFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewPrepared = true;
        lazyFetchDataIfPrepared();
    }

    /**
     * 此次setUserVisibleHint 会优先于 onCreateView
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyFetchDataIfPrepared();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHideShow = !hidden;
        lazyFetchDataIfPrepared();
    }

    private void lazyFetchDataIfPrepared() {
        // Fragments that do not opt in ignore hide/show, so the hidden state never blocks their
        // fetch.
        boolean canFetch = isHideFragment ? isHideShow : true;
        if(canFetch && getUserVisibleHint() && !hasFetchData && isViewPrepared) {
            // The flag is set before the call, so any re-check reached from inside lazyFetchData
            // cannot fetch a second time.
            hasFetchData = true;
            lazyFetchData();
        }
    }

    protected boolean isHideFragment() {
        return false;
    }

    protected void lazyFetchData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags are reset, so the next onViewCreated and visibility change can fetch again
        // for the new view.
        hasFetchData = false;
        isViewPrepared = false;
    }

}
