/*
 * Binds door-open log entries to list rows: the user name, the authorization kind, and an info
 * line that names the opening method with the formatted log time. The authorization line uses the
 * same FOREVER, other and null split as the face-record rows. The info line stays empty when the
 * event type is null or is none of the six handled opening methods.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.AclinkLogDTO;
import com.taltevo.aclink.rest.aclink.AclinkLogEventType;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.android.vendor.module.aclink.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class OpenDoorAdapter extends BaseQuickAdapter<AclinkLogDTO, BaseViewHolder> {

  public SimpleDateFormat formatter;

  @Override
  public void convert(BaseViewHolder helper, AclinkLogDTO item) {

    helper.setText(R.id.name,item != null ? item.getUserName():null);

    String string;
    // A null auth type reads as unauthorized; a non-null code other than FOREVER reads as
    // temporary.
    if ((item != null ? item.getAuthType() : null) != null) {
      if ((item != null ? item.getAuthType() : null) == (byte)DoorAuthType.FOREVER.getCode()) {
        string = "常规授权";
      } else {
        string = "临时授权";
      }
    } else {
      string = "未授权";
    }

    helper.setText(R.id.type, string);

    if ((item != null ? item.getEventType() : null) != null) {
      // Objects.equals compares the boxed event type with each code by value. Each matching branch
      // pairs a method label with the log time, using the current time when none is set.
      if (Objects.equals(item.getEventType(), AclinkLogEventType.PHONE_BLE_OPEN.getCode())) {
        string = "蓝牙开门  |  " + this.formatter.format(item.getLogTime() != null ? item.getLogTime():System.currentTimeMillis());
      } else if (Objects.equals(item.getEventType(), AclinkLogEventType.PHONE_QR_OPEN.getCode())) {
        string = "二维码开门  |  " + this.formatter.format(item.getLogTime() != null ? item.getLogTime():System.currentTimeMillis());
      } else if (Objects.equals(item.getEventType(), AclinkLogEventType.PHONE_REMOTE_OPEN.getCode())) {
        string = "远程开门  |  " + this.formatter.format(item.getLogTime() != null ? item.getLogTime():System.currentTimeMillis());
      } else if (Objects.equals(item.getEventType(), AclinkLogEventType.BUTTON_OPEN.getCode())) {
        string = "物理按钮开门  |  " + this.formatter.format(item.getLogTime() != null ? item.getLogTime():System.currentTimeMillis());
      } else if (Objects.equals(item.getEventType(), AclinkLogEventType.FACE_OPEN.getCode())) {
        string = "人脸开门  |  " + this.formatter.format(item.getLogTime() != null ? item.getLogTime():System.currentTimeMillis());
      } else if (Objects.equals(item.getEventType(), AclinkLogEventType.CODE_OPEN.getCode())) {
        string = "密码开门  |  " + this.formatter.format(item.getLogTime() != null ? item.getLogTime():System.currentTimeMillis());
      } else {
        string = "";
      }
    } else {
      string = "";
    }
    helper.setText(R.id.open_info, string);
  }

  public OpenDoorAdapter(ArrayList<AclinkLogDTO> dtos) {
    super(R.layout.aclink_recycler_item_statistics_open_door_record, dtos);
    // Uses the same date pattern as the entry record rows, so both lists format times alike.
    this.formatter = new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA);
  }
}
