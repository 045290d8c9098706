/*
 * Data source for a schedule. It supplies one display string, index labels and index headers keyed
 * by int position, column labels keyed by int position, and schedule events keyed by string.
 */
package com.taltevo.android.oa.meeting.schedule;

import androidx.collection.ArrayMap;
import android.util.SparseArray;

import com.taltevo.android.oa.meeting.schedule.model.IndexHeader;
import com.taltevo.android.oa.meeting.schedule.model.ScheduleEvent;

/**
 * 数据加载器
 */

public interface IScheduleLoader {

    String onContextDisplayLoader();

    SparseArray<String> onIndexLoader();

    SparseArray<IndexHeader> onIndexHeadLoader();

    SparseArray<String> onColumnLoader();

    ArrayMap<String, ScheduleEvent> onOriginLoader();

}
