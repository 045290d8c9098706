/*
 * One row of a flow case's processing history, shaped for printing. It holds who handled the step,
 * with their department and phone, the node and lane, the button pressed, the remark, the
 * attachments and the time. Every value, including processTime, is stored as a String rather than
 * a typed value. The class is a plain mutable bean with getters and setters, and toString turns it
 * into JSON through StringHelper.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import java.util.List;

public class FlowCaseDetailPrintRecord {
    /** 处理人名称 */
    public String processorName;
    /** 部门 */
    public String processorDepartment;
    /** 节点名称 */
    public String nodeName;
    /** 处理方 */
    public String laneName;
    /** 按钮名称 */
    public String buttonName;
    /** 备注 */
    public String content;
    /** 附件列表 */
    public List<String> files;
    /** 处理人电话 */
    public String processorPhone;
    /** 处理时间 */
    public String processTime;

    public String getProcessorName() {
        return processorName;
    }

    public String getProcessorDepartment() {
        return processorDepartment;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getLaneName() {
        return laneName;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, so any change the caller makes shows up in this record.
     */
    public List<String> getFiles() {
        return files;
    }

    public String getProcessorPhone() {
        return processorPhone;
    }

    /**
     * A String, unlike the Timestamp createTime in FlowCaseTrackWithFormValueRecord.
     */
    public String getProcessTime() {
        return processTime;
    }

    public void setProcessorName(String processorName) {
        this.processorName = processorName;
    }

    public void setProcessorDepartment(String processorDepartment) {
        this.processorDepartment = processorDepartment;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setLaneName(String laneName) {
        this.laneName = laneName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the given reference without copying it; a null list stays null.
     */
    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setProcessorPhone(String processorPhone) {
        this.processorPhone = processorPhone;
    }

    public void setProcessTime(String processTime) {
        this.processTime = processTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
