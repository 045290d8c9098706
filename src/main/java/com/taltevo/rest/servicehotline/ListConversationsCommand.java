/*
 * Collects the filters and paging for a conversation list query: namespace and owner scope, a time
 * window, agent and app ids, status and rating codes, a keyword, and a client-side id and flag.
 * Every field is boxed and starts null, and setters store values as given. Deciding which filters
 * apply, and checking ranges such as startTime not after endTime, falls to the code that reads
 * this command.
 */
package com.taltevo.rest.servicehotline;

public class ListConversationsCommand {
    public Integer namespaceId;
    //开始时间
    public Long startTime;
    //结束时间
    public Long endTime;
    //客服专员id
    public Long customerServiceId;
    //对话状态：0-关闭，1-开始
    public Byte status;
    /**
     * ownerType and ownerId are set separately, and nothing here ensures both are given together.
     */
    public String ownerType;
    public Long ownerId;
    //评价等级：0-差评，1-中评，2-好评
    public Byte evaluation;
    //客服专员id
    public Long currentPMId;
    //客服平台id
    public Long appId;
    //关键字（会话序号和客户姓名）
    public String keyWord;
    // 客户端使用
    public Long id;
    // 是否是客户端
    public Integer isClient;

    /**
     * There are no defaults: a request without pageNo or pageSize leaves them null, so readers
     * must supply their own values before computing offsets.
     */
    public Integer pageNo;

    public Integer pageSize;

    public Long getAppId() {
        return appId;
    }

    /**
     * customerServiceId and currentPMId carry the same field comment but are separate values, and
     * each getter returns only its own.
     */
    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCustomerServiceId() {
        return customerServiceId;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Byte getEvaluation() {
        return evaluation;
    }

    public Long getId() {
        return id;
    }

    /**
     * An Integer rather than a boolean, so the accepted values are left to the caller; null means
     * the flag was not sent.
     */
    public Integer getIsClient() {
        return isClient;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCustomerServiceId(Long customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setEvaluation(Byte evaluation) {
        this.evaluation = evaluation;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsClient(Integer isClient) {
        this.isClient = isClient;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
