/*
 * Declares a scope string and nine int codes, 10001 to 10009, under that scope; interface fields
 * are implicitly public static final constants.
 */
package com.taltevo.rest.generaltask;

public interface GeneralTaskTemplateCode {
    String SCOPE = "general.task";

    int CREATE_TASK = 10001;

    int UPDATE_TASK = 10002;

    int CHANGE_TO_FINISHED = 10003;

    int CHANGE_TO_PROCESS = 10004;

    int DELETE_TASK = 10005;

    int ORIGIN_APP_NAME = 10006;

    int SUB_CHANGE_TO_PROCESS = 10007;

    int SUB_CHANGE_TO_FINISHED = 10008;

    int SUB_CREATE_TASK = 10009;
}
