/*
 * Represents one entry of an index bar, shown either as text or as a bitmap, together with the
 * list position it points to. The constructor that is used sets type to TYPE_TEXT or TYPE_IMAGE
 * and leaves the other content field null.
 */
package com.taltevo.android.oa.contacts.bean;

import android.graphics.Bitmap;

public class OAIndexBarBean {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;

    public String content;
    public Bitmap bitmap;
    public int position;
    public int type;

    /**
     * A text entry leaves bitmap null, so readers should check type before reading content or
     * bitmap.
     */
    public OAIndexBarBean(String content, int position) {
        this.content = content;
        this.type = TYPE_TEXT;
        this.position = position;
    }

    /**
     * An image entry leaves content null.
     */
    public OAIndexBarBean(Bitmap bitmap, int position) {
        this.bitmap = bitmap;
        this.type = TYPE_IMAGE;
        this.position = position;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
