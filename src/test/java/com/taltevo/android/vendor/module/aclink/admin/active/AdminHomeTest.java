package com.taltevo.android.vendor.module.aclink.admin.active;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500Activity;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500ConfigTestActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.WeigenDeviceActivity;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AdminHomeTest {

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
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The management home's activation tab leads to the controllers' device list; a listed controller opens its
     * page, whose scan-open entry shows a test code for the door and for each of the server's groups.
     */
    @Test
    public void theHomeListsTheControllersAndADevicesTestCodes() throws Exception {
        String door = "{\"id\":51,\"name\":\"东门控制器\",\"doorType\":5,\"hardwareId\":\"123456789\",\"doorNo\":2}";
        server.respond("/aclink/staticUrlWeigen", "{}");
        server.respond("/admin/aclink/searchDoorAccess", "{\"doors\":[" + door + "]}");
        server.respond("/admin/aclink/getDoorAccessById", door);
        server.respond("/aclink/configWeigen", "{\"name\":\"东门\",\"doorOpenQr\":\"OPEN-1\","
                + "\"groups\":[{\"groupName\":\"员工\",\"qrCode\":\"G-1\"},{\"groupName\":\"访客\",\"qrCode\":\"G-2\"}]}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Aclink500Activity.actionActivity(caller);
        Activity weigen = Robolectric.buildActivity(Aclink500Activity.class, nextStarted(caller)).setup().get();
        weigen.findViewById(R.id.devices_container).performClick();
        Activity devices = Robolectric.buildActivity(DevicesActivity.class, nextStarted(weigen)).setup().get();

        RecyclerView list = devices.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("5", server.lastRequest("/admin/aclink/searchDoorAccess").params.get("doorType"));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = nextStarted(devices);
        assertEquals(WeigenDeviceActivity.class.getName(), intent.getComponent().getClassName());
        Activity device = Robolectric.buildActivity(WeigenDeviceActivity.class, intent).setup().get();
        assertEquals("东门控制器", ((TextView) device.findViewById(R.id.tv_name)).getText().toString());
        waitUntil(() -> server.lastRequest("/aclink/configWeigen") != null);
        assertEquals("789", server.lastRequest("/aclink/configWeigen").params.get("sn"));
        assertEquals("2", server.lastRequest("/aclink/configWeigen").params.get("doorNo"));

        shadowOf(Looper.getMainLooper()).idle();
        device.findViewById(R.id.tv_scan_open).performClick();
        intent = nextStarted(device);
        assertEquals(Aclink500ConfigTestActivity.class.getName(), intent.getComponent().getClassName());
        Activity codes = Robolectric.buildActivity(Aclink500ConfigTestActivity.class, intent).setup().get();
        RecyclerView codeList = codes.findViewById(R.id.recycler_view);
        assertEquals(3, codeList.getAdapter().getItemCount());
        codes.finish();
        device.finish();
        devices.finish();
        weigen.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
