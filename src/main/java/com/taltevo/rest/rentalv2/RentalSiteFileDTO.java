/*
 * Carries four String fields for one rental site file, name, url, uri and size, as public fields
 * with plain getters and setters; toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Data of a rental site file.
 */
public class RentalSiteFileDTO {
    public String name;
    public String url;
    public String uri;
    /**
     * size is a String, so no numeric range or unit is checked here.
     */
    public String size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
