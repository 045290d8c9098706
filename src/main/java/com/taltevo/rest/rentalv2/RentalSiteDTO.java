/*
 * Describes one rentable site: its id, name, address, text specs, cover and detail links, a rental
 * type byte, an average price string and a refund tip, plus lists of price rules, structures and
 * enabled time ranges. All fields are public, nullable and set through plain accessors without
 * checks. List getters return the stored list itself, so edits made through them change this
 * object.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Data of a rental site.
 */
public class RentalSiteDTO {
    /**
     * Price rules are held as SitePriceRuleDTO entries; the list may be null.
     */
    public List<SitePriceRuleDTO> sitePriceRules;
    public Long rentalSiteId;
    public String detailUrl;
    /**
     * Raw Byte code; nothing in this class maps it to named values.
     */
    public Byte rentalType;
    public String siteName;
    public String peopleSpec;
    public List<SiteStructureDTO> structures;
    /**
     * Each RangeDTO holds Long start and end values without order checks, so ranges may overlap,
     * repeat or run backwards; callers must validate them before relying on them.
     */
    public List<RangeDTO> enableTimeRanges;
    /**
     * The average price arrives already formatted as a String, so it cannot be summed or compared
     * numerically without parsing.
     */
    public String avgPriceStr;
    public String spec;
    public String coverUrl;
    public String address;
    public String refundTip;

    public List<SitePriceRuleDTO> getSitePriceRules() {
        return sitePriceRules;
    }

    public void setSitePriceRules(List<SitePriceRuleDTO> sitePriceRules) {
        this.sitePriceRules = sitePriceRules;
    }

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getPeopleSpec() {
        return peopleSpec;
    }

    public void setPeopleSpec(String peopleSpec) {
        this.peopleSpec = peopleSpec;
    }

    public List<SiteStructureDTO> getStructures() {
        return structures;
    }

    public void setStructures(List<SiteStructureDTO> structures) {
        this.structures = structures;
    }

    public List<RangeDTO> getEnableTimeRanges() {
        return enableTimeRanges;
    }

    public void setEnableTimeRanges(List<RangeDTO> enableTimeRanges) {
        this.enableTimeRanges = enableTimeRanges;
    }

    public String getAvgPriceStr() {
        return avgPriceStr;
    }

    public void setAvgPriceStr(String avgPriceStr) {
        this.avgPriceStr = avgPriceStr;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRefundTip() {
        return refundTip;
    }

    public void setRefundTip(String refundTip) {
        this.refundTip = refundTip;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
