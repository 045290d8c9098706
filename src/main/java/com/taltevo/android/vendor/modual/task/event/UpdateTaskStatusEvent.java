/*
 * Message object carrying one task DTO plus a delete flag; the one-argument constructor leaves the
 * flag false, and the two-argument one sets it.
 */
package com.taltevo.android.vendor.modual.task.event;

import com.taltevo.rest.generaltask.GeneralTaskDTO;

/**
 * @Description 更新工作任务状态 完成和删除
 */

public class UpdateTaskStatusEvent {

    public GeneralTaskDTO generalTaskDTO;
    /**
     * Stays at the Java default of false unless the two-argument constructor is given true.
     */
    public boolean isDelete;

    public UpdateTaskStatusEvent(GeneralTaskDTO generalTaskDTO) {
        this.generalTaskDTO = generalTaskDTO;
    }

    public GeneralTaskDTO getGeneralTaskDTO() {
        return generalTaskDTO;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public UpdateTaskStatusEvent(GeneralTaskDTO generalTaskDTO, boolean isDelete) {
        this.generalTaskDTO = generalTaskDTO;
        this.isDelete = isDelete;
    }
}
