package com.taltevo.rest.messaging;

/**
 * Audio body.
 */
public class AudioBody {
    public String url;
    public Double duration;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }
}
