/*
 * Records how often one pop-up ad was shown: its id, a time value and a count. Only the count can
 * change after construction.
 */
package com.taltevo.android.vendor.custom.innoplus.model;

/**
 * 首页弹窗广告的展示记录：广告 id、上次展示时间、当天已展示次数
 */
public class PopAdModel {
    /**
     * The id is boxed, so it is null after the no-argument constructor, while time and number
     * start at 0.
     */
    private Long id;
    private long time;
    private int number;

    public PopAdModel() {
    }

    public PopAdModel(long id, long time, int number) {
        this.id = id;
        this.time = time;
        this.number = number;
    }

    public Long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
