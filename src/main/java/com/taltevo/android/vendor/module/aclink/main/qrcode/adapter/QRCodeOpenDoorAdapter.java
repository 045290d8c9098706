/*
 * Binds door QR keys into colored cards that show the door name, its owner and a
 * temporary-authorization tag. The card background cycles through four drawables by adapter
 * position. The owner line and the tag are hidden when they have nothing to show.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.adapter;

import kotlin.text.StringsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.ArrayList;

public final class QRCodeOpenDoorAdapter extends BaseQuickAdapter<DoorAccessQRKeyDTO, BaseViewHolder> {

    public QRCodeOpenDoorAdapter(ArrayList<DoorAccessQRKeyDTO> data) {
        super(R.layout.aclink_recycler_item_qr, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DoorAccessQRKeyDTO item) {
        // Colors repeat every four rows: position 5 gives 5 % 4 = 1, so that card is green. A
        // position of -1 matches no case and leaves the background as it was.
        switch (helper.getAdapterPosition() % 4) {
            case 0:
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_blue_flat_with_shadow);
                break;
            case 1:
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_green_flat_with_shadow);
                break;
            case 2:
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_purple_flat_with_shadow);
                break;
            case 3:
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_orange_flat_with_shadow);
                break;
        }

        // Prefer the display name when it is not blank, otherwise fall back to the door name
        String displayName = (item != null && item.getDoorDisplayName() != null && !StringsKt.isBlank((CharSequence) item.getDoorDisplayName())) ? item.getDoorDisplayName() : item != null ? item.getDoorName() : null;
        // The owner text is still set to an empty string when absent, but its view is shown only
        // when the name is non-blank. The tag is shown only when the authorization type equals the
        // temporary code.
        helper.setText(R.id.tv_door_name, displayName)
                .setText(R.id.tv_company_name, item != null && item.getOwnerName() != null ? item.getOwnerName() : "")
                .setGone(R.id.tv_company_name, item != null && item.getOwnerName() != null && !StringsKt.isBlank((CharSequence) item.getOwnerName()))
                .setGone(R.id.tv_temp_auth, item != null && item.getAuthType() != null && item.getAuthType() == DoorAuthType.TEMPERATE.getCode());
    }
}
