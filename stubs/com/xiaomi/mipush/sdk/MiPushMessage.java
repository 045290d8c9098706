package com.xiaomi.mipush.sdk;

/** Xiaomi push (not served): a message pushed through the Xiaomi channel. */
public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
