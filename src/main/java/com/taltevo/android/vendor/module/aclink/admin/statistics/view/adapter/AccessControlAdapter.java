/*
 * Renders door access entries as checkable rows whose text taps are forwarded as child clicks.
 * Each row's checked state is read from a SparseBooleanArray, keyed by position, that the caller
 * passes in and keeps updating, so the state survives view recycling.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter;

import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

public final class AccessControlAdapter extends BaseQuickAdapter<DoorAccessDTO, BaseViewHolder> {

  public final SparseBooleanArray itemStateArray;

  @Override
  public void convert(BaseViewHolder helper, DoorAccessDTO item) {

    helper.setText(R.id.text, item != null ? item.getName():null);
    // Positions missing from the array read as unchecked; the key is the layout position.
    helper.setChecked(R.id.text, this.itemStateArray.get(helper.getLayoutPosition(), false));
    helper.addOnClickListener(R.id.text);
  }

  public AccessControlAdapter(List<? extends DoorAccessDTO> items, SparseBooleanArray itemStateArray) {
    super(R.layout.aclink_recycler_item_access_control, (List<DoorAccessDTO>) items);
    this.itemStateArray = itemStateArray;
  }
}
