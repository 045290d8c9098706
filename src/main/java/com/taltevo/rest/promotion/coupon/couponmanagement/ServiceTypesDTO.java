/*
 * Describes one entry of a service type list: its id, display name and unified interface
 * identifier.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import java.io.Serializable;

public class ServiceTypesDTO implements Serializable {

    /**
     * Fixed, so serialized instances stay readable across builds as long as this value is left
     * unchanged.
     */
    public static final long serialVersionUID = -9054047546968120382L;

    // 服务类型id
    public Long id;

    // 服务类型名称
    public String name;
    // 统一接口标识
    public String apiType;

    public String getApiType() {
        return apiType;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setApiType(String apiType) {
        this.apiType = apiType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
