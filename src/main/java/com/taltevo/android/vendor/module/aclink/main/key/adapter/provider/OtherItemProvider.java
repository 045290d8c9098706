/*
 * Renders a key of view type 3 in the mixed key list as a card whose background cycles through
 * four colours by position. Keys of the temporary auth type show a label whose tap opens
 * TempAuthorizeActivity for the door, with a gradient background matched to the card colour; other
 * keys hide it.
 */
package com.taltevo.android.vendor.module.aclink.main.key.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.TempAuthorizeActivity;
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel;

public class OtherItemProvider extends BaseItemProvider<AclinkModel,BaseViewHolder> {
    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.aclink_recycler_item_my_key_other;
    }

    @Override
    public void convert(BaseViewHolder helper, AclinkModel data, final int position) {
        // The model must hold a non-null dto; a null or an empty door or owner name shows blank.
        DoorAuthLiteDTO item = data.getDto();

        helper.setText(R.id.tv_door_name, TextUtils.isEmpty(item.getDoorName()) ? "" : item.getDoorName());
        helper.setText(R.id.tv_company_name, TextUtils.isEmpty(item.getOwnerName()) ? "" : item.getOwnerName());

        // Position 6 gives 6 % 4 = 2 and a purple card; a negative position falls to default and
        // sets no background.
        switch (position % 4) {
            case 0: {
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_blue_flat_with_shadow);
            }break;

            case 1: {
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_green_flat_with_shadow);
            }break;

            case 2: {
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_purple_flat_with_shadow);
            }break;

            case 3: {
                helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_orange_flat_with_shadow);
            }
                    break;
            default:
                break;
        }

        if (item.getAuthType() != null) {
            if (item.getAuthType() == DoorAuthType.TEMPERATE.getCode()) {
                helper.setVisible(R.id.tv_temp_auth, true);
                // Set straight on the label rather than through the adapter's child-click
                // listener; the lambda keeps the position and dto of this bind.
                helper.setOnClickListener(R.id.tv_temp_auth, v -> {
                    int bgRes = R.drawable.aclink_shape_bg_gradient_dark ;
                    // A blue card maps to dark, green to brown, purple to grey and orange to blue,
                    // with dark kept as the fallback.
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
                    // A null door id goes out as 0 and a null door name as an empty string.
                    TempAuthorizeActivity.actionActivity(v.getContext(), item.getHardwareId(), item.getDoorId() == null ? 0 : item.getDoorId(), item.getDoorName() == null ? "" : item.getDoorName(), bgRes);
                });
            } else {
                helper.setGone(R.id.tv_temp_auth, false);
            }
        } else {
            // A null auth type also hides the label, because a recycled holder may still show it.
            helper.setGone(R.id.tv_temp_auth, false);
        }
    }
}
