/*
 * Display details for one activity: title, time, cover image URL, link, address and an enrollment
 * limit. Every field is a String with accessors, and toString emits JSON via StringHelper.
 */
package com.taltevo.rest.ui.activity.kailin;

import com.taltevo.util.StringHelper;

public class ActivityKailinDetail {
    public String title;

    /**
     * With snake_case field names the getters become getActivity_time and so on, so bean property
     * names keep the underscore.
     */
    public String activity_time;

    public String coverUrl;

    public String link;


    public String getActivity_time() {
        return activity_time;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }


    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String activity_address;

    public String getActivity_address() {
        return activity_address;
    }

    public void setActivity_address(String activity_address) {
        this.activity_address = activity_address;
    }

    /**
     * Held as text, not a number, so any string is accepted and nothing is parsed or
     * range-checked.
     */
    public String enroll_max;

    public String getEnroll_max() {
        return enroll_max;
    }

    public void setEnroll_max(String enroll_max) {
        this.enroll_max = enroll_max;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
