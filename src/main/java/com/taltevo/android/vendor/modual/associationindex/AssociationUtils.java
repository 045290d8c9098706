/*
 * Turns a list of launch-pad apps into tab items, one per app, in input order, with positions
 * numbered from zero and the app's icon URL used for both the normal and the selected icon.
 */
package com.taltevo.android.vendor.modual.associationindex;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AssociationUtils {

    public static List<TabItem> wrap(List<LaunchPadApp> apps) {
        List<TabItem> tabItems = new ArrayList<>();
        // A null or empty list gives back an empty, non-null list.
        if (apps != null && apps.size() > 0) {
            int position = 0;
            for (LaunchPadApp app : apps) {
                TabItem item = new TabItem();
                item.setId((int) app.getItemId());
                // The position follows iteration order, so the third app in the list gets position
                // 2.
                item.setPosition(position++);
                item.setName(app.getName());
                item.setNormalIconUrl(app.getIconUrl());
                if (Utils.isNullString(app.getIconUrl())){
                    item.setSelectedIconUrl(app.getIconUrl());
                }else {
                    item.setSelectedIconUrl(app.getIconUrl());
                }
                tabItems.add(item);
            }
        }
        return tabItems;
    }

}
