/*
 * Serializable holder for an export task: its id, its status byte and the excel URL, filled
 * through plain accessors.
 */
package com.taltevo.rest.promotion.order;

import java.io.Serializable;

public class ExportOrderListRequestDTO implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after class edits. Changing it makes older
     * streams fail to deserialize.
     */
    public static final long serialVersionUID = -6110038987802361691L;
    public String excelUrl;
    public Long taskId;
    public Byte taskStatus;

    public ExportOrderListRequestDTO() {
    }

    public String getExcelUrl() {
        return excelUrl;
    }

    public Long getTaskId() {
        return taskId;
    }

    public Byte getTaskStatus() {
        return taskStatus;
    }

    public void setExcelUrl(String excelUrl) {
        this.excelUrl = excelUrl;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setTaskStatus(Byte taskStatus) {
        this.taskStatus = taskStatus;
    }
}
