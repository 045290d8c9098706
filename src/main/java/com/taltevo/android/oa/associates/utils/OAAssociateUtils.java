/*
 * Stateless static helpers for the moments screens: deriving the key of a moment-list request,
 * sizing image URLs and grid cells, locating a moment by id, and asking the media scanner to pick
 * up a saved file. The methods share no state and can be called in any order.
 */
package com.taltevo.android.oa.associates.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import com.taltevo.android.oa.associates.rest.ListMomentsRequest;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.rest.enterprisemoment.ListMomentsCommand;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import java.io.File;
import java.util.List;

public class OAAssociateUtils {

    /**
     * Builds a ListMomentsRequest whose command carries only the organization and app ids, just to
     * read its API key; the request is not sent here.
     */
    public static String getListMomentsApiKey(Context context, Long organizationId, Long appId){
        ListMomentsCommand cmd = new ListMomentsCommand();
        cmd.setOrganizationId(organizationId);
        cmd.setAppId(appId);

        ListMomentsRequest request = new ListMomentsRequest(context, cmd);
        return request.getApiKey();
    }

    /**
     * 图片按显示尺寸加载：在地址后加上宽高参数
     */
    public static String getLoadUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("w", String.valueOf(width))
                .appendQueryParameter("h", String.valueOf(height))
                .build().toString();
    }

    /**
     * 获取一张图片的宽度
     */
    public static int getImageViewWidth(Context context, int columnCount) {
        final int widthPixels = WidgetUtils.displayWidth(context);
        // Takes 71dp of fixed horizontal space off the screen width and splits the rest evenly
        // with integer division; for example, 1080px at density 3 gives (1080 - 213) / 3 = 289.
        // columnCount must not be zero.
        return (widthPixels - WidgetUtils.dp2px(context, 71.0F)) / columnCount;

    }

    /**
     * 获取微邻的在数据在数据列表的位置；
     * @param list
     * @param mMomentDTO
     * @return
     */
    public static int indexOf(List<MomentDTO> list, MomentDTO mMomentDTO) {
        if (null == list || list.isEmpty() || null == mMomentDTO) {
            return -1;
        }


        for (int i = 0; i < list.size(); i ++) {
            MomentDTO momentDTO = list.get(i);
            // Matches by id, not by reference, so a fresh copy of the same moment is found;
            // entries with a null id are skipped.
            if (null != momentDTO.getId() && momentDTO.getId().equals(mMomentDTO.getId())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 通知系统相册收录刚保存的图片
     */
    public static void updateMediaStore(File file, Context context) {
        // Passes no MIME types and no completion callback, so the scan runs without reporting back
        // to the caller.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
