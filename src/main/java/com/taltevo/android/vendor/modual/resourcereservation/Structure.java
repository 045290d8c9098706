/*
 * Lists eight room facility kinds, each with a fixed numeric index from 1 to 8 and a Chinese
 * display name returned by getName.
 */
package com.taltevo.android.vendor.modual.resourcereservation;

public enum Structure {
    TV(1L, "电视"),
    SCREENING(2L, "投屏"),
    WHITEBOARD(3L, "白板"),
    PROJECTOR(4L, "投影仪"),
    TELEPHONE_CONFERENCE(5L, "电话会议"),
    VIDEO_CONFERENCE(6L, "视频会议"),
    SOUND(7L, "音响"),
    MICROPHONE(8L, "麦克风");

    private long index;
    private String name;

    Structure(long index, String name) {
        this.index = index;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getIndex() {
        return index;
    }
}
