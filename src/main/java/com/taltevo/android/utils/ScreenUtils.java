/*
 * Answers questions about the navigation bar, tall-aspect screens and gesture navigation settings.
 * It reads framework resources, hidden APIs through reflection, the window's view tree and system
 * settings. Each method reads its own source, except isOpenNavigationBar, which returns the result
 * of isNavigationBarExist. isAllScreenDevice caches its answer in two static volatile flags, so it
 * is computed once per process from the first context passed.
 */
package com.taltevo.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

public class ScreenUtils {
    public static final int NAVIGATION_GESTURE_OFF = 0;
    public static final String NAVIGATION = "navigationBarBackground";
    public static final String NAVIGATION_GESTURE = "navigation_gesture_on";
    /**
     * Set true on the first isAllScreenDevice call; later calls return the cached
     * mIsAllScreenDevice.
     */
    public static volatile boolean mHasCheckAllScreen;
    public static volatile boolean mIsAllScreenDevice;

    public static boolean deviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        try {
            // Reaches the window manager service through the hidden WindowManagerGlobal class and
            // asks it hasNavigationBar; any reflection failure leaves false.
            Class serviceManager_class = Class.forName("android.view.WindowManagerGlobal");
            Method method_service = serviceManager_class.getDeclaredMethod("getWindowManagerService");
            method_service.setAccessible(true);
            Object service_object = method_service.invoke(null);
            Class IWindowManager_class = service_object.getClass();
            Method method_hasNavigationBar = IWindowManager_class.getDeclaredMethod("hasNavigationBar");
            method_hasNavigationBar.setAccessible(true);
            hasNavigationBar = (boolean) method_hasNavigationBar.invoke(service_object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    /**
     * 判断设备是否有导航栏
     * @param context
     * @return 是否有返回、主页、菜单按键的导航条
     */
    public static boolean hasNavigationBar(Context context){
        boolean hasNavigationBar = false;
        // 先从资源文件中获取
        Resources rs = context.getResources();
        // The framework bool config_showNavigationBar gives the default; resId 0 means it was not
        // found and leaves false.
        int resId = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resId > 0) hasNavigationBar = rs.getBoolean(resId);
        // 再从系统属性中获取
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // Only "1" or "0" override the resource value; any other value, or none, keeps it.
            if ("1".equals(navBarOverride)) {
                // 设置了qemu.hw.mainkeys属性且值为1，一定无底边按键
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                // 设置了qemu.hw.mainkeys属性且值为0，一定有底边按键
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    /**
     * 全面屏判断 判断手机屏幕的分辨率是否 长边 / 短边 >= 1.97
     * true:全面屏，false：非全面屏
     *
     * @return
     */
    public static boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen) return mIsAllScreenDevice;
        // Marked as checked before computing, so an early return below still leaves false cached.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        // 低于 API 21的，都不会是全面屏。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return false;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float width, height;
            // Orders the sides so height is the longer one, whatever the orientation.
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            // Example: 1080 x 2340 gives 2340 / 1080 ≈ 2.17, which is true; 1080 x 1920 gives ≈
            // 1.78, which is false.
            if (height / width >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }
        return mIsAllScreenDevice;
    }

    /**
     * 检查导航栏是否存在(有些手机没有导航栏)
     * @param activity
     * @return
     */
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                // -1 is View.NO_ID and is skipped because it has no resource entry name; only
                // direct children of the decor view are checked.
                if (vp.getChildAt(i).getId() != -1
                        && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 该Activity下的导航栏是否显示
     * @return true 表示导航栏已显示
     */
    public static boolean isOpenNavigationBar(Activity activity) {
        if (ScreenUtils.isNavigationBarExist(activity)) {
            return true;
        }
        return false;
    }

    public static boolean xiaomiNaviagtionGestureEnabled(Context context) {
        int val = 0;
        // Settings.Global exists from API 17.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        // A missing setting reads as 0, meaning off; any non-zero value counts as on.
        val = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);

        return val != 0;
    }

    public static boolean vivoNavigationGestureEnabled(Context context){
        // A missing setting reads as NAVIGATION_GESTURE_OFF (0); any other value counts as on.
        int val = Settings.Secure.getInt(context.getContentResolver(), NAVIGATION_GESTURE, NAVIGATION_GESTURE_OFF);
        return val != NAVIGATION_GESTURE_OFF;
    }
}
