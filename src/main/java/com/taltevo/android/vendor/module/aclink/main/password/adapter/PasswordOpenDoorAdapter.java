/*
 * Binds each DoorAuthDTO of the password list to one row of the aclink_recycler_item_password
 * layout. Each row gets a background that cycles through four colours by position, the door name,
 * owner name and access code as text, and two tag views. Whether those tags show depends on a
 * temporary auth type and on a description of "top", the value PasswordViewModel writes onto
 * pinned keys.
 */
package com.taltevo.android.vendor.module.aclink.main.password.adapter;

import kotlin.text.StringsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.android.vendor.module.aclink.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class PasswordOpenDoorAdapter extends BaseQuickAdapter<DoorAuthDTO, BaseViewHolder> {

    /**
     * The list becomes the base adapter's backing data, and each row is inflated from the password
     * item layout.
     */
    public PasswordOpenDoorAdapter(ArrayList<DoorAuthDTO> data) {
        super(R.layout.aclink_recycler_item_password, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper,
                           @Nullable DoorAuthDTO item) {
        // The colour cycles every four rows: position 5 gives 5 % 4 = 1, the green background.
        // When the holder has no adapter position (-1), -1 % 4 is -1 in Java, no case matches, and
        // the row keeps whatever background it had before.
        switch (helper.getAdapterPosition() % 4) {
            case 0:
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_blue_with_shadow);
                break;
            case 1:
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_green_with_shadow);
                break;
            case 2:
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_purple_with_shadow);
                break;
            case 3:
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_orange_with_shadow);
                break;

        }

        // A null item or null field becomes an empty string, so a recycled row never keeps old
        // text. Each setGone flag is true only when its view has something to show: a non-blank
        // owner name, a temporary auth type, or a "top" description. The tag container's flag is
        // true when either tag applies, since && binds tighter than || in its condition.
        helper.setText(R.id.name, item != null && item.getDoorName() != null ? item.getDoorName() : "")
                .setText(R.id.company, item != null && item.getOwnerName() != null ? item.getOwnerName() : "")
                .setGone(R.id.company, item != null && item.getOwnerName() != null && !StringsKt.isBlank(item.getOwnerName()))
                .setGone(R.id.tv_tag_temp_auth,
                        item != null && item.getAuthType() != null && item.getAuthType() == DoorAuthType.TEMPERATE.getCode())
                .setGone(R.id.tv_tag_top, "top".equals(item != null ? item.getDescription() : null))
                .setGone(R.id.tag_container, item != null && item.getAuthType() != null && item.getAuthType() == DoorAuthType.TEMPERATE.getCode() || "top".equals(item != null ? item.getDescription() : null))
                .setText(R.id.password, item != null && item.getNewCode() != null ? item.getNewCode() : "");
    }
}
