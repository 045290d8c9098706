/*
 * Binds BleDevice items to a RecyclerView row showing name and MAC. Whether the name contains
 * "aclink" decides which of the activate button or state text is visible, and the colour of the
 * status dot.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.ble.data.BleDevice;

import java.util.List;

public class AcListAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder>{

    public AcListAdapter(@Nullable List<BleDevice> data) {
        super(R.layout.aclink_recycler_item_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BleDevice item) {
        boolean isNew = false;
        // The match ignores case, so "ACLINK-01" counts too; a null or blank name never matches.
        if(!Utils.isNullString(item.getName()) && item.getName().toLowerCase().contains("aclink")){
            isNew = true;
        }
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_mac, !Utils.isNullString(item.getMac()) ?
                        item.getMac() : "")
                .setVisible(R.id.btn_active, isNew)
                .setVisible(R.id.tv_state, !isNew)
                .addOnClickListener(R.id.btn_active)
                .setBackgroundRes(R.id.view_status, isNew ? R.drawable.shape_circle_gray :
                        R.drawable.shape_circle_theme);
    }
}
