package com.taltevo.utils;

import android.net.Uri;

import com.taltevo.android.vendor.modual.enterprisesettled.SettleActionData;
import com.taltevo.android.vendor.modual.park.ParkingRechargeActionData;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.common.AccessControlActionData;
import com.taltevo.rest.common.ActivityActionData;
import com.taltevo.rest.common.ActivityDetailActionData;
import com.taltevo.rest.common.ApplaunchAppActionData;
import com.taltevo.rest.common.BizDetailActionData;
import com.taltevo.rest.common.CheckInActivityActionData;
import com.taltevo.rest.common.DownAppActionData;
import com.taltevo.rest.common.ExchangeHallActionData;
import com.taltevo.rest.common.FamilyDetailActionData;
import com.taltevo.rest.common.GroupDetailActionData;
import com.taltevo.rest.common.HackerStudioActionData;
import com.taltevo.rest.common.MoreActionData;
import com.taltevo.rest.common.NavigationActionData;
import com.taltevo.rest.common.NewsActionData;
import com.taltevo.rest.common.OfficialActionData;
import com.taltevo.rest.common.OfficialActivityActionData;
import com.taltevo.rest.common.OfflineWebAppActionData;
import com.taltevo.rest.common.OpenMsgSessionActionData;
import com.taltevo.rest.common.PhoneCallActionData;
import com.taltevo.rest.common.PostByCategoryActionData;
import com.taltevo.rest.common.PostDetailActionData;
import com.taltevo.rest.common.PostNewActionData;
import com.taltevo.rest.common.RouterActionData;
import com.taltevo.rest.common.SendMsgActionData;
import com.taltevo.rest.common.ThirdPartActionData;
import com.taltevo.rest.common.UserGroupActionData;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.portal.RentalInstanceConfig;
import com.taltevo.rest.rentalv2.admin.PayMode;
import com.taltevo.util.GsonJacksonDateAdapter;
import com.taltevo.util.GsonJacksonTimestampAdapter;
import com.google.gson.GsonBuilder;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Stateless holder of static methods. The entry points are the two action overloads, and Route can
 * also be used on its own to build a path with encoded query parameters.
 */
public class Action2Router {

    public static String action(byte actionCode, String data) {
        return action(actionCode, data, "");
    }

    public static String action(byte actionCode, String data, String displayName) {
        String result = mapping(actionCode, data, displayName);
        if (result == null) {
            return "zl://404";
        }
        return result;
    }


    /**
     * Parses a payload into the given class with Gson, registering the project's Date and
     * Timestamp adapters so date fields go through them instead of Gson's default handling. A new
     * builder and Gson are created on every call. Gson returns null for a null or empty string and
     * for the JSON literal null, and each case below treats that null as no payload and emits the
     * bare route.
     */
    private static <T> T fromJson(String json, Class<T> type) {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new GsonJacksonDateAdapter());
        builder.registerTypeAdapter(Timestamp.class, new GsonJacksonTimestampAdapter());
        return builder.create().fromJson(json, type);
    }

    /**
     * Dispatches on the ActionType for the code. A branch either sets a fixed path with no
     * parameters, or a path with only displayName, or parses the payload into a case-specific
     * class: the bare path when that is null, otherwise a Route filled from its fields. The order
     * of each withParam chain is the order of the query string. Fields are read through getters
     * without null checks, so an absent field appears as the text null unless a default is
     * supplied.
     */
    private static String mapping(byte actionCode, String data, String displayName) {
        // Stays null for codes that reach the default branch, and action turns that into the
        // not-found route.
        String result = null;

        switch (ActionType.fromCode(actionCode)) {

            // Fixed route. Neither data nor displayName is used.
            case NONE:
                result = "zl://action/none";
                break;
            case MORE_BUTTON:
                MoreActionData moreActionData = fromJson(data, MoreActionData.class);
                if (moreActionData == null) {
                    result = "zl://launcher/app-store/more";
                } else {
                    result = new Route("zl://launcher/app-store/more")
                            .withParam("itemLocation", moreActionData.getItemLocation())
                            .withParam("itemGroup", moreActionData.getItemGroup())
                            .withParam("displayName", displayName)
                            .build();
                }
                break;
            case NAVIGATION:
                // The display name goes out under the key title, not displayName, and comes first
                // in the query. With a null payload the bare path is returned and no title is
                // sent.
                NavigationActionData navigationActionData = fromJson(data, NavigationActionData.class);
                if (navigationActionData == null) {
                    result = "zl://launcher/navigation";
                } else {
                    result = new Route("zl://launcher/navigation")
                            .withParam("title", displayName)
                            .withParam("layoutName", navigationActionData.getLayoutName())
                            .withParam("itemLocation", navigationActionData.getItemLocation())
                            .withParam("entityTag", navigationActionData.getEntityTag())
                            .build();
                }
                break;
            case FAMILY_DETAILS:
                FamilyDetailActionData familyDetailActionData = fromJson(data, FamilyDetailActionData.class);
                if (familyDetailActionData == null) {
                    result = "zl://family/d";
                } else {
                    result = new Route("zl://family/d")
                            .withParam("familyId", familyDetailActionData.getFamilyId())
                            .withParam("inviterId", familyDetailActionData.getInviterId())
                            .build();
                }
                break;
            case GROUP_DETAILS:
                // scanJoinUrl is percent-encoded by Uri.encode, so the colons, slashes and & of a
                // full URL are escaped and cannot break the outer query.
                GroupDetailActionData groupDetailActionData = fromJson(data, GroupDetailActionData.class);
                if (groupDetailActionData == null) {
                    result = "zl://group/d";
                } else {
                    result = new Route("zl://group/d")
                            .withParam("groupId", groupDetailActionData.getGroupId())
                            .withParam("inviterId", groupDetailActionData.getInviterId())
                            .withParam("privateFlag", groupDetailActionData.getPrivateFlag())
                            .withParam("scanJoinUrl", groupDetailActionData.getScanJoinUrl())
                            .build();
                }
                break;
            case BIZ_DETAILS:
                BizDetailActionData bizDetailActionData = fromJson(data, BizDetailActionData.class);
                if (bizDetailActionData == null) {
                    result = "zl://browser/i";
                } else {
                    result = new Route("zl://browser/i")
                            .withParam("url", bizDetailActionData.getUrl())
                            .withParam("displayName", displayName)
                            .build();
                }
                break;
            case DOWNLOAD_APP:
                // Both the Android and the iOS URL go into the route, and nothing here picks one
                // of them.
                DownAppActionData downAppActionData = fromJson(data, DownAppActionData.class);
                if (downAppActionData == null) {
                    result = "zl://action/download";
                } else {
                    result = new Route("zl://action/download")
                            .withParam("androidUrl", downAppActionData.getAndroidUrl())
                            .withParam("iosUrl", downAppActionData.getIosUrl())
                            .build();
                }
                break;
            case POST_DETAILS:
                // Sends the same forumId and topicId pair as ACTIVITY_DETAIL but under a different
                // path. CHECKIN_ACTIVITY adds activityId to the same pair.
                PostDetailActionData postDetailActionData = fromJson(data, PostDetailActionData.class);
                if (postDetailActionData == null) {
                    result = "zl://post/d";
                } else {
                    result = new Route("zl://post/d")
                            .withParam("forumId", postDetailActionData.getForumId())
                            .withParam("topicId", postDetailActionData.getTopicId())
                            .build();
                }
                break;
            case CHECKIN_ACTIVITY:
                CheckInActivityActionData checkInActivityActionData = fromJson(data, CheckInActivityActionData.class);
                if (checkInActivityActionData == null) {
                    result = "zl://activity/check-in";
                } else {
                    result = new Route("zl://activity/check-in")
                            .withParam("forumId", checkInActivityActionData.getForumId())
                            .withParam("topicId", checkInActivityActionData.getTopicId())
                            .withParam("activityId", checkInActivityActionData.getActivityId())
                            .build();
                }
                break;
            case OPEN_MSG_SESSION:
                // Carries both ends of the conversation plus senderUid. SEND_MSG below passes only
                // the destination pair.
                OpenMsgSessionActionData openMsgSessionActionData = fromJson(data, OpenMsgSessionActionData.class);
                if (openMsgSessionActionData == null) {
                    result = "zl://message/open-session";
                } else {
                    result = new Route("zl://message/open-session")
                            .withParam("dstChannel", openMsgSessionActionData.getDstChannel())
                            .withParam("dstChannelId", openMsgSessionActionData.getDstChannelId())
                            .withParam("srcChannel", openMsgSessionActionData.getSrcChannel())
                            .withParam("srcChannelId", openMsgSessionActionData.getSrcChannelId())
                            .withParam("senderUid", openMsgSessionActionData.getSenderUid())
                            .build();
                }
                break;
            case SEND_MSG:
                SendMsgActionData sendMsgActionData = fromJson(data, SendMsgActionData.class);
                if (sendMsgActionData == null) {
                    result = "zl://message/send";
                } else {
                    result = new Route("zl://message/send")
                            .withParam("dstChannel", sendMsgActionData.getDstChannel())
                            .withParam("dstChannelId", sendMsgActionData.getDstChannelId())
                            .build();
                }
                break;
            case OFFICIAL_URL:
                OfficialActionData officialActionData = fromJson(data, OfficialActionData.class);
                if (officialActionData == null) {
                    result = "zl://browser/i";
                } else {
                    result = new Route("zl://browser/i")
                            .withParam("url", officialActionData.getUrl())
                            .withParam("displayName", displayName)
                            .build();
                }
                break;
            case THIRDPART_URL:
                // A missing declareFlag is replaced by the code of TrueOrFalseFlag.FALSE, so this
                // key carries a flag value rather than the text null. A present flag is passed
                // unchanged.
                ThirdPartActionData thirdPartActionData = fromJson(data, ThirdPartActionData.class);
                if (thirdPartActionData == null) {
                    result = "zl://browser/i";
                } else {
                    result = new Route("zl://browser/i")
                            .withParam("url", thirdPartActionData.getUrl())
                            .withParam("declareFlag", thirdPartActionData.getDeclareFlag() == null ? TrueOrFalseFlag.FALSE.getCode() : thirdPartActionData.getDeclareFlag())
                            .withParam("displayName", displayName)
                            .build();
                }
                break;
            case POST_BY_CATEGORY:
                // displayName here comes from the payload, and the displayName argument is not
                // used. excludeCategories is written through String.valueOf, so the query holds
                // the encoded text of its toString.
                PostByCategoryActionData postByCategoryActionData = fromJson(data, PostByCategoryActionData.class);
                if (postByCategoryActionData == null) {
                    result = "zl://post/list-by-category";
                } else {
                    result = new Route("zl://post/list-by-category")
                            .withParam("forumId", postByCategoryActionData.getForumId())
                            .withParam("entityTag", postByCategoryActionData.getEntityTag())
                            .withParam("displayName", postByCategoryActionData.getDisplayName())
                            .withParam("contentCategory", postByCategoryActionData.getContentCategory())
                            .withParam("actionCategory", postByCategoryActionData.getActionCategory())
                            .withParam("organizationId", postByCategoryActionData.getOrganizationId())
                            .withParam("communityId", postByCategoryActionData.getCommunityId())
                            .withParam("embeddedAppId", postByCategoryActionData.getEmbeddedAppId())
                            .withParam("excludeCategories", postByCategoryActionData.getExcludeCategories())
                            .build();
                }
                break;
            case QRCODE_SCAN:
                // Fixed route, and the payload is not parsed.
                result = "zl://native/scan";
                break;
            case PHONE_CALL:
                PhoneCallActionData phoneCallActionData = fromJson(data, PhoneCallActionData.class);
                if (phoneCallActionData == null || phoneCallActionData.getCallPhones() == null || phoneCallActionData.getCallPhones().size() == 0) {
                    result = "zl://action/dial";
                } else {
                    result = new Route("zl://action/dial")
                            .withParam("number", phoneCallActionData.getCallPhones().get(0))
                            .build();
                }
                break;
            case LAUNCH_APP:
                // pkg and download are copied as given, and neither is checked here.
                ApplaunchAppActionData applaunchAppActionData = fromJson(data, ApplaunchAppActionData.class);
                if (applaunchAppActionData == null) {
                    result = "zl://action/launch-intent";
                } else {
                    result = new Route("zl://action/launch-intent")
                            .withParam("pkg", applaunchAppActionData.getPkg())
                            .withParam("download", applaunchAppActionData.getDownload())
                            .build();
                }
                break;
            case POST_NEW:
                // As in POST_BY_CATEGORY, the payload's displayName is sent and the argument is
                // ignored. The app id goes out under the key embedAppId here, while
                // POST_BY_CATEGORY sends embeddedAppId, so a handler of either route sees
                // different key names.
                PostNewActionData postNewActionData = fromJson(data, PostNewActionData.class);
                if (postNewActionData == null) {
                    result = "zl://post/new";
                } else {
                    result = new Route("zl://post/new")
                            .withParam("forumId", postNewActionData.getForumId())
                            .withParam("actionCategory", postNewActionData.getActionCategory())
                            .withParam("contentCategory", postNewActionData.getContentCategory())
                            .withParam("entityTag", postNewActionData.getEntityTag())
                            .withParam("displayName", postNewActionData.getDisplayName())
                            .withParam("creatorEntityTag", postNewActionData.getCreatorEntityTag())
                            .withParam("targetEntityTag", postNewActionData.getTargetEntityTag())
                            .withParam("visibleRegionType", postNewActionData.getVisibleRegionType())
                            .withParam("visibleRegionId", postNewActionData.getVisibleRegionId())
                            .withParam("embedAppId", postNewActionData.getEmbedAppId())
                            .build();
                }
                break;
            case PUNCH:
                // Only displayName is sent, and data is not parsed. PARKENTERPRISE, LIST_GROUPS,
                // PARK_BUS, SERVICE_HOT_LINE, WIFI and the later office routes follow the same
                // shape.
                result = new Route("zl://attendance/punch")
                        .withParam("displayName", displayName)
                        .build();
                break;
            case VIDEO_MEETING:
                // Opens the in-app browser on a fixed page address and ignores the payload. The
                // address is percent-encoded into the url parameter like any other value.
                result = new Route("zl://browser/i")
                        .withParam("url", "https://core.vendor.example/mobile/static/app-video-meetting/index.html")
                        .withParam("displayName", displayName)
                        .build();
                break;
            case ENTER_PARK:
                SettleActionData settleActionData = fromJson(data, SettleActionData.class);
                if (settleActionData == null) {
                    result = "zl://park-service/settle";
                } else {
                    result = new Route("zl://park-service/settle")
                            .withParam("rentType", settleActionData.getRentType(), "1")
                            .withParam("displayName", displayName)
                            .withParam("categoryId", settleActionData.getCategoryId() != null ? settleActionData.getCategoryId() : 0L)
                            .build();
                }
                break;
            case EXCHANGE_HALL:
                // tag and categoryId have no defaults, so a payload lacking them sends tag=null
                // and categoryId=null.
                ExchangeHallActionData exchangeHallActionData = fromJson(data, ExchangeHallActionData.class);
                if (exchangeHallActionData == null) {
                    result = "zl://park-service/exchange-hall";
                } else {
                    result = new Route("zl://park-service/exchange-hall")
                            .withParam("tag", exchangeHallActionData.getTag())
                            .withParam("categoryId", exchangeHallActionData.getCategoryId())
                            .withParam("displayName", displayName)
                            .build();
                }
                break;
            case PARKING_RECHARGE:
                ParkingRechargeActionData parkingRechargeActionData = fromJson(data, ParkingRechargeActionData.class);
                // A null payload gives the bare route. Any non-null payload adds
                // searchCarFlag.
                if (parkingRechargeActionData == null) {
                    result = "zl://park-service/parking-recharge";
                } else {
                    // searchCarFlag has no default, so a payload without it sends
                    // searchCarFlag=null.
                    result = new Route("zl://park-service/parking-recharge")
                            .withParam("displayName", displayName)
                            .withParam("searchCarFlag", parkingRechargeActionData.getSearchCarFlag()).build();
                }
                break;
            case MAKERZONE:
                // Sends five payload fields and then displayName. None has a default.
                HackerStudioActionData hackerStudioActionData = fromJson(data, HackerStudioActionData.class);
                if (hackerStudioActionData == null) {
                    result = "zl://park-service/maker-zone";
                } else {
                    result = new Route("zl://park-service/maker-zone")
                            .withParam("type", hackerStudioActionData.getType())
                            .withParam("forumId", hackerStudioActionData.getForumId())
                            .withParam("categoryId", hackerStudioActionData.getCategoryId())
                            .withParam("tag", hackerStudioActionData.getTag())
                            .withParam("parentId", hackerStudioActionData.getParentId())
                            .withParam("displayName", displayName)
                            .build();
                }
                break;
            case SERVICEALLIANCE:
                // The data string is not parsed. It is passed whole as actionData, percent-encoded
                // so its braces, quotes and commas survive inside the query, and a null data
                // string is written as null.
                result = new Route("zl://service-alliance/main")
                        .withParam("actionData", data)
                        .withParam("displayName", displayName)
                        .build();
                break;
            case PARKENTERPRISE:
                result = new Route("zl://park-service/enterprises")
                        .withParam("displayName", displayName)
                        .build();
                break;
            case USER_GROUPS:
                // Only privateFlag is sent, and the displayName argument is not used.
                UserGroupActionData userGroupActionData = fromJson(data, UserGroupActionData.class);

                if (userGroupActionData == null) {
                    result = "zl://group/list";
                } else {
                    result = new Route("zl://group/list")
                            .withParam("privateFlag", userGroupActionData.getPrivateFlag())
                            .build();
                }
                break;
            case LIST_GROUPS:
                result = new Route("zl://group/list-all-public")
                        .withParam("displayName", displayName)
                        .build();
                break;
            case ACLINK:
                // Same payload class as ACLINK_REMOTE_OPEN. This case sends the six isSupport and
                // isHighlight flags, doorId and hardwareId, while the remote case sends only
                // hardwareId.
                AccessControlActionData accessControlActionData = fromJson(data, AccessControlActionData.class);

                if (accessControlActionData == null) {
                    result = "zl://access-control/main";
                } else {
                    result = new Route("zl://access-control/main")
                            .withParam("isSupportSmart", accessControlActionData.getIsSupportSmart())
                            .withParam("isSupportQR", accessControlActionData.getIsSupportQR())
                            .withParam("isSupportKeyShowing", accessControlActionData.getIsSupportKeyShowing())
                            .withParam("isHighlight", accessControlActionData.getIsHighlight())
                            .withParam("isSupportFace", accessControlActionData.getIsSupportFace())
                            .withParam("isSupportLongRange", accessControlActionData.getIsSupportLongRange())
                            .withParam("doorId", accessControlActionData.getDoorId())
                            .withParam("hardwareId", accessControlActionData.getHardwareId())
                            .withParam("displayName", displayName)
                            .build();
                }
                break;
            case PARK_BUS:
                result = new Route("zl://access-control/parkbus")
                        .withParam("displayName", displayName)
                        .build();
                break;
            case NEARBY_ACTIVITIES:
                // Shares ActivityActionData with the ACTIVITY case but sends only scope and
                // categoryId.
                ActivityActionData activityData = fromJson(data, ActivityActionData.class);

                if (activityData == null) {
                    result = "zl://activity/list-nearby";
                } else {
                    result = new Route("zl://activity/list-nearby")
                            .withParam("scope", activityData.getScope())
                            .withParam("categoryId", activityData.getCategoryId())
                            .withParam("displayName", displayName)
                            .build();
                }
                break;
            case NOTICE_MANAGERMENT:
                result = new Route("zl://bulletin/own-by-org")
                        .withParam("displayName", displayName)
                        .build();
                break;
            case OFFLINE_WEBAPP:
                // The payload's entry URL is sent under the key entry and is encoded like other
                // values.
                OfflineWebAppActionData offlineWebAppActionData = fromJson(data, OfflineWebAppActionData.class);

                if (offlineWebAppActionData == null) {
                    result = "zl://browser/nar";
                } else {
                    result = new Route("zl://browser/nar")
                            .withParam("realm", offlineWebAppActionData.getRealm())
                            .withParam("entry", offlineWebAppActionData.getEntryUrl())
                            .build();
                }
                break;
            case SERVICE_HOT_LINE:
                result = new Route("zl://park-service/hot-line")
                        .withParam("displayName", displayName)
                        .build();
                break;
            case CONTACTS:
                // Fixed route with no displayName.
                result = "zl://enterprise/contact";
                break;
            case WIFI:
                result = new Route("zl://park-service/wifi")
                        .withParam("displayName", displayName)
                        .build();
                break;
            case NEWS:
                // NEWS_FLASH parses the same class but sends only categoryId and displayName, so
                // timeWidgetStyle is sent only here.
                NewsActionData newsActionData = fromJson(data, NewsActionData.class);

                if (newsActionData == null) {
                    result = "zl://park-service/news-feed";
                } else {
                    result = new Route("zl://park-service/news-feed")
                            .withParam("categoryId", newsActionData.getCategoryId())
                            .withParam("timeWidgetStyle", newsActionData.getTimeWidgetStyle())
                            .withParam("displayName", displayName)
                            .build();
                }
                break;
            case RENTAL:
                // communityFilterFlag is always 0, whatever the payload holds. payMode falls back
                // to the code of PayMode.ONLINE_PAY, and limitCommunityFlag to 0, so those two
                // keys never carry null. Example: resourceTypeId 5 and every other field null
                // gives resourceTypeId=5&pageType=null&communityFilterFlag=0, then payMode with
                // the ONLINE_PAY code, limitCommunityFlag=0 and displayName.
                RentalInstanceConfig config = fromJson(data, RentalInstanceConfig.class);

                if (config == null) {
                    result = "zl://resource-reservation/list";
                } else {
                    result = new Route("zl://resource-reservation/list")
                            .withParam("resourceTypeId", config.getResourceTypeId())
                            .withParam("pageType", config.getPageType())
                            .withParam("communityFilterFlag", (byte) 0)
                            .withParam("payMode", config.getPayMode()==null? PayMode.ONLINE_PAY.getCode():config.getPayMode() )
                            .withParam("limitCommunityFlag", config.getLimitCommunityFlag() == null ? (byte) 0 : config.getLimitCommunityFlag())
                            .withParam("displayName", displayName)
                            .build();
                }
                break;
            case OFFICIAL_ACTIVITY:
                OfficialActivityActionData officialActivityActionData = fromJson(data, OfficialActivityActionData.class);

                if (officialActivityActionData == null) {
                    result = "zl://activity/list-official";
                } else {
                    result = new Route("zl://activity/list-official")
                            .withParam("categoryId", officialActivityActionData.getCategoryId())
                            .build();
                }
                break;
            // Fixed route, and data is not parsed.
            case AUTH:
                result = "zl://access/auth";
                break;
            case ALL_BUTTON:
                // Same as MORE_BUTTON without the /more suffix.
                MoreActionData allButtonActionData = fromJson(data, MoreActionData.class);

                if (allButtonActionData == null) {
                    result = "zl://launcher/app-store";
                } else {
                    result = new Route("zl://launcher/app-store")
                            .withParam("itemLocation", allButtonActionData.getItemLocation())
                            .withParam("itemGroup", allButtonActionData.getItemGroup())
                            .withParam("displayName", displayName)
                            .build();
                }
                break;
            case MY_APPROVAL:
                result = "zl://attendance/approval";
                break;
            case NEWS_FLASH:
                NewsActionData newsFlashData = fromJson(data, NewsActionData.class);

                if (newsFlashData == null) {
                    result = "zl://park-service/newsflash";
                } else {
                    result = new Route("zl://park-service/newsflash")
                            .withParam("categoryId", newsFlashData.getCategoryId())
                            .withParam("displayName",displayName)
                            .build();
                }
                break;
            case FLOW_TASKS:
                result = "zl://workflow/tasks";
                break;
            case PARKING_CLEARANCE:
                result = new Route("zl://park-service/vehicle-release")
                        .withParam("displayName", displayName)
                        .build();
                break;
            case ROUTER:
                RouterActionData routerActionData = fromJson(data, RouterActionData.class);
                result = routerActionData == null ? null : routerActionData.getUrl();
                break;
            case ACTIVITY:
                // Shares the payload class with NEARBY_ACTIVITIES but sends the full set of list
                // options.
                ActivityActionData activityActionData = fromJson(data, ActivityActionData.class);

                if (activityActionData == null) {
                    result = "zl://activity/list-by-tags";
                } else {
                    result = new Route("zl://activity/list-by-tags")
                            .withParam("scope", activityActionData.getScope())
                            .withParam("publishPrivilege", activityActionData.getPublishPrivilege())
                            .withParam("livePrivilege", activityActionData.getLivePrivilege())
                            .withParam("listStyle", activityActionData.getListStyle())
                            .withParam("style", activityActionData.getStyle())
                            .withParam("categoryId", activityActionData.getCategoryId())
                            .withParam("displayName", displayName)
                            .build();
                }
                break;
            case ACLINK_REMOTE_OPEN:
                // Only hardwareId and displayName are sent for remote opening, and the other
                // access-control fields in the payload are ignored.
                AccessControlActionData remoteActionData = fromJson(data, AccessControlActionData.class);

                if (remoteActionData == null) {
                    result = "zl://access-control/remote";
                } else {
                    result = new Route("zl://access-control/remote")
                            .withParam("hardwareId", remoteActionData.getHardwareId())
                            .withParam("displayName", displayName)
                            .build();
                }
                break;
            case ACTIVITY_DETAIL:
                // forumId and topicId are sent under the activity detail path and not under the
                // post detail path.
                ActivityDetailActionData activityDetailActionData = fromJson(data, ActivityDetailActionData.class);

                if (activityDetailActionData == null) {
                    result = "zl://activity/d";
                } else {
                    result = new Route("zl://activity/d")
                            .withParam("forumId", activityDetailActionData.getForumId())
                            .withParam("topicId", activityDetailActionData.getTopicId())
                            .build();
                }
                break;
            case GENERAL_APPROVAL:
                result = new Route("zl://approval/list")
                        .withParam("displayName", displayName)
                        .build();
                break;
            case COMMUNITY_MAP:
                result = new Route("zl://community-map/main")
                        .withParam("displayName", displayName)
                        .build();
                break;
            case WORK_REPORT:
                // No parameter is added, so build sees an empty buffer and returns the path alone.
                // The display name is not sent.
                result = new Route("zl://work-report/main")
                        .build();
                break;
            case FILE_MANAGEMENT:
                result = new Route("zl://file-management/main")
                        .withParam("displayName", displayName)
                        .build();
                break;
            case NOTICE:
                result = new Route("zl://enterprise-bulletin/main")
                        .withParam("displayName", displayName)
                        .build();
                break;
            case CALENDAR_REMIND:
                result = new Route("zl://remind/main")
                        .withParam("displayName", displayName)
                        .build();
                break;
            case MEETING_OA:
                result = new Route("zl://meeting-reservation/meeting-main")
                        .withParam("displayName", displayName)
                        .build();
                break;
            case PAYSLIP:
                result = new Route("zl://salary/payslip-list")
                        .withParam("displayName", displayName)
                        .build();
                break;
            // Reached by any ActionType without a case above, and result stays null.
            default:
                break;
        }
        return result;
    }

    /**
     * Builds a path plus query string. Each withParam appends an ampersand and key=value, with the
     * value percent-encoded and the key appended as is, so keys must already be valid in a query.
     * Calls chain because each returns the same instance, and the query keeps call order. Keys are
     * not merged: calling withParam twice with one key writes it twice.
     */
    public static class Route {
        private String path;
        /**
         * Holds the ampersand-led key=value pairs. It is empty until the first withParam and is
         * set in the constructor, so it is not null afterwards.
         */
        private StringBuilder params;

        public Route(String path) {
            this.path = path;
            this.params = new StringBuilder();
        }

        /**
         * Always appends, even for null, because String.valueOf turns null into the text null.
         * Uri.encode then escapes every character except letters, digits and _-!.~'()*. Example: a
         * b&c becomes a%20b%26c, so an ampersand inside a value cannot be read as a separator.
         */
        public Route withParam(String key, Object value) {
            params.append("&").append(key).append("=").append(Uri.encode(String.valueOf(value)));
            return this;
        }

        /**
         * Appends the key only when value or defaultValue is non-null, and prefers value. With
         * both null nothing is written, unlike the two-argument form. Example: rentType with null
         * and default 1 gives &rentType=1, while any key with null and null adds nothing.
         */
        public Route withParam(String key, Object value, Object defaultValue) {

            if (value != null || defaultValue != null) {
                params.append("&").append(key).append("=");
                if (value == null) {
                    params.append(Uri.encode(String.valueOf(defaultValue)));
                } else {
                    params.append(Uri.encode(String.valueOf(value)));
                }
            }
            return this;
        }

        /**
         * Without parameters the path is returned unchanged. Otherwise the buffer starts with an
         * ampersand, and encoding keeps ampersands out of values, so the first one matched is the
         * leading separator as long as keys contain none. replaceFirst works on the buffer text
         * only, so the path itself is never altered.
         */
        public String build() {
            if (params == null || params.length() == 0) {
                return path;
            } else {
                // The first "&" separator becomes the query start "?"
                return path + params.toString().replaceFirst("&", "?");
            }
        }
    }
}
