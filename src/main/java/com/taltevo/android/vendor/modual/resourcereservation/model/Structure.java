/*
 * Equipment options, each with a fixed long index from 1 to 8 and a display label, which getIndex
 * and getName return unchanged.
 */
package com.taltevo.android.vendor.modual.resourcereservation.model;

public enum Structure {

    TV(1, "电视"),
    SCREENING(2, "投屏"),
    WHITEBOARD(3, "白板"),
    PROJECTOR(4, "投影仪"),
    TELEPHONE_CONFERENCE(5, "电话会议"),
    VIDEO_CONFERENCE(6, "视频会议"),
    SOUND(7, "音响"),
    MICROPHONE(8, "麦克风");

    public long index;
    public String name;

    Structure(long index, String name) {
        this.index = index;
        this.name = name;
    }

    public long getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
