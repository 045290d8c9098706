/*
 * One callback with no arguments, for the owner of a list to implement.
 */
package com.taltevo.android.vendor.modual.accesscontrol.view.listview.interfaces;

/**
 * 下拉刷新回调
 */
public interface IXListViewListener {
    void onRefresh();
}
