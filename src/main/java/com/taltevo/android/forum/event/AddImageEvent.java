/*
 * Event carrying a list of gallery images, readable from the field or getImages.
 */
package com.taltevo.android.forum.event;

import com.taltevo.android.gallery.module.Image;

import java.util.ArrayList;

public class AddImageEvent {
    public ArrayList<Image> images;

    public ArrayList<Image> getImages() {
        return images;
    }
}
