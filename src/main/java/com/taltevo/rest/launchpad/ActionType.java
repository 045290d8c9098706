/*
 * Lists 64 action kinds with byte codes running from 1 to 64 in declaration order, with no gaps or
 * repeats. It also offers a reverse lookup from a code to its constant.
 */
package com.taltevo.rest.launchpad;

/**
 * Action type.
 */
public enum ActionType {
    POST_NEW((byte) 1),
    CHECKIN_ACTIVITY((byte) 2),
    NONE((byte) 3),
    THIRDPART_URL((byte) 4),
    OFFICIAL_URL((byte) 5),
    NAVIGATION((byte) 6),
    DOWNLOAD_APP((byte) 7),
    POST_DETAILS((byte) 8),
    BIZ_DETAILS((byte) 9),
    OPEN_MSG_SESSION((byte) 10),
    SEND_MSG((byte) 11),
    PHONE_CALL((byte) 12),
    QRCODE_SCAN((byte) 13),
    POST_BY_CATEGORY((byte) 14),
    LAUNCH_APP((byte) 15),
    GROUP_DETAILS((byte) 16),
    PM_DETAILS((byte) 17),
    FAMILY_DETAILS((byte) 18),
    MORE_BUTTON((byte) 19),
    PAY((byte) 20),
    OPEN_DOOR((byte) 21),
    PUNCH((byte) 22),
    VIDEO_MEETING((byte) 23),
    ENTER_PARK((byte) 24),
    EXCHANGE_HALL((byte) 25),
    PARKING_RECHARGE((byte) 26),
    MAKERZONE((byte) 27),
    SERVICEALLIANCE((byte) 28),
    USER_GROUPS((byte) 29),
    PARKENTERPRISE((byte) 30),
    LIST_GROUPS((byte) 31),
    GUILD((byte) 32),
    ORG_TASK_MANAGERMENT((byte) 33),
    ACLINK((byte) 34),
    ACLINK_REMOTE_OPEN((byte) 35),
    NOTICE_MANAGERMENT((byte) 36),
    OFFLINE_WEBAPP((byte) 37),
    SERVICE_HOT_LINE((byte) 38),
    CONTACTS((byte) 39),
    WIFI((byte) 40),
    NEWS((byte) 41),
    RENTAL((byte) 42),
    OFFICIAL_ACTIVITY((byte) 43),
    NEARBY_ACTIVITIES((byte) 44),
    PM_TASK((byte) 45),
    AUTH((byte) 46),
    ALL_BUTTON((byte) 47),
    MY_APPROVAL((byte) 48),
    NEWS_FLASH((byte) 49),
    FLOW_TASKS((byte) 50),
    PARKING_CLEARANCE((byte) 51),
    ACTIVITY((byte) 52),
    POST_LIST((byte) 53),
    ROUTER((byte) 54),
    GENERAL_APPROVAL((byte) 55),
    COMMUNITY_MAP((byte) 56),
    WORK_REPORT((byte) 57),
    FILE_MANAGEMENT((byte) 58),
    NOTICE((byte) 59),
    PARK_BUS((byte) 60),
    ACTIVITY_DETAIL((byte) 61),
    CALENDAR_REMIND((byte) 62),
    MEETING_OA((byte) 63),
    /**
     * Codes are cast with (byte), so any value above 127 would wrap to a negative number.
     */
    PAYSLIP((byte) 64);

    /**
     * Stored boxed; getCode hands out this same Byte object.
     */
    private Byte code;

    ActionType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose code equals the
     * argument; because codes are unique, that is the only match. For example, 23 yields
     * VIDEO_MEETING. Byte.equals compares values, not identity, so any Byte holding 23 matches. A
     * null argument never equals a code and, like any value outside 1 to 64 such as 0 or 65,
     * yields null, so callers must check the result. values() builds a fresh array on each call,
     * and a lookup may scan all 64 entries.
     */
    public static ActionType fromCode(Byte code) {
        for (ActionType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
