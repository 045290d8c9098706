/*
 * Gives the same rows as BrandCategoryAdapter, one series name per row, and adds no behaviour of
 * its own.
 */
package com.taltevo.android.vendor.modual.park.apply.adapter;

import com.taltevo.rest.parking.ParkingCarSerieDTO;

import java.util.List;

/**
 * 品牌下的车系列表
 */
public class SubBrandCategoryAdapter extends BrandCategoryAdapter {

    public SubBrandCategoryAdapter(List<ParkingCarSerieDTO> carSeries) {
        super(carSeries);
    }
}
