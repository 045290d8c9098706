/*
 * Binds one door-open log entry to a list row showing the door name, authorization kind, open
 * method and log time. The base adapter calls convert for each visible row, and every text is
 * built from the item alone, so rows share only the date formatter.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.AclinkLogDTO;
import com.taltevo.aclink.rest.aclink.AclinkLogEventType;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class OpenDoorRecordAdapter
        extends BaseQuickAdapter<AclinkLogDTO, BaseViewHolder> {

    /**
     * The pattern has minute precision, and Locale.US keeps the digits ASCII. SimpleDateFormat is
     * not thread-safe, so this per-adapter instance should only be used from convert on the UI
     * thread.
     */
    public final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    public OpenDoorRecordAdapter(@NonNull List<? extends AclinkLogDTO> data) {
        // The cast narrows the wildcard list to the element type that the base class constructor
        // requires.
        super(R.layout.aclink_recycler_item_open_door_record, (List<AclinkLogDTO>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, AclinkLogDTO item) {
        // A null item binds nothing, so a recycled row keeps whatever text it showed before.
        if (item == null) {
            return;
        }

        String eventType = "";

        // Both null checks are needed because a switch on a null enum throws NullPointerException,
        // whether the event code is absent or fromCode finds no match.
        if (item.getEventType() != null && AclinkLogEventType.fromCode(item.getEventType()) != null) {
            switch (AclinkLogEventType.fromCode(item.getEventType())) {
                case BUTTON_OPEN:
                    eventType = "物理按钮开门";
                    break;
                case PHONE_BLE_OPEN:
                    eventType = "蓝牙开门";
                    break;
                case PHONE_QR_OPEN:
                    eventType = "扫码开门";
                    break;
                case PHONE_REMOTE_OPEN:
                    eventType = "远程开门";
                    break;
                case FACE_OPEN:
                    eventType = "人脸开门";
                    break;
                case CARD_OPEN:
                    eventType = "IC卡开门";
                    break;
                case CODE_OPEN:
                    eventType = "密码开门";
                    break;
                // Any event type not listed above leaves the open-method label empty.
                default:
                    eventType = "";
                    break;
            }
        }

        String doorName = "";

        // The organization is appended only when a door name exists, so door "A" with organization
        // "B" shows "A(B)", while an organization without a door name shows an empty string.
        if (Utils.isNullString(item.getDoorName()) == false) {
            doorName = item.getDoorName();
            if (Utils.isNullString(item.getOrganizationName()) == false) {
                doorName += "(" + item.getOrganizationName() + ")";
            }
        }

        // A null auth type shows the unauthorized label, a value equal to the FOREVER code shows
        // the regular label, and any other value shows the temporary label. A null log time shows
        // an empty string.
        helper.setText(R.id.tv_info, doorName)
                .setText(R.id.tv_auth_type, item.getAuthType() == null ? "未授权" : (
                        item.getAuthType() == DoorAuthType.FOREVER.getCode() ? "常规授权" : "临时授权"))
                .setText(R.id.tv_open_method, eventType)
                .setText(R.id.tv_open_door_time, item.getLogTime() == null ? "" : FORMAT.format(item.getLogTime()));
    }

}
