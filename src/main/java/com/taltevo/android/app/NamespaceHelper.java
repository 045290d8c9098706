/*
 * Holds namespace ids for several branded deployments and the standard one, with checks that
 * compare each id against the namespace in the app's base configuration. Each check reads the
 * configuration on every call, so the result follows whatever namespace it holds at that moment.
 */
package com.taltevo.android.app;

public class NamespaceHelper {

    /** 标准版域空间*/
    public static final int STANDARD_NAMESPACE = 2;

    public static final int GANGWANONEPLUS_NAMESPACE = 999922;
    public static boolean isGangWanOnePlus() {
        return TaltevoApp.getBaseConfig().getNamespace() == GANGWANONEPLUS_NAMESPACE;
    }

    public static final int ZHIHUIRONGJIANG_NAMESPACE = 999911;
    public static boolean isZhiHuiRongJiang() {
        return TaltevoApp.getBaseConfig().getNamespace() == ZHIHUIRONGJIANG_NAMESPACE;
    }

    public static final int DADONGWU_NAMESPACE = 999905;
    public static boolean isDaDongWu() {
        return TaltevoApp.getBaseConfig().getNamespace() == DADONGWU_NAMESPACE;
    }
    public static final int ZhenZhiHui_NAMESPACE = 999931;
    public static boolean isZhenZhiHui() {
        return TaltevoApp.getBaseConfig().getNamespace() == ZhenZhiHui_NAMESPACE;
    }
    public static boolean isStandard() {
        return TaltevoApp.getBaseConfig().getNamespace() == STANDARD_NAMESPACE;
    }
}
