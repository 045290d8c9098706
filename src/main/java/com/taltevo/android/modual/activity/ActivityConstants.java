package com.taltevo.android.modual.activity;

/**
 * 活动常量
 */
public interface ActivityConstants {



    //活动报名状态
    /** 未知 */
    int PROCESS_UNKNOWN = 0x0;
    /** 待报名 */
    int PROCESS_PREPARE = 0x1;
    /** 进行中 */
    int PROCESS_UNDERWAY = 0x2;
    /** 结束 */
    int PROCESS_ENDED = 0x3;



    //用户参与活动的状态
    /** 闲置 */
    int USER_IDLE = 0x1;
    /** 已报名 */
    int USER_ENROLLED = 0x2;
    /** 已签到 */
    int USER_CHECKED_IN = 0x3;
    /** 已确认 */
    int USER_CONFIRMED = 0x4;
}
