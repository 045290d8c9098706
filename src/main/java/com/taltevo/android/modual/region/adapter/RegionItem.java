/*
 * One row of the sectioned region list: a section header (type SECTION, desc holds the bucket key,
 * no region) or a region entry (type ITEM, region set).
 */
package com.taltevo.android.modual.region.adapter;

import com.taltevo.rest.region.RegionDTO;

/**
 * Represents items that will be displayed in list view
 */
public class RegionItem {

    public static final int SECTION = 1;
    public static final int ITEM = 0;

    public final RegionDTO region;

    public final int type;
    public final String desc;
    /**
     * Assigned by RegionSectionListAdapter.distributeDataSet: row index in the flattened list and
     * index of the owning section.
     */
    public int listPosition, sectionPosition;

    public RegionItem(int type, String desc, RegionDTO region) {
        this.type = type;
        this.desc = desc;
        this.region = region;
    }
}
