/*
 * Packages a set of task details, the ids of running tasks and an update time as one response
 * body, with plain accessors and a toString via StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class DownloadTaskInfoResponse {
    /**
     * Each list field carries an ItemType annotation naming its element class, TaskInfoDTO here
     * and Long below.
     */
    @ItemType(TaskInfoDTO.class)
    public List<TaskInfoDTO> tasks;
    @ItemType(Long.class)
    public List<Long> allRunningTaskIds;
    public Long updatetime;
    
    public List<TaskInfoDTO> getTasks() {
        return tasks;
    }
    public List<Long> getAllRunningTaskIds() {
        return allRunningTaskIds;
    }
    public Long getUpdatetime() {
        return updatetime;
    }
    
    public void setTasks(List<TaskInfoDTO> tasks) {
        this.tasks = tasks;
    }
    public void setAllRunningTaskIds(List<Long> allRunningTaskIds) {
        this.allRunningTaskIds = allRunningTaskIds;
    }
    public void setUpdatetime(Long updatetime) {
        this.updatetime = updatetime;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
