/*
 * Holds the host of a task-form section, which is either an Activity or a Fragment, and routes
 * context lookup and startActivityForResult to whichever one is set. Subclasses build their view
 * in createView. onDestroy clears both hosts; after that, getContext returns null and
 * startActivityForResult does nothing.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseCreateTaskView {
    public Activity mActivity;
    public Fragment mFragment;
    public ViewGroup mParent;

    public BaseCreateTaskView(Activity activity, ViewGroup parent) {
        mActivity = activity;
        mParent = parent;
    }

    public BaseCreateTaskView(Fragment fragment, ViewGroup parent) {
        mFragment = fragment;
        mParent = parent;
    }

    public abstract View createView();

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * The Activity takes priority over the Fragment. A Fragment that is not attached gives null,
     * so callers must check the result before using it.
     */
    public Context getContext() {
        if (mActivity != null) {
            return mActivity;
        } else if (mFragment != null && mFragment.getContext() != null) {
            return mFragment.getContext();
        }
        return null;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void onDestroy() {
        mActivity = null;
        mFragment = null;
    }

    /**
     * The request code reaches only the host that launches the activity, so that host must receive
     * the result.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (mActivity != null) {
            mActivity.startActivityForResult(intent, requestCode);
        } else if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        }
    }

}
