/*
 * Codes the two ways a rejection picks its handler: an administrator assigns one (0), or the
 * handler is chosen in the UI (1).
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * 表单回传驳回类型
 *
 */
public enum FlowNodeRejectType {

    /**
     * 不打开UI，管理员分配处理人  0
     */
    MANAGEMENT_ASSIGN((byte)0),
    /**
     * 打开UI，驳回时可选择处理人进行分配 1
     */
    PROCESSOR_CHOOSE((byte)1);

    FlowNodeRejectType(byte code) {
        this.code = code;
    }

    public byte code;

    public byte getCode() {
        return code;
    }

    /**
     * The byte parameter is primitive, so null cannot be passed in; any code other than 0 or 1
     * returns null.
     */
    public static FlowNodeRejectType fromCode(byte code){
        for(FlowNodeRejectType e : FlowNodeRejectType.values()){
            if(e.getCode() == code){
                return e;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
