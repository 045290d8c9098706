/*
 * Immutable holder of a buildingName, buildingId and floorNum, all fixed at construction and
 * readable by field or getter.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>选择楼栋事件</p>
 */
public final class ChooseBuildingEvent {
    public final String buildingName;
    public final long buildingId;
    public final long floorNum;

    public ChooseBuildingEvent(String buildingName, long buildingId, long floorNum) {
        // The Kotlin Intrinsics check throws when buildingName is null, so getBuildingName never
        // returns null; the two long values take any number, zero included.
        Intrinsics.checkParameterIsNotNull(buildingName, "buildingName");
        this.buildingName = buildingName;
        this.buildingId = buildingId;
        this.floorNum = floorNum;
    }

    public final String getBuildingName() {
        return this.buildingName;
    }

    public final long getBuildingId() {
        return this.buildingId;
    }

    public final long getFloorNum() {
        return this.floorNum;
    }
}
