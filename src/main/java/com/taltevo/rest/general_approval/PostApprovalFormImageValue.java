/*
 * Holds the images of a posted approval form field as three separate string lists: uris, urls and
 * image names. The lists are concrete ArrayLists stored by reference, and nothing keeps their
 * lengths or order in step, so a reader that pairs them by index must check sizes first.
 */
package com.taltevo.rest.general_approval;

import java.util.ArrayList;

/**
 * Post approval form image value.
 */
public class PostApprovalFormImageValue {
    public ArrayList<String> uris;
    public ArrayList<String> urls;
    public ArrayList<String> imageNames;

    public ArrayList<String> getUris() {
        return uris;
    }

    public void setUris(ArrayList<String> uris) {
        this.uris = uris;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }

    public ArrayList<String> getImageNames() {
        return imageNames;
    }

    public void setImageNames(ArrayList<String> imageNames) {
        this.imageNames = imageNames;
    }
}
