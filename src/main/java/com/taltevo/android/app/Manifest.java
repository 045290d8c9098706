/*
 * Builds the push-service permission names from the application id, so each build with its own id
 * gets its own permission strings.
 */
package com.taltevo.android.app;

public final class Manifest {

  public static final class permission {

    //个推权限
    public static final String fcvcpark = "getui.permission.GetuiService." + BuildConfig.APPLICATION_ID;
    //小米权限
    public static final String MIPUSH_RECEIVE = BuildConfig.APPLICATION_ID + ".permission.MIPUSH_RECEIVE";
    //华为、谷歌权限
    public static final String MESSAGE = BuildConfig.APPLICATION_ID + ".push.permission.MESSAGE";
    public static final String C2D_MESSAGE = BuildConfig.APPLICATION_ID + ".permission.C2D_MESSAGE";
  }
}
