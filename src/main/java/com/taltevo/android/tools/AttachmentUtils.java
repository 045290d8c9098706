/*
 * Static helpers for attachments. The image check and the icon come from FileUtils by file name,
 * and the compress flag is kept as a one-key JSON object in the metadata string. Two different
 * AttachmentDTO types appear: the forum one carries the flag, the yellowPage one opens the info
 * page.
 */
package com.taltevo.android.tools;

import android.content.Context;

import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.vendor.modual.attachment.AttachmentInfoActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 附件：类型判断、图标、压缩标记（存在附件的 metadata 里）与详情页。
 */
public class AttachmentUtils {

    /**
     * contains is an exact match, so an extension counts only if getExtension returns it in this
     * lower case.
     */
    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final String KEY_NEED_COMPRESS = "needCompress";

    public static boolean isAttachmentImage(String fileName) {
        return IMAGE_EXTENSIONS.contains(FileUtils.getExtension(fileName));
    }

    public static int getAttachmentTypeImageResId(String fileName) {
        return FileUtils.getFileImageResourceId(fileName);
    }

    /** metadata 里记着的压缩标记；没有记时要压缩。 */
    public static boolean isNeedCompress(AttachmentDTO attachmentDTO) {
        if (attachmentDTO == null || attachmentDTO.getMetadata() == null) {
            return true;
        }
        try {
            // Gson reads a JSON boolean as Boolean: {"needCompress":false} gives false, while
            // "false" as a string, a missing key or unparsable text gives true.
            Map<?, ?> metadata = GsonHelper.fromJson(attachmentDTO.getMetadata(), Map.class);
            Object value = metadata == null ? null : metadata.get(KEY_NEED_COMPRESS);
            return !(value instanceof Boolean) || (Boolean) value;
        } catch (RuntimeException e) {
            return true;
        }
    }

    public static void setNeedCompress(AttachmentDTO attachmentDTO, boolean needCompress) {
        // The metadata becomes exactly {"needCompress":...}; any other keys it held are replaced.
        Map<String, Object> metadata = new HashMap<>();
        metadata.put(KEY_NEED_COMPRESS, needCompress);
        attachmentDTO.setMetadata(GsonHelper.toJson(metadata));
    }

    /** 打开附件的详情页。 */
    public static void showAttachmentInfo(Context context, com.taltevo.rest.yellowPage.AttachmentDTO attachmentDTO, int typeImageResId) {
        AttachmentInfoActivity.actionActivity(context, attachmentDTO, typeImageResId);
    }
}
