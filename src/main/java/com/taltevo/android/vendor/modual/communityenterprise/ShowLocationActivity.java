/*
 * Shows a single point on a map, using the latitude and longitude passed in the launching intent.
 * actionActivity packs the two coordinates as extras. onCreate reads them back through
 * parseArgument, then either marks the point and zooms the map to it or shows a data-error toast.
 */
package com.taltevo.android.vendor.modual.communityenterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.map.MyMapView;

public class ShowLocationActivity extends BaseFragmentActivity {
    private static final String LOCATION_LATITUDE = "location_latitude";
    private static final String LOCATION_LONGITUDE = "location_longitude";
    private MyMapView mMyMapView;
    private double longitude;
    private double latitude;
    private MapHelper mMapHelper;


    public static void actionActivity(Context context, double latitude, double longitude){
        Intent intent = new Intent(context, ShowLocationActivity.class);
        intent.putExtra(LOCATION_LATITUDE, latitude);
        intent.putExtra(LOCATION_LONGITUDE, longitude);
        context.startActivity(intent);
    }

    private void parseArgument() {
        Intent intent = getIntent();
        // Missing extras fall back to 0.0, which onCreate treats as no location.
        latitude = intent.getDoubleExtra(LOCATION_LATITUDE, 0.0D);
        longitude = intent.getDoubleExtra(LOCATION_LONGITUDE, 0.0D);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_location);

        parseArgument();

        mMyMapView = (MyMapView) findViewById(R.id.map_view);
        // The relocate control is hidden, because this screen only displays the passed point.
        mMyMapView.getRelocateBtn().setVisibility(View.GONE);

        // A zero on either axis counts as invalid. For example, latitude 31.2 with longitude 0
        // shows the toast and leaves the map unmarked, even though it is a real place.
        if (0 != latitude && 0 != longitude) {
            mMapHelper = new MapHelper(this);
            mMapHelper.showPointOnMap(mMyMapView, latitude, longitude);
            mMapHelper.setMapScale(mMyMapView, 15.0F);
        } else {
            ToastManager.showToastShort(this, R.string.toast_data_error);
        }
    }
}
