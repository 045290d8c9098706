/*
 * Holds a summary of one application with twelve public fields and no accessors, so callers read
 * and write the fields directly.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * <ul>
 *     <li>id：</li>
 *     <li>namespaceId：</li>
 *     <li>projectId：</li>
 *     <li>applyTime：申请时间</li>
 *     <li>idCard：申请人身份证号，身份索引</li>
 *     <li>phoneNumber：申请人手机号，身份索引</li>
 *     <li>applyName：申请人姓名</li>
 *     <li>applyStatus：申请状态</li>
 *     <li>ownerUid：业主用户id</li>
 *     <li>formValueId：表单id</li>
 *     <li>flowCaseId：审核flowCase</li>
 *     <li>extraDescribe：其他描述</li>
 * </ul>
 */
public class GangwanyijiaApartmentApplyRecordsDTO {

    public Long id;
    public Integer namespaceId;
    public Long projectId;
    /**
     * applyTime is a mutable java.sql.Timestamp shared by reference with whoever assigned it.
     */
    public Timestamp  applyTime;
    public String idCard;
    public String phoneNumber;
    public String applyName;
    public Byte applyStatus;
    public Long ownerUid;
    /**
     * formValueId and flowCaseId are plain Long ids; nothing in this class checks that they refer
     * to existing records.
     */
    public Long formValueId;
    public Long flowCaseId;
    public String extraDescribe;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
