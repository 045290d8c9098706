/*
 * Binds door authorizations into rows showing the owner, the door name and a
 * temporary-authorization tag. Community-owned entries get a colored tag in front of the owner
 * name. Every field falls back to an empty string when the item or its value is null.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

public final class QRCodeListAdapter extends BaseQuickAdapter<DoorAuthLiteDTO, BaseViewHolder> {

    public QRCodeListAdapter(List<? extends DoorAuthLiteDTO> data) {
        // The unchecked cast lets a list of any DoorAuthLiteDTO subtype back the adapter, which
        // expects the exact element type.
        super(R.layout.aclink_recycler_item_qr_to_ac, (List<DoorAuthLiteDTO>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, DoorAuthLiteDTO item) {
        // Only owners whose type code matches the community code get the prefixed, colored label;
        // all others show the plain owner name.
        if(item != null && AclinkValueOwnerType.COMMUNITY.getCode().equals(item.getOwnerType())){
            SpannableStringBuilder ownerNameSp = new SpannableStringBuilder();
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.sdk_color_orange));
            // The builder is empty here, so colorStart is 0 and the span covers exactly the four
            // tag characters; owner "A" yields "[项目]A" with orange on indices 0 to 4.
            int colorStart = ownerNameSp.length();
            ownerNameSp.append("[项目]");
            // With SPAN_INCLUSIVE_EXCLUSIVE, text appended at the end falls outside the span, so
            // the owner name that follows stays in the default color.
            ownerNameSp.setSpan(foregroundSpan, colorStart, ownerNameSp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ownerNameSp.append(item.getOwnerName() != null ? item.getOwnerName() : "");
            helper.setText(R.id.tv_company, new SpannedString(ownerNameSp));
        }else{
            helper.setText(R.id.tv_company, item != null && item.getOwnerName() != null ? item.getOwnerName() : "");
        }
        helper.setText(R.id.tv_name, (item != null && item.getDoorName() != null ? item.getDoorName() : ""));

        // The tag is visible only when the authorization type equals the temporary code; a null
        // item or type hides it.
        helper.setGone(R.id.tv_temp_auth, item != null && item.getAuthType() != null && item.getAuthType() == DoorAuthType.TEMPERATE.getCode());
    }
}
