/*
 * Holds integer ids for the service alliance REST calls. ServiceAllianceHandler sets one of these
 * on each request it builds, so the callbacks that receive the request can tell which call
 * finished. All eleven values are distinct, so no two calls share an id. They fall into two
 * ranges: 1 to 4, and 999 to 1005.
 */
package com.taltevo.android.vendor.modual.servicealliance;

public final class ServiceAllianceConstant {
	
	/**
	 * 获取首页标题栏topic
	 */
	public static final int REST_YELLOW_PAGE_TOPIC = 1;
	
	/**
	 * 获取分类列表
	 */
	public static final int REST_CATEGORIES = 2;
	
	/**
	 * 获取企业列表
	 */
	public static final int LIST_SERVICE_ALLIANCE_ENTERPRISE_REQUEST_ID = 3;
	
	/**
	 * 获取ui显示方式
	 */
	public static final int GET_SERVICE_ALLIANCE_DISPLAY_MODE_REQUEST_ID = 4;

    /**
     * 获取最新的服务状态
     */
    public static final int GET_LATEST_SERVICE_STATE_REQUEST_ID = 1005;
    /**
     * 添加自定义请求
     */
    public static final int REQUEST_ADD_CUSTOM_REQUEST_ID = 999;

    /**
     * 获取自定义请求模板ID
     */
    public static final int REQUEST_GET_CUSTOM_REQUEST_TEMPLATE_ID = 1000;

    /**
     * 获取评论列表
     */
    public static final int REQUEST_LIST_COMMENTS_REQUEST_ID = 1001;

    /**
     * 列出服务联盟提供者
     */
    public static final int REQUEST_LIST_SERVICE_ALLIANCE_PROVIDERS = 1002;

    /**
     * 申請線下活動
     */
    public static final int REQUEST_APPLY_EXTRA_ALLIANCE_EVENT = 1003;

    /**
     * 获取线下活动详细信息
     */
    public static final int REQUEST_GET_EXTRA_ALLIANCE_EVENT = 1004;

	
}
