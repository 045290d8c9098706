/*
 * Handles a JavaScript request to scan for Bluetooth beacons and pushes each batch of results back
 * to the page with a compass heading. searchBluetooth stores the JS context under a new id with
 * the bluetooth option. On API 23 and above it asks for location permission first when needed;
 * otherwise it goes to verifyBluetooth. verifyBluetooth makes sure Bluetooth is on, saves the id
 * in preferences under "js_context_id" and starts BluetoothBeaconService. The service's broadcasts
 * reach BeaconBroadcastReceiver, which builds a JSON list of beacons, reads the saved id back and
 * passes the data to the matching context. Sensor readings kept by the listener feed
 * calculateOrientation, and onRecycle releases what was set up.
 */
package com.taltevo.android.browser.jssdk;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.bluetooth.BluetoothBeaconService;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.event.PermissionCallbackEvent;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONObject;

import java.util.List;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("deprecation")
public class BluetoothApi extends ApiWrapper {

    private final static String TAG = BluetoothApi.class.getSimpleName();
    /**
     * Set only on the path where the beacon library reports Bluetooth unavailable; onRecycle
     * cancels discovery on it when present.
     */
    private BluetoothAdapter mBluetoothAdapter;

    private BeaconBroadcastReceiver mBeaconBroadcastReceiver;
    private static final String OPTION_BLUETOOTH = "option_bluetooth";
    private Intent mBeaconService;

    public BluetoothApi(FeatureProxy proxy) {
        super(proxy);
        mBeaconBroadcastReceiver = new BeaconBroadcastReceiver();
        // The receiver stays registered from construction until onRecycle unregisters it.
        getContext().registerReceiver(mBeaconBroadcastReceiver, getBeaconIntentFilter());
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void searchBluetooth(JsContext jsContext){
        // Below API 23 permissions are granted at install time, so no runtime check is made.
        if(Build.VERSION.SDK_INT < 23) {
            int id = contextIdGenerator();
            newJsContext(id, jsContext, OPTION_BLUETOOTH);
            verifyBluetooth(id);
        }else{
            if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED){
                // When permission is missing, the context id is created and saved here; the later
                // permission callback reuses the id saved in preferences.
                int id = contextIdGenerator();
                newJsContext(id, jsContext, OPTION_BLUETOOTH);
                com.taltevo.android.volley.vendor.tools.Preferences.saveInt(getContext(), "js_context_id", id);
                // Request code 1; onPermissionCallbackEvent below continues with verifyBluetooth
                // using the id saved just above.
                ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }else{
                int id = contextIdGenerator();
                newJsContext(id, jsContext, OPTION_BLUETOOTH);
                verifyBluetooth(id);
            }
        }
    }

    private void verifyBluetooth(int contextId) {
        // BLE needs API 18, so older devices go straight to the not-supported dialog.
        if(Build.VERSION.SDK_INT < 18){
            showBLENotSupportDialog();
        }else{
            try {
                // The beacon library's checkAvailability returns false when Bluetooth is off and
                // throws a RuntimeException when the device lacks BLE; the catch below turns that
                // exception into the not-supported dialog.
                if(!BeaconManager.getInstanceForApplication(TaltevoApp.getInstance())
                        .checkAvailability()) {
                    BluetoothManager bluetoothManager = (BluetoothManager) getContext()
                            .getSystemService(Context.BLUETOOTH_SERVICE);
                    mBluetoothAdapter = bluetoothManager.getAdapter();

                    if (mBluetoothAdapter != null) {

                        if (!mBluetoothAdapter.isEnabled()) {
                            //没有打开则尝试开启，失败则弹出对话框

                            if(mBluetoothAdapter.enable()) {
                                mBeaconService = new Intent(getContext(), BluetoothBeaconService.class);
                                // The id is saved before the service starts so the receiver can
                                // find the context when results arrive.
                                com.taltevo.android.volley.vendor.tools.Preferences.saveInt(getContext(), "js_context_id", contextId);
                                getContext().startService(mBeaconService);
                            } else {
                                showBLENotEnableDialog();
                            }

                        } else {

                            mBeaconService = new Intent(getContext(), BluetoothBeaconService.class);
                            com.taltevo.android.volley.vendor.tools.Preferences.saveInt(getContext(), "js_context_id", contextId);
                            getContext().startService(mBeaconService);
                        }
                    } else {
                        //不支持蓝牙
                        showBLENotEnableDialog();
                    }
                }else {

                    // The service intent is kept so that onRecycle can stop the service.
                    mBeaconService = new Intent(getContext(), BluetoothBeaconService.class);
                    getContext().startService(mBeaconService);
                    com.taltevo.android.volley.vendor.tools.Preferences.saveInt(getContext(), "js_context_id", contextId);
                }
            }catch (RuntimeException e){
                showBLENotSupportDialog();
            }

        }
    }

    private AlertDialog supportDialog;


    private void showBLENotSupportDialog() {
        if(supportDialog == null) {
            // Built once and reused; its button finishes the hosting activity, which closes the
            // page.
            supportDialog = new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("您的手机不支持蓝牙。").setPositiveButton("确定", new DialogInterface
                    .OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().finish();
                }
            }).create();
        }
        supportDialog.show();
    }
    private AlertDialog enableDialog;
    private void showBLENotEnableDialog() {
        if(enableDialog == null) {
            // Also shown when the device has no Bluetooth adapter at all.
            enableDialog = new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("请确保您的手机已经开启蓝牙。").setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    }).create();
        }
        enableDialog.show();
    }

     IntentFilter getBeaconIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // The receiver checks this same action string again before handling an intent.
        intentFilter.addAction("com.taltevo.android.fcvcpark.beacon.action");
        return intentFilter;
    }

    @Override
    protected void   onRecycle() {
        // super.onRecycle runs first, so stored contexts are reported before the receiver, service
        // and sensor listener are released.
        super.onRecycle();
        if (mBluetoothAdapter != null)
            mBluetoothAdapter.cancelDiscovery();
        if(mBeaconBroadcastReceiver != null)
            getContext().unregisterReceiver(mBeaconBroadcastReceiver);
        if(mBeaconService!=null)
            getContext().stopService(mBeaconService);
        if(mSensorManager!=null&&sensorListenr!=null)
        mSensorManager.unregisterListener(sensorListenr);
    }


    /**
     * Turns each beacon broadcast from the service into a bluetoothInfos JSON array and hands it
     * to the context whose id was saved in preferences.
     */
    class BeaconBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if ("com.taltevo.android.fcvcpark.beacon.action".equals(intent.getAction())) {
                final List<Beacon> beacons = intent.getParcelableArrayListExtra("beacon");
                // Only the first beacon of the batch is logged.
                if(beacons.size() > 0){
                    ELog.d("tag", beacons.get(0).getId1()+"<><>"+beacons.get(0).getServiceUuid()+"<><>"+beacons.get(0).getId2()
                    +"<><>"+beacons.get(0).getId3()+"<><>"+beacons.get(0).getBeaconTypeCode()+"<><>"+beacons.get(0).getBluetoothName()
                    +"<><>"+beacons.get(0).getDistance()+"<><>"+beacons.get(0).getRssi());
                }
                JSONArray uuids = new JSONArray();
                JSONObject data = new JSONObject();
                // Sensors are looked up on the first broadcast and reused for later ones.
                if (mSensorManager == null) {
                    //获取传感器管理服务
                    mSensorManager = (SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE);
                    //加速度传感器
                    mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    //磁场传感器
                    mMagneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                }
                for (Beacon beacon : beacons) {
                    JSONObject uuid = new JSONObject();

                    // Registering here lets later readings update the heading; the heading for
                    // this batch comes from whatever readings the listener has stored so far.
                    mSensorManager.registerListener(sensorListenr, mAccelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
                    mSensorManager.registerListener(sensorListenr, mMagneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
                    heading = calculateOrientation();
                    // proximity is always sent as 0, and accuracy carries the library's distance
                    // estimate.
                    uuid.put("proximity", 0);
                    uuid.put("uuid", beacon.getId1());
                    uuid.put("major", beacon.getId2());
                    uuid.put("accuracy", beacon.getDistance());
                    uuid.put("heading", heading);
                    uuid.put("minor", beacon.getId3());
                    uuid.put("rssi", beacon.getRssi());
                    uuids.put(uuid);
                }
                data.put("bluetoothInfos", uuids);
                int jsContextId = com.taltevo.android.volley.vendor.tools.Preferences.getInt(getContext(), "js_context_id", 0);
                // 0, the default, means no id was saved; a context is answered only while it is
                // still stored and tagged with the bluetooth option.
                if (jsContextId != 0) {
                    JsContext jsContext = getJsContext(jsContextId);
                    if (jsContext != null && getOption(jsContextId).equals(OPTION_BLUETOOTH)) {
                        // The context is not expired after sending, so later broadcasts keep going
                        // to the same context.
                        jsContext.executeBluetoothJS(data.toString());
                    }
                }
            }
        }
    }

    /**
     * Azimuth in degrees from calculateOrientation, written by both the sensor listener and the
     * receiver.
     */
    private float heading;//方向角
    /**
     * Start as zeros and are replaced by the latest event values from the matching sensor.
     */
    float[] accelerometerValues = new float[3];
    float[] magneticFieldValues = new float[3];

    SensorEventListener sensorListenr = new SensorEventListener() {

        // An event from either sensor replaces its own array and recomputes the heading from both
        // arrays.
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
                magneticFieldValues = sensorEvent.values;
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
                accelerometerValues = sensorEvent.values;
            heading = calculateOrientation();
        }

        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    SensorManager mSensorManager;
    private Sensor mAccelerometerSensor;
    private Sensor mMagneticSensor;

    /**
     * getRotationMatrix combines the gravity and magnetic vectors into a 3x3 matrix, and
     * getOrientation gives azimuth, pitch and roll in radians. They are converted here to degrees
     * and only azimuth is returned; for example, 1.5708 rad becomes about 90 degrees.
     */
    private float calculateOrientation() {
        float[] values = new float[3];
        float[] R = new float[9];
        SensorManager.getRotationMatrix(R, null, accelerometerValues,
                magneticFieldValues);
        SensorManager.getOrientation(R, values);
        values[0] = (float) Math.toDegrees(values[0]);
        Log.i(TAG, values[0] + "");
        values[1] = (float) Math.toDegrees(values[1]);
        values[2] = (float) Math.toDegrees(values[2]);
        ELog.d("aaa", values[0]+","+values[1]+","+values[2]);
        return values[0];
    }
    // 同意权限回调接口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionCallbackEvent(PermissionCallbackEvent event) {
        if (event != null) {
            // Reads the id saved by searchBluetooth before the permission request, with 0 as the
            // default when none was saved.
            verifyBluetooth(com.taltevo.android.volley.vendor.tools.Preferences.getInt(getContext(), "js_context_id", 0));
        }
    }
}
