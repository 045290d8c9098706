package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common.TypeConst;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

/**
 * The tests idle the main looper themselves after clicks and while polling, so work the screens
 * post runs at those points and not on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothActivationTest {

    /**
     * Every lookup of the remote device uses this same string, so each call reaches the same
     * shadowed device, and its GATT objects can be found again after the app connects.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:02";
    /**
     * The service that connectLock offers for a new-protocol lock; WRITE is where the app sends
     * its commands and INDICATE is where the lock's answers arrive.
     */
    private static final UUID SERVICE = UUID.fromString("0000acac-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ac01-0000-1000-8000-00805f9b34fb");
    private static final UUID INDICATE = UUID.fromString("0000ac02-0000-1000-8000-00805f9b34fb");
    /**
     * The standard Client Characteristic Configuration descriptor UUID, added to the indicate
     * characteristic so the app has a descriptor to write when it turns indications on.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * server, with no responses or recorded requests left over from another test.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        // A stored logon with uid 9 and a login token lets the screens act as a signed-in user
        // before any of them start.
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
        UserInfo info = new UserInfo();
        // The cached user id matches the logon uid of 9 set above.
        info.setId(9L);
        UserCacheSupport.update(app, info);
        // The adapter reports itself on, the location permission is held and the BLE feature is
        // present, so the screens that scan for locks are able to start scanning.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    }

    @After
    public void tearDown() {
        // Passing null clears the cached addresses, so a managing company stored by one test
        // cannot be found by the next one.
        AddressCache.deleteOldThenInsertNew(app, null);
        server.stop();
        // Removes any Timber trees planted while the test ran, so they do not carry into later
        // tests.
        Timber.uprootAll();
    }

    /** A lock of the new protocol advertises ACAC at bytes 5 and 6, its version at 21 and its name from 35. */
    private static byte[] advertisement(String name) {
        // The 62 bytes go through ScanRecord.parseFromBytes; every byte not set below stays zero.
        // For example, "North" fills bytes 35 to 39. A name longer than 27 bytes would run past
        // the end of the array and make arraycopy throw.
        byte[] record = new byte[62];
        record[5] = (byte) 0xAC;
        record[6] = (byte) 0xAC;
        record[21] = 1;
        // getBytes uses the platform charset; the names passed in are ASCII, so each character is
        // one byte.
        byte[] bytes = name.getBytes();
        System.arraycopy(bytes, 0, record, 35, bytes.length);
        return record;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is ten seconds. On timeout the method returns without failing, so the
        // assertion that follows the call is what reports the failure.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before idling, so a condition that already holds returns at
        // once without running any posted work.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Running the main looper's pending work lets results delivered from other threads
            // reach the screens. The 10 ms sleep then gives those threads time to move on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The lock offers its write and indicate characteristics and connects; returns once a command is written. */
    private static BluetoothGattCharacteristic connectLock(BluetoothGatt gatt) throws InterruptedException {
        // Builds the lock's GATT layout before the connection is reported, because the app's
        // service discovery runs against whatever has been added by then.
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic indicate = new BluetoothGattCharacteristic(INDICATE,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        // Without this descriptor on the indicate characteristic, the app would have no
        // configuration descriptor to write when it enables indications.
        indicate.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(indicate);
        shadowOf(gatt).addDiscoverableService(service);
        // Lets the app's request to turn on notifications for the indicate characteristic succeed
        // on the shadow.
        shadowOf(gatt).allowCharacteristicNotification(indicate);
        // Reports the device's address as connected to the app's GATT callback, which starts the
        // app's discovery and its first write.
        shadowOf(gatt).notifyConnection(gatt.getDevice().getAddress());
        // Waits only until some bytes have been written. Each test then checks which command those
        // bytes hold.
        waitUntil(() -> shadowOf(gatt).getLatestWrittenBytes() != null);
        // The test needs the indicate characteristic to deliver the lock's answer through
        // onCharacteristicChanged.
        return indicate;
    }

    /**
     * A door found by the activation list's scan is activated by Bluetooth for a community: the form takes the
     * managing company from the cached addresses of the community, the server registers the door, its encrypted
     * activation is written to the lock, and the lock's success is reported back before the success screen.
     */
    @Test
    public void aCommunityDoorIsRegisteredWrittenToTheLockAndReported() throws Exception {
        // The server returns these bytes Base64-encoded in body.encrypted: {0x01, 0x21, 0x22}
        // encodes to "ASEi". The app decodes them and writes them to the lock after a leading
        // 0xFF, as checked once the lock connects.
        byte[] activation = {0x01, 0x21, 0x22};
        server.respond("/aclink/activingV2", "{\"doorId\":81,\"body\":{\"encrypted\":\""
                + Base64.encodeToString(activation, Base64.NO_WRAP) + "\"}}");
        // activeV2 is the report sent once the lock answers with success; an empty JSON object is
        // enough for it.
        server.respond("/aclink/activeV2", "{}");
        // The activation screens read an owner type from Stash, so it is set to 0 before they
        // start.
        Stash.put("ac_owner_type", 0);
        CommunityModel community = new CommunityModel();
        community.setId(300L);
        community.setName("一期");
        // The current community's id of 300 is what arrives later as the ownerId of activingV2.
        CommunityHelper.setCurrent(community, false);
        CommunityInfoDTO communityInfo = new CommunityInfoDTO();
        communityInfo.setId(300L);
        // The cached manager of community 300 is how the form finds the managing company: its name
        // fills tv_manage_company and its id of 77 becomes addressId.
        AddressUserDTO manager = new AddressUserDTO();
        manager.setId(77L);
        manager.setName("物业公司");
        manager.setType((byte) 1);
        manager.setStatus((byte) 2);
        manager.setManagerFlag((byte) 1);
        manager.setCommunityInfoDtos(Collections.singletonList(communityInfo));
        // deleteOldThenInsertNew replaces the whole address cache with this one manager.
        AddressCache.deleteOldThenInsertNew(app, new ArrayList<>(Collections.singletonList(manager)));

        // These are the three requests the list screen makes while it starts: the management check
        // passes with "ok", the list of auths is empty, and the intro URL is empty.
        server.respond("/aclink/checkMgmtAuth", "\"ok\"");
        server.respond("/aclink/listUserAuth", "{\"auths\":[]}");
        server.respond("/aclink/getActiveIntroUrl", "\"\"");
        // A plain activity serves as the caller because actionActivity needs one to start from.
        // The intent it started is then used to build the list, so the list gets whatever extras
        // actionActivity put in it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkListActivity1.actionActivity(caller);
        Activity list = Robolectric.buildActivity(AclinkListActivity1.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        // Until the list has registered a scan callback there is nothing to deliver a result to,
        // so the test waits for the scan to start.
        waitUntil(() -> !shadowOf(scanner).getScanCallbacks().isEmpty());
        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        // The result carries the shared MAC, a new-protocol advertisement, an RSSI of -60 and a
        // timestamp of 0.
        ScanResult result = new ScanResult(remote, ScanRecord.parseFromBytes(advertisement("Aclink-B")), -60, 0);
        // Iterates over a copy, so a callback that stops or restarts the scan while it handles the
        // result does not change the list being walked.
        for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            callback.onScanResult(1, result);
        }
        RecyclerView devices = list.findViewById(R.id.recycler_view);
        waitUntil(() -> {
            // Each poll moves the looper clock forward by half a second, so work the list posts
            // with a delay has a chance to run before the item count is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return devices.getAdapter().getItemCount() == 1;
        });
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        devices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        devices.layout(0, 0, 1080, 1920);
        devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_active).performClick();
        // The form is built from the intent that the item's activate button started.
        Activity form = Robolectric.buildActivity(AclinkActiveActivity1.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Lets the form finish its posted start-up work before the managing company's name is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("物业公司", ((TextView) form.findViewById(R.id.tv_manage_company)).getText().toString());

        ((EditText) form.findViewById(R.id.et_name)).setText("南门");
        // Stands in for choosing building 31 on floor 5; the form must already be started to
        // receive the event. The id of 31 arrives below as builidngId, the key the app uses.
        EventBus.getDefault().post(new ChooseBuildingEvent("1栋", 31L, 5L));
        form.findViewById(R.id.btn_next).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        // With a scanned lock behind it, the form's next button leads to the Bluetooth step rather
        // than the QR step.
        assertEquals(AclinkActiveBtNextActivity.class.getName(), intent.getComponent().getClassName());
        Activity next = Robolectric.buildActivity(AclinkActiveBtNextActivity.class, intent).setup().get();
        TextView start = next.findViewById(R.id.btn_active);
        // The start button is enabled only after the activingV2 request has been made, and that
        // request's parameters are checked right after this wait.
        waitUntil(start::isEnabled);
        StandInServer.Request sent = server.lastRequest("/aclink/activingV2");
        assertEquals(MAC, sent.params.get("hardwareId"));
        assertEquals("南门", sent.params.get("name"));
        assertEquals("300", sent.params.get("ownerId"));
        assertEquals("31", sent.params.get("builidngId"));
        assertEquals("77", sent.params.get("addressId"));

        // Starting activation opens a GATT connection to the scanned device, whose first GATT
        // object the lock's side then takes over.
        start.performClick();
        BluetoothGatt gatt = shadowOf(remote).getBluetoothGatts().get(0);
        BluetoothGattCharacteristic indicate = connectLock(gatt);
        // The write is the 0xFF lead byte followed by the three decoded activation bytes from the
        // server.
        assertArrayEquals(new byte[]{(byte) 0xFF, 0x01, 0x21, 0x22}, shadowOf(gatt).getLatestWrittenBytes());

        // The answer repeats the 0xFF and command 0x01 header and adds result 0x01. The activeV2
        // report and the success screen that follow show the app treats this as success.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, indicate, new byte[]{(byte) 0xFF, 0x01, 0x01});
        // A one-slot array lets the polling lambda keep the started intent, because a lambda
        // cannot assign a local variable.
        Intent[] done = new Intent[1];
        waitUntil(() -> (done[0] = shadowOf(next).getNextStartedActivity()) != null);
        // The doorId of 81 is the one the server gave in its activingV2 answer.
        assertEquals("81", server.lastRequest("/aclink/activeV2").params.get("doorId"));
        assertEquals(MAC, server.lastRequest("/aclink/activeV2").params.get("hardwareId"));
        assertEquals(AclinkActiveSuccessActivity.class.getName(), done[0].getComponent().getClassName());
        // Finishing the opened screens and idling lets their teardown run before tearDown clears
        // the cache and stops the server.
        form.finish();
        list.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A door activated by QR code: the server's activation code is shown for the lock to scan, and when more than
     * one lock of the door's name answers the scan, the chosen one goes on to be associated with the door.
     */
    @Test
    public void aQrActivatedDoorIsChosenAmongTheLocksOfItsName() throws Exception {
        server.respond("/aclink/checkMgmtAuth", "\"ok\"");
        server.respond("/aclink/listUserAuth", "{\"auths\":[]}");
        server.respond("/aclink/getActiveIntroUrl", "\"\"");
        // The QR answer gives door 82 and an extra of "ALID-1"; both are handed on to the screen
        // that associates the chosen lock.
        server.respond("/aclink/getActivingQr", "{\"doorId\":82,\"extra\":\"ALID-1\",\"body\":{\"encrypted\":\"QR-DATA\"}}");
        // The same owner type and community as the Bluetooth test, but with no cached manager.
        Stash.put("ac_owner_type", 0);
        CommunityModel community = new CommunityModel();
        community.setId(300L);
        CommunityHelper.setCurrent(community, false);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkListActivity1.actionActivity(caller);
        Activity list = Robolectric.buildActivity(AclinkListActivity1.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // the management check passed: the scan-and-activate menu item shows
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        waitUntil(() -> !shadowOf(scanner).getScanCallbacks().isEmpty());
        // The menu item opens the activation form without a scanned device, so the form continues
        // with the QR step.
        shadowOf(list).clickMenuItem(R.id.action_scan_active);
        Activity form = Robolectric.buildActivity(AclinkActiveActivity1.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("West-1");
        EventBus.getDefault().post(new ChooseBuildingEvent("1栋", 31L, 5L));
        form.findViewById(R.id.btn_next).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(AclinkActiveQrNextActivity1.class.getName(), intent.getComponent().getClassName());
        Activity qr = Robolectric.buildActivity(AclinkActiveQrNextActivity1.class, intent).setup().get();
        // The QR screen asks the server for its code as it starts, sending the name entered on the
        // form.
        waitUntil(() -> server.lastRequest("/aclink/getActivingQr") != null);
        assertEquals("West-1", server.lastRequest("/aclink/getActivingQr").params.get("name"));

        // The activate button starts a new scan for locks that advertise the door's name.
        qr.findViewById(R.id.btn_active).performClick();
        waitUntil(() -> !shadowOf(scanner).getScanCallbacks().isEmpty());
        // Two locks at different MACs both advertise "West-1", the name of the door, so the app
        // cannot pick one on its own and has to offer a choice.
        for (String mac : new String[]{MAC, "AA:BB:CC:DD:EE:03"}) {
            ScanResult result = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac),
                    ScanRecord.parseFromBytes(advertisement("West-1")), -60, 0);
            for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
                callback.onScanResult(1, result);
            }
        }
        Intent[] compare = new Intent[1];
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (compare[0] = shadowOf(qr).getNextStartedActivity()) != null;
        });
        assertEquals(AclinkActiveCompareActivity.class.getName(), compare[0].getComponent().getClassName());
        Activity choose = Robolectric.buildActivity(AclinkActiveCompareActivity.class, compare[0]).setup().get();
        RecyclerView locks = choose.findViewById(R.id.recycler_view);
        // Both locks are offered.
        assertEquals(2, locks.getAdapter().getItemCount());
        locks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        locks.layout(0, 0, 1080, 1920);
        // Position 1 holds the second lock scanned, as the MAC check below confirms.
        locks.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent relate = shadowOf(choose).getNextStartedActivity();
        assertEquals(AclinkQrRelativeActivity.class.getName(), relate.getComponent().getClassName());
        // The association screen receives the chosen lock, the door id of 82 and the extra of
        // "ALID-1" from the QR answer.
        assertEquals("AA:BB:CC:DD:EE:03", ((BleDevice) relate.getParcelableExtra("ble_device")).getMac());
        assertEquals(82L, relate.getLongExtra("doorId", 0));
        assertEquals("ALID-1", relate.getStringExtra("alid"));
        qr.finish();
        form.finish();
        list.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The server's record for the door opened in the next tests: its id of 91 comes back as the id
     * or doorId of later requests, and its hardwareId equals MAC. The displayName, description and
     * version are what the door's page and details screen show.
     */
    private static final String DOOR = "{\"id\":91,\"displayName\":\"北门\",\"description\":\"主入口\","
            + "\"doorType\":4,\"ownerType\":0,\"version\":\"2.1.0\",\"hardwareId\":\"" + MAC + "\","
            + "\"createTime\":1700000000000,\"creatorName\":\"王工\",\"communityName\":\"一期\"}";

    /**
     * Kept as a controller rather than an activity, so that close can destroy the list and end its
     * connection to the lock.
     */
    private ActivityController<AclinkListActivity1> doorList;

    /** The management list finds one door by its scan; tapping it opens the door's page, loaded by its MAC. */
    private Activity openDoorFromTheList() throws Exception {
        server.respond("/aclink/checkMgmtAuth", "\"ok\"");
        server.respond("/aclink/listUserAuth", "{\"auths\":[]}");
        server.respond("/aclink/getActiveIntroUrl", "\"\"");
        // The door's page loads this record, asked for by the door's MAC.
        server.respond("/aclink/getDoorAccessAdminInfo", DOOR);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkListActivity1.actionActivity(caller);
        doorList = Robolectric.buildActivity(AclinkListActivity1.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        waitUntil(() -> !shadowOf(scanner).getScanCallbacks().isEmpty());
        ScanResult result = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC),
                ScanRecord.parseFromBytes(advertisement("North")), -60, 0);
        for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            callback.onScanResult(1, result);
        }
        RecyclerView devices = doorList.get().findViewById(R.id.recycler_view);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return devices.getAdapter().getItemCount() == 1;
        });
        devices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        devices.layout(0, 0, 1080, 1920);
        // Tapping the item itself, rather than an activate button, opens the page of an already
        // active door.
        devices.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(doorList.get()).getNextStartedActivity();
        assertEquals(AclinkMsgActivity.class.getName(), intent.getComponent().getClassName());
        Activity door = Robolectric.buildActivity(AclinkMsgActivity.class, intent).setup().get();
        TextView name = door.findViewById(R.id.tv_name);
        // The name appears only once the record has loaded, so the test waits for it before
        // checking the request.
        waitUntil(() -> "北门".contentEquals(name.getText()));
        assertEquals(MAC, server.lastRequest("/aclink/getDoorAccessAdminInfo").params.get("hardwareId"));
        return door;
    }

    /** Closes what a test opened; the list's end drops the lock's connection. */
    private void close(Activity... activities) {
        // Each activity passed in is finished before the list is destroyed, so the screens a test
        // opened on top of the list close first.
        for (Activity activity : activities) {
            activity.finish();
        }
        doorList.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A listed door shows the server's record on its page, and its details screen shows the device's facts. */
    @Test
    public void aListedDoorShowsItsRecordAndDetails() throws Exception {
        Activity door = openDoorFromTheList();
        assertEquals("主入口", ((TextView) door.findViewById(R.id.tv_description)).getText().toString());
        door.findViewById(R.id.layout_show_details).performClick();
        Intent intent = shadowOf(door).getNextStartedActivity();
        assertEquals(AclinkDetailsMsgActivity1.class.getName(), intent.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(AclinkDetailsMsgActivity1.class, intent).setup().get();
        // These values come from the DOOR record: its display name, its version of 2.1.0, its
        // hardware id and its creator.
        assertEquals("北门", ((TextView) details.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("2.1.0", ((TextView) details.findViewById(R.id.tv_device_version)).getText().toString());
        assertEquals(MAC, ((TextView) details.findViewById(R.id.tv_mac_address)).getText().toString());
        assertEquals("王工", ((TextView) details.findViewById(R.id.tv_creator)).getText().toString());
        close(details, door);
    }

    /** A door's description is edited on the modify screen, sent to the server, and shown back on the door's page. */
    @Test
    public void aDoorsDescriptionIsSentAndShown() throws Exception {
        server.respond("/aclink/updateDoorAccess", "{}");
        Activity door = openDoorFromTheList();
        // The description row opens the modify screen, filled in with the current description.
        door.findViewById(R.id.layout_desc).performClick();
        Intent intent = shadowOf(door).getNextStartedActivity();
        assertEquals(AclinkModifyActivity.class.getName(), intent.getComponent().getClassName());
        Activity modify = Robolectric.buildActivity(AclinkModifyActivity.class, intent).setup().get();
        EditText content = modify.findViewById(R.id.et_content);
        assertEquals("主入口", content.getText().toString());
        content.setText("南侧入口");
        // Saving asks for confirmation first, and the positive button is what sends the update.
        shadowOf(modify).clickMenuItem(R.id.menu_action_save);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The modify screen finishes only after the update has been sent, so the request is
        // checked once it is finishing.
        waitUntil(modify::isFinishing);
        assertEquals("91", server.lastRequest("/aclink/updateDoorAccess").params.get("id"));
        assertEquals("南侧入口", server.lastRequest("/aclink/updateDoorAccess").params.get("description"));
        // Hands the modify screen's result to the door's page by hand, since the two activities
        // were built separately; the page then shows the new description.
        shadowOf(door).receiveResult(intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("南侧入口", ((TextView) door.findViewById(R.id.tv_description)).getText().toString());
        close(door);
    }

    /**
     * The door's version entry asks the server about the firmware of the scanned version and shows the firmware
     * message; the details screen of a new-protocol door leads to the firmware facts it advertises.
     */
    @Test
    public void aDoorsFirmwareIsCheckedAndItsAdvertisedVersionShown() throws Exception {
        server.respond("/aclink/checkFirmwareVersion", "{}");
        Activity door = openDoorFromTheList();
        door.findViewById(R.id.layout_version).performClick();
        Intent intent = shadowOf(door).getNextStartedActivity();
        assertEquals(AclinkUpgradeActivity.class.getName(), intent.getComponent().getClassName());
        Activity upgrade = Robolectric.buildActivity(AclinkUpgradeActivity.class, intent).setup().get();
        // The upgrade screen asks about the firmware as it starts, so the test waits for that
        // request.
        waitUntil(() -> server.lastRequest("/aclink/checkFirmwareVersion") != null);
        StandInServer.Request sent = server.lastRequest("/aclink/checkFirmwareVersion");
        assertEquals("91", sent.params.get("doorId"));
        assertEquals("1.0.0.0", sent.params.get("bleVer"));
        assertEquals("3.0.0.0", sent.params.get("wifiVer"));
        // An empty JSON answer is enough for the firmware message to show with the text checked
        // below.
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.layout_msg).getVisibility());
        assertEquals("Doorline Ac200 1.0.0", ((TextView) upgrade.findViewById(R.id.tv_version)).getText().toString());

        door.findViewById(R.id.layout_show_details).performClick();
        Activity details = Robolectric.buildActivity(AclinkDetailsMsgActivity1.class,
                shadowOf(door).getNextStartedActivity()).setup().get();
        // For this new-protocol door the details screen shows the link to more firmware facts.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_more_firmware_info).getVisibility());
        details.findViewById(R.id.tv_more_firmware_info).performClick();
        intent = shadowOf(details).getNextStartedActivity();
        assertEquals(MoreFirmwareInfoActivity.class.getName(), intent.getComponent().getClassName());
        Activity firmware = Robolectric.buildActivity(MoreFirmwareInfoActivity.class, intent).setup().get();
        assertEquals("1.0.0.0", ((TextView) firmware.findViewById(R.id.tv_device_version)).getText().toString());
        assertEquals("North", ((TextView) firmware.findViewById(R.id.tv_device_name)).getText().toString());
        close(firmware, details, upgrade, door);
    }

    /** The door's Wi-Fi entry leads to a network of the user's own, whose command request carries the door and network. */
    @Test
    public void aDoorsOwnWifiNetworkIsRequested() throws Exception {
        server.respond("/aclink/getWifiMgmtCmd", "{}");
        Activity door = openDoorFromTheList();
        door.findViewById(R.id.layout_wifi_setting).performClick();
        Intent intent = shadowOf(door).getNextStartedActivity();
        assertEquals(AclinkWifiActivity.class.getName(), intent.getComponent().getClassName());
        Activity wifi = Robolectric.buildActivity(AclinkWifiActivity.class, intent).setup().get();
        // The user-defined entry opens a form for a network the user types in.
        wifi.findViewById(R.id.tv_user_defined).performClick();
        intent = shadowOf(wifi).getNextStartedActivity();
        assertEquals(UserDefinedWifiActivity.class.getName(), intent.getComponent().getClassName());
        Activity own = Robolectric.buildActivity(UserDefinedWifiActivity.class, intent).setup().get();
        ((EditText) own.findViewById(R.id.et_name)).setText("Office-5G");
        ((EditText) own.findViewById(R.id.et_pwd)).setText("pass1234");
        // Committing the form sends the door's id together with the network name and password
        // entered.
        shadowOf(own).clickMenuItem(R.id.action_commit);
        waitUntil(() -> server.lastRequest("/aclink/getWifiMgmtCmd") != null);
        StandInServer.Request sent = server.lastRequest("/aclink/getWifiMgmtCmd");
        assertEquals("91", sent.params.get("doorId"));
        assertEquals("Office-5G", sent.params.get("wifiSsid"));
        assertEquals("pass1234", sent.params.get("wifiPwd"));
        close(own, wifi, door);
    }

    /**
     * Renaming a door: the server's rename command is written to the lock, and once the lock accepts it the new
     * name is saved on the server and shown on the door's page.
     */
    @Test
    public void aDoorsNewNameGoesToTheLockThenTheServer() throws Exception {
        // The rename command bytes {0x08, 0x4E} come Base64-encoded in body.encrypted, and the app
        // writes them to the lock after a leading 0xFF.
        server.respond("/aclink/getDeviceNameUpdateCmd", "{\"doorId\":91,\"body\":{\"encrypted\":\""
                + Base64.encodeToString(new byte[]{0x08, 0x4E}, Base64.NO_WRAP) + "\"}}");
        server.respond("/aclink/updateDoorAccess", "{}");
        Activity door = openDoorFromTheList();
        door.findViewById(R.id.layout_name).performClick();
        Intent intent = shadowOf(door).getNextStartedActivity();
        Activity modify = Robolectric.buildActivity(AclinkModifyActivity.class, intent).setup().get();
        ((EditText) modify.findViewById(R.id.et_content)).setText("北门-新");
        shadowOf(modify).clickMenuItem(R.id.menu_action_save);
        // After confirming, the app asks the server for the rename command and then connects to
        // the lock by its MAC.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts().isEmpty());
        assertEquals("北门-新", server.lastRequest("/aclink/getDeviceNameUpdateCmd").params.get("name"));
        BluetoothGatt gatt = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts().get(0);
        BluetoothGattCharacteristic indicate = connectLock(gatt);
        assertArrayEquals(new byte[]{(byte) 0xFF, 0x08, 0x4E}, shadowOf(gatt).getLatestWrittenBytes());
        // The new name has not yet been saved on the server: that waits for the lock's answer.
        assertEquals(null, server.lastRequest("/aclink/updateDoorAccess"));

        // The answer repeats the 0xFF and 0x08 header of the command and adds a result of 0x01.
        // Only after this answer is updateDoorAccess sent and the modify screen finished.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, indicate, new byte[]{(byte) 0xFF, 0x08, 0x01});
        waitUntil(modify::isFinishing);
        assertEquals("91", server.lastRequest("/aclink/updateDoorAccess").params.get("id"));
        assertEquals("北门-新", server.lastRequest("/aclink/updateDoorAccess").params.get("name"));
        // Passing the modify screen's result back lets the door's page show the new name.
        shadowOf(door).receiveResult(intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("北门-新", ((TextView) door.findViewById(R.id.tv_name)).getText().toString());
        close(door);
    }

    /** A new door activated by QR code on the activation form shows the server's code for the door's reader to scan. */
    @Test
    public void aNewDoorActivatedByQrShowsTheServersCode() throws Exception {
        // The form's QR path takes the code from the activingV2 answer's body.encrypted and draws
        // it as an image.
        server.respond("/aclink/activingV2", "{\"doorId\":83,\"body\":{\"encrypted\":\"QR-DATA\"}}");
        // The device is built directly from the shared MAC and an advertisement, with no scan, and
        // is marked as new-protocol.
        BleDevice device = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC), -60, advertisement("West-2"));
        device.setNew(true);
        // A static field read by the form; it is set before the form starts.
        TypeConst.curType = 0;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkActiveActivity.actionActivity(caller, device, AclinkActiveActivity.TYPE_ACTIVE_QR);
        AclinkActiveActivity form = Robolectric.buildActivity(AclinkActiveActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The fields are set directly, standing in for the choice of name, community 300, building
        // 31 and floor 5 on the form's pickers.
        form.mEtName.setText("West-2");
        form.mChoosenCommunityId = 300;
        form.mBuildingId = 31;
        form.mChoosenFloor = 5;
        form.findViewById(R.id.btn_next).performClick();
        // The tips layout shows once the code has been drawn, so the test waits for it before
        // checking the request and the image.
        waitUntil(() -> form.mLayoutActiveTips.getVisibility() == View.VISIBLE);

        assertEquals("West-2", server.lastRequest("/aclink/activingV2").params.get("name"));
        // The drawn code image is 400 pixels wide.
        assertEquals(400, ((BitmapDrawable) form.mImgQr.getDrawable()).getBitmap().getWidth());
        form.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An older lock answers the start of activation with its key while no project is chosen: the form asks for the
     * project, sends nothing, and leaves no spinner over the form.
     */
    @Test
    public void anOlderLockAnsweringWithoutAProjectLeavesNoSpinner() throws Exception {
        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        BleDevice device = new BleDevice(remote, -60, advertisement("Old-1"));
        // Marked as an older lock, so the form talks to it over the older GATT service built
        // below, not the one in connectLock.
        device.setNew(false);
        TypeConst.curType = 0;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkActiveActivity.actionActivity(caller, device, AclinkActiveActivity.TYPE_ACTIVE_BT);
        AclinkActiveActivity form = Robolectric.buildActivity(AclinkActiveActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Only a name is entered and no community is chosen, which is the case this test covers.
        form.mEtName.setText("东门");
        form.findViewById(R.id.btn_next).performClick();
        form.findViewById(R.id.btn_start_active).performClick();
        BluetoothGatt gatt = shadowOf(remote).getBluetoothGatts().get(0);
        // The older lock's service, with its own write and indicate characteristics and the same
        // client configuration descriptor, is laid out the way connectLock lays out the new one.
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("8D96A006-0001-64C2-0001-9ACC4838521C"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("8D96B001-0001-64C2-0001-9ACC4838521C"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic indicate = new BluetoothGattCharacteristic(UUID.fromString("8D96B002-0001-64C2-0001-9ACC4838521C"),
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        indicate.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(indicate);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(indicate);
        shadowOf(gatt).notifyConnection(MAC);
        // Waits for the app's first command to the older lock.
        waitUntil(() -> shadowOf(gatt).getLatestWrittenBytes() != null);

        // a single package: command 1, its 128-byte key, result 0
        byte[] answer = new byte[133];
        answer[0] = (byte) 0xFF;
        answer[1] = 0x01;
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, indicate, answer);
        // The toast asks for the project to be chosen, since none was set on the form.
        waitUntil(() -> "请选择所属项目".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请选择所属项目", ShadowToast.getTextOfLatestToast());
        // The latest dialog is no longer showing, so no progress spinner is left over the form
        // after the toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Nothing is sent to the older activation endpoint while the project is missing.
        assertEquals(null, server.lastRequest("/aclink/activing"));
        form.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The form's 关联 opens the search of the user's companies and parks, which has its own bar: a listed
     * company is chosen and handed back with its owner type.
     */
    @Test
    public void aCompanyIsChosenToLinkTheDoorTo() throws Exception {
        // One cached company of type 1 and status 2 is the only entry the search lists.
        AddressUserDTO company = new AddressUserDTO();
        company.setId(78L);
        company.setName("物业公司");
        company.setType((byte) 1);
        company.setStatus((byte) 2);
        AddressCache.deleteOldThenInsertNew(app, new ArrayList<>(Collections.singletonList(company)));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The search screen starts with no query and lists the cached addresses.
        SearchRelativeActivity.actionActivity(caller);
        Activity search = Robolectric.buildActivity(SearchRelativeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Choosing the first item sets the screen's result to the chosen model.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ChooseModel chosen = (ChooseModel) shadowOf(search).getResultIntent().getSerializableExtra("chooseModel");
        assertEquals("物业公司", chosen.getName());
        // The model's data is the enterprise owner type code.
        assertEquals(AclinkValueOwnerType.ENTERPRISE.getCode(), chosen.getData());
        search.finish();
    }

    /** A door whose record the server fails to give shows the failure with a retry, which asks for the record again. */
    @Test
    public void aDoorsRecordThatFailsToLoadIsAskedForAgain() throws Exception {
        // The record endpoint fails with status 500 and a message, so the door's page shows its
        // error state.
        server.fail("/aclink/getDoorAccessAdminInfo", 500, "服务器错误");
        AclinkMsgActivity door = (AclinkMsgActivity) openDoorFromTheList();
        // The progress view reaches ERROR only after the failed answer, so the test waits for it.
        waitUntil(() -> door.mUiProgress.getProgress() == UiProgress.ERROR);
        assertEquals(UiProgress.ERROR, door.mUiProgress.getProgress());
        assertEquals("加载失败", ((TextView) door.findViewById(R.id.tv_desc)).getText().toString());
        Button retry = door.findViewById(R.id.btn_navigator);
        assertEquals("重试", retry.getText().toString());

        retry.performClick();
        // Two requests means the first load plus the one the retry made.
        waitUntil(() -> loadRequests() == 2);
        assertEquals(2, loadRequests());
        // The retried request is still asked for by the scanned door's MAC.
        assertEquals(MAC, server.lastRequest("/aclink/getDoorAccessAdminInfo").params.get("hardwareId"));
        close(door);
    }

    private long loadRequests() {
        // Counts every recorded request to the record endpoint, matching on the end of each
        // request's path.
        return server.requests().stream().filter(r -> r.path.endsWith("/aclink/getDoorAccessAdminInfo")).count();
    }

    /** A second scan for the QR-activated door, after coming back from the choice of locks, offers each lock once. */
    @Test
    public void aSecondScanOffersEachLockOnce() throws Exception {
        server.respond("/aclink/checkMgmtAuth", "\"ok\"");
        server.respond("/aclink/listUserAuth", "{\"auths\":[]}");
        server.respond("/aclink/getActiveIntroUrl", "\"\"");
        server.respond("/aclink/getActivingQr", "{\"doorId\":82,\"extra\":\"ALID-1\",\"body\":{\"encrypted\":\"QR-DATA\"}}");
        Stash.put("ac_owner_type", 0);
        CommunityModel community = new CommunityModel();
        community.setId(300L);
        CommunityHelper.setCurrent(community, false);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkListActivity1.actionActivity(caller);
        Activity list = Robolectric.buildActivity(AclinkListActivity1.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        waitUntil(() -> !shadowOf(scanner).getScanCallbacks().isEmpty());
        shadowOf(list).clickMenuItem(R.id.action_scan_active);
        Activity form = Robolectric.buildActivity(AclinkActiveActivity1.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("West-1");
        EventBus.getDefault().post(new ChooseBuildingEvent("1栋", 31L, 5L));
        form.findViewById(R.id.btn_next).performClick();
        Activity qr = Robolectric.buildActivity(AclinkActiveQrNextActivity1.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        waitUntil(() -> server.lastRequest("/aclink/getActivingQr") != null);

        // Runs the same scan twice on one QR screen; each pass waits for the compare screen to be
        // started before going on.
        for (int scan = 0; scan < 2; scan++) {
            qr.findViewById(R.id.btn_active).performClick();
            // On the second pass this also waits for the scan that the button click starts again.
            waitUntil(() -> !shadowOf(scanner).getScanCallbacks().isEmpty());
            for (String mac : new String[]{MAC, "AA:BB:CC:DD:EE:03"}) {
                ScanResult result = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac),
                        ScanRecord.parseFromBytes(advertisement("West-1")), -60, 0);
                for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
                    callback.onScanResult(1, result);
                }
            }
            Intent[] compare = new Intent[1];
            waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return (compare[0] = shadowOf(qr).getNextStartedActivity()) != null;
            });
            assertEquals(AclinkActiveCompareActivity.class.getName(), compare[0].getComponent().getClassName());
            // The scanned locks travel to the compare screen in the ble_devices extra of its
            // intent.
            ArrayList<BleDevice> locks = compare[0].getParcelableArrayListExtra("ble_devices");
            // Two locks on each pass, so a second scan does not offer the locks of the first scan
            // again, which would make four.
            assertEquals(2, locks.size());
        }
        // The screens close in the reverse order of opening, and idling lets their teardown run
        // before tearDown.
        qr.finish();
        form.finish();
        list.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
