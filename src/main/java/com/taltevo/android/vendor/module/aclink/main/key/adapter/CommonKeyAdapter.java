/*
 * Fills the rows of a list for picking common keys: each row shows the door name and owner name,
 * blank when the item or the field is null, and taps on the add icon go to the adapter's
 * child-click listener.
 */
package com.taltevo.android.vendor.module.aclink.main.key.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

/**
 * <p>选择常用钥匙;</p>
 */
public final class CommonKeyAdapter extends BaseQuickAdapter<DoorAuthLiteDTO, BaseViewHolder> {

    public CommonKeyAdapter(List<? extends DoorAuthLiteDTO> data) {
        super(R.layout.aclink_recycler_item_common_key, (List<DoorAuthLiteDTO>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, DoorAuthLiteDTO item) {
        helper.setText(R.id.tv_ac_name, item != null ? (item.getDoorName() != null ? item.getDoorName() : "") : "")
                .setText(R.id.tv_company_name, item != null ? (item.getOwnerName() != null ? item.getOwnerName() : "") : "")
                .addOnClickListener(R.id.iv_add);
    }
}
