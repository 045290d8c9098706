/*
 * Mutable request bean for routing a group message: recipient uid, body, subject, namespace,
 * module, owner, organization and an admin broadcast flag. Each field is a boxed type left null
 * until set, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class GroupRouterCommand {

    /**
     * Leaves every field null; callers fill the command through the setters or by writing the
     * public fields directly, which reach the same storage.
     */
    public GroupRouterCommand() {

    }

    // 接收消息的uid
    public Long dstUid;

    //消息体
    public String messageBody;

    public Long ownerId;

    public Long organizationId;

    /**
     * Boxed Byte, so an unset flag is null rather than 0, and unboxing it without a null check
     * throws NullPointerException.
     */
    public Byte adminBroadcastFlag;

    //标题
    public String subject;

    //消息的namespace
    public Integer namespaceId;

    //模块ID
    public Long moduleId;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public Long getDstUid() {
        return dstUid;
    }

    public void setDstUid(Long dstUid) {
        this.dstUid = dstUid;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Byte getAdminBroadcastFlag() {
        return adminBroadcastFlag;
    }

    public void setAdminBroadcastFlag(Byte adminBroadcastFlag) {
        this.adminBroadcastFlag = adminBroadcastFlag;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
