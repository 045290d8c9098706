/*
 * Binds door keys into rows of a draggable list for ordering top keys: each row shows the door and
 * owner names, blank when the item or the field is null, and delete-icon taps go to the adapter's
 * child-click listener, while the base class supplies the dragging.
 */
package com.taltevo.android.vendor.module.aclink.main.key.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

/**
 * <p>设置置顶钥匙;</p>
 */
public final class TopKeyAdapter extends BaseItemDraggableAdapter<DoorAuthLiteDTO, BaseViewHolder> {

    public TopKeyAdapter(List<? extends DoorAuthLiteDTO> data) {
        super(R.layout.aclink_recycler_item_top_key, (List<DoorAuthLiteDTO>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, DoorAuthLiteDTO item) {
        helper.setText(R.id.tv_ac_name, item != null ? (item.getDoorName() != null ? item.getDoorName() : "") : "")
                .setText(R.id.tv_company_name, item != null ? (item.getOwnerName() != null ? item.getOwnerName() : "") : "")
                .addOnClickListener(R.id.iv_delete);
    }
}
