/*
 * Maps numeric module ids to router module names, and fromId() finds a constant by a linear scan
 * of all constants.
 */
package com.taltevo.android.dispatcher.moduledispatcher;

/**
 * 应用名称和路由模块映射枚举
 */
@Deprecated
public enum ModuleMapping {
    /**
     * Uses the all-apps sentinel id rather than a positive module id.
     */
    APP_MANAGEMENT(Constants.ALL_ITEM_MODULE_ID, "app-management"),//应用管理
    CONTAINER(250000L,"container"),//集装箱
    FORUM(10100L, "post"),//帖子批量发送
    ACTIVITY(10600L, "activity"),//活动批量发送
    /**
     * CLUB and GUILD_GROUP share the "group" route, so the route name alone does not identify the
     * module.
     */
    CLUB(10750L,"group"),//俱乐部批量发送
    GUILD_GROUP(10760L,"group"),//公会批量发送
    TASK_MANAGEMENT(13000L,"task-management"),//任务管理
    PROPERTY_REPAIR(20100L, "propertyrepair"),//物业报修
    ACCESS_CONTROL(41000L,"access-control"),//门禁
    CONNECT_WIFI(41100L,"wifi"),//链接wifi
    COMMUNITY_BULLETIN(10300L,"bulletin"),//公告批量发送

    NEWSFEED(10800L,"news-feed"),//广播

    PARKING_CLEARANCE(20900L,"vehicle-release"),//物品放行
    COMMUNITY_ENTERPRISE(33000L,"park-enterprises"),//企业需求,园区入驻
    /**
     * PARKING_SETTLE has an empty route name, so getRouterModual() returns an empty string for it,
     * not null.
     */
    PARKING_SETTLE(36000L,""),
    COMMUNITY_MAP(40070L,"community-map"),//全景地图
    ENTERPRISE_SETTLE(40100L,"park-settle"),//企业入驻
    HOTLINE(40300L, "hot-line"),//热线
    RESOURCE_RESERVATION(40400L, "resource-reservation"),//资源预约
    SERVICE_ALLIANCE(40500L,"service-alliance"),
    HACKER_STUDIO(40600L,"maker-zone"), //创客空间
    PARKING_RECHARGE(40800L,"parking"),//停车充值

    CONTACT(50100L,"enterprise-contact"),//通讯录
    ATTENDANCE(50600L,"attendance"),//考勤
    VIDEO_CONF(50700L, "video-conference"), //视频会议
    MY_APPROVAL(52000L, "approval"),//我的审批
    WORK_REPORT(54000L,"work-report"), //工作报告
    FILE_MANAGER(55000L, "file-management"),//文件管理

    REMIND(59100L,"remind"),//消息预警

    METTING_RESERVATION(53000L, "meeting-reservation"),//会议预约
    ENTERPRISE_BULLTIN(57000L,"enterprise-bulletin"), //企业公告

    SALARY(51400L,"salary"),//薪酬
    ;

    /**
     * Every constant has a distinct id, so fromId() can stop at the first match.
     */
    private long moduleId;
    private String routerModual;

    private ModuleMapping(long moduleId, String routerModual) {
        this.moduleId = moduleId;
        this.routerModual = routerModual;
    }

    public long getModuleId() {
        return this.moduleId;
    }

    public String getRouterModual() {
        return this.routerModual;
    }


    /**
     * Returns the constant whose id matches exactly, or null for an unmapped id; e.g.
     * fromId(41100) gives CONNECT_WIFI and fromId(0) gives null.
     */
    public static ModuleMapping fromId(long id) {
        ModuleMapping[] mappings = values();
        int length = mappings.length;

        for (int i = 0; i < length; ++i) {
            ModuleMapping type = mappings[i];
            if (type != null && type.moduleId == id) {
                return type;
            }
        }
        return null;
    }
}
