/*
 * Wraps task DTOs into list rows that carry a deadline group, worked out from each task's deadline
 * against the current clock. The two-argument wrapList classifies every task through
 * getDeadlineType, while the one-argument form leaves the group null. Both return a new list,
 * which is empty when the input is null.
 */
package com.taltevo.android.vendor.modual.task.model;

import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 任务列表的一行：任务及其按截止时间所在的分组
 */
public class GeneralTaskModel {
    private GeneralTaskDTO taskDTO;
    private GeneralTaskDeadlineType deadlineType;

    public GeneralTaskModel(GeneralTaskDTO taskDTO, GeneralTaskDeadlineType deadlineType) {
        this.taskDTO = taskDTO;
        this.deadlineType = deadlineType;
    }

    public GeneralTaskDTO getTaskDTO() {
        return taskDTO;
    }

    public GeneralTaskDeadlineType getDeadlineType() {
        return deadlineType;
    }

    public static List<GeneralTaskModel> wrapList(List<GeneralTaskDTO> tasks) {
        List<GeneralTaskModel> list = new ArrayList<>();
        if (tasks != null) {
            for (GeneralTaskDTO task : tasks) {
                // The group stays null here, so rows built by this form return null from
                // getDeadlineType().
                list.add(new GeneralTaskModel(task, null));
            }
        }
        return list;
    }

    /**
     * 按截止时间（逾期、今天、明天、一周内、更远、无期限）给每个任务分组
     */
    public static List<GeneralTaskModel> wrapList(List<GeneralTaskDTO> tasks, Map<Byte, Long> groupResult) {
        List<GeneralTaskModel> list = new ArrayList<>();
        if (tasks != null) {
            for (GeneralTaskDTO task : tasks) {
                list.add(new GeneralTaskModel(task, getDeadlineType(task.getDeadline())));
            }
        }
        return list;
    }

    /**
     * The checks run in order and the first match wins. A null deadline is INDEFINITE, and
     * anything before now is OVERDUE, even if it fell earlier today.
     */
    private static GeneralTaskDeadlineType getDeadlineType(Long deadline) {
        if (deadline == null) {
            return GeneralTaskDeadlineType.INDEFINITE;
        }
        long now = System.currentTimeMillis();
        if (deadline < now) {
            return GeneralTaskDeadlineType.OVERDUE;
        }
        // The boundaries are the instant from TaskConstants.getStartTime plus 1, 2 and 7 calendar
        // days. With that instant S, a deadline at S+3 days is NEXT_WEEK and one at S+7 days is
        // FARTHER. Calendar.add counts calendar days rather than fixed blocks of milliseconds.
        long today = TaskConstants.getStartTime(new java.util.Date(now));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(today);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        if (deadline < calendar.getTimeInMillis()) {
            return GeneralTaskDeadlineType.TODAY;
        }
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        if (deadline < calendar.getTimeInMillis()) {
            return GeneralTaskDeadlineType.TOMORROW;
        }
        calendar.add(Calendar.DAY_OF_MONTH, 5);
        if (deadline < calendar.getTimeInMillis()) {
            return GeneralTaskDeadlineType.NEXT_WEEK;
        }
        return GeneralTaskDeadlineType.FARTHER;
    }
}
