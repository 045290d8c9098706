/*
 * Pairs a title with a template string, both public, mutable and unchecked, and both null by
 * default.
 */
package com.taltevo.rest.messaging;

/**
 * Inner link body.
 */
public class InnerLinkBody {
    public String title;
    public String template;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
