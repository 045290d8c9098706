package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class BluetoothActivationTest {

    private static final String MAC = "AA:BB:CC:DD:EE:02";
    private static final UUID SERVICE = UUID.fromString("0000acac-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ac01-0000-1000-8000-00805f9b34fb");
    private static final UUID INDICATE = UUID.fromString("0000ac02-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
        UserInfo info = new UserInfo();
        info.setId(9L);
        UserCacheSupport.update(app, info);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() {
        AddressCache.deleteOldThenInsertNew(app, null);
        server.stop();
        Timber.uprootAll();
    }

    /** A lock of the new protocol advertises ACAC at bytes 5 and 6, its version at 21 and its name from 35. */
    private static byte[] advertisement(String name) {
        byte[] record = new byte[62];
        record[5] = (byte) 0xAC;
        record[6] = (byte) 0xAC;
        record[21] = 1;
        byte[] bytes = name.getBytes();
        System.arraycopy(bytes, 0, record, 35, bytes.length);
        return record;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * A door found by the activation list's scan is activated by Bluetooth for a community: the form takes the
     * managing company from the cached addresses of the community, the server registers the door, its encrypted
     * activation is written to the lock, and the lock's success is reported back before the success screen.
     */
    @Test
    public void aCommunityDoorIsRegisteredWrittenToTheLockAndReported() throws Exception {
        byte[] activation = {0x01, 0x21, 0x22};
        server.respond("/aclink/activingV2", "{\"doorId\":81,\"body\":{\"encrypted\":\""
                + Base64.encodeToString(activation, Base64.NO_WRAP) + "\"}}");
        server.respond("/aclink/activeV2", "{}");
        Stash.put("ac_owner_type", 0);
        CommunityModel community = new CommunityModel();
        community.setId(300L);
        community.setName("一期");
        CommunityHelper.setCurrent(community, false);
        CommunityInfoDTO communityInfo = new CommunityInfoDTO();
        communityInfo.setId(300L);
        AddressUserDTO manager = new AddressUserDTO();
        manager.setId(77L);
        manager.setName("物业公司");
        manager.setType((byte) 1);
        manager.setStatus((byte) 2);
        manager.setManagerFlag((byte) 1);
        manager.setCommunityInfoDtos(Collections.singletonList(communityInfo));
        AddressCache.deleteOldThenInsertNew(app, new ArrayList<>(Collections.singletonList(manager)));

        server.respond("/aclink/checkAclinkPrivilege", "{}");
        server.respond("/aclink/listUserAuth", "{\"auths\":[]}");
        server.respond("/aclink/getActiveIntroUrl", "\"\"");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkListActivity1.actionActivity(caller);
        Activity list = Robolectric.buildActivity(AclinkListActivity1.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        waitUntil(() -> !shadowOf(scanner).getScanCallbacks().isEmpty());
        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        ScanResult result = new ScanResult(remote, ScanRecord.parseFromBytes(advertisement("Aclink-B")), -60, 0);
        for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            callback.onScanResult(1, result);
        }
        RecyclerView devices = list.findViewById(R.id.recycler_view);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return devices.getAdapter().getItemCount() == 1;
        });
        devices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        devices.layout(0, 0, 1080, 1920);
        devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_active).performClick();
        Activity form = Robolectric.buildActivity(AclinkActiveActivity1.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("物业公司", ((TextView) form.findViewById(R.id.tv_manage_company)).getText().toString());

        ((EditText) form.findViewById(R.id.et_name)).setText("南门");
        EventBus.getDefault().post(new ChooseBuildingEvent("1栋", 31L, 5L));
        form.findViewById(R.id.btn_next).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(AclinkActiveBtNextActivity.class.getName(), intent.getComponent().getClassName());
        Activity next = Robolectric.buildActivity(AclinkActiveBtNextActivity.class, intent).setup().get();
        TextView start = next.findViewById(R.id.btn_active);
        waitUntil(start::isEnabled);
        StandInServer.Request sent = server.lastRequest("/aclink/activingV2");
        assertEquals(MAC, sent.params.get("hardwareId"));
        assertEquals("南门", sent.params.get("name"));
        assertEquals("300", sent.params.get("ownerId"));
        assertEquals("31", sent.params.get("builidngId"));
        assertEquals("77", sent.params.get("addressId"));

        start.performClick();
        BluetoothGatt gatt = shadowOf(remote).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic indicate = new BluetoothGattCharacteristic(INDICATE,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        indicate.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(indicate);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(indicate);
        shadowOf(gatt).notifyConnection(MAC);
        waitUntil(() -> shadowOf(gatt).getLatestWrittenBytes() != null);
        assertArrayEquals(new byte[]{(byte) 0xFF, 0x01, 0x21, 0x22}, shadowOf(gatt).getLatestWrittenBytes());

        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, indicate, new byte[]{(byte) 0xFF, 0x01, 0x01});
        Intent[] done = new Intent[1];
        waitUntil(() -> (done[0] = shadowOf(next).getNextStartedActivity()) != null);
        assertEquals("81", server.lastRequest("/aclink/activeV2").params.get("doorId"));
        assertEquals(MAC, server.lastRequest("/aclink/activeV2").params.get("hardwareId"));
        assertEquals(AclinkActiveSuccessActivity.class.getName(), done[0].getComponent().getClassName());
        form.finish();
        list.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
