/*
 * Binds an AclinkModel of the TOP_NEAR item type into a key card. It fills the door and owner
 * names, then picks one of four card backgrounds and matching nearby-text colors by list position.
 * A temporary-authorize button is shown only when the auth type code equals
 * DoorAuthType.TEMPERATE. Clicking that button opens TempAuthorizeActivity with the door's
 * hardware id, door id, name and a gradient style, also chosen by position. mContext comes from
 * the base provider.
 */
package com.taltevo.android.vendor.module.aclink.main.key.adapter.provider;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.TempAuthorizeActivity;
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel;

public class TopNearItemProvider extends BaseItemProvider<AclinkModel, BaseViewHolder> {


    @Override
    public int viewType() {
        // The adapter routes items whose getItemType returns this value (4) to this provider.
        return AclinkModel.TOP_NEAR;
    }

    @Override
    public int layout() {
        return R.layout.aclink_recycler_item_my_key_top_near;
    }

    @Override
    public void convert(BaseViewHolder helper, AclinkModel data, int position) {
        DoorAuthLiteDTO dto = data.getDto();
        // Empty or null names become "" so a recycled card never keeps the previous item's text.
        helper.setText(R.id.tv_door_name, TextUtils.isEmpty(dto.getDoorName()) ? "" : dto.getDoorName());
        helper.setText(R.id.tv_company_name, TextUtils.isEmpty(dto.getOwnerName()) ? "" : dto.getOwnerName());
        // Cycles four palettes by position, for example position 5 gives 5 % 4 = 1, the green
        // card.
        switch (position % 4) {
            case 0:
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_blue_flat_with_shadow);
                helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_blue_start_color));
                break;

            case 1:
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_green_flat_with_shadow);
                helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_green_start_color));
                break;

            case 2:
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_purple_flat_with_shadow);
                helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_purple_start_color));
                break;

            case 3:
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_orange_flat_with_shadow);
                helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_orange_start_color));
                break;
        }

        // Cards are recycled, so every branch sets the button's visibility explicitly; a null auth
        // type hides it the same way a non-temporary type does.
        if (dto.getAuthType() != null) {
            if (dto.getAuthType().byteValue() == DoorAuthType.TEMPERATE.getCode()) {
                helper.setVisible(R.id.tv_temp_auth, true);
                // The lambda captures this bind's position and dto, so the click uses the values
                // from the last bind of this card.
                helper.setOnClickListener(R.id.tv_temp_auth, view -> {
                    // Position 0 keeps the dark style
                    int style = R.drawable.aclink_shape_bg_gradient_dark;
                    // Uses the same position cycle as the card colors, for example position 6
                    // gives 2, the grey gradient.
                    switch (position % 4) {
                        case 1:
                            style = R.drawable.aclink_shape_bg_gradient_brown;
                            break;
                        case 2:
                            style = R.drawable.aclink_shape_bg_gradient_grey;
                            break;
                        case 3:
                            style = R.drawable.aclink_shape_bg_gradient_blue;
                            break;
                    }
                    // A null door id is sent as 0L and a null door name as "", so the activity
                    // never gets nulls for these two.
                    TempAuthorizeActivity.actionActivity(view.getContext(), dto.getHardwareId(), dto.getDoorId() == null ? 0L : dto.getDoorId(), dto.getDoorName() == null ? "" : dto.getDoorName(), style);
                });
            } else {
                helper.setGone(R.id.tv_temp_auth, false);
            }

        } else {
            helper.setGone(R.id.tv_temp_auth, false);
        }
    }
}
