/*
 * Opens the router of an OPPushCard through ModuleDispatchingController, doing nothing when either
 * the context or the card is null.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview;

import android.content.Context;

import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.rest.launchpadbase.OPPushCard;

public class OPPushUtils {

    public static void itemRedirect(Context context, OPPushCard opPushCard) {
        if (context != null && opPushCard != null) {
            ModuleDispatchingController.forward(context, null, opPushCard.getRouter());
        }
    }
}
