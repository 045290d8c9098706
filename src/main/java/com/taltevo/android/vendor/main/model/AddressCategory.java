/*
 * Mutable bean for one entry in an address or community list. It holds a community id and type, a
 * title flag and title text, nearest and selected markers, an AddressModel and a CommunityModel
 * reference, and an isCommunity flag. It has no logic: each getter returns its field and each
 * setter overwrites it.
 */
package com.taltevo.android.vendor.main.model;

import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityModel;

public class AddressCategory {

    /**
     * This is a primitive long, so it reads 0 until it is set.
     */
    private  long communityId;
    private boolean showTitle;
    private String  titleName;
    private int communityType;
    /**
     * The setter is named setMostNear rather than setIsMostNear, so bean-style tools see a
     * property called "mostNear".
     */
    private boolean isMostNear;

    private boolean isSelected;

    private AddressModel addressModel;
    private CommunityModel communityModel;

    /**
     * The accessors are isCommunity and setCommunity; every boolean field here defaults to false.
     */
    private boolean isCommunity;

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getCommunityType() {
        return communityType;
    }

    public void setCommunityType(int communityType) {
        this.communityType = communityType;
    }

    public boolean isMostNear() {
        return isMostNear;
    }

    public void setMostNear(boolean mostNear) {
        isMostNear = mostNear;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public CommunityModel getCommunityModel() {
        return communityModel;
    }

    public void setCommunityModel(CommunityModel communityModel) {
        this.communityModel = communityModel;
    }
    
    public boolean isCommunity() {
        return isCommunity;
    }

    public void setCommunity(boolean community) {
        isCommunity = community;
    }
}
