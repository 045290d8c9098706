/*
 * Parses the action data into a RentalInstanceConfig and builds the default resource page from it.
 * needDelay is not consulted, so the page is always created directly.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import androidx.fragment.app.Fragment;

import com.taltevo.android.vendor.modual.resourcereservation.fragment.ResourceDefaultPageFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.portal.RentalInstanceConfig;
import com.google.gson.JsonSyntaxException;

@Deprecated
public class FragmentActionResourceReservation extends FragmentActionBase{


    public FragmentActionResourceReservation(String actionName, byte actionType, String actionData) {
        super(actionName, actionType, actionData);
    }

    @Override
    public Fragment newInstance(boolean needDelay) {
        Fragment fragment = null;
        RentalInstanceConfig data = null;
        // Malformed JSON throws JsonSyntaxException. It is caught here, and the page is then built
        // with a null config.
        try {
            data = GsonHelper.fromJson(actionData, RentalInstanceConfig.class);
            fragment = ResourceDefaultPageFragment.newInstance(data);
        } catch (JsonSyntaxException e) {
            fragment = ResourceDefaultPageFragment.newInstance(null);
        }

        return fragment;
    }
}
