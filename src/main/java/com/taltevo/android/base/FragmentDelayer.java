/*
 * Holds one page in a frame it creates itself and builds the real page only on its first resume,
 * from the class name and arguments stored by newInstance. The frame's id is kept in the saved
 * state, so after recreation the child fragment manager puts the restored page back in a frame
 * with the same id. getFragment looks that restored page up by this id before onResume builds a
 * new one.
 */
package com.taltevo.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 占位的页：第一次显示时才建出真正的页（按类名与参数），放进自己里面，免得分页一开始就把所有页建好。
 */
public class FragmentDelayer extends Fragment {

    /**
     * Keys for the delayer's own arguments and saved state; the real page's arguments travel under
     * KEY_ARGS as a nested bundle.
     */
    private static final String KEY_CLASS_NAME = "delayer_class_name";
    private static final String KEY_ARGS = "delayer_args";
    private static final String KEY_CONTAINER_ID = "delayer_container_id";

    private Fragment mFragment;
    private FrameLayout mContainer;
    /**
     * Stays NO_ID until the first view is made; from then on the same id is reused for every new
     * frame.
     */
    private int mContainerId = View.NO_ID;

    public static FragmentDelayer newInstance(String className, Bundle args) {
        FragmentDelayer delayer = new FragmentDelayer();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CLASS_NAME, className);
        bundle.putBundle(KEY_ARGS, args);
        delayer.setArguments(bundle);
        return delayer;
    }

    /** 真正的页；还没显示过时为 null。 */
    public Fragment getFragment() {
        // After recreation the child manager has already restored the page into the frame, so it
        // is found by id instead of being built twice; before onCreateView the lookup uses NO_ID.
        if (mFragment == null && isAdded()) {
            mFragment = getChildFragmentManager().findFragmentById(mContainer == null ? View.NO_ID : mContainer.getId());
        }
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContainer = new FrameLayout(inflater.getContext());
        // Only the first view of a recreated delayer needs the saved id; a later view of the same
        // instance still has it in the field.
        if (mContainerId == View.NO_ID && savedInstanceState != null) {
            mContainerId = savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
        }
        if (mContainerId == View.NO_ID) {
            mContainerId = View.generateViewId();
        }
        mContainer.setId(mContainerId);
        return mContainer;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume but builds the page only once; commitNow attaches it at once, so
        // the next getFragment call already sees it.
        if (getFragment() == null && getArguments() != null) {
            mFragment = getChildFragmentManager().getFragmentFactory().instantiate(
                    requireContext().getClassLoader(), getArguments().getString(KEY_CLASS_NAME));
            mFragment.setArguments(getArguments().getBundle(KEY_ARGS));
            getChildFragmentManager().beginTransaction().replace(mContainer.getId(), mFragment).commitNowAllowingStateLoss();
        }
    }
}
