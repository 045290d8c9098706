/*
 * Renders a key of view type 1, the top group, in the mixed key list as a card coloured by
 * position in a four-colour cycle. When the key has the temporary auth type, a label is shown.
 * Tapping it opens TempAuthorizeActivity with the door's hardware id, id and name and a gradient
 * matched to the card; otherwise the label is gone.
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

public class TopItemProvider extends BaseItemProvider<AclinkModel,BaseViewHolder> {
    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.aclink_recycler_item_my_key_top;
    }

    @Override
    public void convert(BaseViewHolder helper, AclinkModel data, final int position) {
        // dto must not be null; a null or an empty door or owner name shows blank.
        DoorAuthLiteDTO dto = data.getDto();

        helper.setText(R.id.tv_door_name, TextUtils.isEmpty(dto.getDoorName()) ? "" : dto.getDoorName());
        helper.setText(R.id.tv_company_name, TextUtils.isEmpty(dto.getOwnerName()) ? "" : dto.getOwnerName());

        // Position 3 gives an orange card, and position 4 wraps back to blue.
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

        if (dto.getAuthType() != null) {
            if (dto.getAuthType() == DoorAuthType.TEMPERATE.getCode()) {
                helper.setVisible(R.id.tv_temp_auth, true);
                // The lambda captures the bind-time position and dto, and each bind replaces the
                // listener, so a tap uses the values from this holder's latest bind.
                helper.setOnClickListener(R.id.tv_temp_auth, v -> {
                    int bgRes = R.drawable.aclink_shape_bg_gradient_dark ;
                    // Card colour maps to gradient: blue to dark, green to brown, purple to grey
                    // and orange to blue, with dark as the fallback for a negative position.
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
                    // A null doorId becomes 0 and a null doorName becomes an empty string before
                    // the activity starts.
                    TempAuthorizeActivity.actionActivity(v.getContext(), dto.getHardwareId(), dto.getDoorId() == null ? 0 : dto.getDoorId(), dto.getDoorName() == null ? "" : dto.getDoorName(), bgRes);
                });
            } else {
                helper.setGone(R.id.tv_temp_auth, false);
            }
        } else {
            // A missing auth type hides the label, the same as a non-temporary one.
            helper.setGone(R.id.tv_temp_auth, false);
        }
    }
}
