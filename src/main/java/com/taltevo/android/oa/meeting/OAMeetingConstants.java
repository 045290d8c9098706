/*
 * Shared constants for the meeting screens: entry-mode ints, Intent extra and preference keys,
 * server result codes in the 100000 range, activity request codes in the 10000 range, and meeting
 * status bytes 0 through 6. The class has no state and no methods. OAMeetingAttendeeActivity and
 * OAMeetingMainActivity read their keys from here, so the sender and the receiver of an extra use
 * the same string.
 */
package com.taltevo.android.oa.meeting;

/**
 * The int, byte and String fields are compile-time constants, so classes that use them copy the
 * values in when they are compiled. After changing a value, rebuild every class that uses it.
 */
public class OAMeetingConstants {
    /** OA会议首页进入方式 */
    public static final int OA_MEETING_MAIN_ACTIVITY = 0;
    /** OA的会议室进入方式 */
    public static final int OA_MEETING_ROOM_ACTIVITY = 1;
    /** OA的会议信息进入方式 */
    public static final int OA_MEETING_DETAIL_ACTIVITY = 2;
    /** 跳转Activity */
    public static final String PARENT_ACTIVITY = "parent_activity";

    /** 2个月的时间 */
    public static final int ADD_MONTH = 2;
    /** 以后以点击的当前的时间为准 */
    public static final String CURRETN_SELECTED_DATE = "current_selected_date";
    /** 订会议室的失效标志 */
    public static final int DATE_TIME_ALREADY_RESERVATION = 100009;
    /** 已删除会议室标志 */
    public static final int MEETING_ROOM_IS_DELETED = 100000;
    /** 已存在会议室的名字 */
    public static final int MEETING_ROOM_NAME_ALREADY_EXIT = 100001;
    /** 会议已被删除 */
    public static final int MEETING_IS_DELETED = 100002;
    /** 纪要已被删除 */
    public static final int MINUTES_IS_DELETED = 100003;
    /** 无权删除会议纪要 */
    public static final int MINUTES_IS_NOT_PERMISSION_DELETED = 100005;
    /** 无权编辑会议纪要 */
    public static final int MINUTES_IS_NOT_PERMISSION_EDIT = 100006;
    /** 非会议主题,无权编辑会议纪要 */
    public static final int MEETING_IS_NOT_PERMISSION_EDIT = 100007;
    /** 会议已被取消 */
    public static final int MEETING_IS_NOT_WORK = 100008;
    /** 会议已被取消 */
    public static final int MEETING_IS_CANCELED =100010;
    /** 会议已结束 */
    public static final int MEETING_IS_OVERED=100011;
    public static final int MINUTES_IS_PERMISSION_LOOKING=100013;

    /** 会议纪要已存在 */
    public static final int MINUTES_IS_ALREADY_EXIT=100016;
    /** 结束会议才能编辑会议纪要 */
    public static final int NEED_MEETING_OVER_TO_EDIT_MINUTES=100017;
    public static final int MEETING_IS_RUNNING_CAN_NOT_EDIT=100015;

    /** 会议未开始不能结束会议 */
    public static final int MEETING_CAN_NOT_OVER_BY_NOT_START=100018;
    /** 会议已结束不能取消会议 */
    public static final int MEETING_CAN_NOT_CANCEL_BY_IS_OVER=100019;
    /** 会议模板不存在 */
    public static final int MEETING_TEMPLATE_NOT_EXIST_ERROR=100020;


    public static final int ONLY_RESERVATION_FEATURE_MEETING=100014;

    /**会议纪要ActivityResult的RequestCode(编辑、创建会议纪要)*/
    public static final int RQUEST_CODE_OA_MINUTES_EDIT = 10005;

    /** OA详情的参数 */
    public static final String MEETING_RESERVATION_ID = "meetingReservationId";
    public static final String OA_MINUTES_DETAIL_DTO = "oa_minutes_detail_dto";
    public static final String MEETING_RESERVATION_DETAIL_DTO = "MeetingReservationDetailDTO";

    public static final String MEETING_RECORD_ID = "meetingRecordId";
    public static final String MEETING_RECORD_DETAIL_INFO_DTO = "MeetingRecordDetailInfoDTO";

    public static final String MEETING_ROOM_DETAIL_INFO_DTO = "MeetingRoomDetailInfoDTO";
    /** OA参与人和抄送人的key */
    public static final String KEY_CONTACT_LIST = "keyContactList";
    public static final String KEY_CONTACT_DTO = "keyContactDto";
    public static final String MEMBER_DETAIL = "MEMBER_DETAIL";
    public static final String KEY_ATTACH_LIST = "key_attach_list";
    /** 参与人和抄送人的requestCode */
    public static final int REQUEST_CODE_ADD_CONTACTS = 10000;
    /**
     * OAMeetingAttendeeActivity handles only REQUEST_CODE_ADD_CONTACTS itself; it passes results
     * for any other request code to its base class.
     */
    public static final int REQUEST_CODE_MANAGER_CONTACTS = 10001;

    /* 会议状态 */
    public final static byte MEETING_STATUS_EDIT = 0x00; // 可以编辑
    public final static byte MEETING_STATUS_STARTING = 0x01; // 进行中
    public final static byte MEETING_STATUS_COMING_SOON = 0x02; // 即将开始
    public final static byte MEETING_STATUS_COMPLETED = 0x03; // 已结束
    public final static byte MEETING_STATUS_CANCELED = 0x04; // 已经取消
    public final static byte MEETING_STATUS_BE_OCCUPIED = 0x05; // 已被占用
    public final static byte MEETING_STATUS_BE_LOCK_UP = 0x06; // 会议锁定

    /** OA会议模版 */
    public static final String MEETING_TEMPLATE_DTO = "meetingTemplateDto";
    /**
     * The attendee screen reads this as a long extra. A missing or non-positive value falls back
     * to WorkbenchHelper.getOrgId().
     */
    public static final String ORGANIZATION_ID = "organizationId";
    public static final String TEMPLATE_ID = "templateId";

    /**
     * Key for a JSON string of MeetingInvitationDTO that travels both ways. The caller passes the
     * current list to the attendee screen, and that screen returns its edited list under the same
     * key.
     */
    public static final String OA_MEETING_INVITATION_LIST = "oa_meeting_invitation_list";
    /**
     * Boolean extra: true gives the attendee title and false the copy-recipient title. A missing
     * extra reads as false.
     */
    public static final String OA_MEETING_UN_DELETE = "oa_meeting_un_delete";


    /**
     * LocalPreferences key for the last selected bottom-menu index in OAMeetingMainActivity. If
     * this string changes, the saved index is no longer found and the screen opens on tab 0.
     */
    public static final String OA_MEETING_MAIN_CURRENT_POSITION = "oa_meeting_mian_current_position";

    public static final String CANCEL_MEETING_RESERVATION = "cancel_meeting_reservation";
    public static final String END_MEETING_RESERVATION = "end_meeting_reservation";

    /** 创建会议主题 */
    public static final int RQUEST_CODE_OA_MEETING_MODEL_EDIT = 10002;
    /** 会议主题管理*/
    public static final int RQUEST_CODE_OA_MEETING_MODEL_LIST = 10004;

}
