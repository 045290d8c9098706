/*
 * Maps overflow menu image codes to one bundled drawable each. MenuController uses the drawable
 * for overflow items and loads the code as an image URL when no constant matches or its id is not
 * positive.
 */
package com.taltevo.android.browser.navigator;

import com.taltevo.android.R;

public enum OverflowMenuDefaultIcon {
    // 详细信息的icon
    EhDetail("ehDetail", R.drawable.uikit_menu_detail_icon),
    // 消息icon
    EhMessage("ehMessage", R.drawable.uikit_menu_message_icon),
    // 新消息icon
    EhMessageHigh("ehMessageHigh", R.drawable.uikit_menu_message_new_icon),
    // 更多icon
    EhMore("ehMore", R.drawable.uikit_menu_more_icon),
    // 扫描icon
    EhScan("ehScan", R.drawable.uikit_menu_scan_icon),
    // 搜索icon
    EhSearch("ehSearch", R.drawable.uikit_menu_search_icon),
    // 设置icon
    EhSettings("ehSettings", R.drawable.uikit_menu_setting_icon),
    // 分享icon
    EhShare("ehShare", R.drawable.uikit_menu_share_icon),
    // 收藏icon
    EhFavorite("ehFavorite", R.drawable.uikit_menu_collecticon_icon),
    ;
    // 与菜单配置中image对应的名称
    private String overflowMenuCode;
    private int resId;

    OverflowMenuDefaultIcon(String overflowMenuCode, int resId) {
        this.overflowMenuCode = overflowMenuCode;
        this.resId = resId;
    }

    /**
     * Compares codes ignoring case in declaration order, so "ehshare" returns EhShare; null or an
     * unmatched code returns null.
     */
    public static OverflowMenuDefaultIcon fromOverflowMenuCode(String overflowMenuCode) {
        if (overflowMenuCode == null) {
            return null;
        }

        for (OverflowMenuDefaultIcon icon : values()) {
            if (icon.getOverflowMenuCode().equalsIgnoreCase(overflowMenuCode)) {
                return icon;
            }
        }
        return null;
    }

    public String getOverflowMenuCode() {
        return overflowMenuCode;
    }

    /**
     * MenuController uses this id only when it is greater than zero.
     */
    public int getResId() {
        return resId;
    }
}
