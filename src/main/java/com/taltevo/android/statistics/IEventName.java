/*
 * Defines the event name strings used for statistics logging. The prefix groups them by area:
 * system_ for app startup and page display, portal_ for bottom and top navigation clicks,
 * launchpad_ for home page banners, bulletins, news, flashes, promotions and launch pad items.
 */
package com.taltevo.android.statistics;

/**
 * The names are compile-time constants, so changing a value changes the recorded name for every
 * caller once rebuilt. Two constants with the same value could not be told apart in logs.
 */
public interface IEventName {

    /****************初始化应用时，触发**************************/
    String ON_APP_STARTUP = "system_on_app_startup";

    /****************应用入口，底部导航栏点击**************************/
    String ON_BOTTOM_NAVIGATION_CLICK = "portal_on_bottom_navigation_click";

    /****************应用入口，顶部导航栏按钮点击**************************/
    String ON_NAVIGATION_CLICK = "portal_on_navigation_click";

    /****************应用首页,轮播图点击**************************/
    String ON_BANNER_CLICK = "launchpad_on_banner_click";

    /****************应用首页,公告点击**************************/
    String ON_BULLETIN_CLICK = "launchpad_on_bulletin_click";

    /****************应用首页,动态点击**************************/
    String ON_NEWS_CLICK = "launchpad_on_news_item_click";

    /****************应用首页,快讯点击**************************/
    String ON_NEWS_FLASH_CLICK = "launchpad_on_news_flash_item_click";

    /****************应用首页_福利活动_点击**************************/
    String ON_OPPUSH_ACTIVITY_CLICK = "launchpad_on_oppush_activity_item_click";

    /****************应用首页_惠购好货_点击**************************/
    String ON_OPPUSH_BIZ_CLICK = "launchpad_on_oppush_biz_item_click";

    /****************应用首页_服务联盟_点击**************************/
    String ON_OPPUSH_SERVICEALLIANCE_CLICK = "launchpad_on_oppush_service_alliance_item_click";

    /****************应用中,所有Activity，Fragment（Map,WebView,H5）显示到前台时触发。**************************/
    String ON_PAGE_DISPLAY = "system_on_page_display";

    /****************应用首页，tab栏中，点击应用后打开应用页触发。**************************/
    String ON_LAUNCHPAD_ITEM_CLICK = "launchpad_on_launch_pad_item_click";

}
