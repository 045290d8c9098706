/*
 * Maps route paths to static handlers that turn a Bundle of route parameters into app navigation.
 * Each method carries a @Router annotation listing its route paths and the typed parameter names
 * it expects, and receives a Context plus that Bundle. A handler reads its values, sometimes
 * checks or reshapes them, and then starts an activity, a fragment screen, a background service,
 * an external intent, a URL redirect or a toast. The class keeps no fields of its own, so handlers
 * share no state here. The one internal chain is service-alliance/index, which packs its flat
 * parameters into JSON and hands them to the service-alliance/main handler.
 */
package com.taltevo.android.dispatcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.forum.fragment.PostShotsInCategoryFragment;
import com.taltevo.android.group.ClubDetailActivity;
import com.taltevo.android.group.fragment.PrivateGroupListFragment;
import com.taltevo.android.group.services.JoinGroupByQRCodeService;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.hotlines.HotlinesActivity;
import com.taltevo.android.modual.activity.fragment.OfficialActivitesFragment;
import com.taltevo.android.modual.activity.services.CheckInActivityService;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.IntoFamilyActivity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.AppManagementActivity;
import com.taltevo.android.oa.approval.activity.ApprovalMainActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeMainActivity;
import com.taltevo.android.oa.filemanager.activity.FileManagerMainActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingMainActivity;
import com.taltevo.android.oa.remind.activity.OARemindMainActivity;
import com.taltevo.android.oa.salary.activity.SalaryDetailActivity;
import com.taltevo.android.oa.salary.activity.SalaryMainActivity;
import com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity;
import com.taltevo.android.oa.workreport.activity.WorkReportMainActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.support.wechat.WeChatHelper;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.vendor.main.fragment.ActivitiesFragment;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity;
import com.taltevo.android.vendor.module.aclink.main.old.ShowFacePhotoActivity;
import com.taltevo.android.vendor.module.aclink.main.old.controller.AccessControlRouterAction;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.vendor.modual.parkbus.ParkbusActivity;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ResourceDefaultPageFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ResourceTimelinePageFragment;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceActionData;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceCateActivity;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceCategoryListFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceGridFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceIconTabFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceTabFragment;
import com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.ActivityActionData;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.portal.RentalInstanceConfig;
import com.taltevo.rest.user.MessageChannelType;
import com.taltevo.rest.visibility.VisibleRegionType;

import java.util.ArrayList;
import java.util.List;

/**
 * action 路由
 */
public class RouterByAction {

    /**
     * Lets this route resolve to a valid handler that deliberately has no effect and reads none of
     * its arguments.
     */
    @Router(value = "action/none")
    public static void actionNone(Context context, Bundle args) {
        //not to do.
    }

    /**
     * Shows the generic unsupported toast for routes mapped here and ignores the Bundle contents.
     */
    @Router(value = "action/un-support")
    public static void actionUnsupport(Context context, Bundle args) {
        ToastManager.showToastShort(context, context.getString(R.string.unsupport));
    }

    /**
     * Only title and layoutName are read and passed on; itemLocation and entityTag are declared
     * for the route but this method does not use them.
     */
    @Router(value = {"launcher/navigation"}, stringParams = {"title","layoutName", "itemLocation", "entityTag"})
    public static void actionNavigation(Context context, Bundle args) {
        String title = args.getString("title");
        String layoutName = args.getString("layoutName");
        OpaqueNavigatorLaunchpadFragment.actionActivity(context, title, layoutName);
    }

    /**
     * Bundle.getLong returns 0 for a missing key, so a route without userId does nothing. A
     * nonzero id equal to the logged-in uid opens the profile editor, and any other id opens that
     * user's info page. For example, with the stored uid 42, userId 42 opens the editor and userId
     * 7 opens user 7's info page.
     */
    @Router(value = {"user/d"}, longParams = {"userId"})
    public static void actionUserDetail(Context context, Bundle args) {
        long userId = args.getLong("userId");
        if (0 != userId) {
            //进入自己的 user detail
            if (userId == LocalPreferences.getUid(context)) {
                MyProfileEditorActivity.actionActivity(context);
            } else {
                UserInfoActivity.actionActivity(context, userId);
            }
        }
    }

    /**
     * familyId is read through getLong, so a missing key arrives as 0 and takes the invalid-id
     * toast branch. For a nonzero id, the cached address with that id is serialized to JSON and
     * passed along, or null is passed when the cache has no entry. inviterId is declared for the
     * route but is not read here.
     */
    @Router(value = {"family/d"}, longParams = {"familyId", "inviterId"})
    public static void actionFamilyDetails(Context context, Bundle args) {
        Long familyId = args.getLong("familyId");
        if (null == familyId || 0L == familyId) {
            ToastManager.showToastShort(context, R.string.toast_family_detail_invalid_id);
        } else {
            // A cache miss still opens the screen with the id alone, so the route works for
            // families that are not cached locally.
            AddressModel addressModel = AddressCache.getAddressById(context, familyId);

            if (null == addressModel) {
                IntoFamilyActivity.actionActivity(context, familyId, null);
            } else {
                IntoFamilyActivity.actionActivity(context, familyId, GsonHelper.toJson(addressModel));
            }
        }
    }

    /**
     * Chooses among three outcomes by group privacy. A non-private group opens its detail page. A
     * private group with a join URL redirects to that URL with query values appended, and a
     * private group without one is joined directly through a background service.
     */
    @Router(value = {"group/d"}, byteParams = {"privateFlag"}, longParams = {"groupId", "inviterId"}, stringParams = {"scanJoinUrl"})
    public static void actionGroupDetails(Context context, Bundle args) {
        // getByte returns 0 when the key is missing, so an absent flag counts as private only if
        // the PRIVATE code is 0.
        Byte privateFlag = args.getByte("privateFlag");
        Long groupId = args.getLong("groupId");
        Long inviterId = args.getLong("inviterId");

        // Only an exact match with the PRIVATE code takes the join paths; any other value opens
        // the detail page.
        if (null != privateFlag && privateFlag.byteValue() == GroupPrivacy.PRIVATE.getCode()) {
            String scanJoinUrl = args.getString("scanJoinUrl");
            // If scanJoinUrl has no "?", the query is started with "?", otherwise it is extended
            // with "&". For example, a base ending in /join with groupId 7, local uid 3 and
            // inviterId 0 becomes /join?groupId=7&userId=3&inviterId=0. A base that already has
            // "?a=1" becomes ?a=1&groupId=7&userId=3&inviterId=0.
            if (!Utils.isNullString(scanJoinUrl)) {
                //private 的 支持聊吧裂变 url
                String url = new StringBuilder(scanJoinUrl).append(scanJoinUrl.contains("?")?"&":"?").append(
                        "groupId=").append(groupId).append(
                        "&userId=").append(LocalPreferences.getUid(context)).append(
                        "&inviterId=").append(inviterId).toString();
                UrlHandler.redirect(context, url);
            } else {
                //Private 允许直接加入
                JoinGroupByQRCodeService.startService(context, groupId, inviterId);
            }
        } else {
            ClubDetailActivity.actionActivity(context, groupId);
        }
    }

    /**
     * Only androidUrl is used and is opened with ACTION_VIEW, so the system picks the app that
     * handles that URI. iosUrl is declared for the route but is ignored on this platform.
     */
    @Router(value = {"action/download"}, stringParams = {"androidUrl", "iosUrl"})
    public static void actionDownloadApp(Context context, Bundle args) {
        Uri uri = Uri.parse(args.getString("androidUrl"));
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Forwards the three ids unchanged to the check-in service; any id missing from the Bundle
     * arrives as 0.
     */
    @Router(value = {"activity/check-in"}, longParams = {"forumId", "topicId", "activityId"})
    public static void actionActivityCheckIn(Context context, Bundle args) {
        CheckInActivityService.startService(context, args.getLong("forumId"), args.getLong("topicId"), args.getLong("activityId"));
    }

    /**
     * Opens a conversation screen from channel codes and ids. When a usable source channel is
     * present, the source and destination are passed through as given. Otherwise the method falls
     * back to a sender-based form chosen by the destination type. A missing id reads as 0 through
     * getLong.
     */
    @Router(value = {"message/open-session"}, longParams = {"dstChannelId", "srcChannelId", "senderUid"}, stringParams = {"dstChannel", "srcChannel"})
    public static void actionOpenSession(Context context, Bundle args) {
        String dstChannel = args.getString("dstChannel");
        String srcChannel = args.getString("srcChannel");
        Long dstChannelId = args.getLong("dstChannelId");
        Long srcChannelId = args.getLong("srcChannelId");
        Long senderUid = args.getLong("senderUid");

        // The source type is used below only as a presence test. The destination type selects the
        // group or user fallback.
        ChannelType dstChannelType = ChannelType.fromCode(dstChannel);
        ChannelType srcChannelType = ChannelType.fromCode(srcChannel);

        //普通会话
        if (null != srcChannelType && null != srcChannelId && 0L != srcChannelId) {
            ConversationActivity.actionActivity(context, srcChannel, srcChannelId, dstChannel, dstChannelId, senderUid);
        } else {
            //sender model
            if (dstChannelType == ChannelType.GROUP) {
                //group 会话
                ConversationActivity.actionActivity(context, dstChannel, dstChannelId, null, 0L, senderUid);
            } else if (dstChannelType == ChannelType.USER) {
                ConversationActivity.actionActivity(context, ChannelType.USER.getCode(), senderUid, dstChannel, dstChannelId, senderUid);
            }
        }
    }

    /**
     * Builds a two-party participant list, the destination channel first and the local user
     * second, and lets MessageSession classify it. The classification only selects which session
     * manager lookup replaces the temporary session. The result is then wrapped in a
     * ConversationConfig and sent to ConversationActivity as JSON.
     */
    @Router(value = "message/send", longParams = {"dstChannelId"}, stringParams = {"dstChannel"})
    public static void actionSendMessage(Context context, Bundle args) {
        String dstChannel = args.getString("dstChannel");
        Long dstChannelId = args.getLong("dstChannelId");
        long uid = LocalPreferences.getUid(context);

        MessageSessionManager messageSessionManager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
        List<MessageChannel> mMessageChannelList = new ArrayList<>();
        // The local user's channel is always USER-typed and keyed by the stored uid, written as a
        // string.
        MessageChannel mSender = new MessageChannel(MessageChannelType.USER.getCode(), String.valueOf(uid));
        MessageChannel mDst = new MessageChannel(dstChannel, String.valueOf(dstChannelId));
        mMessageChannelList.add(mDst);
        mMessageChannelList.add(mSender);

        MessageSession mMessageSession = new MessageSession();
        mMessageSession.setParticipants(mMessageChannelList);
        MessageSessionType sessionType = mMessageSession.getSessionType();

        // Both user-to-user kinds are looked up by the destination id alone, while U2G also passes
        // the local uid. If the type matches no case, the temporary session built above is what
        // gets shown.
        switch (sessionType) {
            case U2U_CONTEXT_SESSION:
                mMessageSession = messageSessionManager.getUserToUserSession(dstChannelId);
                break;
            case U2U_SESSION:
                mMessageSession = messageSessionManager.getUserToUserSession(dstChannelId);
                break;
            case GROUP_SESSION:
                mMessageSession = messageSessionManager.getGroupSession(dstChannelId);
                break;
            case U2G_SESSION:
                mMessageSession = messageSessionManager.getUserToGroupSession(uid, dstChannelId);
                break;
        }

        // back2main is set to false and the config travels as a JSON string under "key_config",
        // the extra key the conversation screen is given here.
        ConversationConfig conversationConfig = new ConversationConfig();
        conversationConfig.back2main = false;
        conversationConfig.messageSession = mMessageSession;
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra("key_config", ConversationConfig.toJson(conversationConfig));
        context.startActivity(intent);
    }

    /**
     * Renames the route parameters to the keys this fragment is launched with: indexFlag to
     * key_index, tag to key_tag and forumEntryId to key_forum_entry_id, while displayName keeps
     * its name. FragmentLaunch receives the fragment's class name rather than an instance.
     */
    @Router(value = "post/index", booleanParams = "indexFlag", longParams = {"forumEntryId"}, stringParams = {"displayName", "tag"})
    public static void actionPostIndex(Context context, Bundle args) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_index", args.getBoolean("indexFlag"));
        bundle.putString("displayName", args.getString("displayName"));
        bundle.putString("key_tag", args.getString("tag"));
        bundle.putLong("key_forum_entry_id", args.getLong("forumEntryId"));
        FragmentLaunch.launch(context, InfoFlowFragment.class.getName(), bundle);
    }

    /**
     * The community comes from the current selection in CommunityHelper, not from the route's
     * communityId, and falls back to 0 when none is set. Visibility is fixed to the COMMUNITY
     * region and displayName is passed twice. organizationId, embeddedAppId and excludeCategories
     * are declared but not read here.
     */
    @Router(value = "post/list-by-category", longParams = {"forumId", "contentCategory", "actionCategory", "organizationId", "communityId", "embeddedAppId", "excludeCategories"}, stringParams = {"entityTag", "displayName"})
    public static void actionPostByCategory(Context context, Bundle args) {
        Long communityId = CommunityHelper.getCommunityId();
        PostShotsInCategoryFragment.actionActivity(context, args.getString("displayName"), args.getString("entityTag"), args.getLong("forumId"),
                VisibleRegionType.COMMUNITY.getCode(), null == communityId ? 0L : communityId,
                args.getLong("contentCategory"), args.getLong("actionCategory"), args.getString("displayName"));
    }

    /**
     * Passes the raw number string to the device call helper without any change.
     */
    @Router(value = "action/dial", stringParams = {"number"})
    public static void actionPhoneCall(Context context, Bundle args) {
        DeviceUtils.call(context, args.getString("number"));
    }

    /**
     * Starts an installed app by package name, or opens its download link when the app cannot be
     * launched.
     */
    @Router(value = "action/launch-intent", stringParams = {"pkg", "download"})
    public static void actionLaunchIntent(Context context, Bundle args) {
        String pkg = args.getString("pkg");
        String download = args.getString("download");

        // PackageManager returns null when no launchable activity exists for the package, e.g.
        // when it is not installed.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            //应用没有安装，打开下载地址
            if (!TextUtils.isEmpty(download)) {
                Uri uri = Uri.parse(download);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent2);
            }
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Converts flat route parameters into the JSON form that service-alliance/main expects and
     * calls that handler directly, so both routes share one display decision. displayName goes
     * into the Bundle and also becomes the title inside the JSON.
     */
    @Router(value = {"service-alliance/index"}, longParams = {"type", "parentId"}, stringParams = {"displayType", "displayName"})
    public static void actionServiceAllianceIndex(Context context, Bundle args) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", args.getString("displayName"));
        ServiceAllianceActionData actionData = new ServiceAllianceActionData();
        actionData.title = args.getString("displayName");
        actionData.type = args.getLong("type");
        actionData.displayType = args.getString("displayType");
        actionData.parentId = args.getLong("parentId");
        bundle.putString("actionData",GsonHelper.toJson(actionData));
        actionServiceAlliance(context,bundle);
    }

    /**
     * Opens one of several service-alliance layouts chosen by displayType. The input is a JSON
     * ServiceAllianceActionData string, and a null or empty string ends the method with no effect.
     */
    @Router(value = {"service-alliance/main"}, stringParams = {"actionData", "displayName"})
    public static void actionServiceAlliance(Context context, Bundle args) {
        String actionData = args.getString("actionData");
        String argsDisplayName= args.getString("displayName");
        if(Utils.isNullString(actionData)){
            return;
        }
        ServiceAllianceActionData data=GsonHelper.fromJson(actionData, ServiceAllianceActionData.class);
        long type =data.type ;
        long parentId = data.parentId;
        String displayType = data.displayType;
        // The title inside the JSON takes priority; the Bundle's displayName is used only when
        // that title is empty.
        String displayName = Utils.isNullString(data.title)?argsDisplayName:data.title;
        // A missing or empty displayType falls back to the single-column grid, the same screen as
        // the "grid" case.
        if (TextUtils.isEmpty(displayType)) {
            ServiceAllianceGridFragment.actionActivity(context, displayName, type, parentId);
            return;
        }

        switch (displayType) {
            case "typelist":
                //分类列表(双列grid)
                ServiceAllianceCategoryListFragment.actionActivity(context, displayName, type, parentId);
                break;
            case "tab":
                ServiceAllianceTabFragment.actionActivity(context, displayName, type, parentId);
                break;
            case "icontab":
                ServiceAllianceIconTabFragment.actionActivity(context, displayName, type, parentId);
                break;
            // Unlike the other cases, this one passes parentId before type.
            case "list":
                //一级list
                ServiceAllianceCateActivity.actionActivity(context, displayName, parentId, type);
                break;
            case "grid":
                //矩阵(单列grid)
                ServiceAllianceGridFragment.actionActivity(context, displayName, type, parentId);
                break;
            // An unrecognised displayType such as "map" opens nothing.
            default:
                break;
        }
    }

    /**
     * Only privateFlag 1 opens the private group list. Any other value, including 0 from a missing
     * key, does nothing.
     */
    @Router(value = "group/list", intParams = "privateFlag")
    public static void actionGroups(Context context, Bundle args) {
        if (1 == args.getInt("privateFlag")) {
            PrivateGroupListFragment.actionActivity(context, 1);
        }
    }

    @Router(value = {"group/list-all-public"}, stringParams = {"displayName"})
    public static void actionListPublicGroups(Context context, Bundle args) {
    }

    /**
     * Builds an AccessCapability from the route's integer flags and opens the access-control
     * screen only when the device supports QR or smart opening. For example, isSupportQR 0 with
     * isSupportSmart 1 proceeds, while 0 and 0 shows the unsupported toast and returns. doorId and
     * hardwareId are declared for the route but not read here.
     */
    @Router(value={"access-control/main/old", "access-control/index/old"}, intParams={"isSupportSmart", "isSupportQR", "isSupportKeyShowing", "isHighlight", "isSupportFace", "isSupportLongRange"} , stringParams = {"displayName", "doorId", "hardwareId"})
    public static void actionAccessControl(Context context, Bundle args) {
        AccessCapability accessCapability = new AccessCapability();
        accessCapability.setIsSupportQR(args.getInt("isSupportQR"));
        accessCapability.setIsSupportSmart(args.getInt("isSupportSmart"));
        // Missing flags become 0; getInt already returns 0 for absent keys, so the explicit
        // default matches the first two calls.
        accessCapability.setIsShowMyKey(args.getInt("isSupportKeyShowing", 0));
        accessCapability.setIsHighlight(args.getInt("isHighlight", 0));
        accessCapability.setIsSupportFace(args.getInt("isSupportFace",0));
        accessCapability.setIsSupportLongRange(args.getInt("isSupportLongRange",0));
        if (accessCapability != null) {
            if (accessCapability.getIsSupportQR() == 0 && accessCapability.getIsSupportSmart() == 0) {
                ToastManager.showToastShort(context, context.getString(R.string.unsupport));
                return;
            } else {
                // The capability is written to the door-key cache as JSON before the activity is
                // started. displayName is passed with the fixed values 2 and 0.
                CacheDoorKey.cacheAccessCapapility(context, GsonHelper.toJson(accessCapability));
                AccesscontrolActivity.actionActivity(context, args.getString("displayName"), 2, 0);
            }
        } else {
            ToastManager.showToastShort(context, context.getString(R.string.unsupport));
        }
    }

    @Router(value = {"address-switch/index"}, longParams = {"targetCommunityId"})
    public static void actionAddressSwitch(Context context, Bundle args) {
        // Only a community the app already knows is switched to; an unknown id changes nothing.
        CommunityModel communityModel = CommunityCache.getCommunityModelById(context, args.getLong("targetCommunityId"));
        if (communityModel != null) {
            CommunityHelper.setCurrentAndUpdateAddress(context, communityModel);
        }
    }

    /**
     * Forwards the whole Bundle as extras, so appId, sceneType and any other entries reach the
     * activity under their route keys.
     */
    @Router(value = {"hot-line/index"}, longParams = {"appId"}, byteParams = {"sceneType"})
    public static void actionHotLine(Context context, Bundle args) {
        Intent intent = new Intent(context, HotlinesActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * Both route paths open the same screen, with only displayName passed on.
     */
    @Router(value = {"access-control/parkbus", "community-bus/index"}, stringParams = {"displayName"})
    public static void actionAParkbus(Context context, Bundle args) {
        ParkbusActivity.actionActivity(context, args.getString("displayName"));
    }

    @Router(value ={"access-control2/index"}, stringParams = {"displayName","hardwareId"} )
    public static void actionRemoteOpenDoor(Context context, Bundle args) {
        String displayName = args.getString("displayName");
        String doorId = args.getString("hardwareId");
        // Only hardwareId is used, as the door id.
        AccessControlRouterAction.INSTANCE.openDoor(context, doorId);
    }

    /**
     * Neither face route reads its Bundle. The index route opens the photo display screen and the
     * home route opens the capture screen.
     */
    @Router(value = {"face-recognition/index"})
    public static void actionFacephoto(Context context, Bundle args) {
        ShowFacePhotoActivity.actionActivity(context);
    }

    @Router(value = {"face-recognition/home"})
    public static void actionShotFacePhoto(Context context, Bundle args) {
        ShotFaceActivity.actionActivity(context);
    }

    /**
     * scope and categoryId are passed straight through; missing values arrive as 0.
     */
    @Router(value = "activity/list-nearby", intParams = "scope", longParams = "categoryId", stringParams = {"displayName"})
    public static void actionActivities(Context context, Bundle args) {
        ActivitiesFragment.actionActivity(context, args.getString("displayName"), args.getInt("scope"), args.getLong("categoryId"));
    }

    /**
     * Route ints are narrowed to byte by a cast, so values outside -128..127 wrap around. For
     * example, 300 becomes 44 and 200 becomes -56. The assembled ActivityActionData is passed to
     * ActivitiesFragment as an object.
     */
    @Router(value = {"activity/index"}, intParams = {"scope", "publishPrivilege", "livePrivilege", "listStyle", "style"}, longParams = {"categoryId"}, stringParams = "displayName")
    public static void actionActivityIndex(Context context, Bundle args) {
        String title = args.getString("displayName");

        ActivityActionData actionData = new ActivityActionData();
        actionData.setScope((byte)args.getInt("scope"));
        actionData.setCategoryId(args.getLong("categoryId"));
        actionData.setPublishPrivilege((byte)args.getInt("publishPrivilege"));
        actionData.setLivePrivilege((byte)args.getInt("livePrivilege"));
        actionData.setListStyle((byte)args.getInt("listStyle"));
        actionData.setStyle((byte)args.getInt("style"));
        actionData.setCategoryId(args.getLong("categoryId"));
        ActivitiesFragment.actionActivity(context, title, actionData);
    }

    @Router(value = {"browser/nar"}, stringParams = {"realm", "entry"})
    public static void actionOfflineWebApp(Context context, Bundle args) {
    }

    /**
     * Collects the byte and long parameters into a RentalInstanceConfig and picks the page type
     * from pageType. 0 opens the default page and 1 opens the timeline page, and any other value
     * opens nothing. A missing pageType reads as 0, so it lands on the default page.
     * communityFilterFlag and communityId are declared but not read here.
     */
    @Router(value = {"resource-reservation/list", "resource-reservation/index"}, byteParams = {"pageType", "communityFilterFlag", "payMode", "limitCommunityFlag", "invoiceEntryFlag"}, longParams = {"appId", "resourceTypeId", "communityId"}, stringParams = {"displayName"})
    public static void actionResourceReservation(Context context, Bundle args) {
        long resourceTypeId = args.getLong("resourceTypeId",0);
        byte pageType = args.getByte("pageType");
        byte payMode = args.getByte("payMode",(byte)0);
        byte limitCommunityFlag = args.getByte("limitCommunityFlag",(byte)0);
        String displayName = args.getString("displayName");
        long appId = args.getLong("appId", 0);
        byte invoiceEntryFlag = args.getByte("invoiceEntryFlag",(byte)0);

        RentalInstanceConfig instanceConfig = new RentalInstanceConfig();
        instanceConfig.setResourceTypeId(resourceTypeId);
        instanceConfig.setPageType(pageType);
        instanceConfig.setPayMode(payMode);
        instanceConfig.setLimitCommunityFlag(limitCommunityFlag);
        instanceConfig.setInvoiceEntryFlag(invoiceEntryFlag);

        switch (pageType){
            case 0:
                ResourceDefaultPageFragment.actionActivity(context,displayName,instanceConfig,appId);
                break;
            case 1:
                ResourceTimelinePageFragment.actionActivity(context,displayName,instanceConfig,appId);
                break;
        }
    }

    /**
     * A missing categoryId is passed as 0, boxed into a Long.
     */
    @Router(value = {"activity/list-official"}, longParams = {"categoryId"}, stringParams = "displayName")
    public static void actionOfficialActivity(Context context, Bundle args) {
        Long categoryId = args.getLong("categoryId");
        OfficialActivitesFragment.actionActivity(context, args.getString("displayName"), categoryId);
    }

    /**
     * Passes the whole route Bundle on unchanged.
     */
    @Router(value = "access/auth")
    public static void actionNeedAuth(Context context, Bundle args) {
        AddressOpenHelper.actionActivity(context, args);
    }

    /**
     * Both route paths pass the whole Bundle to the vehicle release screen, so it reads
     * organizationId, appId and displayName itself.
     */
    @Router(value={"park-service/vehicle-release", "vehicle-release/index"}, longParams = {"organizationId", "appId"}, stringParams={"displayName"})
    public static void actionVehicleRelease(Context context, Bundle args) {
        VehicleReleaseActivity.actionActivity(context, args);
    }

    /**
     * Same fields as activity/index, but declared as bytes and read with getByte, so no narrowing
     * cast is needed. The data reaches the scrollable tab fragment as a JSON string rather than as
     * an object.
     */
    @Router(value = {"activity/list-by-tags"}, byteParams = {"scope", "publishPrivilege", "livePrivilege", "listStyle", "style"}, longParams = {"categoryId"}, stringParams = "displayName")
    public static void actionActivityByTags(Context context, Bundle args) {
        ActivityActionData actionData = new ActivityActionData();
        actionData.setScope(args.getByte("scope"));
        actionData.setPublishPrivilege(args.getByte("publishPrivilege"));
        actionData.setLivePrivilege(args.getByte("livePrivilege"));
        actionData.setListStyle(args.getByte("listStyle"));
        actionData.setStyle(args.getByte("style"));
        actionData.setCategoryId(args.getLong("categoryId"));
        ActivitiesScrollableTabFragment.actionActivity(context, args.getString("displayName"), GsonHelper.toJson(actionData));
    }

    @Router(value={"access-control/remote"}, stringParams = {"hardwareId","displayName"})
    public static void actionAccessRemote(Context context,Bundle args){
    }

    /**
     * Like the office handlers that follow, this one maps a main-style path and an index alias to
     * one screen and forwards the Bundle unchanged, leaving the destination to read its own keys.
     */
    @Router(value={"approval/list", "approval/index"}, longParams={"organizationId"}, stringParams={"displayName"})
    public static void actionApprovalList(Context context, Bundle args){
        ApprovalMainActivity.actionActivity(context, args);
    }

    /**
     * tabIndex travels inside the forwarded Bundle along with the ids.
     */
    @Router(value = {"work-report/main", "work-report/index"}, intParams = {"tabIndex"}, longParams={"organizationId", "appId"}, stringParams={"displayName"})
    public static void actionWorkReport(Context context, Bundle args){
        WorkReportMainActivity.actionActivity(context, args);
    }

    /**
     * reportId, reportValId and organizationId stay in the Bundle for the detail screen to read.
     */
    @Router(value = {"work-report/details"}, longParams = {"reportId", "reportValId", "organizationId"})
    public static void actionWorkReportDetail(Context context, Bundle args){
        WorkReportDetailActivity.actionActivity(context, args);
    }

    @Router(value = {"file-management/main", "file-management/index"}, longParams={"organizationId"}, stringParams={"displayName"})
    public static void actionFileManager(Context context, Bundle args){
        FileManagerMainActivity.actionActivity(context, args);
    }

    @Router(value = {"enterprise-bulletin/main", "enterprise-bulletin/index"}, longParams={"organizationId"})
    public static void actionEnterpriseNoticeMain(Context context, Bundle args){
        EnterpriseNoticeMainActivity.actionActivity(context, args);
    }

    @Router(value = {"remind/main", "remind/index"}, longParams={"organizationId"}, stringParams={"displayName"})
    public static void actionOARemindMain(Context context, Bundle args){
        OARemindMainActivity.actionActivity(context, args);
    }

    @Router(value = {"salary/payslip-list", "salary/index"}, longParams={"organizationId"}, stringParams={"displayName"})
    public static void actionSalaryMain(Context context, Bundle args){
        SalaryMainActivity.actionActivity(context, args);
    }

    /**
     * payslipDetailId, organizationId and salaryPeriod are forwarded together in the Bundle.
     */
    @Router(value = {"salary/payslip-detail"}, longParams = {"payslipDetailId", "organizationId"}, stringParams={"salaryPeriod"})
    public static void actionSalaryDetail(Context context, Bundle args){
        SalaryDetailActivity.actionActivity(context, args);
    }

    @Router(value = {"meeting-reservation/meeting-main", "meeting-reservation/index"}, longParams={"organizationId"})
    public static void actionMeetingMain(Context context, Bundle args){
        OAMeetingMainActivity.actionActivity(context, args);
    }

    /**
     * Ignores the Bundle entirely and redirects to one fixed web page through UrlHandler.
     */
    @Router(value = {"video-conference/index"}, longParams = {"organizationId"}, stringParams = {"displayName"})
    public static void actionVideoConference(Context context, Bundle args) {
        UrlHandler.redirect(context, "https://core.vendor.example/mobile/static/app-video-meetting/index.html");
    }

    /**
     * The route's "context" string is kept as originContext because the name context already
     * refers to the Android Context parameter. layoutId and groupId default to 0 and itemShowNum
     * to 0 when absent, and all values are handed to the "all" entry of AppManagementActivity.
     */
    @Router(value = "app-management/all", longParams = {"layoutId", "groupId"}, intParams = "itemShowNum", stringParams = {"displayName", "widget", "instanceConfig", "context"})
    public static void actionAppManagementAll(Context context, Bundle args) {
        String displayName = args.getString("displayName");
        long layoutId = args.getLong("layoutId", 0);
        long groupId = args.getLong("groupId", 0);
        String widget = args.getString("widget");
        String instanceConfig = args.getString("instanceConfig");
        String originContext = args.getString("context");
        int itemShowNum = args.getInt("itemShowNum");
        AppManagementActivity.actionForAll(context, originContext, displayName, layoutId, groupId, widget, instanceConfig, itemShowNum);
    }

    /**
     * Works like app-management/all but uses the "more" entry, with no layoutId or instanceConfig.
     */
    @Router(value = "app-management/more", longParams = {"groupId"}, intParams = "itemShowNum", stringParams = {"displayName", "widget", "context"})
    public static void actionAppManagementMore(Context context, Bundle args) {
        String displayName = args.getString("displayName");
        long groupId = args.getLong("groupId", 0);
        String widget = args.getString("widget");
        String originContext = args.getString("context");
        int itemShowNum = args.getInt("itemShowNum");
        AppManagementActivity.actionForMore(context, originContext, displayName, groupId, widget, itemShowNum);
    }

    /**
     * The route's userName value is passed as the mini program's original id, together with path
     * and a type that defaults to 0. Context is not used, since the helper is called without it.
     */
    @Router(value = "third-party/openWXMiniApp" , intParams = {"type"}, stringParams = {"userName", "path"})
    public static void actionOpenWeChatMiniProgram(Context context, Bundle args) {
        String originalId = args.getString("userName");
        String path = args.getString("path");
        int type = args.getInt("type", 0);
        WeChatHelper.launchMiniProgram(originalId,path,type);
    }
}
