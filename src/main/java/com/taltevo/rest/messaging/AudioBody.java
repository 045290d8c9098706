/*
 * Holds an audio item's location and length as two mutable public strings with plain accessors.
 */
package com.taltevo.rest.messaging;

/**
 * Audio body.
 */
public class AudioBody {
    public String url;
    /**
     * Duration is kept as text rather than a number, so no unit or format is enforced.
     */
    public String duration;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
