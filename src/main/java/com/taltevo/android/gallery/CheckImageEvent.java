/*
 * Event object carrying one image position as a public int.
 */
package com.taltevo.android.gallery;

public class CheckImageEvent {
    public int position;

    public CheckImageEvent(int position) {
        this.position = position;
    }
}
