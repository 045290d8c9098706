/*
 * Shows a panel over part of the screen by launching PanelHalfActivity with this dialog's
 * settings. The nested Builder gathers the draggable, outside-touch, fragment-builder and listener
 * options. Its show() creates a dialog, copies those options in and calls show(activity).
 * show(activity) runs the base show and then passes draggable, outsideTouchable, flag and the
 * fragment builder to the activity builder.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Activity;

import com.taltevo.android.sdk.widget.panel.base.BasePanelDialog;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.OnTopPanelFragmentCreatedListener;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfActivity;

public class PanelHalfDialog extends BasePanelDialog<BasePanelHalfFragment.Builder> {

    /**
     * True by default; set it to false before show for the change to reach the activity.
     */
    public boolean outsideTouchable = true;

    public PanelHalfDialog(Activity context) {
        super(context);
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
        // No background color or status-bar option is passed here, unlike in the full-screen
        // dialog.
        new PanelHalfActivity.Builder(activity)
                .setDraggable(draggable)
                .setOutsideTouchable(outsideTouchable)
                .setFlag(flag)
                .setPanelFragmentBuilder(panelFragmentBuilder)
                .show();
    }

    @Override
    public void onDismiss() {

    }

    public static class Builder {

        public Activity activity;
        /**
         * Builder defaults: not draggable, outside touches enabled, no listeners.
         */
        public boolean draggable = false;
        public BasePanelHalfFragment.Builder panelFragmentBuilder;
        public boolean outsideTouchable = true;
        public OnTopPanelFragmentCreatedListener onTopPanelFragmentCreatedListener;
        public OnDialogStatusListener onDialogStatusListener;

        /**
         * The activity is kept for both creating the new dialog and its show call.
         */
        public Builder(Activity activity) {
            this.activity = activity;
        }

        public PanelHalfDialog.Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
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

        public PanelHalfDialog.Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PanelHalfDialog.Builder setPanelFragmentBuilder(BasePanelHalfFragment.Builder panelFragmentBuilder) {
            this.panelFragmentBuilder = panelFragmentBuilder;
            return this;
        }

        /**
         * Creates a new dialog on each call. draggable and outsideTouchable overwrite the dialog's
         * own values, and the listeners reach the dialog through its inherited setters.
         */
        public PanelHalfDialog show() {
            PanelHalfDialog panelHalfDialog = new PanelHalfDialog(activity);
            panelHalfDialog.setDraggable(draggable);
            panelHalfDialog.setOutsideTouchable(outsideTouchable);
            panelHalfDialog.setPanelFragmentBuilder(panelFragmentBuilder);
            panelHalfDialog.setOnDialogStatusListener(onDialogStatusListener);
            panelHalfDialog.setOnTopPanelFragmentCreatedListener(onTopPanelFragmentCreatedListener);
            panelHalfDialog.show(activity);
            return panelHalfDialog;
        }
    }
}
