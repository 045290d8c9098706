package com.taltevo.android.gallery.event;

import com.taltevo.android.gallery.module.Image;

import java.util.ArrayList;

/**
 * Posted by the image viewer after images were deleted in it: the images that are left.
 */
public class DeleteImageEvent {
    /**
     * The list is stored and returned as given, so subscribers share the poster's instance.
     */
    private final ArrayList<Image> images;

    public DeleteImageEvent(ArrayList<Image> images) {
        this.images = images;
    }

    public ArrayList<Image> getImages() {
        return images;
    }
}
