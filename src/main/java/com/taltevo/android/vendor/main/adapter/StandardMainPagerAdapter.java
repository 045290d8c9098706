package com.taltevo.android.vendor.main.adapter;

import android.content.Context;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.user.SystemInfoResponse;

import java.util.List;

/**
 * The main tabs that the server configures (the indexes of the user's system info).
 */
public class StandardMainPagerAdapter {

    /**
     * The indexes of the stored system info: the standard ones for the standard app, else the
     * enterprise's own ones when its index flag is TRUE.
     */
    private static List<IndexDTO> getConfigIndexDTOs(Context context) {
        SystemInfoResponse response = LocalPreferences.getUserSystemInfo(context);
        if (response == null) {
            return null;
        }
        if (ContextHelper.isStandardApp()) {
            return response.getIndexDtos();
        }
        if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(response.getIndexFlag())) {
            return response.getCustomIndexDtos();
        }
        return null;
    }

    public static int getConfigIndexCount(Context context) {
        List<IndexDTO> indexDTOs = getConfigIndexDTOs(context);
        return indexDTOs == null ? 0 : indexDTOs.size();
    }
}
