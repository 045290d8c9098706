/*
 * Stores three names (lease project, building, apartment) as strings through LocalPreferences
 * under fixed keys and reads them back, passing an empty string as the default on every read.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.util;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;

public class BuildingUtil {
    /**
     * These literals are the stored preference keys; changing one makes the matching getter stop
     * seeing values saved under the old key.
     */
    private final static String LEASE_PROJECT_NAME_PREF_NAME = "leaseProjectName";
    private final static String BUILDING_NAME_PREF_NAME = "buildingName";
    private final static String APARTMENT_NAME_PREF_NAME = "apartmentName";

    public static void saveLeaseProjectName(Context context, String leaseProjectName){
        LocalPreferences.saveString(context,LEASE_PROJECT_NAME_PREF_NAME,leaseProjectName);
    }

    public static void saveBuildingName(Context context, String buildingName){
        LocalPreferences.saveString(context,BUILDING_NAME_PREF_NAME,buildingName);
    }

    public static void saveApartmentName(Context context, String apartmentName){
        LocalPreferences.saveString(context,APARTMENT_NAME_PREF_NAME,apartmentName);
    }

    /**
     * Each getter pairs with the saver of the same key above and passes an empty-string default to
     * LocalPreferences.
     */
    public static String getLeaseProjectName(Context context){
        return LocalPreferences.getString(context,LEASE_PROJECT_NAME_PREF_NAME,"");
    }

    public static String getBuildingName(Context context){
        return LocalPreferences.getString(context,BUILDING_NAME_PREF_NAME,"");
    }

    public static String getApartmentName(Context context){
        return LocalPreferences.getString(context,APARTMENT_NAME_PREF_NAME,"");
    }
}
