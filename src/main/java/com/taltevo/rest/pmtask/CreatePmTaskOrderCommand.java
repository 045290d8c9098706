/*
 * Names the repair task to order for by its Long id, together with a free-text client app name.
 * Both are printed as JSON through StringHelper, and either may be null when unset.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Request of the create pm task order call.
 */
public class CreatePmTaskOrderCommand {
    public Long taskId;
    public String clientAppName;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
