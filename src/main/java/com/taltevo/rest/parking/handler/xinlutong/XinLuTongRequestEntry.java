/*
 * Wraps an outgoing request as a String body plus a String bodyKind that labels it. The body is
 * stored as given and is neither parsed nor checked against bodyKind here. Getters, setters and
 * toString via StringHelper.toJsonString complete the class.
 */
package com.taltevo.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>body: body的内容</li>
 * <li>bodyKind: body的类型，包含credentials，authentication，monthly</li>
 * </ul>
 */
public class XinLuTongRequestEntry {
    public String body;
    public String bodyKind;

    public String getBody() {
        return body;
    }

    public String getBodyKind() {
        return bodyKind;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBodyKind(String bodyKind) {
        this.bodyKind = bodyKind;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
