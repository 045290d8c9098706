/*
 * Opens a half-height bottom-sheet panel as its own activity and hosts one panel fragment inside
 * it. Builder.show() packs the builder's settings and the fragment builder's class name, arguments
 * and heights into Intent extras, then starts this activity. initTopPanel creates the fragment
 * from the stored class name and adds it to the panel container. Because the launch uses
 * single-top, a second show() made while this activity is on top arrives in onNewIntent. When the
 * sheet is expanded, that call collapses it, and onCollapsed then rebuilds the panel from the new
 * intent and expands it again, instead of finishing.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class PanelHalfActivity extends PanelBaseActivity {

    /**
     * Holds the caller's outsideTouchable while a panel swap is in progress, so onCollapsed can
     * restore it once the new panel is shown.
     */
    public boolean tempOutsideTouchable;
    /**
     * When true, a collapse closes the activity through the base class. onNewIntent clears it so
     * the next collapse swaps panels instead, and onCollapsed sets it back at once.
     */
    public boolean collapsedToFinish = true;
    /**
     * The pending intent whose panel replaces the current one once the sheet has collapsed.
     */
    public Intent newIntent;

    /**
     * Holds launch settings until show(). outsideTouchable starts true and draggable starts false.
     */
    public static class Builder {
        public Activity activity;
        public int flag;
        public boolean draggable;
        public boolean outsideTouchable = true;
        public BasePanelHalfFragment.Builder panelFragmentBuilder;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelHalfFragment.Builder panelFragmentBuilder) {
            this.panelFragmentBuilder = panelFragmentBuilder;
            return this;
        }

        public void show() {
            actionActivity(this);
        }
    }

    /**
     * A null builder does nothing. panelFragmentBuilder must be set, because its getters are
     * called with no null check.
     */
    public static void actionActivity(Builder builder) {
        if (builder == null) {
            return;
        }
        Intent intent = new Intent(builder.activity, PanelHalfActivity.class);
        // With single-top, a launch while this activity is already on top is delivered to
        // onNewIntent rather than stacking a second panel activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("draggable", builder.draggable);
        intent.putExtra("outsideTouchable", builder.outsideTouchable);
        intent.putExtra("panelClassName", builder.panelFragmentBuilder.getPanelClassName());
        intent.putExtra("panelArguments", builder.panelFragmentBuilder.getPanelArguments());
        intent.putExtra("minHeight", builder.panelFragmentBuilder.getMinHeight());
        intent.putExtra("maxHeight", builder.panelFragmentBuilder.getMaxHeight());
        intent.putExtra("fixedHeight", builder.panelFragmentBuilder.getFixedHeight());
        intent.putExtra("panelFlag", builder.flag);
        builder.activity.startActivity(intent);
        // Passing zero for both animations turns off the window transition, so only the sheet's
        // own motion is seen.
        builder.activity.overridePendingTransition(0, 0);
    }

    @Override
    public final boolean initTopPanel() {
        // Without a class name there is nothing to show, so the activity closes and the caller
        // sees false.
        if (Utils.isNullString(panelClassName)) {
            finish();
            return false;
        }
        // The fragment factory builds the class by name. Any class that is not a
        // BasePanelHalfFragment ends the activity below.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), panelClassName);
        if (fragment instanceof BasePanelHalfFragment) {
            BasePanelHalfFragment panelFragment = (BasePanelHalfFragment) fragment;
            if (panelArguments == null) {
                panelArguments = new Bundle();
            }
            // The activity's config is written over any matching keys in the caller's arguments,
            // and isTopLevelPanel marks this as the root panel of the stack.
            panelArguments.putInt("panelFlag", flag);
            panelArguments.putInt("maxHeight", maxHeight);
            panelArguments.putInt("minHeight", minHeight);
            panelArguments.putInt("fixedHeight", fixedHeight);
            panelArguments.putBoolean("draggable", draggable);
            panelArguments.putBoolean("isTopLevelPanel", true);
            panelFragment.setArguments(panelArguments);
            panelFragment.setCallback(callback);

            onCreatedTopPanelFragment(panelFragment);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.layout_panel_fragment, panelFragment);
            // State loss is allowed because the swap path runs from a posted Runnable, which may
            // execute after state has been saved.
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
            return true;
        } else {
            finish();
            return false;
        }
    }

    @Override
    public final boolean isFullPanel() {
        return false;
    }

    @Override
    public void onCollapsed() {
        if (collapsedToFinish) {
            super.onCollapsed();
            return;
        }

        collapsedToFinish = true;
        clearAllFragment();
        // Posting defers the rebuild until the fragments just cleared are gone. By then
        // onNewIntent has already stored newIntent for parseData.
        coordinatorLayout.post(new Runnable() {
            @Override
            public void run() {
                parseData(newIntent);
                setConfig();
                if (initTopPanel()) {
                    outsideTouchable = tempOutsideTouchable;
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent that arrives while the sheet is not fully expanded is dropped, and the
        // current panel stays.
        if (behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            return;
        }
        tempOutsideTouchable = outsideTouchable;
        // Outside touches are blocked during the collapse so a tap cannot dismiss the activity in
        // the middle of a swap.
        outsideTouchable = false;
        collapsedToFinish = false;
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        newIntent = intent;
    }
}
