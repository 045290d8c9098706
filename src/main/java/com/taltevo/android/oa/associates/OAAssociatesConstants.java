/*
 * Groups the associates feature's shared values: bundle and intent keys, request codes for
 * activity results, the tag-only flag values sent when listing tags, and numeric error codes. The
 * filter screen reads and writes OA_ASSOCIATES_SELECTED_TAG_ID and MOMENT_TAG_DTO, and sends
 * TAG_ONLY_FLAG_ALL.
 */
package com.taltevo.android.oa.associates;

public class OAAssociatesConstants {

    public static final String LOAD_END_TIP = "- 没有更多内容 -";

    public static final String MOMENT_DTO = "momentDto";
    public static final String IS_NEW_MSG = "is_new_msg";
    public static final String IS_ADMIN = "is_admin";
    public static final String ENTERPRISE_MOMENT_ID = "enterpriseMomentId";
    public static final String OA_ASSOCIATES_DETAIL_FLAG = "oa_associates_detail_flag";
    public static final String MOMENT_TAG_LIST = "momentTagList";
    public static final String MOMENT_TAG_DTO = "moment_tag_dto";
    public static final String OA_ASSOCIATES_SELECTED_TAG_ID = "oa_associates_selected_tag_id";

    /**
     * Request codes for activity results; 10002 and 10003 also appear among the error codes below,
     * which are a separate set of values.
     */
    public static final int REQUESE_CODE_EDIT_DYNMAIC = 10001;
    public static final int REQUESE_CODE_OA_ASSOCIATES_TAG_MANAGE = 10002;
    public static final int REQUESE_CODE_OA_ASSOCIATES_FILTER = 10003;

    public static final byte TAG_ONLY_FLAG_ALL = 0;
    public static final byte TAG_ONLY_FLAG_ONLY = 1;

    public static final int ERROR_MOMENT_DELETED = 10002;
    public static final int ERROR_MOMENT_CONTENT_BLANK = 10003;
    public static final int ERROR_INVALID_PARAMETER  = 506;
    public static final int ERROR_PRIVILEGE = 40001;
    public static final int ERROR_WHEN_DELETE_COMMENT_OF_OTHERS = 40002;
    public static final int ERROR_NO_MOMENT = 10001;
}
