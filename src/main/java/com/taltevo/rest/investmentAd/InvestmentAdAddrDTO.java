/*
 * Describes one investment ad as placed on one address. It holds the ad and address ids, apartment
 * and building names, address text, area and rent ranges, a poster path and link, the nested
 * apartment detail and a list of banners. Every field is public, boxed or a reference, and null
 * until set. The getters and setters only read and write those same fields, and toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.investmentAd;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.address.GetApartmentDetailResponse;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * Area and rent are each a min/max pair of BigDecimal fields set independently. Compare them with
 * compareTo, because BigDecimal.equals also compares scale, so 100.0 and 100.00 are not equal.
 */
public class InvestmentAdAddrDTO {

    /**
     * 招商广告ID
     */
    public Long investmentAdId;

    /**
     * 名称
     */
    public String apartmentName;

    /**
     * 楼栋名称
     */
    public String buildingName;

    /**
     * 地址ID
     */
    public Long addressId;

    /**
     * 地址
     */
    public String address;

    /**
     * 面积起
     */
    public BigDecimal availableAreaMin;

    /**
     * 面积止
     */
    public BigDecimal availableAreaMax;

    /**
     * 租金起
     */
    public BigDecimal assetPriceMin;

    /**
     * 租金止
     */
    public BigDecimal assetPriceMax;

    /**
     * 户型图路径
     */
    public String posterUri;

    /**
     * 户型图链接
     */
    public String posterUrl;

    /**
     * Nested GetApartmentDetailResponse, the same type that
     * ListAddressDetailByRequirementIdResponse returns in a list; null when no detail is attached.
     */
    public GetApartmentDetailResponse apartmentDetail;

    /**
     * The annotation names InvestmentAdBannerDTO.class, matching the list's type argument; change
     * both together if the element type changes.
     */
    @ItemType(InvestmentAdBannerDTO.class)
    public List<InvestmentAdBannerDTO> banners;


    public String getAddress() {
        return address;
    }

    public Long getAddressId() {
        return addressId;
    }

    public GetApartmentDetailResponse getApartmentDetail() {
        return apartmentDetail;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    /**
     * Getters return the stored BigDecimal references; BigDecimal is immutable, so callers cannot
     * alter a range through them.
     */
    public BigDecimal getAssetPriceMax() {
        return assetPriceMax;
    }

    public BigDecimal getAssetPriceMin() {
        return assetPriceMin;
    }

    public BigDecimal getAvailableAreaMax() {
        return availableAreaMax;
    }

    public BigDecimal getAvailableAreaMin() {
        return availableAreaMin;
    }

    public List<InvestmentAdBannerDTO> getBanners() {
        return banners;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public Long getInvestmentAdId() {
        return investmentAdId;
    }

    /**
     * posterUri and posterUrl are separate fields; setting one does not fill the other.
     */
    public String getPosterUri() {
        return posterUri;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setApartmentDetail(GetApartmentDetailResponse apartmentDetail) {
        this.apartmentDetail = apartmentDetail;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setAssetPriceMax(BigDecimal assetPriceMax) {
        this.assetPriceMax = assetPriceMax;
    }

    public void setAssetPriceMin(BigDecimal assetPriceMin) {
        this.assetPriceMin = assetPriceMin;
    }

    public void setAvailableAreaMax(BigDecimal availableAreaMax) {
        this.availableAreaMax = availableAreaMax;
    }

    public void setAvailableAreaMin(BigDecimal availableAreaMin) {
        this.availableAreaMin = availableAreaMin;
    }

    public void setBanners(List<InvestmentAdBannerDTO> banners) {
        this.banners = banners;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setInvestmentAdId(Long investmentAdId) {
        this.investmentAdId = investmentAdId;
    }

    public void setPosterUri(String posterUri) {
        this.posterUri = posterUri;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
