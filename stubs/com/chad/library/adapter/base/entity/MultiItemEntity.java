package com.chad.library.adapter.base.entity;

/** BaseRecyclerViewAdapterHelper 2.x (not served): an item that tells its view type. */
public interface MultiItemEntity {
    int getItemType();
}
