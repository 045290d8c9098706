/*
 * Supplies primitive byte values 0 and 1, which fit Byte fields through boxing.
 */
package com.taltevo.rest.opportunity;

/**
 * <ul>OpportunityRemindNoticeType:提醒通知状态</ul>
 */
public interface OpportunityRemindNoticeType {
    byte NO_NOTICE = 0;

    byte NOTICED = 1;
}
