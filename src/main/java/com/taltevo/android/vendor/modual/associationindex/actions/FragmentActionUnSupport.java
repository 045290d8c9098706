/*
 * Builds the fragment shown for an action that cannot be displayed, carrying the
 * association_unsupport message. It creates it either directly or through FragmentDelayer.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.base.UnSupportFragment;

@Deprecated
public class FragmentActionUnSupport extends FragmentActionBase{

    public FragmentActionUnSupport(String actionName, byte actionType, String actionData) {
        super(actionName, actionType, actionData);
    }

    @Override
    public Fragment newInstance(boolean needDelay) {
        Fragment fragment;
        if (needDelay) {
            Bundle args = new Bundle();
            // The message is read from the application context when this method runs, not later.
            // The delayed path stores it under "unsupport_msg" and the direct path passes the same
            // text.
            args.putString("unsupport_msg", TaltevoApp.getContext().getString(R.string.association_unsupport));
            fragment = FragmentDelayer.newInstance(UnSupportFragment.class.getName(), args);
        } else {
            fragment = UnSupportFragment.newInstance(TaltevoApp.getContext().getString(R.string.association_unsupport));
        }

        return fragment;
    }
}
