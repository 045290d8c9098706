/*
 * Holds static helpers for the parking screens: replacing a character in a string, a bottom dialog
 * for picking a plate-number prefix, a membership check before applying for a monthly card, and
 * routing to the right apply screen. The helpers share no state. Each works only on its arguments,
 * on OrganizationHelper's member status, or on the fields of the ParkActivity it is given.
 */
package com.taltevo.android.vendor.modual.park.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardActivity;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardChooseActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.OrganizationMemberStatus;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ParkUtil {

    private static final String TAG = ParkUtil.class.getSimpleName();

    /**
     * Returns a new string with the char at index replaced. An index outside 0..length-1 gives
     * back the same text unchanged. For example, replace("abc", 1, 'x') gives "axc", and
     * replace("abc", 5, 'x') gives "abc".
     */
    public static String replace(String result, int index, char newChar) {// 替换第几位为什么字符
        char[] resultArr = result.toCharArray();

        for (int j = 0, length = resultArr.length; j < length; j++) {
            if (j == index) {
                resultArr[j] = newChar;
            }
        }
        result = String.valueOf(resultArr);

        return result;
    }

    /**
     * Writes the tapped prefix into textView and closes the dialog. The grid items come straight
     * from carPrefix, so position indexes that array.
     */
    public static void showDialog(Context context, TextView textView, String[] carPrefix) {
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = LayoutInflater.from(context);
        GridView view = (GridView) inflater.inflate(R.layout.dialog_car_prefix, null);

        view.setMinimumWidth(10000);
        // Each column is one eighth of the screen width, e.g. 135 px on a 1080 px wide display.
        view.setColumnWidth(context.getResources().getDisplayMetrics().widthPixels / 8);

        view.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(carPrefix[position]);
                dialog.dismiss();
            }
        });
        view.setAdapter(new ArrayAdapter(context, R.layout.grid_item_car_prefix , carPrefix));

        // The window attributes are changed and applied before the content view is set and the
        // dialog is shown. Bottom gravity anchors the dialog to the lower edge.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.x = 0;// 设置对话框x坐标
        attributes.y = -1000;// 设置对话框y坐标
        attributes.gravity = Gravity.BOTTOM;// 设置对齐模式
        dialog.onWindowAttributesChanged(attributes);
        dialog.setCanceledOnTouchOutside(true);//点击外部区域可关闭
        dialog.setContentView(view);

        dialog.show();
    }

    /**
     * Returns true only for an ACTIVE member. A missing status is treated as INACTIVE. The three
     * pending states show a dialog and return false, and any other status returns false with no
     * dialog.
     */
    public static boolean accessStrategy(final Context context) {

        Byte memberStatus = OrganizationHelper.getMemberStatus();
        if (memberStatus != null) {
            ELog.d(TAG, "group member status = " + memberStatus);
        }

        if (memberStatus == null) {
            memberStatus = OrganizationMemberStatus.INACTIVE.getCode();
        }

        OrganizationMemberStatus status = OrganizationMemberStatus.fromCode(memberStatus);
        switch (status) {
            case ACTIVE:
                return true;
            case INACTIVE:
            case WAITING_FOR_ACCEPTANCE:
            case WAITING_FOR_APPROVAL:
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.prompt_dialog_title))
                        .setMessage("用户认证通过后才能申请月卡")
                        .setNegativeButton(R.string.access_auth_cancel, null)
                        .setPositiveButton(R.string.access_verify_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The address screen opens only if the AUTH access check passes.
                                if (AccessController.verify(context, Access.AUTH))
                                    AddressOpenHelper.actionActivity(context);
                            }
                        })
                        .create().show();
                break;
        }
        return false;
    }

    /**
     * Uses the request types already loaded on the ParkActivity. A null or empty list does
     * nothing. With exactly one type the apply screen opens for that card type. With several, the
     * choose screen gets all types as JSON plus the activity's tip text.
     */
    public static void startApplyOrChooseActivity(ParkActivity activity, String ownerType, String ownerId) {
        List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs = activity.mParkingCardRequestTypeDTOs;
        if (CollectionUtils.isNotEmpty(mParkingCardRequestTypeDTOs) && mParkingCardRequestTypeDTOs.size() > 0) {
            String cardTypeId = mParkingCardRequestTypeDTOs.get(0).getCardTypeId();
            if (mParkingCardRequestTypeDTOs.size() > 1) {
                String tip = activity.mCardTypeTip;
                //跳转到选择月卡类型界面
                ApplyCardChooseActivity.actionActivity(activity, GsonHelper.toJson(mParkingCardRequestTypeDTOs), tip,
                        ownerId, ownerType);
            } else {
                // The first entry's card type id is used here, since it is the only entry. Both
                // screens take ownerId before ownerType.
                ApplyCardActivity.actionActivity(activity , ownerId , ownerType , cardTypeId);
            }
        }
    }
}
