/*
 * Wraps one ServiceModuleAppDTO for the enterprise-payment app listing. Although the response is
 * named as a list, its field holds a single app.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.portal.ServiceModuleAppDTO;
import com.taltevo.util.StringHelper;

/**
 * @Description 企业付款-可配置应用列表
 * <ul>
 * <li>app：</li>
 * </ul>
 */
public class ListEnterprisePayAppsForBizResponse{

    /**
     * The annotation names the same class as the field's own declared type.
     */
    @ItemType(ServiceModuleAppDTO.class)
    public ServiceModuleAppDTO app;

    public ListEnterprisePayAppsForBizResponse() {
    }

    public ServiceModuleAppDTO getApp() {
        return app;
    }

    public void setApp(ServiceModuleAppDTO app) {
        this.app = app;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
