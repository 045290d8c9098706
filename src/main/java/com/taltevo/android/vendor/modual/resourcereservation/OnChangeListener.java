/*
 * Callback for a change in an item's quantity, carrying the count and the row's position.
 */
package com.taltevo.android.vendor.modual.resourcereservation;

/**
 * 物资数量变化：price 为总价的变化量
 */
public interface OnChangeListener {

    void onChange(double price, Integer count, int position);
}
