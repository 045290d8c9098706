/*
 * Turns face-recognition records into list rows: a name, an entering or leaving label, and an info
 * line that joins the authorization kind with the formatted log time. A null item or null field
 * falls back to empty text, the entering label, the unauthorized label or the current time rather
 * than throwing.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.AclinkEnterStatus;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.rest.aclink.FaceRecRecordDTO;
import com.taltevo.android.vendor.module.aclink.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class EnterRecordAdapter extends BaseQuickAdapter<FaceRecRecordDTO, BaseViewHolder> {

  public SimpleDateFormat formatter;

  @Override
  public void convert(BaseViewHolder helper, FaceRecRecordDTO item) {

    helper.setText(R.id.name,item != null && item.getNickName() != null ? item.getNickName():"");

    Byte enterStatus = item != null ? item.getEnterStatus() : null;
    // Only an explicit OUT code shows the leaving label; a null status or any other code reads as
    // entering.
    helper.setText(R.id.type, enterStatus != null && enterStatus == AclinkEnterStatus.OUT.getCode() ? "离开门禁" : "进入门禁");

    String string;
    if ((item != null ? item.getAuthType() : null) != null) {
      // Only the FOREVER code counts as regular authorization; every other non-null code is
      // labeled temporary.
      if ((item != null ? item.getAuthType() : null) == (byte)DoorAuthType.FOREVER.getCode()) {
        string = "常规授权  |  " + this.formatter.format(item.getLogTime() != null ? item.getLogTime():System.currentTimeMillis());
      } else {
        string = "临时授权  |  " + this.formatter.format(item.getLogTime() != null ? item.getLogTime():System.currentTimeMillis());
      }
    } else {
      // With no auth type the row reads as unauthorized. A missing log time is replaced by the
      // moment of binding, so the shown time can change when the row rebinds.
      string = "未授权  |  " + this.formatter.format(item != null && item.getLogTime() != null ? item.getLogTime():System.currentTimeMillis());
    }

    helper.setText(R.id.open_info, string);
  }

  public EnterRecordAdapter(ArrayList<FaceRecRecordDTO> dtos) {
    super(R.layout.aclink_recycler_item_statistics_open_door_record, dtos);
    // Prints year, unpadded month and day, then 24-hour time with zero-padded hours and minutes.
    this.formatter = new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA);
  }
}
