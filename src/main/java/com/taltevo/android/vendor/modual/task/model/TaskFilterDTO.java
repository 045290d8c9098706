/*
 * Holds the task list's filter options together with the current choice in each. Order, deadline
 * time, operation time and task status are chosen by an int index into their lists. The origin app
 * is chosen by a GeneralTaskAppDTO object, the service type by a String value, and creation time
 * by an optional start and end. copy moves every field from one instance to another by reference.
 */
package com.taltevo.android.vendor.modual.task.model;

import com.taltevo.android.vendor.modual.task.TaskConstants.TaskOrderFilter;
import com.taltevo.android.vendor.modual.task.TaskConstants.TaskStatus;
import com.taltevo.rest.generaltask.GeneralTaskAppDTO;
import com.taltevo.rest.generaltask.GeneralTaskServiceTypeDTO;

import java.util.List;

/**
 * 任务列表的筛选条件：可选项及当前选中的项，各列表的第 0 项为“全部”
 */
public class TaskFilterDTO {
    private List<TaskOrderFilter> orderFilters;
    /**
     * Index into orderFilters. No setter checks it against the list size, so callers must keep it
     * in range. A new instance starts at 0.
     */
    private int selectedOrderFilterIndex;
    private List<GeneralTaskAppDTO> generalTaskAppDTOS;
    /**
     * The chosen app is held as the object itself, not as an index into generalTaskAppDTOS.
     */
    private GeneralTaskAppDTO selectedOriginApp;
    private List<GeneralTaskServiceTypeDTO> allServiceTypes;
    private List<String> serviceTypes;
    /**
     * Held as a String value, not as an index into serviceTypes.
     */
    private String selectedServiceType;
    private List<TaskTimeFilter> deadlineTitleList;
    /**
     * Index into deadlineTitleList. In the same way, selectedOperationTimeFilterIndex indexes
     * operationTimeTitleList and selectedTaskStatusIndex indexes taskStatuses.
     */
    private int selectedDeadlineTimeFilterIndex;
    private List<TaskTimeFilter> operationTimeTitleList;
    private int selectedOperationTimeFilterIndex;
    private List<TaskStatus> taskStatuses;
    private int selectedTaskStatusIndex;
    /**
     * Boxed, so each bound may be null; a new instance starts with both createTimeStart and
     * createTimeEnd null.
     */
    private Long createTimeStart;
    private Long createTimeEnd;

    /**
     * Assigns all fifteen fields of from onto to, replacing whatever to held. Lists and objects
     * are shared, not duplicated, so after copy adding to a list through one instance shows in the
     * other. Only the ints and the field references themselves stay independent. A field added to
     * this class is not copied until it is assigned here too. Neither argument may be null.
     */
    public static void copy(TaskFilterDTO from, TaskFilterDTO to) {
        to.orderFilters = from.orderFilters;
        to.selectedOrderFilterIndex = from.selectedOrderFilterIndex;
        to.generalTaskAppDTOS = from.generalTaskAppDTOS;
        to.selectedOriginApp = from.selectedOriginApp;
        to.allServiceTypes = from.allServiceTypes;
        to.serviceTypes = from.serviceTypes;
        to.selectedServiceType = from.selectedServiceType;
        to.deadlineTitleList = from.deadlineTitleList;
        to.selectedDeadlineTimeFilterIndex = from.selectedDeadlineTimeFilterIndex;
        to.operationTimeTitleList = from.operationTimeTitleList;
        to.selectedOperationTimeFilterIndex = from.selectedOperationTimeFilterIndex;
        to.taskStatuses = from.taskStatuses;
        to.selectedTaskStatusIndex = from.selectedTaskStatusIndex;
        to.createTimeStart = from.createTimeStart;
        to.createTimeEnd = from.createTimeEnd;
    }

    /**
     * Returns the stored list itself, so changes to it reach this instance and any instance it was
     * copied to or from.
     */
    public List<TaskOrderFilter> getOrderFilters() {
        return orderFilters;
    }

    public void setOrderFilters(List<TaskOrderFilter> orderFilters) {
        this.orderFilters = orderFilters;
    }

    public int getSelectedOrderFilterIndex() {
        return selectedOrderFilterIndex;
    }

    public void setSelectedOrderFilterIndex(int selectedOrderFilterIndex) {
        this.selectedOrderFilterIndex = selectedOrderFilterIndex;
    }

    public List<GeneralTaskAppDTO> getGeneralTaskAppDTOS() {
        return generalTaskAppDTOS;
    }

    public void setGeneralTaskAppDTOS(List<GeneralTaskAppDTO> generalTaskAppDTOS) {
        this.generalTaskAppDTOS = generalTaskAppDTOS;
    }

    public GeneralTaskAppDTO getSelectedOriginApp() {
        return selectedOriginApp;
    }

    public void setSelectedOriginApp(GeneralTaskAppDTO selectedOriginApp) {
        this.selectedOriginApp = selectedOriginApp;
    }

    public List<GeneralTaskServiceTypeDTO> getAllServiceTypes() {
        return allServiceTypes;
    }

    public void setAllServiceTypes(List<GeneralTaskServiceTypeDTO> allServiceTypes) {
        this.allServiceTypes = allServiceTypes;
    }

    public List<String> getServiceTypes() {
        return serviceTypes;
    }

    public void setServiceTypes(List<String> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

    public String getSelectedServiceType() {
        return selectedServiceType;
    }

    public void setSelectedServiceType(String selectedServiceType) {
        this.selectedServiceType = selectedServiceType;
    }

    public List<TaskTimeFilter> getDeadlineTitleList() {
        return deadlineTitleList;
    }

    public void setDeadlineTitleList(List<TaskTimeFilter> deadlineTitleList) {
        this.deadlineTitleList = deadlineTitleList;
    }

    public int getSelectedDeadlineTimeFilterIndex() {
        return selectedDeadlineTimeFilterIndex;
    }

    public void setSelectedDeadlineTimeFilterIndex(int selectedDeadlineTimeFilterIndex) {
        this.selectedDeadlineTimeFilterIndex = selectedDeadlineTimeFilterIndex;
    }

    public List<TaskTimeFilter> getOperationTimeTitleList() {
        return operationTimeTitleList;
    }

    public void setOperationTimeTitleList(List<TaskTimeFilter> operationTimeTitleList) {
        this.operationTimeTitleList = operationTimeTitleList;
    }

    public int getSelectedOperationTimeFilterIndex() {
        return selectedOperationTimeFilterIndex;
    }

    public void setSelectedOperationTimeFilterIndex(int selectedOperationTimeFilterIndex) {
        this.selectedOperationTimeFilterIndex = selectedOperationTimeFilterIndex;
    }

    public List<TaskStatus> getTaskStatuses() {
        return taskStatuses;
    }

    public void setTaskStatuses(List<TaskStatus> taskStatuses) {
        this.taskStatuses = taskStatuses;
    }

    public int getSelectedTaskStatusIndex() {
        return selectedTaskStatusIndex;
    }

    public void setSelectedTaskStatusIndex(int selectedTaskStatusIndex) {
        this.selectedTaskStatusIndex = selectedTaskStatusIndex;
    }

    public Long getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Long createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Long getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Long createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }
}
