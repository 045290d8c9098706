/*
 * Full-screen panel base. isFull returns true, so the title bar is attached inside the page and no
 * height is sent to the host. Opening and closing use the activity-style animations.
 * actionNextPanel pushes another panel page onto the back stack, passing on the flag, the
 * draggable setting and a nested (non-top-level) marker.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;

/**
 * <p>全屏panel的基类</p>
 */
public abstract class BasePanelFullFragment extends BasePanelFragment {

    @Override
    public boolean isFull() {
        return true;
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Open and close transits come from the add transaction in actionNextPanel and from its
        // reversal on pop. Any other transit returns null, the default animation.
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            return enter ? AnimationUtils.loadAnimation(getContext(), R.anim.activity_open_enter) : AnimationUtils.loadAnimation(getContext(), R.anim.activity_open_exit);
        }
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            return enter ? AnimationUtils.loadAnimation(getContext(), R.anim.activity_close_enter) : AnimationUtils.loadAnimation(getContext(), R.anim.activity_close_exit);
        }
        return null;
    }

    /**
     * Carries the next page's class name and optional arguments. A supplied Bundle is written into
     * in place.
     */
    public static class Builder{
        public String panelClassName;
        public Bundle panelArguments;

        public Builder() {
        }

        public String getPanelClassName() {
            return panelClassName;
        }

        public Builder setPanelClassName(String panelClassName) {
            this.panelClassName = panelClassName;
            return this;
        }

        public Bundle getPanelArguments() {
            return panelArguments;
        }

        public Builder setPanelArguments(Bundle panelArguments) {
            this.panelArguments = panelArguments;
            return this;
        }
    }

    public long lastActionTime;
    public final void actionNextPanel(Builder builder) {
        if (builder == null) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // ignore repeated actions within 300 ms
        long current = System.currentTimeMillis();
        // Calls within 300 ms of the last accepted one are ignored. After an accepted call at
        // 1000, a call at 1300 is dropped and one at 1301 passes. The time is stored before the
        // class-name check, so an empty name still starts the window.
        if (current - lastActionTime <= 300L) {
            return;
        }
        lastActionTime = current;

        if (Utils.isNullString(builder.panelClassName)) {
            return;
        }

        // The class is built by name through the FragmentFactory. A class that is not a
        // BasePanelFragment is silently dropped.
        Fragment fragment = getFragmentManager().getFragmentFactory().instantiate(getContext().getClassLoader(), builder.panelClassName);
        if (fragment instanceof BasePanelFragment) {
            BasePanelFragment nextFragment = (BasePanelFragment) fragment;
            if (builder.panelArguments == null) {
                builder.panelArguments = new Bundle();
            }
            builder.panelArguments.putInt("panelFlag", flag);
            builder.panelArguments.putBoolean("draggable", isDraggable());
            // A false top-level flag makes the next page's navigator pop back instead of closing
            // the host. No heights are written, so they default to zero.
            builder.panelArguments.putBoolean("isTopLevelPanel", false);
            nextFragment.setArguments(builder.panelArguments);
            nextFragment.setCallback(callback);

            onCreatedNextFragment(nextFragment);

            // Hiding this page rather than replacing it keeps it alive, so a later pop reveals it
            // through onHiddenChanged. The back-stack entry is what closePanel pops.
            getFragmentManager()
                    .beginTransaction()
                    .hide(this)
                    .add(R.id.layout_panel_fragment, nextFragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }
}
