/*
 * RecyclerView adapter that shows each BleDevice's name and MAC address in the device compare row
 * layout, with no other logic.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.ble.data.BleDevice;

import java.util.List;

public class ActiveCompareAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder>{

    public ActiveCompareAdapter(@Nullable List<BleDevice> data) {
        super(R.layout.aclink_recycler_item_device_compare, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BleDevice item) {
        // Both values are passed as given, so a null name or MAC is handed to setText unchanged.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_mac_address, item.getMac());
    }
}
