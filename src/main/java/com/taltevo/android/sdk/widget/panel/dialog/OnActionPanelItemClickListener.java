/*
 * Debounces item clicks per item id: onItemClick forwards a click to onMildClick only when more
 * than RESPONSE_GAP_TIME milliseconds have passed since the last forwarded click with the same id.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import java.util.HashMap;
import java.util.Map;

public abstract class OnActionPanelItemClickListener {

    public static int RESPONSE_GAP_TIME = 300;

    public Map<Long, Long> mClickTimeMap = new HashMap<>();

    public abstract void onMildClick(ActionPanelDialog.Item item);

    public void onItemClick(ActionPanelDialog.Item item) {
        long response = System.currentTimeMillis();
        long lastResponse = (mClickTimeMap.containsKey(item.getId()) && mClickTimeMap.get(item.getId()) != null)
                ? mClickTimeMap.get(item.getId()) : 0;
        // Ignored clicks leave the stored time unchanged.
        if (response - lastResponse > RESPONSE_GAP_TIME) {
            mClickTimeMap.put(item.getId(), response);
            onMildClick(item);
        }
    }
}
