/*
 * Binds each LockDevice to a row of the Bluetooth item layout. The row background cycles through
 * four colours by list position, and the row shows a name and an optional owner line. A click on
 * the open-door button is registered as a child click, so the code that owns the adapter handles
 * the actual opening.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.adapter;

import kotlin.text.StringsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice;

import java.util.ArrayList;

public final class BluetoothOpenDoorAdapter extends BaseQuickAdapter<LockDevice, BaseViewHolder> {

    public BluetoothOpenDoorAdapter(ArrayList<LockDevice> data) {
        super(R.layout.aclink_recycler_item_bluetooth, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LockDevice item) {
        int position = helper.getAdapterPosition();
        // Colour follows adapter position modulo 4, so the colours repeat every four rows; for
        // example, position 5 gives 5 % 4 = 1, which is green.
        switch (position % 4) {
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
        // Prefers the display name and falls back to the Bluetooth name when it is null; a null
        // item leaves both texts empty.
        String displayName = item != null ? (item.getDisplayName() != null ? item.getDisplayName() : item.getBtName()) : null;
        // The company line stays visible only when the owner name is non-blank; a null, empty or
        // whitespace-only owner name hides it with GONE.
        String ownerName = item != null ? item.getOwnerName() : null;
        // l.a: Kotlin's isBlank
        helper.setText(R.id.tv_name, displayName != null ? displayName : "")
                .setText(R.id.tv_company, ownerName != null ? ownerName : "")
                .setGone(R.id.tv_company, ownerName != null && !StringsKt.isBlank(ownerName))
                .addOnClickListener(R.id.btn_open_door);
    }
}
