/*
 * Demo screen that reads three date-time strings from text fields and turns them into millisecond
 * limits and an initial selection. It then opens one of three TimePickerDialog variants with those
 * values. Each tap on a picker button first calls update(), so the dialog gets whatever is typed
 * at that moment. It then builds a fresh dialog that reports back to this fragment as both result
 * callback and status listener. Confirm and clear results appear only as toasts, and show and
 * dismiss events are received but ignored.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialog;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.manager.ToastManager;

import java.util.Date;

public class DatePickerDemoFragment extends BaseFragment implements View.OnClickListener, OnDialogStatusListener, TimePickerDialogCallback {
    /**
     * Input fields for the lower bound, upper bound and preselected time; assigned in initView and
     * read again on every click by update().
     */
    public EditText editStart;
    public EditText editEnd;
    public EditText editSelected;
    /**
     * Millisecond values written by update(); each is 0L when its field did not parse, and is
     * passed unchanged to the next dialog built.
     */
    public long startLimitTime;
    public long endLimitTime;
    public long selectedTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("时间选择面板demo");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_panel_time_picker_demo, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        editStart = view.findViewById(R.id.edit_start);
        editEnd = view.findViewById(R.id.edit_end);
        editSelected = view.findViewById(R.id.edit_select);

        view.findViewById(R.id.tv_picker_0).setOnClickListener(this);
        view.findViewById(R.id.tv_picker_1).setOnClickListener(this);
        view.findViewById(R.id.tv_picker_2).setOnClickListener(this);
    }

    /**
     * Trims and re-parses all three fields with DateUtils.changeString2DateDetail2, and turns a
     * null Date into 0L. For example, an empty start field gives startLimitTime = 0 while the end
     * and selected fields are still used.
     */
    private void update() {
        String startTimeString = editStart.getEditableText().toString().trim();
        String endTimeString = editEnd.getEditableText().toString().trim();
        String selectTimeString = editSelected.getEditableText().toString().trim();

        Date startDate = DateUtils.changeString2DateDetail2(startTimeString);
        Date endDate = DateUtils.changeString2DateDetail2(endTimeString);
        Date selectDate = DateUtils.changeString2DateDetail2(selectTimeString);

        startLimitTime = startDate == null ? 0L : startDate.getTime();
        endLimitTime = endDate == null ? 0L : endDate.getTime();

        selectedTime = selectDate == null ? 0L : selectDate.getTime();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Parsing happens on every click before a dialog is built, so edits made since the
        // previous dialog take effect.
        update();

        // MM_DD_E_HH_MM picker with clear enabled; this branch calls showClear before show and
        // sets the confirm label after it.
        if (id == R.id.tv_picker_0) {
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.MM_DD_E_HH_MM);
            timePickerDialog.setTimePickerDialogCallback(this);
            timePickerDialog.setOnDialogStatusListener(this);
            timePickerDialog.showClear(true);
            timePickerDialog.setStartLimitTime(startLimitTime);
            timePickerDialog.setEndLimitTime(endLimitTime);
            timePickerDialog.setInitialPickerTime(selectedTime);
            timePickerDialog.show(getActivity());
            timePickerDialog.setConfirmText("完成");
        } else if (id == R.id.tv_picker_1) {
            // YYYY_MM_DD picker; unlike the first branch, showClear(true) is called after show and
            // the confirm text is not changed.
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.YYYY_MM_DD);
            timePickerDialog.setTimePickerDialogCallback(this);
            timePickerDialog.setOnDialogStatusListener(this);
            timePickerDialog.setStartLimitTime(startLimitTime);
            timePickerDialog.setEndLimitTime(endLimitTime);
            timePickerDialog.setInitialPickerTime(selectedTime);
            timePickerDialog.show(getActivity());
            timePickerDialog.showClear(true);
        } else if (id == R.id.tv_picker_2) {
            // YYYY_MM_DD_HH_MM picker that passes false to showClear, again calling it after show.
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.YYYY_MM_DD_HH_MM);
            timePickerDialog.setTimePickerDialogCallback(this);
            timePickerDialog.setOnDialogStatusListener(this);
            timePickerDialog.setStartLimitTime(startLimitTime);
            timePickerDialog.setEndLimitTime(endLimitTime);
            timePickerDialog.setInitialPickerTime(selectedTime);
            timePickerDialog.show(getActivity());
            timePickerDialog.showClear(false);
        }


    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }

    /**
     * Called for the clear action, which the first two pickers enable; it only shows a toast.
     */
    @Override
    public void onClear() {
        ToastManager.show(getContext(), "清除");
    }


    /**
     * Receives the picked value as a formatted string and a timestamp; only the string is shown in
     * the toast.
     */
    @Override
    public void onConfirm(String dateTime, long timestamp) {

        String content = "date = " + dateTime + "  time = " + timestamp;
        ToastManager.show(getContext(), dateTime);
    }
}
