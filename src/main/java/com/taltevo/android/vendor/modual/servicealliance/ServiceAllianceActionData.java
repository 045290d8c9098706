/*
 * A public-field holder for an action's type, parent id, display type and title.
 */
package com.taltevo.android.vendor.modual.servicealliance;

public class ServiceAllianceActionData {
    public long type;
    public long parentId;
    public String displayType;
    public String title;
}
