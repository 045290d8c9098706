/*
 * Holds the data for writing one points log entry: the owner and operator, the pool and rule, the
 * amount, the type codes, the source app and module, and a free-form params map. Custom params are
 * added through addParam, which creates the map on first use, and read back as text through
 * getStringParam, which returns null when the map or the key is absent. toString hands the whole
 * command to StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.point.pointlogs;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotNull;

/**
 * Only namespaceId carries a constraint annotation, so every other field may be null when
 * validation runs.
 */
public class CreatePointLogCommand {

	/** 账户id */
	public Long poolId;

	/** 积分规则id */
	public Long ruleId;

	/** 积分logid */
	public Long bingdingId;

	/** 积分 */
	public Long points;

	/** 操作人姓名 */
	public String operatorName;

	/** 操作时间 */
	public Timestamp operatorTime;

	/** 用户类型 */
	public String ownerType;

	/** 用户id */
	public Long ownerId;

	/** 用户姓名 */
	public String ownerName;

	/**
	 * Owner phone is kept apart from the phone field used with captcha and sessionId, and nothing
	 * here copies one into the other.
	 */
	public String ownerPhone;

	/** 实体分组的标识 - 即表名 */
	public String entityType;

	/** 实体id */
	public Long entityId;

	/** 运算类型 */
	public Byte arithmeticType;

	/** 扣除类型 */
	public Byte deductionType;

	/** 分发类型 */
	public Byte distributionType;

	/** 模块id */
	public Long moduleId;

	/** 模块名 */
	public String moduleName;

	/** 应用id */
	public Long appId;

	/** 应用名称 */
	public String appName;

	/** 事项名称 */
	public String eventName;

	/** 创建时间 */
	public Timestamp createTime;

	/** 描述 */
	public String description;

	/** 域空间Id */
	@NotNull
	public Integer namespaceId;

	/** 状态 */
	public Byte status;

	/** 手机号 */
	public String phone;

	/** 验证码 */
	public String captcha;

	/** 同步标记 */
	public Byte syncFlag;

	/** sessionId */
	public String sessionId;

	/** 自定义参数 */
	public Map<String, Object> params;

	/** 备注 */
	public String extra;
	
	/**
	 * Rule name is carried alongside ruleId, and no method keeps the two consistent.
	 */
	public String ruleName;
	
	/**
	 * 添加参数
	 *
	 * @return 当前命令
	 */
	public CreatePointLogCommand addParam(String name, String value) {
		// The map is created lazily, so a command that never had a param added keeps params null,
		// and readers must go through getStringParam or check for null themselves.
		if (this.params == null) {
			this.params = new HashMap<>();
		}
		// put replaces any earlier value under the same name, so the last addParam for a name
		// wins; values go in as String even though the map holds Object, and a map passed to
		// setParams may hold other types.
		this.params.put(name, value);
		// Returning this lets calls chain, e.g. cmd.addParam("a", "1").addParam("b", "2") leaves
		// two entries in the map.
		return this;
	}

	public Long getAppId() {
		return appId;
	}

	public String getAppName() {
		return appName;
	}

	public Byte getArithmeticType() {
		return arithmeticType;
	}

	public Long getBingdingId() {
		return bingdingId;
	}

	public String getCaptcha() {
		return captcha;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public Byte getDeductionType() {
		return deductionType;
	}

	public String getDescription() {
		return description;
	}

	public Byte getDistributionType() {
		return distributionType;
	}

	public Long getEntityId() {
		return entityId;
	}

	public String getEntityType() {
		return entityType;
	}

	public String getEventName() {
		return eventName;
	}

	public String getExtra() {
		return extra;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public Timestamp getOperatorTime() {
		return operatorTime;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public String getOwnerPhone() {
		return ownerPhone;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public String getPhone() {
		return phone;
	}

	public Long getPoints() {
		return points;
	}

	public Long getPoolId() {
		return poolId;
	}

	public Long getRuleId() {
		return ruleId;
	}

	public String getRuleName() {
		return ruleName;
	}

	public String getSessionId() {
		return sessionId;
	}

	public Byte getStatus() {
		return status;
	}

	/**
	 * 获取String类型参数的值
	 *
	 * @param name
	 *            参数名
	 * @return 参数的字符串值
	 */
	public String getStringParam(String name) {
		// A null map and a missing key both give null, so the caller cannot tell which case
		// happened.
		if (params == null)
			return null;
		Object obj = params.get(name);
		if (obj == null)
			return null;
		// Values that are not strings are turned into text with toString, e.g. an Integer 5 placed
		// through setParams comes back as "5".
		return obj.toString();
	}

	public Byte getSyncFlag() {
		return syncFlag;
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

	public void setBingdingId(Long bingdingId) {
		this.bingdingId = bingdingId;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setDeductionType(Byte deductionType) {
		this.deductionType = deductionType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDistributionType(Byte distributionType) {
		this.distributionType = distributionType;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setOperatorTime(Timestamp operatorTime) {
		this.operatorTime = operatorTime;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setOwnerPhone(String ownerPhone) {
		this.ownerPhone = ownerPhone;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	/**
	 * Stores the caller's map by reference, so a later addParam writes into that same map and the
	 * caller sees the new entry.
	 */
	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPoints(Long points) {
		this.points = points;
	}

	public void setPoolId(Long poolId) {
		this.poolId = poolId;
	}

	public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setSyncFlag(Byte syncFlag) {
		this.syncFlag = syncFlag;
	}

	@Override
	public String toString() {
		// Delegates the text form to StringHelper.toJsonString instead of the default class name
		// and hash.
		return StringHelper.toJsonString(this);
	}
}
