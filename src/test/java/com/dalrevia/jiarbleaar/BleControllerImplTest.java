/*
 * Drives BleControllerImpl under Robolectric through a lock's whole flow. startSync starts
 * BluetoothLeService, a built advertisement is handed to every registered scan callback, and
 * sendCommand then opens a GATT connection. Each test steps that connection through connect,
 * service discovery and the notification descriptor write by calling the shadow's stored callback
 * itself. Every outcome lands in the shared results list as "ok ..." or "failed ...", so the tests
 * assert on its exact contents and order. The main looper is idled after each callback so the
 * controller's posted work runs before the next step.
 */
package com.dalrevia.jiarbleaar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Looper;

import com.dalrevia.jiarbleaar.ble.BleClientManager;
import com.dalrevia.jiarbleaar.model.DeviceSlot;
import com.dalrevia.jiarbleaar.service.BluetoothLeService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class BleControllerImplTest {
    /**
     * Advertised name of the lock; it is also given as the slot's mac in startSync and as the id
     * that sendCommand looks the lock up by.
     */
    private static final String DEV_UNIQUE = "WL0001";
    /**
     * Bluetooth address of the remote device the scan result reports; the GATT connection is later
     * fetched from the same device.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    /**
     * Standard Client Characteristic Configuration descriptor UUID, added to the reply
     * characteristic so the controller has a descriptor to write when it enables notifications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Collects callback outcomes in arrival order; it is empty at the start of every test because
     * JUnit makes a new instance for each test method.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Prefixes each outcome with "ok " or "failed " so one list records both kinds; the
     * three-character "ok " prefix is what substring(3) strips later.
     */
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            results.add("ok " + result);
        }

        @Override
        public void onFailed(String reason) {
            results.add("failed " + reason);
        }
    };
    private Application app;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        // Bluetooth is switched on for every test; bluetoothOffFailsWith127 turns it off again
        // before acting.
        app = RuntimeEnvironment.getApplication();
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
    }

    @After
    public void tearDown() {
        // each test's application plants its tree again
        Timber.uprootAll();
    }

    /** Sync finds the lock by its advertised name, then a short command is framed, written and answered. */
    @Test
    public void syncFindsTheLockThenACommandIsWrittenAndAnswered() throws Exception {
        BleController controller = new BleControllerImpl(app);
        controller.startSync(5, -10, Collections.singletonList(new DeviceSlot().setMac(DEV_UNIQUE).setIndex(85)), callback);
        // startSync only asks for the service to start; Robolectric records the intent without
        // running the service, so the test builds the service itself below.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BluetoothLeService.class.getName(), started.getComponent().getClassName());
        // Creating and starting the service is what registers the scan callbacks looped over next;
        // without this the list would be empty and no lock would be found.
        Robolectric.buildService(BluetoothLeService.class, started).create().startCommand(0, 1);

        // advertisement: name, then manufacturer data = device type 1 and key 5A01
        byte[] adv = {7, 0x09, 'W', 'L', '0', '0', '0', '1', 6, (byte) 0xFF, 0x34, 0x12, 0x01, 0x5A, 0x01};
        // The advertisement holds two length-prefixed AD structures: 7 bytes of complete local
        // name (type 0x09) spelling WL0001, then 6 bytes of manufacturer data (type 0xFF) whose
        // little-endian company id 0x1234 is followed by 01 5A 01.
        ScanResult scan = new ScanResult(adapter.getRemoteDevice(MAC), ScanRecord.parseFromBytes(adv), -50, 0);
        // Every registered callback gets the result, so the test does not depend on how many
        // callbacks the service registered.
        for (ScanCallback cb : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            cb.onScanResult(ScanSettingsCallbackType.ALL, scan);
        }
        // The first outcome is the discovered lock as JSON after the "ok " prefix; removing it
        // leaves the list empty for the command's answer.
        JSONObject found = new JSONObject(results.remove(0).substring(3));
        assertEquals(DEV_UNIQUE, found.getString("devUnique"));
        assertEquals("1", found.getString("devType"));

        // The lock is known only because of the scan above, so this call finds it and opens a GATT
        // connection instead of failing as in aCommandForALockNotFoundBySyncFails.
        controller.sendCommand(DEV_UNIQUE, "03e80003e8", "123456", "1", null, callback);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        // This is the connection that sendCommand opened; it has no services until the test adds
        // one.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        // Builds the GATT layout the controller uses: a primary service with a writable
        // characteristic for frames and a notifying one, with its config descriptor, for replies.
        BluetoothGattService service = new BluetoothGattService(BleClientManager.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BleClientManager.CHARACTERISTIC_UUIDS[0],
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic reply = new BluetoothGattCharacteristic(BleClientManager.CHARACTERISTIC_UUIDS[1],
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        reply.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, 0));
        service.addCharacteristic(write);
        service.addCharacteristic(reply);
        // Registered before the discovery callback so that discovery reports this service.
        shadowOf(gatt).addDiscoverableService(service);
        // Each GATT event is delivered by hand in the order a real link gives them: connected,
        // services discovered, descriptor written.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        ShadowLooper.idleMainLooper();
        shadowOf(gatt).getGattCallback().onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);
        ShadowLooper.idleMainLooper();

        // the lock accepts notifications, then the frame is written
        shadowOf(gatt).getGattCallback().onDescriptorWrite(gatt, reply.getDescriptor(CLIENT_CONFIG), BluetoothGatt.GATT_SUCCESS);
        ShadowLooper.idleMainLooper();
        // A frame appears only after the descriptor write succeeds; asserting non-null first gives
        // a clear failure if the write never happened.
        byte[] frame = shadowOf(gatt).getLatestWrittenBytes();
        assertNotNull(frame);
        // The 17-byte frame is checked field by field: start 0xF2, command 0x21 at byte 3, 10 at
        // byte 4, five id bytes at 5 to 9, the key's first byte at 14, a checksum at 15 and 0xF3
        // at the end.
        assertEquals(17, frame.length);
        assertEquals((byte) 0xF2, frame[0]);
        assertEquals(0x21, frame[3]);
        assertEquals(10, frame[4]);
        // device id from the user id, then the key's first byte ends the payload
        assertArrayEquals(new byte[]{0x00, (byte) 0xE8, 0x00, 0x03, (byte) 0xE8}, java.util.Arrays.copyOfRange(frame, 5, 10));
        // 0x5A comes from the advertisement's manufacturer data, which shows that the key learned
        // during sync reaches the frame.
        assertEquals(0x5A, frame[14]);
        assertEquals((byte) 0xF3, frame[16]);
        // Checksum rule: XOR of bytes 1 through 14, leaving out the start byte and the checksum
        // itself; for example, bytes 0x21 and 0x0A alone would give 0x2B.
        byte xor = 0;
        for (int i = 1; i < 15; i++) {
            xor ^= frame[i];
        }
        assertEquals(xor, frame[15]);

        // The reply repeats byte 2 of the written frame and the command 0x21, carries 1 at byte 4,
        // and uses the same 0xF2 and 0xF3 markers.
        reply.setValue(new byte[]{(byte) 0xF2, (byte) 0x80, frame[2], 0x21, 1, 0, 0, (byte) 0xF3});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, reply);
        ShadowLooper.idleMainLooper();
        // Exactly one success with an empty JSON object means the command was answered once and no
        // failure was reported.
        assertEquals(Collections.singletonList("ok {}"), results);
    }

    /** A second command sent before the lock answers the first: the attempt ends quietly at its timeout. */
    @Test
    public void aSecondCommandBeforeTheAnswerTimesOutQuietly() throws Exception {
        BleController controller = new BleControllerImpl(app);
        controller.startSync(5, -10, Collections.singletonList(new DeviceSlot().setMac(DEV_UNIQUE).setIndex(85)), callback);
        Robolectric.buildService(BluetoothLeService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        byte[] adv = {7, 0x09, 'W', 'L', '0', '0', '0', '1', 6, (byte) 0xFF, 0x34, 0x12, 0x01, 0x5A, 0x01};
        ScanResult scan = new ScanResult(adapter.getRemoteDevice(MAC), ScanRecord.parseFromBytes(adv), -50, 0);
        for (ScanCallback cb : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            cb.onScanResult(ScanSettingsCallbackType.ALL, scan);
        }
        // Drops the discovery outcome so that only what the two commands produce is checked.
        results.clear();

        controller.sendCommand(DEV_UNIQUE, "03e80003e8", "123456", "1", null, callback);
        // Sent while the first command still waits for its reply, with no GATT event delivered in
        // between.
        controller.sendCommand(DEV_UNIQUE, "03e80003e8", "123456", "1", null, callback);
        // the lock never answers; past the 6 s timeout the command is dropped without a callback
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // Seven virtual seconds pass the 6 s timeout, yet neither command reports success or
        // failure.
        assertEquals(Collections.emptyList(), results);
    }

    @Test
    public void aCommandForALockNotFoundBySyncFails() {
        // No startSync ran, so the controller knows no lock by this id and fails at once without
        // starting anything.
        new BleControllerImpl(app).sendCommand("WL9999", "03e80003e8", "123456", "1", null, callback);
        assertEquals(Collections.singletonList("failed 无此设备"), results);
    }

    @Test
    public void bluetoothOffFailsWith127() {
        shadowOf(adapter).setEnabled(false);
        // With the adapter off, startSync fails with code 127 even though the slot list is empty.
        new BleControllerImpl(app).startSync(5, -10, new ArrayList<DeviceSlot>(), callback);
        assertEquals(Collections.singletonList("failed 127"), results);
    }

    /**
     * Callback type passed to onScanResult; 1 is the value of
     * ScanSettings.CALLBACK_TYPE_ALL_MATCHES.
     */
    private static final class ScanSettingsCallbackType {
        static final int ALL = 1;
    }
}
