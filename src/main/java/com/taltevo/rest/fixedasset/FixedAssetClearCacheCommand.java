/*
 * Request bean that names an owner, by type and id, together with an app id for a fixed-asset
 * cache clear. Every field is a nullable wrapper or String with a plain getter and setter, and
 * toString renders the command as JSON through StringHelper.
 */
package com.taltevo.rest.fixedasset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

public class FixedAssetClearCacheCommand {
    public String ownerType;

    public Long ownerId;

    @ItemType(Long.class)
    public Long appId;

    public Long getAppId() {
        return appId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
