/*
 * Plain public fields with no behaviour; latitude and longitude default to 0 and both display
 * flags default to false until set.
 */
package com.taltevo.android.vendor.modual.communitymap.model;

/**
 * 园区地图搜索结果的一行：企业、楼栋或店铺，json 为原始数据，分组时带头尾
 */
public class SearchResultDTO {
    public Long id;
    public String contentType;
    public String category;
    public String subject;
    public String content;
    public String json;
    public double latitude;
    public double longitude;
    public boolean isShowHeader;
    public boolean isShowFooter;
}
