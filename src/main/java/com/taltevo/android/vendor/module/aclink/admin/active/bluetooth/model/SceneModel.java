/*
 * Mutable holder of an owner id, a byte owner type and a scene name, kept in public fields that
 * getters and setters also reach.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>场景模型</p>
 */
public final class SceneModel {
    public long ownerId;
    public byte ownerType;
    /**
     * Starts as the empty string rather than null, and the setter keeps it non-null.
     */
    public String sceneName = "";

    public final long getOwnerId() {
        return this.ownerId;
    }

    public final void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public final byte getOwnerType() {
        return this.ownerType;
    }

    public final void setOwnerType(byte ownerType) {
        this.ownerType = ownerType;
    }

    public final String getSceneName() {
        return this.sceneName;
    }

    public final void setSceneName(String sceneName) {
        // The Kotlin Intrinsics check throws on a null argument before the field is assigned.
        Intrinsics.checkParameterIsNotNull(sceneName, "<set-?>");
        this.sceneName = sceneName;
    }
}
