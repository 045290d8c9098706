/*
 * Lists how a node's form values are routed, from no routing (0) up to routing that also drives
 * the next-step button (2), with a lookup by byte code.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public enum FlowNodeFormRouteType {

    /**
     * 无需数据回传 0
     */
    NO_ROUTE((byte)0),
    /**
     * 只路由表单值（下一步执行人无法获取路由结果）  1
     */
    ONLY_ROUTE((byte)1),
    /**
     * 路由表单值 并进行下一步按钮路由（下一步执行人可获取路由结果）  2
     */
    ROUTE_WITH_NEXT_STEP((byte)2);

    FlowNodeFormRouteType(byte code) {
        this.code = code;
    }

    public byte code;

    public byte getCode() {
        return code;
    }

    /**
     * Takes a primitive byte, so it can never receive null; any code outside 0 to 2 returns null.
     */
    public static FlowNodeFormRouteType fromCode(byte code){
        for(FlowNodeFormRouteType e : FlowNodeFormRouteType.values()){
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
