/*
 * Describes one smart card handler: an app origin id, a module id, a card type code, a data
 * string, a title and a list of SmartCardHandlerItem entries. Each field is public and also has a
 * getter and setter that store or return it unchanged.
 */
package com.taltevo.rest.user;

import java.util.List;

public class SmartCardHandler {
    public String appOriginId;
    public String moduleId;
    /**
     * Boxed Byte that SmartCardType.fromCode can map to an enum value; codes 1 and 2 match,
     * anything else gives null.
     */
    public Byte smartCardType;
    public String data;
    public String title;
    /**
     * Item list kept by reference as given; null and empty are both accepted.
     */
    public List<SmartCardHandlerItem> items;

    public String getAppOriginId() {
        return appOriginId;
    }

    public void setAppOriginId(String appOriginId) {
        this.appOriginId = appOriginId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public Byte getSmartCardType() {
        return smartCardType;
    }

    public void setSmartCardType(Byte smartCardType) {
        this.smartCardType = smartCardType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SmartCardHandlerItem> getItems() {
        return items;
    }

    public void setItems(List<SmartCardHandlerItem> items) {
        this.items = items;
    }
}
