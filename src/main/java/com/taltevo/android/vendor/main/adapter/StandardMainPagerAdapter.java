/*
 * Builds the main tabs from a list of IndexDTO. Each entry becomes a combo chosen by its type, and
 * the combo supplies the tab's fragment. Each visible entry fills tabItems, actionBarArray and
 * fragments under the same key. The pass also sets mWorkbenchComboEnable and mOffScreenPageLimit.
 * The static helpers read the list from the stored system info.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.main.MainTabHelper;
import com.taltevo.android.vendor.main.StandardComboType;
import com.taltevo.android.vendor.main.combo.BaseCombo;
import com.taltevo.android.vendor.main.combo.ContainerCombo;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.launchpadbase.LayoutType;
import com.taltevo.rest.launchpadbase.indexconfigjson.Container;
import com.taltevo.rest.user.SystemInfoResponse;

import java.util.List;

/**
 * The main tabs that the server configures (the indexes of the user's system info), one tab per
 * visible index. The first tab and the preload types get their page at once; the others are
 * wrapped in FragmentDelayer.
 */
public class StandardMainPagerAdapter extends BaseMainPageAdapter {

    public StandardMainPagerAdapter(Context context, FragmentManager fm, List<IndexDTO> indexDTOs) {
        super(context, fm);
        init(indexDTOs);
    }

    private void init(List<IndexDTO> indexDTOs) {
        if (indexDTOs == null) {
            return;
        }
        // i counts only the tabs that are kept, so skipped or hidden entries leave no gaps in the
        // keys.
        int i = 0;
        for (IndexDTO dto : indexDTOs) {
            // Entries without a type are skipped before any combo is made.
            if (dto == null || dto.getType() == null) {
                continue;
            }
            StandardComboType standardComboType = StandardComboType.get(dto.getType());
            BaseCombo combo = standardComboType.getCombo();
            // Data and name are set before isVisible and getArguments run, since getArguments
            // reads them.
            combo.setData(dto.getConfigJson());
            combo.setName(dto.getName());

            // This check runs before the visibility test, so a hidden container with the
            // work-platform layout still sets the flag.
            if (combo instanceof ContainerCombo) {
                Container conf = ((ContainerCombo) combo).getConfig();
                if (conf != null && conf.getLayoutType() != null
                        && conf.getLayoutType().byteValue() == LayoutType.WORKPLATFORM.getCode().byteValue()) {
                    mWorkbenchComboEnable = true;
                }
            }
            if (!combo.isVisible()) {
                continue;
            }

            // The default icons are chosen by the tab position i, and the server's icon urls are
            // stored with them.
            tabItems.append(i, new StandardMainPagerHelper.TabItem(
                    dto.getName(),
                    MainTabHelper.getDefaultNormalIconRes(mContext, i),
                    MainTabHelper.getDefaultPressedIconRes(mContext, i),
                    dto.getIconUrl(),
                    dto.getSelectIconUrl()));
            actionBarArray.append(i, standardComboType.isShowActionBar());

            // A fresh bundle from the combo gets the tab position under "index"; the first tab
            // also gets first_index.
            Bundle bundle = combo.getArguments();
            bundle.putInt("index", i);
            if (i == 0) {
                bundle.putBoolean("first_index", true);
            }
            // Only the first tab and preload types build their real fragment now. Its arguments
            // are replaced by this bundle, which also holds the index.
            if (i == 0 || standardComboType.isPreload()) {
                Fragment fragment = combo.getFragment();
                fragment.setArguments(bundle);
                fragments.append(i, fragment);
            } else {
                // Every other tab gets a FragmentDelayer that holds the class name and the bundle.
                fragments.append(i, FragmentDelayer.newInstance(combo.getFragmentClassName(), bundle));
            }
            i++;
        }
        // The limit is one less than the tab count, so 4 tabs give 3; with no tabs, max keeps it
        // at 0 instead of -1.
        mOffScreenPageLimit = Math.max(0, i - 1);
    }

    /**
     * The indexes of the stored system info: the standard ones for the standard app, else the
     * enterprise's own ones when its index flag is TRUE.
     */
    public static List<IndexDTO> getConfigIndexDTOs(Context context) {
        // Without stored system info there is no list.
        SystemInfoResponse response = LocalPreferences.getUserSystemInfo(context);
        if (response == null) {
            return null;
        }
        if (ContextHelper.isStandardApp()) {
            return response.getIndexDtos();
        }
        // Any flag result other than TRUE falls through to null.
        if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(response.getIndexFlag())) {
            return response.getCustomIndexDtos();
        }
        return null;
    }

    /**
     * A missing list counts as 0 tabs.
     */
    public static int getConfigIndexCount(Context context) {
        List<IndexDTO> indexDTOs = getConfigIndexDTOs(context);
        return indexDTOs == null ? 0 : indexDTOs.size();
    }
}
