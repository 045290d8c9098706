/*
 * Half-screen panel base. isFull returns false, so changePanel sends a height to the host, and the
 * title view is not attached inside the page. Transitions slide in from and out to the sides.
 * actionNextPanel pushes another panel page onto the back stack and gives it the builder's heights
 * along with this page's flag and draggable setting.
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
 * <p>半屏panel的基类</p>
 */
public abstract class BasePanelHalfFragment extends BasePanelFragment {

    @Override
    public boolean isFull() {
        return false;
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Opening slides the new page in from the right and this page out to the left. Closing
        // reverses both directions, and any other transit gets no custom animation.
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            return enter ? AnimationUtils.loadAnimation(getContext(), R.anim.panel_in_from_right) : AnimationUtils.loadAnimation(getContext(), R.anim.panel_out_to_left);
        }
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            return enter ? AnimationUtils.loadAnimation(getContext(), R.anim.panel_in_from_left) : AnimationUtils.loadAnimation(getContext(), R.anim.panel_out_to_right);
        }
        return null;
    }

    /**
     * Heights for the next page. A non-zero fixedHeight overrides the min/max range in
     * changePanel, and a zero maxHeight disables the min-versus-max check in parseData.
     */
    public static class Builder{
        public int minHeight;
        public int maxHeight;
        public int fixedHeight;
        public String panelClassName;
        public Bundle panelArguments;

        public Builder() {
        }

        public int getMinHeight() {
            return minHeight;
        }

        public Builder setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public int getMaxHeight() {
            return maxHeight;
        }

        public Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public int getFixedHeight() {
            return fixedHeight;
        }

        public Builder setFixedHeight(int fixedHeight) {
            this.fixedHeight = fixedHeight;
            return this;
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
    public final void actionNextPanel(BasePanelHalfFragment.Builder builder) {
        if (builder == null) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // ignore repeated actions within 300 ms
        long current = System.currentTimeMillis();
        // Calls within 300 ms of the last accepted one are ignored. After 1000, a call at 1300 is
        // dropped and one at 1301 passes. The time is recorded before the class-name check.
        if (current - lastActionTime <= 300L) {
            return;
        }
        lastActionTime = current;

        if (Utils.isNullString(builder.panelClassName)) {
            return;
        }

        // Builds the class named in the builder. Anything that is not a BasePanelFragment is
        // ignored without error.
        Fragment fragment = getFragmentManager().getFragmentFactory().instantiate(getContext().getClassLoader(), builder.panelClassName);
        if (fragment instanceof BasePanelFragment) {
            BasePanelFragment nextFragment = (BasePanelFragment) fragment;
            if (builder.panelArguments == null) {
                builder.panelArguments = new Bundle();
            }
            builder.panelArguments.putInt("panelFlag", flag);
            // Heights come from the builder, not from this page, so unset fields reach the next
            // page as zero. A zero fixedHeight with a zero maxHeight sends changeHeight(minHeight,
            // 0).
            builder.panelArguments.putInt("maxHeight", builder.maxHeight);
            builder.panelArguments.putInt("minHeight", builder.minHeight);
            builder.panelArguments.putInt("fixedHeight", builder.fixedHeight);
            builder.panelArguments.putBoolean("draggable", isDraggable());
            // A nested page's navigator pops the back stack instead of closing the host.
            builder.panelArguments.putBoolean("isTopLevelPanel", false);
            nextFragment.setArguments(builder.panelArguments);
            nextFragment.setCallback(callback);

            onCreatedNextFragment(nextFragment);

            // The hidden page is kept, and the back-stack entry lets closePanel return to it. On
            // return it re-sends its own height through onHiddenChanged.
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
