/*
 * Shows a panel full-screen by launching PanelFullActivity with this dialog's settings. The nested
 * Builder collects the options, and its show() creates the dialog, copies each option onto it and
 * calls show(activity). show(activity) runs the base show and then starts the activity builder
 * with draggable, the background color, the fragment builder, the status-bar flag and flag.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Activity;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.panel.base.BasePanelDialog;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.OnTopPanelFragmentCreatedListener;
import com.taltevo.android.sdk.widget.panel.base.PanelFullActivity;

public class PanelFullDialog extends BasePanelDialog<BasePanelFullFragment.Builder> {

    /**
     * Defaults to true, so the status bar is hidden unless setHideStatusBar(false) is called
     * before show.
     */
    public boolean hideStatusBar = true;

    public PanelFullDialog(Activity context) {
        super(context);
    }

    public void setHideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
        // Only values already set on this dialog at this point reach the activity; changes made
        // after show are not passed along.
        new PanelFullActivity.Builder(activity)
                .setDraggable(draggable)
                .setPanelBackgroundColor(mBackgroundColor)
                .setPanelFragmentBuilder(panelFragmentBuilder)
                .setHideStatusBar(hideStatusBar)
                .setFlag(flag)
                .show();
    }

    @Override
    public void onDismiss() {

    }

    /**
     * The fluent setters return the same builder; nothing is shown until show() is called.
     */
    public static class Builder {

        public Activity activity;
        public boolean draggable;
        /**
         * Resolved from the module application context each time a builder is created, giving
         * white unless setPanelBackgroundColor replaces it.
         */
        @ColorInt public int panelBackgroundColor = ContextCompat.getColor(ModuleApplication.getContext(), android.R.color.white);
        public boolean hideStatusBar = true;
        public BasePanelFullFragment.Builder panelFragmentBuilder;
        public OnTopPanelFragmentCreatedListener onTopPanelFragmentCreatedListener;
        public OnDialogStatusListener onDialogStatusListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public PanelFullDialog.Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public PanelFullDialog.Builder setHideStatusBar(boolean hideStatusBar) {
            this.hideStatusBar = hideStatusBar;
            return this;
        }

        public Builder setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
            this.onDialogStatusListener = onDialogStatusListener;
            return this;
        }

        public Builder setOnTopPanelFragmentCreatedListener(OnTopPanelFragmentCreatedListener onTopPanelFragmentCreatedListener) {
            this.onTopPanelFragmentCreatedListener = onTopPanelFragmentCreatedListener;
            return this;
        }

        public PanelFullDialog.Builder setPanelBackgroundColor(@ColorInt int panelBackgroundColor) {
            this.panelBackgroundColor = panelBackgroundColor;
            return this;
        }

        public PanelFullDialog.Builder setPanelFragmentBuilder(BasePanelFullFragment.Builder panelFragmentBuilder) {
            this.panelFragmentBuilder = panelFragmentBuilder;
            return this;
        }

        /**
         * Creates and shows a new dialog on each call. The two listeners are set on the dialog
         * only; the activity builder is not given them here.
         */
        public PanelFullDialog show() {
            PanelFullDialog panelFullDialog = new PanelFullDialog(activity);
            panelFullDialog.setDraggable(draggable);
            panelFullDialog.setBackgroundColor(panelBackgroundColor);
            panelFullDialog.setHideStatusBar(hideStatusBar);
            panelFullDialog.setPanelFragmentBuilder(panelFragmentBuilder);
            panelFullDialog.setOnDialogStatusListener(onDialogStatusListener);
            panelFullDialog.setOnTopPanelFragmentCreatedListener(onTopPanelFragmentCreatedListener);
            panelFullDialog.show(activity);
            return panelFullDialog;
        }
    }
}
