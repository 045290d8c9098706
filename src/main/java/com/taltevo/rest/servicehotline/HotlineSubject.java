/*
 * Describes one hotline subject as a title plus two byte codes; layoutType can be resolved with
 * LayoutType.fromCode, which returns null when the code is null or unknown.
 */
package com.taltevo.rest.servicehotline;

public class HotlineSubject {
    public Byte layoutType;
    public Byte serviceType;
    public String title;

    public Byte getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(Byte layoutType) {
        this.layoutType = layoutType;
    }

    public Byte getServiceType() {
        return serviceType;
    }

    public void setServiceType(Byte serviceType) {
        this.serviceType = serviceType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
