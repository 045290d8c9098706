/*
 * Gathers the data for one smart card: its id and key, two lists of SmartCardHandler, a list of
 * base SmartCardHandlerItem entries, display configs, a description link, a route URL and two
 * option flags. It ties together the handler, item and display config types of this package. Each
 * field is public and also has a getter and setter that store or return it with no checks.
 */
package com.taltevo.rest.user;

import java.util.List;

public class SmartCardInfo {
    public Long smartCardId;
    public String smartCardKey;
    /**
     * Two separate handler lists share the SmartCardHandler type; nothing here keeps an entry from
     * appearing in both.
     */
    public List<SmartCardHandler> smartCardHandlers;
    /**
     * Kept by reference like every list here, so a caller's later changes to the list are visible
     * through this object.
     */
    public List<SmartCardHandler> standaloneHandlers;
    public String smartCardDescLink;
    /**
     * Items held directly on the card, separate from the items nested inside each
     * SmartCardHandler.
     */
    public List<SmartCardHandlerItem> baseItems;
    /**
     * One SmartCardDisplayConfig per entry; nothing here prevents two entries with the same card
     * type.
     */
    public List<SmartCardDisplayConfig> displayConfigs;
    public String smartCardRouteUrl;
    /**
     * Both option flags are boxed Bytes with no range check; unset reads as null.
     */
    public Byte showCardOpenOption;
    public Byte showCardSortOption;

    public Long getSmartCardId() {
        return smartCardId;
    }

    public void setSmartCardId(Long smartCardId) {
        this.smartCardId = smartCardId;
    }

    public String getSmartCardKey() {
        return smartCardKey;
    }

    public void setSmartCardKey(String smartCardKey) {
        this.smartCardKey = smartCardKey;
    }

    public List<SmartCardHandler> getSmartCardHandlers() {
        return smartCardHandlers;
    }

    public void setSmartCardHandlers(List<SmartCardHandler> smartCardHandlers) {
        this.smartCardHandlers = smartCardHandlers;
    }

    public List<SmartCardHandler> getStandaloneHandlers() {
        return standaloneHandlers;
    }

    public void setStandaloneHandlers(List<SmartCardHandler> standaloneHandlers) {
        this.standaloneHandlers = standaloneHandlers;
    }

    public String getSmartCardDescLink() {
        return smartCardDescLink;
    }

    public void setSmartCardDescLink(String smartCardDescLink) {
        this.smartCardDescLink = smartCardDescLink;
    }

    public List<SmartCardHandlerItem> getBaseItems() {
        return baseItems;
    }

    public void setBaseItems(List<SmartCardHandlerItem> baseItems) {
        this.baseItems = baseItems;
    }

    public List<SmartCardDisplayConfig> getDisplayConfigs() {
        return displayConfigs;
    }

    public void setDisplayConfigs(List<SmartCardDisplayConfig> displayConfigs) {
        this.displayConfigs = displayConfigs;
    }

    public String getSmartCardRouteUrl() {
        return smartCardRouteUrl;
    }

    public void setSmartCardRouteUrl(String smartCardRouteUrl) {
        this.smartCardRouteUrl = smartCardRouteUrl;
    }

    public Byte getShowCardOpenOption() {
        return showCardOpenOption;
    }

    public void setShowCardOpenOption(Byte showCardOpenOption) {
        this.showCardOpenOption = showCardOpenOption;
    }

    public Byte getShowCardSortOption() {
        return showCardSortOption;
    }

    public void setShowCardSortOption(Byte showCardSortOption) {
        this.showCardSortOption = showCardSortOption;
    }
}
