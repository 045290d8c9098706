/*
 * Result pairing a link string with a package name, both public fields with accessors. toString
 * serializes the object to JSON via StringHelper.
 */
package com.taltevo.rest.thirdpart_app;

import com.taltevo.util.StringHelper;

public class GetThirdPartAppLinkByTypeResponse {
    public String link;
    public String packageName;

    public String getLink() {
        return link;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
