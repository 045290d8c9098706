/*
 * Converts a map point given in the Baidu SDK's COMMON coordinate type into the Baidu map's own
 * coordinate system and returns the result.
 */
package com.taltevo.android.vendor.modual.communitymap;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

public class CommunityParkUtil {
    public static LatLng coordinateConverter(LatLng sourceLatLng){
        CoordinateConverter converter  = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(sourceLatLng);
        return converter.convert();
    }
 }
