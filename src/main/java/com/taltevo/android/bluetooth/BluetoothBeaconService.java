/*
 * Service that ranges for beacons for as long as it exists. onCreate adds an iBeacon parser,
 * registers the notifier and starts ranging, and onDestroy undoes the last two in reverse order.
 * Each ranging result becomes one broadcast, limited to this app.
 */
package com.taltevo.android.bluetooth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 扫描附近的 iBeacon：每轮扫到的信标以广播 "com.taltevo.android.fcvcpark.beacon.action"（extra "beacon"）发出，
 * 网页的蓝牙接口收下交给页面；服务停止时停止扫描。
 */
public class BluetoothBeaconService extends Service {

    public static final String ACTION_BEACON = "com.taltevo.android.fcvcpark.beacon.action";
    public static final String EXTRA_BEACON = "beacon";

    private static final String IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";
    /**
     * Null identifiers match every beacon, so ranging covers all beacons in range.
     */
    private static final Region ALL_BEACONS = new Region("all-beacons", null, null, null);

    private BeaconManager mBeaconManager;

    private final RangeNotifier mRangeNotifier = new RangeNotifier() {
        @Override
        public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
            Intent intent = new Intent(ACTION_BEACON);
            // setPackage limits delivery to receivers in this app.
            intent.setPackage(getPackageName());
            // The notifier gives a Collection while the extra needs an ArrayList, so the beacons
            // are copied.
            intent.putParcelableArrayListExtra(EXTRA_BEACON, new ArrayList<>(beacons));
            sendBroadcast(intent);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mBeaconManager = BeaconManager.getInstanceForApplication(this);
        // The BeaconManager and its parser list are shared app-wide. The layout is added only
        // while fewer than two parsers are present, which keeps repeated service creations from
        // stacking copies.
        if (mBeaconManager.getBeaconParsers().size() < 2) {
            mBeaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout(IBEACON_LAYOUT));
        }
        mBeaconManager.addRangeNotifier(mRangeNotifier);
        mBeaconManager.startRangingBeacons(ALL_BEACONS);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Work starts in onCreate. START_NOT_STICKY means the system does not recreate the service
        // after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mBeaconManager.stopRangingBeacons(ALL_BEACONS);
        mBeaconManager.removeRangeNotifier(mRangeNotifier);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; it runs only when started.
        return null;
    }
}
