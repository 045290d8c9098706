/*
 * Request that asks whether the given apartments have their own energy meters of a given type,
 * scoped by namespace, organization and community.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.contract.BuildingApartmentDTO;

import java.util.List;

/**
 * <ul>
 *  <li>namespaceId: 域空间</li>
 *  <li>organizationId: 物业id</li>
 *  <li>communityId: 小区id</li>
 *  <li>meterType: 水电气类型</li>
 *  <li>apartments: 地址id列表</li>
 * </ul>
 */
public class CheckAddressHasSelfEnergyMeterCommand {

    /**
     * apartments carries full BuildingApartmentDTO entries rather than bare ids.
     */
    public List<BuildingApartmentDTO> apartments;

    public Long communityId;

    /**
     * meterType is a nullable Byte code, and this class gives its values no meaning.
     */
    public Byte meterType;

    public Integer namespaceId;

    /**
     * There is no toString override here, so printing this request gives Object's default
     * class-and-hash form.
     */
    public Long organizationId;

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Byte getMeterType() {
        return meterType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setMeterType(Byte meterType) {
        this.meterType = meterType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
