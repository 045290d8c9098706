package com.taltevo.android.vendor.module.aclink;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.dispatcher.RouterByAction;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkEnterpriseActivity;
import com.taltevo.android.vendor.module.aclink.admin.monitor.ExceptionWarningFragment;
import com.taltevo.android.vendor.module.aclink.main.AclinkHomeActivity;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.face.AclinkFaceStatusActivity;
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.KeysActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.MyKeysActivity;
import com.taltevo.android.vendor.module.aclink.main.remote.RemoteFragment;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.module.parkbus.ParkBusActivity;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * Where the door-access routes of {@code RouterMapping} lead: each opens its page with the
 * route's parameters.
 */
public class Navigation {

    /**
     * The door-access home. The route's flags say which kinds of key it shows; they are cached as
     * the access capability that the home page reads.
     */
    public static void actionAccessControl(Context context, Bundle bundle) {
        // A flag missing from the bundle reads as 0, and a missing appId as 0.
        AccessCapability capability = new AccessCapability();
        capability.setIsSupportSmart(bundle.getInt("isSupportSmart"));
        capability.setIsSupportQR(bundle.getInt("isSupportQR"));
        // The route names this flag isSupportKeyShowing, while the capability calls it
        // isShowMyKey.
        capability.setIsShowMyKey(bundle.getInt("isSupportKeyShowing"));
        capability.setIsHighlight(bundle.getInt("isHighlight"));
        capability.setIsSupportFace(bundle.getInt("isSupportFace"));
        capability.setIsSupportLongRange(bundle.getInt("isSupportLongRange"));
        capability.setIsSupportCode(bundle.getInt("isSupportCode"));
        capability.setIsSupportCard(bundle.getInt("isSupportCard"));
        capability.setAppId(bundle.getLong("appId"));
        // Cached before the home page starts, so the page finds it when it reads the cache.
        CacheAccessControl.cacheAccessCapapility(context, GsonHelper.toJson(capability));
        AclinkHomeActivity.actionActivity(context, bundle.getString("displayName"), 2, 0);
    }

    /**
     * The earlier door-access page, as the app's own access-control route opens it.
     */
    public static void actionAccessControlOld(Context context, Bundle bundle) {
        RouterByAction.actionAccessControl(context, bundle);
    }

    public static void actionParkBus(Context context, Bundle bundle) {
        ParkBusActivity.actionActivity(context, bundle.getString("displayName"));
    }

    public static void actionRemoteOpenDoor(Context context, Bundle bundle) {
        // The whole route bundle becomes the fragment's arguments.
        FragmentLaunch.launch(context, RemoteFragment.class.getName(), bundle);
    }

    public static void actionFacePhoto(Context context, Bundle bundle) {
        AclinkFaceStatusActivity.actionActivity(context, bundle.getString("displayName"));
    }

    public static void actionShotFacePhoto(Context context, Bundle bundle) {
        // The bundle is not read; the camera page opens the same way from every route.
        ShotFaceActivity.actionActivity(context);
    }

    /**
     * The management page, as the developer options open it.
     */
    public static void actionAccessControlTest(Context context, Bundle bundle) {
        // Opens the same page, with the same whole bundle, as actionAccessManage.
        AclinkEnterpriseActivity.actionActivity(context, bundle);
    }

    /**
     * Device activation and statistics for the app, module and organization that the route
     * names.
     */
    public static void actionAccessManage(Context context, Bundle bundle) {
        AclinkEnterpriseActivity.actionActivity(context, bundle);
    }

    /**
     * The monitors' exception warnings of the route's app, for the owner type that the route
     * gives; the monitor pages read it from the stash.
     */
    public static void actionAccessMonitor(Context context, Bundle bundle) {
        // bundle.get keeps the owner type in whatever type the route gave. It is stashed before
        // launch so the monitor pages can find it.
        Stash.put("monitor_owner_type", bundle.get("ownerType"));
        FragmentLaunch.launch(context, ExceptionWarningFragment.class.getName(), bundle);
    }

    public static void actionMyKeys(Context context, Bundle bundle) {
        // The bundle is not read; the page always shows every key.
        MyKeysActivity.actionActivity(context, MyKeysActivity.TYPE_ALL);
    }

    public static void actionKeys(Context context, Bundle bundle) {
        // The bundle is not read.
        KeysActivity.actionActivity(context);
    }
}
