/*
 * Holds one label and its row span, both fixed at construction and read-only.
 */
package com.taltevo.android.oa.meeting.schedule.model;

/**
 * 左侧索引栏的一段标题，占rowCount行
 */
public class IndexHeader {
    private String header;
    private int rowCount;

    public IndexHeader(String header, int rowCount) {
        this.header = header;
        this.rowCount = rowCount;
    }

    public String getHeader() {
        return header;
    }

    public int getRowCount() {
        return rowCount;
    }
}
