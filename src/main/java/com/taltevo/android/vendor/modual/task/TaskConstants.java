/*
 * Gathers the task list's tab, sort and filter choices, turns filter indexes into time ranges, and
 * keeps comment drafts per task. Each TaskTab decides which sorts, time filters and statuses its
 * screen offers. The label lists from timeFilters line up by index with getDeadlineTime and
 * getOperationTime, which turn a chosen index into a GeneralTaskFilterTimeDTO. Both range methods
 * start from local midnight as given by getStartTime. The comment draft map is static state shared
 * by every caller in the process.
 */
package com.taltevo.android.vendor.modual.task;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.task.model.TaskCommentModel;
import com.taltevo.android.vendor.modual.task.model.TaskTimeFilter;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskAppDTO;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;
import com.taltevo.rest.generaltask.GeneralTaskFilterTimeDTO;
import com.taltevo.rest.generaltask.GeneralTaskOrderType;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务管理的页签、排序、筛选项，及评论暂存
 */
public class TaskConstants {
    /** “全部”应用的 id，不作为筛选条件发送 */
    public static final long ALL_APP_ID = -9999L;

    /**
     * One day in milliseconds, 86,400,000; the ranges below step from local midnight in fixed
     * 24-hour amounts.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Holds comment drafts by task id for as long as the process lives; entries stay until
     * removed, and a HashMap has no locking.
     */
    private static final Map<Long, TaskCommentModel> sTaskCommentCache = new HashMap<>();

    /**
     * Sort choices shown to the user, each holding the server's order-type code and its display
     * label.
     */
    public enum TaskOrderFilter {
        RECEIVE_TIME(GeneralTaskOrderType.RECEIVE_TIME, "按接收时间"),
        DEADLINE(GeneralTaskOrderType.DEADLINE, "按截止时间"),
        COMPLETE_TIME(GeneralTaskOrderType.COMPLETE_TIME, "按处理时间"),
        CREATE_TIME(GeneralTaskOrderType.CREATE_TIME, "按创建时间"),
        RECENT_UPDATE(GeneralTaskOrderType.RECENT_UPDATE, "按最近更新");

        private byte code;
        private String name;

        TaskOrderFilter(GeneralTaskOrderType type, String name) {
            this.code = type.getCode();
            this.name = name;
        }

        /**
         * The code is stored as a primitive byte and returned boxed, so this getter never gives
         * null.
         */
        public Byte getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Status filter choices; ALL has a null code, while the other two take their codes from the
     * flow case statuses.
     */
    public enum TaskStatus {
        ALL(null, "全部"),
        PROCESS(FlowCaseStatus.PROCESS.getCode(), "处理中"),
        FINISHED(FlowCaseStatus.FINISHED.getCode(), "已完成");

        private Byte code;
        private String name;

        TaskStatus(Byte code, String name) {
            this.code = code;
            this.name = name;
        }

        public Byte getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Tabs of the task list, each tied to a relation type code, a tab label, a shorter workbench
     * label and an empty-list text. The methods below decide which sorts and filters each tab
     * offers.
     */
    public enum TaskTab {
        TODO(GeneralTaskRelationType.TODO_LIST, "待处理", "待办", "暂无待处理的任务"),
        DONE(GeneralTaskRelationType.DONE_LIST, "已处理", "已办", "暂无已处理的任务"),
        APPLY(GeneralTaskRelationType.APPLY, "我发起的", "我发起的", "暂无发起的任务"),
        CARBON_COPY(GeneralTaskRelationType.CARBON_COPY, "抄送我的", "抄送我的", "暂无抄送的任务");

        private byte type;
        private String name;
        private String workbenchTabName;
        private String empty;

        TaskTab(GeneralTaskRelationType type, String name, String workbenchTabName, String empty) {
            this.type = type.getCode();
            this.name = name;
            this.workbenchTabName = workbenchTabName;
            this.empty = empty;
        }

        public byte getType() {
            return type;
        }

        /**
         * Only APPLY in the personal centre gets another label; CARBON_COPY there, for example,
         * keeps its usual one.
         */
        public String getName(FlowCaseLocationType locationType) {
            // 个人中心只有申请列表
            if (this == APPLY && locationType == FlowCaseLocationType.PERSONAL_CENTER) {
                return "我的申请";
            }
            return name;
        }

        public String getWorkbenchTabName() {
            return workbenchTabName;
        }

        /**
         * Same rule as getName: only APPLY in the personal centre gets other empty-list text.
         */
        public String getEmpty(FlowCaseLocationType locationType) {
            if (this == APPLY && locationType == FlowCaseLocationType.PERSONAL_CENTER) {
                return "暂无申请";
            }
            return empty;
        }

        /** 申请列表可以新建任务 */
        public boolean isShowFab(FlowCaseLocationType locationType) {
            return this == APPLY;
        }

        /**
         * Only APPLY offers a creation time filter, which fits its CREATE_TIME sort choice.
         */
        public boolean isHasCreateTimeFilter(FlowCaseLocationType locationType) {
            return this == APPLY;
        }

        /**
         * Lists from Arrays.asList are fixed-size, so callers cannot add or remove entries.
         * CARBON_COPY has no case of its own, so it falls to the default and gets only the
         * receive-time sort.
         */
        public List<TaskOrderFilter> getOrderFilters(FlowCaseLocationType locationType) {
            switch (this) {
                case TODO:
                    return Arrays.asList(TaskOrderFilter.RECEIVE_TIME, TaskOrderFilter.DEADLINE);
                case DONE:
                    return Arrays.asList(TaskOrderFilter.COMPLETE_TIME, TaskOrderFilter.RECEIVE_TIME);
                case APPLY:
                    return Arrays.asList(TaskOrderFilter.RECENT_UPDATE, TaskOrderFilter.CREATE_TIME);
                default:
                    return Arrays.asList(TaskOrderFilter.RECEIVE_TIME);
            }
        }

        /** 截止时间筛选只对待处理的任务有意义 */
        public List<TaskTimeFilter> getDeadlineTitleList(FlowCaseLocationType locationType) {
            if (this != TODO) {
                return null;
            }
            return timeFilters("全部", "已逾期", "今天", "明天", "一周内");
        }

        /** 操作时间筛选用于已处理的任务 */
        public List<TaskTimeFilter> getOperationTimeTitleList(FlowCaseLocationType locationType) {
            // Only DONE gets these labels; the others get null. Index 0 to 3 match
            // getOperationTime, e.g. index 3 is the last 30 days.
            if (this != DONE) {
                return null;
            }
            return timeFilters("全部", "今天", "近7天", "近30天");
        }

        public List<TaskStatus> getTaskStatuses(FlowCaseLocationType locationType) {
            if (this == APPLY || this == CARBON_COPY) {
                return Arrays.asList(TaskStatus.values());
            }
            return null;
        }

        public static TaskTab fromCode(byte code) {
            for (TaskTab tab : values()) {
                if (tab.type == code) {
                    return tab;
                }
            }
            return TODO;
        }
    }

    /**
     * Wraps each label in a TaskTimeFilter and keeps the given order, so each label's index
     * matches the index the range methods take.
     */
    private static List<TaskTimeFilter> timeFilters(String... names) {
        List<TaskTimeFilter> list = new ArrayList<>();
        for (String name : names) {
            list.add(new TaskTimeFilter(name));
        }
        return list;
    }

    /**
     * 截止时间筛选项对应的时间段，第 0 项“全部”不限
     */
    public static GeneralTaskFilterTimeDTO getDeadlineTime(int index) {
        // now is read once and today is derived from it, so both refer to the same instant.
        long now = System.currentTimeMillis();
        long today = getStartTime(new Date(now));
        GeneralTaskFilterTimeDTO dto = new GeneralTaskFilterTimeDTO();
        switch (index) {
            // Overdue: no lower bound, with the range ending at this moment.
            case 1:
                dto.setMaxTime(now);
                break;
            // Today: from midnight to one millisecond before the next midnight, e.g. a today of 0
            // gives 0 to 86,399,999.
            case 2:
                dto.setMinTime(today);
                dto.setMaxTime(today + DAY - 1);
                break;
            // Tomorrow: one day later, e.g. a today of 0 gives 86,400,000 to 172,799,999.
            case 3:
                dto.setMinTime(today + DAY);
                dto.setMaxTime(today + 2 * DAY - 1);
                break;
            // Within a week runs from now to the end of the sixth day after today, so a today of 0
            // gives an upper bound of 604,799,999.
            case 4:
                dto.setMinTime(now);
                dto.setMaxTime(today + 7 * DAY - 1);
                break;
            // Index 0, the all choice, and any unknown index give null, so no range object is
            // returned.
            default:
                return null;
        }
        return dto;
    }

    /**
     * 操作时间筛选项对应的时间段，第 0 项“全部”不限
     */
    public static GeneralTaskFilterTimeDTO getOperationTime(int index) {
        // Each range here sets only a lower bound, so it runs from that midnight with no end.
        long today = getStartTime(new Date());
        GeneralTaskFilterTimeDTO dto = new GeneralTaskFilterTimeDTO();
        switch (index) {
            case 1:
                dto.setMinTime(today);
                break;
            // The last 7 days count today as one of them, so the range starts six days before
            // today's midnight, e.g. a today of 10 days gives 4 days.
            case 2:
                dto.setMinTime(today - 6 * DAY);
                break;
            // The same counting gives 30 days including today, so the range starts 29 days back.
            case 3:
                dto.setMinTime(today - 29 * DAY);
                break;
            default:
                return null;
        }
        return dto;
    }

    /**
     * 当天零点
     */
    public static long getStartTime(Date date) {
        // Calendar.getInstance uses the device's default time zone, so the result is local
        // midnight of the given date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Today and tomorrow share one icon; NEXT_WEEK, FARTHER and any other type get the later icon.
     * A null type throws when switched on.
     */
    public static int getTaskDeadlineGroupIcon(GeneralTaskDeadlineType deadlineType) {
        switch (deadlineType) {
            case OVERDUE:
                return R.drawable.task_deadline_overdue;
            case TODAY:
            case TOMORROW:
                return R.drawable.task_deadline_soon;
            default:
                return R.drawable.task_deadline_later;
        }
    }

    /**
     * Any type without its own case gets the no-deadline title; a null type throws here too.
     */
    public static String getTaskDeadlineGroupTitle(GeneralTaskDeadlineType deadlineType) {
        switch (deadlineType) {
            case OVERDUE:
                return "已逾期";
            case TODAY:
                return "今天到期";
            case TOMORROW:
                return "明天到期";
            case NEXT_WEEK:
                return "一周内到期";
            case FARTHER:
                return "更远";
            default:
                return "无截止时间";
        }
    }

    /**
     * 应用列表前加上“全部”
     */
    public static List<GeneralTaskAppDTO> wrapTaskAppDTOs(List<GeneralTaskAppDTO> apps) {
        // Always builds a new list with the all entry first, using ALL_APP_ID as its id; a null
        // input gives a list holding only that entry, and the input list is left unchanged.
        List<GeneralTaskAppDTO> list = new ArrayList<>();
        GeneralTaskAppDTO all = new GeneralTaskAppDTO();
        all.setOriginAppId(ALL_APP_ID);
        all.setName("全部");
        list.add(all);
        if (apps != null) {
            list.addAll(apps);
        }
        return list;
    }

    /**
     * 业务类型列表前加上“全部”
     */
    public static List<String> wrapServiceTypes(List<String> serviceTypes) {
        // Unlike wrapTaskAppDTOs, this inserts into the given list and returns that same list. A
        // null list throws, and calling it twice on one list adds the entry twice.
        serviceTypes.add(0, "全部");
        return serviceTypes;
    }

    /**
     * Returns null when no draft is stored for the id.
     */
    public static TaskCommentModel getTaskCommentCache(long taskId) {
        return sTaskCommentCache.get(taskId);
    }

    /**
     * A second add for the same id replaces the earlier draft.
     */
    public static void addTaskCommentCache(long taskId, TaskCommentModel model) {
        sTaskCommentCache.put(taskId, model);
    }

    /**
     * Removing an id that has no draft does nothing.
     */
    public static void removeTaskCommentCache(long taskId) {
        sTaskCommentCache.remove(taskId);
    }
}
