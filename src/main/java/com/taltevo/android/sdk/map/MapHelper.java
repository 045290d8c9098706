/*
 * Locates the device, turns names into coordinates and back, searches places by keyword, and puts
 * markers on a MyMapView. Each lookup runs on a new thread that calls the platform Geocoder with
 * the Chinese locale, then posts its result through mHandler, so listeners are called on the main
 * thread. Locate results go to the listener passed in. Geocoding and place results go to the
 * listeners set beforehand and are dropped when none is set. Only one pending location request
 * exists at a time, held in mUpdateListener; stopLocate, onStop and release remove it.
 */
package com.taltevo.android.sdk.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Locates the device through the platform's location providers, finds addresses and places
 * through its Geocoder, and shows positions on a MyMapView. Results reach the listeners on the
 * main thread.
 */
public class MapHelper {
    /**
     * Places per search page; page n asks the geocoder for 10 × n results and keeps the last ones.
     */
    private static final int PAGE_SIZE = 10;

    private final Context mContext;
    /**
     * Bound to the main looper; every background result is posted through it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LocationManager mLocationManager;
    private LocationListener mUpdateListener;
    private GeoResultListener mGeoResultListener;
    private PoiSearchResultListener mPoiSearchResultListener;
    private String mCoorType = "wgs84";

    public MapHelper(Context context) {
        // Keeps the application context when there is one, so the helper does not hold on to an
        // Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // May be null, in which case locate reports TYPE_FAILED.
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The coordinate type asked for; the platform's providers give wgs84, which is what comes back.
     */
    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public void setGeoResultListener(GeoResultListener listener) {
        mGeoResultListener = listener;
    }

    public void setPoiSearchResultListener(PoiSearchResultListener listener) {
        mPoiSearchResultListener = listener;
    }

    /**
     * The last known position when there is one, else the next fix of the best enabled provider.
     */
    public void locate(final LocateResultListener listener) {
        // With neither location permission, the listener hears TYPE_NO_PERMISSION at once, on the
        // caller's thread.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.locateResult(new LocationMsg(LocationMsg.TYPE_NO_PERMISSION));
            return;
        }
        if (mLocationManager == null) {
            listener.locateResult(new LocationMsg(LocationMsg.TYPE_FAILED));
            return;
        }
        boolean fine = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // GPS is tried before network; with only coarse permission, GPS is skipped.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!fine && LocationManager.GPS_PROVIDER.equals(provider)) {
                continue;
            }
            Location last = mLocationManager.getLastKnownLocation(provider);
            // The first cached fix found wins, however old, and is delivered without asking for
            // updates.
            if (last != null) {
                deliver(last, listener);
                return;
            }
        }
        // With no cached fix, the provider is GPS if fine permission is held and GPS is enabled,
        // else network if enabled, else the call fails.
        String provider = fine && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            listener.locateResult(new LocationMsg(LocationMsg.TYPE_FAILED));
            return;
        }
        // Drops any earlier pending request, so a new locate call replaces the old listener, whose
        // callback is then never called.
        stopLocate();
        mUpdateListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Updates stop before delivering, so the listener hears only one fix.
                stopLocate();
                deliver(location, listener);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Zero time and distance give the first fix as soon as it comes; callbacks run on the main
        // looper.
        mLocationManager.requestLocationUpdates(provider, 0, 0, mUpdateListener, Looper.getMainLooper());
    }

    private void deliver(final Location location, final LocateResultListener listener) {
        // Reverse geocoding can block, so it runs on its own thread, and the message goes back
        // through mHandler.
        new Thread(() -> {
            // Any provider other than GPS counts as TYPE_NETWORK.
            final LocationMsg msg = new LocationMsg(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                    ? LocationMsg.TYPE_GPS : LocationMsg.TYPE_NETWORK);
            msg.setLatitude(location.getLatitude());
            msg.setLongitude(location.getLongitude());
            Address address = first(fromLocation(location.getLatitude(), location.getLongitude()));
            // Without an address, the message still carries coordinates, with the city, address
            // and place name unset and an empty place list.
            if (address != null) {
                msg.setCity(address.getLocality());
                msg.setAddress(address.getAddressLine(0));
                msg.setPoiName(address.getFeatureName());
                LocationPoi poi = new LocationPoi();
                poi.setPoiName(address.getFeatureName());
                // The place list holds just one entry, named after the address's feature name.
                msg.getPoiList().add(poi);
            }
            mHandler.post(() -> listener.locateResult(msg));
        }).start();
    }

    /**
     * Can be called any number of times; with nothing pending, it only clears the field.
     */
    public void stopLocate() {
        if (mUpdateListener != null && mLocationManager != null) {
            mLocationManager.removeUpdates(mUpdateListener);
        }
        mUpdateListener = null;
    }

    public void locateOnMap(final MyMapView mapView, Activity activity) {
        // Only a real fix moves the map; permission or failure results leave it as it is.
        locate(msg -> {
            if (msg.getLocateType() == LocationMsg.TYPE_GPS || msg.getLocateType() == LocationMsg.TYPE_NETWORK) {
                addInfoWindowOnMap(mapView, msg.getLatitude(), msg.getLongitude(), true);
                mapView.setRelocateEnable(false);
            }
        });
    }

    /**
     * Places the marker first, then moves the view to the same point.
     */
    public void addInfoWindowOnMap(MyMapView mapView, double latitude, double longitude, boolean clear) {
        addMakerOnMap(mapView, latitude, longitude, clear);
        showPointOnMap(mapView, latitude, longitude);
    }

    public void addMakerOnMap(MyMapView mapView, double latitude, double longitude, boolean clear) {
        if (clear) {
            // Removes everything drawn on the map, not just markers placed by this helper.
            mapView.getMap().clear();
        }
        mapView.getMap().addOverlay(new MarkerOptions().position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromResource(android.R.drawable.ic_menu_mylocation)));
    }

    public void showPointOnMap(MyMapView mapView, double latitude, double longitude) {
        // Moves the centre with animation; zoom is changed only by setMapScale.
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }

    public void setMapScale(MyMapView mapView, float zoom) {
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
    }

    public void geoCode(final String city, final String address) {
        new Thread(() -> {
            // A given city goes before the address with a space, e.g. "Beijing" and "Chaoyang
            // Road" search "Beijing Chaoyang Road"; only the first match is used.
            final Address found = first(fromName((city == null ? "" : city + " ") + address, 1));
            mHandler.post(() -> {
                // The listener is read when the post runs on the main thread, so one cleared by
                // release in the meantime gets nothing.
                if (mGeoResultListener != null) {
                    // A failed lookup and a lookup with no match both end in emptyResult.
                    if (found == null) {
                        mGeoResultListener.emptyResult();
                        return;
                    }
                    GeoResultMsg msg = new GeoResultMsg();
                    msg.latitude = found.getLatitude();
                    msg.longitude = found.getLongitude();
                    msg.address = found.getAddressLine(0);
                    mGeoResultListener.geoResult(msg);
                }
            });
        }).start();
    }

    public void reverseGeoCode(final double latitude, final double longitude) {
        new Thread(() -> {
            final Address found = first(fromLocation(latitude, longitude));
            mHandler.post(() -> {
                if (mGeoResultListener != null) {
                    // Unlike geoCode there is no empty callback: a message always comes back with
                    // the coordinates asked for, and its address fields stay unset when nothing is
                    // found.
                    ReverseGeoResultMsg msg = new ReverseGeoResultMsg();
                    msg.latitude = latitude;
                    msg.longitude = longitude;
                    if (found != null) {
                        msg.address = found.getAddressLine(0);
                        msg.getAddressComponent().province = found.getAdminArea();
                        msg.getAddressComponent().city = found.getLocality();
                        msg.getAddressComponent().district = found.getSubLocality();
                        msg.getAddressComponent().street = found.getThoroughfare();
                    }
                    mGeoResultListener.reverseGeoResult(msg);
                }
            });
        }).start();
    }

    /**
     * Places named by the keyword, nearest to the given position first; page counts from 1.
     */
    public void poiSearch(final double latitude, final double longitude, final String keyword, final int page) {
        search(keyword, page, latitude, longitude);
    }

    public void poiSearchInCity(String city, String keyword, int page) {
        // NaN coordinates tell search not to sort by distance; the city prefix works as in
        // geoCode.
        search((city == null ? "" : city + " ") + keyword, page, Double.NaN, Double.NaN);
    }

    private void search(final String keyword, final int page, final double latitude, final double longitude) {
        new Thread(() -> {
            // The geocoder does no paging, so this asks for every result up to the end of the
            // page: page 3 asks for 30. A page of 0 or less counts as page 1.
            List<Address> found = new ArrayList<>(fromName(keyword, PAGE_SIZE * Math.max(page, 1)));
            // Skips earlier pages: page 3 starts at index 20. When fewer results come back, start
            // is clamped to the size and the page is empty.
            int start = Math.min(found.size(), PAGE_SIZE * (Math.max(page, 1) - 1));
            // Copies the tail into a new list before it is sorted.
            found = new ArrayList<>(found.subList(start, found.size()));
            if (!Double.isNaN(latitude)) {
                // Only this page is sorted, so nearest-first holds within a page, not across
                // pages.
                Collections.sort(found, (a, b) -> Float.compare(distance(a, latitude, longitude), distance(b, latitude, longitude)));
            }
            List<PoiMsg> pois = new ArrayList<>();
            for (int i = 0; i < found.size(); i++) {
                Address a = found.get(i);
                PoiMsg poi = new PoiMsg();
                poi.setName(a.getFeatureName());
                poi.setAddress(a.getAddressLine(0));
                poi.setCity(a.getLocality());
                poi.setLatitude(a.getLatitude());
                poi.setLongitude(a.getLongitude());
                pois.add(poi);
            }
            // An empty page is sent as a null list, not an empty one.
            final PoiResultMsg msg = new PoiResultMsg(pois.isEmpty() ? null : pois);
            mHandler.post(() -> {
                if (mPoiSearchResultListener != null) {
                    mPoiSearchResultListener.poiSearchResult(msg);
                }
            });
        }).start();
    }

    /**
     * Straight-line distance in metres from the given point to the address, through
     * Location.distanceBetween.
     */
    private static float distance(Address a, double latitude, double longitude) {
        float[] result = new float[1];
        Location.distanceBetween(latitude, longitude, a.getLatitude(), a.getLongitude(), result);
        return result[0];
    }

    private List<Address> fromLocation(double latitude, double longitude) {
        try {
            // Any IO or bad-argument failure returns null, which first treats as no address.
            return new Geocoder(mContext, Locale.CHINA).getFromLocation(latitude, longitude, 1);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private List<Address> fromName(String name, int max) {
        try {
            List<Address> list = new Geocoder(mContext, Locale.CHINA).getFromLocationName(name, max);
            // Unlike fromLocation, failures and null both become an empty list, so search can copy
            // and page it.
            return list == null ? Collections.emptyList() : list;
        } catch (IOException | IllegalArgumentException e) {
            return Collections.emptyList();
        }
    }

    private static Address first(List<Address> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        stopLocate();
    }

    /**
     * After release, pending geocode and search results find no listener and are dropped; a locate
     * result already in flight still reaches its own listener.
     */
    public void release() {
        stopLocate();
        mGeoResultListener = null;
        mPoiSearchResultListener = null;
    }
}
