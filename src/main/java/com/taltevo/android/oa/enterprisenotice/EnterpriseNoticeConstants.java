/*
 * Groups string key constants naming a bulletin's id, title and show type.
 */
package com.taltevo.android.oa.enterprisenotice;

public class EnterpriseNoticeConstants {
    private static final String TAG = "EnterpriseNoticeConstants";


    public final static String KEY_ID = "bulletinId";

    public static final String KEY_BULLETIN_TITLE = "bulletinTitle";

    public static final String KEY_SHOW_TYPE = "showType";



    /**
     * Private so this class cannot be instantiated from outside.
     */
    private EnterpriseNoticeConstants() {

    }
}
