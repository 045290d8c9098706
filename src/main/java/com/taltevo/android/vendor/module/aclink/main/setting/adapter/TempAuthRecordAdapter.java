/*
 * Binds one door authorization record to a list row with the door name, validity status, grantee
 * nickname and start time. The status decides both the label and its colour, and the only state
 * rows share is the date formatter.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthStatus;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class TempAuthRecordAdapter
        extends BaseQuickAdapter<DoorAuthDTO, BaseViewHolder> {

    /**
     * Minute-precision formatter with ASCII digits from Locale.US; it is not thread-safe, so keep
     * its use on the UI thread.
     */
    public final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    public TempAuthRecordAdapter(@NonNull List<? extends DoorAuthDTO> data) {
        super(R.layout.aclink_recycler_item_temp_auth_record, (List<DoorAuthDTO>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, DoorAuthDTO item) {
        // A null item binds nothing, leaving the recycled row's previous content in place.
        if (item == null) {
            return;
        }

        // A null status gives empty text in light gray, VALID gives the valid label in light gray,
        // and any other code gives the expired label in orange. Null door name or nickname fields
        // still show their prefixes, and the time column is filled from validFromMs, or left empty
        // when that is null.
        helper.setText(R.id.tv_door_name, "授权门禁：" + (Utils.isNullString(item.getDoorName()) ? "" : item.getDoorName()))
                .setText(R.id.tv_status, item.getStatus() == null ? "" : (item.getStatus() == DoorAuthStatus.VALID.getCode() ? "有效" : "已失效"))
                .setTextColor(R.id.tv_status, item.getStatus() == null ? ContextCompat.getColor(helper.itemView.getContext(), R.color.sdk_color_gray_light)
                        : (item.getStatus() == DoorAuthStatus.VALID.getCode() ? ContextCompat.getColor(helper.itemView.getContext(), R.color.sdk_color_gray_light)
                        : ContextCompat.getColor(helper.itemView.getContext(), R.color.sdk_color_orange)))
                .setText(R.id.tv_nick_name, "授权给：" + (Utils.isNullString(item.getNickname()) ? "" : item.getNickname()))
                .setText(R.id.tv_create_time, item.getValidFromMs() == null ? "" : FORMAT.format(item.getValidFromMs()));
    }

}
