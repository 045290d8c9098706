package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

/**
 * The booking page of a resource ("resource-reservation/booking-v2"), given the site and the chosen
 * price package as JSON, the price type and the resource type; hosted by FragmentLaunch.
 */
public class ReserveFragment extends BaseFragment {

    private static final String KEY_RENTAL_SITE = "rentalSiteDTO";
    private static final String KEY_PRICE_PACKAGE = "sitePricePackageDTO";
    private static final String KEY_PRICE_TYPE = "priceType";
    private static final String KEY_RESOURCE_TYPE = "resourceType";

    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, ReserveFragment.class.getName(), bundle);
    }

    public static void actionActivity(Context context, String rentalSiteJson, String pricePackageJson, byte priceType, String resourceType) {
        actionActivity(context, arguments(rentalSiteJson, pricePackageJson, priceType, resourceType));
    }

    public static ReserveFragment newInstance(String rentalSiteJson, String pricePackageJson, byte priceType, String resourceType) {
        ReserveFragment fragment = new ReserveFragment();
        fragment.setArguments(arguments(rentalSiteJson, pricePackageJson, priceType, resourceType));
        return fragment;
    }

    private static Bundle arguments(String rentalSiteJson, String pricePackageJson, byte priceType, String resourceType) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_RENTAL_SITE, rentalSiteJson);
        bundle.putString(KEY_PRICE_PACKAGE, pricePackageJson);
        bundle.putByte(KEY_PRICE_TYPE, priceType);
        bundle.putString(KEY_RESOURCE_TYPE, resourceType);
        return bundle;
    }
}
