/*
 * Lists communities as checkable rows and takes its data from DataRepository when it is
 * constructed. Checked flags come from a caller-owned SparseBooleanArray, and taps on the text
 * view are forwarded as child clicks.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;
import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository;

public final class CommunityAdapter extends BaseQuickAdapter<ChooseModel, BaseViewHolder> {

  public final SparseBooleanArray itemStateArray;

  @Override
  public void convert(BaseViewHolder helper, ChooseModel item) {

    helper.setText(R.id.text, item != null ? item.getName():null);
    // The key here is the adapter position, not the layout position used by the access-control
    // rows; an absent key means unchecked.
    helper.setChecked(R.id.text, this.itemStateArray.get(helper.getAdapterPosition(), false));
    helper.addOnClickListener(R.id.text);
  }

  public CommunityAdapter(Context context, SparseBooleanArray itemStateArray) {
    super(R.layout.aclink_recycler_item_community, DataRepository.INSTANCE.getAllCommunities(context));
    this.itemStateArray = itemStateArray;
  }
}
