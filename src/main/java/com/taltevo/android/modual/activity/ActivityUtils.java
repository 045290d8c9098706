/*
 * Helpers that read an ActivityDTO to answer the questions the activity screens ask. These cover
 * whether the user paid, whether the activity charges, whether it needs check-in or confirmation,
 * whether it is full or past its sign-up deadline, and where its achievement content lives. Other
 * helpers convert categories into tab items and open the screens for editing details or viewing an
 * attachment. The methods share no state.
 */
package com.taltevo.android.modual.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.modual.activity.activity.ActivityAttachmentInfoActivity;
import com.taltevo.android.modual.activity.activity.AddActivityDetailActivity;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.activity.ActivityAttachmentDTO;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.activity.ActivityChargeFlag;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivityRosterPayFlag;
import com.taltevo.rest.richtext.RichTextContentType;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ActivityUtils {

    public static boolean isPay(ActivityDTO dto) {
        boolean isPay = false;
        // Compared as a Byte through equals, so a null user pay flag or a null dto gives false.
        Byte pay = ActivityRosterPayFlag.PAY.getCode();
        if (dto != null && pay.equals(dto.getUserPayFlag())) {
            isPay = true;
        }
        return isPay;
    }

    public static boolean isCharge(ActivityDTO dto) {
        // Charging needs both the CHARGE flag and a positive price; a price of 0.00 or a null
        // price gives false even when the flag is set.
        return dto != null && ActivityChargeFlag.CHARGE.getCode().equals(dto.getChargeFlag())
                && dto.getChargePrice() != null && dto.getChargePrice().compareTo(BigDecimal.ZERO) > 0;
    }
    /**
     * 是否需要签到
     * @param dto
     * @return
     */
    public static boolean needCheckin(ActivityDTO dto) {
        // Only the exact value 1 counts; a null or any other value means no check-in.
        return dto.getCheckinFlag() != null && dto.getCheckinFlag() == 1;
    }

    /**
     * 是否需要确认
     * @param dto
     * @return
     */
    public static boolean needConfirm(ActivityDTO dto) {
        return dto.getConfirmFlag() != null && dto.getConfirmFlag() == 1;
    }

    /**
     * 人数是否已满
     * @param dto
     * @return
     */
    public static boolean isFull(ActivityDTO dto) {
        if (dto != null) {
            if (dto.getMaxQuantity() == null) {
                return false;
            }
            if (dto.getEnrollUserCount() == null) {
                return false;
            }
            // Full once enrollment reaches the limit: with max 50, a count of 50 gives true and 49
            // gives false; a missing limit or count means not full.
            if (dto.getEnrollUserCount().compareTo(dto.getMaxQuantity()) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否已过报名截止时间
     * @param dto
     * @return
     */
    public static boolean isClosed(ActivityDTO dto) {
        if (dto != null) {
            if (dto.getSignupEndTime() == null) {
                return false;
            }
            if (dto.getSystemTime() == null) {
                return false;
            }
            long systemtime = dto.getSystemTime();
            String strSignupEndTime = dto.getSignupEndTime();
            // Uses the server system time carried in the dto rather than the device clock. The
            // deadline instant itself is not yet closed, because after is strict.
            return DateUtils.changLong2Date(systemtime).after(DateUtils.changeString2DateDetail(strSignupEndTime));
        }
        return false;
    }

    /**
     * 战果是否为空
     * @param dto
     * @return
     */
    public static boolean isAchievementEmpty(ActivityDTO dto) {
        String url = getAchievementUrl(dto);
        return Utils.isNullString(url);
    }

    public static String getAchievementUrl(ActivityDTO dto) {
        String url = "";
        if (dto != null && !Utils.isNullString(dto.getAchievementType())) {
            // Only RICHTEXT and LINK yield a url, each from its own field; other or unknown type
            // codes leave the empty string.
            final RichTextContentType type = RichTextContentType.fromCode(dto.getAchievementType());
            if (type != null) {
                switch (type) {
                    case RICHTEXT:
                        url = dto.getAchievementRichtextUrl();
                        break;
                    case LINK:
                        url = dto.getAchievement();
                        break;
                }
            }
        }
        return url;
    }

    public static void addDetail(Activity activity, String content, String attaches, int requestCode) {
        // The content and attaches extras carry the current values into the editor, and its result
        // comes back to the caller's onActivityResult under requestCode.
        Intent intent = new Intent(activity, AddActivityDetailActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("attaches", attaches);
        activity.startActivityForResult(intent, requestCode);
    }

    /** 将数据转换成 TabItem */
    public static List<TabItem> wrap(List<ActivityCategoryDTO> dtos) {
        List<TabItem> data = new ArrayList<>();
        if (dtos != null && dtos.size() > 0) {
            // position counts every category in list order from 0, so it matches the item's index
            // in the returned list.
            int position = 0;
            for (ActivityCategoryDTO dto : dtos) {
                TabItem item = new TabItem();
                item.setId(dto.getId().intValue());
                item.setPosition(position++);
                item.setName(dto.getName());
                item.setNormalIconUrl(dto.getIconUrl());
                // A category without a selected icon reuses its normal icon for the selected
                // state.
                if (Utils.isNullString(dto.getSelectedIconUrl())) {
                    item.setSelectedIconUrl(dto.getIconUrl());
                } else {
                    item.setSelectedIconUrl(dto.getSelectedIconUrl());
                }
                data.add(item);
            }
        }
        return data;
    }

    /**
     * 展示附件
     * @param context
     * @param dto
     * @return 返回true表示有展示，返回false表示无展示
     */
    public static boolean showAttachmentInfo(Context context, ActivityAttachmentDTO dto) {

        if (dto != null) {
            boolean isImage = AttachmentUtils.isAttachmentImage(dto.getName());
            if (isImage && !Utils.isNullString(dto.getName())) {
                // An image attachment opens straight in the preview only when a file with its name
                // already exists in the app files directory. Otherwise the info screen is shown,
                // so any non-null dto returns true.
                File file = new File(FileManager.getFilesDir(context), dto.getName());
                if (file.exists()) {
                    AlbumPreviewActivity.activeActivity(context, new Image(dto.getName(), file.getPath()));
                    return true;
                }
            }
            ActivityAttachmentInfoActivity.actionActivity(context, dto);
            return true;
        }
        return false;
    }
}
