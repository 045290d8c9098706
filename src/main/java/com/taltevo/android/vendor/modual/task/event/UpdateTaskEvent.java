/*
 * Message object carrying one task DTO, stored by reference at construction and exposed through
 * both the public field and the getter.
 */
package com.taltevo.android.vendor.modual.task.event;

import com.taltevo.rest.generaltask.GeneralTaskDTO;

/**
 * @Description 修改完任务广播推送
 */

public class UpdateTaskEvent {

    public GeneralTaskDTO generalTaskDTO;

    public UpdateTaskEvent(GeneralTaskDTO generalTaskDTO) {
        this.generalTaskDTO = generalTaskDTO;
    }

    public GeneralTaskDTO getGeneralTaskDTO() {
        return generalTaskDTO;
    }
}
