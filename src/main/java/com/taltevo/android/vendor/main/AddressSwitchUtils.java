/*
 * Opens the address switcher in the mode the stored system info asks for. Both overloads follow
 * the same rule. A client address mode of 1 opens the image-mode activity, while no stored info, a
 * null mode or any other value shows AddressSwitchDialog. A null fragment or activity does
 * nothing.
 */
package com.taltevo.android.vendor.main;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.rest.user.SystemInfoResponse;

public final class AddressSwitchUtils {

    public static void actionAddressSwitch(Fragment fragment) {
        if (fragment != null) {
            Context context = fragment.getContext();
            // The fragment's context is used both to read preferences and to start the image-mode
            // activity. The dialog takes the fragment itself.
            SystemInfoResponse systemInfoResponse = LocalPreferences.getUserSystemInfo(context);
            if (systemInfoResponse == null) {
                AddressSwitchDialog addressSwitchDialog = new AddressSwitchDialog(fragment);
                addressSwitchDialog.show();
            } else {
                // A null mode is read as 0, which falls to the dialog.
                int type = systemInfoResponse.getClientAddressMode() == null ? 0 : systemInfoResponse.getClientAddressMode().intValue();
                switch (type) {
                    case 1:
                        AddressSwitchImageModeActivity.actionActivity(context);
                        break;
                    default:
                        AddressSwitchDialog addressSwitchDialog = new AddressSwitchDialog(fragment);
                        addressSwitchDialog.show();
                        break;
                }
            }
        }
    }

    /**
     * Same decision as the fragment overload, with the activity used directly as context and
     * dialog owner.
     */
    public static void actionAddressSwitch(Activity activity) {
        if (activity != null) {
            SystemInfoResponse systemInfoResponse = LocalPreferences.getUserSystemInfo(activity);
            if (systemInfoResponse == null) {
                AddressSwitchDialog addressSwitchDialog = new AddressSwitchDialog(activity);
                addressSwitchDialog.show();
            } else {
                int type = systemInfoResponse.getClientAddressMode() == null ? 0 : systemInfoResponse.getClientAddressMode().intValue();
                switch (type) {
                    case 1:
                        AddressSwitchImageModeActivity.actionActivity(activity);
                        break;
                    default:
                        AddressSwitchDialog addressSwitchDialog = new AddressSwitchDialog(activity);
                        addressSwitchDialog.show();
                        break;
                }
            }
        }
    }

}
