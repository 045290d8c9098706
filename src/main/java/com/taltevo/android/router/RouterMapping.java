/*
 * Registers the access-control module's route paths with Router. Each map call pairs a path with
 * no activity class, a MethodInvoker that forwards the Context and Bundle to a Navigation method,
 * and an ExtraTypes that names which extras are int, long or byte. Some paths share one Navigation
 * target and one ExtraTypes instance, so editing a shared instance changes every route that uses
 * it. map() only builds and registers entries and keeps nothing on the instance.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.vendor.module.aclink.Navigation;

public class RouterMapping extends BaseRouterMapping {
    @Override
    public void map() {
        // The comma list splits into eight int key names, and appId is declared long. The main and
        // index paths share this instance and open the same screen.
        ExtraTypes extraTypes1 = new ExtraTypes();
        extraTypes1.setTransfer(null);
        extraTypes1.setIntExtra(("isSupportSmart,isSupportQR,isSupportKeyShowing,isHighlight,isSupportFace,isSupportLongRange,isSupportCode,isSupportCard").split(","));
        extraTypes1.setLongExtra("appId".split(","));
        // The null second argument leaves the route without an activity class, so the invoker
        // below is what opens the screen.
        Router.map("access-control/main",null,new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                Navigation.actionAccessControl(context,bundle);
            }
        },extraTypes1);
        Router.map("access-control/index",null,new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                Navigation.actionAccessControl(context,bundle);
            }
        },extraTypes1);
        // Same shape as extraTypes1 but without isSupportCode and isSupportCard, so the two old
        // entry points declare six int keys plus appId.
        ExtraTypes extraTypes2 = new ExtraTypes();
        extraTypes2.setTransfer(null);
        extraTypes2.setIntExtra(("isSupportSmart,isSupportQR,isSupportKeyShowing,isHighlight,isSupportFace,isSupportLongRange").split(","));
        extraTypes2.setLongExtra("appId".split(","));
        Router.map("access-control/main/old",null,new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                Navigation.actionAccessControlOld(context,bundle);
            }
        },extraTypes2);
        Router.map("access-control/index/old",null,new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                Navigation.actionAccessControlOld(context,bundle);
            }
        },extraTypes2);
        // No typed keys are declared. The parkbus path and the community-bus path both resolve to
        // actionParkBus.
        ExtraTypes extraTypes3 = new ExtraTypes();
        extraTypes3.setTransfer(null);
        Router.map("access-control/parkbus",null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                Navigation.actionParkBus(context,bundle);
            }
        },extraTypes3);
        Router.map("community-bus/index",null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                Navigation.actionParkBus(context,bundle);
            }
        },extraTypes3);
        // From here on, most single routes get their own ExtraTypes even when the settings are
        // identical. Because the objects are separate, changing one route's keys cannot affect
        // another route.
        ExtraTypes extraTypes4 = new ExtraTypes();
        extraTypes4.setTransfer(null);
        Router.map("access-control2/index",null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                Navigation.actionRemoteOpenDoor(context,bundle);
            }
        },extraTypes4);
        ExtraTypes extraTypes5 = new ExtraTypes();
        extraTypes5.setTransfer(null);
        Router.map("face-recognition/index",null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                Navigation.actionFacePhoto(context,bundle);
            }
        },extraTypes5);
        ExtraTypes extraTypes6 = new ExtraTypes();
        extraTypes6.setTransfer(null);
        Router.map("face-recognition/home",null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                Navigation.actionShotFacePhoto(context,bundle);
            }
        },extraTypes6);
        ExtraTypes extraTypes7 = new ExtraTypes();
        extraTypes7.setTransfer(null);
        Router.map("access-control/test",null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                Navigation.actionAccessControlTest(context,bundle);
            }
        },extraTypes7);
        // appId, moduleId and organizationId are declared long and ownerType byte. extraTypes9
        // repeats this as a separate object for the monitor route.
        ExtraTypes extraTypes8 = new ExtraTypes();
        extraTypes8.setTransfer(null);
        extraTypes8.setLongExtra("appId,moduleId,organizationId".split(","));
        extraTypes8.setByteExtra("ownerType".split(","));
        Router.map("access-manage/index",null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                Navigation.actionAccessManage(context,bundle);
            }
        },extraTypes8);
        ExtraTypes extraTypes9 = new ExtraTypes();
        extraTypes9.setTransfer(null);
        extraTypes9.setLongExtra("appId,moduleId,organizationId".split(","));
        extraTypes9.setByteExtra("ownerType".split(","));
        Router.map("access-control3/index",null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                Navigation.actionAccessMonitor(context,bundle);
            }
        },extraTypes9);
        // The mykeys path and access-control1/index both open actionMyKeys and share this empty
        // instance.
        ExtraTypes extraTypes10 = new ExtraTypes();
        extraTypes10.setTransfer(null);
        Router.map("access-control/mykeys",null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                Navigation.actionMyKeys(context,bundle);
            }
        },extraTypes10);
        Router.map("access-control1/index",null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                Navigation.actionMyKeys(context,bundle);
            }
        },extraTypes10);
        // The keys route declares appId as a long and no other typed keys.
        ExtraTypes extraTypes11 = new ExtraTypes();
        extraTypes11.setTransfer(null);
        extraTypes11.setLongExtra("appId".split(","));
        Router.map("access-control/keys",null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                Navigation.actionKeys(context,bundle);
            }
        },extraTypes11);

    }
}
