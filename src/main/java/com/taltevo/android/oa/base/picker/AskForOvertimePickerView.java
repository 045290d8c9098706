/*
 * Date, hour and minute picker for overtime start and end times, with unchanged DateTimePickerView
 * behaviour.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;

/**
 * 加班申请的开始、结束时间选择：日期、时、分
 */
public class AskForOvertimePickerView extends DateTimePickerView {

    public AskForOvertimePickerView(Context context) {
        super(context);
    }
}
