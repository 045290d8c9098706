/*
 * Query bean for listing push logs, filtered by namespace, operator, push type and push status,
 * and paged by anchor and page size; every field is boxed and starts null.
 */
package com.taltevo.rest.one_punch_push_message.admin;

public class OnePunchPushLogListCommand {

    public Integer pageSize;
    public Long pageAnchor;
    public Integer namespaceId;
    public Integer operatorId;
    /**
     * Raw Byte; OnePunchPushType.fromCode maps 1 and 2 to its constants and returns null for any
     * other value, so an unmatched filter is not rejected in this class.
     */
    public Byte pushType;
    public Byte pushStatus;

    public OnePunchPushLogListCommand(){

    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Integer getOperatorId() {
        return operatorId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getPushStatus() {
        return pushStatus;
    }

    public Byte getPushType() {
        return pushType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOperatorId(Integer operatorId) {
        this.operatorId = operatorId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPushStatus(Byte pushStatus) {
        this.pushStatus = pushStatus;
    }

    public void setPushType(Byte pushType) {
        this.pushType = pushType;
    }
}
