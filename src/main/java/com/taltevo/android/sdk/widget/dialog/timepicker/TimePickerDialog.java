/*
 * Shows a half-height panel dialog whose date picker fragment builder is chosen by picker type,
 * then forwards stored picker settings to that fragment. Each setter saves its value in a field
 * and also pushes it to the live fragment if one is attached. onCreated applies all saved fields
 * to a newly created picker fragment, so settings made before the panel exists still take effect.
 * onDismiss drops the fragment reference, so later setters only update the fields until the next
 * onCreated.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import android.app.Activity;

import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;

public class TimePickerDialog extends PanelHalfDialog {

    public BasePanelDatePickerFragment datePickerFragment;
    public TimePickerDialogCallback timePickerDialogCallback;
    public boolean isShowClear;
    public String confirmText;
    public long startLimitTime;
    public long endLimitTime;
    public Long initialPickerTime;

    public enum PickerType {
        MM_DD_E_HH_MM,
        YYYY_MM_DD,
        YYYY_MM_DD_HH_MM
    }

    public TimePickerDialog(Activity activity, PickerType pickerType) {
        super(activity);
        PickerType pt;
        // A null type falls back to YYYY_MM_DD, which also shares the default branch below.
        if (null == pickerType) {
            pt = PickerType.YYYY_MM_DD;
        } else {
            pt = pickerType;
        }
        switch (pt) {
            case MM_DD_E_HH_MM:
                setPanelFragmentBuilder(PanelDatePickerFragment0.newBuilder());
                break;
            case YYYY_MM_DD_HH_MM:
                setPanelFragmentBuilder(PanelDatePickerFragment2.newBuilder());
                break;
            case YYYY_MM_DD:
            default:
                setPanelFragmentBuilder(PanelDatePickerFragment1.newBuilder());
                break;
        }
    }

    @Override
    public void onCreated(BasePanelFragment panelFragment) {
        super.onCreated(panelFragment);
        // Only a BasePanelDatePickerFragment receives the settings; any other fragment leaves
        // datePickerFragment as it was.
        if (panelFragment instanceof BasePanelDatePickerFragment) {
            datePickerFragment = (BasePanelDatePickerFragment) panelFragment;
            datePickerFragment.setTimePickerDialogCallback(timePickerDialogCallback);
            datePickerFragment.setInitialPickerTime(initialPickerTime);
            datePickerFragment.showClear(isShowClear);
            datePickerFragment.setConfirmText(confirmText);
            datePickerFragment.setStartLimitTime(startLimitTime);
            datePickerFragment.setEndLimitTime(endLimitTime);
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Clearing the reference keeps setters from reaching a fragment that is no longer shown.
        datePickerFragment = null;
    }

    public void setTimePickerDialogCallback(TimePickerDialogCallback callback) {
        timePickerDialogCallback = callback;
    }

    /**
     * A null time is stored and passed through unchanged; there is no clamping here, unlike the
     * limit setters.
     */
    public void setInitialPickerTime(Long initialPickerTime) {
        this.initialPickerTime = initialPickerTime;
        if (null != datePickerFragment) {
            datePickerFragment.setInitialPickerTime(initialPickerTime);
        }
    }

    public void showClear(boolean show) {
        isShowClear = show;
        if (null != datePickerFragment) {
            datePickerFragment.showClear(isShowClear);
        }
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (null != datePickerFragment) {
            datePickerFragment.setConfirmText(confirmText);
        }
    }

    public void setStartLimitTime(Long time) {
        // Null or negative limits become 0, the same as the field's default, so -5 is stored and
        // sent as 0.
        if (null == time || time < 0) {
            time = 0L;
        }
        this.startLimitTime = time;
        if (null != datePickerFragment) {
            datePickerFragment.setStartLimitTime(time);
        }
    }

    public void setEndLimitTime(Long time) {
        // Clamped the same way as the start limit; no check ensures the end limit is at or after
        // the start limit.
        if (null == time || time < 0) {
            time = 0L;
        }
        this.endLimitTime = time;
        if (null != datePickerFragment) {
            datePickerFragment.setEndLimitTime(time);
        }
    }
}
