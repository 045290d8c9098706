/*
 * Event carrying an image count, set at construction and returned by getImagesCount.
 */
package com.taltevo.android.forum.event;

public class TopicImageCountEvent {

    public int count;

    public TopicImageCountEvent(int count) {
        this.count = count;
    }

    public int getImagesCount() {
        return count;
    }


}
