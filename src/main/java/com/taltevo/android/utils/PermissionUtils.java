/*
 * Groups Android runtime permissions into arrays, each paired with a request code from 1 to 7, and
 * wraps checking, requesting and handling results for them. Each hasPermissionFor method returns
 * true below API 23, where permissions are granted at install, and otherwise requires every
 * permission in its group to be granted. A caller passes a group and its code to
 * requestPermissions and forwards the activity's result to onRequestPermissionResult, which
 * reports to a PermissionListener. A caller may also call showPermissionDialog, which names the
 * permission through getPermissionText for the same code and sends the user to the app's settings
 * page.
 */
package com.taltevo.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

public class PermissionUtils {

    /**
     * 位置信息
     */
    public static final String[] PERMISSION_LOCATION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * 位置信息
     */
    public static final int PERMISSION_REQUEST_CODE_LOCATION = 1;


    /**
     * 存储空间
     */
    public static final String[] PERMISSION_STORAGE = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * 存储空间
     */
    public static final int PERMISSION_REQUEST_CODE_STORAGE = 2;

    /**
     * 电话
     */
    public static final String[] PERMISSION_PHONE_STATE = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * 电话
     */
    public static final int PERMISSION_REQUEST_CODE_PHONE_STATE = 3;


    /**
     * 摄像头
     */
    public static final String[] PERMISSION_CAMERA = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * 摄像头
     */
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 4;

    /**
     * 通讯录
     */
    public static final String[] PERMISSION_CONTACTS = new String[]{
            Manifest.permission.READ_CONTACTS
    };

    /**
     * 通讯录
     */
    public static final int PERMISSION_REQUEST_CODE_CONTACTS = 5;

    /**
     * 麦克风
     */
    public static final String[] PERMISSION_AUDIO = new String[]{
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * 麦克风
     */
    public static final int PERMISSION_REQUEST_CODE_AUDIO = 6;


    /**
     * 日历
     */
    public static final String[] PERMISSION_CALENDAR = new String[]{
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
    };

    /**
     * 日历
     */
    public static final int PERMISSION_REQUEST_CODE_CALENDAR = 7;

    public static boolean hasPermissionForLocation(Context context){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }

        // Index 0 is fine location and index 1 coarse; both must be granted.
        int fineLocation = ContextCompat.checkSelfPermission(context, PERMISSION_LOCATION[0]);
        int coarseLocation = ContextCompat.checkSelfPermission(context, PERMISSION_LOCATION[1]);
        return (fineLocation == PackageManager.PERMISSION_GRANTED
                && coarseLocation == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 检测存储空间权限
     * @param context
     * @return
     */
    public static boolean hasPermissionForStorage(Context context){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }

        // Index 0 is write and index 1 read storage; both must be granted.
        int writeStorage = ContextCompat.checkSelfPermission(context, PERMISSION_STORAGE[0]);
        int readStorage = ContextCompat.checkSelfPermission(context, PERMISSION_STORAGE[1]);
        return (writeStorage == PackageManager.PERMISSION_GRANTED
                && readStorage == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasPermissionForPhone(Context context){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }

        // Single-permission groups check only index 0.
        int permission = ContextCompat.checkSelfPermission(context, PERMISSION_PHONE_STATE[0]);
        return (permission == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 是否有摄像头权限
     * @param context
     * @return
     */
    public static boolean hasPermissionForCamera(Context context){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }

        int permission = ContextCompat.checkSelfPermission(context, PERMISSION_CAMERA[0]);
        return (permission == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 是否有通讯录权限
     * @param context
     * @return
     */
    public static boolean hasPermissionForContacts(Context context){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }

        int permission = ContextCompat.checkSelfPermission(context, PERMISSION_CONTACTS[0]);
        return (permission == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * 是否有麦克风权限
     * @param context
     * @return
     */
    public static boolean hasPermissionForAudio(Context context){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }

        int permission = ContextCompat.checkSelfPermission(context, PERMISSION_AUDIO[0]);
        return (permission == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 是否有日历权限
     * @param context
     * @return
     */
    public static boolean hasPermissionForCalendar(Context context){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }

        // Index 0 is write and index 1 read calendar; both must be granted.
        int writeCalendar = ContextCompat.checkSelfPermission(context, PERMISSION_CALENDAR[0]);
        int readCalendar = ContextCompat.checkSelfPermission(context, PERMISSION_CALENDAR[1]);
        return (writeCalendar == PackageManager.PERMISSION_GRANTED
                && readCalendar == PackageManager.PERMISSION_GRANTED);
    }

    public static void requestPermissions(Activity context, String[] permissions, int requestCode){
        // Results arrive in the activity's onRequestPermissionsResult with the same requestCode.
        ActivityCompat.requestPermissions(context, permissions, requestCode);
    }



    public static boolean shouldShowRequestPermissionRationale(Activity context, String[] permissions){
        // True only when every permission in the array wants a rationale; one false, or a null or
        // empty array, gives false. Example: fine location true and coarse false returns false.
        if(permissions != null && permissions.length != 0){
            for(String permission : permissions){
                if(!ActivityCompat.shouldShowRequestPermissionRationale(context, permission)){
                    return false;
                }
            }
        }else{
            return false;
        }

        return true;
    }

    public interface PermissionListener{
        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode);
    }

    /**
     * 权限回调
     * @param requestCode
     * @param permissions
     * @param grantResults
     * @param listener
     */
    public static boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults, PermissionListener listener){
        boolean handle = false;
        // A null or empty permission array, or a null listener, returns false and calls nothing,
        // telling the caller the result was not handled.
        if(permissions != null && permissions.length != 0 && listener != null){
            handle = true;
            boolean granted = true;
            // Loops over permissions.length and reads grantResults at the same index, so both
            // arrays must have the same length.
            for(int i = 0; i < permissions.length; i++){
                // One denial is enough: grants of [GRANTED, DENIED] lead to onPermissionDenied.
                if(grantResults[i] == PackageManager.PERMISSION_DENIED){
                    granted = false;
                    break;
                }
            }

            if(granted){
                listener.onPermissionGranted(requestCode);
            }else{
                listener.onPermissionDenied(requestCode);
            }
        }
        return handle;
    }

    public static void showPermissionDialog(final Activity activityContext, int requestCode){
        // Uses the flavor's app name string resource.
        showPermissionDialog(R.string.flavor_app_name, activityContext, requestCode);
    }

    public static void showPermissionDialog(int appNameResId, final Activity activityContext, int requestCode){
        String appName = activityContext.getString(appNameResId);
        // Builds the Chinese instruction from the app name and the label for requestCode; an
        // unknown code gives an empty label.
        String content = "请在设置-应用-" + appName + "-权限中开启"
                + getPermissionText(requestCode) + "权限，以正常使用" + appName + "功能";

        // Phone-state requests get an extra leading paragraph explaining how the permission is
        // used.
        if(requestCode == PERMISSION_REQUEST_CODE_PHONE_STATE){
            content = appName + "使用电话权限确定设备ID，以保证账号登录的安全性。"
                    + appName + "不会拨打其他电话。\n" + content;
        }

        // The cancel button has no listener and only dismisses the dialog.
        new AlertDialog.Builder(activityContext)
                .setTitle("权限申请")
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // NEW_TASK lets the settings screen start in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // This action string opens the system app-details screen; the package: URI
                        // below selects this app.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", activityContext.getPackageName(), null);
                        intent.setData(uri);
                        activityContext.startActivity(intent);
                        // The current activity is finished right after settings is launched, so it
                        // is closed while the user is in settings.
                        activityContext.finish();
                    }
                })
                .create()
                .show();

    }

    /**
     * Returns the Chinese labels used inside the dialog text; codes outside 1–7 give an empty
     * string.
     */
    public static String getPermissionText(int requestCode){
        switch (requestCode){
            case PERMISSION_REQUEST_CODE_LOCATION:
                return "位置信息";

            case PERMISSION_REQUEST_CODE_STORAGE:
                return "存储空间";

            case PERMISSION_REQUEST_CODE_PHONE_STATE:
                return "电话";

            case PERMISSION_REQUEST_CODE_CAMERA:
                return "摄像头";

            case PERMISSION_REQUEST_CODE_CONTACTS:
                return "通讯录";

            case PERMISSION_REQUEST_CODE_AUDIO:
                return "麦克风";

            case PERMISSION_REQUEST_CODE_CALENDAR:
                return "日历";
        }
        return "";
    }
}
