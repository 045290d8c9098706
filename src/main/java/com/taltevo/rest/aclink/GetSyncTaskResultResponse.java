/*
 * Reports a sync task by its string uid together with its status. The status is kept as free text
 * rather than a code, so no value range is enforced here.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetSyncTaskResultResponse {

    public String       taskUid;
    public String       status;

    public String getStatus() {
        return status;
    }

    public String getTaskUid() {
        return taskUid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskUid(String taskUid) {
        this.taskUid = taskUid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
