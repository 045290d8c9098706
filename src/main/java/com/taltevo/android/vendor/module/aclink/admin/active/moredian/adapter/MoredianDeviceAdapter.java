/*
 * Binds a list of door access records into two-column rows, with each record's name as the key and
 * its hardware id as the value. The constructor checks the list before the base adapter takes it,
 * and the base adapter then calls convert once per row.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.ArrayList;

public final class MoredianDeviceAdapter extends BaseQuickAdapter<DoorAccessDTO, BaseViewHolder> {

    public MoredianDeviceAdapter(ArrayList<DoorAccessDTO> data) {
        super(R.layout.aclink_item_key_value, requireData(data));
    }

    // Runs the parameter null check before the list reaches the super constructor.
    private static ArrayList<DoorAccessDTO> requireData(ArrayList<DoorAccessDTO> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        return data;
    }

    @Override
    public void convert(BaseViewHolder helper, DoorAccessDTO dto) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        String name;
        // A null record or null name becomes an empty string, so the row shows blank text.
        if (dto == null || (name = dto.getName()) == null) {
            name = "";
        }
        // setText returns the holder, which is reused for the value column.
        BaseViewHolder holder = helper.setText(R.id.tv_keyname, name);
        int tvValue = R.id.tv_value;
        String hardwareId;
        // Same fallback as the name: a missing record or hardware id shows as empty.
        if (dto == null || (hardwareId = dto.getHardwareId()) == null) {
            hardwareId = "";
        }
        holder.setText(tvValue, hardwareId);
    }
}
