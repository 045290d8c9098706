/*
 * Holds three separate String lists: urls, uris and imageNames. Nothing here keeps their sizes
 * equal, so code that reads all three with one shared index must check each list's length.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

/**
 * General form image value.
 */
public class GeneralFormImageValue {
    public List<String> urls;
    public List<String> uris;
    public List<String> imageNames;

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public List<String> getUris() {
        return uris;
    }

    public void setUris(List<String> uris) {
        this.uris = uris;
    }

    public List<String> getImageNames() {
        return imageNames;
    }

    public void setImageNames(List<String> imageNames) {
        this.imageNames = imageNames;
    }
}
