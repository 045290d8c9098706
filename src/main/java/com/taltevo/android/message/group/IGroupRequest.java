/*
 * Request ids for group calls, eight distinct values from 1 to 8, which callbacks match against
 * getId() to identify each reply.
 */
package com.taltevo.android.message.group;

public interface IGroupRequest {

    int REST_ID_GET_GROUP_INFO = 1;
    int REST_ID_DELETE_GROUP = 3;
    int REST_ID_DISSOLVE_GROUP = 4;
    int REST_ID_UPDATE_GROUP_INFO = 5;
    int REST_ID_UPDATE_MEMBER_INFO = 8;
    int REST_ID_QUIT_AND_TRANSFER_PRIVILEGE = 2;
    int REST_ID_GET_NOTIFICATION_SETTING = 7;
    int REST_ID_UPDATE_NOTIFICATION_SETTING = 6;

}
