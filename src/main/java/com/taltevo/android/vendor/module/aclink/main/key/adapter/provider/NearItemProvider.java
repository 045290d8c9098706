/*
 * Renders a key of view type 2, the nearby group, in the mixed key list. The card background and
 * the nearby label's text colour cycle through four colour sets by position. Keys of the temporary
 * auth type get a label that opens TempAuthorizeActivity for that door, passing a gradient matched
 * to the card's colour.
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

public class NearItemProvider extends BaseItemProvider<AclinkModel,BaseViewHolder> {
    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.aclink_recycler_item_my_key_near;
    }

    @Override
    public void convert(BaseViewHolder helper, AclinkModel data, final int position) {
        // The model must hold a non-null dto; the names use TextUtils.isEmpty, so a null or an
        // empty name both show blank.
        DoorAuthLiteDTO item = data.getDto();

        helper.setText(R.id.tv_door_name, TextUtils.isEmpty(item.getDoorName()) ? "" : item.getDoorName());
        helper.setText(R.id.tv_company_name, TextUtils.isEmpty(item.getOwnerName()) ? "" : item.getOwnerName());

        // Example: position 5 gives 5 % 4 = 1, a green card and a nearby label in the green
        // gradient start colour; a negative position sets neither.
        switch (position % 4) {
            case 0: {
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_blue_flat_with_shadow);
                helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_blue_start_color));
            }break;

            case 1: {
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_green_flat_with_shadow);
                helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_green_start_color));
            }break;

            case 2: {
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_purple_flat_with_shadow);
                helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_purple_start_color));
            }break;

            case 3: {
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_orange_flat_with_shadow);
                helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_orange_start_color));
            }
            break;
            default:
                break;
        }

        if (item.getAuthType() != null) {
            if (item.getAuthType() == DoorAuthType.TEMPERATE.getCode()) {
                helper.setVisible(R.id.tv_temp_auth, true);
                // The listener is set directly on the label, not through the adapter's child-click
                // route, and it captures the position and dto of this bind.
                helper.setOnClickListener(R.id.tv_temp_auth, v -> {
                    int bgRes = R.drawable.aclink_shape_bg_gradient_dark ;
                    // The gradient follows the card colour: a blue card maps to dark, green to
                    // brown, purple to grey and orange to blue, with dark as the fallback for any
                    // other remainder.
                    switch (position % 4) {
                        case 0: {
                            bgRes = R.drawable.aclink_shape_bg_gradient_dark;
                        }break;
                        case 1: {
                            bgRes = R.drawable.aclink_shape_bg_gradient_brown;
                        }break;
                        case 2: {
                            bgRes = R.drawable.aclink_shape_bg_gradient_grey;
                        }break;
                        case 3: {
                            bgRes = R.drawable.aclink_shape_bg_gradient_blue;
                        }break;
                        default:
                            break;
                    }
                    // A null door id is sent as 0 and a null door name as an empty string; the
                    // hardware id is passed unchanged.
                    TempAuthorizeActivity.actionActivity(v.getContext(), item.getHardwareId(), item.getDoorId() == null ? 0 : item.getDoorId(), item.getDoorName() == null ? "" : item.getDoorName(), bgRes);
                });
            } else {
                // Hidden in both non-temporary branches, so a recycled holder does not keep the
                // label from an earlier temporary key.
                helper.setGone(R.id.tv_temp_auth, false);
            }
        } else {
            helper.setGone(R.id.tv_temp_auth, false);
        }
    }
}
