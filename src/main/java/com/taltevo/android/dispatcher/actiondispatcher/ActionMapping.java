/*
 * Maps each launchpad action code byte to the ActionBase subclass that handles it, and derives
 * per-constant access rules from AccessConfig annotations. DispatchingController resolves a code
 * with fromCode, builds the handler reflectively from getClazz, and passes it the list from
 * getAccesses. fromCode scans the constants in declaration order, so if two constants share a code
 * the earlier one wins, and a code matching no constant falls back to UNSUPPORT. Many codes route
 * to the generic ActionToRouter, while the rest have dedicated handler classes.
 */
package com.taltevo.android.dispatcher.actiondispatcher;

import com.taltevo.android.access.Access;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionBase;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionEnterpriseSettle;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionListGroups;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionMsgTo;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionOfficialUrl;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionOfflineWebApp;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionPay;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionPostDetail;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionPostList;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionPropertyDetail;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionRouter;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionTaskManage;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionToRouter;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionUnlock;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionUnsupport;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionVehicleRelease;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionWifiAccessControl;
import com.taltevo.rest.launchpad.ActionType;

import java.lang.reflect.Field;
import java.util.ArrayList;

public enum ActionMapping {
    NONE(ActionType.NONE.getCode(), ActionToRouter.class),
    /**
     * The -1 code does not come from ActionType; UNSUPPORT is what fromCode returns for any code
     * that no constant carries, and a caller passing -1 also lands here.
     */
    UNSUPPORT((byte) -1, ActionUnsupport.class),
    THIRD_PART_URL(ActionType.THIRDPART_URL.getCode(), ActionToRouter.class),
    /**
     * Each enum constant is a field, which is why AccessConfig targets FIELD; with
     * touristAccessable true, getAccesses returns an empty list for OFFICIAL_URL.
     */
    @AccessConfig(touristAccessable = true)
    OFFICIAL_URL(ActionType.OFFICIAL_URL.getCode(), ActionOfficialUrl.class),
    @AccessConfig(touristAccessable = true)
    NAVIGATION(ActionType.NAVIGATION.getCode(), ActionToRouter.class),
    DOWNLOAD(ActionType.DOWNLOAD_APP.getCode(), ActionToRouter.class),
    POST_DETAIL(ActionType.POST_DETAILS.getCode(), ActionPostDetail.class),
    BIZ_DETAIL(ActionType.BIZ_DETAILS.getCode(), ActionToRouter.class),
    CONVERSATION(ActionType.OPEN_MSG_SESSION.getCode(), ActionToRouter.class),
    MSG_TO(ActionType.SEND_MSG.getCode(), ActionMsgTo.class),
    PHONE_CALL(ActionType.PHONE_CALL.getCode(), ActionToRouter.class),
    QR(ActionType.QRCODE_SCAN.getCode(), ActionToRouter.class),
    POST_IN_CATEGORY(ActionType.POST_BY_CATEGORY.getCode(), ActionToRouter.class),
    ACTIVITY_CHECK_IN(ActionType.CHECKIN_ACTIVITY.getCode(), ActionToRouter.class),
    POST_NEW(ActionType.POST_NEW.getCode(), ActionToRouter.class),
    LAUNCH_APP(ActionType.LAUNCH_APP.getCode(), ActionToRouter.class),
    GROUP_DETAIL(ActionType.GROUP_DETAILS.getCode(), ActionToRouter.class),
    PROPERTY_DETAIL(ActionType.PM_DETAILS.getCode(), ActionPropertyDetail.class),
    FAMILY_DETAIL(ActionType.FAMILY_DETAILS.getCode(), ActionToRouter.class),
    MORE_BUTTON(ActionType.MORE_BUTTON.getCode(), ActionToRouter.class),
    PAY(ActionType.PAY.getCode(), ActionPay.class),
    UNLOCK(ActionType.OPEN_DOOR.getCode(), ActionUnlock.class),
    /**
     * Only needVerify is set here, so touristAccessable keeps its default of false and getAccesses
     * still returns [AUTH]; getAccesses does not read needVerify.
     */
    @AccessConfig(needVerify = true)
    PUNCH(ActionType.PUNCH.getCode(), ActionToRouter.class),
    VIDEO_CONF(ActionType.VIDEO_MEETING.getCode(), ActionToRouter.class),
    ENTERPRISE_SETTLE(ActionType.ENTER_PARK.getCode(), ActionEnterpriseSettle.class),
    COMMUNICATION_HALL(ActionType.EXCHANGE_HALL.getCode(), ActionToRouter.class),
    PARKING(ActionType.PARKING_RECHARGE.getCode(), ActionToRouter.class),
    HACKER_STUDIO(ActionType.MAKERZONE.getCode(), ActionToRouter.class),
    @AccessConfig(touristAccessable = true)
    SERVICE_ALLIANCE(ActionType.SERVICEALLIANCE.getCode(), ActionToRouter.class),
    GROUPS(ActionType.USER_GROUPS.getCode(), ActionToRouter.class),
    COMMUNITY_ENTERPRISE(ActionType.PARKENTERPRISE.getCode(), ActionToRouter.class),
    @AccessConfig(touristAccessable = true)
    LIST_GROUPS(ActionType.LIST_GROUPS.getCode(), ActionListGroups.class),
    @AccessConfig(touristAccessable = true)
    GUILD_GROUP(ActionType.GUILD.getCode(), ActionListGroups.class),
    TASK_MANAGE(ActionType.ORG_TASK_MANAGERMENT.getCode(), ActionTaskManage.class),
    ACCESS_CONTROL(ActionType.ACLINK.getCode(), ActionToRouter.class),
    ACCESS_CONTROL_WIFI(ActionType.ACLINK_REMOTE_OPEN.getCode(), ActionWifiAccessControl.class),
    BULLETIN_MANAGE(ActionType.NOTICE_MANAGERMENT.getCode(), ActionToRouter.class),
    OFFLINE_WEBAPP(ActionType.OFFLINE_WEBAPP.getCode(), ActionOfflineWebApp.class),
    HOTLINE(ActionType.SERVICE_HOT_LINE.getCode(), ActionToRouter.class),
    @AccessConfig(needVerify = true)
    ENTERPRISE_CONTACT(ActionType.CONTACTS.getCode(), ActionToRouter.class),
    CONNECT_WIFI(ActionType.WIFI.getCode(), ActionToRouter.class),
    @AccessConfig(touristAccessable = true)
    NEWSFEED(ActionType.NEWS.getCode(), ActionToRouter.class),
    RESOURCE_RESERVATION(ActionType.RENTAL.getCode(), ActionToRouter.class),
    OFFICIAL_ACTIVITIES(ActionType.OFFICIAL_ACTIVITY.getCode(), ActionToRouter.class),
    ACTIVITIES(ActionType.NEARBY_ACTIVITIES.getCode(), ActionToRouter.class),
    PROPERTY_REPAIR(ActionType.PM_TASK.getCode(), ActionToRouter.class),
    NEED_AUTH(ActionType.AUTH.getCode(), ActionToRouter.class),
    ALL_BUTTON(ActionType.ALL_BUTTON.getCode(), ActionToRouter.class),
    MY_APPROVAL(ActionType.MY_APPROVAL.getCode(), ActionToRouter.class),
    @AccessConfig(touristAccessable = true)
    NEWSFLASH(ActionType.NEWS_FLASH.getCode(), ActionToRouter.class),
    @AccessConfig(needVerify = true)
    FLOW_TASKS(ActionType.FLOW_TASKS.getCode(), ActionToRouter.class),
    PARKING_CLEARANCE(ActionType.PARKING_CLEARANCE.getCode(), ActionVehicleRelease.class),
    @AccessConfig(touristAccessable = true)
    ACTIVITY_TAB(ActionType.ACTIVITY.getCode(), ActionToRouter.class),
    @AccessConfig(touristAccessable = true)
    POST_LIST(ActionType.POST_LIST.getCode(), ActionPostList.class),
    ROUTER(ActionType.ROUTER.getCode(), ActionRouter.class),
    @AccessConfig(needVerify = true)
    APPROVAL(ActionType.GENERAL_APPROVAL.getCode(), ActionToRouter.class),
    COMMUNITY_MAP(ActionType.COMMUNITY_MAP.getCode(), ActionToRouter.class),
    @AccessConfig(needVerify = true)
    WORK_REPORT(ActionType.WORK_REPORT.getCode(), ActionToRouter.class),
    @AccessConfig(needVerify = true)
    FILE_MANAGER(ActionType.FILE_MANAGEMENT.getCode(), ActionToRouter.class),
    @AccessConfig(needVerify = true)
    ENTERPRISE_NOTICE(ActionType.NOTICE.getCode(), ActionToRouter.class);

    private byte code;
    private Class<? extends ActionBase> clazz;

    ActionMapping(byte code, Class<? extends ActionBase> clazz) {
        this.code = code;
        this.clazz = clazz;
    }

    /**
     * The boxed parameter lets a null code return null, which differs from an unknown code, which
     * returns UNSUPPORT; a primitive byte argument is autoboxed and so is never null.
     */
    public static ActionMapping fromCode(Byte code) {
        if (code == null) {
            return null;
        }

        for(ActionMapping actionMapping: ActionMapping.values()) {
            // The Byte is unboxed, so this compares numeric values, not object references.
            if (actionMapping.getCode() == code) {
                return actionMapping;
            }
        }

        return UNSUPPORT;
    }

    public byte getCode() {
        return code;
    }

    public Class<? extends ActionBase> getClazz() {
        return clazz;
    }

    /**
     * The count includes NONE and UNSUPPORT.
     */
    public static int getSize(){
        return values().length;
    }


    /**
     * A constant's name() equals the name of its public static field, so getField finds the field
     * carrying the annotation, and RUNTIME retention lets getAnnotation see it. The result is
     * [AUTH] unless the annotation sets touristAccessable to true: NEWSFEED gives [], PAY has no
     * annotation and gives [AUTH], and PUNCH gives [AUTH]. Each call builds a new list.
     */
    public ArrayList<Access> getAccesses(){
        ArrayList<Access> accesses = new ArrayList<>();
        try {
            Field field = ActionMapping.class.getField(this.name());
            if(field != null){

                AccessConfig accessConfig = field.getAnnotation(AccessConfig.class);
                if(accessConfig != null){
                    if(!accessConfig.touristAccessable()) {
                        accesses.add(Access.AUTH);
                    }
                } else {
                    accesses.add(Access.AUTH);
                }
            }
        } catch (NoSuchFieldException e) {
            // If the field lookup fails, the empty list is returned, which is the same result a
            // tourist-accessible constant gets.
            e.printStackTrace();
        }

        return accesses;
    }
}
