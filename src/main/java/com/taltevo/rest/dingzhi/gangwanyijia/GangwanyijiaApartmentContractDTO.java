/*
 * Groups the ids that identify one housing unit and its customer (namespace, project, address,
 * organization, building, customer) with two nested DTOs from the third package, one for a house
 * query and one for a contract query. Accessors read and write the fields directly, and the nested
 * objects are held by reference, not copied.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.rest.dingzhi.gangwanyijia.third.GangwanyijiaApartThirdContractDTO;
import com.taltevo.rest.dingzhi.gangwanyijia.third.GangwanyijiaApartThirdHouseDTO;
import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>namespaceId:域空间</li>
 * <li>projectId:项目id</li>
 * <li>addressId:所选房源id</li>
 * <li>thirdHouseDto:查询第三方房源接口参数</li>
 * <li>thirdContractDto:查询第三方合同接口参数</li>
 * <li>customerId:客户id</li>
 * <li>buildingId:楼栋id</li>
 * <li>organizationId:小区id</li>
 * </ul>
 */
public class GangwanyijiaApartmentContractDTO {

    public Integer namespaceId;
    public Long projectId;
    /**
     * addressId, organizationId, buildingId and customerId are independent Longs; nothing here
     * checks that the address belongs to the building or organization given.
     */
    public Long addressId;
    public Long organizationId;
    public Long buildingId;
    public Long customerId;
    /**
     * thirdHouseDto and thirdContractDto are separate objects; setting one leaves the other
     * unchanged, and either may be null.
     */
    public GangwanyijiaApartThirdHouseDTO thirdHouseDto;
    public GangwanyijiaApartThirdContractDTO thirdContractDto;

    public Long getAddressId() {
        return addressId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public GangwanyijiaApartThirdContractDTO getThirdContractDto() {
        return thirdContractDto;
    }

    public GangwanyijiaApartThirdHouseDTO getThirdHouseDto() {
        return thirdHouseDto;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setThirdContractDto(GangwanyijiaApartThirdContractDTO thirdContractDto) {
        this.thirdContractDto = thirdContractDto;
    }

    /**
     * Stores the given object itself, so edits made later by the caller show up here.
     */
    public void setThirdHouseDto(GangwanyijiaApartThirdHouseDTO thirdHouseDto) {
        this.thirdHouseDto = thirdHouseDto;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
