/*
 * RecyclerView adapter that binds door keys to a coloured card layout. It cycles four backgrounds
 * by position and fills the door and owner names. It shows the owner label only when the owner
 * name has visible text, and it registers the open-door button so its clicks reach the adapter's
 * child-click listener.
 */
package com.taltevo.android.vendor.module.aclink.main.remote;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.ArrayList;

public final class RemoteOpenDoorAdapter extends BaseQuickAdapter<AesUserKeyDTO, BaseViewHolder> {

    public RemoteOpenDoorAdapter(ArrayList<AesUserKeyDTO> data) {
        super(R.layout.aclink_recycler_item_bluetooth, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AesUserKeyDTO item) {
        // Colours cycle every four positions: 0 and 4 are blue, 5 is green, 6 purple, 7 orange. A
        // position of -1 matches no case and keeps the recycled view's previous background.
        switch (helper.getAdapterPosition() % 4) {
            case 0:
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_blue);
                break;
            case 1:
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_green);
                break;
            case 2:
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_purple);
                break;
            case 3:
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_orange);
                break;
        }
        // Null items or names are bound as empty text so a recycled row does not keep the previous
        // row's name.
        String doorName = item != null ? item.getDoorName() : null;
        helper.setText(R.id.tv_name, doorName != null ? doorName : "");
        String ownerName = item != null ? item.getOwnerName() : null;
        BaseViewHolder baseViewHolder = helper.setText(R.id.tv_company, ownerName != null ? ownerName : "");
        // True only for a non-null owner name containing a non-blank character. It decides the
        // company label's visibility through setGone.
        boolean visible = ownerName != null && !isBlank(ownerName);
        baseViewHolder.setGone(R.id.tv_company, visible).addOnClickListener(R.id.btn_open_door);
    }

    // True when the text is empty or consists only of whitespace.
    private static boolean isBlank(CharSequence text) {
        // Checks both isWhitespace and isSpaceChar, so no-break spaces, which isWhitespace
        // rejects, also count as blank. An empty text returns true.
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                return false;
            }
        }
        return true;
    }
}
