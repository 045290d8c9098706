/*
 * Maps toolbar menu image codes to bundled drawables, with each constant holding a regular icon
 * and a variant for the transparent toolbar. MenuController calls fromMenuCode with a config's
 * image string and treats a null result as a signal to load that string as an image URL.
 */
package com.taltevo.android.browser.navigator;

import com.taltevo.android.R;

// 自定义导航栏的标准化菜单
public enum MenuDefaultIcon {

    /**
     * 详细信息icon
     * 常规icon
     * 透明导航icon
     */
    EhDetail("ehNavDetail", R.drawable.uikit_navigator_detail_btn_normal, R.drawable.uikit_navigator_detail_black_btn_normal),

    /**
     * 消息icon
     * 常规icon
     * 透明导航icon
     */
    EhMessage("ehNavMessage", R.drawable.uikit_navigator_message_btn_normal, R.drawable.uikit_navigator_message_black_btn_normal),

    /**
     * 新消息icon
     * 常规icon
     * 透明导航icon
     */
    EhMessageHigh("ehNavMessageHigh", R.drawable.uikit_navigator_new_message_btn_normal, R.drawable.uikit_navigator_new_message_black_btn_normal),

    /**
     * 更多icon
     * 常规icon
     * 透明导航icon
     */
    EhMore("ehNavMore", R.drawable.uikit_navigator_more_btn_normal, R.drawable.uikit_navigator_more_black_btn_normal),

    /**
     * 扫描icon
     * 常规icon
     * 透明导航icon
     */
    EhScan("ehNavScan", R.drawable.uikit_navigator_scan_btn_normal, R.drawable.uikit_navigator_scan_black_btn_normal),

    /**
     * 搜索icon
     * 常规icon
     * 透明导航icon
     */
    EhSearch("ehNavSearch", R.drawable.uikit_navigator_search_btn_normal, R.drawable.uikit_navigator_search_black_btn_normal),

    /**
     * 设置icon
     * 常规icon
     * 透明导航icon
     */
    EhSettings("ehNavSettings", R.drawable.uikit_navigator_setting_btn_normal, R.drawable.uikit_navigator_setting_black_btn_normal),

    /**
     * 分享icon
     * 常规icon
     * 透明导航icon
     */
    EhShare("ehNavShare", R.drawable.uikit_navigator_share_btn_normal, R.drawable.uikit_navigator_share_black_btn_normal),

    /**
     * 收藏icon
     * 常规icon
     * 透明导航icon
     */
    EhFavorite("ehNavFavorite", R.drawable.uikit_navigator_collection_btn_normal, R.drawable.uikit_navigator_collection_black_btn_normal),
    ;

    // 与菜单配置中image对应的名称
    private String menuCode;

    // 常规icon id
    private int resId;

    // 透明导航icon id
    private int resIdForAlphaToolbar;

    /**
     * The third argument is the icon used on a transparent toolbar; MenuController treats 0 as "no
     * variant" and then uses the regular id.
     */
    MenuDefaultIcon(String menuCode, int resId, int resIdForAlphaToolbar) {
        this.menuCode = menuCode;
        this.resId = resId;
        this.resIdForAlphaToolbar = resIdForAlphaToolbar;
    }

    /**
     * Scans the constants in declaration order and compares codes ignoring case, so "EHNAVSHARE"
     * returns EhShare; null or an unknown code returns null. These codes carry the "ehNav" prefix,
     * so an overflow code such as "ehShare" returns null here.
     */
    public static MenuDefaultIcon fromMenuCode(String code) {

        if (code == null) {
            return null;
        }

        for (MenuDefaultIcon icon : values()) {
            if (icon.getMenuCode().equalsIgnoreCase(code)) {
                return icon;
            }
        }
        return null;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Read only for toolbar items when the toolbar is transparent.
     */
    public int getResIdForAlphaToolbar() {
        return resIdForAlphaToolbar;
    }
}
