/*
 * Binds each door key to one row of the face-sync list, putting the door name in tv_name and the
 * owner name in tv_company.
 */
package com.taltevo.android.vendor.module.aclink.main.face.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.ArrayList;

/**
 * The doors of the face-photo sync list: each door's name and whose it is.
 */
public final class FaceSyncAdapter extends BaseQuickAdapter<AesUserKeyDTO, BaseViewHolder> {

    public FaceSyncAdapter(ArrayList<AesUserKeyDTO> data) {
        super(R.layout.aclink_recycler_item_face_sync, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AesUserKeyDTO item) {
        // A null item or null name becomes an empty string, so a recycled row never keeps the text
        // of the row it showed before.
        String doorName = item != null ? item.getDoorName() : null;
        String ownerName = item != null ? item.getOwnerName() : null;
        helper.setText(R.id.tv_name, doorName != null ? doorName : "")
                .setText(R.id.tv_company, ownerName != null ? ownerName : "");
    }
}
