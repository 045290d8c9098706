/*
 * Request for one step of moving form data, scoped by owner and module, with a flag for syncing to
 * Elasticsearch. Only stepFlag is annotated @NotNull. The other four fields may be null, and the
 * class neither enforces the order of steps nor checks that the flag values fall in the documented
 * sets.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 *  <li>ownerId: 业务移区: 视频会议区域</li>
 *  <li>ownerType: 业务移区: 视频会议区域</li>
 *  <li>moduleId: 业务模块id</li>
 *  <li>moduleType: 业务模块类型</li>
 *  <li>stepFlag: 第几步迁移: 1-更新表单链接域，2-创建表单，3-迁移表单值，4-删除原始表单(包括表单值)</li>
 *  <li>syncElasticSearchFlag: 是否需要同步ES，0-表示不同步，1-表示需要同步</li>
 * </ul>
 */
public class TransferGeneralFormDataCommand {
    //业务移区: 视频会议区域
    public Long ownerId;
    /**
     * String partner of ownerId with no validation; it may be null independently of ownerId.
     */
    public String ownerType;

    //业务所属模块id
    public Long moduleId;
    //业务所属模块
    public String moduleType;

    //第几步迁移: 1-更新表单链接域，2-创建表单，3-迁移表单值，4-删除原始表单(包括表单值)
    @NotNull
    public Byte stepFlag;

    //0-表示不同步，1-表示需要同步
    public Byte syncElasticSearchFlag;

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Byte getStepFlag() {
        return stepFlag;
    }

    public Byte getSyncElasticSearchFlag() {
        return syncElasticSearchFlag;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Stores any Byte; nothing here limits it to the documented steps or checks that earlier steps
     * ran first.
     */
    public void setStepFlag(Byte stepFlag) {
        this.stepFlag = stepFlag;
    }

    /**
     * Accepts null or any Byte; only the meanings of 0 and 1 are documented.
     */
    public void setSyncElasticSearchFlag(Byte syncElasticSearchFlag) {
        this.syncElasticSearchFlag = syncElasticSearchFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
