/*
 * Serializable row describing one listed member rule. It holds ids for the rule, its module, app
 * and namespace, names and a description, a score, and byte codes for calculation type, status and
 * binding rule status. It also records creation time and creator. Each field is public with a
 * plain getter and setter, and nothing is validated or derived.
 */
package com.taltevo.rest.promotion.member;

import java.io.Serializable;
import java.sql.Timestamp;

public class ListMemberRulesDTO implements Serializable{
    /**
     * Java serialization checks this value when reading. Changing it makes objects written with
     * the old value fail to deserialize with an InvalidClassException.
     */
    public static final long serialVersionUID = 6676580638431991245L;
    /**
     * 域空间id
     */
    public Integer namespaceId;

    /**
     * 规则id
     */
    public Long mouldRuleId;

    /**
     * 事件名称
     */
    public String eventName;

    /**
     * 规则名称
     */
    public String ruleName;

    /**
     * 会员分值
     */
    public Long score;

    /**
     * 所属模块名称
     */
    public String mouldName;

    /**
     * 应用名称
     */
    public String appName;

    /**
     * 所属模块id
     */
    public Long mouldId;

    /**
     * 应用id
     */
    public Long appId;

    /**
     * 计算类型
     */
    public Byte arithmeticType;

    /**
     * id
     */
    public Long id;

    /**
     * 描述
     */
    public String description;

    /**
     * 状态
     */
    public Byte status;

    /**
     * 绑定规则状态
     */
    public Byte bindingRuleStatus;

    /**
     * 创建时间
     */
    public Timestamp createTime;

    /**
     * 创建人
     */
    public Long creatorUid;

    public Long getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * A Byte that ArithmeticType.fromCode reads as 1 for REWARD or 2 for PUNISHMENT; any other
     * value maps to null.
     */
    public Byte getArithmeticType() {
        return arithmeticType;
    }

    /**
     * Raw code that BindingRuleStatus.fromCode maps for values 0 to 3. The DTO does not check it
     * and keeps it separate from status.
     */
    public Byte getBindingRuleStatus() {
        return bindingRuleStatus;
    }

    /**
     * java.sql.Timestamp is itself Serializable, so it travels with the row when the DTO is
     * serialized.
     */
    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public String getDescription() {
        return description;
    }

    public String getEventName() {
        return eventName;
    }

    public Long getId() {
        return id;
    }

    public Long getMouldId() {
        return mouldId;
    }

    public String getMouldName() {
        return mouldName;
    }

    /**
     * mouldRuleId and id are separate fields, and neither is derived from the other here.
     */
    public Long getMouldRuleId() {
        return mouldRuleId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getRuleName() {
        return ruleName;
    }

    /**
     * Stored as given, with no sign or range check in this class.
     */
    public Long getScore() {
        return score;
    }

    public Byte getStatus() {
        return status;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setArithmeticType(Byte arithmeticType) {
        this.arithmeticType = arithmeticType;
    }

    public void setBindingRuleStatus(Byte bindingRuleStatus) {
        this.bindingRuleStatus = bindingRuleStatus;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMouldId(Long mouldId) {
        this.mouldId = mouldId;
    }

    public void setMouldName(String mouldName) {
        this.mouldName = mouldName;
    }

    public void setMouldRuleId(Long mouldRuleId) {
        this.mouldRuleId = mouldRuleId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
