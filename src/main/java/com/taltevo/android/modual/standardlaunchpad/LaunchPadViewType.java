/*
 * Maps a widget code string from the layout data to the LaunchPadBaseView subclass that renders
 * it. Each constant pairs a code with a class, and fromCode scans the constants to resolve a code.
 */
package com.taltevo.android.modual.standardlaunchpad;

import com.taltevo.android.modual.standardlaunchpad.view.Bulletin;
import com.taltevo.android.modual.standardlaunchpad.view.CardView;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.NavigatorTempView;
import com.taltevo.android.modual.standardlaunchpad.view.NewsFeed;
import com.taltevo.android.modual.standardlaunchpad.view.NewsFlashView;
import com.taltevo.android.modual.standardlaunchpad.view.UnSupport;
import com.taltevo.android.modual.standardlaunchpad.view.VankeSmartCardView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.Banner;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.CardExtensionView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.Navigator;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.OPPushView;
import com.taltevo.rest.launchpad.Widget;

public enum LaunchPadViewType {
    /**
     * An empty code resolves to a null class, so callers that skip null classes create no view for
     * a group with an empty widget code.
     */
    NONE("", null),
    /**
     * Fallback class for any non-null code that matches no constant.
     */
    UNSUPPORT("UnSupport", UnSupport.class),
    BANNER(Widget.BANNERS.getCode(), Banner.class),
    NAVIGATOR(Widget.NAVIGATOR.getCode(), Navigator.class),
    CARD(Widget.CARD.getCode(), CardView.class),
    BULLETIN(Widget.BULLETINS.getCode(), Bulletin.class),
    NEWSFEED(Widget.NEWS.getCode(), NewsFeed.class),
    NEWSFLASH(Widget.NEWS_FLASH.getCode(), NewsFlashView.class),
    OPPUSH(Widget.OPPUSH.getCode(), OPPushView.class),

    NAVIGATOR_TEMP(Widget.NAVIGATORTEMP.getCode(), NavigatorTempView.class),

    CARDEXTENSIONVIEW(Widget.CARDEXTENSION.getCode(), CardExtensionView.class),
    VANKESMARTCARD(Widget.VANKESMARTCARD.getCode(), VankeSmartCardView.class);

    ;

    private String code;
    private Class<? extends LaunchPadBaseView> clazz;

    LaunchPadViewType(String code, Class<? extends LaunchPadBaseView> clazz) {
        this.code = code;
        this.clazz = clazz;
    }

    /**
     * Scans the constants in declaration order and returns the class of the first whose code
     * equals the argument. For example, a code that no constant carries yields UnSupport.class,
     * while a null code yields null.
     */
    public static Class<? extends LaunchPadBaseView> fromCode(String code) {
        if (null != code) {
            for (LaunchPadViewType viewType : LaunchPadViewType.values()) {
                if (viewType.getCode().equals(code)) {
                    return viewType.getClazz();
                }
            }

            return LaunchPadViewType.UNSUPPORT.getClazz();
        }

        return null;
    }

    public String getCode() {
        return code;
    }

    public Class<? extends LaunchPadBaseView> getClazz() {
        return clazz;
    }

    /**
     * Counts every constant, including NONE and UNSUPPORT, so it returns 12 here.
     */
    public static int getSize() {
        return LaunchPadViewType.values().length;
    }
}
