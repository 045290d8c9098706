/*
 * Pairs the Route built by Ads.get with the ad type so the caller can choose how to present the
 * ad. The static factories build fixed LaunchAdDTO values for the image and video types, each with
 * and without skip.
 */
package com.taltevo.android.ads;

import com.taltevo.android.router.Route;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchad.LaunchAdDTO;
import com.taltevo.rest.launchad.LaunchAdType;
import com.taltevo.rest.launchpad.ActionType;

public class AdsRepo {
    public Route route;
    public LaunchAdType adType;
    public AdsRepo(Route route, LaunchAdType adType){
        this.route = route;
        this.adType = adType;
    }

    /**
     * Image ad with skip off and no duration set, so Ads.get would pass a timeout of 0.
     */
    public static LaunchAdDTO img(){
        LaunchAdDTO dto = new LaunchAdDTO();
        dto.setContentType(LaunchAdType.IMAGE.getCode());
        dto.setContentUrl("https://www.demo-ads.example/web/index/images/left.jpg");
        dto.setContentUri("xxxxxxxxxx01");
        dto.setActionType(ActionType.OFFICIAL_URL.getCode());
        dto.setActionData("https://demo-ads.example");
        dto.setSkipFlag(TrueOrFalseFlag.FALSE.getCode());
        return dto;
    }

    /**
     * Image ad with skip enabled and a duration of 6.
     */
    public static LaunchAdDTO imgSkip(){
        LaunchAdDTO dto = new LaunchAdDTO();
        dto.setContentType(LaunchAdType.IMAGE.getCode());
        dto.setContentUrl("https://www.demo-ads.example/web/index/images/left.jpg");
        dto.setContentUri("xxxxxxxxxx01");
        dto.setActionType(ActionType.OFFICIAL_URL.getCode());
        dto.setActionData("https://demo-ads.example");
        dto.setSkipFlag(TrueOrFalseFlag.TRUE.getCode());
        dto.setDurationTime(6);
        return dto;
    }

    /**
     * Video-type ad with skip off and a duration of 10.
     */
    public static LaunchAdDTO video(){
        LaunchAdDTO dto = new LaunchAdDTO();
        dto.setContentType(LaunchAdType.VIDEO.getCode());
        dto.setContentUrl("https://www.demo-ads.example/web/index/images/left.jpg");
        dto.setContentUri("xxxxxxxxxx01");
        dto.setActionType(ActionType.OFFICIAL_URL.getCode());
        dto.setActionData("https://demo-ads.example");
        dto.setSkipFlag(TrueOrFalseFlag.FALSE.getCode());
        dto.setDurationTime(10);
        return dto;
    }

    /**
     * Video-type ad that differs from video() only in having the skip flag set to TRUE.
     */
    public static LaunchAdDTO videoSkip(){
        LaunchAdDTO dto = new LaunchAdDTO();
        dto.setContentType(LaunchAdType.VIDEO.getCode());
        dto.setContentUrl("https://www.demo-ads.example/web/index/images/left.jpg");
        dto.setContentUri("xxxxxxxxxx01");
        dto.setActionType(ActionType.OFFICIAL_URL.getCode());
        dto.setActionData("https://demo-ads.example");
        dto.setSkipFlag(TrueOrFalseFlag.TRUE.getCode());
        dto.setDurationTime(10);
        return dto;
    }
}
