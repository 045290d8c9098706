/*
 * Binds door keys into coloured cards for the user's key list. The card background cycles through
 * four colours by adapter position, and the door and owner names show blank when missing. A top
 * label appears only for keys whose group name is exactly "top". A temporary-authorisation label
 * is shown only for keys of the temporary auth type, and its taps go to the adapter's child-click
 * listener.
 */
package com.taltevo.android.vendor.module.aclink.main.key.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.ArrayList;

/**
 * <p>我的钥匙列表;</p>
 */
public final class MyKeyAdapter extends BaseQuickAdapter<DoorAuthLiteDTO, BaseViewHolder> {

    public MyKeyAdapter(ArrayList<DoorAuthLiteDTO> data) {
        super(R.layout.aclink_recycler_item_my_key, data);
    }

    /**
     * @param helper A fully initialized helper instance .
     * @param item   dto data;
     */
    @Override
    public void convert(BaseViewHolder helper, DoorAuthLiteDTO item) {
        // Position modulo 4 picks the colour, so positions 0, 4 and 8 are blue and position 6 is
        // purple; a position of -1 (holder not attached) falls to default and sets no background.
        switch (helper.getAdapterPosition() % 4) {
            case 0: {
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_blue_flat_with_shadow);
            }
            break;
            case 1: {
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_green_flat_with_shadow);
            }
            break;
            case 2: {
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_purple_flat_with_shadow);
            }
            break;
            case 3: {
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_orange_flat_with_shadow);
            }
            break;
            default:
                break;
        }
        helper.setText(R.id.tv_door_name, item != null ? (item.getDoorName() != null ? item.getDoorName() : "") : "")
                .setText(R.id.tv_company_name, item != null ? (item.getOwnerName() != null ? item.getOwnerName() : "") : "")
                .setGone(R.id.tv_top, "top".equals(item != null ? (item.getGroupName() != null ? item.getGroupName() : "") : ""));
        // A null item or a null auth type hides the label just as a non-temporary type does, so a
        // recycled card does not keep a label shown for an earlier temporary key.
        if ((item != null ? item.getAuthType() : null) != null) {
            if (item.getAuthType() == DoorAuthType.TEMPERATE.getCode()) {
                helper.setVisible(R.id.tv_temp_auth, true);
                helper.addOnClickListener(R.id.tv_temp_auth);
            } else {
                helper.setGone(R.id.tv_temp_auth, false);
            }
        } else {
            helper.setGone(R.id.tv_temp_auth, false);
        }
    }
}
