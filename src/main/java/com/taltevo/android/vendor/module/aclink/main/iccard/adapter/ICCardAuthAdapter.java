/*
 * Binds each door-access card authorization to one recycler row laid out by
 * aclink_recycler_item_ic_card_auth. The BaseQuickAdapter base class calls convert for each item
 * with that row's holder. The row shows the name, a failure marker and the owner name. When the
 * owner is of the community type, the owner name gets an orange prefix label.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.CardSyncStatusEnum;
import com.taltevo.aclink.rest.aclink.DoorAccessCardAuthDTO;
import com.taltevo.android.vendor.module.aclink.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class ICCardAuthAdapter
    extends BaseQuickAdapter<DoorAccessCardAuthDTO, BaseViewHolder>
{
    public ICCardAuthAdapter(@NotNull ArrayList<DoorAccessCardAuthDTO> data)
    {
        super(R.layout.aclink_recycler_item_ic_card_auth, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    @Override
    public void convert(BaseViewHolder helper, DoorAccessCardAuthDTO item)
    {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        int nameId = R.id.tv_name;
        // The failure marker is visible for every status other than the SUCCESS code, including a
        // null status or a null item, because areEqual(null, code) is false.
        BaseViewHolder h = helper
                .setText(nameId, item == null || item.getName() == null ? "" : item.getName())
                .setVisible(R.id.tv_failure, !Intrinsics.areEqual(item == null ? null: item.getCardSyncStatus(), CardSyncStatusEnum.SUCCESS.getCode()));

        if (Intrinsics.areEqual(item == null?null:item.getOwnerType(), AclinkValueOwnerType.COMMUNITY.getCode())) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            int color = ContextCompat.getColor(mContext, R.color.sdk_color_orange);
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // The builder is still empty here, so the label span starts at 0.
            int start = sb.length();
            sb.append("[项目]");
            // SPAN_INCLUSIVE_EXCLUSIVE keeps the span from growing over text appended at its end,
            // so only the label is orange and the owner name after it keeps the default color.
            sb.setSpan(
                    span, start, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            sb.append(item == null || item.getOwnerName() == null ? "" : item.getOwnerName());
            // The builder is copied into an immutable SpannedString before it is handed to the
            // view.
            h.setText(R.id.tv_company, new SpannedString(sb));
        } else {
            h.setText(R.id.tv_company, item == null || item.getOwnerName() == null ? "" : item.getOwnerName());
        }
    }

}
