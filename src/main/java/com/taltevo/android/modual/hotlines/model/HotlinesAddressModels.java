/*
 * Selected-address record built from an AddressDTO by changeModel. SelectAddressTwoAdapter
 * compares its addressId and organizationId with a row's id and city id to place the tick.
 */
package com.taltevo.android.modual.hotlines.model;

import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.rest.address.AddressDTO;

public class HotlinesAddressModels {

    public long addressId;
    public long organizationId;
    public String address;
    public String name;
    public long communityId;

    /**
     * A null DTO yields an empty model with ids 0 and null strings. Otherwise getId and getCityId
     * are unboxed into long setters, so both must be non-null.
     */
    public static HotlinesAddressModels changeModel(AddressDTO addressDTO) {
        HotlinesAddressModels hotlinesAddressModels = new HotlinesAddressModels();
        if (addressDTO == null) {
            return hotlinesAddressModels;
        }

        hotlinesAddressModels.setAddressId(addressDTO.getId());
        hotlinesAddressModels.setOrganizationId(addressDTO.getCityId());
        hotlinesAddressModels.setAddress(addressDTO.getAddress());
        hotlinesAddressModels.setName(addressDTO.getCityName());
        // communityId comes from CommunityHelper's current value, not from the DTO.
        hotlinesAddressModels.setCommunityId(CommunityHelper.getCommunityId());

        return hotlinesAddressModels;
    }

    public String getAddress() {
        return address;
    }

    public long getAddressId() {
        return addressId;
    }

    public long getCommunityId() {
        return communityId;
    }

    public String getName() {
        return name;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }
}
